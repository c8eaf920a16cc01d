/*
 * Builds the id map for a std-id query: it asks IdentityQuery whether the device supports
 * identities, records the answer in supportedFlagA, and adds an OUID entry only when a non-null
 * identity comes back.
 */
package app.stdid.core;

import android.content.Context;

import java.util.HashMap;

import app.identity.store.IdentityQuery;

/** The ids this device offers itself, for std-id queries when no vendor service answers. */
public final class IdSource {
    public static boolean logEnabled;
    public static boolean supportedFlagA;
    public static boolean supportedFlagB;

    private IdSource() {
    }

    public static HashMap<String, String> queryMap(Context context, int idType) {
        HashMap<String, String> ids = new HashMap<>();
        // Written on every call, so the flag always reflects the latest query.
        supportedFlagA = IdentityQuery.isSupported(context);
        if (supportedFlagA) {
            String ouid = IdentityQuery.getIdentity(context);
            if (ouid != null) {
                ids.put("OUID", ouid);
            }
        }
        // An unsupported device or a null identity gives an empty map, never null.
        return ids;
    }
}
