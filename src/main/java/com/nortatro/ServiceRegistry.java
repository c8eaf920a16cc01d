package com.nortatro;

import android.util.SparseArray;

import java.util.HashMap;

import app.services.InstanceProvider;
import app.services.core.ServiceApi;
import app.service.impl.EmptyStub;

public final class ServiceRegistry implements InstanceProvider {
    private static final HashMap<Class, SparseArray<Object>> services;

    static {
        services = new HashMap<>();

        SparseArray<Object> sparseArray = new SparseArray<>();
        sparseArray.put(0, new EmptyStub());
        services.put(ServiceApi.class, sparseArray);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getInstances() {
        return services;
    }
}
