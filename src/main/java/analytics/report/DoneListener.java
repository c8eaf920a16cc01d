/*
 * Single callback, onDone, taking no arguments and returning nothing.
 */
package analytics.report;

public interface DoneListener {
    void onDone();
}
