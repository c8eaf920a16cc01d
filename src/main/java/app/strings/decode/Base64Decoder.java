/*
 * Wraps android.util.Base64 decoding with a fallback to the raw bytes.
 */
package app.strings.decode;

import android.util.Base64;

/**
 * Undoes the base-64 transport encoding of a payload (the key step after it is not done); a
 * payload that is not base-64 is given through as it is, as the other decoders give theirs.
 */
public final class Base64Decoder {
    private Base64Decoder() {
    }

    public static byte[] decode(byte[] input, int flags) {
        try {
            // flags are android.util.Base64 flags such as DEFAULT; bad characters or padding throw
            // IllegalArgumentException, caught below.
            return Base64.decode(input, flags);
        } catch (IllegalArgumentException notBase64) {
            // The same array object comes back, not a copy.
            return input;
        }
    }
}
