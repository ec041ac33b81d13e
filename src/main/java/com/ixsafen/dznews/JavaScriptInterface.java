/*
 * Keeps the given Context; WapView registers an instance on its web view under the name
 * "jsInterface".
 */
package com.ixsafen.dznews;

import android.content.Context;

public class JavaScriptInterface {
    private final Context mContext;

    public JavaScriptInterface(Context context) {
        this.mContext = context;
    }
}
