package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Stand-in for the Unity engine's player view. The engine is not in this build: the view is a
 * plain frame, and each message for the game is written to the log (tag "Unity").
 */
public class UnityPlayer extends FrameLayout {
    public static final String TAG = "Unity";

    public UnityPlayer(Context context) {
        super(context);
    }

    /** Hands a message to a game object's method; here it is logged as "object.method(arg)". */
    public static void UnitySendMessage(String gameObject, String method, String arg) {
        Log.i(TAG, gameObject + "." + method + "(" + arg + ")");
    }

    /** Ends the player; here the activity that holds it finishes. */
    public void destroy() {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }
}
