/*
 * Builds a native ad card pinned to the bottom of its frame. initContent inflates the layout,
 * fills the tag, title and description from provider with fallback text, and adds a button row at
 * the bottom right of the content layout. Media arrives later through addContentView or
 * showBitmap: each one first lays a background and mask into mediaView through loadBackground,
 * then adds the media on top, then attaches the button row. coverBitmap is shared by showBitmap,
 * the image-load callback and onAdFailed, which recycles it. The other methods use views that
 * initContent assigns, so initContent has to run first.
 */
package ad.popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fy.bywzl.nearme.gamecenter.R;
import com.widget.AspectRatioFrame;

import ad.mediation.AdSlot;
import ad.mediation.AdViewHost;
import ad.view.AdCardView;
import ooOO0oo.o0ooO0.oO0OOo.view.AdContainer;
import ooOO0oo.o0ooO0.oO0OOo.view.AdContainerView;
import ooOO0oo.o0ooO0.oO0OOo.view.ViewConfig;

import app.android.util.LogHelper;
import app.image.cache.ImageLoader;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;
import app.toast.DensityUtils;

public class NativeCoverView extends AdCardView {
    public ViewGroup rootView;
    public TextView descriptionView;
    public RelativeLayout contentLayout;
    public AspectRatioFrame mediaView;
    public LinearLayout buttonLayout;
    /**
     * Holds either a mutable RGB_565 copy made in showBitmap or the bitmap delivered by the image
     * loader; onAdFailed recycles it and clears the reference.
     */
    public Bitmap coverBitmap;

    /**
     * Base size in dp, shared by every instance. isShowing uses it as the card height, and
     * initContent derives the media width from it: at density 2, 100 dp is 200 px, and 200*16/9
     * gives 355 px after integer division.
     */
    public static int imageSizeDp = 100;

    static {
        StringDecoder.decode(new byte[]{}, 217);
    }


    public NativeCoverView(@NonNull Context context, AdContainerView adView) {
        super(context, adView);
    }

    @Override
    public void initContent() {
        // The layout is inflated with a null parent, so its root layout params are dropped and the
        // ones built below apply instead.
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.ycv, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.gravity = Gravity.BOTTOM;
        addView(rootView, layoutParams);

        contentLayout = (RelativeLayout) findViewById(R.id.ysz);
        descriptionView = (TextView) findViewById(R.id.fw4);
        TextView titleView = findViewById(R.id.title_text);
        TextView tagView = findViewById(R.id.myq);
        mediaView = (AspectRatioFrame) findViewById(R.id.t82);

        ImageView closeView = findViewById(R.id.clz);
        // The button row is built in code and given id e3b so the ViewConfig builder below can
        // refer to it by id alongside the inflated views.
        buttonLayout = new LinearLayout(getContext());
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonLayout.setId(R.id.e3b);
        RelativeLayout.LayoutParams buttonLP = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        buttonLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        buttonLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        contentLayout.addView(buttonLayout,buttonLP);

        // The builder collects view ids from this layout and is stored in the inherited settings
        // field.
        ViewConfig.Builder builder = new ViewConfig.Builder(rootView);
        builder.setWidth(R.id.fw4);
        builder.setHeight(R.id.t82);
        builder.setTop(R.id.e3b);
        builder.setLeft(R.id.title_text);
        builder.setRight(R.id.myq);
        settings = builder;


        ViewGroup.LayoutParams mediaLp = mediaView.getLayoutParams();
        // Only the width is overridden; the multiplication runs before the division, so the 16/9
        // ratio keeps integer precision until the last step.
        mediaLp.width = DensityUtils.dpToPx(getContext(), imageSizeDp)*16/9;
        mediaView.setLayoutParams(mediaLp);
        addedViews.add(contentLayout);
        addedViews.add(mediaView);
        addedViews.add(descriptionView);
        addedViews.add(titleView);


        String tag = "";
        // A missing tag falls back to empty, and an empty tag hides the view with INVISIBLE, so
        // the tag still takes up its space and the layout does not shift.
        if (!TextUtils.isEmpty(provider.getTagText())) {
            tag = provider.getTagText();
        }

        if (!TextUtils.isEmpty(tag)) {
            tagView.setText(tag);
        } else {
            tagView.setVisibility(INVISIBLE);
        }


        String desc = provider.getDescription();
        if (!TextUtils.isEmpty(desc)) {
            descriptionView.setText(desc);
        } else {
            descriptionView.setText(StringDecoder2.decode(new byte[]{}, 104));
        }


        if (!TextUtils.isEmpty(provider.getTitle())) {
            titleView.setText(provider.getTitle());
        } else {
            titleView.setText(StringDecoder2.decode(new byte[]{}, 209));
        }

        // Clicks on the card itself are consumed without action
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Closing routes through onAdFailed, which also releases coverBitmap.
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdFailed();
            }
        });
        // setupTextView ignores the view it is given and only installs an empty data source on
        // provider.
        setupTextView(descriptionView);
    }

    @Override
    public String getSlotName() {
        return StringDecoder2.decode(new byte[]{}, 193);
    }


    @Override
    public void setupTextView(TextView adTextView) {
        AdContainer.AdDataSource listener = new AdContainer.AdDataSource() {
        };
        provider.setDataSource(listener);
    }

    @Override
    public void onAdFailed() {
        // The null and isRecycled checks let onAdFailed run more than once, for example from
        // repeated close taps, without recycling the same bitmap twice.
        super.onAdFailed();
        if (coverBitmap != null && !coverBitmap.isRecycled()) {
            coverBitmap.recycle();
            coverBitmap = null;
        }
    }


    @Override
    public void reportError(AdViewHost host, String errorMsg) {
        super.reportError(host, errorMsg);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        // The keyframes swing the value between 0, 15 and -15 twelve times within each 1000 ms
        // cycle, and the cycle repeats forever. The set is kept in the inherited animator field so
        // that it stays reachable after this method returns.
        ObjectAnimator animator = ObjectAnimator.ofFloat(descriptionView,
                StringDecoder.decode(new byte[]{},  194),
                0F, 15F,0F,-15F,0F,15F,0F,-15F,0F,15F,0F,-15F,0F);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimatorSet.setDuration(1000);
        mAnimatorSet.play(animator);
        this.animator = mAnimatorSet;
        mAnimatorSet.start();

    }

    @Override
    public boolean isShowing() {
        // Besides answering, this resets the card to full width and to imageSizeDp converted to
        // pixels as its height, and it returns true every time.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(getContext(), imageSizeDp)));
        return true;
    }

    @Override
    public void addContentView(View view) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The provider icon is used as the background; if it is null, loadBackground falls back to
        // loading the image from getDisplayText.
        loadBackground(mediaView, provider.getIconBitmap());
        mediaView.addView(view, lp);
        addContentViews(buttonLayout);
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.aou);

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;

        // Only small squares keep their natural size, centered: 100x100 stays 100x100, while
        // 100x200 or 200x200 fill the frame and are scaled by FIT_CENTER.
        if (w == h && (w < 150 || h < 150)) {
            layoutParams.width = w;
            layoutParams.height = h;
        }

        // The background uses this copy, not the argument, so recycling it in onAdFailed leaves
        // the caller's bitmap untouched. If copy returns null, loadBackground takes its no-bitmap
        // path.
        coverBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);

        loadBackground(mediaView, coverBitmap);

        mediaView.addView(imageView, layoutParams);

        addContentViews(buttonLayout);
    }


    /**
     * Chooses one of three paths: with a bitmap it adds the image at once; with display text it
     * adds an empty image view and fills it when the load finishes; with neither it sets a solid
     * background color. The first two paths stack a stretched mask over the image.
     */
    public final void loadBackground(final FrameLayout adView, Bitmap bitmap) {

        if (bitmap != null) {
            ImageView bg = createImageView(getContext(), bitmap);
            adView.addView(bg, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            ));

            // The mask is added after the image, and a FrameLayout draws later children above
            // earlier ones, so the mask covers it.
            ImageView mask = new ImageView(getContext());
            mask.setScaleType(ImageView.ScaleType.FIT_XY);
            mask.setImageResource(R.drawable.udj);
            adView.addView(mask, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            ));
        } else {
            String src = getDisplayText();
            if (!TextUtils.isEmpty(src)) {
                // The placeholder starts without a bitmap and is filled only if the asynchronous
                // load succeeds.
                final ImageView imageView = createImageView(getContext(), null);

                adView.addView(imageView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                ));

                ImageView mask = new ImageView(getContext());
                mask.setScaleType(ImageView.ScaleType.FIT_XY);
                mask.setImageResource(R.drawable.udj);
                adView.addView(mask, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                ));

                loadImage(src, new ImageLoader.LoadListener() {
                    @Override
                    public void onBitmapLoaded(String url, Bitmap bitmap) {
                        // A null currentPage means the view no longer has an ad page when the
                        // result arrives, so the result is dropped.
                        if (getAdData(NativeCoverView.this) == null) {
                            LogHelper.logDebug(StringDecoder2.decode(new byte[]{}, 132),
                                    StringDecoder2.decode(new byte[]{}, 20));
                            return;
                        }
                        if (bitmap != null) {
                            LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 234),
                                    StringDecoder.decode(new byte[]{}, 181));
                            // The loaded bitmap becomes coverBitmap, so onAdFailed can recycle it
                            // later, and it is read back through the static accessor.
                            coverBitmap = bitmap;
                            imageView.setImageBitmap(getCoverBitmap(NativeCoverView.this));
                        } else {
                            LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{}, 198),
                                    StringDecoder.decode(new byte[]{}, 157));
                            // A load that completes without a bitmap falls back to a solid
                            // background color.
                            adView.setBackgroundColor(Color.parseColor(StringDecoder2.decode(new byte[]{}, 217)));
                        }
                    }

                    @Override
                    public void onLoadError(String url, String message) {
                        // getAdModel reads the same currentPage field as getAdData, so both
                        // callbacks apply the same check.
                        if (getAdModel(NativeCoverView.this) == null) {
                            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, 141),
                                    StringDecoder2.decode(new byte[]{}, 154));
                            return;
                        }
                        LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 170),
                                StringDecoder.decode(new byte[]{}, 205) + message);
                        adView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 10)));
                    }
                });

            } else {
                // Without a bitmap or a source, only a solid color is shown, and no mask is added.
                adView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 225)));
            }
        }

        // This log runs on every path, before any asynchronous load has finished.
        LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{}, 46),
                StringDecoder2.decode(new byte[]{}, 54));

    }


    /**
     * Static accessors used by the anonymous load listener. getAdData and getAdModel both return
     * currentPage.
     */
    public static Bitmap getCoverBitmap(NativeCoverView coverView) {
        return coverView.coverBitmap;
    }

    public static Bitmap setCoverBitmap(NativeCoverView coverView, Bitmap bitmap) {
        coverView.coverBitmap = bitmap;
        return bitmap;
    }


    public static AdSlot getAdData(NativeCoverView coverView) {
        return coverView.currentPage;
    }

    public static AdSlot getAdModel(NativeCoverView coverView) {
        return coverView.currentPage;
    }


}
