/*
 * Single callback, onFailure, receiving one error description as a string.
 */
package analytics.report;

public interface FailureListener {
    void onFailure(String error);
}
