/*
 * Encrypts and decrypts strings with a symmetric cipher whose key comes from a key string, with
 * Base64 wrappers for passing the result around as text. toKeyBytes turns any key string into
 * exactly 16 bytes, and both encrypt and decrypt use those bytes as the secret key and as the
 * initialization vector, so the same key string must be passed in both directions. Failures inside
 * the cipher calls are caught and returned as null, and the Base64 wrappers turn null into an
 * empty string.
 */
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
    /**
     * Charset for plaintext and key bytes, set in the static block before any method can run.
     */
    public static Charset charset;

    static {
        charset = Charset.forName(StringDecoder2.decode(new byte[]{}, 157));
        StringDecoder.decodeStr(new byte[]{}, 28);
        StringDecoder.decodeStr(new byte[]{}, 30);
    }

    public static byte[] encrypt(String plainText, String key) {
        try {
            byte[] keyBytes = toKeyBytes(key);
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, StringDecoder.decodeStr(new byte[]{}, 30));
            Cipher cipher = Cipher.getInstance(StringDecoder2.decode(new byte[]{}, 155));
            // The same 16 key bytes also serve as the IV, so decrypt must rebuild both from the
            // same key string.
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(keyBytes));
            // Any exception here, including a NullPointerException from a null key or plainText,
            // is caught and yields null.
            return cipher.doFinal(plainText.getBytes(charset));
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String encryptToBase64(String plainText, String key) {
        byte[] encrypted = encrypt(plainText, key);
        // A failed encryption gives an empty string, not null; NO_WRAP keeps the Base64 output on
        // a single line.
        return encrypted != null ? new String(Base64.encode(encrypted, Base64.NO_WRAP)) : "";
    }

    public static byte[] decrypt(byte[] data, String key) {
        try {
            byte[] keyBytes = toKeyBytes(key);
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, StringDecoder2.decode(new byte[]{}, 98));
            Cipher cipher = Cipher.getInstance(StringDecoder.decodeStr(new byte[]{}, 202));
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(keyBytes));
            return cipher.doFinal(data);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    // Takes the first 16 bytes of the string, padding with '0' when shorter.
    public static byte[] toKeyBytes(String key) {
        byte[] bytes = key.getBytes(charset);
        // Example: key "abc" yields 'a','b','c' followed by thirteen '0' bytes, while a 20-byte
        // key keeps only its first 16 bytes.
        byte[] keyBytes = new byte[16];
        for (int i = 0; i < 16; i++) {
            if (bytes.length > i) {
                keyBytes[i] = bytes[i];
            } else {
                keyBytes[i] = '0';
            }
        }
        return keyBytes;
    }

    public static String decryptFromBase64(String base64, String key) {
        String result = "";
        // Null or empty input returns "" without touching the cipher.
        if (TextUtils.isEmpty(base64)) {
            return result;
        }
        try {
            byte[] decoded = Base64.decode(base64.getBytes(), Base64.NO_WRAP);
            if (decoded != null) {
                byte[] decrypted = decrypt(decoded, key);
                if (decrypted != null) {
                    // The text is built with the platform default charset, not with the charset
                    // field used by encrypt.
                    result = new String(decrypted);
                }
            }
        } catch (Exception e) {
        }
        return result;
    }
}
