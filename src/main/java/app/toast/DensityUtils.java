/*
 * Converts between dp and pixels: dpToPx and dp2px both go to ViewHelper, while toDp divides by
 * the display density itself.
 */
package app.toast;

import android.content.Context;

import app.widget.ViewHelper;

/** dp and px conversions. */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return ViewHelper.dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toDp(Context context, float px) {
        // Adding 0.5 before the int cast rounds to the nearest value, e.g. 44 px at density 3.0
        // gives 14.67 + 0.5, so 15.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
