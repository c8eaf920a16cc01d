/*
 * Collects int-keyed values into a SparseArray through chained put calls, then wraps that array as
 * a ValueSet for typed reads. build hands over the same array without copying, so puts made after
 * build still show in the built set. Every typed getter except arrayValue first unwraps a
 * ValueSet.ValueGetter. It then returns the value only if it has the matching boxed type and
 * otherwise falls back to a default. No numeric conversion happens: after putInt(5, 7),
 * longValue(5) returns 0L because an Integer is not a Long.
 */
package app.valueset;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashSet;
import java.util.Set;

public class ValueSetBuilder {

    /**
     * Shared with every ValueSetImpl built from this builder; putting to an existing key replaces
     * the old value.
     */
    public final SparseArray<Object> values;

    /**
     * The given array is used as it is; a null array makes every put call throw
     * NullPointerException.
     */
    public ValueSetBuilder(SparseArray<Object> values) {
        this.values = values;
    }

    public static final ValueSetBuilder create() {
        return new ValueSetBuilder(new SparseArray<>());
    }

    /**
     * The value is stored as an Integer, so only intValue reads it back; putLong stores a Long for
     * longValue in the same way.
     */
    public ValueSetBuilder putInt(int key, int value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putObject(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putString(int key, String value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putLong(int key, long value) {
        values.put(key, value);
        return this;
    }

    /**
     * The built set reads the same array, so later puts on this builder change what it returns.
     */
    public ValueSet build() {
        return new ValueSetImpl(values);
    }

    public static final class ValueSetImpl implements ValueSet {

        public final SparseArray<Object> values;

        public ValueSetImpl(SparseArray<Object> values) {
            this.values = values;
        }

        @Override 
        public <T> T[] arrayValue(int key, Class<T> type) {
            // A ValueGetter is not unwrapped here, unlike in the other getters.
            Object value = values.get(key);
            if (value == null) {
                return null;
            }
            Class<?> clazz = value.getClass();
            // The component type must be assignable to the requested type: a stored String[] is
            // returned for Object.class, but an int[] gives null for Integer.class, because
            // int.class is not assignable to Integer.
            if (!clazz.isArray() || !type.isAssignableFrom(clazz.getComponentType())) {
                return null;
            }
            return (T[]) value;
        }

        @Override 
        public boolean booleanValue(int key) {
            return booleanValue(key, false);
        }

        @Override 
        public boolean booleanValue(int key, boolean defaultValue) {
            Object value = values.get(key);
            // A ValueGetter entry is resolved on every read, so its get runs each time the key is
            // queried.
            if (value instanceof ValueSet.ValueGetter) {
                value = ((ValueSet.ValueGetter) value).get();
            }
            if (value instanceof Boolean) {
                return (Boolean) value;
            }
            return defaultValue;
        }

        @Override 
        public boolean containsKey(int key) {
            // True even when the key holds null, while the typed getters treat a null value like a
            // missing key.
            return values.indexOfKey(key) >= 0;
        }

        @Override 
        public float floatValue(int key) {
            return floatValue(key, 0.0f);
        }

        @Override 
        public float floatValue(int key, float defaultValue) {
            Object value = values.get(key);
            if (value instanceof ValueSet.ValueGetter) {
                value = ((ValueSet.ValueGetter) value).get();
            }
            if (value instanceof Float) {
                return (Float) value;
            }
            return defaultValue;
        }

        @Override 
        public int intValue(int key) {
            return intValue(key, 0);
        }

        @Override 
        public int intValue(int key, int defaultValue) {
            Object value = values.get(key);
            if (value instanceof ValueSet.ValueGetter) {
                value = ((ValueSet.ValueGetter) value).get();
            }
            if (value instanceof Integer) {
                return (Integer) value;
            }
            return defaultValue;
        }

        @Override 
        public boolean isEmpty() {
            // A null array counts as empty, which matches size returning 0 in that case.
            if (this.values == null || this.values.size() <= 0) {
                return true;
            }
            return false;
        }

        @Override 
        public Set<Integer> keys() {
            int iSize = values.size();
            // Each call builds a new set, so changing it leaves the stored values untouched; the
            // ascending key order of SparseArray is not kept.
            HashSet<Integer> hashSet = new HashSet<>();
            for (int i = 0; i < iSize; i++) {
                hashSet.add(values.keyAt(i));
            }
            return hashSet;
        }

        @Override 
        public long longValue(int key) {
            return longValue(key, 0L);
        }

        @Override 
        public long longValue(int key, long defaultValue) {
            Object value = values.get(key);
            if (value instanceof ValueSet.ValueGetter) {
                value = ((ValueSet.ValueGetter) value).get();
            }
            if (value instanceof Long) {
                return (Long) value;
            }
            return defaultValue;
        }

        @Override 
        public <T> T objectValue(int key, Class<T> type) {
            Object value = values.get(key);
            if (value instanceof ValueSet.ValueGetter) {
                value = ((ValueSet.ValueGetter) value).get();
            }
            // isInstance is false for null, so a missing key or a getter returning null yields
            // null; subclasses of the requested type are accepted.
            if (type.isInstance(value)) {
                return (T) value;
            }
            return null;
        }

        @Override 
        public int size() {
            if (this.values == null) {
                return 0;
            }
            return this.values.size();
        }

        @Override 
        public String stringValue(int key) {
            // With no default given, a missing or non-String value comes back as null.
            return stringValue(key, null);
        }

        @Override 
        public String stringValue(int key, String defaultValue) {
            Object value = values.get(key);
            if (value instanceof ValueSet.ValueGetter) {
                value = ((ValueSet.ValueGetter) value).get();
            }
            if (value instanceof String) {
                return (String) value;
            }
            return defaultValue;
        }
    }
}
