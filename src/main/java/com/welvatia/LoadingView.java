/*
 * Draws a loading indicator of three rounded colour rings stacked in the centre, a bold label over
 * them, and three dot images near the right side. Nothing is sized until onMeasure has seen an
 * exact width and height. Then layoutAndStart sizes the rings and label, adds animator sets to the
 * shared animators list and starts them all. Two rings animate in turns and the dots follow
 * staggered 40-keyframe tracks. Detaching cancels and clears every set.
 */
package com.welvatia;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fy.bywzl.nearme.gamecenter.R;
import com.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;
import app.toast.DensityUtils;

public class LoadingView extends RelativeLayout {
    private RoundImageView ringOuter;
    private RoundImageView ringMiddle;
    private RoundImageView ringInner;
    private TextView label;
    private ImageView dotFirst;
    private ImageView dotSecond;
    private ImageView dotThird;
    /**
     * Filled only from EXACTLY measure specs and 0 until then. Together with measuredHeight, it is
     * read by the layout helpers below.
     */
    private int measuredWidth;
    private int measuredHeight;
    /**
     * Becomes true once layout has run, so later measure passes do not add duplicate animators.
     */
    private boolean sizeApplied;
    /**
     * Every animator set built by layoutAndStart. onDetachedFromWindow cancels and empties it.
     */
    private List<AnimatorSet> animators = new ArrayList<>();

    /**
     * Add order sets drawing order: rings first, then the label, with the dots on top.
     */
    private void initViews() {
        this.ringOuter = new RoundImageView(this.getContext());
        this.ringMiddle = new RoundImageView(this.getContext());
        this.ringInner = new RoundImageView(this.getContext());
        this.label = new TextView(this.getContext());
        this.dotFirst = new ImageView(this.getContext());
        this.dotSecond = new ImageView(this.getContext());
        this.dotThird = new ImageView(this.getContext());
        this.addView(this.ringOuter);
        this.addView(this.ringMiddle);
        this.addView(this.ringInner);
        this.addView(this.label);
        this.addView(this.dotFirst);
        this.addView(this.dotSecond);
        this.addView(this.dotThird);
        this.label.setBackgroundColor(0);
        this.label.setId(R.id.l4c);
        this.label.setGravity(Gravity.CENTER);
        this.label.setTypeface(Typeface.DEFAULT_BOLD);
        this.label.setTextColor(-1);
        this.label.setTextSize(DensityUtils.dp2px(this.getContext(), 9.0f));
    }

    /**
     * The measuredHeight parameter is the ring height and shadows the field. Each dot is square, a
     * fifth of that height, and pinned to the right edge, centred vertically. Example: view width
     * 500 with a 400x80 ring gives 16 px dots, rightMargin (500-200)/2-20 = 130, and a slide range
     * of 130-50-gap.
     */
    private void placeDot(ImageView dot2, long delay, int ringSize, int measuredHeight) {
        int gap = DensityUtils.dp2px(this.getContext(), 10.0f);
        LayoutParams params = new LayoutParams(measuredHeight / 5, measuredHeight / 5);
        params.rightMargin = (this.measuredWidth - ringSize / 2) / 2 - measuredHeight / 4;
        params.addRule(11);
        params.addRule(15);
        dot2.setLayoutParams(params);
        this.animators.add(this.createSegmentAnimator(dot2, delay, params.rightMargin - (this.measuredWidth - ringSize) / 2 - gap));
    }

    /**
     * implosionRange is two thirds of the gap between the view height (field) and ring height
     * (parameter). Example: view height 120 with a 400x80 ring gives range 26, maxScaleX 426/400 =
     * 1.065 and maxScaleY 106/80 = 1.325, with middle keyframes two thirds of the way, about 1.043
     * and 1.217.
     */
    private AnimatorSet createRingAnimator(RoundImageView view, long delay, int ringSize, int measuredHeight) {
        AnimatorSet set = new AnimatorSet();
        int implosionRange = (this.measuredHeight - measuredHeight) * 2 / 3;
        float maxScaleX = (ringSize + implosionRange) * 1.0f / ringSize;
        float maxScaleY = (measuredHeight + implosionRange) * 1.0f / measuredHeight;
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, StringDecoder2.decode(new byte[]{}, 169), new float[]{1.0f, (maxScaleX - 1.0f) * 2.0f / 3.0f + 1.0f, maxScaleX});
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, StringDecoder2.decode(new byte[]{}, 159), new float[]{1.0f, (maxScaleY - 1.0f) * 2.0f / 3.0f + 1.0f, maxScaleY});
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 17), new float[]{1.0f, 0.7f, 0.0f});
        // Repeat is set on each child because the set itself does not loop. -1 is
        // ObjectAnimator.INFINITE.
        animatorX.setRepeatCount(-1);
        animatorY.setRepeatCount(-1);
        animatorAlpha.setRepeatCount(-1);
        // The set's duration overrides each child's, so every cycle lasts 2 s. The start delay
        // applies once, before the first cycle.
        set.setDuration(2000L);
        set.setStartDelay(delay);
        set.play(animatorX).with(animatorY).with(animatorAlpha);
        return set;
    }

    private void sizeRing(RoundImageView target, int ringWidth, int ringHeight) {
        // The cast works because addView without params gave each child
        // RelativeLayout.LayoutParams.
        LayoutParams params = (LayoutParams) target.getLayoutParams();
        params.width = ringWidth;
        params.height = ringHeight;
        params.addRule(13);
        target.setLayoutParams(params);
        target.setRadius(ringHeight / 2);
    }

    /**
     * Builds 40 position keyframes ending exactly at slideRange. Example: range 60 gives unit 2,
     * then 35 even steps of about 1.657 up to 56.34, then 58.4, 58.8, 59.2, 59.6 and 60.
     */
    private AnimatorSet createSegmentAnimator(View view, long delay, int slideRange) {
        AnimatorSet set = new AnimatorSet();
        float slideUnit = slideRange / 30.0f;
        float slideStep = 29.0f * slideUnit / 35.0f;
        float[] xValues = new float[40];
        for (int i = 0; i < 35; ++i) {
            xValues[i] = i * slideStep;
        }
        float fadeStep = slideUnit / 5.0f;
        int step = 1;
        for (int i = 35; i < 40; ++i) {
            xValues[i] = slideRange - slideUnit + step * fadeStep;
            ++step;
        }
        ObjectAnimator animX = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 199), xValues);
        // The alpha track also has 40 values: it rises to 1 over 11, holds for 5, then falls by
        // 1/24 to 0.
        ObjectAnimator animAlpha = ObjectAnimator.ofFloat(view, StringDecoder2.decode(new byte[]{}, 129), new float[]{0.0f, 0.15f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.9583334f, 0.9166667f, 0.875f, 0.8333334f, 0.7916667f, 0.75f, 0.7083334f, 0.6666667f, 0.625f, 0.5833334f, 0.5416667f, 0.5f, 0.45833334f, 0.4166667f, 0.375f, 0.33333334f, 0.2916667f, 0.25f, 0.20833334f, 0.16666667f, 0.125f, 0.083333336f, 0.041666668f, 0.0f});
        animX.setRepeatCount(-1);
        animAlpha.setRepeatCount(-1);
        set.setDuration(2000L);
        set.setStartDelay(delay);
        set.play(animX).with(animAlpha);
        return set;
    }

    /**
     * The inner ring is sized but gets no animator, so it stays still. The two animated rings
     * start 1000 ms apart, half the 2 s cycle, and the dots start at 0, 400 and 800 ms.
     */
    private void layoutAndStart(int ringWidth, int ringHeight) {
        this.sizeRing(this.ringInner, ringWidth, ringHeight);
        this.sizeRing(this.ringOuter, ringWidth, ringHeight);
        this.animators.add(this.createRingAnimator(this.ringOuter, 0L, ringWidth, ringHeight));
        this.sizeRing(this.ringMiddle, ringWidth, ringHeight);
        this.animators.add(this.createRingAnimator(this.ringMiddle, 1000L, ringWidth, ringHeight));
        LayoutParams params2 = (LayoutParams) this.label.getLayoutParams();
        params2.height = ringHeight;
        params2.width = ringWidth;
        params2.addRule(13);
        this.label.setLayoutParams(params2);
        this.dotFirst.setImageResource(R.drawable.q1l);
        this.dotSecond.setImageResource(R.drawable.q1l);
        this.dotThird.setImageResource(R.drawable.q1l);
        this.placeDot(this.dotFirst, 0L, ringWidth, ringHeight);
        this.placeDot(this.dotSecond, 400L, ringWidth, ringHeight);
        this.placeDot(this.dotThird, 800L, ringWidth, ringHeight);
        for (AnimatorSet animator : this.animators) {
            animator.start();
        }
    }

    public TextView getLabel() {
        return this.label;
    }

    /**
     * The outer and middle rings share one ColorDrawable instance.
     */
    public void setRingColor(int color) {
        ColorDrawable colorDrawable = new ColorDrawable(color);
        this.ringOuter.setImageDrawable(colorDrawable);
        this.ringMiddle.setImageDrawable(colorDrawable);
    }

    public void setInnerRingColor(int color) {
        ColorDrawable colorDrawable = new ColorDrawable(color);
        this.ringInner.setImageDrawable(colorDrawable);
    }

    /**
     * Reattaching does not restart the animations, because sizeApplied stays true and onMeasure
     * will not rebuild the cleared list.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            for (AnimatorSet animator : this.animators) {
                animator.cancel();
            }
            this.animators.clear();
        }
        catch (Exception exception) {}
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        w = MeasureSpec.getSize(widthMeasureSpec);
        int measureHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int measureHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY. AT_MOST and UNSPECIFIED specs leave the stored size
        // unchanged, so a view never measured exactly never starts animating.
        if (measureWidthMode == 1073741824) {
            this.measuredWidth = w;
        }
        if (measureHeightMode == 1073741824) {
            this.measuredHeight = measureHeightSize;
        }
        // Lay out and start the animations only once, after both exact sizes are known
        if (!this.sizeApplied && this.measuredWidth > 0 && this.measuredHeight > 0) {
            this.sizeApplied = true;
            // The ring height is two thirds of the view height, and its width is five times that,
            // capped at four fifths of the view width. Example: 500x120 gives height 80 and width
            // min(400, 400) = 400.
            w = this.measuredHeight * 2 / 3;
            int elementH = w;
            int elementW = w * 5;
            this.layoutAndStart(Math.min(elementW, this.measuredWidth * 4 / 5), elementH);
        }
    }

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews();
    }
}
