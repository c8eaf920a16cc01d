/*
 * Aliases dimension resource identifiers. Each field copies the same-named field of another
 * package's R dimen class, so sizes looked up through either class resolve to the same resource.
 * The class holds only constants, set at class initialization or inlined when the source is
 * constant.
 */
package com.bytedance.sdk.openadsdk.adhost;

public final class R$dimen {
    public static final int fastscroll_default_thickness = com.heytap.msp.mobad.api.R.dimen.fastscroll_default_thickness;
    public static final int fastscroll_margin = com.heytap.msp.mobad.api.R.dimen.fastscroll_margin;
    public static final int fastscroll_minimum_range = com.heytap.msp.mobad.api.R.dimen.fastscroll_minimum_range;
    public static final int item_touch_helper_max_drag_scroll_per_frame = com.heytap.msp.mobad.api.R.dimen.item_touch_helper_max_drag_scroll_per_frame;
    public static final int item_touch_helper_swipe_escape_max_velocity = com.heytap.msp.mobad.api.R.dimen.item_touch_helper_swipe_escape_max_velocity;
    /**
     * swipe_escape_max_velocity sorts before swipe_escape_velocity because 'm' precedes 'v'.
     * Entries here follow the same character-code order as the other mirrors.
     */
    public static final int item_touch_helper_swipe_escape_velocity = com.heytap.msp.mobad.api.R.dimen.item_touch_helper_swipe_escape_velocity;
    public static final int tt_download_dialog_marginHorizontal = com.heytap.msp.mobad.api.R.dimen.tt_download_dialog_marginHorizontal;
    public static final int tt_video_container_maxheight = com.heytap.msp.mobad.api.R.dimen.tt_video_container_maxheight;
    public static final int tt_video_container_minheight = com.heytap.msp.mobad.api.R.dimen.tt_video_container_minheight;
    public static final int tt_video_cover_padding_horizon = com.heytap.msp.mobad.api.R.dimen.tt_video_cover_padding_horizon;
    public static final int tt_video_cover_padding_vertical = com.heytap.msp.mobad.api.R.dimen.tt_video_cover_padding_vertical;
}
