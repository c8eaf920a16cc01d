/*
 * One eagerly created shared queue whose methods all synchronize on it, so lines from many threads
 * keep their arrival order. pending returns a snapshot, so the caller can iterate while others
 * keep enqueueing.
 */
package app.config;

import java.util.ArrayList;
import java.util.List;

/** Log lines queued for upload, in order. */
public final class LogUploader {
    private static final LogUploader instance = new LogUploader();
    private final List<String> lines = new ArrayList<>();

    private LogUploader() {
    }

    public static LogUploader obtain() {
        return instance;
    }

    public synchronized void enqueue(String line) {
        lines.add(line);
    }

    /** A copy of what waits. */
    public synchronized List<String> pending() {
        return new ArrayList<>(lines);
    }
}
