/*
 * Supplies a fixed map from service type to instances keyed by integer. It is filled once, when
 * the class loads, with a single SocialServiceImpl under key 0 for SocialService.
 */
package com.seltalor;

import android.util.SparseArray;

import java.util.HashMap;

import app.ads.api.SocialServiceImpl;
import app.services.InstanceProvider;
import app.services.core.SocialService;

public final class ServiceRegistry implements InstanceProvider {
    private static final HashMap<Class, SparseArray<Object>> services = new HashMap<>();

    static {
        SparseArray<Object> array = new SparseArray<>();
        array.put(0, new SocialServiceImpl());
        services.put(SocialService.class, array);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getInstances() {
        // Returns the shared static map itself, so any change a caller makes is seen by every
        // later caller.
        return services;
    }

}
