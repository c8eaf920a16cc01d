/*
 * Draws the view's text itself, one character at a time, so that lines fill the content width;
 * super.onDraw is never called. onDraw clears the per-draw fields, takes the line breaks from the
 * view's Layout and draws each line in one of three ways: justified, spaced, or with a numbered
 * two-character prefix followed by the rest. The gap returned by a justified draw is kept in
 * wordGap and reused, clamped and possibly trimmed, by the next spaced draw. The second-to-last
 * and last lines are drawn together, and a last line under three characters takes one character
 * from the line above.
 */
package com.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.android.util.LogHelper;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class JustifiedTextView extends TextView {
    /**
     * Baseline y of the line being drawn, in canvas units after the padding translation; it grows
     * by lineHeight after each line.
     */
    private int baseY;
    /**
     * Pixel distance between baselines, derived in onDraw from the font metrics and the layout's
     * spacing settings.
     */
    private int lineHeight;
    private int lineCount;
    /**
     * Index of the line being drawn; nextIndex is always lineIndex + 1 inside the loop and only
     * serves to detect the second-to-last line.
     */
    private int lineIndex;
    private int nextIndex;
    /**
     * Character offsets into the full text, as returned by the Layout; an end offset is exclusive.
     */
    private int lineStart;
    private int lineEnd;
    private int nextLineStart;
    private int nextLineEnd;

    /**
     * Desired width of the current line's text as a whole, which drawJustifiedLine subtracts from
     * viewWidth to get the space to spread out.
     */
    private float lineWidth;
    /**
     * Extra space added after every character; a justified line sets it and a later spaced line
     * reuses it, so it carries between lines within one draw.
     */
    private float wordGap;
    /**
     * Content width, which is the measured width minus left and right padding, and the target
     * width for justification.
     */
    private int viewWidth;
    private String lineText;
    private String nextLineText;

    /**
     * All constructors zero the gap and line counters; onDraw clears them again through resetState
     * before every draw.
     */
    public JustifiedTextView(Context context) {
        super(context);
        wordGap = 0f;
        lineIndex = 0;
        nextIndex = 0;
    }

    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wordGap = 0f;
        lineIndex = 0;
        nextIndex = 0;
    }

    public JustifiedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wordGap = 0f;
        lineIndex = 0;
        nextIndex = 0;
    }

    @RequiresApi(
            api = 21
    )
    public JustifiedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        wordGap = 0f;
        lineIndex = 0;
        nextIndex = 0;
    }

    /**
     * Draws the line with equal extra space after each character so it ends near viewWidth, and
     * returns that spacing. Example: viewWidth 300, lineWidth 280, 11 characters from index 0 give
     * 10 gaps and a spacing of 2. The spacing is negative when lineWidth exceeds viewWidth and 0
     * when fewer than two characters remain.
     */
    private float drawJustifiedLine(Canvas canvas, String line, float lineWidth, int yPos, float startX) {
        float xPosition = startX;

        // A line starting with three spaces gets a decoded prefix drawn at the start position and
        // x advanced by a separately measured width. The three spaces are then dropped from the
        // text.
        if (hasIndent(line)) {
            TextPaint paint1 = this.getPaint();
            canvas.drawText(StringDecoder.decode(new byte[]{}, 80), xPosition, (float)yPos, paint1);
            TextPaint paint2 = this.getPaint();
            xPosition += StaticLayout.getDesiredWidth(StringDecoder2.decode(new byte[]{}, 68), paint2);
            line = line.substring(3);
        }

        int startIndex;
        // Two leading U+3000 ideographic spaces are drawn as a fixed indent and left out of the
        // gap count, so they are not spread apart.
        if (line.length() > 2 && line.charAt(0) == 12288 && line.charAt(1) == 12288) {
            startIndex = 2;
            String indent = line.substring(0, 2);
            float indentWidth = StaticLayout.getDesiredWidth(indent, this.getPaint());
            canvas.drawText(indent, xPosition, (float)yPos, this.getPaint());
            xPosition += indentWidth;
        } else {
            startIndex = 0;
        }

        int gapCountTimes = line.length() - startIndex - 1;
        // lineWidth still includes any indent already drawn, so the spacing is computed from the
        // whole line's width.
        float spacing = gapCountTimes > 0 ? (float)(this.viewWidth - lineWidth) / (float)gapCountTimes : 0f;

        for(int i = startIndex; i < line.length(); ++i) {
            String character = String.valueOf(line.charAt(i));
            float charWidth = StaticLayout.getDesiredWidth(character, this.getPaint());
            canvas.drawText(character, xPosition, (float)yPos, this.getPaint());
            xPosition += charWidth + spacing;
        }

        return spacing;
    }


    /**
     * Returns currentGap, cut by one third when drawing line with that gap would reach viewWidth.
     * The lineWidth parameter is used as the start x. Example: start 0, ten characters 28 wide,
     * gap 3 give 310, plus the last character's 28 is 338 ≥ 300, so the gap becomes 2. The cut is
     * applied at most once per call.
     */
    private float computeWordGap(String line, float lineWidth, float currentGap) {
        if (line != null && !TextUtils.isEmpty(line)) {
            String lastChar = line.substring(line.length() - 1);
            float lastCharWidth = StaticLayout.getDesiredWidth(lastChar, this.getPaint());

            float roughWidth = lineWidth;
            for(int i = 0; i < line.length(); ++i) {
                String ch = String.valueOf(line.charAt(i));
                roughWidth += StaticLayout.getDesiredWidth(ch, this.getPaint()) + currentGap;
            }

            if (roughWidth + lastCharWidth >= (float)this.viewWidth) {
                currentGap -= currentGap / 3f;
            }
        }

        return currentGap;
    }

    /**
     * Runs at the start of each onDraw because the fields outlive a draw; without it baseY would
     * keep growing and lineIndex would begin past the last line.
     */
    private void resetState() {
        baseY=  0;
        wordGap = 0f;
        lineHeight = 0;
        lineStart = lineEnd = 0;
        nextLineStart = nextLineEnd = 0;
        lineWidth = 0f;
        lineText = nextLineText = "";
        lineIndex = 0;
        nextIndex = 0;
    }

    /**
     * Draws the first two characters, such as "1.", unspaced at x 0, then draws the rest starting
     * right after their measured widths. Strings shorter than two characters draw nothing.
     */
    private void drawIndentedLine(Canvas canvas, String line, float baseY) {
        if (line != null && !line.isEmpty() && line.length() >= 2) {
            String indent = line.substring(0, 2);
            String textWithoutIndent = line.substring(2);

            canvas.drawText(indent, 0f, baseY, this.getPaint());

            float requiredWidth = StaticLayout.getDesiredWidth(indent.substring(0, 1), this.getPaint())
                    + StaticLayout.getDesiredWidth(indent.substring(1, 2), this.getPaint());

            // The remainder is justified unless it ends a paragraph with a newline or this is the
            // last line; in those cases it gets spaced drawing.
            if (this.endsWithoutNewline(textWithoutIndent) && this.lineIndex != this.lineCount - 1) {
                this.wordGap = this.drawJustifiedLine(canvas, textWithoutIndent, this.lineWidth, this.baseY, requiredWidth);
            } else {
                this.drawSpacedLine(canvas, textWithoutIndent, requiredWidth);
            }
        }
    }
    private boolean hasIndent(String text) {
        // Character code 32 is a space; the length above 3 means at least one character must
        // follow the three spaces.
        return text.length() > 3 && text.charAt(0) == 32 && text.charAt(1) == 32 && text.charAt(2) == 32;
    }

    /**
     * Used for lines that should not be stretched. A negative gap left by an overfull justified
     * line is clamped to 0 first, then trimmed by computeWordGap before each character is drawn
     * with it.
     */
    private void drawSpacedLine(Canvas canvas, String text, float xStart) {
        if (this.wordGap < 0f) {
            this.wordGap = 0f;
        }

        this.wordGap = this.computeWordGap(text, xStart, this.wordGap);

        float currentX = xStart;
        for (int i = 0; i < text.length(); ++i) {
            String ch = String.valueOf(text.charAt(i));
            float charWidth = StaticLayout.getDesiredWidth(ch, this.getPaint());
            canvas.drawText(ch, currentX, (float) this.baseY, this.getPaint());
            currentX += charWidth + this.wordGap;
        }
    }

    // 判断文本是否以数字和点开头，如 "1."
    private boolean startsWithNumbering(String text) {
        if (text == null) return false;
        // Only a single leading digit counts, so "10." does not match; the length above 2 means
        // the marker must be followed by at least one character.
        return !text.isEmpty() && text.length() > 2 && Character.isDigit(text.charAt(0)) && text.charAt(1) == '.';
    }

    // 判断行结尾是否没有换行符（用于两端对齐）
    private boolean endsWithoutNewline(String text) {
        // Null or empty text returns false. A Layout line that ends a paragraph includes its
        // newline, so such a line falls through to spaced drawing.
        return text != null && text.length() != 0 && text.charAt(text.length() - 1) != '\n';
    }

    @Override
    public void onDraw(Canvas canvas) {
        resetState();
        TextPaint paint = this.getPaint();
        paint.setColor(this.getCurrentTextColor());
        paint.drawableState = this.getDrawableState();
        // Measured rather than layout width, minus padding, because drawing happens inside the
        // padding after the translate below.
        this.viewWidth = this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight();

        String textContent = this.getText().toString();
        // The first baseline sits one text size below the top of the content area.
        this.baseY = (int) (this.baseY + this.getTextSize());

        // Diagnostic logging only; none of the log calls change what is drawn.
        LogHelper.logTagged(
                StringDecoder2.decode(new byte[]{}, 115),
                StringDecoder2.decode(new byte[]{}, 61)
                        + (textContent != null ? "" + textContent.length() : StringDecoder2.decode(new byte[]{}, 232))
        );

        Layout layout = getLayout();
        // Before the first layout pass there is no Layout, and since the default drawing is
        // skipped the view then shows no text at all.
        if (layout == null) return;
        canvas.translate(this.getPaddingLeft(), this.getPaddingTop()); // lines are drawn inside the padding

        Paint.FontMetrics fm = paint.getFontMetrics();
        // Example: ascent −20 and descent 5 give 25; with multiplier 1.2 and add 2 the line height
        // is 32.
        this.lineHeight = (int) Math.ceil(fm.descent - fm.ascent);
        this.lineHeight = (int) (this.lineHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());
        this.lineCount = layout.getLineCount(); // 行数

        LogHelper.logTagged(
                StringDecoder.decode(new byte[]{}, 99),
                StringDecoder.decode(new byte[]{},
                252) + this.lineCount
        );


        // case: 没有换行
        if (this.lineCount == 1) {
            // A single line is drawn whole at x 0 with no justification or per-character spacing.
            canvas.drawText(textContent, 0f, (float)this.baseY, this.getPaint());
            return;
        }

        // case: 多行文本
        if (this.lineCount > 1) {
            boolean isSecondLine = this.lineCount == 2;

            while (lineIndex < this.lineCount) {
                nextIndex = lineIndex + 1;
                final int lastLineIdx=  this.lineCount - 1;

                // 倒数第二行：与最后一行一起绘制
                if (nextIndex == lastLineIdx) {
                    LogHelper.logTagged(
                            StringDecoder2.decode(new byte[]{}, 9),
                            StringDecoder2.decode(
                                    new byte[]{},
                                    8
                            )
                    );

                    this.lineStart = layout.getLineStart(lineIndex);
                    this.lineEnd = layout.getLineEnd(lineIndex);
                    this.nextLineStart = layout.getLineStart(nextIndex);
                    this.nextLineEnd = layout.getLineEnd(nextIndex);

                    LogHelper.logTagged(
                            StringDecoder2.decode(new byte[]{}, 231),
                            StringDecoder.decode(new byte[]{}, 216) + this.lineStart
                                    + StringDecoder2.decode(new byte[]{}, 11) + this.lineEnd
                    );

                    LogHelper.logTagged(
                            StringDecoder2.decode(new byte[]{}, 175),
                            StringDecoder.decode(new byte[]{}, 85) + this.nextLineStart
                                    + StringDecoder2.decode(new byte[]{},
                            112) + this.nextLineEnd
                                    + StringDecoder.decode(new byte[]{}, 97)
                                    + (this.nextLineEnd - this.nextLineStart)
                    );

                    // Example: a second-to-last line spanning 10–20 and a last line spanning 20–22
                    // become lineText 10–19 and nextLineText 19–22, moving one character down so
                    // the last line is not left with only one or two.
                    if (this.nextLineEnd - this.nextLineStart < 3) {
                        LogHelper.logTagged(
                                StringDecoder.decode(new byte[]{},
                                212),
                                StringDecoder.decode(new byte[]{},
                                176)
                        );

                        this.lineWidth = StaticLayout.getDesiredWidth(textContent, this.lineStart, this.lineEnd - 1, this.getPaint());
                        this.lineText = textContent.substring(this.lineStart, this.lineEnd - 1);
                        this.nextLineText = textContent.substring(this.nextLineStart - 1, this.nextLineEnd);

                        LogHelper.logTagged(
                                    StringDecoder.decode(new byte[]{},
                                    95),
                                StringDecoder.decode(new byte[]{}, 153) + this.nextLineText
                                        + StringDecoder2.decode(new byte[]{}, 200) + this.lineText
                                        + StringDecoder2.decode(new byte[]{}, 163) + this.lineWidth
                        );
                    } else {
                        LogHelper.logTagged(
                                StringDecoder2.decode(new byte[]{}, 77),
                                StringDecoder.decode(new byte[]{},
                                47)
                        );

                        this.lineWidth = StaticLayout.getDesiredWidth(textContent, this.lineStart, this.lineEnd, this.getPaint());
                        this.lineText = textContent.substring(this.lineStart, this.lineEnd);
                        this.nextLineText = textContent.substring(this.nextLineStart, this.nextLineEnd);

                        LogHelper.logTagged(
                                StringDecoder2.decode(new byte[]{}, 25),
                                StringDecoder.decode(new byte[]{},
                                172) + this.nextLineText
                                        + StringDecoder2.decode(new byte[]{},
                                148) + this.lineText
                                        + StringDecoder2.decode(new byte[]{}, 25)
                                        + this.lineWidth
                        );
                    }

                    // Only a numbered first line of a two-line text gets the prefix treatment;
                    // otherwise the second-to-last line is justified.
                    boolean shouldIndent = isSecondLine && startsWithNumbering(this.lineText);

                    if (shouldIndent) {
                        LogHelper.logTagged(
                                StringDecoder2.decode(
                                        new byte[]{},
                                        144
                                ),
                                StringDecoder2.decode(new byte[]{},
                                230)
                        );

                        String drawInfo = StringDecoder2.decode(new byte[]{},
                                138) + this.lineText +
                                StringDecoder.decode(new byte[]{}, 21) + this.lineWidth +
                                StringDecoder2.decode(new byte[]{},
                                        230) + this.baseY;
                        LogHelper.logTagged(
                                StringDecoder.decode(new byte[]{}, 253),
                                drawInfo
                        );

                        drawIndentedLine(canvas, this.lineText, (float) this.baseY);
                    } else {
                        this.wordGap = drawJustifiedLine(canvas, this.lineText, this.lineWidth, this.baseY, 0f);
                    }

                    this.baseY += this.lineHeight;
                    // The last line uses spaced drawing from x 0, reusing the gap just returned by
                    // the line above so both lines look alike.
                    drawSpacedLine(canvas, this.nextLineText, 0f);

                    return;
                }

                this.lineStart = layout.getLineStart(lineIndex);
                this.lineEnd = layout.getLineEnd(lineIndex);
                // Width of the line's full span, including any trailing newline, measured as one
                // string rather than per character.
                this.lineWidth = StaticLayout.getDesiredWidth(textContent, this.lineStart, this.lineEnd, this.getPaint());

                String logInfo = StringDecoder2.decode(
                        new byte[]{},
                        255
                ) +
                        (this.lineEnd - this.lineStart) + StringDecoder2.decode(
                        new byte[]{},
                        54
                ) + this.lineStart + StringDecoder2.decode(
                        new byte[]{},
                        59
                ) + this.lineEnd;
                LogHelper.logTagged(StringDecoder2.decode(new byte[]{}, 97), logInfo);

                this.lineText = textContent.substring(this.lineStart, this.lineEnd);

                // Only the first line is checked for a "1."-style prefix; numbered text further
                // down is handled like ordinary lines.
                if (this.lineIndex == 0 && startsWithNumbering(this.lineText)) {
                    LogHelper.logTagged(
                            StringDecoder.decode(new byte[]{}, 185),
                            StringDecoder2.decode(new byte[]{}, 2)
                    );

                    String detail = StringDecoder2.decode(new byte[]{}, 88) +
                            this.lineText + StringDecoder.decode(new byte[]{}, 172) +
                            this.lineWidth + StringDecoder.decode(new byte[]{}, 156) +
                            this.baseY;
                    LogHelper.logTagged(StringDecoder2.decode(new byte[]{},
                    38), detail);

                    drawIndentedLine(canvas, this.lineText, (float) this.baseY);
                } else if (this.endsWithoutNewline(this.lineText) && this.lineIndex != this.lineCount - 1) {
                    this.wordGap = drawJustifiedLine(canvas, this.lineText, this.lineWidth, this.baseY, 0f);
                } else {
                    drawSpacedLine(canvas, this.lineText, 0f);
                }

                // The next baseline moves down by exactly lineHeight.
                this.baseY += this.lineHeight;
                ++this.lineIndex;
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
