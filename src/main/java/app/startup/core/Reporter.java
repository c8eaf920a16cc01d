package app.startup.core;

/** Keeps the time the app's session started. */
public final class Reporter {
    private static long startTime = System.currentTimeMillis();

    private Reporter() {
    }

    /** Wall-clock milliseconds at which the app started. */
    public static long getStartTime() {
        return startTime;
    }

    static void markStart() {
        startTime = System.currentTimeMillis();
    }
}
