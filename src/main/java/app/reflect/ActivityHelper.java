/*
 * A process-wide holder of the current activity, kept through a weak reference so that holding it
 * here does not keep a finished activity alive. The debug screen starts from whichever activity is
 * still held.
 */
package app.reflect;

import android.app.Activity;
import android.content.Intent;

import com.app.debugtools.DebugActivity;

import java.lang.ref.WeakReference;

/** Holds the game's activity; opens the debug tool from it. */
public final class ActivityHelper {
    private static final ActivityHelper instance = new ActivityHelper();
    /**
     * Starts as an empty reference, so getActivity gives null, not an exception, before
     * setActivity.
     */
    private WeakReference<Activity> activity = new WeakReference<>(null);

    private ActivityHelper() {
    }

    public static ActivityHelper getInstance() {
        return instance;
    }

    public void setActivity(Activity activity) {
        // Each call replaces the reference; passing null clears it.
        this.activity = new WeakReference<>(activity);
    }

    public Activity getActivity() {
        return activity.get();
    }

    /** Opens the debug settings screen over the game. */
    public void callActivityMethod() {
        Activity current = activity.get();
        // Once the activity has been collected, or when none was ever set, nothing opens.
        if (current != null) {
            current.startActivity(new Intent(current, DebugActivity.class));
        }
    }
}
