/*
 * Wraps one parsed JSON object and answers string lookups with a default.
 */
package app.promo.config;

import org.json.JSONException;
import org.json.JSONObject;

/** The key-value config that a config node's text holds, as a JSON object. */
public final class DomConfig {
    private final JSONObject values;

    private DomConfig(JSONObject values) {
        this.values = values;
    }

    /** Parses the node text; text that is not a JSON object gives an empty config. */
    public static DomConfig create(String text) {
        try {
            // Unparseable text gives an empty config rather than an exception, so every later
            // lookup returns its default.
            return new DomConfig(new JSONObject(text));
        } catch (JSONException e) {
            return new DomConfig(new JSONObject());
        }
    }

    public String getValue(String key, String def) {
        // Gives def for a key that is not present, and turns numbers and booleans into their text.
        return values.optString(key, def);
    }
}
