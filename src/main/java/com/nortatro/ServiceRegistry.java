/*
 * Provides a fixed table of service implementations that is built once when the class loads and
 * shared by every instance.
 */
package com.nortatro;

import android.util.SparseArray;

import java.util.HashMap;

import app.services.InstanceProvider;
import app.config.xml.LifecycleServiceImpl;
import app.platform.impl.PlatformImpl;
import app.service.AdPolicyServiceImpl;
import app.services.core.AdPolicy;
import app.services.core.PayLifecycle;
import app.services.core.OverlayService;
import app.services.core.ServiceApi;
import app.service.impl.EmptyStub;

public final class ServiceRegistry implements InstanceProvider {
    /**
     * Maps each service interface to a SparseArray of implementations keyed by int; each of the
     * four entries holds one instance under key 0.
     */
    private static final HashMap<Class, SparseArray<Object>> services;

    static {
        services = new HashMap<>();

        SparseArray<Object> sparseArray = new SparseArray<>();
        sparseArray.put(0, new EmptyStub());
        services.put(ServiceApi.class, sparseArray);

        SparseArray<Object> pay = new SparseArray<>();
        pay.put(0, new LifecycleServiceImpl());
        services.put(PayLifecycle.class, pay);

        SparseArray<Object> platform = new SparseArray<>();
        platform.put(0, new PlatformImpl());
        services.put(OverlayService.class, platform);

        SparseArray<Object> adPolicy = new SparseArray<>();
        adPolicy.put(0, new AdPolicyServiceImpl());
        services.put(AdPolicy.class, adPolicy);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getInstances() {
        // Returns the shared static map itself, so any change a caller makes affects every later
        // lookup.
        return services;
    }
}
