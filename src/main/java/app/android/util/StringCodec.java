package app.android.util;

public final class StringCodec {
    public static String decodeHex(String str) {
        byte[] decode = Base64Codec.decode(str);
        return decode != null ? new String(decode) : "";
    }

    public static String encodeHex(String str) {
        return Base64Codec.encode(str.getBytes());
    }
}
