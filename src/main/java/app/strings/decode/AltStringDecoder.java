/*
 * Passes every call straight to StringDecoder.decode with the same arguments.
 */
package app.strings.decode;

public final class AltStringDecoder {
    private AltStringDecoder() {
    }

    public static String decode(byte[] data, int key) {
        return StringDecoder.decode(data, key);
    }
}
