package com.nearme.game.sdk.callback;

/** Stand-in for the game-centre SDK's answer callback. */
public interface ApiCallback {
    void onSuccess(String result);

    void onFailure(String message, int code);
}
