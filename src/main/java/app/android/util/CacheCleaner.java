/*
 * Deletes app storage directories by walking them recursively and logging each entry as it goes.
 * Each clear method resolves one directory from the Context or from a path and passes it to
 * deleteRecursively. clearAll runs the cache, external cache, external files, package data and
 * files directory clears in that order, then clears any extra paths.
 */
package app.android.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class CacheCleaner {
    public static void deleteRecursively(File file) {
        // Only an existing directory is processed; a path to a plain file is left untouched.
        if (file == null || !file.exists() || !file.isDirectory()) {
            return;
        }
        File[] files = file.listFiles();
        for (File str : files) {
            Log.i(StringDecoder.decodeStr(new byte[]{}, 92), StringDecoder.decodeStr(new byte[]{}, 6) + str.getPath());
            try {
                // A subdirectory is emptied and then removed by the final delete inside the
                // recursive call.
                if (str.isDirectory()) {
                    deleteRecursively(str);
                } else {
                    // The boolean result of delete is logged, so a file that could not be removed
                    // shows up as false instead of throwing.
                    Log.i(StringDecoder2.decode(new byte[]{}, 253), StringDecoder.decodeStr(new byte[]{}, 35) + str.delete());
                }
            } catch (Exception e) {
                Log.i(StringDecoder.decodeStr(new byte[]{}, 217), StringDecoder.decodeStr(new byte[]{}, 204) + e.toString());
            }
        }
        // The directory itself is deleted last, after its children, because File.delete fails on a
        // non-empty directory.
        file.delete();
    }

    public static void clearPackageData(Context context) {
        deleteRecursively(new File(StringDecoder.decodeStr(new byte[]{}, 145) + context.getPackageName() + StringDecoder.decodeStr(new byte[]{}, 252)));
    }

    public static void clearExternalCache(Context context) {
        // The external cache is cleared only when the storage state equals the expected state
        // string; otherwise it is skipped.
        if (Environment.getExternalStorageState().equals(StringDecoder2.decode(new byte[]{}, 9))) {
            deleteRecursively(context.getExternalCacheDir());
        }
    }

    public static void clearExternalFiles(Context context) {
        deleteRecursively(new File(StringDecoder.decodeStr(new byte[]{}, 125) + context.getPackageName() + StringDecoder2.decode(new byte[]{}, 246)));
    }

    public static void clearFilesDir(Context context) {
        deleteRecursively(context.getFilesDir());
    }

    public static void clearPath(String path) {
        deleteRecursively(new File(path));
    }

    public static void clearAll(Context context, String... pathList) {
        clearCacheDir(context);
        clearExternalCache(context);
        clearExternalFiles(context);
        clearPackageData(context);
        clearFilesDir(context);
        // Extra paths are cleared after all the Context-based directories; an empty varargs list
        // adds nothing.
        for (int i = 0; i < pathList.length; i = i + 1) {
            clearPath(pathList[i]);
        }
    }

    public static void clearCacheDir(Context context) {
        deleteRecursively(context.getCacheDir());
    }
}
