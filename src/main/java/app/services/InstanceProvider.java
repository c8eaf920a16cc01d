/*
 * Exposes a map from class to a SparseArray of held objects.
 */
package app.services;

import android.util.SparseArray;

import java.util.HashMap;

public interface InstanceProvider {
    HashMap<Class, SparseArray<Object>> getInstances();
}
