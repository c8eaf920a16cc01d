/*
 * Parses one JSON object into a catalog made of four integer sizes, two optional Bounds blocks, an
 * optional CellGroup, and a list of Items indexed by name. Every JSON key is produced at read time
 * by StringDecoder or StringDecoder2. The Catalog constructor does all the parsing and builds the
 * nested Bounds, CellGroup, Cell and Item objects from sub-objects and arrays. The getters only
 * return what the constructor stored. Parse errors are caught and printed, so a Catalog can end up
 * partly filled instead of failing.
 */
package app.catalog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.android.util.LogHelper;

import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

import org.json.JSONArray;
import org.json.JSONObject;

public class Catalog {
    public String tag;

    public int total;
    public int width;
    public int height;
    public int depth;

    public Bounds bounds;
    public Bounds margins;
    public CellGroup groups;

    /**
     * Holds items in the order of the JSON array, while itemMap is keyed by item name. If two
     * items share a name, both stay in the list but the map keeps only the later one.
     */
    public List<Item> items;
    public HashMap<String, Item> itemMap;

    public Catalog(JSONObject data) {
        tag = Catalog.class.getSimpleName();

        // A null input returns at once, so items, itemMap, bounds, margins and groups all stay
        // null and the integer fields stay 0.
        if (data == null) {
            LogHelper.logTagged(tag, StringDecoder.decode(new byte[]{}, 51));
            return;
        }

        // An exception at any step ends parsing. Fields assigned before it keep their values and
        // later fields keep their defaults.
        try {
            total = data.optInt(StringDecoder.decode(new byte[]{66, 46, 71, 36, 79, 16, 125, 28, 100}, 33));
            width = data.optInt(StringDecoder2.decode(new byte[]{}, 231));
            height = data.optInt(StringDecoder.decode(new byte[]{}, 250));
            depth = data.optInt(StringDecoder2.decode(new byte[]{}, 21));

            // Each nested block is built only after its presence check passes, so bounds, margins
            // or groups stay null when the block is absent.
            if (data.optJSONObject(StringDecoder.decode(new byte[]{}, 242)) != null) {
                bounds = new Bounds(data.optJSONObject(StringDecoder.decode(new byte[]{}, 48)));
            }

            if (data.optJSONObject(StringDecoder2.decode(new byte[]{}, 130)) != null) {
                margins = new Bounds(data.optJSONObject(StringDecoder.decode(new byte[]{}, 29)));
            }

            if (data.optJSONArray(StringDecoder.decode(new byte[]{}, 15)) != null) {
                groups = new CellGroup(data.optJSONArray(StringDecoder2.decode(new byte[]{}, 140)));
            }

            JSONArray array = data.optJSONArray(StringDecoder.decode(new byte[]{}, 170));
            // Both collections are created before the loop, so a missing or empty array gives
            // empty collections rather than null ones.
            items = new ArrayList<Item>();
            itemMap = new HashMap<String, Item>();

            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jObj = array.getJSONObject(i);

                    Item item = new Item(jObj);
                    itemMap.put(Item.getName(item), item);
                    items.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getTotal() {
        return total;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getDepth() {
        return depth;
    }

    public Bounds getBounds() {
        return bounds;
    }

    public Bounds getMargins() {
        return margins;
    }

    public CellGroup getGroups() {
        return groups;
    }

    /**
     * This is a non-static inner class, so a CellGroup can only be created through a Catalog
     * instance.
     */
    public class CellGroup {
        public List<Cell> cells;
        public HashMap<String, Cell> cellMap;

        public CellGroup(JSONArray data) {
            cells = new ArrayList<Cell>();
            cellMap = new HashMap<String, Cell>();

            try {
                // If element i fails, cells 0 to i-1 are kept in both cells and cellMap, and the
                // rest are skipped.
                for (int i = 0; i < data.length(); i++) {
                    JSONObject obj = data.getJSONObject(i);

                    Cell cell = new Cell(obj);
                    cells.add(cell);
                    // A duplicate label replaces the earlier entry in cellMap, but both cells stay
                    // in cells.
                    cellMap.put(cell.label, cell);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class Bounds {
        public int min;
        public int max;
        public int start;
        public int end;
        public int step;

        public int floor;
        public int ceiling;

        public Bounds(JSONObject data) {
            // Absent keys fall back to different defaults: min, floor and ceiling become 0, while
            // max, start, end and step become -1.
            min = data.optInt(StringDecoder.decode(new byte[]{}, 86));
            max = data.optInt(StringDecoder2.decode(new byte[]{}, 13), -1);
            start = data.optInt(StringDecoder2.decode(new byte[]{}, 153), -1);
            end = data.optInt(StringDecoder2.decode(new byte[]{}, 90), -1);
            step = data.optInt(StringDecoder2.decode(new byte[]{}, 78), -1);

            floor = data.optInt(StringDecoder2.decode(new byte[]{}, 186));
            ceiling = data.optInt(StringDecoder.decode(new byte[]{}, 55));
        }
    }

    /**
     * Item is static, so it can be built without an enclosing Catalog. Both Catalog and Cell
     * create it.
     */
    public static class Item {
        public String name;

        public int level;
        public int width;
        public int height;
        public int cost;
        public int minLevel;
        public int rate;
        public int duration;
        public int cooldown;
        public int range;
        public int radius;
        public int power;
        public int slot;

        public Item(JSONObject data) {
            // Missing keys give -1 for width through radius, and 0 for level, power and slot.
            name = data.optString(StringDecoder2.decode(new byte[]{}, 21));
            level = data.optInt(StringDecoder.decode(new byte[]{}, 230));
            width = data.optInt(StringDecoder2.decode(new byte[]{}, 185), -1);
            height = data.optInt(StringDecoder.decode(new byte[]{}, 220), -1);
            cost = data.optInt(StringDecoder2.decode(new byte[]{}, 52), -1);
            minLevel = data.optInt(StringDecoder.decode(new byte[]{}, 62), -1);
            rate = data.optInt(StringDecoder.decode(new byte[]{}, 41), -1);
            duration = data.optInt(StringDecoder2.decode(new byte[]{}, 84), -1);
            cooldown = data.optInt(StringDecoder.decode(new byte[]{}, 123), -1);
            range = data.optInt(StringDecoder2.decode(new byte[]{}, 156), -1);
            radius = data.optInt(StringDecoder.decode(new byte[]{}, 138), -1);
            power = data.optInt(StringDecoder2.decode(new byte[]{}, 126));
            slot = data.optInt(StringDecoder.decode(new byte[]{}, 238));
        }

        /**
         * Catalog uses this value as the itemMap key.
         */
        public static String getName(Item item) {
            return item.name;
        }
    }

    public class Cell {
        public String label;
        public Item item;

        public Cell(JSONObject data) {
            label = data.optString(StringDecoder.decode(new byte[]{}, 237));
            // The Item is parsed from the same JSON object as the label, so the item fields are
            // read from the cell's own entry.
            item = new Item(data);
        }
    }
}
