/*
 * Converts pixels to scale-independent pixels by the display's font-scaled density, rounding to
 * the nearest whole value.
 */
package app.message;

import android.content.Context;

/** Text-size conversions; {@link DensityUtils} for dp. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int pxToSp(Context context, float px) {
        // Adding 0.5 before the cast rounds halves up for positive values: 33 px at scaledDensity
        // 2 gives 16.5 + 0.5, so 17.
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static final class DensityUtils {
        private DensityUtils() {
        }

        public static int dpToPx(Context context, float dp) {
            return app.toast.DensityUtils.dpToPx(context, dp);
        }
    }
}
