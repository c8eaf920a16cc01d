/*
 * Single callback, onComplete, taking no arguments and returning nothing.
 */
package analytics.report;

public interface CompleteListener {
    void onComplete();
}
