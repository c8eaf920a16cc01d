/*
 * Builds a promo configuration from JSON text. The text is read first from a bundled asset and, as
 * a fallback, from the text of an element in an XML file in the app's private files directory.
 * applyJson fills three lists (groups, sections, rules), sets the enabled flag, and writes the
 * static extras string that loadVersion and loadUserBucket later parse into static fields. Because
 * extras, version and userBucket are static, every parsed instance writes the same values. The
 * load methods return their stored values (0 at start) until a parsed config has set extras.
 */
package app.promo.config;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import app.android.util.JsonHelper;
import app.android.util.LogHelper;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class RemoteConfig {

    /**
     * Both are shared by all instances and start at 0. A reload whose JSON lacks the key sets the
     * field back to 0, because optInt falls back to 0; malformed extras leaves the previous value.
     */
    public static int version = 0, userBucket = 0;

    /**
     * Only applyJson writes this. While it is empty, loadVersion and loadUserBucket skip parsing
     * and return their last stored value.
     */
    public static String extras = "";

    public RemoteConfig() {
        // the decoded value is not used
        StringDecoder.decode(new byte[]{}, 198);
    }

    /**
     * Reparses extras on every call instead of caching, so it reflects the most recent applyJson
     * that set extras.
     */
    public static int loadVersion() {
        if (!TextUtils.isEmpty(extras)) {
            try {
                JSONObject obj = new JSONObject(extras);
                version = obj.optInt(StringDecoder2.decode(new byte[]{}, 27));
                LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 42),
                        StringDecoder.decode(new byte[]{}, 94) + version);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return version;
    }

    /**
     * Works the same way as loadVersion, but reads a different key into userBucket.
     */
    public static int loadUserBucket() {
        if (!TextUtils.isEmpty(extras)) {
            try {
                JSONObject obj = new JSONObject(extras);
                userBucket = obj.optInt(StringDecoder2.decode(new byte[]{}, 105));
                LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 238),
                        StringDecoder.decode(new byte[]{}, 62) + userBucket);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return userBucket;
    }

    /**
     * The asset config wins only when it parsed and is enabled. Otherwise the XML config is
     * returned if it parsed, whatever its own enabled flag. Failing both, the asset result is
     * returned, which may be a disabled config or null. Example: asset parses with the flag at 0
     * and the XML file is absent, so the disabled asset config is returned. Parsing the XML text
     * still runs applyJson, so it can rewrite the static extras even when the asset config is the
     * one returned.
     */
    public static RemoteConfig loadConfig(@NonNull Context ctx) {

        RemoteConfig config = null;
        // first try to parse the json file from the assets if it exists

        final String jsonSrc = readAssetText(ctx);

        config = parseConfig(jsonSrc);
        if (config != null && config.enabled) {
            return config;
        }

        // if the json config is missing or not enabled, try to load from xml file
        final String xmlSrc = readXmlValue(ctx);
        final RemoteConfig xmlConfig = parseConfig(xmlSrc);
        if (xmlConfig != null) {
            return xmlConfig;
        }

        return config;
    }

    /**
     * Returns the text of the first matching element found anywhere under the root. Returns null
     * when the file is missing, the XML fails to parse, or no such element exists, since every
     * exception is swallowed.
     */
    public static String readXmlValue(@NonNull Context ctx) {
        final File moduleFile = new File(ctx.getFilesDir().getAbsolutePath() + File.separator
                + StringDecoder.decode(new byte[]{}, 17));

        String ret = null;
        final DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
        try {
            // Makes the parser reject any document that has a DOCTYPE declaration. Parsers that do
            // not know this feature throw here, and parsing then goes on with default settings.
            docFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (Exception ignored) {
        }
        // Try-with-resources closes the stream even when parsing throws.
        try (FileInputStream in = new FileInputStream(moduleFile)) {
            final DocumentBuilder docBuilder = docFactory.newDocumentBuilder();

            final Document dom = docBuilder.parse(in);

            final NodeList nl = dom.getDocumentElement().getElementsByTagName(StringDecoder.decode(new byte[]{}, 26));
            // item(0) is null when no element matched, which leaves ret null.
            final Element elm = (Element) nl.item(0);
            if (elm != null) {
                ret = elm.getTextContent();
            }

        } catch (Exception ignored) {
        }
        return ret;
    }

    /**
     * Confirms that the asset exists before opening it, so a missing file gives null without an
     * IOException. The bytes are decoded as UTF-8.
     */
    public static String readAssetText(@NonNull Context ctx) {
        String ret = null;
        final String sourceName = StringDecoder2.decode(new byte[]{}, 22);
        try {
            // An empty path lists only the top level of the assets folder, so a file in a
            // subfolder is not found.
            String[] fileList = ctx.getAssets().list("");
            boolean jsonFileExists = false;
            if (fileList != null) {
                for (String fn : fileList) {
                    if (fn.equals(sourceName)) {
                        jsonFileExists = true;
                        break;
                    }
                }
            }

            if (jsonFileExists) {
                InputStream is = ctx.getAssets().open(sourceName);
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                ret = new String(buffer, StandardCharsets.UTF_8);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return ret;
    }

    /**
     * Null or empty text gives null. A config is returned only when applyJson reports that groups,
     * sections and rules were all present and non-empty. sourceUrl is then set to the JSON text
     * itself.
     */
    public static RemoteConfig parseConfig(String source) {
        if (TextUtils.isEmpty(source)) return null;
        final RemoteConfig config = new RemoteConfig();
        if (config.applyJson(source)) {
            config.sourceUrl = source;
            return config;
        }
        return null;
    }
    /**
     * Stays false unless the JSON has the flag key with the value exactly 1.
     */
    public boolean enabled = false;

    /**
     * Returns true only when each of the three arrays is present and non-empty. Example: 2 groups,
     * 0 sections and 1 rule give false. A JSONException at any step skips all later steps, but
     * flags and fields already set keep their values.
     */
    public final boolean applyJson(String json) {
        boolean reswgrp = false, ressect = false, resrule = false;
        try {
            JSONObject jsobj = new JSONObject(json);

            if (jsobj.has(StringDecoder.decode(new byte[]{}, 149))) {
                JSONArray jsgroups = jsobj.getJSONArray(StringDecoder2.decode(new byte[]{}, 96));
                reswgrp = parseGroups(jsgroups);

            }

            if (jsobj.has(StringDecoder.decode(new byte[]{}, 66))) {
                JSONArray jssections = jsobj.getJSONArray(StringDecoder2.decode(new byte[]{}, 161));
                ressect = parseSections(jssections);

            }

            if (jsobj.has(StringDecoder.decode(new byte[]{}, 250))) {
                JSONArray jsrules = jsobj.getJSONArray(StringDecoder2.decode(new byte[]{}, 188));
                resrule = parseRules(jsrules);

            }

            // getInt throws on a non-numeric value, which ends the parse before extras is read.
            if (jsobj.has(StringDecoder.decode(new byte[]{}, 189)))
                enabled = jsobj.getInt(StringDecoder.decode(new byte[]{}, 47)) == 1;

            if (jsobj.has(StringDecoder2.decode(new byte[]{}, 78)))
                jsobj.getString(StringDecoder2.decode(new byte[]{}, 116));

            if (jsobj.has(StringDecoder.decode(new byte[]{}, 116)))
                jsobj.getString(StringDecoder.decode(new byte[]{}, 83));


            if (jsobj.has(StringDecoder2.decode(new byte[]{}, 51)))
                jsobj.getString(StringDecoder.decode(new byte[]{}, 223));


            // The value is itself JSON text that holds one more object. An empty value leaves
            // extras unchanged. A missing inner key sets extras to "", because optString falls
            // back to "".
            if (jsobj.has(StringDecoder.decode(new byte[]{}, 126))) {
                String tvalue = jsobj.getString(StringDecoder2.decode(new byte[]{}, 244));

                if (!TextUtils.isEmpty(tvalue)) {

                    JSONObject obj = new JSONObject(tvalue);
                    String value = obj.optString(StringDecoder.decode(new byte[]{}, 16));
                    extras = value;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return reswgrp && ressect && resrule;
    }

    /**
     * Returns the static value, so every instance gives the same result.
     */
    public String getExtras() {
        return extras;
    }

    /**
     * Each parse method clears its list first, so applying JSON again replaces the old entries
     * instead of adding to them.
     */
    public final GroupList groups = new GroupList();
    public final SectionList sections = new SectionList();
    public final RuleList rules = new RuleList();

    public GroupList getGroups() {
        return groups;
    }


    /**
     * Entries that are not objects, or that parseGroup rejects, are skipped. The result counts
     * input entries, not kept ones: two non-object entries give true with an empty list.
     */
    public final boolean parseGroups(JSONArray groups) {
        this.groups.clear();
        for (int i = 0; i < groups.length(); i++) {
            try {
                Group group = new Group();
                if (group.parseGroup(groups.getJSONObject(i)))
                    this.groups.add(group);
            } catch (JSONException ignored) {
                ignored.printStackTrace();
            }
        }
        return groups.length() > 0;
    }


    /**
     * Keeps sections the same way that parseGroups keeps groups, and the result likewise depends
     * only on the input array length.
     */
    public final boolean parseSections(JSONArray sections) {
        this.sections.clear();
        for (int i = 0; i < sections.length(); i++) {
            try {
                Section section = new Section();
                if (section.parseSection(sections.getJSONObject(i)))
                    this.sections.add(section);
            } catch (JSONException ignored) {
                ignored.printStackTrace();
            }
        }
        return sections.length() > 0;
    }

    /**
     * parseRule always returns true, so every object entry is kept. Only non-object entries are
     * dropped.
     */
    public final boolean parseRules(JSONArray rules) {
        this.rules.clear();
        for (int i = 0; i < rules.length(); i++) {
            try {
                Rule r = new Rule();
                if (r.parseRule(rules.getJSONObject(i)))
                    this.rules.add(r);
            } catch (JSONException ignored) {
                ignored.printStackTrace();
            }
        }
        return rules.length() > 0;
    }

    /**
     * Holds the raw JSON text passed to parseConfig, not a location.
     */
    public String sourceUrl;

    public String getSourceUrl() {
        return sourceUrl;
    }

    /**
     * Compares the group title case-insensitively by lowercasing both sides, and searches only the
     * first group that matches. Example: groups titled "Main" and "main" with group "MAIN" search
     * "Main" alone. Returns null when either argument is empty or no title matches.
     */
    public Item findGroupItem(String group, String item) {
        if (groups.size() > 0 && !TextUtils.isEmpty(group) && !TextUtils.isEmpty(item)) {
            for (int i = 0; i < groups.size(); i++) {
                int gi = i;
                if (groups.get(gi) != null
                        && Group.titleOf(groups.get(gi)).toLowerCase().equals(group.toLowerCase())) {
                    return groups.get(gi).findItem(item);
                }
            }
        }
        return null;
    }

    /**
     * keywords come from a required array and levels from an optional array of integers.
     */
    public static class Rule {
        public final ArrayList<Integer> levels = new ArrayList<>();
        public final ArrayList<String> keywords = new ArrayList<>();

        /**
         * Always returns true. If a JSONException occurs, the values added before it stay, so a
         * rule can end up with keywords but no levels.
         */
        public boolean parseRule(JSONObject rule) {
            JsonHelper.getString(rule, StringDecoder2.decode(new byte[]{}, 151), "");
            try {
                JSONArray jsloc = rule.getJSONArray(StringDecoder.decode(
                        new byte[]{69, 72, 107, 100, 98, 103, 61, 61, 10}, 99));
                for (int i = 0; i < jsloc.length(); i++) {
                    this.keywords.add(jsloc.getString(i));
                }

                if (rule.has(StringDecoder.decode(new byte[]{}, 129))) {
                    JSONArray levels = rule.getJSONArray(StringDecoder.decode(new byte[]{}, 8));
                    for (int i = 0; i < levels.length(); i++) {
                        this.levels.add(levels.getInt(i));
                    }
                }
            } catch (JSONException ignored) {
                ignored.printStackTrace();
            }
            return true;
        }
    }

    /**
     * Each field comes from JSON with "" or -1 as the default. itemName holds the title of the
     * group that owns the item.
     */
    public static class Item {
        public int priority;
        public String key, value, iconUrl, description;
        public String itemName;

        /**
         * Returns the name it was given, so the call can be used inside an expression.
         */
        public static String setItemName(Item item, String itemName) {
            item.itemName = itemName;
            return itemName;
        }

        public static String keyOf(Item g) {
            return g.key;
        }

        public int getPriority() {
            return priority;
        }

        public String getItemName() {
            return itemName;
        }

        public String getKey() {
            return key;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getValue() {
            return value;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Always succeeds. A missing key just leaves that field at its default.
         */
        public boolean parseItem(JSONObject item) {
            key = JsonHelper.getString(item, StringDecoder2.decode(new byte[]{}, 34), "");
            description = JsonHelper.getString(item, StringDecoder.decode(new byte[]{}, 123), "");
            JsonHelper.getString(item, StringDecoder2.decode(new byte[]{}, 242), "");
            value = JsonHelper.getString(item, StringDecoder.decode(new byte[]{}, 55), "");
            JsonHelper.getInt(item, StringDecoder2.decode(new byte[]{}, 217), -1);
            priority = JsonHelper.getInt(item, StringDecoder2.decode(new byte[]{}, 123), -1);
            iconUrl = JsonHelper.getString(item, StringDecoder.decode(new byte[]{}, 184), "");

            return true;
        }

    }

    public static class Group {
        public String title;

        public final ArrayList<Item> items = new ArrayList<>();

        public static String titleOf(Group g) {
            return g.title;
        }

        /**
         * Each item gets the group's current title before it is parsed, so title must already be
         * set, as parseGroup does. Items are added to the existing list, which is never cleared.
         */
        public void parseItems(JSONArray items) {
            for (int i = 0; i < items.length(); i++) {
                try {
                    final Item item = new Item();
                    Item.setItemName(item, title);
                    if (item.parseItem(items.getJSONObject(i))) {
                        this.items.add(item);
                    }
                } catch (JSONException ignored) {
                    ignored.printStackTrace();
                }
            }
        }

        public ArrayList<Item> getItems() {
            return items;
        }

        /**
         * Returns true as soon as the items key is present, even when reading the array fails and
         * only some items, or none, were added.
         */
        public boolean parseGroup(JSONObject group) {
            title = JsonHelper.getString(group, StringDecoder.decode(new byte[]{}, 208), "");
            JsonHelper.getString(group, StringDecoder2.decode(new byte[]{}, 23), "");
            JsonHelper.getString(group, StringDecoder.decode(new byte[]{}, 5), "");
            if (group.has(StringDecoder2.decode(new byte[]{}, 208))) {
                try {
                    parseItems(group.getJSONArray(StringDecoder.decode(new byte[]{}, 103)));
                } catch (JSONException ignored) {
                    ignored.printStackTrace();
                }
                return true;
            }
            return false;
        }

        /**
         * Returns the first item whose key matches ignoring case, or null.
         */
        public Item findItem(String key) {
            if (items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    int gi = i;
                    final Item item = items.get(gi);
                    if (Item.keyOf(item).equalsIgnoreCase(key))
                        return item;
                }
            }
            return null;
        }
    }


    /**
     * params collects the standard fields as strings together with any extra entries. extraParams
     * stays null unless the section has an extras object.
     */
    public static class Section {
        public String type, label, name;
        public int weight;
        public final HashMap<String, String> params = new HashMap<>();
        public HashMap<String, String> extraParams = null;

        public String[] tags = null;

        public boolean parseSection(JSONObject section) {
            name = JsonHelper.getString(section, StringDecoder.decode(new byte[]{}, 215), "");
            label = JsonHelper.getString(section, StringDecoder2.decode(new byte[]{}, 140), "");
            type = JsonHelper.getString(section, StringDecoder2.decode(new byte[]{}, 198), "");
            // The weight defaults to 100 when the key is missing.
            weight = JsonHelper.getInt(section, StringDecoder2.decode(new byte[]{}, 251), 100);
            String cv = JsonHelper.getString(section, StringDecoder.decode(new byte[]{}, 3), "");
            if (!TextUtils.isEmpty(cv))
                tags = cv.split(StringDecoder.decode(new byte[]{}, 162));

            params.put(StringDecoder2.decode(new byte[]{}, 205), name);
            params.put(StringDecoder.decode(new byte[]{}, 94), label);
            params.put(StringDecoder.decode(new byte[]{}, 171), type);
            params.put(StringDecoder2.decode(new byte[]{}, 106), "" + weight);
            if (tags != null) {
                String value = "";
                for (String tag : tags) {
                    value = value.concat(tag).concat(StringDecoder.decode(new byte[]{}, 148));
                }
                // Drops the final character, which is the trailing joiner when the joiner is one
                // character long. Example: tags a and b with a one-character joiner give a?b? and
                // then a?b.
                value = value.substring(0, value.length() - 1);
                params.put(StringDecoder.decode(new byte[]{}, 170), value);
            }
            if (section.has(StringDecoder2.decode(new byte[]{}, 102))) {
                try {
                    // Created before the lookup, so a failed read still leaves an empty map rather
                    // than null.
                    extraParams = new HashMap<>();
                    JSONObject extras = section.getJSONObject(StringDecoder2.decode(new byte[]{}, 237));
                    JSONArray extraNames = extras.names();
                    if (extraNames != null) {
                        for (int i = 0; i < extraNames.length(); i++) {
                            extraParams.put(extraNames.getString(i), extras.getString(extraNames.getString(i)));
                            // Extra entries are also written into params, replacing any standard
                            // field of the same name.
                            params.put(extraNames.getString(i), extras.getString(extraNames.getString(i)));
                        }
                    }
                } catch (JSONException ignored) {
                    ignored.printStackTrace();
                }
            }

            return true;
        }
    }

    /**
     * This list type is non-static, so each instance is tied to an outer RemoteConfig, while
     * GroupList and RuleList are static.
     */
    public class SectionList extends ArrayList<Section> {
    }

    public static class GroupList extends ArrayList<Group> {
    }

    public static class RuleList extends ArrayList<Rule> {
    }



}
