/*
 * Builds and sizes a native ad card. A layout is chosen from the slot's layout style and inflated,
 * then filled with title, description, button text and an icon; a video view or a bitmap is then
 * placed in the media container over a background image. initContent must run first, because it
 * sets layoutMode, the screen size and the child view fields that addContentView, showBitmap,
 * isShowing and reportError read. isShowing reads the width and margins from the slot, clamps them
 * to the screen, resizes views for the layout mode and writes the final values back. The close
 * view starts invisible until reportError reveals it, and release recycles the background bitmap.
 */
package ad.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.fy.bywzl.nearme.gamecenter.R;
import com.widget.AspectRatioFrame;

import ad.mediation.AdSlot;
import ad.mediation.AdViewHost;
import ooOO0oo.o0ooO0.oO0OOo.view.AdContainerView;
import ooOO0oo.o0ooO0.oO0OOo.view.ViewConfig;
import ad.view.AdCardView;
import app.message.DisplayUtils;
import app.image.cache.ImageLoader;
import app.android.util.LogHelper;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class NativeAdView extends AdCardView {

    /**
     * Root inflated from layoutResId in initContent and added to this card, filling it; every
     * other view field is looked up inside it.
     */
    public ViewGroup contentView;
    public ImageView closeView;
    public AspectRatioFrame mediaContainer;
    public TextView descriptionView;
    public TextView buttonView;
    public ImageView iconView;
    public TextView titleView;
    public LinearLayout bottomContainer;
    /**
     * Holds either the RGB_565 copy made in showBitmap or the bitmap loaded asynchronously in
     * setupBackground; release recycles it and sets it to null.
     */
    public Bitmap backgroundBitmap;
    /**
     * After resolveLayoutRes this is 0 to 6: any layout style outside 1–6 is turned into 0, so
     * isShowing's last branch handles it.
     */
    public int layoutMode;
    public int layoutResId;
    /**
     * Screen size in pixels, read once in initContent and used by isShowing to clamp the card.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Card size; isShowing makes it square from the configured width, except in modes 1 and 3, and
     * stores the final values back into the slot.
     */
    public int adWidth;
    public int adHeight;
    public int marginLeft;
    public int marginTop;

    public NativeAdView(@NonNull Context context, @NonNull AdContainerView host) {
        super(context, host);
    }

    @Override
    public String getSlotName() {
        return StringDecoder2.decode(new byte[0], 247);
    }

    @Override
    public void initContent() {
        // layoutMode and layoutResId must be set before the inflate below reads layoutResId.
        resolveLayoutRes();
        WindowManager wm = (WindowManager) getContext().getSystemService(StringDecoder.decode(new byte[0], 127));
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Inflated with no parent, so the layout parameters come from the addView call at the end
        // of this method.
        contentView = (ViewGroup) LayoutInflater.from(getContext()).inflate(layoutResId, null);
        closeView = contentView.findViewById(R.id.clz);
        mediaContainer = contentView.findViewById(R.id.t82);
        descriptionView = contentView.findViewById(R.id.myq);
        buttonView = contentView.findViewById(R.id.fw4);
        iconView = contentView.findViewById(R.id.mbk);
        titleView = contentView.findViewById(R.id.title_text);
        bottomContainer = contentView.findViewById(R.id.e3b);
        View backgroundOverlay = contentView.findViewById(R.id.ysz);
        // The media and bottom container ids are always passed to the builder kept in settings;
        // title, description, button and icon ids are added only when the chosen layout contains
        // those views.
        ViewConfig.Builder builder = new ViewConfig.Builder(contentView);
        builder.setHeight(R.id.t82);
        builder.setTop(R.id.e3b);
        settings = builder;
        // Icon, title, description and button may be missing from some layouts and are
        // null-checked; closeView and mediaContainer are used unchecked, so every layout must
        // contain them.
        if (iconView != null) {
            builder.setBottom(iconView.getId());
        }
        mediaContainer.setDisplayMode(1);
        addedViews.add(backgroundOverlay);
        addedViews.add(mediaContainer);
        // The icon loads asynchronously only when its view exists and the provider has an image
        // URL; if currentPage is null when the bitmap arrives, the callback only logs, and a load
        // error leaves the icon empty.
        if (iconView != null && !TextUtils.isEmpty(provider.getImageUrl())) {
            loadImage(provider.getImageUrl(), new ImageLoader.LoadListener() {
                @Override
                public void onBitmapLoaded(String path, Bitmap bitmap) {
                    if (getAdItem(NativeAdView.this) == null) {
                        LogHelper.logDebug(StringDecoder2.decode(new byte[0], 197), StringDecoder.decode(new byte[0], 37));
                        return;
                    }
                    setSourceBitmap(NativeAdView.this, bitmap);
                    getIconView(NativeAdView.this).setImageBitmap(getSourceBitmap(NativeAdView.this));
                }

                @Override
                public void onLoadError(String url, String message) {
                }
            });
        }
        // Title and button fall back to built-in default texts, while an empty description stays
        // empty.
        String title = !TextUtils.isEmpty(provider.getTitle()) ? provider.getTitle() : StringDecoder.decode(new byte[0], 244);
        String description = !TextUtils.isEmpty(provider.getDescription()) ? provider.getDescription() : "";
        String button = !TextUtils.isEmpty(provider.getButtonText()) ? provider.getButtonText() : StringDecoder2.decode(new byte[0], 218);
        if (titleView != null) {
            titleView.setText(title);
            settings.setLeft(titleView.getId());
        }
        if (!TextUtils.isEmpty(description) || !TextUtils.isEmpty(title)) {
            // The description view shows the description, or the title when there is none
            if (!TextUtils.isEmpty(description)) {
                title = description;
            }
            // Example: with an empty description and a non-empty title, the title appears both in
            // the title view and in the description view.
            if (descriptionView != null) {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(title);
                settings.setRight(descriptionView.getId());
            }
        }
        if (buttonView != null) {
            // The button joins the background overlay and media container already added to the
            // inherited addedViews list.
            addedViews.add(buttonView);
            buttonView.setText(button);
            settings.setWidth(R.id.fw4);
        }
        // Stays hidden until reportError shows it, either at once or after the slot's timeout.
        closeView.setVisibility(View.INVISIBLE);
        setClickListeners();
        // -1 is MATCH_PARENT, so the inflated content fills the card, centered.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        params.gravity = Gravity.CENTER;
        addView(contentView, params);
    }

    @Override
    public void addContentView(View video) {
        // The video spans the container's width with wrap-content height, centered vertically.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        params.gravity = Gravity.CENTER;
        // The background is added before the video, so the video sits above the background image
        // and its overlay in child order; a null icon bitmap makes setupBackground try a URL
        // instead.
        setupBackground(mediaContainer, provider.getIconBitmap());
        mediaContainer.addView(video, params);
        addContentViews(bottomContainer);
    }

    // Reads the configured size and position, then sizes the views for the current layout mode
    @Override
    public boolean isShowing() {
        try {
            LogHelper.logDebugOnly(StringDecoder.decode(new byte[0], 214), StringDecoder.decode(new byte[0], 4) + currentPage.getAppVersion());
            // A missing or non-numeric value makes parseInt throw; the catch at the end reports an
            // event and returns false.
            adWidth = Integer.parseInt(currentPage.getString(StringDecoder2.decode(new byte[0], 75)));
            marginLeft = Integer.parseInt(currentPage.getString(StringDecoder2.decode(new byte[0], 215)));
            marginTop = Integer.parseInt(currentPage.getString(StringDecoder2.decode(new byte[0], 81)));
            // Example on a 1080x1920 screen: width 800 with top margin 1500 gives 2300 > 1920, so
            // width becomes 420 and left margin (1080 - 420) / 2 = 330. A top margin beyond the
            // screen height instead reports an event and returns false.
            if (adWidth + marginTop > screenHeight && marginTop <= screenHeight) {
                adWidth = screenHeight - marginTop;
                marginLeft = (screenWidth - adWidth) / 2;
            } else if (marginTop > screenHeight) {
                currentPage.reportEvent(StringDecoder2.decode(new byte[0], 32), StringDecoder2.decode(new byte[0], 44), "", "");
                closed = false;
                return false;
            }
            adHeight = adWidth;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(adWidth, adHeight);
            params.topMargin = marginTop;
            params.leftMargin = marginLeft;
            // Modes 4–6 resize only the button and the text sizes. Example mode 4 with width 700:
            // button width 700*3/7 = 300 and height 300*4/9 = 133.
            if (layoutMode > 3 && layoutMode < 7) {
                ViewGroup.LayoutParams btnParams = buttonView.getLayoutParams();
                int newBtnWidth = btnParams.width;
                int newBtnHeight = btnParams.height;
                if (layoutMode == 4) {
                    newBtnWidth = adWidth * 3 / 7;
                    newBtnHeight = newBtnWidth * 4 / 9;
                } else if (layoutMode == 5) {
                    // Mode 5 keeps the layout's button width and only caps its height at a sixth
                    // of the card height.
                    newBtnHeight = adHeight / 6;
                } else if (layoutMode == 6) {
                    try {
                        // The cast assumes the media container sits in a RelativeLayout; if it
                        // fails, the exception is caught and button sizing still runs.
                        RelativeLayout.LayoutParams mediaParams = (RelativeLayout.LayoutParams) mediaContainer.getLayoutParams();
                        mediaParams.topMargin = adHeight / 20;
                        mediaContainer.setLayoutParams(mediaParams);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    newBtnWidth = adWidth * 3 / 7;
                    newBtnHeight = newBtnWidth * 4 / 9;
                }
                // The height can only shrink below the layout's value, while the width is always
                // replaced.
                if (btnParams.height > newBtnHeight) {
                    btnParams.height = newBtnHeight;
                }
                btnParams.width = newBtnWidth;
                // Text size is two fifths of the button height, converted from px to sp; the
                // button caps it at 18, the description uses it uncapped and the title gets 5
                // more.
                float textsize = DisplayUtils.pxToSp(getContext(), (btnParams.height * 2) / 5);
                buttonView.setTextSize(textsize > 18.0f ? 18.0f : textsize);
                buttonView.setLayoutParams(btnParams);
                descriptionView.setTextSize(textsize);
                TextView mtitleView = contentView.findViewById(R.id.title_text);
                if (mtitleView != null) {
                    mtitleView.setTextSize(textsize + 5.0f);
                }
            } else if (layoutMode == 1) {
                // Mode 1 fills the whole screen with zero margins, overriding the configured
                // values that are written back below, and gives the media container a 16:9 ratio.
                params.width = -1;
                params.height = -1;
                adHeight = screenHeight;
                adWidth = screenWidth;
                marginTop = 0;
                marginLeft = 0;
                params.topMargin = 0;
                params.leftMargin = 0;
                mediaContainer.setAspectRatio(1.7777778f);
            } else if (layoutMode == 3) {
                // Mode 3 makes the card 4:3 landscape, so width 720 gives height 540. Sizes in
                // unit 0 (pixels) scale from a 720-wide reference: 40 px title and 33 px
                // description at width 720.
                adHeight = (params.width * 3) / 4;
                params.height = adHeight;
                if (titleView != null) {
                    titleView.setTextSize(0, adWidth * 40 / 720);
                }
                if (descriptionView != null) {
                    descriptionView.setTextSize(0, adWidth * 33 / 720);
                }
                if (buttonView != null) {
                    ViewGroup.LayoutParams btnParams = buttonView.getLayoutParams();
                    // The button is half the card width and 110/598 of it tall; its text is 40% of
                    // that height in sp.
                    btnParams.width = adWidth / 2;
                    btnParams.height = (adWidth * 110) / 598;
                    float textsizef = DisplayUtils.pxToSp(getContext(), (adWidth * 110.0f) / 598.0f);
                    buttonView.setTextSize(textsizef * 4 / 10);
                    buttonView.setLayoutParams(btnParams);
                }
                ImageView border = contentView.findViewById(R.id.f0u);
                // An animated border drawable is loaded with Glide into a view that layouts 3 and
                // 0 must contain.
                Glide.with(getContext()).load(R.drawable.native_msg_gif_border).into(border);
            } else if (layoutMode != 2) {
                if (titleView != null) {
                    titleView.setTextSize(0, adWidth * 30 / 720);
                }
                if (descriptionView != null) {
                    descriptionView.setTextSize(0, adWidth * 33 / 720);
                }
                if (iconView != null) {
                    ViewGroup.LayoutParams iconParams = iconView.getLayoutParams();
                    iconParams.width = ((adWidth * 18) * 3) / 720;
                    iconParams.height = iconParams.width;
                    iconView.setLayoutParams(iconParams);
                }
                if (buttonView != null) {
                    ViewGroup.LayoutParams btnParams = buttonView.getLayoutParams();
                    btnParams.width = adWidth / 2;
                    btnParams.height = (adWidth * 110) / 598;
                    float textsizef = DisplayUtils.pxToSp(getContext(), (adWidth * 110.0f) / 598.0f);
                    buttonView.setTextSize(textsizef * 4 / 10);
                    buttonView.setLayoutParams(btnParams);
                }
                ImageView border = contentView.findViewById(R.id.f0u);
                Glide.with(getContext()).load(R.drawable.native_msg_gif_border).into(border);
            }
            // Applies the final size and margins to this card.
            setLayoutParams(params);
            // Publishes the final width, height and margins to the slot as strings.
            currentPage.putValue(StringDecoder.decode(new byte[0], 140), "" + adWidth);
            currentPage.putValue(StringDecoder2.decode(new byte[0], 178), "" + adHeight);
            currentPage.putValue(StringDecoder2.decode(new byte[0], 198), "" + marginLeft);
            currentPage.putValue(StringDecoder2.decode(new byte[0], 250), "" + marginTop);
            return true;
        } catch (Exception ex2) {
            currentPage.reportEvent(StringDecoder2.decode(new byte[0], 217), StringDecoder.decode(new byte[0], 229), "", "");
            LogHelper.logError(StringDecoder.decode(new byte[0], 122), StringDecoder.decode(new byte[0], 209) + currentPage.getAppVersion() + StringDecoder.decode(new byte[0], 94), ex2);
            return false;
        }
    }

    /**
     * Maps slot layout styles 1–6 to their layouts; any other style turns into mode 0 with the
     * default layout.
     */
    public final void resolveLayoutRes() {
        layoutMode = currentPage.getLayoutStyle();
        switch (layoutMode) {
            case 1:
                layoutResId = R.layout.gwy;
                break;
            case 2:
                layoutResId = R.layout.bv4;
                break;
            case 3:
                layoutResId = R.layout.ev9;
                break;
            case 4:
                layoutResId = R.layout.g_9;
                break;
            case 5:
                layoutResId = R.layout.pwg;
                break;
            case 6:
                layoutResId = R.layout.s03;
                break;
            default:
                layoutMode = 0;
                layoutResId = R.layout.sv3;
                break;
        }
    }

    /**
     * Fills the container with a background image plus an overlay drawable added after it, so the
     * overlay draws on top. There are three paths: a cached bitmap is shown center-cropped at
     * once; otherwise the URL from getDisplayText loads asynchronously into an empty image view;
     * with no URL a solid color is set.
     */
    public final void setupBackground(final AspectRatioFrame container, Bitmap cachedBitmap) {
        if (cachedBitmap != null) {
            cachedBitmap.getWidth();
            cachedBitmap.getHeight();
            final ImageView imageView = createImageView(getContext(), cachedBitmap);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
            container.addView(imageView, params);
            ImageView overlay = new ImageView(getContext());
            overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            overlay.setImageResource(R.drawable.udj);
            container.addView(overlay, new FrameLayout.LayoutParams(-1, -1));
        } else {
            // Reached only when no cached bitmap is given.
            String url = getDisplayText();
            if (!TextUtils.isEmpty(url)) {
                final ImageView imageView = createImageView(getContext(), null);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
                params.gravity = Gravity.CENTER;
                container.addView(imageView, params);
                ImageView overlay = new ImageView(getContext());
                overlay.setScaleType(ImageView.ScaleType.FIT_XY);
                overlay.setImageResource(R.drawable.udj);
                container.addView(overlay, new FrameLayout.LayoutParams(-1, -1));
                loadImage(url, new ImageLoader.LoadListener() {
                    @Override
                    public void onBitmapLoaded(String url, Bitmap bitmap) {
                        // If currentPage is null when loading ends, the result is only logged; a
                        // null bitmap falls back to a solid color.
                        if (getItemForBitmap(NativeAdView.this) == null) {
                            LogHelper.logDebug(StringDecoder.decode(new byte[0], 111), StringDecoder.decode(new byte[0], 53));
                        } else if (bitmap == null) {
                            LogHelper.logDebugOnly(StringDecoder.decode(new byte[0], 124), StringDecoder.decode(new byte[0], 153));
                            container.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[0], 180)));
                        } else {
                            LogHelper.logDebugOnly(StringDecoder.decode(new byte[0], 170), StringDecoder.decode(new byte[0], 112));
                            // The loaded bitmap is stored in backgroundBitmap so that release
                            // recycles it.
                            setBitmap(NativeAdView.this, bitmap);
                            imageView.setImageBitmap(getBitmap(NativeAdView.this));
                        }
                    }

                    @Override
                    public void onLoadError(String url, String message) {
                        // A failed load sets a solid color, unless currentPage is already null, in
                        // which case it only logs.
                        if (getItemForError(NativeAdView.this) == null) {
                            LogHelper.logDebug(StringDecoder.decode(new byte[0], 129), StringDecoder2.decode(new byte[0], 26));
                            return;
                        }
                        LogHelper.logDebugOnly(StringDecoder2.decode(new byte[0], 196), StringDecoder.decode(new byte[0], 228) + message);
                        container.setBackgroundColor(Color.parseColor(StringDecoder2.decode(new byte[0], 79)));
                    }
                });
            } else {
                container.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[0], 148)));
            }
        }
        LogHelper.logDebugOnly(StringDecoder2.decode(new byte[0], 9), StringDecoder2.decode(new byte[0], 58));
    }

    public final void setClickListeners() {
        // Swallows clicks on the card itself
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The close view tears the card down through release.
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NativeAdView.this.release();
            }
        });
        if (buttonView != null) {
            // Further button setup is left to the inherited setupTextView.
            setupTextView(buttonView);
        }
    }

    @Override
    public void reportError(AdViewHost adUnit, String errMsg) {
        // The parent handles the error first; this override then decides when the close view
        // appears.
        super.reportError(adUnit, errMsg);
        // A positive timeout delays the close view by that many milliseconds; zero or less shows
        // it at once.
        int interval = getTimeout(currentPage);
        if (interval > 0) {
            // Handler() binds to the calling thread's Looper, so this must be called on a thread
            // that has one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getCloseView(NativeAdView.this).setVisibility(View.VISIBLE);
                }
            }, interval);
            return;
        }
        closeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBitmap(Bitmap bmp) {
        ImageView iv = new ImageView(getContext());
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setImageBitmap(bmp);
        // The image gets a fixed id so it can be found among the container's children.
        iv.setId(R.id.aou);
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        params.gravity = Gravity.CENTER;
        // Small images keep their own size instead of filling the container
        if (width < 150.0f || height < 150.0f) {
            // Example: a 100x300 image keeps 100x300, because its width is under 150, instead of
            // filling the container.
            params.width = width;
            params.height = height;
        }
        LogHelper.logDebugOnly(StringDecoder.decode(new byte[0], 149), StringDecoder2.decode(new byte[0], 22) + layoutMode + StringDecoder2.decode(new byte[0], 108) + mediaContainer.getInfo());
        // A mutable RGB_565 copy serves as the background, so release can recycle it without
        // touching the caller's bitmap.
        backgroundBitmap = bmp.copy(Bitmap.Config.RGB_565, true);
        // The background goes in first, then the image above it, then the bottom container.
        setupBackground(mediaContainer, backgroundBitmap);
        mediaContainer.addView(iv, params);
        addContentViews(bottomContainer);
    }

    @Override
    public void release() {
        LogHelper.logDebug(StringDecoder.decode(new byte[0], 45), StringDecoder2.decode(new byte[0], 17) + currentPage.getAppVersion());
        // Parent cleanup runs before the bitmap is recycled; setting the field to null makes a
        // second release skip the recycle.
        super.release();
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
    }

    /**
     * The static accessors let the anonymous listeners read and write fields, and each setter
     * returns its argument.
     */
    public static Bitmap setBitmap(NativeAdView adView, Bitmap bitmap) {
        adView.backgroundBitmap = bitmap;
        return bitmap;
    }

    public static ImageView getCloseView(NativeAdView adView) {
        return adView.closeView;
    }

    /**
     * Writes the inherited bitmap field used for the icon, not backgroundBitmap.
     */
    public static Bitmap setSourceBitmap(NativeAdView adView, Bitmap bitmap) {
        adView.bitmap = bitmap;
        return bitmap;
    }

    public static Bitmap getBitmap(NativeAdView adView) {
        return adView.backgroundBitmap;
    }

    public static Bitmap getSourceBitmap(NativeAdView adView) {
        return adView.bitmap;
    }

    /**
     * getAdItem, getItemForBitmap and getItemForError all return currentPage; the load callbacks
     * use them to check that the slot is still set.
     */
    public static AdSlot getAdItem(NativeAdView adView) {
        return adView.currentPage;
    }

    public static AdSlot getItemForBitmap(NativeAdView adView) {
        return adView.currentPage;
    }

    public static AdSlot getItemForError(NativeAdView adView) {
        return adView.currentPage;
    }

    public static ImageView getIconView(NativeAdView adView) {
        return adView.iconView;
    }
}
