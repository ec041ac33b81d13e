/*
 * Builds Fresco's disk-cache config. Its base directory is the app's external-storage folder,
 * created first if missing, with the build-time Disk_Cache_Path appended to that path as a plain
 * string.
 */
package mobile.xinhuamm.common.freso;

import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;
import com.ixsafen.dznews.BuildConfig;

import java.io.File;

import mobile.xinhuamm.common.util.FileUtils;

public class FresoHelper {

    public static DiskCacheConfig getDisCacheConfig(Context context) {
        File dir = new File(FileUtils.getAppSDRoot(context, true) + BuildConfig.Disk_Cache_Path);
        return DiskCacheConfig.newBuilder(context).setBaseDirectoryPath(dir).build();
    }
}
