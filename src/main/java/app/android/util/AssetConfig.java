/*
 * Lists asset directories and reads matching files whole as UTF-8 text. Missing or unreadable
 * files never throw: a failed listing yields an empty array and a failed read an empty string, so
 * callers still get one entry per match. The load state becomes 3 after the first successful read
 * and is never reset.
 */
package app.android.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Reads the config files that the app ships in its assets. */
public final class AssetConfig {
    /** Set once files were read; 3 means they were read as shipped, in plain text. */
    private static volatile int loadState;

    private AssetConfig() {
    }

    /** The contents of the root's .xml assets whose name starts with {@code name}. */
    public static List<String> listConfigFiles(Context context, String name) {
        List<String> contents = new ArrayList<>();
        for (String file : list(context, "")) {
            // A null name matches every .xml file in the root.
            if (file.startsWith(name == null ? "" : name) && file.endsWith(".xml")) {
                contents.add(readContent(context, file));
            }
        }
        return contents;
    }

    /** The contents of the assets in {@code dir} whose name starts with {@code name}. */
    public static List<String> resolveAssetFiles(Context context, String dir, String name) {
        List<String> contents = new ArrayList<>();
        // Unlike listConfigFiles, an empty or null name matches nothing here.
        if (TextUtils.isEmpty(name)) {
            return contents;
        }
        for (String file : list(context, dir)) {
            if (file.startsWith(name)) {
                // An empty dir keeps the bare file name, with no leading slash; dir a and file
                // b.xml give a/b.xml.
                contents.add(readContent(context, TextUtils.isEmpty(dir) ? file : dir + "/" + file));
            }
        }
        return contents;
    }

    /** One asset as text, or "" when there is none. */
    public static String readContent(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads 8 KB at a time until read returns -1 at the end.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            loadState = 3;
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    public static int getLoadState() {
        return loadState;
    }

    private static String[] list(Context context, String dir) {
        try {
            String[] files = context.getAssets().list(dir == null ? "" : dir);
            return files != null ? files : new String[0];
        } catch (IOException e) {
            return new String[0];
        }
    }
}
