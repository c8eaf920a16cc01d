/*
 * Holds one update's metadata, read from a string map whose keys are decoded at runtime. String
 * fields default to the empty string, and numeric fields are parsed from the map value or from a
 * decoded default. The downloading and ready flags are not read from the map; other code sets them
 * to track download state.
 */
package app.update.dialog;

import java.util.HashMap;

import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class UpdateInfo {

    public int level;

    public String type;

    public String description;

    public String downloadUrl;

    public int size;

    public String versionName;

    public int versionCode;

    public String fileName;

    public boolean downloading;

    public boolean ready;

    public int getVersionCode() {
        return versionCode;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public void setDelay(long id) {
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public String getFileName() {
        return this.fileName;
    }

    public boolean isDownloading() {
        return this.downloading;
    }

    /**
     * The default is used only when the key is absent, so a key mapped to null yields null.
     */
    public final String orDefault(HashMap<String, String> map, String key, String defaultValue) {
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    /**
     * A null map leaves every field at its Java default: null strings, zero numbers and false
     * flags.
     */
    public UpdateInfo(HashMap<String, String> hashMap) {
        if (hashMap != null) {
            this.versionName = orDefault(hashMap, StringDecoder2.decode(new byte[]{}, 221), "");
            this.fileName = orDefault(hashMap, StringDecoder.decode(new byte[]{}, 241), "");
            this.description = orDefault(hashMap, StringDecoder.decode(new byte[]{}, 41), "");
            this.type = orDefault(hashMap, StringDecoder.decode(new byte[]{}, 57), "");
            this.downloadUrl = orDefault(hashMap, StringDecoder.decode(new byte[]{}, 110), "");
            // Integer.parseInt throws NumberFormatException when a map value is not numeric, so
            // construction fails instead of falling back to the default.
            this.versionCode = Integer.parseInt(orDefault(hashMap, StringDecoder2.decode(new byte[]{}, 37), StringDecoder2.decode(new byte[]{}, 235)));
            this.size = Integer.parseInt(orDefault(hashMap, StringDecoder2.decode(new byte[]{}, 121), StringDecoder2.decode(new byte[]{}, 38)));
            this.level = Integer.parseInt(orDefault(hashMap, StringDecoder2.decode(new byte[]{}, 93), StringDecoder.decode(new byte[]{}, 173)));
        }
    }

    /** A forced update (type 1) must be installed to go on playing. */
    public boolean isForce() {
        // The constant is checked first, so a null type returns false.
        return "1".equals(type);
    }

    public String getType() {
        return this.type;
    }

    public int getLevel() {
        return this.level;
    }

    public int getSize() {
        return this.size;
    }

    public String getDescription() {
        return this.description;
    }

    public boolean isReady() {
        return this.ready;
    }

    public String getVersionName() {
        return this.versionName;
    }
}
