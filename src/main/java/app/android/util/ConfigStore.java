/*
 * Loads a key/value configuration once and answers lookups on it. The constructor builds a path
 * from a hex digest of the secondary channel, reads that file and Base64-decodes it. It then
 * parses the text line by line into top-level values and per-key sections, and getInstance caches
 * the first instance built. Lookups fall back to the requested key itself, or to an empty string
 * for sections, when nothing matches.
 */
package app.android.util;

import android.content.Context;
import android.text.TextUtils;

import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;

public class ConfigStore {
    public static final String logTag = StringDecoder.decode(new byte[]{}, 66);
    public static ConfigStore instance = null;
    public boolean loaded;
    public HashMap<String, String> values;
    /**
     * Section maps, each keyed by the top-level key that precedes its lines in the file.
     */
    public HashMap<String, HashMap> sections;
    public ConfigStore(Context context) {
        this.values = new HashMap<String, String>();
        this.sections = new HashMap<String, HashMap>();
        this.loaded = false;
        LogHelper.logDebug(logTag, StringDecoder2.decode(new byte[]{}, 255) + toHashedPath(ChannelReader.getSecondaryChannel(context)));
        String content = readConfigFile(toHashedPath(ChannelReader.getSecondaryChannel(context)), context);
        String decoded = new String(Base64Codec.decode(content));
        // Empty decoded text leaves loaded false and both maps empty, which callers can detect
        // through isLoaded.
        if (!TextUtils.isEmpty(decoded)) {
            this.loaded = true;
            BufferedReader reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(decoded.getBytes(Charset.forName(StringDecoder2.decode(new byte[]{}, 46)))), Charset.forName(StringDecoder2.decode(new byte[]{}, 41))));
            String curBlock = "";
            String[] split;
            // A read failure ends parsing silently, so entries parsed so far stay and loaded
            // remains true.
            try {
                while (reader.ready()) {
                    String line = reader.readLine();
                    // Only lines that split into exactly two parts are used; all other lines are
                    // skipped.
                    if (!TextUtils.isEmpty(line) &&
                            (split = line.split(StringDecoder2.decode(new byte[]{}, 106))) != null && split.length == 2) {
                        // Keys with the section prefix belong to the most recent top-level key
                        if (split[0].startsWith(StringDecoder2.decode(new byte[]{}, 218)) && curBlock != "") {
                            HashMap sectionMap;
                            if (!sections.containsKey(curBlock)) {
                                sectionMap = new HashMap();
                                sections.put(curBlock,sectionMap);
                            } else {
                                sectionMap = sections.get(curBlock);
                            }
                            sectionMap.put(split[0],split[1]);
                        } else {
                            // A key without the section prefix starts a new block that later
                            // prefixed lines attach to. Its value is stored after removing matches
                            // of the decoded pattern.
                            curBlock = split[0].replaceAll(StringDecoder.decode(new byte[]{}, 74),"");
                            values.put(curBlock,split[1].replaceAll(StringDecoder.decode(new byte[]{}, 253),""));
                        }
                    }
                }

                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, 255) + values.size());
            } catch (IOException ioe) {

            }
        } else {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, 229));
        }
    }
    /**
     * Created lazily on the first call; later calls return that same instance and ignore their
     * context.
     */
    public static ConfigStore getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigStore(context);
        }
        return instance;
    }
    /**
     * A null context yields an empty string instead of a read.
     */
    public static String readConfigFile(String path, Context context) {
        if (context == null) {
            return "";
        }
        return AssetConfig.readContent(context, path);
    }
    /**
     * With paramBoolean true, this is an exact lookup. Otherwise, when both a stored key and
     * paramString hold their decoded markers, both are split, and the first key whose first two
     * pieces equal paramString's wins. HashMap order is unspecified, so with several matches the
     * winner is not fixed. Unmatched input is returned unchanged.
     */
    public String resolveKey(String paramString, boolean paramBoolean) {
        LogHelper.logDebug(StringDecoder2.decode(new byte[]{}, 157), StringDecoder.decode(new byte[]{}, 221) + paramString + StringDecoder.decode(new byte[]{}, 163) + paramBoolean);
        if (!paramBoolean) {
            Iterator<String> iterator = this.values.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (key.contains(StringDecoder.decode(new byte[]{}, 48)) && paramString.contains(StringDecoder.decode(new byte[]{}, 131))) {
                    LogHelper.logDebug(StringDecoder.decode(new byte[]{}, 77), StringDecoder2.decode(new byte[]{}, 43) + key);
                    String[] tempP = paramString.split(StringDecoder2.decode(new byte[]{}, 242));
                    String[] tempK = key.split(StringDecoder.decode(new byte[]{}, 255));
                    // Requiring at least two pieces on both sides guards the index reads.
                    if (tempP.length >= 2 && tempK.length >= 2 && tempP[0].equals(tempK[0]) && tempP[1].equals(tempK[1])) {
                        return this.values.get(key);
                    }
                }
            }
            return paramString;
        }
        if (!this.values.containsKey(paramString)) {
            return paramString;
        }
        return this.values.get(paramString);
    }

    /**
     * Splits the digest into two single-character directory levels and the rest, so digest
     * "3fa9c1" gives "3/f/a9c1" when the separator is a slash.
     */
    public final String toHashedPath(String abPath) {
        String digest = HexDigest.digestHexOrEmpty(abPath);
        if (digest.length() < 3) { // no digest: there is no hashed path to read
            return "";
        }
        return digest.substring(0, 1) + File.separator + digest.substring(1, 2) + File.separator + digest.substring(2);
    }

    /**
     * Returns the value of the first section key containing keyName as a substring. Empty
     * arguments, an unknown section or no match all give an empty string.
     */
    public String getSectionValue(String sectionName, String keyName) {
        if (TextUtils.isEmpty(sectionName) || TextUtils.isEmpty(keyName)) return "";
        if (!sections.containsKey(sectionName)) {
            return "";
        }

        String value = "";
        HashMap<String, String> sect = sections.get(sectionName);
        Iterator<String> iterator = sect.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();

            if (key.contains(keyName)) {
                value = sect.get(key);
                break;
            }
        }
        return value;
    }

    /**
     * A missing key returns the key itself, so absence looks like an identity mapping.
     */
    public String getValue(String key) {
        if (values.containsKey(key))
            return values.get(key);
        return key;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
