/*
 * Process-wide singleton holding one GlobalCache, so every caller shares the same Token and
 * AppKey. The first getInstance call creates it, and the method is synchronized so concurrent
 * first calls still yield a single instance.
 */
package mobile.xinhuamm.datamanager;

import android.content.Context;

public class DataManager {
    private static DataManager sInstance;
    private final GlobalCache mGlobalCache = new GlobalCache();

    public static synchronized DataManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DataManager();
        }
        return sInstance;
    }

    public GlobalCache getGlobalCache() {
        return this.mGlobalCache;
    }
}
