package com.heytap.msp.mobad.api.listener;

/** Stand-in for the vendor ad SDK's init callback. */
public interface IInitListener {
    void onSuccess();

    void onFailed(String message);
}
