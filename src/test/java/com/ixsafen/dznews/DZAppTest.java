/*
 * Robolectric tests for the application object DZApp. They cover its startup wiring of crash
 * reporting, Fresco, the storage folder, share keys, push and location, and its app-wide helpers
 * for metadata, version, closing activities, low memory and termination. They also check how a
 * location fix becomes DZApp.areaName. The AddressBook shadow replaces Geocoder so addresses come
 * from a fixed rule: any nonzero latitude yields sub-locality "Mouding", and latitude 0 yields no
 * address.
 */
package com.ixsafen.dznews;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.igexin.sdk.PushManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.PlatformConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mobile.xinhuamm.common.util.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class DZAppTest {

    @Test
    public void startsUp() {
        DZApp app = DZApp.getInstance();
        assertEquals(BuildConfig.BUGLY_APPID, CrashReport.getAppID());
        assertTrue(Fresco.hasBeenInitialized());
        // getAppSDRoot with create set to false only builds the path, so isDirectory shows that
        // startup itself created the folder.
        assertTrue(new File(FileUtils.getAppSDRoot(app, false)).isDirectory());
        // The PlatformConfig stub records each platform's key pair in configs, so these checks
        // show startup passed the Weixin and QQ keys.
        assertArrayEquals(new String[]{BuildConfig.WEIXIN_APPID, BuildConfig.WEIXIN_APPSECRET}, PlatformConfig.configs.get("WEIXIN"));
        assertArrayEquals(new String[]{BuildConfig.QQ_APPID, BuildConfig.QQ_APPKEY}, PlatformConfig.configs.get("QQ"));
        // The push stub assigns a client id only in initialize, so a non-null id shows startup
        // initialized push.
        assertNotNull(PushManager.getInstance().getClientid(app));
        // The location stub registers itself with LocationManager in start(), so exactly one
        // listener shows startup started location once.
        assertEquals(1, shadowOf(app.getSystemService(LocationManager.class)).getLocationUpdateListeners().size());
    }

    @Test
    public void appWideCalls() {
        DZApp app = DZApp.getInstance();
        assertEquals("YOUR_GETUI_APP_ID", app.getMetaData("PUSH_APPID"));
        assertEquals("2.0.1", app.getPackageInfo().versionName);
        assertEquals(201, app.getPackageInfo().getLongVersionCode());
        app.finishAll();
        // finishAll must send KILL_ACTIVITY_ACTION, checked as the first broadcast recorded.
        assertEquals(DZApp.KILL_ACTIVITY_ACTION, shadowOf(app).getBroadcastIntents().get(0).getAction());

        MemoryCache<CacheKey, CloseableImage> cache = Fresco.getImagePipeline().getBitmapMemoryCache();
        CacheKey key = new SimpleCacheKey("image");
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // A 1x1 bitmap with a no-op releaser fills one memory-cache entry, and onLowMemory must
        // evict it.
        cache.cache(key, CloseableReference.of(new CloseableStaticBitmap(bitmap, b -> { }, ImmutableQualityInfo.FULL_QUALITY, 0)));
        app.onLowMemory();
        assertFalse(cache.contains(key));

        // The flag is set here so that onTerminate can be seen resetting it.
        app.setHasOpenApp(true);
        app.onTerminate();
        assertFalse(app.isHasOpenApp());
    }

    @Test
    @Config(shadows = AddressBook.class)
    public void locationFixGivesAreaName() {
        // areaName is static and outlives single tests, so it is cleared first.
        DZApp.areaName = null;
        locate(25.3);
        assertEquals("Mouding", DZApp.areaName);
        // With latitude 0 AddressBook returns no address, so the stub reports a different locType
        // and a null district; areaName must stay "Mouding", which means such fixes leave it
        // untouched.
        locate(0);
        assertEquals("Mouding", DZApp.areaName);
    }

    /**
     * Feeds a GPS fix to the shadow LocationManager, then idles the main looper, where the
     * location stub asked for its updates to be delivered.
     */
    private static void locate(double latitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        shadowOf(DZApp.getInstance().getSystemService(LocationManager.class)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Implements(Geocoder.class)
    public static class AddressBook {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            List<Address> addresses = new ArrayList<>();
            if (latitude != 0) {
                addresses.add(new Address(Locale.CHINA));
                addresses.get(0).setSubLocality("Mouding");
            }
            return addresses;
        }
    }
}
