/*
 * Converts between strings and Base64 text through Base64Codec, using the platform default charset
 * in both directions, and returns "" when decoding yields null.
 */
package app.android.util;

public final class StringCodec {
    public static String decodeBase64(String base64) {
        byte[] decode = Base64Codec.decode(base64);
        return decode != null ? new String(decode) : "";
    }

    public static String encodeBase64(String text) {
        return Base64Codec.encode(text.getBytes());
    }
}
