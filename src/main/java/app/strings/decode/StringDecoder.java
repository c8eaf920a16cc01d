/*
 * Converts byte payloads to strings; decodeStr and decrypt are aliases, and every path ends in
 * decode.
 */
package app.strings.decode;

/**
 * Turns a hidden literal back into text. The payloads in this tree are emptied, so each call
 * gives its payload as text (an empty payload gives ""); the key is not used.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] data, int key) {
        // Uses the platform default charset, which is UTF-8 on Android; data must not be null.
        return new String(data);
    }

    public static String decodeStr(byte[] data, int key) {
        return decode(data, key);
    }

    public static String decrypt(byte[] data, int key) {
        return decode(data, key);
    }
}
