/*
 * Holds one CD key record in two forms: as typed fields and as a string-keyed map that toString
 * turns into JSON. One constructor takes each value and fills the map. The other takes a map,
 * keeps it, and casts each entry into the fields. Both constructors end with buildMessage, which
 * for state 0 composes a message from the channel and the action and stores the result in the map.
 */
package app.lifecycle;

import static app.strings.decode.StringDecoder.decode;
import static app.strings.decode.StringDecoder2.decode2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.config.ChannelConfig;

/**
 * CD key information data class; every field is also kept in a map for serialization.
 */
public class CdKeyInfo {
    public String code;
    public int type;
    public String name;
    public String label;
    public String title;
    public String action;

    public int state;
    public int amount;
    public int channel;
    public String extra;
    /**
     * Defaults to 1 and is overwritten by both constructors.
     */
    public int unused = 1;

    public String message;

    // All fields, serialized by toString
    public Map<String, Object> fields = new HashMap<>();

    public CdKeyInfo(String code, int type, String name, String label, String title, String action, int state, int amount, int channel, String extra, boolean unused) {
        this.code = code;
        this.type = type;
        this.name = name;
        this.label = label;
        this.title = title;
        this.action = action;
        this.state = state;
        this.amount = amount;
        this.channel = channel;
        this.extra = extra;
        // The flag is inverted: true stores 0 and false stores 1. The map receives this int, not
        // the boolean.
        this.unused = unused ? 0 : 1;
        // Each value is put under its own key. This map, not the fields, is what toString
        // serializes.
        fields.put(decode(new byte[]{}, 243), this.code);
        fields.put(decode(new byte[]{}, 177), this.type);
        fields.put(decode(new byte[]{}, 247), this.name);
        fields.put(decode2(new byte[]{}, 151), this.label);
        fields.put(decode2(new byte[]{}, 161), this.title);
        fields.put(decode2(new byte[]{}, 56), this.action);
        fields.put(decode(new byte[]{}, 183), this.state);
        fields.put(decode(new byte[]{}, 193), this.amount);
        fields.put(decode2(new byte[]{}, 136), this.channel);
        fields.put(decode2(new byte[]{}, 86), this.extra);
        fields.put(decode(new byte[]{}, 57), this.unused);

        // Generate message after all fields are set
        buildMessage();
    }

    public int getState() {
        return state;
    }

    /**
     * Only changes the field. The map keeps the message stored by the last buildMessage call, so
     * toString does not show this value until buildMessage runs again.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public String getLabel() {
        return label;
    }

    public int getAmount() {
        return amount;
    }

    public String getExtra() {
        return extra;
    }

    public String getCode() {
        return code;
    }

    public int getType() {
        return type;
    }

    public String getAction() {
        return action;
    }

    public int getUnused() {
        return unused;
    }

    public String getTitle() {
        return title;
    }

    // Only state 0 gets a message built from channel and action; the result is always stored in the map
    public void buildMessage() {
        // For any other state the message is left as it was, which is null unless setMessage was
        // called first. That value is still put in the map below.
        if (state == 0) {
            // The base text depends only on whether channel equals ChannelConfig.SPECIAL_CHANNEL.
            if (channel == ChannelConfig.SPECIAL_CHANNEL) {
                message = decode(new byte[]{}, 67);
            } else {
                message = decode(new byte[]{}, 28);
            }
            // The action is checked against eleven names in order. The first match wraps the base
            // text in that branch's prefix and suffix, and an action that matches none keeps the
            // bare base text. A null action throws NullPointerException here when state is 0.
            if (action.equals(decode2(new byte[]{}, 237))) {
                message = decode(new byte[]{}, 177) + message + decode(new byte[]{}, 59);
            } else if (action.equals(decode(new byte[]{}, 69))) {
                message = decode(new byte[]{}, 164) + message + decode2(new byte[]{}, 186);
            } else if (action.equals(decode(new byte[]{}, 48))) {
                message = decode2(new byte[]{}, 167) + message + decode(new byte[]{}, 99);
            } else if (action.equals(decode2(new byte[]{}, 197))) {
                message = decode(new byte[]{}, 60) + message + decode2(new byte[]{}, 64);
            } else if (action.equals(decode(new byte[]{}, 186))) {
                message = decode(new byte[]{}, 232) + message + decode(new byte[]{}, 203);
            } else if (action.equals(decode(new byte[]{}, 159))) {
                message = decode(new byte[]{}, 26) + message + decode2(new byte[]{}, 33);
            } else if (action.equals(decode2(new byte[]{}, 203))) {
                message = decode(new byte[]{}, 111) + message + decode2(new byte[]{}, 182);
            } else if (action.equals(decode2(new byte[]{}, 201))) {
                message = decode(new byte[]{}, 76) + message + decode2(new byte[]{}, 155);
            } else if (action.equals(decode(new byte[]{}, 123))) {
                message = decode2(new byte[]{}, 252) + message + decode(new byte[]{}, 150);
            } else if (action.equals(decode2(new byte[]{}, 42))) {
                message = decode2(new byte[]{}, 251) + message + decode(new byte[]{}, 176);
            } else if (action.equals(decode2(new byte[]{}, 246))) {
                message = decode2(new byte[]{}, 149) + message + decode(new byte[]{}, 237);
            }
        }
        // The message entry is written on every call, so each call replaces the previous value in
        // the map.
        fields.put(decode(new byte[]{}, 220), message);
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // The JSON is built from the map, so changes made later to the public fields do not appear
        // unless a constructor or buildMessage wrote them into the map.
        JSONObject jsonObject = new JSONObject(fields);
        return jsonObject.toString();
    }
    // Constructor that unpacks all fields from the map
    public CdKeyInfo(Map<String, Object> fields) {
        // Keeps the caller's map itself, not a copy, so the entry that buildMessage puts lands in
        // the caller's map too.
        this.fields = fields;
        this.code = (String) this.fields.get(decode(new byte[]{}, 253));
        // These are unboxing casts. A missing int entry is null and throws NullPointerException,
        // and a value that is not an Integer throws ClassCastException.
        this.type = (Integer) this.fields.get(decode(new byte[]{}, 109));
        this.name = (String) this.fields.get(decode(new byte[]{}, 35));
        this.label = (String) this.fields.get(decode2(new byte[]{}, 99));
        this.title = (String) this.fields.get(decode2(new byte[]{}, 245));
        this.action = (String) this.fields.get(decode2(new byte[]{}, 104));
        this.state = (Integer) this.fields.get(decode(new byte[]{}, 231));
        this.amount = (Integer) this.fields.get(decode(new byte[]{}, 40));
        this.channel = (Integer) this.fields.get(decode2(new byte[]{}, 225));
        this.extra = (String) this.fields.get(decode(new byte[]{}, 149));
        this.unused = (Integer) this.fields.get(decode2(new byte[]{}, 210));
        // Recomputes the message from the unpacked values, replacing any message entry the map
        // already held.
        buildMessage();

    }

}
