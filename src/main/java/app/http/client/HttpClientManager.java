/*
 * Builds a GET URL from a base and a parameter map, sends it through one shared OkHttpClient, and
 * answers the callback exactly once per call. A URL that does not parse answers at once, on the
 * caller's thread, with code 0 and an empty body; every other outcome answers from okhttp's
 * callback.
 */
package app.http.client;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The app's HTTP client: asynchronous GETs on okhttp, answered on okhttp's thread. */
public final class HttpClientManager {
    private static final HttpClientManager instance = new HttpClientManager();
    /**
     * One client serves every call, so connections and dispatcher threads are pooled across
     * requests.
     */
    private final OkHttpClient client = new OkHttpClient();

    private HttpClientManager() {
    }

    public static HttpClientManager getInstance() {
        return instance;
    }

    /** GETs {@code url} with {@code params} as its query; a failed request answers code 0, no body. */
    public void get(String url, Map<String, String> params, final HttpRequestHelper.ResponseCallback callback, String tag) {
        HttpUrl parsed = HttpUrl.parse(url);
        // HttpUrl.parse gives null for text that is not an http or https URL.
        if (parsed == null) {
            callback.onResult(new HttpResponse(0, ""));
            return;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // addQueryParameter encodes each key and value; a key already in the base URL is
                // added a second time, not replaced.
                builder.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        // The tag is stored on the okhttp request, where the client's dispatcher can find the call
        // by it.
        Request request = new Request.Builder().url(builder.build()).tag(tag).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onResult(new HttpResponse(0, ""));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources closes the body after it is read, so its connection goes back
                // to the pool; a non-2xx status still arrives here with its real code.
                try (ResponseBody body = response.body()) {
                    callback.onResult(new HttpResponse(response.code(), body == null ? "" : body.string()));
                }
            }
        });
    }
}
