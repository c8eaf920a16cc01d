/*
 * Republishes attribute resource identifiers under this package. Each field copies the value of
 * the same-named field in the attr class of another package's R, so code on either side passes
 * identical ints to the resource APIs. No logic runs here. The values are read when the class is
 * initialized, unless the source fields are compile-time constants, in which case the compiler
 * inlines them.
 */
package com.bytedance.sdk.openadsdk.adhost;

/**
 * Holds only static constants. Each entry added here needs a same-named source field, or
 * compilation fails.
 */
public final class R$attr {
    public static final int center_color = com.heytap.msp.mobad.api.R.attr.center_color;
    public static final int end_color = com.heytap.msp.mobad.api.R.attr.end_color;
    public static final int gradient = com.heytap.msp.mobad.api.R.attr.gradient;
    public static final int halo_width = com.heytap.msp.mobad.api.R.attr.halo_width;
    public static final int image_src = com.heytap.msp.mobad.api.R.attr.image_src;
    /**
     * Entries sort by character code, so lottieAnimationViewStyle precedes lottie_autoPlay because
     * 'A' (65) is below '_' (95). Keep that order when inserting names.
     */
    public static final int lottieAnimationViewStyle = com.heytap.msp.mobad.api.R.attr.lottieAnimationViewStyle;
    public static final int lottie_autoPlay = com.heytap.msp.mobad.api.R.attr.lottie_autoPlay;
    public static final int lottie_cacheComposition = com.heytap.msp.mobad.api.R.attr.lottie_cacheComposition;
    public static final int lottie_clipToCompositionBounds = com.heytap.msp.mobad.api.R.attr.lottie_clipToCompositionBounds;
    public static final int lottie_colorFilter = com.heytap.msp.mobad.api.R.attr.lottie_colorFilter;
    public static final int lottie_defaultFontFileExtension = com.heytap.msp.mobad.api.R.attr.lottie_defaultFontFileExtension;
    public static final int lottie_enableMergePathsForKitKatAndAbove = com.heytap.msp.mobad.api.R.attr.lottie_enableMergePathsForKitKatAndAbove;
    public static final int lottie_fallbackRes = com.heytap.msp.mobad.api.R.attr.lottie_fallbackRes;
    public static final int lottie_fileName = com.heytap.msp.mobad.api.R.attr.lottie_fileName;
    public static final int lottie_ignoreDisabledSystemAnimations = com.heytap.msp.mobad.api.R.attr.lottie_ignoreDisabledSystemAnimations;
    public static final int lottie_imageAssetsFolder = com.heytap.msp.mobad.api.R.attr.lottie_imageAssetsFolder;
    public static final int lottie_loop = com.heytap.msp.mobad.api.R.attr.lottie_loop;
    public static final int lottie_progress = com.heytap.msp.mobad.api.R.attr.lottie_progress;
    public static final int lottie_rawRes = com.heytap.msp.mobad.api.R.attr.lottie_rawRes;
    public static final int lottie_renderMode = com.heytap.msp.mobad.api.R.attr.lottie_renderMode;
    public static final int lottie_repeatCount = com.heytap.msp.mobad.api.R.attr.lottie_repeatCount;
    public static final int lottie_repeatMode = com.heytap.msp.mobad.api.R.attr.lottie_repeatMode;
    public static final int lottie_speed = com.heytap.msp.mobad.api.R.attr.lottie_speed;
    public static final int lottie_url = com.heytap.msp.mobad.api.R.attr.lottie_url;
    public static final int lottie_useCompositionFrameRate = com.heytap.msp.mobad.api.R.attr.lottie_useCompositionFrameRate;
    /**
     * start_color sits after all lottie entries because 's' follows 'l', so the colour-related
     * attributes are not grouped together.
     */
    public static final int start_color = com.heytap.msp.mobad.api.R.attr.start_color;
}
