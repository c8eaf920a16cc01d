package com.heytap.msp.mobad.api.params;

import android.view.View;

/** Stand-in for the vendor ad SDK's splash-ad options: fetch timeout, bottom area. */
public final class SplashAdParams {
    public final long fetchTimeout;
    public final View bottomArea;

    private SplashAdParams(Builder builder) {
        fetchTimeout = builder.fetchTimeout;
        bottomArea = builder.bottomArea;
    }

    public static final class Builder {
        private long fetchTimeout;
        private View bottomArea;

        public Builder setFetchTimeout(long millis) {
            fetchTimeout = millis;
            return this;
        }

        public Builder setBottomArea(View view) {
            bottomArea = view;
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}
