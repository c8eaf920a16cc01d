/*
 * Thin front over a ConfigStore taken from the SDK's available context when the helper is built.
 * Each lookup returns an empty string when no store is set and otherwise hands the key, section
 * plus key, or key plus flag to the store. shared() returns what InstanceCache gives for this
 * class, cast to StringHelper.
 */
package app.text;

import app.android.util.ConfigStore;
import app.registry.InstanceCache;
import app.startup.core.SdkManager;

public class StringHelper extends InstanceCache {
    public ConfigStore processor = null;

    public StringHelper() {
        processor = ConfigStore.getInstance(SdkManager.getSdk().getAvailableContext());
    }

    public static StringHelper shared() {
        return (StringHelper) getInstance(StringHelper.class);
    }

    public String decodeText(String key) {
        // Guard for a store that was never set; callers get an empty string rather than an
        // exception.
        if (processor == null) return "";
        return processor.getValue(key);
    }

    /**
     * 基于section的key获取字符串
     */
    public String replaceIn(String group, String key) {
        if (processor == null) return "";
        return processor.getSectionValue(group, key);
    }

    public String decodeWithFlag(String key, boolean ignoreFlag) {
        if (processor == null) return "";
        return processor.resolveKey(key, ignoreFlag);
    }
}
