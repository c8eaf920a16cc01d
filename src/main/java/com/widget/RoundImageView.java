/*
 * Clips the image's drawing to a rounded rectangle of the view's current size whenever a positive
 * radius is set, then lets ImageView draw inside that clip.
 */
package com.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView drawn inside a rounded rectangle (a circle when the radius is half its size). */
public class RoundImageView extends ImageView {
    private final Path clip = new Path();
    private float radius;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radius) {
        // Invalidating redraws the view with the new radius; a radius of 0 or less turns clipping
        // off.
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radius > 0) {
            // The path is rebuilt on every draw from the current width and height, so a resize
            // needs no extra call.
            clip.reset();
            clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
    }
}
