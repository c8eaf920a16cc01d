/*
 * A TextView that shrinks its text to fit the width it was last measured at. onMeasure stores that
 * width minus a margin; onDraw adds up the glyph widths at the current size, scales the size down
 * in proportion when the text is too wide, clamps it to the min and max, and applies it in pixels
 * before drawing. Min, max and margin default to 8dp, 14dp and 6dp and can be set through three
 * styled attributes or the setters.
 */
package app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.fy.bywzl.nearme.gamecenter.R;

import app.android.util.LogHelper;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;
import app.toast.DensityUtils;

/**
 * 自适应大小的TextView
 */
@SuppressLint("AppCompatCustomView")
public class AutoSizeTextView extends TextView {

    /**
     * These initial values are replaced by initAttributes in every constructor; they are never
     * used as they stand.
     */
    private float minTextSize = 4f;   //最小字体大小
    private float maxTextSize = 10f;

    private float margin = 6f; //预留边距

    private int availableWidth; //实际可用宽度


    public AutoSizeTextView(Context context) {
        // Chains to the two-argument constructor, so initAttributes runs again; each run rebuilds
        // the same values from scratch, so repeats change nothing.
        this(context, null);
        initAttributes(context, null);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs){
        minTextSize = DensityUtils.dpToPx(context, 8f);
        maxTextSize = DensityUtils.dpToPx(context, 14f);
        margin = DensityUtils.dpToPx(context, 6f);
        if (attrs != null) {
            // Index 0 maps to margin, 1 to max size and 2 to min size; the reads below must keep
            // this order.
            TypedArray arr = context.obtainStyledAttributes(attrs, new int[]{ R.attr.rob, R.attr.vjx, R.attr.rsk});
            minTextSize = arr.getDimension(2, minTextSize);
            maxTextSize = arr.getDimension(1, maxTextSize);
            margin = arr.getDimension(0, margin);
            // Once recycled, the TypedArray goes back to the pool and must not be read again.
            arr.recycle();
        }
    }

    /**
     * 获取文本实际宽度
     */
    public int measureTextWidth(Paint paint, String text) {
        int retval = 0;
        if (text != null && text.length() > 0) {
            int len = text.length();
            float[] widths = new float[len];
            paint.getTextWidths(text, widths);
            for (int i = 0; i < len; ++i) {
                // Each glyph width is rounded up before summing, so the total is never below the
                // true width and the fit leans toward smaller text.
                retval += (int) Math.ceil(widths[i]);
            }
        }
        return retval;
    }


    public float getmMargin() {
        return margin;
    }

    public float getmMaxTextSize() {
        return maxTextSize;
    }

    public float getmMinTextSize() {
        return minTextSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float textSize = getTextSize();
        float textWidth = measureTextWidth(getPaint(), getText().toString());
        if (textWidth > availableWidth) {
            // Assumes width grows linearly with size. Example: size 14px, text 280px wide, 200px
            // available gives 200 / (280 / 14) = 10px. Before the first measure availableWidth is
            // 0, so any text drops to 0 and the clamp below raises it to the min.
            textSize = (availableWidth / (textWidth / textSize));
        }
        if (textSize < minTextSize) {
            textSize = minTextSize;
        }
        if (textSize > maxTextSize) {
            textSize = maxTextSize;
        }

        // Debug-only logging of the chosen size and the current max.
        LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 104), StringDecoder.decode(new byte[]{}, 162) + textSize);
        LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 22), StringDecoder2.decode(new byte[]{}, 158) + maxTextSize);

        // Pixel units, because min, max and the computed size are all in pixels already.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The margin is taken from the spec size, not the measured width, and the cast drops the
        // fraction.
        availableWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) - margin);
    }


    public void setmMargin(float margin) {
        this.margin = margin;
    }

    public void setmMaxTextSize(float maxTextSize) {
        this.maxTextSize = maxTextSize;
    }

    public void setmMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
    }

}
