/*
 * Groups the one callback interface that the HTTP client answers through.
 */
package app.http.client;

/** Callback types of the HTTP client. */
public final class HttpRequestHelper {
    private HttpRequestHelper() {
    }

    public interface ResponseCallback {
        void onResult(HttpResponse response);
    }
}
