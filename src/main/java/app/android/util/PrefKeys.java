/*
 * Constants shared so that every reader and writer names the same stored value alike; the private
 * constructor keeps the class a pure holder.
 */
package app.android.util;

/** Names of stored values and the prefix of the app's own manifest meta-data keys. */
public final class PrefKeys {
    public static final String prefix = "app.";
    public static final String KEY_APP_ID = "attribution_app_id";
    public static final String KEY_CHANNEL = "attribution_channel";
    public static final String KEY_PID = "attribution_pid";

    private PrefKeys() {
    }
}
