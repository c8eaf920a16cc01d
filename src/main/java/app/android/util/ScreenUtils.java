/*
 * Reports the display size from the context's resources. getInstance builds a new wrapper on every
 * call instead of caching one, and getScreenWidth reads the metrics afresh each time, so it
 * follows rotation.
 */
package app.android.util;

import android.content.Context;
import android.util.DisplayMetrics;

/** The screen's size in pixels. */
public final class ScreenUtils {
    private final Context context;

    private ScreenUtils(Context context) {
        this.context = context;
    }

    public static ScreenUtils getInstance(Context context) {
        return new ScreenUtils(context);
    }

    /** Width and height in pixels. */
    public static IntPair getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new IntPair(metrics.widthPixels, metrics.heightPixels);
    }

    public int getScreenWidth() {
        return getScreenSize(context).getFirst();
    }
}
