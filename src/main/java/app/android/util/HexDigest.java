package app.android.util;

import java.security.MessageDigest;

import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public final class HexDigest {
    public static final String[] HEX_DIGITS;

    static {
        HEX_DIGITS = new String[]{StringDecoder.decodeStr(new byte[]{}, 156), StringDecoder2.decode(new byte[]{}, 212), StringDecoder2.decode(new byte[]{}, 192), StringDecoder.decodeStr(new byte[]{}, 97), StringDecoder.decodeStr(new byte[]{}, 143), StringDecoder.decodeStr(new byte[]{}, 224), StringDecoder.decodeStr(new byte[]{}, 173), StringDecoder.decodeStr(new byte[]{}, 6), StringDecoder.decodeStr(new byte[]{}, 121), StringDecoder.decodeStr(new byte[]{}, 63), StringDecoder.decodeStr(new byte[]{}, 111), StringDecoder2.decode(new byte[]{}, 207), StringDecoder2.decode(new byte[]{}, 150), StringDecoder.decodeStr(new byte[]{}, 134), StringDecoder2.decode(new byte[]{}, 84), StringDecoder2.decode(new byte[]{}, 33)};
    }

    public static String digestHexOrEmpty(String str) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : MessageDigest.getInstance(StringDecoder2.decode(new byte[]{74, 50, 78, 87, 10}, 106)).digest(str.getBytes())) {
                // Setting the high bits keeps the hex string at 8 chars, so the last two are the byte.
                String hexString = Integer.toHexString(b & 255 | 0xffffff00);
                stringBuilder.append(hexString.substring(hexString.length() - 2));
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String digestHexOrNull(String str) {
        String result = null;
        try {
            result = new String(str);
            result = toHexString(MessageDigest.getInstance(StringDecoder.decodeStr(new byte[]{}, 31)).digest(result.getBytes()));
        } catch (Exception e) {
        }
        return result;
    }

    public static String toHexString(byte[] bArr) {
        StringBuffer stringBuffer = new StringBuffer();
        for (byte byteToHex : bArr) {
            stringBuffer.append(byteToHex(byteToHex));
        }
        return stringBuffer.toString();
    }

    public static String byteToHex(byte b) {
        int i = b;
        if (i < 0) {
            i = b + 256;
        }
        int i2 = i / 16;
        i = i % 16;
        return HEX_DIGITS[i2] + HEX_DIGITS[i];
    }
}
