// Stand-in for the Getui push SDK (no registry serves it): initialize registers the device under a new client id.
package com.igexin.sdk;

import android.content.Context;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        // The id is random and set at once, unlike Getui's server-assigned id.
        clientId = UUID.randomUUID().toString().replace("-", "");
    }

    public String getClientid(Context context) {
        return clientId;
    }
}
