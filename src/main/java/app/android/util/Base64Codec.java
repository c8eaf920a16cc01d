/*
 * Decoding uses DEFAULT, which tolerates line breaks, and null or malformed text yields an empty
 * array. Encoding uses NO_WRAP, which gives a single line.
 */
package app.android.util;

import android.util.Base64;

/** Base64 text to bytes and back; text that is not Base64 gives no bytes. */
public final class Base64Codec {
    private Base64Codec() {
    }

    public static byte[] decode(String text) {
        if (text == null) {
            return new byte[0];
        }
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
