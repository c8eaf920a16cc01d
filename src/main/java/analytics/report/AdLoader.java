/*
 * Turns a JSON array of ad configurations into AdConfig objects, held in one process-wide AdLoader
 * that getInstance returns. loadConfigs replaces the stored list on each accepted non-empty load
 * and builds each AdConfig. It hands each config's item array to parseItems, which creates AdItem
 * objects and links them through maps shared by every item of the same array. parseParams fills
 * the extra parameter map for cost 4 items. An empty type 1 load instead triggers report
 * processing, and each method prints and swallows any Throwable it meets.
 */
package analytics.report;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ads.model.AdConfig;
import app.android.util.LogHelper;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdLoader {
    /**
     * Configurations from the latest accepted load; loadConfigs replaces the whole list rather
     * than appending to it.
     */
    public CopyOnWriteArrayList<AdConfig> configs;
    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    public static AdLoader instance;
    /**
     * Set to true once a non-empty array has been parsed without an exception; nothing in this
     * class resets it.
     */
    public boolean loaded;
    /**
     * Set by the first non-empty type 2 load; once true, loadConfigs ignores every later non-empty
     * array of any type.
     */
    public boolean retryUsed;

    public AdLoader() {
        configs = new CopyOnWriteArrayList<>();
        loaded = false;
        retryUsed = false;
    }

    public static AdLoader getInstance() {
        if (instance == null) {
            instance = new AdLoader();
        }
        return instance;
    }

    /**
     * Flattens an array of JSON objects, read under one decoded key, into a single string map on
     * the item. Keys from later objects overwrite earlier ones and every value is stringified, so
     * [{"a":1},{"a":2,"b":true}] yields {a="2", b="true"}.
     */
    public final void parseParams(AdConfig.AdItem item, JSONObject adJson) {
        try {
            byte[] paramKeyBytes = new byte[]{
                    (byte) -28, (byte) -121, (byte) -13, (byte) -102, (byte) -11, (byte) -101, (byte) -60, (byte) -76,
                    (byte) -43, (byte) -89, (byte) -58, (byte) -85, (byte) -40
            };
            String paramKey = StringDecoder.decode(paramKeyBytes, 133);
            JSONArray paramsArray = adJson.optJSONArray(paramKey);
            // An empty array leaves the item's params as they were, which is null for a freshly
            // built item.
            if (paramsArray.length() > 0) {
                HashMap<String, String> paramsMap = new HashMap<>();
                for (int i = 0; i < paramsArray.length(); i++) {
                    JSONObject param = paramsArray.getJSONObject(i);
                    Iterator<String> keys = param.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        paramsMap.put(key, String.valueOf(param.get(key)));
                    }
                }
                item.setParams(paramsMap);
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Replaces the stored configurations with those parsed from configsArray; type decides how an
     * empty array and later loads are handled.
     */
    public void loadConfigs(JSONArray configsArray, int type) {
        // The type and the raw array are logged through the debug-only logger before any parsing.
        String debugMsg = type + StringDecoder.decode(new byte[]{}, 164) + configsArray;
        String debugTag = StringDecoder.decode(new byte[]{}, 210);
        LogHelper.logDebugOnly(debugTag, debugMsg);
        try {
            if (configsArray.length() > 0) {
                // 类型2加载之后不再接受新的配置
                if (retryUsed) {
                    LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 99), StringDecoder2.decode(new byte[]{}, 134));
                    return;
                }
                // The flag is set before parsing, so this type 2 array is still applied and only
                // the non-empty arrays after it are rejected.
                if (type == 2) {
                    retryUsed = true;
                }
                // Clearing first makes each accepted load a full replacement of the previous list.
                if (configs != null && configs.size() > 0) {
                    configs.clear();
                }
                for (int i = 0; i < configsArray.length(); i++) {
                    JSONObject item = configsArray.getJSONObject(i);
                    if (item != null) {
                        AdConfig config = new AdConfig();
                        // onProgress keeps nothing, but getInt still throws when this key is
                        // missing, so the key is required just like priority, name and the item
                        // array.
                        config.onProgress(item.getInt(StringDecoder2.decode(new byte[]{}, 127)));
                        config.setPriority(item.getInt(StringDecoder.decode(new byte[]{}, 232)));
                        config.setName(item.getString(StringDecoder2.decode(new byte[]{}, 154)));
                        // parseItems returns null for an empty or malformed item array, and that
                        // null is stored as is.
                        config.setItems(parseItems(item.getJSONArray(StringDecoder.decode(new byte[]{}, 167))));
                        // The whole source object is kept, including fields not copied into the
                        // typed setters above.
                        config.setExtra(item);
                        configs.add(config);
                    }
                }
                LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 8), StringDecoder2.decode(new byte[]{}, 209));
                // Reached only if every entry parsed; a missing required key throws into the catch
                // after configs was cleared, leaving just the entries built so far and loaded
                // unchanged.
                loaded = true;
            } else if (type == 1) {
                processReports(true);
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Builds AdItem objects from an item array, returning null for an empty array or when any step
     * throws. The maps below are created once per call and passed by reference to the items, so
     * each item can reach the others of the same array.
     */
    public final List<AdConfig.AdItem> parseItems(JSONArray itemsArray) {
        try {
            List<AdConfig.AdItem> items = null;
            if (itemsArray.length() > 0) {
                items = new CopyOnWriteArrayList<>();
                ConcurrentHashMap<String, AdConfig.AdItem> nextItems = new ConcurrentHashMap<>();
                ConcurrentHashMap<String, AdConfig.AdItem> siblings = new ConcurrentHashMap<>();
                CopyOnWriteArrayList<AdConfig.AdItem> siblingList = new CopyOnWriteArrayList<>();
                ConcurrentHashMap<String, AdConfig.AdItem> extras = new ConcurrentHashMap<>();
                ConcurrentHashMap<String, AdConfig.AdItem> children = new ConcurrentHashMap<>();
                for (int i = 0; i < itemsArray.length(); i++) {
                    JSONObject adJson = itemsArray.getJSONObject(i);
                    if (adJson != null) {
                        AdConfig.AdItem item = new AdConfig.AdItem();
                        item.setPackageName(adJson.optString(StringDecoder.decode(new byte[]{}, 65)));
                        item.setType(adJson.optInt(StringDecoder.decode(new byte[]{}, 16)));
                        item.setStatus(adJson.optInt(StringDecoder.decode(new byte[]{}, 190)));
                        item.setRank(adJson.optInt(StringDecoder.decode(new byte[]{}, 103)));
                        item.setImageUrl(adJson.optString(StringDecoder2.decode(new byte[]{}, 239)));
                        int cost = adJson.optInt(StringDecoder.decode(new byte[]{}, 102));
                        item.setCost(cost);
                        // Only cost 4 items get the extra parameter map.
                        if (cost == 4) {
                            parseParams(item, adJson);
                        }
                        String deeplink = adJson.optString(StringDecoder.decode(new byte[]{}, 33));
                        item.setDeeplink(deeplink);
                        item.setDescription(adJson.optString(StringDecoder.decode(new byte[]{}, 22)));
                        item.setQuality(adJson.optInt(StringDecoder.decode(new byte[]{}, 81)));
                        item.setLinkUrl(adJson.optString(StringDecoder2.decode(new byte[]{}, 100)));
                        String mediaType = adJson.optString(StringDecoder.decode(new byte[]{}, 248));
                        item.setMediaType(mediaType);
                        item.setLabel(adJson.optString(StringDecoder.decode(new byte[]{}, 209)));
                        item.setMaxCount(adJson.optInt(StringDecoder.decode(new byte[]{}, 201)));
                        item.setWidth(adJson.optInt(StringDecoder2.decode(new byte[]{}, 163)));
                        item.setWeight(adJson.optInt(StringDecoder2.decode(new byte[]{}, 190)));
                        item.setDelay(adJson.optInt(StringDecoder2.decode(new byte[]{}, 99)));
                        // Cost 1 items are appended to one list shared across this call.
                        if (cost == 1) {
                            siblingList.add(item);
                            item.attachSiblings(siblingList);
                        }
                        // Items whose media type equals this decoded key are indexed by deeplink
                        // in nextItems, all others in siblings; a repeated deeplink replaces the
                        // earlier map entry while both items stay in the returned list.
                        if (StringDecoder.decode(new byte[]{}, 65).equals(mediaType)) {
                            nextItems.put(deeplink, item);
                            item.setNextItems(nextItems);
                        } else {
                            siblings.put(deeplink, item);
                            item.setSiblings(siblings);
                        }
                        // extras and children start empty here; addExtra or addChild on any item
                        // changes the map seen by all items of this array.
                        item.setExtras(extras);
                        item.setChildren(children);
                        items.add(item);
                    }
                }
            }
            return items;
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
        return null;
    }

    /**
     * Forwards the flag to the shared ReportManager, with null as the second argument.
     */
    public void processReports(boolean flag) {
        ReportManager.getInstance().processEntries(flag, null);
    }
}
