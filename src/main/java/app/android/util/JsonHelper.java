/*
 * A null object returns the default outright. Otherwise optString returns it when the key is
 * missing, and optInt also when the value is not a number.
 */
package app.android.util;

import org.json.JSONObject;

/** Reads a JSON field with a default when it is absent. */
public final class JsonHelper {
    private JsonHelper() {
    }

    public static String getString(JSONObject json, String key, String def) {
        return json == null ? def : json.optString(key, def);
    }

    public static int getInt(JSONObject json, String key, int def) {
        return json == null ? def : json.optInt(key, def);
    }
}
