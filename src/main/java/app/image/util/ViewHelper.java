/*
 * Forces a measure pass so the view's measured width and height are known before layout.
 */
package app.image.util;

import android.view.View;

/** Measures a view that is not laid out yet (its size as it wraps its content). */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static void measureOnLayout(View view) {
        // A size of 0 in UNSPECIFIED mode lets the view take whatever size its content asks for.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }
}
