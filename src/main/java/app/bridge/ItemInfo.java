/*
 * Holds a label and a title as public fields with setters, and renders both into one string
 * between decoded text pieces, with the title wrapped in single quotes.
 */
package app.bridge;

import app.services.model.ValueBase;
import app.strings.decode.StringDecoder2;

public class ItemInfo implements ValueBase {
    public String label;
    public String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        // A null label or title is printed as the text null, and the result always ends with a
        // quote and a closing brace.
        return StringDecoder2.decode(new byte[]{}, 187) + this.label + "'" + StringDecoder2.decode(new byte[]{}, 75) + this.title + "'}";
    }
}
