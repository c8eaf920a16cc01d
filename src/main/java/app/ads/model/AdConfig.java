/*
 * Holds one parsed ad configuration: a name, a priority, the raw JSON it came from and its list of
 * AdItem entries. AdItem holds one ad's fields plus four map references that AdLoader.parseItems
 * shares among items of the same array. Adding or removing an entry through one item therefore
 * changes what getChildren, getExtras, getSiblings or getNextItems return on the others. Setters
 * store references directly and check nothing.
 */
package app.ads.model;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class AdConfig {
    public String name;
    public List<AdItem> items;
    /**
     * Raw JSON object the config was built from, kept by reference.
     */
    public JSONObject extra;
    /**
     * Ordering value read from the source JSON; nothing in this class sorts by it.
     */
    public int priority;

    public String getName() {
        return name;
    }

    public void onProgress(int progress) {
    }

    public List<AdItem> getItems() {
        return items;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public int getPriority() {
        return priority;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setItems(List<AdItem> items) {
        this.items = items;
    }

    /**
     * Per-ad record: scalar fields belong to one item, while the map fields are shared with other
     * items parsed alongside it.
     */
    public static class AdItem {
        public int maxCount;
        public String linkUrl;
        public String packageName;
        public int weight;
        /**
         * Map shared by all items of one parseItems call; it starts empty there.
         */
        public ConcurrentHashMap<String, AdItem> extras;
        public int type;
        public String label;
        /**
         * Holds the value passed to setImageUrl; getTitle returns it.
         */
        public String title;
        /**
         * Deeplink-keyed map shared by the items whose media type matched the key checked in
         * parseItems.
         */
        public ConcurrentHashMap<String, AdItem> nextItems;
        /**
         * Deeplink-keyed map shared by the items whose media type did not match that key.
         */
        public ConcurrentHashMap<String, AdItem> siblings;
        public int width;
        public int delay;
        public int status;
        public int cost;
        /**
         * Map shared by all items of one parseItems call; it starts empty there.
         */
        public ConcurrentHashMap<String, AdItem> children;
        /**
         * Flattened string parameters, set only for cost 4 items whose source carried a non-empty
         * parameter array.
         */
        public HashMap<String, String> params;
        public int quality;
        public String mediaType;
        public int rank;
        public String deeplink;

        public void attachSiblings(CopyOnWriteArrayList<AdItem> list) {
        }

        /**
         * Stores into title rather than a separate field, so the value parsed as the image URL is
         * read back through getTitle.
         */
        public void setImageUrl(String title) {
            this.title = title;
        }

        public int getQuality() {
            return quality;
        }

        public void setSiblings(ConcurrentHashMap<String, AdItem> siblings) {
            this.siblings = siblings;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setNextItems(ConcurrentHashMap<String, AdItem> nextItems) {
            this.nextItems = nextItems;
        }

        /**
         * setChildren must have been called first, or this throws NullPointerException; a null key
         * or child also throws, as ConcurrentHashMap rejects nulls. Because the map is shared, the
         * child becomes visible to every item of the same array.
         */
        public void addChild(String key, AdItem child) {
            children.put(key, child);
        }

        public int getCost() {
            return cost;
        }

        public int getWeight() {
            return weight;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public String getLabel() {
            return label;
        }

        public void setParams(HashMap<String, String> params) {
            this.params = params;
        }

        public int getWidth() {
            return width;
        }

        public String getTitle() {
            return title;
        }

        public ConcurrentHashMap<String, AdItem> getExtras() {
            return extras;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        public String getDeeplink() {
            return deeplink;
        }

        /**
         * Unlike addChild, this does nothing when the map was never set.
         */
        public void removeChild(String key) {
            if (children != null) {
                children.remove(key);
            }
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setDeeplink(String deeplink) {
            this.deeplink = deeplink;
        }

        public void setDescription(String description) {
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public ConcurrentHashMap<String, AdItem> getNextItems() {
            return nextItems;
        }

        public void setChildren(ConcurrentHashMap<String, AdItem> children) {
            this.children = children;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public int getStatus() {
            return status;
        }

        /**
         * setExtras must have been called first, or this throws NullPointerException; null keys or
         * values are rejected too. The entry shows up on every item sharing the map.
         */
        public void addExtra(String key, AdItem extra) {
            extras.put(key, extra);
        }

        public void setDelay(int delay) {
            this.delay = delay;
        }

        public String getPackageName() {
            return packageName;
        }

        public ConcurrentHashMap<String, AdItem> getSiblings() {
            return siblings;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        /**
         * Unlike addExtra, this does nothing when the map was never set.
         */
        public void removeExtra(String key) {
            if (extras != null) {
                extras.remove(key);
            }
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setQuality(int quality) {
            this.quality = quality;
        }

        public HashMap<String, String> getParams() {
            return params;
        }

        public int getType() {
            return type;
        }

        public void setExtras(ConcurrentHashMap<String, AdItem> extras) {
            this.extras = extras;
        }

        public int getDelay() {
            return delay;
        }

        public int getRank() {
            return rank;
        }

        public void setCost(int cost) {
            this.cost = cost;
        }

        public ConcurrentHashMap<String, AdItem> getChildren() {
            return children;
        }

        public String getMediaType() {
            return mediaType;
        }
    }
}
