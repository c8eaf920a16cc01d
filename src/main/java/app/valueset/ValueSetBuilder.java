package app.valueset;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashSet;
import java.util.Set;

public class ValueSetBuilder {

    public final SparseArray<Object> values;

    public ValueSetBuilder(SparseArray<Object> values) {
        this.values = values;
    }

    public static final ValueSetBuilder create() {
        return new ValueSetBuilder(new SparseArray<>());
    }

    public ValueSetBuilder putInt(int i, int i2) {
        values.put(i, Integer.valueOf(i2));
        return this;
    }

    public ValueSetBuilder putObject(int i, Object obj) {
        values.put(i, obj);
        return this;
    }

    public ValueSetBuilder putString(int i, String str) {
        values.put(i, str);
        return this;
    }

    public ValueSetBuilder putLong(int i, long j) {
        values.put(i, Long.valueOf(j));
        return this;
    }

    public ValueSet build() {
        return new ValueSetImpl(values);
    }

    public static final class ValueSetImpl implements ValueSet {

        public final SparseArray<Object> values;

        public ValueSetImpl(SparseArray<Object> values) {
            this.values = values;
        }

        @Override 
        public <T> T[] arrayValue(int i, Class<T> cls) {
            Object value = values.get(i);
            if (value == null) {
                return null;
            }
            Class<?> clazz = value.getClass();
            if (!clazz.isArray() || !cls.isAssignableFrom(clazz.getComponentType())) {
                return null;
            }
            return (T[]) ((Object[]) value);
        }

        @Override 
        public boolean booleanValue(int i) {
            return booleanValue(i, false);
        }

        @Override 
        public boolean booleanValue(int i, boolean z) {
            Object value = values.get(i);
            if (value instanceof ValueSet.ValueGetter) {
                value = ((ValueSet.ValueGetter) value).get();
            }
            if (value instanceof Boolean) {
                return ((Boolean) value).booleanValue();
            }
            return z;
        }

        @Override 
        public boolean containsKey(int i) {
            return values.indexOfKey(i) >= 0;
        }

        @Override 
        public float floatValue(int i) {
            return floatValue(i, 0.0f);
        }

        @Override 
        public float floatValue(int i, float f) {
            Object value = values.get(i);
            if (value instanceof ValueSet.ValueGetter) {
                value = ((ValueSet.ValueGetter) value).get();
            }
            if (value instanceof Float) {
                return ((Float) value).floatValue();
            }
            return f;
        }

        @Override 
        public int intValue(int i) {
            return intValue(i, 0);
        }

        @Override 
        public int intValue(int i, int i2) {
            Object value = values.get(i);
            if (value instanceof ValueSet.ValueGetter) {
                value = ((ValueSet.ValueGetter) value).get();
            }
            if (value instanceof Integer) {
                return ((Integer) value).intValue();
            }
            return i2;
        }

        @Override 
        public boolean isEmpty() {
            SparseArray<Object> sparseArray = this.values;
            if (sparseArray == null || sparseArray.size() <= 0) {
                return true;
            }
            return false;
        }

        @Override 
        public Set<Integer> keys() {
            int iSize = values.size();
            HashSet<Integer> hashSet = new HashSet<>();
            for (int i = 0; i < iSize; i++) {
                hashSet.add(values.keyAt(i));
            }
            return hashSet;
        }

        @Override 
        public long longValue(int i) {
            return longValue(i, 0L);
        }

        @Override 
        public long longValue(int i, long j) {
            Object value = values.get(i);
            if (value instanceof ValueSet.ValueGetter) {
                value = ((ValueSet.ValueGetter) value).get();
            }
            if (value instanceof Long) {
                return ((Long) value).longValue();
            }
            return j;
        }

        @Override 
        public <T> T objectValue(int i, Class<T> cls) {
            Object value = values.get(i);
            if (value instanceof ValueSet.ValueGetter) {
                value = ((ValueSet.ValueGetter) value).get();
            }
            if (cls.isInstance(value)) {
                return (T) value;
            }
            return null;
        }

        @Override 
        public int size() {
            SparseArray<Object> sparseArray = this.values;
            if (sparseArray == null) {
                return 0;
            }
            return sparseArray.size();
        }

        @Override 
        public String stringValue(int i) {
            return stringValue(i, null);
        }

        @Override 
        public String stringValue(int i, String str) {
            Object value = values.get(i);
            Object unwrapped = value;
            if (unwrapped instanceof ValueSet.ValueGetter) {
                unwrapped = ((ValueSet.ValueGetter) unwrapped).get();
            }
            if (unwrapped instanceof String) {
                return (String) unwrapped;
            }
            return str;
        }
    }
}
