/*
 * Keeps one instance of each InstanceCache subclass in a static map and creates it on first
 * request. The instance is built by reflection through the no-argument constructor. The lookup and
 * creation run under a class-level lock.
 */
package app.registry;

import java.util.HashMap;
import java.util.Map;

public abstract class InstanceCache {

    /**
     * If reflection fails, the stack trace is printed, null is returned and nothing is cached, so
     * the next call tries again.
     */
    public static synchronized <E extends InstanceCache> InstanceCache getInstance(Class<E> clazz) {
        if (InstanceMapHolder.getInstances().containsKey(clazz)) {
            return (InstanceCache) InstanceMapHolder.getInstances().get(clazz);
        } else {
            InstanceCache handler = null;
            try {
                handler = clazz.newInstance();
                InstanceMapHolder.getInstances().put(clazz, handler);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
            return handler;
        }
    }

    public static final class InstanceMapHolder {

        public static Map<Class<? extends InstanceCache>, InstanceCache> instances = new HashMap<>();

        /**
         * Returns the raw map itself, so callers can change the shared cache.
         */
        public static Map getInstances() {
            return instances;
        }
    }
}
