/*
 * Aliases colour resource identifiers into this package. Every field takes the int held by the
 * same-named field in another package's R color class, so a lookup through either name resolves to
 * the same colour resource. The class carries no behaviour and no mutable state. Its fields are
 * filled during class initialization, or folded in at compile time when the source fields are
 * constants. Any caller that had a value inlined must be recompiled if the source identifiers
 * change.
 */
package com.bytedance.sdk.openadsdk.adhost;

/**
 * A name-for-name mirror: a field here means nothing beyond the source field it copies. Removing
 * or renaming one must be matched in every caller, and each new entry needs a counterpart in the
 * source class or the file will not compile.
 */
public final class R$color {
    /**
     * Names are sorted by character code, not by word or number. For example, tt_adx_logo_des_bg
     * precedes tt_adx_logo_desc because '_' (95) sorts below 'c' (99). Place new entries by the
     * same rule.
     */
    public static final int tt_adx_logo_des_bg = com.heytap.msp.mobad.api.R.color.tt_adx_logo_des_bg;
    public static final int tt_adx_logo_desc = com.heytap.msp.mobad.api.R.color.tt_adx_logo_desc;
    public static final int tt_app_detail_bg = com.heytap.msp.mobad.api.R.color.tt_app_detail_bg;
    public static final int tt_app_detail_line_bg = com.heytap.msp.mobad.api.R.color.tt_app_detail_line_bg;
    public static final int tt_app_detail_privacy_text_bg = com.heytap.msp.mobad.api.R.color.tt_app_detail_privacy_text_bg;
    public static final int tt_app_detail_stroke_bg = com.heytap.msp.mobad.api.R.color.tt_app_detail_stroke_bg;
    public static final int tt_app_tag_background = com.heytap.msp.mobad.api.R.color.tt_app_tag_background;
    public static final int tt_app_tag_text_color = com.heytap.msp.mobad.api.R.color.tt_app_tag_text_color;
    /**
     * The tt_appdownloader_ names follow every tt_app_ name because 'd' (100) sorts after '_'
     * (95), which is why they do not sit beside the tt_app_detail_ entries.
     */
    public static final int tt_appdownloader_notification_material_background_color = com.heytap.msp.mobad.api.R.color.tt_appdownloader_notification_material_background_color;
    public static final int tt_appdownloader_notification_title_color = com.heytap.msp.mobad.api.R.color.tt_appdownloader_notification_title_color;
    /**
     * The numbered suffixes sort as text, giving s1, s13, s18, s4, s8. Only the first differing
     * character counts, so '1' ahead of '4' puts s13 and s18 before s4.
     */
    public static final int tt_appdownloader_s1 = com.heytap.msp.mobad.api.R.color.tt_appdownloader_s1;
    public static final int tt_appdownloader_s13 = com.heytap.msp.mobad.api.R.color.tt_appdownloader_s13;
    public static final int tt_appdownloader_s18 = com.heytap.msp.mobad.api.R.color.tt_appdownloader_s18;
    public static final int tt_appdownloader_s4 = com.heytap.msp.mobad.api.R.color.tt_appdownloader_s4;
    public static final int tt_appdownloader_s8 = com.heytap.msp.mobad.api.R.color.tt_appdownloader_s8;
    public static final int tt_cancle_bg = com.heytap.msp.mobad.api.R.color.tt_cancle_bg;
    public static final int tt_common_download_bg = com.heytap.msp.mobad.api.R.color.tt_common_download_bg;
    public static final int tt_common_download_btn_bg = com.heytap.msp.mobad.api.R.color.tt_common_download_btn_bg;
    public static final int tt_dislike_dialog_background = com.heytap.msp.mobad.api.R.color.tt_dislike_dialog_background;
    public static final int tt_dislike_transparent = com.heytap.msp.mobad.api.R.color.tt_dislike_transparent;
    public static final int tt_divider = com.heytap.msp.mobad.api.R.color.tt_divider;
    public static final int tt_download_app_name = com.heytap.msp.mobad.api.R.color.tt_download_app_name;
    public static final int tt_download_bar_background = com.heytap.msp.mobad.api.R.color.tt_download_bar_background;
    public static final int tt_download_bar_background_new = com.heytap.msp.mobad.api.R.color.tt_download_bar_background_new;
    public static final int tt_download_text_background = com.heytap.msp.mobad.api.R.color.tt_download_text_background;
    public static final int tt_draw_btn_back = com.heytap.msp.mobad.api.R.color.tt_draw_btn_back;
    /**
     * The tt_full_ entries stay contiguous only because they share that prefix and no other name
     * sorts between them.
     */
    public static final int tt_full_background = com.heytap.msp.mobad.api.R.color.tt_full_background;
    public static final int tt_full_interaction_bar_background = com.heytap.msp.mobad.api.R.color.tt_full_interaction_bar_background;
    public static final int tt_full_interaction_dialog_background = com.heytap.msp.mobad.api.R.color.tt_full_interaction_dialog_background;
    public static final int tt_full_screen_skip_bg = com.heytap.msp.mobad.api.R.color.tt_full_screen_skip_bg;
    public static final int tt_full_status_bar_color = com.heytap.msp.mobad.api.R.color.tt_full_status_bar_color;
    public static final int tt_header_font = com.heytap.msp.mobad.api.R.color.tt_header_font;
    public static final int tt_heise3 = com.heytap.msp.mobad.api.R.color.tt_heise3;
    public static final int tt_listview = com.heytap.msp.mobad.api.R.color.tt_listview;
    public static final int tt_listview_press = com.heytap.msp.mobad.api.R.color.tt_listview_press;
    public static final int tt_pl_pre_show_5element_text_color = com.heytap.msp.mobad.api.R.color.tt_pl_pre_show_5element_text_color;
    public static final int tt_rating_comment = com.heytap.msp.mobad.api.R.color.tt_rating_comment;
    public static final int tt_rating_comment_vertical = com.heytap.msp.mobad.api.R.color.tt_rating_comment_vertical;
    public static final int tt_rating_star = com.heytap.msp.mobad.api.R.color.tt_rating_star;
    public static final int tt_reward_live_dialog_bg = com.heytap.msp.mobad.api.R.color.tt_reward_live_dialog_bg;
    public static final int tt_reward_live_dialog_btn_bg = com.heytap.msp.mobad.api.R.color.tt_reward_live_dialog_btn_bg;
    public static final int tt_reward_slide_up_bg = com.heytap.msp.mobad.api.R.color.tt_reward_slide_up_bg;
    public static final int tt_skip_red = com.heytap.msp.mobad.api.R.color.tt_skip_red;
    public static final int tt_splash_click_bar_text_shadow = com.heytap.msp.mobad.api.R.color.tt_splash_click_bar_text_shadow;
    /**
     * The tt_ss group runs to tt_ssxinzi9 and uses the same text ordering, so tt_ssxinmian11 and
     * tt_ssxinmian15 come before tt_ssxinmian6.
     */
    public static final int tt_ssxinbaise4 = com.heytap.msp.mobad.api.R.color.tt_ssxinbaise4;
    /**
     * The _press and _selected variants sit directly after their base name because a name always
     * sorts ahead of any longer name that it prefixes.
     */
    public static final int tt_ssxinbaise4_press = com.heytap.msp.mobad.api.R.color.tt_ssxinbaise4_press;
    public static final int tt_ssxinheihui3 = com.heytap.msp.mobad.api.R.color.tt_ssxinheihui3;
    public static final int tt_ssxinhongse1 = com.heytap.msp.mobad.api.R.color.tt_ssxinhongse1;
    public static final int tt_ssxinmian1 = com.heytap.msp.mobad.api.R.color.tt_ssxinmian1;
    public static final int tt_ssxinmian11 = com.heytap.msp.mobad.api.R.color.tt_ssxinmian11;
    public static final int tt_ssxinmian15 = com.heytap.msp.mobad.api.R.color.tt_ssxinmian15;
    public static final int tt_ssxinmian6 = com.heytap.msp.mobad.api.R.color.tt_ssxinmian6;
    public static final int tt_ssxinmian7 = com.heytap.msp.mobad.api.R.color.tt_ssxinmian7;
    public static final int tt_ssxinmian8 = com.heytap.msp.mobad.api.R.color.tt_ssxinmian8;
    public static final int tt_ssxinxian11 = com.heytap.msp.mobad.api.R.color.tt_ssxinxian11;
    public static final int tt_ssxinxian11_selected = com.heytap.msp.mobad.api.R.color.tt_ssxinxian11_selected;
    public static final int tt_ssxinxian3 = com.heytap.msp.mobad.api.R.color.tt_ssxinxian3;
    public static final int tt_ssxinxian3_press = com.heytap.msp.mobad.api.R.color.tt_ssxinxian3_press;
    public static final int tt_ssxinzi12 = com.heytap.msp.mobad.api.R.color.tt_ssxinzi12;
    public static final int tt_ssxinzi15 = com.heytap.msp.mobad.api.R.color.tt_ssxinzi15;
    public static final int tt_ssxinzi4 = com.heytap.msp.mobad.api.R.color.tt_ssxinzi4;
    public static final int tt_ssxinzi9 = com.heytap.msp.mobad.api.R.color.tt_ssxinzi9;
    public static final int tt_text_font = com.heytap.msp.mobad.api.R.color.tt_text_font;
    /**
     * The three title-bar background variants are separate fields, in the order dark, ffffff,
     * light because 'd' < 'f' < 'l'.
     */
    public static final int tt_titlebar_background_dark = com.heytap.msp.mobad.api.R.color.tt_titlebar_background_dark;
    public static final int tt_titlebar_background_ffffff = com.heytap.msp.mobad.api.R.color.tt_titlebar_background_ffffff;
    public static final int tt_titlebar_background_light = com.heytap.msp.mobad.api.R.color.tt_titlebar_background_light;
    /**
     * tt_trans_black and tt_trans_half_black precede tt_transparent because '_' (95) sorts below
     * 'p' (112).
     */
    public static final int tt_trans_black = com.heytap.msp.mobad.api.R.color.tt_trans_black;
    public static final int tt_trans_half_black = com.heytap.msp.mobad.api.R.color.tt_trans_half_black;
    public static final int tt_transparent = com.heytap.msp.mobad.api.R.color.tt_transparent;
    public static final int tt_video_player_text = com.heytap.msp.mobad.api.R.color.tt_video_player_text;
    public static final int tt_video_player_text_withoutnight = com.heytap.msp.mobad.api.R.color.tt_video_player_text_withoutnight;
    public static final int tt_video_shadow_color = com.heytap.msp.mobad.api.R.color.tt_video_shadow_color;
    public static final int tt_video_shaoow_color_fullscreen = com.heytap.msp.mobad.api.R.color.tt_video_shaoow_color_fullscreen;
    public static final int tt_video_time_color = com.heytap.msp.mobad.api.R.color.tt_video_time_color;
    public static final int tt_video_traffic_tip_background_color = com.heytap.msp.mobad.api.R.color.tt_video_traffic_tip_background_color;
    public static final int tt_video_transparent = com.heytap.msp.mobad.api.R.color.tt_video_transparent;
    public static final int tt_white = com.heytap.msp.mobad.api.R.color.tt_white;
    /**
     * ttdownloader_transparent comes last, after every tt_ entry, because its third character 'd'
     * (100) sorts above '_' (95). It is therefore not grouped with tt_transparent or
     * tt_video_transparent, despite the shared suffix.
     */
    public static final int ttdownloader_transparent = com.heytap.msp.mobad.api.R.color.ttdownloader_transparent;
}
