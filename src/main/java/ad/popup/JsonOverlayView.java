/*
 * Lays out an ad card from JSON geometry: a root wrapper holds a container, a background view and
 * a label, stacked in that order. initContent builds these views and must run first, because the
 * other methods use the fields it fills. isShowing reads a JSON string from currentPage. It sizes
 * this view to the union of two line rectangles and a card rectangle, then places each child at
 * its offset from that union's top-left corner. Content views and bitmaps always go into the
 * container, filling it, and the button row is anchored in its bottom-right corner.
 */
package ad.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fy.bywzl.nearme.gamecenter.R;

import app.android.util.LogHelper;

import ooOO0oo.o0ooO0.oO0OOo.view.AdContainerView;
import ooOO0oo.o0ooO0.oO0OOo.view.ViewConfig;
import ad.view.AdCardView;

import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonOverlayView extends AdCardView {

    /**
     * Holds content views, bitmaps and the button row; isShowing places it at the card rectangle.
     */
    public FrameLayout container;
    /**
     * Placed at the first line's rectangle and coloured from the first line entry.
     */
    public View backgroundView;
    /**
     * Placed at the second line's rectangle; only its background colour and layout are set here.
     */
    public TextView label;
    /**
     * Horizontal row that isShowing adds to the container at the bottom-right.
     */
    public LinearLayout buttonRow;
    /**
     * Sole direct child of this view; wraps its content and carries the three stacked children.
     */
    public FrameLayout wrapper;
    /**
     * Only forwards to the superclass and logs the container it was given.
     */
    public JsonOverlayView(@NonNull Context context, AdContainerView adContainerView) {
        super(context, adContainerView);
        LogHelper.logDebug(StringDecoder.decode(new byte[]{}, 10), StringDecoder.decode(new byte[]{}, 123) + adContainerView);
    }

    /**
     * Always returns true. Only the positioning step depends on the JSON: it runs only when a
     * non-empty line array and a card-style object are both present. A JSONException or a bad
     * colour stops it partway, leaving earlier layout params in place, but the button row and
     * addedViews steps below still run.
     */
    @Override
    public boolean isShowing() {
        try {
            // getString throws JSONException when the key is absent, which lands in the catch
            // below and skips all positioning.
            String jsonString = currentPage.getString(StringDecoder2.decode(new byte[]{}, 244));
            JSONObject root = new JSONObject(jsonString);
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, 21), StringDecoder2.decode(new byte[]{}, 159) + jsonString);
            JSONObject cardStyle = root.optJSONObject(StringDecoder.decode(new byte[]{}, 55));
            JSONArray linesArray = root.optJSONArray(StringDecoder2.decode(new byte[]{}, 184));

            if (linesArray != null && linesArray.length() > 0) {
                JSONObject line1 = null;
                JSONObject line2 = null;
                if (cardStyle != null) {
                    line1 = linesArray.optJSONObject(0);
                    //设置第二行颜色
                    if (linesArray.length() > 1) {
                        line2 = linesArray.optJSONObject(1);
                        if (line2 != null) {
                            // The second entry's colour goes to label and the first entry's colour
                            // goes to backgroundView. Each colour is applied only when the string
                            // is non-empty and contains the decoded marker.
                            String textColor = line2.optString(StringDecoder2.decode(new byte[]{}, 186));
                            if (!TextUtils.isEmpty(textColor)) {
                                if (textColor.contains(StringDecoder.decode(new byte[]{}, 247))) {
                                    // Color.parseColor throws IllegalArgumentException on a
                                    // malformed colour, which the catch below also handles.
                                    label.setBackgroundColor(Color.parseColor(textColor));
                                }
                            }
                        }
                    }
                    String textColor = line1.optString(StringDecoder2.decode(new byte[]{}, 180));
                    //设置第一行颜色
                    if (!TextUtils.isEmpty(textColor)) {
                        if (textColor.contains(StringDecoder2.decode(new byte[]{}, 227))) {
                            backgroundView.setBackgroundColor(Color.parseColor(textColor));
                        }
                    }
                    // 第一行坐标
                    int line1StartPx = line1.optInt(StringDecoder.decode(new byte[]{}, 12));
                    int line1StartPy = line1.optInt(StringDecoder.decode(new byte[]{}, 49));
                    int line1Width = line1.optInt(StringDecoder.decode(new byte[]{}, 233));
                    int line1Height = line1.optInt(StringDecoder.decode(new byte[]{}, 44));
                    int line1EndPx = line1StartPx + line1Width;
                    int line1EndPy = line1StartPy + line1Height;
                    // 第二行坐标
                    int line2StartPx = line1StartPx;
                    int line2StartPy = line1StartPy;
                    int line2EndPx = line1EndPx;
                    int line2EndPy = line1EndPy;
                    int line2Width = line1Width;
                    int line2Height = line1Height;
                    if (line2 != null) {
                        line2StartPx = line2.optInt(StringDecoder.decode(new byte[]{}, 179));
                        line2StartPy = line2.optInt(StringDecoder.decode(new byte[]{}, 120));
                        line2Width = line2.optInt(StringDecoder2.decode(new byte[]{}, 212));
                        line2Height = line2.optInt(StringDecoder2.decode(new byte[]{}, 109));
                        line2EndPx = line2StartPx + line2Width;
                        line2EndPy = line2StartPy + line2Height;
                    }
                    // 卡片坐标
                    int boxX = cardStyle.optInt(StringDecoder2.decode(new byte[]{}, 96));
                    int boxY = cardStyle.optInt(StringDecoder2.decode(new byte[]{}, 165));
                    int boxWidth = cardStyle.optInt(StringDecoder.decode(new byte[]{}, 1));
                    int boxHeight = cardStyle.optInt(StringDecoder.decode(new byte[]{}, 22));
                    // The union covers all three rectangles. Example: line1 at (10,20) sized
                    // 100x30, line2 at (10,60) sized 80x30 and box at (0,0) sized 200x50 give left
                    // 0, top 0, right max(110,90,200)=200 and bottom max(50,90,50)=90, so the view
                    // is 200x90.
                    int finalLeft = Math.min(Math.min(line1StartPx, line2StartPx), boxX);
                    int finalTop = Math.min(Math.min(line1StartPy, line2StartPy), boxY);
                    int finalRight = Math.max(Math.max(line1EndPx, line2EndPx), boxX + boxWidth);
                    int finalBottom = Math.max(Math.max(line1EndPy, line2EndPy), boxY + boxHeight);
                    int finalWidth = finalRight - finalLeft;
                    int finalHeight = finalBottom - finalTop;
                    // 设置容器布局参
                    FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(finalWidth, finalHeight);
                    // 设置容器位置
                    containerParams.topMargin = finalTop;
                    containerParams.leftMargin = finalLeft;
                    // The margins move this whole view to the union's corner within its parent.
                    setLayoutParams(containerParams);
                    // 设置line1布局参数
                    FrameLayout.LayoutParams line1Params = new FrameLayout.LayoutParams(line1Width, line1Height);
                    // 设置line1位置
                    line1Params.topMargin = line1StartPy - finalTop;
                    line1Params.leftMargin = line1StartPx - finalLeft;
                    backgroundView.setLayoutParams(line1Params);
                    // 设置line2布局参数
                    FrameLayout.LayoutParams line2Params = new FrameLayout.LayoutParams(line2Width, line2Height);
                    // 设置line2位置
                    line2Params.topMargin = line2StartPy - finalTop;
                    line2Params.leftMargin = line2StartPx - finalLeft;
                    label.setLayoutParams(line2Params);
                    // 设置box布局参数
                    FrameLayout.LayoutParams boxParams = new FrameLayout.LayoutParams(boxWidth, boxHeight);
                    // 设置box位置
                    boxParams.topMargin = boxY - finalTop;
                    boxParams.leftMargin = boxX - finalLeft;
                    container.setLayoutParams(boxParams);
                }
            }
        } catch (JSONException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        // This runs whether or not the JSON step succeeded. buttonRow gains a parent here, and
        // Android rejects adding a view that already has one, so this step can run only once per
        // view.
        FrameLayout.LayoutParams buttonRowParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        buttonRowParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        container.addView(buttonRow, buttonRowParams);
        addContentViews(buttonRow);
        addedViews.add(backgroundView);
        addedViews.add(container);
        addedViews.add(label);
        return true;
    }



    @Override
    public void addContentView(View contentView) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        container.addView(contentView, layoutParams);
    }

    @Override
    public void initContent() {
        // All views are created here; the other methods dereference these fields and would fail
        // before this runs.
        container = new FrameLayout(getContext());
        backgroundView = new View(getContext());
        label = new TextView(getContext());
        wrapper = new FrameLayout(getContext());
        buttonRow = new LinearLayout(getContext());
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        // Order sets stacking: container is lowest, then backgroundView, then label on top.
        // isShowing can overlap them, so label wins where they cross.
        wrapper.addView(container);
        wrapper.addView(backgroundView);
        wrapper.addView(label);
        // The wrapper wraps its content; the real size comes from the layout params isShowing
        // applies to this view.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        addView(wrapper, layoutParams);
        container.setId(R.id.t82);
        backgroundView.setId(R.id.ysz);
        label.setId(R.id.fw4);
        // Both start transparent so nothing shows until isShowing applies the JSON colours.
        backgroundView.setBackgroundColor(Color.TRANSPARENT);
        label.setBackgroundColor(Color.TRANSPARENT);
        buttonRow.setId(R.id.e3b);
        // The builder is given the child ids set just above, so those ids must be assigned before
        // this step.
        ViewConfig.Builder builder = new ViewConfig.Builder(wrapper);
        builder.setWidth(R.id.fw4);
        builder.setHeight(R.id.t82);
        builder.setTop(R.id.e3b);
        this.settings = builder;
    }

    @Override
    public String getSlotName() {
        return StringDecoder.decode(new byte[]{}, 52);
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        // Each call adds a new ImageView without removing earlier ones, so later bitmaps stack
        // above previous ones. The image is scaled to fit inside the container while keeping its
        // aspect ratio.
        final ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setId(R.id.aou);
        imageView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        container.addView(imageView, layoutParams);
    }
}
