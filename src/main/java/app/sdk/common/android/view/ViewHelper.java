/*
 * Walks a view tree depth-first, dropping each ImageView's drawable and detaching every group's
 * children.
 */
package app.sdk.common.android.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/** Frees an ad view: its images and its children. */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static void release(View view) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are released before removeAllViews, since the loop needs them still
            // attached to reach them.
            for (int i = 0; i < group.getChildCount(); i++) {
                release(group.getChildAt(i));
            }
            group.removeAllViews();
        }
    }
}
