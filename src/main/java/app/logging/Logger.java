/*
 * A process-wide logger that passes each call first to an optional custom printer, then to the
 * logcat printer. Long messages are split into chunks before they reach logcat.
 */
package app.logging;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class Logger {

    /**
     * volatile, so a thread that reads a non-null value outside the lock sees a fully built
     * Logger.
     */
    public static volatile Logger instance;
    public static ReentrantLock lock = new ReentrantLock();
    public LogPrinter customPrinter;
    public LogcatPrinter logcatPrinter = new LogcatPrinter();

    /**
     * Double-checked creation: the lock is taken only while no instance exists yet, and it is
     * checked again inside so only one Logger is built.
     */
    public static Logger getInstance() {
        if (instance == null) {
            lock.lock();
            if (instance == null) {
                instance = new Logger();
            }
            lock.unlock();
        }
        return instance;
    }

    public void setLogcatEnabled(boolean enabled) {
        if (logcatPrinter != null) {
            logcatPrinter.setEnabled(enabled);
        }
    }

    public void addIgnoredTags(List<String> tags) {
        LogcatPrinter.addIgnoredTags(tags);
    }

    public void log(int priority, String tag, String msg, Throwable tr) {
        // The custom printer gets the whole message, even when it is null or empty.
        if (customPrinter != null) {
            customPrinter.print(priority, tag, msg, tr);
        }

        if (logcatPrinter != null && !TextUtils.isEmpty(msg)) {
            // Integer division. For 7000 chars, chunkCount is 2, which gives [0,3000) and
            // [3000,7000). The last chunk takes the remainder, so it holds up to 5999 chars. Under
            // 3000 chars, the message is printed in one piece.
            int chunkCount = msg.length() / 3000; // 分段数量
            if (chunkCount >= 1) {
                for (int i = 0; i < chunkCount; i++) {
                    String chunk;
                    if (i == chunkCount - 1) {
                        chunk = msg.substring(3000 * i);
                    } else {
                        chunk = msg.substring(3000 * i, 3000 * (i + 1));
                    }
                    logcatPrinter.print(priority, tag, chunk, tr);
                }
            } else {
                logcatPrinter.print(priority, tag, msg, tr);
            }
        }
    }
}
