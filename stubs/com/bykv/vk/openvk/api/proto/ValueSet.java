package com.bykv.vk.openvk.api.proto;

import java.util.Set;

/**
 * Stand-in for the ad SDK's typed key-value bundle interface, which {@code ValueSetBuilder}
 * implements. Only the members that the builder implements.
 */
public interface ValueSet {
    <T> T[] arrayValue(int key, Class<T> cls);

    boolean booleanValue(int key);

    boolean booleanValue(int key, boolean def);

    boolean containsKey(int key);

    float floatValue(int key);

    float floatValue(int key, float def);

    int intValue(int key);

    int intValue(int key, int def);

    boolean isEmpty();

    Set<Integer> keys();

    long longValue(int key);

    long longValue(int key, long def);

    <T> T objectValue(int key, Class<T> cls);

    int size();

    String stringValue(int key);

    String stringValue(int key, String def);

    /** A value that is computed when it is read. */
    interface ValueGetter<T> {
        T get();
    }
}
