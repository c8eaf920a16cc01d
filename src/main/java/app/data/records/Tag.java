/*
 * Pairs a text with an integer count for display through toString.
 */
package app.data.records;

import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class Tag {
    public String text;
    public int count;

    public Tag(String text, int count) {
        this.text = text;
        this.count = count;
    }

    @Override
    public String toString() {
        // Only the text is closed by a quote; the count is appended unquoted before the brace.
        return StringDecoder.decode(new byte[]{}, 175)+text+'\''+StringDecoder2.decode(new byte[]{}, 225)+count+'}';
    }
}
