/*
 * Provides a lazily created shared instance that forwards event batches, single events and a
 * listener to EventTracker's shared instance. It also reads long, int and boolean values from
 * KvStore under keys made of a decoded prefix followed by the caller's key. The defaults passed
 * are -1, 0 and false.
 */
package analytics;

import java.util.ArrayList;
import java.util.HashMap;

import app.android.util.KvStore;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class AnalyticsManager {
    
    public static AnalyticsManager instance;
    
    public interface EventCallback {
        void onEvent(String event, HashMap<String, String> data);
    }
    
    public static AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }
    
    /**
     * Passes the whole list to EventTracker's setEventNames rather than tracking each name
     * separately.
     */
    public void sendBatch(ArrayList<String> events) {
        EventTracker.getInstance().setEventNames(events);
    }
    
    public void sendEvent(String event, HashMap<String, String> data) {
        EventTracker.getInstance().track(event, data);
    }
    
    public void addListener(EventCallback callback) {
        EventTracker.getInstance().setListener(callback);
    }
    
    /**
     * The -1 default sets this apart from the int and boolean readers, which fall back to 0 and
     * false.
     */
    public long getLongPref(String key) {
        return KvStore.getLong(StringDecoder.decode(new byte[] {}, 209) + key, -1L);
    }
    
    public int getIntPref(String key) {
        return KvStore.getInt(StringDecoder.decode(new byte[] {}, 135) + key, 0);
    }
    
    public boolean getBoolPref(String key) {
        return KvStore.getBoolean(StringDecoder2.decode(new byte[] {}, 128) + key, false);
    }
    
    public int getCount(String key) {
        return KvStore.getInt(StringDecoder.decode(new byte[] {}, 201) + key, 0);
    }
}
