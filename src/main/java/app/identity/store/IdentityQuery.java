/*
 * Static entry points that get the IdentityManager singleton for the given context and return its
 * identifier or support flag.
 */
package app.identity.store;

import android.content.Context;

public class IdentityQuery {

    public static String getIdentity(Context context) {
        IdentityManager idm = IdentityManager.getInstance(context);
        return idm.getId();
    }

    public static boolean isSupported(Context context) {
        IdentityManager idm = IdentityManager.getInstance(context);
        return idm.isSupported();
    }
}
