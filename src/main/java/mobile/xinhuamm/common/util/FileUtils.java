/*
 * Gives the absolute path of a folder named after the package under external storage, and creates
 * it only when create is true.
 */
package mobile.xinhuamm.common.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {

    public static String getAppSDRoot(Context context, boolean create) {
        File root = new File(Environment.getExternalStorageDirectory(), context.getPackageName());
        if (create && !root.exists()) {
            root.mkdirs();
        }
        return root.getAbsolutePath();
    }
}
