/*
 * A FrameLayout that, when a positive ratio is set, measures itself again so its height equals its
 * measured width divided by that ratio. It can also push one gravity onto all of its current
 * children. The display and resize modes are only stored and reported by getInfo; measuring reads
 * the ratio alone.
 */
package com.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

/** A frame that keeps a width/height ratio (0: none), and places its children by gravity. */
public class AspectRatioFrame extends FrameLayout {
    private float aspectRatio;
    private int displayMode;
    private int resizeMode;
    private int gravity = Gravity.CENTER;

    public AspectRatioFrame(Context context) {
        super(context);
    }

    public AspectRatioFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(float ratio) {
        // Layout is requested only on a real change, so setting the same ratio again costs no
        // measure pass.
        if (aspectRatio != ratio) {
            aspectRatio = ratio;
            requestLayout();
        }
    }

    public void setDisplayMode(int mode) {
        displayMode = mode;
    }

    public void setResizeMode(int mode) {
        resizeMode = mode;
        requestLayout();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        // Only children present at this call get the gravity; views added later keep their own
        // layout params.
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
            params.gravity = gravity;
            getChildAt(i).setLayoutParams(params);
        }
    }

    /** The frame's ratio and modes, for logs. */
    public String getInfo() {
        return "ratio=" + aspectRatio + " display=" + displayMode + " resize=" + resizeMode + " gravity=" + gravity;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A ratio of 0 or less, or a zero width, keeps FrameLayout's own measurement.
        if (aspectRatio <= 0 || getMeasuredWidth() == 0) {
            return;
        }
        int width = getMeasuredWidth();
        // Example: width 400 and ratio 2 give height 200; the cast drops any fraction, so width
        // 401 also gives 200.
        int height = (int) (width / aspectRatio);
        // Measuring again with both sizes EXACTLY fits the children to the new height, and the
        // height is set even past an AT_MOST bound from the parent.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
