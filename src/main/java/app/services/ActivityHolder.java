/*
 * Eager singleton registry, built once. The constructor instantiates each provider class that
 * ClassHolder lists and merges their role maps into one HashMap, which get then reads.
 */
package app.services;

import android.util.SparseArray;

import com.melrolin.aop.ClassHolder;

import java.util.HashMap;

/**
 * The service registry: merges the registries that {@link ClassHolder} lists and gives the
 * implementation registered for a role.
 */
public final class ActivityHolder {
    public static final ActivityHolder instance = new ActivityHolder();

    private final HashMap<Class, SparseArray<Object>> services = new HashMap<>();

    private ActivityHolder() {
        for (Class provider : new ClassHolder().clzz) {
            try {
                // putAll lets a later provider's map replace an earlier one's for the same role. A
                // provider that cannot be instantiated aborts the whole registry with an
                // IllegalStateException.
                services.putAll(((InstanceProvider) provider.newInstance()).getInstances());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("service registry " + provider.getName(), e);
            }
        }
    }

    /** The implementation registered for {@code role}, or null when none is. */
    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> role) {
        SparseArray<Object> impls = services.get(role);
        return impls == null ? null : (T) impls.get(0);
    }
}
