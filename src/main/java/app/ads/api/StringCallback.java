/*
 * Receives a single tag string from its caller.
 */
package app.ads.api;

public interface StringCallback {
    void onTag(String tag);
}
