/*
 * Combines d with Kotlin's Function1; invoke takes and returns Object.
 */
package com.heytap.nearx.cloudconfig.g;

import kotlin.jvm.functions.Function1;

public interface h<T> extends d, Function1 {
    @Override  Object invoke(Object obj);
}
