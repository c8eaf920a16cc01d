/*
 * Fetches location data over HTTP and keeps the results in KvStore for later reads. getInstance
 * hands out one shared object. loadIpCity skips the request whenever a stored value is already
 * present, and otherwise parses the JSON reply in a callback and writes three fields back to the
 * store. getCachedIp and getCachedCity only read stored values and return an empty string when
 * nothing is stored under their keys.
 */
package app.android.util;

import android.text.TextUtils;

import app.http.client.HttpClientManager;
import app.http.client.HttpRequestHelper;
import app.http.client.HttpResponse;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

import org.json.JSONObject;

public class IpCityLoader {
    public static IpCityLoader instance;
    public static String TAG = "NetIpCityUtils";

    /**
     * The object is created on the first call and reused for every later call.
     */
    public static IpCityLoader getInstance() {
        if (instance == null) {
            instance = new IpCityLoader();
        }
        return instance;
    }

    public void loadIpCity() {

        String callCode = app.android.util.KvStore.getString(StringDecoder
                        .decode(new byte[]{}, 147),
                "");
        // Any non-empty stored value skips the request entirely, so repeat calls cost only a store
        // read.
        if (TextUtils.isEmpty(callCode)) {
            HttpClientManager manager = HttpClientManager.getInstance();
            String url = StringDecoder.decode(new byte[]{}, 149);
            manager
                    .get(url, null, new HttpRequestHelper.ResponseCallback() {
                                @Override
                                public void onResult(HttpResponse response) {
                                    // The body is checked before parsing, so an empty reply is
                                    // logged instead of reaching the JSON parser.
                                    if (!TextUtils.isEmpty(response.getBody())) {
                                        try {
                                            JSONObject obj = new JSONObject(response.getBody());
                                            // optString returns an empty string for a missing
                                            // field, so an absent field is stored as an empty
                                            // value rather than raising an exception.
                                            String city =
                                                    obj
                                                            .optString(StringDecoder
                                                                    .decode(new byte[]{}, 37));
                                            String query =
                                                    obj
                                                            .optString(StringDecoder
                                                                    .decode(new byte[]{}, 8));
                                            String c =
                                                    obj
                                                            .optString(StringDecoder2
                                                                    .decode(new byte[]{}, 164));
                                            app.android.util.KvStore.putString(StringDecoder2
                                                            .decode(new byte[]{}, 89),
                                                    query);
                                            app.android.util.KvStore.putString(StringDecoder
                                                            .decode(new byte[]{}, 93),
                                                    city);
                                            app.android.util.KvStore.putString(StringDecoder
                                                            .decode(new byte[]{}, 18),
                                                    c);
                                            LogHelper.logDebug(TAG, StringDecoder
                                                    .decode(new byte[]{}, 85)
                                                            + query + StringDecoder2
                                                    .decode(new byte[]{}, 190)
                                                            + city + StringDecoder2
                                                    .decode(new byte[]{}, 232)
                                                            + c);
                                        } catch (Exception e) {
                                            // Any exception from parsing or storing ends the
                                            // callback here after its message is logged; nothing
                                            // is retried.
                                            e.printStackTrace();
                                            LogHelper.logDebug(TAG, StringDecoder2
                                                    .decode(new byte[]{}, 210)
                                                            + e.getMessage());
                                        }
                                    } else {
                                        LogHelper.logTagged(TAG, StringDecoder2
                                                .decode(new byte[]{}, 157));
                                    }
                                }
                            },
                            StringDecoder2
                                    .decode(new byte[]{}, 251));
        }
    }

    /**
     * Reads from KvStore only and never starts a load; the default is an empty string.
     */
    public String getCachedIp() {
        return app.android.util.KvStore.getString(StringDecoder.decode(new byte[]{}, 216), "");
    }

    /**
     * Like getCachedIp, this only reads the store and falls back to an empty string.
     */
    public String getCachedCity() {
        return app.android.util.KvStore.getString(StringDecoder.decode(new byte[]{}, 28), "");
    }
}
