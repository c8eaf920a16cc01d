/*
 * Static helpers that turn a JSON object into a map of text and shift an eCPM price randomly by up
 * to about a tenth. Both price helpers share one Random.
 */
package app.image.util;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

/** Small helpers of the ad views: a JSON object as a map, and the prices sent back to a bidder. */
public final class AdValueUtils {
    /**
     * One shared generator; java.util.Random is thread-safe, so concurrent callers only contend on
     * it.
     */
    private static final Random random = new Random();

    private AdValueUtils() {
    }

    /** The JSON object's values as text, or null when the text is not a JSON object. */
    public static HashMap<String, String> parseJsonMap(String json) {
        try {
            JSONObject object = new JSONObject(json);
            HashMap<String, String> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // optString turns every value into text, so a nested object comes out as its JSON
                // text.
                map.put(key, object.optString(key));
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    /** A winning price a little under the bid (up to 10%). */
    public static int randomDeflated(int ecpm) {
        // For ecpm 100 the bound is 11, so the result lies between 90 and 100. Math.max keeps the
        // bound at least 1: ecpm -10 gives 0, raised to 1, so -10 comes back unchanged.
        return ecpm - random.nextInt(Math.max(1, ecpm / 10 + 1));
    }

    /** A losing price a little over the bid (up to 10%). */
    public static int randomInflated(int ecpm) {
        // Uses the same bound as randomDeflated but adds it, so ecpm 100 gives 100 to 110.
        return ecpm + random.nextInt(Math.max(1, ecpm / 10 + 1));
    }
}
