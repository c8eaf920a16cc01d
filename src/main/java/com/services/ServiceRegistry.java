package com.services;

import android.util.SparseArray;

import java.util.HashMap;

import analytics.ServiceBridge;
import app.services.InstanceProvider;
import app.services.core.AnalyticsBridge;

public final class ServiceRegistry implements InstanceProvider {
    private static final HashMap<Class, SparseArray<Object>> services;

    static {
        services = new HashMap<>();

        SparseArray<Object> array = new SparseArray<>();
        array.put(0, new ServiceBridge());

        services.put(AnalyticsBridge.class, array);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getInstances() {
        return services;
    }
}
