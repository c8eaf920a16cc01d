/*
 * Immutable start options assembled by a nested builder. build copies the builder's three flags
 * into final fields, so later builder calls never change an AppConfig that is already built. Only
 * the debug flag has a getter.
 */
package app.sdk.core.startup.config;

/** The SDK's start options; the debug screen builds one for its log mode. */
public final class AppConfig {
    private final boolean debugMode;
    private final boolean reportEnabled;
    private final boolean networkEnabled;

    private AppConfig(AppConfigBuilder builder) {
        debugMode = builder.debugMode;
        reportEnabled = builder.reportEnabled;
        networkEnabled = builder.networkEnabled;
    }

    public boolean getDebugMode() {
        return debugMode;
    }

    public static final class AppConfigBuilder {
        private boolean debugMode;
        /**
         * Report and network start enabled, and the disable methods can only turn them off. Debug
         * mode defaults to false.
         */
        private boolean reportEnabled = true;
        private boolean networkEnabled = true;

        public AppConfigBuilder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public AppConfigBuilder disableReport() {
            reportEnabled = false;
            return this;
        }

        public AppConfigBuilder disableNetwork() {
            networkEnabled = false;
            return this;
        }

        public AppConfig build() {
            return new AppConfig(this);
        }
    }
}
