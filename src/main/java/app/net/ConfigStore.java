/*
 * Keeps the app's analytics settings and buffered events in KvStore and turns them into tracked
 * events. localValues, sessionValues and mapRemeberEvts are in-memory copies of JSON strings in
 * KvStore: the load methods merge the stored JSON in, and the set, apply and add methods change
 * the map and then write it back as one JSON string. reportEvent and buildEventParams shape event
 * names and parameters for EventTracker. sendStoredEvents moves saved events into EventQueue.
 * readAssetConfig reads a gzipped, AES-encrypted, Base64-encoded asset through readAssetBytes and
 * gunzip.
 */
package app.net;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;
import com.device.DeviceInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.startup.core.Reporter;
import app.startup.core.SdkManager;
import app.android.util.AssetChecker;
import app.android.util.LogHelper;
import app.android.util.HexDigest;
import app.android.util.KvStore;
import app.android.util.ServerClock;
import app.android.util.AesUtil;
import app.remote.config.sync.EventTracker;
import app.state2.SessionStart;
import app.db.EventQueue;
import app.crypto.strings.StringTable;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

import org.json.JSONObject;

/**
 * One shared instance is reached through getInstance; the maps are public and change in place, so
 * callers see each other's writes.
 */
public class ConfigStore {
    /**
     * Created on the first getInstance call and reused after that.
     */
    public static ConfigStore instance;
    /**
     * Remote config values; applyRemoteConfig and loadLocalValues merge into it and
     * persistLocalValues saves it.
     */
    public HashMap<String, Object> localValues = new HashMap<>();
    /**
     * Session data; setSessionValues replaces it as a whole, while loadSessionValues only merges
     * stored keys in.
     */
    public HashMap<String, Object> sessionValues = new HashMap<>();
    /**
     * Pending events keyed by type plus a millisecond timestamp; each value is that event's
     * parameter map.
     */
    public HashMap<String, Map<String, Object>> mapRemeberEvts = new HashMap<>();

    public int getUploadIntervalSeconds() {
        // Falls back to 30 when no value is stored.
        return KvStore.getInt(StringDecoder.decode(new byte[]{}, 30), 30);
    }

    public final HashMap<String, Object> parseJsonMap(String data) {
        // Entries parsed before an error stay in the returned map, so bad JSON gives a partial or
        // empty map, never null.
        HashMap<String, Object> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(data);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String objKey = iterator.next();
                // Values keep their org.json types, so nested objects stay JSONObject or
                // JSONArray, not Map or List.
                map.put(objKey, jsonObject.get(objKey));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return map;
    }

    public String getAppKey() {
        String key = KvStore.getString(StringDecoder2.decode(new byte[]{}, 221), "");
        if (TextUtils.isEmpty(key)) {
            // An empty stored string counts as unset, the same as a missing one.
            key = StringTable.defaultAppKey;
        }

        return key;
    }

    public int getIntervalSeconds() {
        // Falls back to 60 when no value is stored.
        int interval = KvStore.getInt(StringDecoder.decode(new byte[]{}, 166), 60);
        return interval;
    }

    public void saveInt(String name, int value) {
        KvStore.putInt(name, value);
    }

    public void sendStoredEvents() {
        try {
            String strEvents = KvStore.getString(StringDecoder2.decode(new byte[]{}, 57), "");

            if (!TextUtils.isEmpty(strEvents)) {

                JSONObject jsonObject = new JSONObject(strEvents);

                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String objKey = iterator.next();
                    // Each top-level value is one event, serialized and parsed again into a flat
                    // map.
                    HashMap<String, Object> sdkDataMap = parseJsonMap(jsonObject.get(objKey).toString());
                    // The queue key is one field of the event; String.valueOf makes a missing
                    // field the text "null", so events without it share that key.
                    EventQueue.getInstance().put(String.valueOf(sdkDataMap.get(StringDecoder2.decode(new byte[]{}, 94))), new JSONObject(sdkDataMap).toString());
                }

                // Runs only after every event is queued; if any event fails to parse, the catch
                // skips this write and the stored string stays.
                KvStore.putString(StringDecoder2.decode(new byte[]{}, 84), "");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public static ConfigStore getInstance() {
        // Lazy creation with no locking.
        if (instance == null) {
            instance = new ConfigStore();
        }

        return instance;
    }

    public void persistSessionValues() {
        // An empty map writes nothing, so the stored copy from an earlier save stays.
        if (sessionValues != null && sessionValues.size() > 0) {
            JSONObject mapObject = new JSONObject(sessionValues);
            KvStore.putString(StringDecoder2.decode(new byte[]{}, 14), mapObject.toString());
        }
    }

    public void loadPendingEvents() {
        try {
            String strJson = KvStore.getString(StringDecoder.decode(new byte[]{}, 36), "");
            if (!TextUtils.isEmpty(strJson)) {
                LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 187), StringDecoder.decode(new byte[]{}, 162) + strJson);
                JSONObject jsonObject = new JSONObject(strJson);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String objKey = iterator.next();
                    // Merges into the existing map; keys already in memory are replaced by the
                    // stored ones, and others are kept.
                    HashMap<String, Object> remeberEv = parseJsonMap(jsonObject.get(objKey).toString());
                    // A failure part way through leaves the events read before it in the map.
                    if (mapRemeberEvts != null) {
                        mapRemeberEvts.put(objKey, remeberEv);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 153), StringDecoder.decode(new byte[]{}, 74) + e);
        }
    }

    public void loadSessionValues() {
        try {
            String strJson = KvStore.getString(StringDecoder2.decode(new byte[]{}, 134), "");
            if (!TextUtils.isEmpty(strJson)) {
                LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 151), StringDecoder.decode(new byte[]{}, 166) + strJson);
                JSONObject jsonObject = new JSONObject(strJson);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String objKey = iterator.next();
                    Object objValue = jsonObject.get(objKey);
                    // Merges into sessionValues without clearing it, unlike setSessionValues.
                    sessionValues.put(objKey, objValue);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 75), StringDecoder.decode(new byte[]{}, 169) + e);
        }
    }

    public String getStoredText() {
        return KvStore.getString(StringDecoder2.decode(new byte[]{}, 252), "");
    }

    public boolean isReportingEnabled() {
        return KvStore.getBoolean(StringDecoder.decode(new byte[]{}, 84), false);
    }

    public int getLaunchCount() {
        // Falls back to 1 when no count is stored.
        return KvStore.getInt(StringDecoder2.decode(new byte[]{}, 181), 1);
    }

    public void markSessionStart() {
        // Uses the device clock, not ServerClock as buildEventParams does.
        SessionStart.getInstance().startTime = System.currentTimeMillis();
    }

    /**
     * Read, add and write run under this instance's lock, so two calls here cannot lose an update;
     * writes to the same key through saveInt are not locked. A missing count starts at 0, so
     * incSrvCount(name, 3) on a new key stores and returns 3; a negative delta lowers it.
     */
    public synchronized int incSrvCount(String countName, int delta) {
        int count = KvStore.getInt(countName, 0) + delta;
        KvStore.putInt(countName, count);
        return count;
    }

    public void persistLocalValues() {
        if (localValues != null && localValues.size() > 0) {
            JSONObject mapObject = new JSONObject(localValues);
            KvStore.putString(StringDecoder2.decode(new byte[]{}, 177), mapObject.toString());
        }
    }

    public boolean isNetworkAvailable(Context context) {
        try {
            // The service name comes from StringDecoder2, and the result is cast to
            // ConnectivityManager.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecoder2.decode(new byte[]{}, 8));
            if (connectivityManager == null)
                return false;

            NetworkInfo nwInfo = connectivityManager.getActiveNetworkInfo();
            // The device has to report an active network and mark it available.
            if (nwInfo != null && nwInfo.isAvailable())
                return true;
            else return false;
        } catch (Throwable e) {
            e.printStackTrace();
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, 173), StringDecoder2.decode(new byte[]{}, 181) + e);
        }
        return true;
    }

    public String getStoredToken() {
        String token = KvStore.getString(StringDecoder2.decode(new byte[]{}, 140), "");
        // The fallback is worked out again on each call and is never written to KvStore.
        if (TextUtils.isEmpty(token))
            token = DeviceInfo.encryptWithKey(StringDecoder2.decode(new byte[]{}, 136), StringDecoder2.decode(new byte[]{}, 175));
        return token;
    }

    // Builds the elapsed-time and duration parameters of an event; durations are capped at 40 seconds
    public HashMap<String, Object> buildEventParams(String eventName, int nDuration) {
        HashMap<String, Object> postdata = new HashMap<>();
        // Time since EventTracker's last activity by the server clock, cast to int; a negative
        // gap, such as a last-active time ahead of the clock, is clamped to 0 below.
        int nPassTime = (int) ( ServerClock.getInstance().now().getTime() - EventTracker.getInstance().lastActiveTime);
        if (nPassTime < 0) nPassTime = 0;
        postdata.put(StringDecoder.decode(new byte[]{}, 218), nPassTime);
        // A duration of 0 means the caller gave none, so it is worked out in seconds from
        // Reporter's start time. For example, 95,000 ms since start gives 95, which takes the
        // capped branch.
        if (nDuration == 0 ) {
            // The cast applies to the millisecond difference, and the division by 1000 comes after
            // it.
            nDuration = (int) (ServerClock.getInstance().now().getTime() - Reporter.getStartTime())/1000;
        }
        // Above 40, two keys get 40 and a third entry is added; otherwise two different keys get
        // the real duration. 40 itself takes the else branch.
        if (nDuration > 40) {
            postdata.put(StringDecoder.decode(new byte[]{}, 187), 40);
            postdata.put(StringDecoder.decode(new byte[]{}, 196), 40);
            postdata.put(StringDecoder.decode(new byte[]{}, 131), StringDecoder.decode(new byte[]{}, 147));
        }
        else {
            postdata.put(StringDecoder.decode(new byte[]{}, 44), nDuration);
            postdata.put(StringDecoder.decode(new byte[]{}, 21), nDuration);
        }
        return postdata;
    }

    public String readAssetConfig(String key) {
        // The asset's file name is a hex digest of the Android ID, so each device reads its own
        // asset.
        String androidId = HexDigest.digestHexOrEmpty(DeviceInfo.getAndroidId());
        String rlt = "";
        try {
            Context context = SdkManager.getSdk().getContext();
            byte[] asset = this.readAssetBytes(androidId, context);
            if (asset != null) {
                byte[] bVal = gunzip(asset);
                // The unzipped bytes are read as Base64 text in the platform's default charset,
                // then decrypted with the given key.
                rlt = AesUtil.decryptFromBase64(new String(bVal), key);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 89), StringDecoder2.decode(new byte[]{}, 18) + e );
        }
        // Empty when the asset is missing or any step fails.
        return rlt;
    }

    public byte[] readAssetBytes(String assetName, Context ctx) {
        byte[] binaryData = null;
        // Returns null when the asset is absent or an IOException happens while reading.
        if (AssetChecker.exists(assetName, ctx)) {
            try {
                AssetManager mgr = ctx.getAssets();
                InputStream in = mgr.open(assetName);
                // The buffer size comes from available() and is filled by a single read call.
                binaryData = new byte[in.available()];
                in.read(binaryData);
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return binaryData;
    }

    /**
     * Inflates gzip data in 1024-byte chunks and returns the bytes; on failure it logs and returns
     * bRet, which is null unless toByteArray had already run.
     */
    public static byte[] gunzip(byte[] buffer) {
        ByteArrayInputStream bis = null;
        GZIPInputStream gsi = null;
        ByteArrayOutputStream bos = null;
        byte[] bRet = null;
        try {
            bis = new ByteArrayInputStream(buffer);
            gsi = new GZIPInputStream(bis);
            byte[] data = new byte[1024];
            bos = new ByteArrayOutputStream();
            int size = 0;
            while ((size = gsi.read(data, 0, data.length)) != -1) {
                bos.write(data, 0, size);
            }
            // bRet is set before flush, so an error in flush still returns the data.
            bRet = bos.toByteArray();
            bos.flush();
        } catch (Throwable e) {
            try {
                e.printStackTrace();
                LogHelper.logDebug(StringDecoder2.decode(new byte[]{}, 39), StringDecoder.decode(new byte[]{}, 188) + e);
            } catch (Throwable logError) {
                // This branch runs only if the logging call itself throws; it closes the streams
                // and then rethrows that error.
                try {
                    if (bos != null) {
                        bos.close();
                    }

                    if (gsi != null) {
                        gsi.close();
                    }

                    if (bis != null) {
                        bis.close();
                    }
                } catch (Throwable closeError) {
                    closeError.printStackTrace();
                    LogHelper.logDebug(StringDecoder2.decode(new byte[]{}, 114), StringDecoder.decode(new byte[]{}, 147) + closeError);
                }
                throw logError;
            }
            // The error path closes whichever streams were opened, skipping nulls, before
            // returning.
            try {
                if (bos != null) {
                    bos.close();
                }

                if (gsi != null) {
                    gsi.close();
                }

                if (bis != null) {
                    bis.close();
                }
            } catch (Throwable closeError) {
                closeError.printStackTrace();
                LogHelper.logDebug(StringDecoder.decode(new byte[]{}, 170), StringDecoder2.decode(new byte[]{}, 4) + closeError);
            }
            return bRet;
        }
        // On success all three streams were opened, so they are closed without null checks.
        try {
            bos.close();
            gsi.close();
            bis.close();
        } catch (Throwable e) {
            e.printStackTrace();
            LogHelper.logDebug(StringDecoder2.decode(new byte[]{}, 166), StringDecoder.decode(new byte[]{}, 144) + e);
        }
        return bRet;
    }

    // Set the session data. Note that each time it is set, the contents will be cleared and then replaced
    public void setSessionValues(Map<String, Object> sessionValues) {
        try {
            // Null or empty input returns at once and keeps the current session values and their
            // stored copy.
            if (sessionValues == null || sessionValues.size() <= 0)
                return;

            // save
            LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 219), StringDecoder.decode(new byte[]{}, 98) + sessionValues);
            if (this.sessionValues != null) {
                this.sessionValues.clear();
                this.sessionValues.putAll(sessionValues);
                // Saving follows the replacement, so KvStore always gets the new set.
                persistSessionValues();
            }

        } catch (Throwable e) {
            e.printStackTrace();
            LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 58), StringDecoder2.decode(new byte[]{}, 8) + e);
        }
    }

    public void applyRemoteConfig(String resp) {
        LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 103), StringDecoder.decode(new byte[]{}, 93) + resp);
        try {
            if (!TextUtils.isEmpty(resp)) {
                JSONObject jsonObject = new JSONObject(resp);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String objKey = iterator.next();
                    Object objValue = jsonObject.get(objKey);
                    // Keys in the response replace the same keys in localValues, and keys not in
                    // it are kept.
                    localValues.put(objKey, objValue);
                    LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 236), StringDecoder.decode(new byte[]{}, 92) + objKey + StringDecoder.decode(new byte[]{}, 200) + objValue);
                }
            }

            // Runs even for an empty response, but persistLocalValues writes nothing when the map
            // is empty.
            persistLocalValues();
        } catch (Throwable e) {
            e.printStackTrace();

            LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 144), StringDecoder2.decode(new byte[]{}, 41) + e);
        }
    }

    public void loadLocalValues() {
        try {
            String strJson = KvStore.getString(StringDecoder.decode(new byte[]{}, 21), "");
            if (!TextUtils.isEmpty(strJson)) {
                LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 79), StringDecoder2.decode(new byte[]{}, 59) + strJson);
                JSONObject jsonObject = new JSONObject(strJson);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String objKey = iterator.next();
                    Object objValue = jsonObject.get(objKey);
                    // Merges without clearing, like loadSessionValues.
                    localValues.put(objKey, objValue);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 114), StringDecoder.decode(new byte[]{}, 181) + e);
        }
    }

    public byte[] gzip(String resource){
        try {
            // getBytes uses the platform's default charset; a null resource throws
            // NullPointerException, since only IOException is caught.
            ByteArrayOutputStream bos = new ByteArrayOutputStream(resource.getBytes().length);
            GZIPOutputStream gzip = new GZIPOutputStream(bos);
            gzip.write(resource.getBytes());
            gzip.close();
            byte[] compressed = bos.toByteArray();
            bos.close();
            return compressed;
        }catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException.
        return null;
    }

    public void reportEvent(String type, HashMap<String, String> param) {
        HashMap<String, Object> hashMap = new HashMap();
        String tempPage;
        // Six type values each map to a page label; any other type gets an empty label, which
        // sends the event under the raw type name at the end.
        if (type.equals(StringDecoder.decode(new byte[]{}, 93))) {
            tempPage =  StringDecoder2.decode(new byte[]{}, 228);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 190))) {
            tempPage =  StringDecoder2.decode(new byte[]{}, 89);
        } else if (type.equals(StringDecoder2.decode(new byte[]{}, 10))) {
            tempPage = StringDecoder2.decode(new byte[]{}, 239);
        } else if (type.equals(StringDecoder2.decode(new byte[]{}, 210))) {
            tempPage =  StringDecoder2.decode(new byte[]{}, 146);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 28))) {
            tempPage =  StringDecoder2.decode(new byte[]{}, 25);
        } else if (type.equals(StringDecoder2.decode(new byte[]{}, 170))) {
            tempPage =  StringDecoder2.decode(new byte[]{}, 28);
        } else {
            tempPage = "";
        }
        // copy the parameters except one excluded key; numeric-looking values of matching keys become integers
        Iterator it = param.keySet().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            if (StringDecoder.decode(new byte[]{}, 195).equals(key))
                continue;
            String value = (String) param.get(key);
            // For keys containing the given substring, a value such as "12" is stored as Integer
            // 12, while "12a" fails to parse and stays a String. Empty values stay Strings.
            if (key.contains(StringDecoder2.decode(new byte[]{}, 63)) && !TextUtils.isEmpty(value)) {
                try {
                    Integer intvalue = Integer.valueOf(value);
                    hashMap.put(key, intvalue);
                } catch (Exception e) {
                    hashMap.put(key, value);
                }
            }
            else {
                hashMap.put(key, value);
            }
        }
        if(tempPage.length() > 0) {
            String textId;
            // Three types send an extra event first, named from one parameter plus the page label.
            if(type.equals(StringDecoder.decode(new byte[]{}, 55)) || type.equals(StringDecoder.decode(new byte[]{}, 61)) || type.equals(StringDecoder2.decode(new byte[]{}, 69))){
                EventTracker.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, 171) + param.get(StringDecoder2.decode(new byte[]{}, 124)) + StringDecoder.decode(new byte[]{}, 239) + tempPage, hashMap);
            }
            // A missing parameter gives null here, and string concatenation turns it into the text
            // "null" in the event name.
            textId = param.get(StringDecoder2.decode(new byte[]{}, 11));
            // The middle part of the name is a fixed string when the page label contains a given
            // substring; otherwise it is textId.
            String columnName = StringDecoder2.decode(new byte[]{}, 2) + param.get(StringDecoder2.decode(new byte[]{}, 229)) + StringDecoder2.decode(new byte[]{}, 224) + (tempPage.contains(StringDecoder2.decode(new byte[]{}, 253)) ?StringDecoder.decode(new byte[]{}, 163) : textId) + StringDecoder2.decode(new byte[]{}, 100) + tempPage;
            EventTracker.getInstance().trackEvent(columnName, hashMap);
        }
        else {
            // Unmapped types go out under their own name with the converted parameters.
            EventTracker.getInstance().trackEvent(type, hashMap);
        }
    }

    public void addPendingEvent(String type, Map<String, Object> param) {
        try {
            // Null or empty parameters are not stored, but the debug log below still runs.
            if (param != null && param.size() > 0 && mapRemeberEvts != null)  {
                long itemId = System.currentTimeMillis();
                // Two calls with the same type in the same millisecond share a key, and the second
                // replaces the first.
                mapRemeberEvts.put(type+itemId, param);
                JSONObject mapObject = new JSONObject(mapRemeberEvts);
                // The whole pending map is written again on each call, so the stored string grows
                // with the number of unsent events.
                KvStore.putString(StringDecoder.decode(new byte[]{}, 128), mapObject.toString());
            }

            LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 245), StringDecoder2.decode(new byte[]{}, 146) + type);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Returns the cached Umeng ZID, fetching and caching it when none is stored
    public String getUmengDeviceId(Context context) {
        String umengDeviceId =  KvStore.getString(StringDecoder.decode(new byte[]{}, 186), "");
        try {
            if (TextUtils.isEmpty(umengDeviceId)) {
                umengDeviceId = UMConfigure.getUmengZID(context);
                // An empty ZID is returned without being cached, so the next call asks the SDK
                // again.
                if (TextUtils.isEmpty(umengDeviceId))
                    return "";
                KvStore.putString(StringDecoder.decode(new byte[]{}, 81), umengDeviceId);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return umengDeviceId;

    }

}
