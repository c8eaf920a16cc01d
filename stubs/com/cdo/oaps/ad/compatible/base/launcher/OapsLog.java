package com.cdo.oaps.ad.compatible.base.launcher;

/** Stand-in for the vendor store SDK's log switch. */
public final class OapsLog {
    private static boolean debug;

    private OapsLog() {
    }

    public static void setDebug(boolean on) {
        debug = on;
    }
}
