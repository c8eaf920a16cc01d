/*
 * Single callback, onError, receiving one error message as a string.
 */
package analytics.report;

public interface ErrorListener {
    void onError(String error);
}
