/*
 * Builds a full-screen banner card on top of AdCardView. initContent inflates one of two layouts
 * chosen from the page's layout style, binds the text, icon and frame views, and registers
 * listeners. addContentView or showBitmap then fill the aspect-ratio content frame in draw order:
 * a background image from populateContainer, the content, then a bottom-right button row.
 * reportError reveals the icon view and starts a pulsing animation. initContent must run before
 * the other entry points because they use the fields it assigns, and cachedBitmap holds the last
 * drawn bitmap so onAdFailed can recycle it.
 */
package ad.popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fy.bywzl.nearme.gamecenter.R;
import com.widget.AspectRatioFrame;

import ad.mediation.AdSlot;
import ad.mediation.AdViewHost;
import ooOO0oo.o0ooO0.oO0OOo.view.AdContainer;
import ooOO0oo.o0ooO0.oO0OOo.view.AdContainerView;
import ooOO0oo.o0ooO0.oO0OOo.view.ViewConfig;
import ad.view.AdCardView;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;
import app.image.cache.ImageLoader;
import app.android.util.LogHelper;

public class BannerView extends AdCardView {
    public View rootView;
    public ImageView iconView;
    public LinearLayout buttonRow;
    public TextView descriptionText;
    public TextView labelText;
    public TextView titleText;
    public AspectRatioFrame contentFrame;
    /**
     * Layout style read from the page in initLayout; it ends up 16 or 17, because any other value
     * is replaced by 16, and formatCode checks it.
     */
    public int layoutStyle;
    public int layoutResId;
    /**
     * Set by showBitmap to a mutable RGB_565 copy or by the image-load callback to the loaded
     * bitmap; onAdFailed recycles and clears it.
     */
    public Bitmap cachedBitmap;

    public BannerView(@NonNull Context context, @NonNull AdContainerView parent) {
        super(context, parent);
    }

    public final void setupListeners(TextView hidden) {
        // Consume clicks on the banner itself
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The anonymous data source overrides nothing, so the provider gets only the behaviour the
        // AdDataSource type itself defines.
        provider.setDataSource(new AdContainer.AdDataSource() {
        });
        // Stretch the content to the root size until it covers it
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                int w = rootView.getWidth();
                int h = rootView.getHeight();
                View content = rootView.findViewById(R.id.evw);
                int cw = content.getWidth();
                int ch = content.getHeight();
                // Example: root 1080x1920 and content 1080x1600 gives a short height, so the
                // content takes the root's 1080x1920 params; a later pass that finds the content
                // at least root-sized in both dimensions removes the listener, so it stops running
                // on every layout.
                if (cw < w || ch < h) {
                    lp.width = w;
                    lp.height = h;
                    content.setLayoutParams(lp);
                } else {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        // Tapping the icon view runs onAdFailed, which also releases cachedBitmap.
        iconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onAdFailed();
            }
        });
    }

    /**
     * Besides answering true on every call, it resizes this view to fill its parent, centered.
     */
    @Override
    public boolean isShowing() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        setLayoutParams(lp);
        return true;
    }

    /**
     * Layers views into parent in draw order: an image first, then a full-size FIT_XY overlay
     * drawable above it. A non-null fallback is shown at once. Otherwise the URL from
     * getDisplayText is loaded asynchronously into an empty image view, and with no URL the frame
     * only gets a background color.
     */
    public final void populateContainer(AspectRatioFrame parent, Bitmap fallback) {
        if (fallback != null) {
            parent.addView(createImageView(getContext(), fallback), new FrameLayout.LayoutParams(-1, -1));
            ImageView overlay = new ImageView(getContext());
            overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            overlay.setImageResource(R.drawable.udj);
            parent.addView(overlay, new FrameLayout.LayoutParams(-1, -1));
        } else {
            final String iconUrl = getDisplayText();
            if (!TextUtils.isEmpty(iconUrl)) {
                final ImageView imageView = createImageView(getContext(), null);
                parent.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
                ImageView overlay = new ImageView(getContext());
                overlay.setScaleType(ImageView.ScaleType.FIT_XY);
                overlay.setImageResource(R.drawable.udj);
                parent.addView(overlay, new FrameLayout.LayoutParams(-1, -1));
                loadImage(iconUrl, new ImageLoader.LoadListener() {
                    @Override
                    public void onBitmapLoaded(String filePath, Bitmap bitmap) {
                        // The load can finish after currentPage is gone; if it is null, the
                        // callback only logs and leaves the views untouched.
                        if (getHelper(BannerView.this) == null) {
                            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, 22), StringDecoder.decode(new byte[]{}, 70));
                            return;
                        }
                        // A null bitmap counts as a miss, so the frame gets a background color
                        // instead of an image.
                        if (bitmap == null) {
                            LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 157), StringDecoder.decode(new byte[]{}, 18));
                            parent.setBackgroundColor(Color.parseColor(StringDecoder2.decode(new byte[]{}, 191)));
                        } else {
                            LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 35), StringDecoder2.decode(new byte[]{}, 1));
                            // The loaded bitmap is kept so onAdFailed can recycle it later.
                            BannerView.setCachedBitmap(BannerView.this, bitmap);
                            imageView.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onLoadError(String filePath, String error) {
                        // Same null-page check as the success path; getController returns the same
                        // currentPage as getHelper.
                        if (BannerView.getController(BannerView.this) == null) {
                            LogHelper.logDebug(StringDecoder2.decode(new byte[]{}, 177), StringDecoder.decode(new byte[]{}, 217));
                            return;
                        }
                        LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 225), StringDecoder.decode(new byte[]{}, 172) + error);
                        parent.setBackgroundColor(Color.parseColor(StringDecoder2.decode(new byte[]{}, 4)));
                    }
                });
            } else {
                // An empty URL skips loading entirely, so the frame gets a fixed background color
                // and no image view.
                parent.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 76)));
            }
        }
        LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 59), StringDecoder2.decode(new byte[]{}, 231));
    }

    /**
     * Fixes the frame at a 1.6 width-to-height ratio and paints its background from the provider's
     * icon bitmap. It then adds contentView and finally the button row, so the row is drawn above
     * everything.
     */
    @Override
    public void addContentView(View contentView) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        float ratio = 1.6F;
        contentFrame.setAspectRatio(ratio);
        LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 167), StringDecoder.decode(new byte[]{}, 75) + ratio);
        populateContainer(contentFrame, provider.getIconBitmap());
        // A ConstraintLayout child is added with whatever params it already carries; any other
        // view is forced to fill the frame, centered.
        if (contentView instanceof ConstraintLayout) {
            contentFrame.addView(contentView);
        } else {
            contentFrame.addView(contentView, lp);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        contentFrame.addView(buttonRow, params);
        addContentViews(buttonRow);
    }

    @Override
    public void initContent() {
        initLayout();
        // Maps five view ids onto the builder's width, height, top, left and right settings, and
        // stores the builder in settings for the base class.
        ViewConfig.Builder configBuilder = new ViewConfig.Builder(rootView);
        configBuilder.setWidth(R.id.fw4);
        configBuilder.setHeight(R.id.t82);
        configBuilder.setTop(R.id.e3b);
        configBuilder.setLeft(R.id.title_text);
        configBuilder.setRight(R.id.myq);
        settings = configBuilder;
        iconView = findViewById(R.id.clz);
        // The button row is created in code, not inflated, and gets the same id that was passed to
        // setTop; it is attached to the frame later in addContentView or showBitmap.
        buttonRow = new LinearLayout(getContext());
        titleText = findViewById(R.id.title_text);
        contentFrame = findViewById(R.id.t82);
        descriptionText = findViewById(R.id.myq);
        labelText = findViewById(R.id.fw4);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonRow.setId(R.id.e3b);
        addedViews.add(rootView);
        addedViews.add(contentFrame);
        addedViews.add(labelText);
        // An empty package name hides descriptionText with INVISIBLE, so it still keeps its space
        // in the layout.
        String packageName = "";
        if (!TextUtils.isEmpty(provider.getPackageName())) {
            packageName = provider.getPackageName();
        }
        if (!TextUtils.isEmpty(packageName)) {
            descriptionText.setText(packageName);
        } else {
            descriptionText.setVisibility(INVISIBLE);
        }
        String appName = provider.getAppName();
        // An empty app name falls back to a fixed string, and either value passes through
        // formatCode.
        String labelValue = TextUtils.isEmpty(appName) ? formatCode(StringDecoder2.decode(new byte[]{}, 39)) : formatCode(appName);
        labelText.setText(labelValue);
        // titleText may be absent from the inflated layout, so it is only filled and registered
        // when found. It shows the provider's icon URL, or a fixed default when that is empty.
        if (titleText != null) {
            String iconUrl = StringDecoder2.decode(new byte[]{}, 81);
            if (!TextUtils.isEmpty(provider.getIconUrl())) {
                iconUrl = provider.getIconUrl();
            }
            titleText.setText(iconUrl);
            addedViews.add(titleText);
        }
        setupListeners(labelText);
        // The icon view starts hidden, and reportError is what makes it visible.
        iconView.setVisibility(INVISIBLE);
    }

    @Override
    public String getSlotName() {
        return StringDecoder2.decode(new byte[]{}, 53);
    }

    @Override
    public void onAdFailed() {
        super.onAdFailed();
        // The field is nulled after recycling, so a repeated call finds null and does nothing.
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
    }

    /**
     * Must run first in initContent, because it inflates the layout that holds every view the
     * later findViewById calls look up. Example: style 17 inflates the second layout; style 5 is
     * rewritten to 16, a value is written into the page, and the first layout is used.
     */
    public final void initLayout() {
        layoutStyle = currentPage.getLayoutStyle();
        switch (layoutStyle) {
            case 16: {
                layoutResId = R.layout.qpa;
                break;
            }
            case 17: {
                layoutResId = R.layout.fw9;
                break;
            }
            default: {
                // Unknown style: fall back to style 16
                layoutStyle = 16;
                currentPage.putValue(StringDecoder2.decode(new byte[]{}, 144),
                        StringDecoder2.decode(new byte[]{}, 214));
                layoutResId = R.layout.qpa;
            }
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        // Inflated with a null parent, so the layout's own root params are dropped and lp (full
        // width, wrapped height, centered) applies instead.
        View content = LayoutInflater.from(getContext()).inflate(layoutResId, null);
        addView(content, lp);
        setBackgroundColor(Color.parseColor(StringDecoder2.decode(new byte[]{}, 113)));
        rootView = findViewById(R.id.ysz);
    }

    /**
     * After the base handling, iconView becomes visible at once when the page's timeout is 0 or
     * less, or after that many milliseconds otherwise; for example, 3000 shows it three seconds
     * later.
     */
    @Override
    public void reportError(AdViewHost host, String errorMsg) {
        super.reportError(host, errorMsg);
        int delay = getTimeout(currentPage);
        if (delay > 0) {
            // A Handler built with no arguments uses the calling thread's Looper, so this method
            // must run on a thread that has one, such as the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getIconView(BannerView.this).setVisibility(VISIBLE);
                }
            }, delay);
        } else {
            iconView.setVisibility(VISIBLE);
        }
        View btnLayout = rootView.findViewById(R.id.btn_layout);
        // The two animators play together, shrinking btn_layout to 80% and back over 1000 ms. The
        // infinite repeat is set on each animator, not on the set, and the set is kept in
        // animator.
        animator = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(btnLayout, StringDecoder.decode(new byte[]{}, 222), 1.0F, 0.8f, 1.0F);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(btnLayout, StringDecoder2.decode(new byte[]{}, 237), 1.0F, 0.8f, 1.0F);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(1000);
        animator.play(scaleX).with(scaleY);
        animator.start();
    }

    // Splits a four-character code in the middle for layout style 16
    public final String formatCode(String code) {
        // Example: with style 16, "ABCD" becomes "AB", a fixed decoded string, then "CD". Null,
        // empty or other-length codes, and style 17, are returned unchanged.
        return (!TextUtils.isEmpty(code) && code.length() == 4 && layoutStyle == 16)
                ? code.substring(0, 2) + StringDecoder2.decode(new byte[]{}, 9) + code.substring(2)
                : code;
    }

    /**
     * The displayed image view uses the original bitmap, while the frame background and
     * cachedBitmap use a mutable RGB_565 copy. Only that copy is recycled by onAdFailed. The image
     * view is added after populateContainer so it draws above the background, and the button row
     * is added last.
     */
    @Override
    public void showBitmap(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.aou);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
        lp.gravity = Gravity.CENTER;
        Bitmap scaled = bitmap.copy(Bitmap.Config.RGB_565, true);
        cachedBitmap = scaled;
        populateContainer(contentFrame, scaled);
        contentFrame.addView(imageView, lp);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        contentFrame.addView(buttonRow, params);
        addContentViews(buttonRow);
    }

    /**
     * Assigns and returns the bitmap, letting the anonymous loader callback set the field.
     */
    public static Bitmap setCachedBitmap(BannerView view, Bitmap bitmap) {
        return view.cachedBitmap = bitmap;
    }

    public static AdSlot getController(BannerView view) {
        return view.currentPage;
    }

    public static View getRootView(BannerView view) {
        return view.rootView;
    }

    public static AdSlot getHelper(BannerView view) {
        return view.currentPage;
    }

    public static ImageView getIconView(BannerView view) {
        return view.iconView;
    }
}
