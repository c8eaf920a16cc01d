/*
 * Holds string constants that are decoded once, when the class initializes, and used elsewhere as
 * stored keys and values. Most pass through the private XOR decoder; a few use the external
 * decoders instead.
 */
package app.launch.config;

import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class LaunchKeys {
    // Undoes the chained XOR in place and applies the key to the first byte.
    private static byte[] decrypt(byte[] data, Integer key) {
        // With an empty array there is nothing to undo, so the key is ignored and the same array
        // is returned.
        if (data.length == 0) {
            return data;
        }
        // The loop runs from the end so that each byte is XORed with its still-encoded neighbour.
        // For [a, b, c] it yields [a^key, b^a, c^b]. Running forwards would chain through values
        // that were already decoded.
        for (int i = data.length - 1; i > 0; --i) {
            data[i] = (byte) (data[i] ^ data[i - 1]);
        }
        // Only the low eight bits of the key can affect the result, because of the byte cast.
        data[0] = (byte) (data[0] ^ key.intValue());
        return data;
    }

    /**
     * new String(byte[]) decodes the bytes with the platform default charset.
     */
    public static final String A_LIM_V = new String(decrypt(new byte[]{}, 0xCF));

    public static final String A_CB_V = new String(decrypt(new byte[]{}, 0xC0));
    public static final String A_RNAME_V = new String(decrypt(new byte[]{}, 0xEB));
    public static final String A_VER_V = new String(decrypt(new byte[]{}, 0x51));
    public static final String A_NOTIY_V = new String(decrypt(new byte[]{}, 0x74));
    public static final String A_LN_V = new String(decrypt(new byte[]{}, 0x94));
    public static final String A_LN_V_1 = new String(StringDecoder2.decode(new byte[]{}, 0));
    public static final String K_LN_H_S = new String(decrypt(new byte[]{}, 0x3E));
    public static final String K_MM_T_O = new String(decrypt(new byte[]{}, 0x52));
    public static final String K_CB_H_S = new String(decrypt(new byte[]{}, 0x40));
    public static final String K_GO_H_S = new String(decrypt(new byte[]{}, 0x1D));
    public static final String K_RN_H_S = new String(decrypt(new byte[]{}, 0x32));
    public static final String K_AI_H_S = new String(decrypt(new byte[]{}, 0xCB));
    public static final String K_VER_H_S = new String(decrypt(new byte[]{}, 0x35));
    public static final String A_PR_V = new String(decrypt(new byte[]{}, 0xC0));
    /**
     * StringDecoder.decode returns a String directly, so no wrapping is needed here.
     */
    public static final String KEY_FIRST_LAUNCH_APP = StringDecoder.decode(new byte[]{}, 0x91);
    public static final String KEY_FIRST_LAUNCH_FLAG = StringDecoder2.decode(new byte[]{}, 0x6A);
}
