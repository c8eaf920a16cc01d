/*
 * Single callback, onSuccess, receiving one action string and returning nothing.
 */
package analytics.report;

public interface SuccessListener {
    void onSuccess(String action);
}
