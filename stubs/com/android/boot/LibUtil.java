package com.android.boot;

/**
 * Stand-in for the protection library whose check {@code LibChecker} asks. The library is not
 * in this build, so its check finds nothing.
 */
public final class LibUtil {
    public static final LibUtil a = new LibUtil();

    public boolean azvc() {
        return false;
    }
}
