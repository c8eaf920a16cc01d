/*
 * Shows a native ad as a floating card whose position and size come from the current page.
 * initContent builds a container, a media frame and a button row in code, and reads a percentage
 * that sets the view's alpha and whether a border is drawn. isShowing then reads left, top, width
 * and height from currentPage, places the media, button row, optional border and close button in
 * the container, and positions this view with margins. addContentView and showBitmap place media
 * inside mediaView.
 */
package ad.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.fy.bywzl.nearme.gamecenter.R;
import com.widget.AspectRatioFrame;

import ad.view.AdCardView;
import ooOO0oo.o0ooO0.oO0OOo.view.AdContainerView;
import ooOO0oo.o0ooO0.oO0OOo.view.ViewConfig;
import app.android.util.LogHelper;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;
import app.toast.DensityUtils;

import pl.droidsonroids.gif.GifImageView;

public class NativeGifCoverView extends AdCardView {
    public FrameLayout containerLayout;
    public AspectRatioFrame mediaView;
    public LinearLayout buttonLayout;
    /**
     * initContent clears this when the alpha falls below 0.5, and isShowing reads it afterward.
     */
    public boolean showBorder = true;

    public NativeGifCoverView(@NonNull Context context, @NonNull AdContainerView adView) {
        super(context,adView);
    }

    @Override
    public boolean isShowing() {
        // Each value is parsed with Integer.parseInt, so a null or non-numeric value throws
        // NumberFormatException out of isShowing.
        String startleftSt = currentPage.getString(StringDecoder.decode(new byte[]{}, 51));
        int startleft = Integer.parseInt(startleftSt);
        String starttopSt = currentPage.getString(StringDecoder.decode(new byte[]{}, 200));
        int starttop = Integer.parseInt(starttopSt);
        String widthSt = currentPage.getString(StringDecoder2.decode(new byte[]{}, 188));
        int width = Integer.parseInt(widthSt);
        String heightSt = currentPage.getString(StringDecoder.decode(new byte[]{}, 191));
        int height = Integer.parseInt(heightSt);

        int padding = DensityUtils.dpToPx(getContext(), 2);
        int imgWidth = width;
        // The media height follows the width, not the height that was read: a width of 300 gives
        // 360, with integer division.
        int imgHeight = width * 6 / 5;
        int closeSize = DensityUtils.dpToPx(getContext(), 15);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(imgWidth, imgHeight);
        lp.gravity = Gravity.CENTER;
        lp.setMargins(padding, padding, padding, padding);
        // mediaView gets its parent here, so isShowing can run only once per view; adding a view
        // that already has a parent throws IllegalStateException.
        containerLayout.addView(mediaView, lp);

        FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        ll.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        containerLayout.addView(buttonLayout, ll);
        addContentViews(buttonLayout);

        if (showBorder) {
            // Added after the media and button row, so it is drawn above them at full size.
            GifImageView gifBgIv = new GifImageView(getContext());
            gifBgIv.setScaleType(ImageView.ScaleType.FIT_XY);
            gifBgIv.setBackgroundResource(R.drawable.native_msg_gif_border);
            containerLayout.addView(gifBgIv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // The close button is added last, so it sits on top in a 15 dp square at the top-right
        // corner, and tapping it goes through onAdFailed.
        ImageView close = new ImageView(getContext());
        close.setImageResource(R.drawable.native_close);
        FrameLayout.LayoutParams closeLp = new FrameLayout.LayoutParams(closeSize, closeSize);
        closeLp.gravity = Gravity.RIGHT | Gravity.TOP;
        closeLp.setMargins(padding, padding, padding, padding);
        containerLayout.addView(close, closeLp);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onAdFailed();
            }
        });

        // The view takes the raw pixel width and height from the page, and the margins offset it
        // from the parent's top-left corner.
        FrameLayout.LayoutParams frameLp = new FrameLayout.LayoutParams(width, height);
        frameLp.topMargin = starttop;
        frameLp.leftMargin = startleft;
        setLayoutParams(frameLp);
        setBackgroundColor(Color.WHITE);
        return true;
    }

    @Override
    public void addContentView(View view) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mediaView.addView(view, lp);
    }

    @Override
    public void initContent() {
        containerLayout = new FrameLayout(getContext());
        mediaView = new AspectRatioFrame(getContext());
        buttonLayout = new LinearLayout(getContext());
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        containerLayout.setId(R.id.ysz);
        mediaView.setId(R.id.t82);
        buttonLayout.setId(R.id.e3b);
        addView(containerLayout);
        addedViews.add(containerLayout);
        ViewConfig.Builder builder = new ViewConfig.Builder(containerLayout);
        builder.setHeight(R.id.t82);
        builder.setTop(R.id.e3b);
        settings = builder;
        try {
            String scaleSt = currentPage.getString(StringDecoder2.decode(new byte[]{}, 186));
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, 238),
                    StringDecoder2.decode(new byte[]{}, 245) + scaleSt);

            if (scaleSt != null && !scaleSt.isEmpty()) {
                // The value is a percentage: "40" gives 0.4, and the border is turned off; "75"
                // gives 0.75, and the border stays; "0" is treated as fully opaque. Parse failures
                // are caught below, leaving alpha and showBorder unchanged.
                float alpha = (Float.parseFloat(scaleSt) / 100f);
                alpha = alpha == 0f ? 1f : alpha;
                showBorder = alpha >= 0.5f;
                setAlpha(alpha);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public String getSlotName() {
        return StringDecoder.decode(new byte[]{}, 36);
    }

    @Override
    public void showBitmap(final Bitmap bitmap) {
        // Unlike NativeCoverView, this method makes no copy and sets no background; the image only
        // fills mediaView.
        final ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        mediaView.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

}
