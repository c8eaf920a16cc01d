/*
 * Exposes one boolean check through a singleton by returning LibUtil.a.azvc() unchanged.
 */
package app.crash.util;

import com.android.boot.LibUtil;

public final class LibChecker {
    public static final LibChecker instance = new LibChecker();

    public final boolean isAvailable() {
        return LibUtil.a.azvc();
    }
}
