/*
 * Measures a ScrollView whose height is capped at half the screen height, which it reads on every
 * measure pass through the Activity stored as its context; otherwise it behaves as a plain
 * ScrollView.
 */
package com.calrorel;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ScrollView;

public class HalfScreenScrollView extends ScrollView
{
    private Context context;

    public HalfScreenScrollView(Context context)
    {
        super(context);
        this.context = context;
    }

    public HalfScreenScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
    }

    public HalfScreenScrollView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    // Caps the height at half of the display height.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Starts as the parent's spec, so any failure in the display lookup leaves measurement
        // unchanged.
        int height = heightMeasureSpec;
        try {
            Display defDisp = ((Activity)context).getWindowManager().getDefaultDisplay();
            DisplayMetrics defMetrics = new DisplayMetrics();
            defDisp.getMetrics(defMetrics);
            height = defMetrics.heightPixels/2;
            // On a 1920-pixel-tall display this gives AT_MOST 960, which replaces the parent's
            // height spec; content shorter than that keeps its own height.
            height = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        } catch (Exception e) {

        }

        super.onMeasure(widthMeasureSpec, height);
    }

}
