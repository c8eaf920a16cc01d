/*
 * Gives, through one shared instance, the whole seconds elapsed since Reporter's start time;
 * integer division drops the remainder, so 2999 ms count as 2.
 */
package gamesdk.core.base.platform.util;

import app.startup.core.Reporter;

/** Seconds since the app started. */
public final class CountTracker {
    private static final CountTracker instance = new CountTracker();

    private CountTracker() {
    }

    public static CountTracker getInstance() {
        return instance;
    }

    public int getCount() {
        return (int) ((System.currentTimeMillis() - Reporter.getStartTime()) / 1000);
    }
}
