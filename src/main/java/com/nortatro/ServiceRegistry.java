package com.nortatro;

import android.util.SparseArray;

import java.util.HashMap;

import app.services.InstanceProvider;
import app.config.xml.LifecycleServiceImpl;
import app.platform.impl.PlatformImpl;
import app.service.LogServiceImpl;
import app.services.core.AdActionHandler;
import app.services.core.IntentHandler;
import app.services.core.PlatformApi;
import app.services.core.ServiceApi;
import app.service.impl.EmptyStub;

public final class ServiceRegistry implements InstanceProvider {
    private static final HashMap<Class, SparseArray<Object>> services;

    static {
        services = new HashMap<>();

        SparseArray<Object> sparseArray = new SparseArray<>();
        sparseArray.put(0, new EmptyStub());
        services.put(ServiceApi.class, sparseArray);

        SparseArray<Object> pay = new SparseArray<>();
        pay.put(0, new LifecycleServiceImpl());
        services.put(IntentHandler.class, pay);

        SparseArray<Object> platform = new SparseArray<>();
        platform.put(0, new PlatformImpl());
        services.put(PlatformApi.class, platform);

        SparseArray<Object> adPolicy = new SparseArray<>();
        adPolicy.put(0, new LogServiceImpl());
        services.put(AdActionHandler.class, adPolicy);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getInstances() {
        return services;
    }
}
