/*
 * A singleton that wraps one Provider, which answers support and id questions by asking
 * IdentityQuery.
 */
package app.sdk;

import android.content.Context;

import app.identity.store.IdentityQuery;

/** The id provider that {@code IdentitySdk} asks: the device's own id service. */
public final class SdkProviders {
    public static final SdkProviders INSTANCE = new SdkProviders();
    public final Provider provider = new Provider();

    private SdkProviders() {
    }

    public static final class Provider {
        public boolean isSupported(Context context) {
            return IdentityQuery.isSupported(context);
        }

        /** The id of the given kind; the OUID is the only kind the device's service gives. */
        public String getId(Context context, String kind) {
            // Any other kind, including null, gives null; the comparison is case-sensitive, so
            // ouid also gives null.
            return "OUID".equals(kind) ? IdentityQuery.getIdentity(context) : null;
        }
    }
}
