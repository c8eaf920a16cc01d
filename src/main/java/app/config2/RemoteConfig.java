/*
 * Parses one JSON object into a set of settings: two integer fields, two optional Threshold
 * ranges, an optional StrategyGroup, and a list of Option entries that is also indexed by key. The
 * constructor does all the parsing. Each nested class reads its own JSON object through
 * opt-accessors, so an absent key becomes 0, an empty string or the given default instead of an
 * error. A field stays null when its JSON section is absent or when parsing stops on an exception,
 * so callers of the getters must check for null.
 */
package app.config2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.android.util.LogHelper;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

import org.json.JSONArray;
import org.json.JSONObject;

public class RemoteConfig {
    public int mode;
    public int state;
    public Threshold primaryRange;
    public Threshold secondaryRange;
    public StrategyGroup groups;
    public String tag;

    public StrategyGroup getGroups() {
        return this.groups;
    }

    public Threshold getSecondaryRange() {
        return this.secondaryRange;
    }

    public int getMode() {
        return this.mode;
    }

    public int getState() {
        return this.state;
    }

    public Threshold getPrimaryRange() {
        return this.primaryRange;
    }

    public List<Option> options;
    /**
     * Maps each Option's key to the Option. On a duplicate key the later entry replaces the
     * earlier one here, while both stay in options.
     */
    public HashMap<String, Option> optionsById;

    /**
     * With null input it only logs and returns, so every field except tag keeps its default of
     * null or 0, including options and optionsById.
     */
    public RemoteConfig(JSONObject json) {
        this.tag = RemoteConfig.class.getSimpleName();
        if (json == null) {
            LogHelper.logTagged(this.tag, StringDecoder2.decode(new byte[]{}, 86));
            return;
        }
        try {
            // optInt returns 0 when the key is missing or not numeric, so a stored 0 cannot be
            // told apart from an absent value.
            state = json.optInt(StringDecoder2.decode(new byte[]{54, 52, 80, 115, 109, 56, 83, 112, 121, 76, 65, 61, 10}, 152));
            mode = json.optInt(StringDecoder2.decode(new byte[]{}, 211));
            if (json.optJSONObject(StringDecoder2.decode(new byte[]{}, 216)) != null) {
                primaryRange = new Threshold(json.optJSONObject(StringDecoder2.decode(new byte[]{}, 44)));
            }
            if (json.optJSONObject(StringDecoder2.decode(new byte[]{}, 196)) != null) {
                secondaryRange = new Threshold(json.optJSONObject(StringDecoder2.decode(new byte[]{}, 40)));
            } else {
                LogHelper.logTagged(tag, StringDecoder2.decode(new byte[]{}, 119));
            }
            if (json.optJSONArray(StringDecoder.decode(new byte[]{}, 15)) != null) {
                groups = new StrategyGroup(json.optJSONArray(StringDecoder2.decode(new byte[]{}, 201)));
            }
            JSONArray optionArray = json.optJSONArray(StringDecoder2.decode(new byte[]{}, 247));
            // Both collections are created before the empty check, so a missing or empty array
            // still gives empty collections. They stay null only if an earlier step throws.
            options = new ArrayList();
            optionsById = new HashMap<>();
            if (optionArray == null || optionArray.length() <= 0) {
                return;
            }
            for (int i = 0; i < optionArray.length(); i++) {
                // getJSONObject throws if an element is not an object. The catch below then ends
                // the loop, and the options read so far are kept.
                JSONObject optionJson = optionArray.getJSONObject(i);
                Option option = new Option(optionJson);
                optionsById.put(Option.getKey(option), option);
                options.add(option);
            }
        } catch (Exception e) {
            // The exception is only printed, so the object can be left partly filled.
            e.printStackTrace();
        }
    }

    /**
     * Reads the range bounds and spacing, each 0 when missing. Like the other nested classes it is
     * non-static, so it can only be created through a RemoteConfig instance and keeps a reference
     * to it.
     */
    public class Threshold {
        public int max;
        public int min;
        public int offset;
        public int step;

        public Threshold(JSONObject json) {
            this.min = json.optInt(StringDecoder2.decode(new byte[]{}, 253));
            this.max = json.optInt(StringDecoder2.decode(new byte[]{}, 207));
            json.optInt(StringDecoder.decode(new byte[]{}, 201));
            this.step = json.optInt(StringDecoder2.decode(new byte[]{}, 155));
            this.offset = json.optInt(StringDecoder.decode(new byte[]{}, 176));
            json.optInt(StringDecoder2.decode(new byte[]{}, 28));
        }
    }

    public class Option {
        public int index;
        public String key;
        public int max;
        public int min;
        public int value;

        public Option(JSONObject json) {
            // A missing key gives an empty string, so every option without one collapses onto a
            // single map entry.
            this.key = json.optString(StringDecoder.decode(new byte[]{}, 171));
            // The index defaults to -1, unlike the other fields, so a missing index differs from
            // position 0.
            this.index = json.optInt(StringDecoder2.decode(new byte[]{}, 45), -1);
            this.value = json.optInt(StringDecoder2.decode(new byte[]{}, 122));
            this.min = json.optInt(StringDecoder2.decode(new byte[]{}, 180));
            this.max = json.optInt(StringDecoder.decode(new byte[]{}, 229));
        }

        public static String getKey(Option option) {
            return option.key;
        }
    }

    public class StrategyGroup {
        public HashMap<String, Strategy> strategiesByName = new HashMap<>();
        public List<Strategy> strategies = new ArrayList<>();

        /**
         * Fills the list in array order and the name map alongside it. A duplicate name keeps the
         * last strategy in the map. A non-object element stops the loop and keeps the strategies
         * built so far.
         */
        public StrategyGroup(JSONArray array) {
            int i = 0;
            try {
                while (i < array.length()) {
                    JSONObject json = array.getJSONObject(i);
                    Strategy strategy = new Strategy(json);
                    strategies.add(strategy);
                    strategiesByName.put(strategy.name, strategy);
                    i++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class Strategy {
        public int count;
        public int delay;
        public int interval;
        public int limit;
        public int maxTimes;
        public String name;
        public int percent;
        public int sessionLimit;
        public int timeout;

        /**
         * Every integer setting reads as 0 when its key is missing, and the name reads as an empty
         * string.
         */
        public Strategy(JSONObject json) {
            this.name = json.optString(StringDecoder2.decode(new byte[]{}, 198));
            this.percent = json.optInt(StringDecoder.decode(new byte[]{}, 170));
            this.count = json.optInt(StringDecoder.decode(new byte[]{}, 75));
            this.limit = json.optInt(StringDecoder.decode(new byte[]{}, 4));
            this.delay = json.optInt(StringDecoder2.decode(new byte[]{}, 95));
            this.timeout = json.optInt(StringDecoder.decode(new byte[]{}, 166));
            this.interval = json.optInt(StringDecoder2.decode(new byte[]{}, 192));
            this.maxTimes = json.optInt(StringDecoder2.decode(new byte[]{}, 30));
            this.sessionLimit = json.optInt(StringDecoder2.decode(new byte[]{}, 112));
        }
    }
}
