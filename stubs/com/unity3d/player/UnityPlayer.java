package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the Unity engine's player view. The engine is not in this build: the view is a
 * plain frame with a label, and each message for the game is written to the log (tag "Unity").
 */
public class UnityPlayer extends FrameLayout {
    public static final String TAG = "Unity";

    public UnityPlayer(Context context) {
        super(context);
        TextView placeholder = new TextView(context);
        placeholder.setText("Unity player");
        placeholder.setTextColor(Color.WHITE);
        addView(placeholder, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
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
