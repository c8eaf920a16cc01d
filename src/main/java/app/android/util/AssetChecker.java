/*
 * Reads text files bundled as app assets and checks that an asset exists before opening it. read
 * calls exists first, so a missing asset gives an empty string instead of an exception, and a read
 * failure also ends in an empty string.
 */
package app.android.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;

import app.registry.InstanceCache;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class AssetChecker extends InstanceCache {

    public static String read(String f, Context c) {
        if (exists(f, c)) {
            try {
                InputStream stream = c.getAssets().open(f);
                // The buffer is sized from available() and filled by a single read call before the
                // stream is closed.
                int size = stream.available();
                byte[] buffer = new byte[size];
                stream.read(buffer);
                stream.close();
                // From KitKat on, the bytes are decoded with the built-in UTF-8 constant; older
                // releases look the charset up by a decoded name.
                return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) ? new String(buffer, StandardCharsets.UTF_8)
                        : new String(buffer, Charset.forName(StringDecoder.decode(new byte[]{}, 52)));
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            return "";
        }
        return "";
    }

    public static boolean exists(String p, Context c) {
        if (TextUtils.isEmpty(p)) {
            return false;
        }
        AssetManager m = c.getAssets();
        try {
            // Split the path into its asset directory and file name
            String d = "";
            String f = p;
            // Only a separator found after index 0 splits the path; a path without one, or
            // starting with one, is looked up whole as a name in the root asset directory.
            if (p.lastIndexOf(StringDecoder.decode(new byte[]{}, 92)) > 0) {
                d = p.substring(0, p.lastIndexOf(StringDecoder2.decode(new byte[]{75}, 100)));
                f = f.substring(p.lastIndexOf(StringDecoder.decode(new byte[]{}, 199)) + 1, p.length());
            }
            // Existence means an exact, case-sensitive name match in the directory listing; a null
            // listing counts as not found.
            String[] l = m.list(d);
            if (l != null) {
                for (String e : l) {
                    if (e.equals(f)) {
                        return true;
                    }
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return false;
    }
}
