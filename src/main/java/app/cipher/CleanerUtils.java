/*
 * Totals the bytes of all files under the app's internal and external cache directories, walking
 * each tree recursively; a positive total means the cleaner step has work to do.
 */
package app.cipher;

import android.content.Context;

import java.io.File;

/** What the cleaner step can free: the bytes that the app's cache files hold. */
public class CleanerUtils {
    public static boolean shouldClean(Context context) {
        return getCleanableSize(context) > 0;
    }

    public static int getCleanableSize(Context context) {
        // The long sum is capped before the int cast, so 3 GB of cache reports 2147483647 rather
        // than a wrapped negative number.
        return (int) Math.min(Integer.MAX_VALUE, size(context.getCacheDir()) + size(context.getExternalCacheDir()));
    }

    private static long size(File file) {
        if (file == null) return 0;
        if (file.isFile()) return file.length();
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) total += size(child);
        return total;
    }
}
