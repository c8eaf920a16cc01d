/*
 * Checks a query's kind against the range 0 to MAX_TYPE and names this app's own package as the
 * only one a query covers.
 */
package app.stdid.core;

import java.util.Collections;
import java.util.List;

import app.startup.core.SdkManager;

/** Checks a std-id query before it is sent. */
public final class IdUtils {
    /** The id kinds a query can ask for. */
    public static final int MAX_TYPE = 4;

    private IdUtils() {
    }

    /** 10000 when the kind can be asked for, 1004 otherwise. */
    public static int getErrorCode(int idType) {
        // The range is inclusive: 0 through 4 give 10000, while -1 or 5 give 1004.
        return idType >= 0 && idType <= MAX_TYPE ? 10000 : 1004;
    }

    /** The packages whose ids a query may read: this app's own. */
    public static List<String> getPackageNames(int idType) {
        // A one-element list; SdkManager must already hold the application, since getPackageName
        // is called on it directly.
        return Collections.singletonList(SdkManager.getSdk().getApplication().getPackageName());
    }
}
