/*
 * A holder with no instances: its one public static field can be read or replaced by any code at
 * run time, with no locking.
 */
package app.crypto.strings;

/** App-wide defaults: the app key used when none was stored. */
public final class StringTable {
    public static String defaultAppKey = "";

    private StringTable() {
    }
}
