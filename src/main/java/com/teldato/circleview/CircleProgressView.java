/*
 * Custom view that draws a filled background circle, a progress arc growing clockwise from the
 * top, and centered countdown text. startCountdown runs an Android CountDownTimer that ticks every
 * 50 ms. Each tick recomputes sweepAngle and the seconds text from durationMillis and calls
 * invalidate so onDraw repaints. On finish the arc is filled to 360 degrees and the
 * ProgressListener gets onComplete. Colors, stroke width, text and text size come from styled
 * attributes read once in the constructor and applied to the paints built by initPaints.
 */
package com.teldato.circleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.fy.bywzl.nearme.gamecenter.R;

import app.android.util.LogHelper;
import app.strings.decode.SecondaryStringDecoder;
import app.strings.decode.StringDecoder;

public class CircleProgressView extends View {
    private static final int DEFAULT_BACKGROUND_COLOR = 0x50555555;
    private static final int DEFAULT_UNUSED_COLOR = 0xFFFFFFFF;
    private static final int DEFAULT_PROGRESS_COLOR = 0xFF6ADBFE;
    private static final float DEFAULT_TEXT_SIZE = 50f;
    private static final float STROKE_WIDTH = 5f;
    private static final String TAG = CircleProgressView.class.getSimpleName();
    private Paint backgroundPaint;
    private TextPaint textPaint;
    private StaticLayout textLayout;
    private Paint arcPaint;
    private int backgroundColor;
    private float strokeWidth;
    private int progressColor;
    private String text, defaultText = "";
    private float textSize;
    private int textColor;
    private float sweepAngle = 0f;
    private long durationMillis = 5000L;
    public CountDownTimer countDownTimer = null;
    private ProgressListener listener;

    public interface ProgressListener {
        void onComplete();

        void onCancel();
    }

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Values are read by their position in this array: 0 background color, 1 progress color, 2
        // stroke width, 3 text, 4 text color, 5 text size.
        TypedArray taArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.gtu, R.attr.ex6, R.attr.e4o, R.attr.vh4, R.attr.o7o, R.attr.my0});
        backgroundColor = taArray.getColor(0, DEFAULT_BACKGROUND_COLOR);
        strokeWidth = taArray.getDimension(2, STROKE_WIDTH);
        progressColor = taArray.getColor(1, DEFAULT_PROGRESS_COLOR);
        text = taArray.getString(3);
        // A missing text attribute falls back to the empty defaultText, so measureText and
        // StaticLayout get a non-null string.
        if (text == null) {
            text = defaultText;
        }
        textSize = taArray.getDimension(5, DEFAULT_TEXT_SIZE);
        textColor = taArray.getColor(4, DEFAULT_UNUSED_COLOR);
        taArray.recycle();

        initPaints();
    }

    private void initPaints() {
        // 初始化背景画笔
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setDither(true);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);

        // 初始化文本画笔
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // 初始化弧形画笔
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);
        arcPaint.setColor(progressColor);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);

        // 获取文本的宽度
        int textWidth = (int) textPaint.measureText(text);
        // 创建一个多行文本的绘制布局
        textLayout = new StaticLayout(text, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
    }

    public void setText(String text) {
        this.text = text;
        // 文本为特定内容时缩小字号
        if (textPaint != null && !TextUtils.isEmpty(text)) {
            // Only this one string shrinks the font, and the size is not restored when other text
            // is set later.
            if (text.equals(StringDecoder.decode(new byte[]{}, 152))) {
                textPaint.setTextSize(35f);
            }
        }
        invalidate(); // 请求重新绘制
    }

    public void startCountdown(long remainingMillis) {
        // 停止之前的回调
        if (this.listener != null) {
            this.listener.onCancel();
        }
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        // 如果剩余时间大于0，则设置当前的角度和文本
        if (remainingMillis > 0) {
            // Resumes part-way: with a 5000 ms duration and 2000 ms remaining, the arc starts at
            // 3000/5000*360 = 216 degrees and the text shows 2.
            this.sweepAngle = (float) (durationMillis - remainingMillis) / durationMillis * 360f;
            this.text = String.valueOf(remainingMillis / 1000);
            // One specific seconds value is swapped for another string while at least 50 ms
            // remain.
            if (this.text.equals(StringDecoder.decode(new byte[]{}, 143)) && remainingMillis / 50 > 0L) {
                this.text = StringDecoder.decode(new byte[]{}, 173);
            }
            invalidate();
        } else {
            // 设置剩余时间为0
            this.sweepAngle = 0f;
            // Non-positive input is clamped, so the timer below runs the full duration from an
            // empty arc.
            remainingMillis = 0L;
        }
        LogHelper.logDebugOnly(TAG, StringDecoder.decode(new byte[]{}, 198) + durationMillis + StringDecoder.decode(new byte[]{}, 109) + remainingMillis);
        // 创建并启动倒计时器
        this.countDownTimer = new CountDownTimer(durationMillis - remainingMillis, 50) {
            @Override
            public void onFinish() {
                // 倒计时结束，设置角度
                CircleProgressView.this.sweepAngle = 360f;
                invalidate();
                // 通知完成回调
                if (CircleProgressView.this.listener != null) {
                    CircleProgressView.this.listener.onComplete();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The angle uses the current durationMillis, so setDuration affects a running
                // countdown. With 5000 ms and 1250 ms left it is 3750/5000*360 = 270 degrees, and
                // integer division makes the text 1.
                sweepAngle = (float) (getDurationMillis(CircleProgressView.this) - millisUntilFinished) / getDurationMillis(CircleProgressView.this) * 360f;
                CircleProgressView.this.text = String.valueOf(millisUntilFinished / 1000);
                if (CircleProgressView.this.text.equals(SecondaryStringDecoder.decode(new byte[]{}, 117)) && millisUntilFinished / 50 > 0L) {
                    CircleProgressView.this.text = StringDecoder.decode(new byte[]{}, 206);
                }
                invalidate();
            }
        }.start();
    }

    /**
     * These static helpers read or write a given view's private fields, and the setters return the
     * value they assigned.
     */
    public static long getDurationMillis(CircleProgressView view) { return view.durationMillis; }

    public static String setTextValue(CircleProgressView view, String value) { view.text = value; return value; }

    public static float setSweepAngle(CircleProgressView view, float value) { view.sweepAngle = value; return value; }

    public static ProgressListener getListener(CircleProgressView view) { return view.listener; }

    public static String getText(CircleProgressView view) { return view.text; }

    @Override
    public void onDraw(Canvas canvas) {
        // 获取视图的宽度和高度
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Despite the name, this is the diameter: the smaller side, so a circle of radius/2 fits
        // the view.
        int radius = Math.min(width, height);

        // 绘制背景圆形
        canvas.drawCircle(width / 2, height / 2, radius / 2, backgroundPaint);

        // The arc bounds form a square centered on the longer axis, inset by half the stroke so
        // the stroke stays inside. For 200x100 with stroke 5 this gives (52.5, 2.5, 147.5, 97.5).
        RectF rect = width > height
                ? new RectF(width / 2 - radius / 2 + strokeWidth / 2, 0 + strokeWidth / 2, width / 2 + radius / 2 - strokeWidth / 2, height - strokeWidth / 2)
                : new RectF(strokeWidth / 2, height / 2 - radius / 2 + strokeWidth / 2, width - strokeWidth / 2, height / 2 + radius / 2 - strokeWidth / 2);

        canvas.drawArc(rect, -90f, sweepAngle, false, arcPaint);

        // Offsetting the baseline by half the text size minus the descent puts the text near the
        // vertical center.
        canvas.drawText(text, (float) (width / 2), (float) (height / 2) - textPaint.descent() + textPaint.getTextSize() / 2, textPaint);

        canvas.translate(width / 2, height / 2 - textLayout.getHeight() / 2);
        textLayout.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Any mode other than EXACTLY sizes the view to the text layout built in initPaints.
        if (widthMode != MeasureSpec.EXACTLY) {
            width = textLayout.getWidth();
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            height = textLayout.getHeight();
        }
        setMeasuredDimension(width, height);
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void cancelCountdown() {
        // Stops the timer without calling onCancel or onComplete, leaving the arc and text as they
        // were.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }

    public void setDuration(long millis) {
        this.durationMillis = millis;
        // The text shows whole seconds, so 5500 ms displays 5.
        this.text = String.valueOf(this.durationMillis / 1000);
        invalidate();
    }
}
