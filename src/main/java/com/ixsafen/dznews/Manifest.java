/*
 * Holds the push service permission name declared for this application package.
 */
package com.ixsafen.dznews;

public final class Manifest {

    public static final class permission {
        public static final String mouding = "getui.permission.GetuiService.com.ixsafen.dznews.chuxiong.mouding";
    }
}
