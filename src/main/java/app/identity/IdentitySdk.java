/*
 * Provides a static init-then-query facade over SdkProviders.INSTANCE.provider. init records
 * whether the provider supports this device and marks the shared SdkState initialized. The other
 * methods throw until init has run.
 */
package app.identity;

import app.sdk.SdkProviders;
import app.sdk.SdkState;

import android.content.Context;

public class IdentitySdk {

    /**
     * Returns the support flag captured by init rather than checking again.
     */
    public static boolean isInitialized() {
        if (!SdkState.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        return SdkState.supported;
    }

    public static void init(Context context) {
        SdkState.supported = SdkProviders.INSTANCE.provider.isSupported(context.getApplicationContext());
        SdkState.initialized = true;
    }

    public static String getOuid(Context context) {
        if (!SdkState.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        return SdkProviders.INSTANCE.provider.getId(context.getApplicationContext(), "OUID");
    }
}
