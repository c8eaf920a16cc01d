package app.android.util;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class AesUtil {
    public static Charset charset;

    static {
        charset = Charset.forName(StringDecoder2.decode(new byte[]{}, 157));
        StringDecoder.decodeStr(new byte[]{}, 28);
        StringDecoder.decodeStr(new byte[]{}, 30);
    }

    public static byte[] encrypt(String str, String str2) {
        try {
            byte[] keyBytes = toKeyBytes(str2);
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, StringDecoder.decodeStr(new byte[]{}, 30));
            Cipher cipher = Cipher.getInstance(StringDecoder2.decode(new byte[]{}, 155));
            cipher.init(1, secretKeySpec, new IvParameterSpec(keyBytes));
            return cipher.doFinal(str.getBytes(charset));
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String encryptToBase64(String str, String str2) {
        byte[] encrypt = encrypt(str, str2);
        return encrypt != null ? new String(Base64.encode(encrypt, 2)) : "";
    }

    public static byte[] decrypt(byte[] bArr, String str) {
        try {
            byte[] keyBytes = toKeyBytes(str);
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, StringDecoder2.decode(new byte[]{}, 98));
            Cipher cipher = Cipher.getInstance(StringDecoder.decodeStr(new byte[]{}, 202));
            cipher.init(2, secretKeySpec, new IvParameterSpec(keyBytes));
            return cipher.doFinal(bArr);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    // Takes the first 16 bytes of the string, padding with '0' when shorter.
    public static byte[] toKeyBytes(String str) {
        byte[] bytes = str.getBytes(charset);
        byte[] bArr = new byte[16];
        for (int i = 0; i < 16; i = i + 1) {
            if (bytes.length > i) {
                bArr[i] = bytes[i];
            } else {
                bArr[i] = (byte) 48;
            }
        }
        return bArr;
    }

    public static String decryptFromBase64(String str, String str2) {
        String str3 = "";
        if (TextUtils.isEmpty(str)) {
            return str3;
        }
        try {
            byte[] decode = Base64.decode(str.getBytes(), 2);
            if (decode != null) {
                byte[] decrypt = decrypt(decode, str2);
                if (decrypt != null) {
                    str3 = new String(decrypt);
                }
            }
        } catch (Exception e) {
        }
        return str3;
    }
}
