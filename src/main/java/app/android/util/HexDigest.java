/*
 * Hashes strings with MessageDigest and renders the digest as hex text, two characters per byte.
 * digestHexOrEmpty formats each byte with Integer.toHexString and returns "" on failure.
 * digestHexOrNull goes through toHexString and byteToHex, which map each nibble through the
 * HEX_DIGITS table, and it returns null on failure.
 */
package app.android.util;

import java.security.MessageDigest;

import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public final class HexDigest {
    /**
     * Sixteen entries indexed by a nibble value from 0 to 15, filled in the static block.
     */
    public static final String[] HEX_DIGITS;

    static {
        HEX_DIGITS = new String[]{StringDecoder.decodeStr(new byte[]{}, 156), StringDecoder2.decode(new byte[]{}, 212), StringDecoder2.decode(new byte[]{}, 192), StringDecoder.decodeStr(new byte[]{}, 97), StringDecoder.decodeStr(new byte[]{}, 143), StringDecoder.decodeStr(new byte[]{}, 224), StringDecoder.decodeStr(new byte[]{}, 173), StringDecoder.decodeStr(new byte[]{}, 6), StringDecoder.decodeStr(new byte[]{}, 121), StringDecoder.decodeStr(new byte[]{}, 63), StringDecoder.decodeStr(new byte[]{}, 111), StringDecoder2.decode(new byte[]{}, 207), StringDecoder2.decode(new byte[]{}, 150), StringDecoder.decodeStr(new byte[]{}, 134), StringDecoder2.decode(new byte[]{}, 84), StringDecoder2.decode(new byte[]{}, 33)};
    }

    public static String digestHexOrEmpty(String text) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : MessageDigest.getInstance(StringDecoder2.decode(new byte[]{74, 50, 78, 87, 10}, 106)).digest(text.getBytes())) {
                // Setting the high bits keeps the hex string at 8 chars, so the last two are the byte.
                String hexString = Integer.toHexString(b & 255 | 0xffffff00);
                // Examples: b = -1 gives "ffffffff", keeping "ff"; b = 5 gives "ffffff05", keeping
                // "05".
                stringBuilder.append(hexString.substring(hexString.length() - 2));
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String digestHexOrNull(String text) {
        String result = null;
        try {
            // A null text makes the String constructor throw; the exception is caught and null is
            // returned.
            result = new String(text);
            result = toHexString(MessageDigest.getInstance(StringDecoder.decodeStr(new byte[]{}, 31)).digest(result.getBytes()));
        } catch (Exception e) {
        }
        return result;
    }

    public static String toHexString(byte[] bytes) {
        StringBuffer stringBuffer = new StringBuffer();
        for (byte b : bytes) {
            stringBuffer.append(byteToHex(b));
        }
        return stringBuffer.toString();
    }

    public static String byteToHex(byte b) {
        // Java bytes are signed; adding 256 maps -128..-1 to 128..255, so -1 becomes 255, which
        // uses table indexes 15 and 15.
        int value = b;
        if (value < 0) {
            value = b + 256;
        }
        // value / 16 picks the high nibble and value % 16 the low one; for example, 171 uses
        // indexes 10 and 11.
        return HEX_DIGITS[value / 16] + HEX_DIGITS[value % 16];
    }
}
