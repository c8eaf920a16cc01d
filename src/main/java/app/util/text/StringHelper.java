/*
 * Resolves text by passing it to ChannelReader.withPrefix and returning the result.
 */
package app.util.text;

import app.android.util.ChannelReader;

public class StringHelper {
    public static String resolve(String input) {
        return ChannelReader.withPrefix(input);
    }
}
