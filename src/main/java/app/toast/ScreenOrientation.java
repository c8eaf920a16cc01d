/*
 * Tells whether the context's current configuration is portrait.
 */
package app.toast;

import android.content.Context;
import android.content.res.Configuration;

/** Whether the screen an ad shows on is in portrait. */
public final class ScreenOrientation {
    private ScreenOrientation() {
    }

    public static boolean isPortrait(Context context) {
        // A null context gives false; landscape and undefined orientations both count as not
        // portrait.
        return context != null && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
