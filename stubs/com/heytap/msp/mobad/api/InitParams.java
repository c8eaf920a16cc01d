package com.heytap.msp.mobad.api;

/** Stand-in for the vendor ad SDK's init options (none are set here). */
public final class InitParams {
    private InitParams() {
    }

    public static final class Builder {
        public InitParams build() {
            return new InitParams();
        }
    }
}
