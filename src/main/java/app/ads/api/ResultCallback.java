/*
 * Receives the AdInfo outcome of an ad load or action request.
 */
package app.ads.api;

public interface ResultCallback {
    void onResult(AdInfo result);
}
