/*
 * Sets up the process-wide services when the app starts: crash reporting, the Fresco image
 * pipeline, the SD-card root, share credentials, push, and a location service. The location
 * service's listener keeps the district of the latest usable fix in the static areaName. The
 * static instance set in onCreate gives other code access to helpers for manifest metadata,
 * package info, a broadcast that asks activities to close, and a hasOpenApp flag that callers own.
 */
package com.ixsafen.dznews;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Vibrator;
import android.support.multidex.MultiDexApplication;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.igexin.sdk.PushManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.PlatformConfig;

import mobile.xinhuamm.common.freso.FresoHelper;
import mobile.xinhuamm.common.util.FileUtils;

public class DZApp extends MultiDexApplication {
    public static final String KILL_ACTIVITY_ACTION = "mobile.xinhuamm.simpleframework.ACTION_KILL_ACTIVITY";
    public static String areaName;
    /**
     * Assigned at the start of onCreate, so getInstance returns null before the application has
     * been created.
     */
    private static DZApp mInstance;
    public Vibrator mVibrator;
    private LocationService locationService;
    /**
     * Nothing here sets this to true; callers set it through setHasOpenApp, and onTerminate clears
     * it.
     */
    private boolean hasOpenApp = false;
    public boolean isFirstIn = true;
    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null results and results of type 167 are ignored, so areaName keeps its previous
            // value, which is null until the first accepted fix.
            if (location == null || location.getLocType() == 167) {
                return;
            }
            DZApp.areaName = location.getDistrict();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the initialisers below run, so getInstance is non-null from this point on.
        mInstance = this;
        CrashReport.initCrashReport(getApplicationContext(), BuildConfig.BUGLY_APPID, true);
        // Fresco must be initialised before any image is requested, and onLowMemory relies on its
        // pipeline existing.
        initFresco();
        FileUtils.getAppSDRoot(this, true);
        PlatformConfig.setWeixin(BuildConfig.WEIXIN_APPID, BuildConfig.WEIXIN_APPSECRET);
        PlatformConfig.setQQZone(BuildConfig.QQ_APPID, BuildConfig.QQ_APPKEY);
        PushManager.getInstance().initialize(getApplicationContext());
        // The service must exist before location(), which dereferences it right away.
        this.locationService = new LocationService(getApplicationContext());
        location();
    }

    public boolean isHasOpenApp() {
        return this.hasOpenApp;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        this.hasOpenApp = false;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Fresco.getImagePipeline().clearMemoryCaches();
    }

    public void setHasOpenApp(boolean hasOpenApp) {
        this.hasOpenApp = hasOpenApp;
    }

    private void location() {
        // The listener is registered and the options are set before start, so the first fix goes
        // to mListener with the default options.
        this.locationService.registerListener(this.mListener);
        this.locationService.setLocationOption(this.locationService.getDefaultLocationClientOption());
        this.locationService.start();
    }

    public static DZApp getInstance() {
        return mInstance;
    }

    public String getMetaData(String tag) {
        String ret = "";
        try {
            // Returns "" only when the package lookup throws; a key that is missing from the
            // metadata gives null, so callers must handle both.
            ret = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString(tag);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public void finishAll() {
        // This only sends the broadcast, so an activity closes only if it registered a receiver
        // for this action.
        Intent intent = new Intent();
        intent.setAction(KILL_ACTIVITY_ACTION);
        sendBroadcast(intent);
    }

    private void initFresco() {
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // With a 256 MB heap, this gives 64 MB for both the bitmap cache size and its eviction
        // queue size; the entry counts and the per-entry size are left uncapped.
        int maxMemoryCacheSize = maxMemory / 4;
        final MemoryCacheParams memoryCacheParams = new MemoryCacheParams(maxMemoryCacheSize, Integer.MAX_VALUE, maxMemoryCacheSize, Integer.MAX_VALUE, Integer.MAX_VALUE);
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMainDiskCacheConfig(FresoHelper.getDisCacheConfig(this)).setBitmapMemoryCacheParamsSupplier(new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                return memoryCacheParams;
            }
        }).setBitmapsConfig(Bitmap.Config.ARGB_8888).build());
    }

    public PackageInfo getPackageInfo() {
        try {
            // Returns null if the lookup fails, so callers must check the result.
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
