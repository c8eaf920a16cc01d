/*
 * Supplies service instances keyed by interface class and integer index; the static block
 * registers one AnalyticsServiceImpl at index 0 under AnalyticsService when the class loads, and
 * getInstances returns that same static map, not a copy.
 */
package com.welnofen;

import android.util.SparseArray;

import java.util.HashMap;

import app.services.InstanceProvider;
import app.services.core.AnalyticsService;
import analytics.provider.AnalyticsServiceImpl;

public final class ComponentRegistry implements InstanceProvider {

    private static final HashMap<Class, SparseArray<Object>> components = new HashMap<>();

    static {
        SparseArray<Object> arr = new SparseArray<>();
        arr.put(0, new AnalyticsServiceImpl());
        components.put(AnalyticsService.class, arr);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getInstances() {
        return components;
    }
}
