/*
 * Holds the game-centre login state in static volatile fields and, after a login, fetches the
 * player's verified age. doTrackLoginSuccess registers a callback with GameCenterSDK. On success
 * the callback parses and stores the age, marks the player verified, saves the age in KvStore and
 * tells the listener. On failure it only tells the listener, passing the age already held.
 */
package com.login.plugin.core;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;

import app.android.util.KvStore;
import app.state.ToggleListener;
import app.strings.decode.StringDecoder2;

/** The game-centre login state: SDK ready, logged in, real-name verified, the player's id and age. */
public final class GameLoginPlugin {
    public static volatile boolean sOpInit;
    public static volatile boolean sLogined;
    public static volatile boolean sRealName;
    public static volatile String mUserSsoid = "";
    public static volatile int sUserAge;

    private GameLoginPlugin() {
    }

    /**
     * After a login: asks the game centre for the player's verified age and keeps it (the spending
     * limits read it as the age tier), then tells the listener (login kept, age, verified).
     */
    public static void doTrackLoginSuccess(final ToggleListener listener) {
        GameCenterSDK.getInstance().doGetVerifiedInfo(new ApiCallback() {
            @Override
            public void onSuccess(String age) {
                try {
                    // Surrounding spaces are trimmed first, so " 18 " gives 18; text that still
                    // isn't an integer, such as "18 years", sets the age to 0.
                    sUserAge = Integer.parseInt(age.trim());
                } catch (NumberFormatException e) {
                    sUserAge = 0;
                }
                sRealName = true;
                KvStore.putString(StringDecoder2.decode(new byte[]{}, 165), String.valueOf(sUserAge));
                listener.onUpdate(true, sUserAge, true);
            }

            @Override
            public void onFailure(String message, int code) {
                // sUserAge and sRealName keep whatever earlier calls set; the listener hears that
                // the login stands but verification failed.
                listener.onUpdate(true, sUserAge, false);
            }
        });
    }
}
