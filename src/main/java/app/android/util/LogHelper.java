/*
 * Every method funnels into Logger.getInstance().log with a level, tag, message and optional
 * throwable. Many names are aliases: log, debug and logTagged write at debug level, info and i at
 * info, and error at error without a throwable. Only logDebugOnly honours the debug switch; every
 * other call writes regardless of it.
 */
package app.android.util;

import android.util.Log;

import java.util.List;

import app.logging.Logger;

/** The tree's logging front: tag + message at each level, through {@link Logger}. */
public final class LogHelper {
    private static final String TAG = "LogHelper";
    /**
     * Volatile, so a switch flipped on one thread is seen at once by the logging threads.
     */
    private static volatile boolean debugEnabled;

    private LogHelper() {
    }

    /** Turns the debug-only output on or off (the SDK's log switch). */
    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void logDebugOnly(String tag, String msg) {
        if (debugEnabled) {
            logDebug(tag, msg);
        }
    }

    public static void logTagged(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void log(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        Logger.getInstance().log(Log.DEBUG, tag, msg, null);
    }

    public static void logVerbose(String tag, String msg) {
        Logger.getInstance().log(Log.VERBOSE, tag, msg, null);
    }

    public static void logInfo(String tag, String msg) {
        Logger.getInstance().log(Log.INFO, tag, msg, null);
    }

    public static void info(String tag, String msg) {
        logInfo(tag, msg);
    }

    public static void i(String tag, String msg) {
        logInfo(tag, msg);
    }

    public static void error(String tag, String msg) {
        logError(tag, msg, null);
    }

    public static void logError(String tag, String msg, Throwable tr) {
        Logger.getInstance().log(Log.ERROR, tag, msg, tr);
    }

    public static void logList(List<String> lines) {
        // A null list logs nothing; each line goes out separately, at debug level, under this
        // class's tag.
        if (lines != null) {
            for (String line : lines) {
                logDebug(TAG, line);
            }
        }
    }
}
