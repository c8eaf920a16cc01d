/*
 * Re-exports, in this package, the int values held by the source R.drawable class, with one public
 * static final int per name. Each field's initializer reads the source field of the same name. The
 * class has no logic and no mutable state, and no field reads another. The one ordering rule comes
 * from the JVM: the source class must be initialized before any non-constant initializer here can
 * read it. Choosing between light and dark, pressed and normal, or numbered variants is left to
 * the code that reads these fields.
 */
package com.bytedance.sdk.openadsdk.adhost;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, and an instance carries no state. Because '$' is a legal identifier
 * character, the binary name of this top-level class is the same string that javac gives a member
 * class drawable nested in a class R of this package. Lookups or references by that binary name
 * therefore resolve to this class. Java source must still spell it R$drawable, not R.drawable.
 */
public final class R$drawable {
    //返回按钮图片
    public static final int ic_back_light = com.heytap.msp.mobad.api.R.drawable.ic_back_light;
    /**
     * If the source field is not a constant variable, this field is assigned while this class's
     * static initializer runs. That first forces the source class to initialize. If that
     * initialization throws, the first read of any field here fails with
     * ExceptionInInitializerError, and later reads fail with NoClassDefFoundError.
     */
    public static final int ic_top_again_bg = com.heytap.msp.mobad.api.R.drawable.ic_top_again_bg;
    /**
     * A new field must name a field that already exists in the source class; otherwise compilation
     * stops with a cannot-find-symbol error. Each initializer stands alone, so a new line can go
     * anywhere in the list without changing any other value. It stays easy to find if it keeps the
     * ASCII name order the list follows.
     */
    public static final int ic_top_arrow_right = com.heytap.msp.mobad.api.R.drawable.ic_top_arrow_right;
    //试玩素材loading页背景
    public static final int playable_loading_background = com.heytap.msp.mobad.api.R.drawable.playable_loading_background;
    public static final int shape_retain_dialog_btn_bg = com.heytap.msp.mobad.api.R.drawable.shape_retain_dialog_btn_bg;
    /**
     * This field and tt_ad_backup_bk2 read two different source fields. Whether they hold equal
     * numbers depends only on the source class; nothing here makes them equal or different.
     */
    public static final int tt_ad_backup_bk = com.heytap.msp.mobad.api.R.drawable.tt_ad_backup_bk;
    public static final int tt_ad_backup_bk2 = com.heytap.msp.mobad.api.R.drawable.tt_ad_backup_bk2;
    //视频封面开始按钮BG
    public static final int tt_ad_cover_btn_begin_bg = com.heytap.msp.mobad.api.R.drawable.tt_ad_cover_btn_begin_bg;
    public static final int tt_ad_cover_btn_draw_begin_bg = com.heytap.msp.mobad.api.R.drawable.tt_ad_cover_btn_draw_begin_bg;
    /**
     * Three more progress bar names appear further down under the appdownloader prefix. All four
     * are independent aliases, and picking one is up to the caller.
     */
    public static final int tt_ad_download_progress_bar_horizontal = com.heytap.msp.mobad.api.R.drawable.tt_ad_download_progress_bar_horizontal;
    //广告logo
    public static final int tt_ad_logo = com.heytap.msp.mobad.api.R.drawable.tt_ad_logo;
    public static final int tt_ad_logo_background = com.heytap.msp.mobad.api.R.drawable.tt_ad_logo_background;
    //广告logo
    public static final int tt_ad_logo_new = com.heytap.msp.mobad.api.R.drawable.tt_ad_logo_new;
    public static final int tt_ad_logo_small = com.heytap.msp.mobad.api.R.drawable.tt_ad_logo_small;
    public static final int tt_ad_skip_btn_bg = com.heytap.msp.mobad.api.R.drawable.tt_ad_skip_btn_bg;
    public static final int tt_adinfo_dialog_corner_bg = com.heytap.msp.mobad.api.R.drawable.tt_adinfo_dialog_corner_bg;
    public static final int tt_adx_logo_bg = com.heytap.msp.mobad.api.R.drawable.tt_adx_logo_bg;
    public static final int tt_app_detail_back_btn = com.heytap.msp.mobad.api.R.drawable.tt_app_detail_back_btn;
    public static final int tt_app_detail_bg = com.heytap.msp.mobad.api.R.drawable.tt_app_detail_bg;
    public static final int tt_app_detail_black = com.heytap.msp.mobad.api.R.drawable.tt_app_detail_black;
    public static final int tt_app_detail_info = com.heytap.msp.mobad.api.R.drawable.tt_app_detail_info;
    public static final int tt_appdownloader_action_bg = com.heytap.msp.mobad.api.R.drawable.tt_appdownloader_action_bg;
    public static final int tt_appdownloader_action_new_bg = com.heytap.msp.mobad.api.R.drawable.tt_appdownloader_action_new_bg;
    public static final int tt_appdownloader_ad_detail_download_progress = com.heytap.msp.mobad.api.R.drawable.tt_appdownloader_ad_detail_download_progress;
    public static final int tt_appdownloader_detail_download_success_bg = com.heytap.msp.mobad.api.R.drawable.tt_appdownloader_detail_download_success_bg;
    /**
     * The plain, _new and _night names form three separate aliases. No field here derives one from
     * another, so supporting a night variant means the caller reads the _night field explicitly.
     */
    public static final int tt_appdownloader_download_progress_bar_horizontal = com.heytap.msp.mobad.api.R.drawable.tt_appdownloader_download_progress_bar_horizontal;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = com.heytap.msp.mobad.api.R.drawable.tt_appdownloader_download_progress_bar_horizontal_new;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = com.heytap.msp.mobad.api.R.drawable.tt_appdownloader_download_progress_bar_horizontal_night;
    /**
     * These four arrow names appear in text order down, left, right, up, not in any directional
     * order. A caller that maps a direction to a field must name each field itself.
     */
    public static final int tt_arrow_down = com.heytap.msp.mobad.api.R.drawable.tt_arrow_down;
    public static final int tt_arrow_left = com.heytap.msp.mobad.api.R.drawable.tt_arrow_left;
    public static final int tt_arrow_right = com.heytap.msp.mobad.api.R.drawable.tt_arrow_right;
    public static final int tt_arrow_up = com.heytap.msp.mobad.api.R.drawable.tt_arrow_up;
    public static final int tt_back_video = com.heytap.msp.mobad.api.R.drawable.tt_back_video;
    /**
     * Only the suffixes _1 and _2 exist for this prefix. A name built as "tt_backup_btn_" + 3
     * matches no field, and a reflective lookup by that name throws NoSuchFieldException.
     */
    public static final int tt_backup_btn_1 = com.heytap.msp.mobad.api.R.drawable.tt_backup_btn_1;
    public static final int tt_backup_btn_2 = com.heytap.msp.mobad.api.R.drawable.tt_backup_btn_2;
    public static final int tt_browse_back_arrow_btn = com.heytap.msp.mobad.api.R.drawable.tt_browse_back_arrow_btn;
    public static final int tt_browser_download_selector = com.heytap.msp.mobad.api.R.drawable.tt_browser_download_selector;
    public static final int tt_browser_progress_style = com.heytap.msp.mobad.api.R.drawable.tt_browser_progress_style;
    public static final int tt_circle_solid_mian = com.heytap.msp.mobad.api.R.drawable.tt_circle_solid_mian;
    public static final int tt_close_arrow_btn = com.heytap.msp.mobad.api.R.drawable.tt_close_arrow_btn;
    /**
     * The base name uses detail, while the _normal and _pressed names use details. Each spelling
     * has to stay exactly as the source field is spelled, because the initializer names that
     * identifier letter for letter.
     */
    public static final int tt_close_move_detail = com.heytap.msp.mobad.api.R.drawable.tt_close_move_detail;
    public static final int tt_close_move_details_normal = com.heytap.msp.mobad.api.R.drawable.tt_close_move_details_normal;
    public static final int tt_close_move_details_pressed = com.heytap.msp.mobad.api.R.drawable.tt_close_move_details_pressed;
    public static final int tt_comment_tv = com.heytap.msp.mobad.api.R.drawable.tt_comment_tv;
    public static final int tt_common_download_bg = com.heytap.msp.mobad.api.R.drawable.tt_common_download_bg;
    public static final int tt_common_download_btn_bg = com.heytap.msp.mobad.api.R.drawable.tt_common_download_btn_bg;
    public static final int tt_copy_privacy_url_btn = com.heytap.msp.mobad.api.R.drawable.tt_copy_privacy_url_btn;
    public static final int tt_coupon_bg = com.heytap.msp.mobad.api.R.drawable.tt_coupon_bg;
    public static final int tt_custom_dialog_bg = com.heytap.msp.mobad.api.R.drawable.tt_custom_dialog_bg;
    public static final int tt_custom_dialog_browse_mix_bg = com.heytap.msp.mobad.api.R.drawable.tt_custom_dialog_browse_mix_bg;
    public static final int tt_custom_dialog_loading_bg = com.heytap.msp.mobad.api.R.drawable.tt_custom_dialog_loading_bg;
    public static final int tt_detail_video_btn_bg = com.heytap.msp.mobad.api.R.drawable.tt_detail_video_btn_bg;
    public static final int tt_dialog_circle_close_btn = com.heytap.msp.mobad.api.R.drawable.tt_dialog_circle_close_btn;
    public static final int tt_dialog_close_btn = com.heytap.msp.mobad.api.R.drawable.tt_dialog_close_btn;
    /**
     * Names such as this one, containing seletor, are kept exactly as the source class spells
     * them. Changing the spelling only here compiles but breaks the name pairing. Changing it only
     * in the initializer fails to compile.
     */
    public static final int tt_dislike_bottom_seletor = com.heytap.msp.mobad.api.R.drawable.tt_dislike_bottom_seletor;
    public static final int tt_dislike_cancle_bg_selector = com.heytap.msp.mobad.api.R.drawable.tt_dislike_cancle_bg_selector;
    public static final int tt_dislike_dialog_bg = com.heytap.msp.mobad.api.R.drawable.tt_dislike_dialog_bg;
    public static final int tt_dislike_flowlayout_tv_bg = com.heytap.msp.mobad.api.R.drawable.tt_dislike_flowlayout_tv_bg;
    /**
     * The dislike icon has four aliases: this one, icon2, icon_inter_night and icon_night. They
     * are unrelated at the Java level, so switching a view between them means reading a different
     * field, not adjusting this value.
     */
    public static final int tt_dislike_icon = com.heytap.msp.mobad.api.R.drawable.tt_dislike_icon;
    public static final int tt_dislike_icon2 = com.heytap.msp.mobad.api.R.drawable.tt_dislike_icon2;
    public static final int tt_dislike_icon_inter_night = com.heytap.msp.mobad.api.R.drawable.tt_dislike_icon_inter_night;
    public static final int tt_dislike_icon_night = com.heytap.msp.mobad.api.R.drawable.tt_dislike_icon_night;
    public static final int tt_dislike_middle_seletor = com.heytap.msp.mobad.api.R.drawable.tt_dislike_middle_seletor;
    public static final int tt_dislike_son_tag = com.heytap.msp.mobad.api.R.drawable.tt_dislike_son_tag;
    public static final int tt_dislike_top_bg = com.heytap.msp.mobad.api.R.drawable.tt_dislike_top_bg;
    public static final int tt_dislike_top_seletor = com.heytap.msp.mobad.api.R.drawable.tt_dislike_top_seletor;
    public static final int tt_dotted_divider = com.heytap.msp.mobad.api.R.drawable.tt_dotted_divider;
    public static final int tt_download_app_btn_bg = com.heytap.msp.mobad.api.R.drawable.tt_download_app_btn_bg;
    public static final int tt_download_bottom_area_bg = com.heytap.msp.mobad.api.R.drawable.tt_download_bottom_area_bg;
    public static final int tt_download_btn_bg = com.heytap.msp.mobad.api.R.drawable.tt_download_btn_bg;
    public static final int tt_download_corner_bg = com.heytap.msp.mobad.api.R.drawable.tt_download_corner_bg;
    public static final int tt_download_dialog_btn_bg = com.heytap.msp.mobad.api.R.drawable.tt_download_dialog_btn_bg;
    public static final int tt_draw_back_bg = com.heytap.msp.mobad.api.R.drawable.tt_draw_back_bg;
    public static final int tt_ecomm_page_backup_img = com.heytap.msp.mobad.api.R.drawable.tt_ecomm_page_backup_img;
    public static final int tt_ecomm_page_btn_bg = com.heytap.msp.mobad.api.R.drawable.tt_ecomm_page_btn_bg;
    public static final int tt_ecomm_page_line = com.heytap.msp.mobad.api.R.drawable.tt_ecomm_page_line;
    public static final int tt_enlarge_video = com.heytap.msp.mobad.api.R.drawable.tt_enlarge_video;
    public static final int tt_feedback_text_color = com.heytap.msp.mobad.api.R.drawable.tt_feedback_text_color;
    public static final int tt_forward_video = com.heytap.msp.mobad.api.R.drawable.tt_forward_video;
    public static final int tt_gift_box = com.heytap.msp.mobad.api.R.drawable.tt_gift_box;
    public static final int tt_icon_live_video = com.heytap.msp.mobad.api.R.drawable.tt_icon_live_video;
    public static final int tt_install_bk = com.heytap.msp.mobad.api.R.drawable.tt_install_bk;
    public static final int tt_install_btn_bk = com.heytap.msp.mobad.api.R.drawable.tt_install_btn_bk;
    public static final int tt_interact_circle = com.heytap.msp.mobad.api.R.drawable.tt_interact_circle;
    public static final int tt_interact_four_transparent_round_rect = com.heytap.msp.mobad.api.R.drawable.tt_interact_four_transparent_round_rect;
    public static final int tt_interact_oval = com.heytap.msp.mobad.api.R.drawable.tt_interact_oval;
    public static final int tt_interact_round_rect = com.heytap.msp.mobad.api.R.drawable.tt_interact_round_rect;
    public static final int tt_interact_round_rect_stroke = com.heytap.msp.mobad.api.R.drawable.tt_interact_round_rect_stroke;
    /**
     * Four lefterbackicon names below form a two-by-two grid: titlebar or titlebar_press, each
     * with or without _for_dark. For a dark, pressed state, for example, the caller reads
     * tt_lefterbackicon_titlebar_press_for_dark. Nothing here makes that choice.
     */
    public static final int tt_leftbackbutton_titlebar_photo_preview = com.heytap.msp.mobad.api.R.drawable.tt_leftbackbutton_titlebar_photo_preview;
    public static final int tt_leftbackicon_selector = com.heytap.msp.mobad.api.R.drawable.tt_leftbackicon_selector;
    public static final int tt_leftbackicon_selector_for_dark = com.heytap.msp.mobad.api.R.drawable.tt_leftbackicon_selector_for_dark;
    public static final int tt_lefterbackicon_titlebar = com.heytap.msp.mobad.api.R.drawable.tt_lefterbackicon_titlebar;
    public static final int tt_lefterbackicon_titlebar_for_dark = com.heytap.msp.mobad.api.R.drawable.tt_lefterbackicon_titlebar_for_dark;
    public static final int tt_lefterbackicon_titlebar_press = com.heytap.msp.mobad.api.R.drawable.tt_lefterbackicon_titlebar_press;
    public static final int tt_lefterbackicon_titlebar_press_for_dark = com.heytap.msp.mobad.api.R.drawable.tt_lefterbackicon_titlebar_press_for_dark;
    /**
     * The live names start here and run through tt_live_video_loading_progress. The loading block
     * holds the base tt_live_loading plus 24 numbered fields, and each reads a separate source
     * field.
     */
    public static final int tt_live_ad_loading_btn_status = com.heytap.msp.mobad.api.R.drawable.tt_live_ad_loading_btn_status;
    public static final int tt_live_ad_status_icon = com.heytap.msp.mobad.api.R.drawable.tt_live_ad_status_icon;
    public static final int tt_live_avatar_bg = com.heytap.msp.mobad.api.R.drawable.tt_live_avatar_bg;
    public static final int tt_live_feed_status_icon = com.heytap.msp.mobad.api.R.drawable.tt_live_feed_status_icon;
    public static final int tt_live_icon_red = com.heytap.msp.mobad.api.R.drawable.tt_live_icon_red;
    /**
     * The unnumbered tt_live_loading is not part of the numbered series. A name built from a loop
     * index never reaches it, so a caller needing both reads it separately.
     */
    public static final int tt_live_loading = com.heytap.msp.mobad.api.R.drawable.tt_live_loading;
    /**
     * The numbered series covers every suffix from 0 to 23, which is 24 fields, so an index i in
     * 0..23 maps to the name "tt_live_loading_" + i. For example, i = 7 gives tt_live_loading_7.
     */
    public static final int tt_live_loading_0 = com.heytap.msp.mobad.api.R.drawable.tt_live_loading_0;
    public static final int tt_live_loading_1 = com.heytap.msp.mobad.api.R.drawable.tt_live_loading_1;
    /**
     * The list sorts names as text, so _10 through _19 sit between _1 and _2. Code that walks
     * these lines in file order sees 0, 1, 10, ..., 19, 2, 20, ..., 23, 3, ..., 9, not numeric
     * order.
     */
    public static final int tt_live_loading_10 = com.heytap.msp.mobad.api.R.drawable.tt_live_loading_10;
    public static final int tt_live_loading_11 = com.heytap.msp.mobad.api.R.drawable.tt_live_loading_11;
    public static final int tt_live_loading_12 = com.heytap.msp.mobad.api.R.drawable.tt_live_loading_12;
    public static final int tt_live_loading_13 = com.heytap.msp.mobad.api.R.drawable.tt_live_loading_13;
    public static final int tt_live_loading_14 = com.heytap.msp.mobad.api.R.drawable.tt_live_loading_14;
    public static final int tt_live_loading_15 = com.heytap.msp.mobad.api.R.drawable.tt_live_loading_15;
    public static final int tt_live_loading_16 = com.heytap.msp.mobad.api.R.drawable.tt_live_loading_16;
    public static final int tt_live_loading_17 = com.heytap.msp.mobad.api.R.drawable.tt_live_loading_17;
    public static final int tt_live_loading_18 = com.heytap.msp.mobad.api.R.drawable.tt_live_loading_18;
    public static final int tt_live_loading_19 = com.heytap.msp.mobad.api.R.drawable.tt_live_loading_19;
    /**
     * _2 comes after _19 because the character '2' sorts after '1'. Likewise _20 to _23 come
     * before _3. Numeric order has to come from the suffix, not from position in the list.
     */
    public static final int tt_live_loading_2 = com.heytap.msp.mobad.api.R.drawable.tt_live_loading_2;
    public static final int tt_live_loading_20 = com.heytap.msp.mobad.api.R.drawable.tt_live_loading_20;
    public static final int tt_live_loading_21 = com.heytap.msp.mobad.api.R.drawable.tt_live_loading_21;
    public static final int tt_live_loading_22 = com.heytap.msp.mobad.api.R.drawable.tt_live_loading_22;
    public static final int tt_live_loading_23 = com.heytap.msp.mobad.api.R.drawable.tt_live_loading_23;
    public static final int tt_live_loading_3 = com.heytap.msp.mobad.api.R.drawable.tt_live_loading_3;
    public static final int tt_live_loading_4 = com.heytap.msp.mobad.api.R.drawable.tt_live_loading_4;
    public static final int tt_live_loading_5 = com.heytap.msp.mobad.api.R.drawable.tt_live_loading_5;
    public static final int tt_live_loading_6 = com.heytap.msp.mobad.api.R.drawable.tt_live_loading_6;
    public static final int tt_live_loading_7 = com.heytap.msp.mobad.api.R.drawable.tt_live_loading_7;
    public static final int tt_live_loading_8 = com.heytap.msp.mobad.api.R.drawable.tt_live_loading_8;
    /**
     * _9 is the last numbered live loading field in text order, although 23 is the highest suffix.
     * A loop from 0 to 23 by name still finds all 24.
     */
    public static final int tt_live_loading_9 = com.heytap.msp.mobad.api.R.drawable.tt_live_loading_9;
    public static final int tt_live_video_loading_progress = com.heytap.msp.mobad.api.R.drawable.tt_live_video_loading_progress;
    public static final int tt_lu_backup_img = com.heytap.msp.mobad.api.R.drawable.tt_lu_backup_img;
    /**
     * tt_mute and tt_unmute, and the separate tt_splash_mute and tt_splash_unmute further down,
     * are four distinct aliases. Toggling a state means switching which field is read, since no
     * field here holds both states.
     */
    public static final int tt_mute = com.heytap.msp.mobad.api.R.drawable.tt_mute;
    public static final int tt_mute_btn_bg = com.heytap.msp.mobad.api.R.drawable.tt_mute_btn_bg;
    public static final int tt_new_pause_video = com.heytap.msp.mobad.api.R.drawable.tt_new_pause_video;
    public static final int tt_new_pause_video_press = com.heytap.msp.mobad.api.R.drawable.tt_new_pause_video_press;
    public static final int tt_new_play_video = com.heytap.msp.mobad.api.R.drawable.tt_new_play_video;
    public static final int tt_normalscreen_loading = com.heytap.msp.mobad.api.R.drawable.tt_normalscreen_loading;
    public static final int tt_open_app_detail_download_btn_bg = com.heytap.msp.mobad.api.R.drawable.tt_open_app_detail_download_btn_bg;
    public static final int tt_open_app_detail_list_item = com.heytap.msp.mobad.api.R.drawable.tt_open_app_detail_list_item;
    public static final int tt_pl_divider_bg = com.heytap.msp.mobad.api.R.drawable.tt_pl_divider_bg;
    public static final int tt_play_movebar_textpage = com.heytap.msp.mobad.api.R.drawable.tt_play_movebar_textpage;
    public static final int tt_playable_btn_bk = com.heytap.msp.mobad.api.R.drawable.tt_playable_btn_bk;
    public static final int tt_playable_custom_progress_background = com.heytap.msp.mobad.api.R.drawable.tt_playable_custom_progress_background;
    public static final int tt_playable_custom_progress_bar_style = com.heytap.msp.mobad.api.R.drawable.tt_playable_custom_progress_bar_style;
    public static final int tt_playable_game_icon = com.heytap.msp.mobad.api.R.drawable.tt_playable_game_icon;
    public static final int tt_playable_loading_tag_background = com.heytap.msp.mobad.api.R.drawable.tt_playable_loading_tag_background;
    public static final int tt_playable_loading_tip_bg = com.heytap.msp.mobad.api.R.drawable.tt_playable_loading_tip_bg;
    public static final int tt_playable_progress_structure_style = com.heytap.msp.mobad.api.R.drawable.tt_playable_progress_structure_style;
    public static final int tt_playable_progress_style = com.heytap.msp.mobad.api.R.drawable.tt_playable_progress_style;
    public static final int tt_playable_structure_btn_background = com.heytap.msp.mobad.api.R.drawable.tt_playable_structure_btn_background;
    public static final int tt_playable_structure_progress_background = com.heytap.msp.mobad.api.R.drawable.tt_playable_structure_progress_background;
    public static final int tt_playable_structure_progress_bar_style = com.heytap.msp.mobad.api.R.drawable.tt_playable_structure_progress_bar_style;
    public static final int tt_previous_btn_bg = com.heytap.msp.mobad.api.R.drawable.tt_previous_btn_bg;
    /**
     * The empty and full star names here, and tt_star_empty_bg and tt_star_full_bg further down,
     * are independent pairs. Rendering a partial count, such as 3 of 5, requires the caller to
     * read both fields of one pair.
     */
    public static final int tt_ratingbar_empty_star2 = com.heytap.msp.mobad.api.R.drawable.tt_ratingbar_empty_star2;
    public static final int tt_ratingbar_full_star2 = com.heytap.msp.mobad.api.R.drawable.tt_ratingbar_full_star2;
    public static final int tt_refreshing_video_textpage = com.heytap.msp.mobad.api.R.drawable.tt_refreshing_video_textpage;
    public static final int tt_refreshing_video_textpage_normal = com.heytap.msp.mobad.api.R.drawable.tt_refreshing_video_textpage_normal;
    public static final int tt_refreshing_video_textpage_pressed = com.heytap.msp.mobad.api.R.drawable.tt_refreshing_video_textpage_pressed;
    public static final int tt_retain_gift = com.heytap.msp.mobad.api.R.drawable.tt_retain_gift;
    public static final int tt_reward_box_time_bg = com.heytap.msp.mobad.api.R.drawable.tt_reward_box_time_bg;
    public static final int tt_reward_browse_diglog_btn_bg = com.heytap.msp.mobad.api.R.drawable.tt_reward_browse_diglog_btn_bg;
    public static final int tt_reward_browse_multi_icon = com.heytap.msp.mobad.api.R.drawable.tt_reward_browse_multi_icon;
    public static final int tt_reward_chest_box = com.heytap.msp.mobad.api.R.drawable.tt_reward_chest_box;
    public static final int tt_reward_chest_btn_bg = com.heytap.msp.mobad.api.R.drawable.tt_reward_chest_btn_bg;
    public static final int tt_reward_chest_finish_tip_bg = com.heytap.msp.mobad.api.R.drawable.tt_reward_chest_finish_tip_bg;
    public static final int tt_reward_chest_gift2 = com.heytap.msp.mobad.api.R.drawable.tt_reward_chest_gift2;
    public static final int tt_reward_chest_gift_open2 = com.heytap.msp.mobad.api.R.drawable.tt_reward_chest_gift_open2;
    public static final int tt_reward_chest_tip = com.heytap.msp.mobad.api.R.drawable.tt_reward_chest_tip;
    public static final int tt_reward_chest_tip_bg = com.heytap.msp.mobad.api.R.drawable.tt_reward_chest_tip_bg;
    public static final int tt_reward_coin = com.heytap.msp.mobad.api.R.drawable.tt_reward_coin;
    public static final int tt_reward_countdown_bg = com.heytap.msp.mobad.api.R.drawable.tt_reward_countdown_bg;
    public static final int tt_reward_dislike_icon = com.heytap.msp.mobad.api.R.drawable.tt_reward_dislike_icon;
    public static final int tt_reward_full_live_ad_bg = com.heytap.msp.mobad.api.R.drawable.tt_reward_full_live_ad_bg;
    public static final int tt_reward_full_live_ad_btn_bg = com.heytap.msp.mobad.api.R.drawable.tt_reward_full_live_ad_btn_bg;
    public static final int tt_reward_full_live_back_btn_bg = com.heytap.msp.mobad.api.R.drawable.tt_reward_full_live_back_btn_bg;
    public static final int tt_reward_full_new_bar_bg = com.heytap.msp.mobad.api.R.drawable.tt_reward_full_new_bar_bg;
    public static final int tt_reward_full_new_bar_btn_bg = com.heytap.msp.mobad.api.R.drawable.tt_reward_full_new_bar_btn_bg;
    public static final int tt_reward_full_video_backup_btn_bg = com.heytap.msp.mobad.api.R.drawable.tt_reward_full_video_backup_btn_bg;
    public static final int tt_reward_live_dialog_btn_bg = com.heytap.msp.mobad.api.R.drawable.tt_reward_live_dialog_btn_bg;
    public static final int tt_reward_lp_arrow_bg = com.heytap.msp.mobad.api.R.drawable.tt_reward_lp_arrow_bg;
    public static final int tt_reward_video_download_btn_bg = com.heytap.msp.mobad.api.R.drawable.tt_reward_video_download_btn_bg;
    public static final int tt_right_arrow = com.heytap.msp.mobad.api.R.drawable.tt_right_arrow;
    /**
     * The seek_thumb prefix has six names: thumb, fullscreen, fullscreen_press,
     * fullscreen_selector, normal and press. Only the names are related; each initializer reads
     * its own source field.
     */
    public static final int tt_seek_progress = com.heytap.msp.mobad.api.R.drawable.tt_seek_progress;
    public static final int tt_seek_thumb = com.heytap.msp.mobad.api.R.drawable.tt_seek_thumb;
    public static final int tt_seek_thumb_fullscreen = com.heytap.msp.mobad.api.R.drawable.tt_seek_thumb_fullscreen;
    public static final int tt_seek_thumb_fullscreen_press = com.heytap.msp.mobad.api.R.drawable.tt_seek_thumb_fullscreen_press;
    public static final int tt_seek_thumb_fullscreen_selector = com.heytap.msp.mobad.api.R.drawable.tt_seek_thumb_fullscreen_selector;
    public static final int tt_seek_thumb_normal = com.heytap.msp.mobad.api.R.drawable.tt_seek_thumb_normal;
    public static final int tt_seek_thumb_press = com.heytap.msp.mobad.api.R.drawable.tt_seek_thumb_press;
    public static final int tt_shadow_btn_back = com.heytap.msp.mobad.api.R.drawable.tt_shadow_btn_back;
    /**
     * The _withoutnight suffix marks a separate field, just as _night and _for_dark do elsewhere.
     * Each suffix is only part of a name and changes nothing in how the value is read.
     */
    public static final int tt_shadow_btn_back_withoutnight = com.heytap.msp.mobad.api.R.drawable.tt_shadow_btn_back_withoutnight;
    public static final int tt_shadow_fullscreen_top = com.heytap.msp.mobad.api.R.drawable.tt_shadow_fullscreen_top;
    /**
     * The four shadow_lefterback_titlebar names pair press or no press with _withoutnight or
     * without it. The result is a second two-by-two grid, separate from the lefterbackicon one
     * above.
     */
    public static final int tt_shadow_lefterback_titlebar = com.heytap.msp.mobad.api.R.drawable.tt_shadow_lefterback_titlebar;
    public static final int tt_shadow_lefterback_titlebar_press = com.heytap.msp.mobad.api.R.drawable.tt_shadow_lefterback_titlebar_press;
    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = com.heytap.msp.mobad.api.R.drawable.tt_shadow_lefterback_titlebar_press_withoutnight;
    public static final int tt_shadow_lefterback_titlebar_withoutnight = com.heytap.msp.mobad.api.R.drawable.tt_shadow_lefterback_titlebar_withoutnight;
    public static final int tt_shop_dance_gif = com.heytap.msp.mobad.api.R.drawable.tt_shop_dance_gif;
    public static final int tt_shop_page_guide_gif = com.heytap.msp.mobad.api.R.drawable.tt_shop_page_guide_gif;
    public static final int tt_shop_page_red_bag = com.heytap.msp.mobad.api.R.drawable.tt_shop_page_red_bag;
    public static final int tt_shop_page_return = com.heytap.msp.mobad.api.R.drawable.tt_shop_page_return;
    public static final int tt_shopping_street_bg = com.heytap.msp.mobad.api.R.drawable.tt_shopping_street_bg;
    public static final int tt_shrink_fullscreen = com.heytap.msp.mobad.api.R.drawable.tt_shrink_fullscreen;
    public static final int tt_shrink_video = com.heytap.msp.mobad.api.R.drawable.tt_shrink_video;
    public static final int tt_skip_text_bg = com.heytap.msp.mobad.api.R.drawable.tt_skip_text_bg;
    /**
     * The tt_slide_up series runs from _1 to _15, which is 15 fields, with no _0. A zero-based
     * index i in 0..14 maps to suffix i + 1, while tt_live_loading uses i directly for 0..23.
     */
    public static final int tt_slide_up_1 = com.heytap.msp.mobad.api.R.drawable.tt_slide_up_1;
    /**
     * Text order again puts _10 through _15 right after _1, so position in this list does not
     * match the numeric suffix.
     */
    public static final int tt_slide_up_10 = com.heytap.msp.mobad.api.R.drawable.tt_slide_up_10;
    public static final int tt_slide_up_11 = com.heytap.msp.mobad.api.R.drawable.tt_slide_up_11;
    public static final int tt_slide_up_12 = com.heytap.msp.mobad.api.R.drawable.tt_slide_up_12;
    public static final int tt_slide_up_13 = com.heytap.msp.mobad.api.R.drawable.tt_slide_up_13;
    public static final int tt_slide_up_14 = com.heytap.msp.mobad.api.R.drawable.tt_slide_up_14;
    public static final int tt_slide_up_15 = com.heytap.msp.mobad.api.R.drawable.tt_slide_up_15;
    /**
     * _2 through _9 follow _15 in the list. A caller that needs numeric order builds names from
     * the index; it does not rely on the order of lines here.
     */
    public static final int tt_slide_up_2 = com.heytap.msp.mobad.api.R.drawable.tt_slide_up_2;
    public static final int tt_slide_up_3 = com.heytap.msp.mobad.api.R.drawable.tt_slide_up_3;
    public static final int tt_slide_up_4 = com.heytap.msp.mobad.api.R.drawable.tt_slide_up_4;
    public static final int tt_slide_up_5 = com.heytap.msp.mobad.api.R.drawable.tt_slide_up_5;
    public static final int tt_slide_up_6 = com.heytap.msp.mobad.api.R.drawable.tt_slide_up_6;
    public static final int tt_slide_up_7 = com.heytap.msp.mobad.api.R.drawable.tt_slide_up_7;
    public static final int tt_slide_up_8 = com.heytap.msp.mobad.api.R.drawable.tt_slide_up_8;
    public static final int tt_slide_up_9 = com.heytap.msp.mobad.api.R.drawable.tt_slide_up_9;
    public static final int tt_splash_ad_backup_bg = com.heytap.msp.mobad.api.R.drawable.tt_splash_ad_backup_bg;
    public static final int tt_splash_ad_backup_btn_bg = com.heytap.msp.mobad.api.R.drawable.tt_splash_ad_backup_btn_bg;
    public static final int tt_splash_arrow = com.heytap.msp.mobad.api.R.drawable.tt_splash_arrow;
    public static final int tt_splash_brush_bg = com.heytap.msp.mobad.api.R.drawable.tt_splash_brush_bg;
    public static final int tt_splash_card_btn_bg = com.heytap.msp.mobad.api.R.drawable.tt_splash_card_btn_bg;
    public static final int tt_splash_card_close = com.heytap.msp.mobad.api.R.drawable.tt_splash_card_close;
    public static final int tt_splash_card_feedback_bg = com.heytap.msp.mobad.api.R.drawable.tt_splash_card_feedback_bg;
    public static final int tt_splash_card_icon_bg = com.heytap.msp.mobad.api.R.drawable.tt_splash_card_icon_bg;
    public static final int tt_splash_card_shake = com.heytap.msp.mobad.api.R.drawable.tt_splash_card_shake;
    public static final int tt_splash_click_bar_go = com.heytap.msp.mobad.api.R.drawable.tt_splash_click_bar_go;
    public static final int tt_splash_compliance_bar_bg = com.heytap.msp.mobad.api.R.drawable.tt_splash_compliance_bar_bg;
    public static final int tt_splash_hand = com.heytap.msp.mobad.api.R.drawable.tt_splash_hand;
    public static final int tt_splash_hand2 = com.heytap.msp.mobad.api.R.drawable.tt_splash_hand2;
    public static final int tt_splash_hand3 = com.heytap.msp.mobad.api.R.drawable.tt_splash_hand3;
    public static final int tt_splash_mute = com.heytap.msp.mobad.api.R.drawable.tt_splash_mute;
    public static final int tt_splash_rock = com.heytap.msp.mobad.api.R.drawable.tt_splash_rock;
    public static final int tt_splash_rock_circle = com.heytap.msp.mobad.api.R.drawable.tt_splash_rock_circle;
    public static final int tt_splash_shake_hand = com.heytap.msp.mobad.api.R.drawable.tt_splash_shake_hand;
    public static final int tt_splash_shape_bg = com.heytap.msp.mobad.api.R.drawable.tt_splash_shape_bg;
    public static final int tt_splash_slide_right_bg = com.heytap.msp.mobad.api.R.drawable.tt_splash_slide_right_bg;
    public static final int tt_splash_slide_right_circle = com.heytap.msp.mobad.api.R.drawable.tt_splash_slide_right_circle;
    /**
     * This is the only numbered name under the tt_splash_slide_up prefix. It reads a different
     * source field from tt_slide_up_10, and the two should not be treated as interchangeable
     * because of their similar names.
     */
    public static final int tt_splash_slide_up_10 = com.heytap.msp.mobad.api.R.drawable.tt_splash_slide_up_10;
    public static final int tt_splash_slide_up_arrow = com.heytap.msp.mobad.api.R.drawable.tt_splash_slide_up_arrow;
    public static final int tt_splash_slide_up_bg = com.heytap.msp.mobad.api.R.drawable.tt_splash_slide_up_bg;
    public static final int tt_splash_slide_up_circle = com.heytap.msp.mobad.api.R.drawable.tt_splash_slide_up_circle;
    public static final int tt_splash_slide_up_finger = com.heytap.msp.mobad.api.R.drawable.tt_splash_slide_up_finger;
    public static final int tt_splash_twist = com.heytap.msp.mobad.api.R.drawable.tt_splash_twist;
    public static final int tt_splash_unlock_btn_bg = com.heytap.msp.mobad.api.R.drawable.tt_splash_unlock_btn_bg;
    public static final int tt_splash_unlock_icon_empty = com.heytap.msp.mobad.api.R.drawable.tt_splash_unlock_icon_empty;
    public static final int tt_splash_unlock_image_arrow = com.heytap.msp.mobad.api.R.drawable.tt_splash_unlock_image_arrow;
    public static final int tt_splash_unlock_image_go = com.heytap.msp.mobad.api.R.drawable.tt_splash_unlock_image_go;
    public static final int tt_splash_unmute = com.heytap.msp.mobad.api.R.drawable.tt_splash_unmute;
    public static final int tt_splash_widd = com.heytap.msp.mobad.api.R.drawable.tt_splash_widd;
    public static final int tt_star = com.heytap.msp.mobad.api.R.drawable.tt_star;
    public static final int tt_star_empty_bg = com.heytap.msp.mobad.api.R.drawable.tt_star_empty_bg;
    public static final int tt_star_full_bg = com.heytap.msp.mobad.api.R.drawable.tt_star_full_bg;
    public static final int tt_star_thick = com.heytap.msp.mobad.api.R.drawable.tt_star_thick;
    public static final int tt_stop_movebar_textpage = com.heytap.msp.mobad.api.R.drawable.tt_stop_movebar_textpage;
    public static final int tt_suggestion_logo = com.heytap.msp.mobad.api.R.drawable.tt_suggestion_logo;
    /**
     * The titlebar close names come in base and _for_dark forms for press, seletor and the
     * press-less name, plus a separate _drawable name. That is seven independent aliases, and the
     * caller chooses among them.
     */
    public static final int tt_titlebar_close_drawable = com.heytap.msp.mobad.api.R.drawable.tt_titlebar_close_drawable;
    public static final int tt_titlebar_close_for_dark = com.heytap.msp.mobad.api.R.drawable.tt_titlebar_close_for_dark;
    public static final int tt_titlebar_close_press = com.heytap.msp.mobad.api.R.drawable.tt_titlebar_close_press;
    public static final int tt_titlebar_close_press_for_dark = com.heytap.msp.mobad.api.R.drawable.tt_titlebar_close_press_for_dark;
    public static final int tt_titlebar_close_seletor = com.heytap.msp.mobad.api.R.drawable.tt_titlebar_close_seletor;
    public static final int tt_titlebar_close_seletor_for_dark = com.heytap.msp.mobad.api.R.drawable.tt_titlebar_close_seletor_for_dark;
    public static final int tt_tooltip_people = com.heytap.msp.mobad.api.R.drawable.tt_tooltip_people;
    /**
     * tt_unmute sorts near the end of the list, far from tt_mute, because the list follows name
     * order, not meaning. Paired names are therefore not always adjacent.
     */
    public static final int tt_unmute = com.heytap.msp.mobad.api.R.drawable.tt_unmute;
    public static final int tt_user = com.heytap.msp.mobad.api.R.drawable.tt_user;
    public static final int tt_video_black_desc_gradient = com.heytap.msp.mobad.api.R.drawable.tt_video_black_desc_gradient;
    public static final int tt_video_close_drawable = com.heytap.msp.mobad.api.R.drawable.tt_video_close_drawable;
    public static final int tt_video_loading_progress_bar = com.heytap.msp.mobad.api.R.drawable.tt_video_loading_progress_bar;
    public static final int tt_video_progress_drawable = com.heytap.msp.mobad.api.R.drawable.tt_video_progress_drawable;
    public static final int tt_video_traffic_continue_play_bg = com.heytap.msp.mobad.api.R.drawable.tt_video_traffic_continue_play_bg;
    public static final int tt_white_lefterbackicon_titlebar = com.heytap.msp.mobad.api.R.drawable.tt_white_lefterbackicon_titlebar;
    public static final int tt_white_lefterbackicon_titlebar_press = com.heytap.msp.mobad.api.R.drawable.tt_white_lefterbackicon_titlebar_press;
    public static final int tt_white_righterbackicon_titlebar = com.heytap.msp.mobad.api.R.drawable.tt_white_righterbackicon_titlebar;
    /**
     * tt_white_slide_up has no numeric suffix and no relation in code to the tt_slide_up series;
     * it reads its own source field.
     */
    public static final int tt_white_slide_up = com.heytap.msp.mobad.api.R.drawable.tt_white_slide_up;
    public static final int tt_wriggle_union = com.heytap.msp.mobad.api.R.drawable.tt_wriggle_union;
    public static final int tt_wriggle_union_white = com.heytap.msp.mobad.api.R.drawable.tt_wriggle_union_white;
    /**
     * The ttdownloader prefix sorts after every tt_ name because '_' precedes 'd' in ASCII. That
     * is why this block comes last and not next to the tt_download names.
     */
    public static final int ttdownloader_bg_appinfo_btn = com.heytap.msp.mobad.api.R.drawable.ttdownloader_bg_appinfo_btn;
    public static final int ttdownloader_bg_appinfo_dialog = com.heytap.msp.mobad.api.R.drawable.ttdownloader_bg_appinfo_dialog;
    public static final int ttdownloader_bg_button_blue_corner = com.heytap.msp.mobad.api.R.drawable.ttdownloader_bg_button_blue_corner;
    /**
     * kllk is kept as the source spells it. The btn1 and btn2 names read two separate source
     * fields, with no link between the digit and the value.
     */
    public static final int ttdownloader_bg_kllk_btn1 = com.heytap.msp.mobad.api.R.drawable.ttdownloader_bg_kllk_btn1;
    public static final int ttdownloader_bg_kllk_btn2 = com.heytap.msp.mobad.api.R.drawable.ttdownloader_bg_kllk_btn2;
    public static final int ttdownloader_bg_transparent = com.heytap.msp.mobad.api.R.drawable.ttdownloader_bg_transparent;
    public static final int ttdownloader_bg_white_corner = com.heytap.msp.mobad.api.R.drawable.ttdownloader_bg_white_corner;
    public static final int ttdownloader_dash_line = com.heytap.msp.mobad.api.R.drawable.ttdownloader_dash_line;
    // 返回按钮图片
    public static final int ttdownloader_icon_back_arrow = com.heytap.msp.mobad.api.R.drawable.ttdownloader_icon_back_arrow;
    public static final int ttdownloader_icon_download = com.heytap.msp.mobad.api.R.drawable.ttdownloader_icon_download;
    /**
     * Last field of the class. Every field above follows the same pattern, so removing one only
     * affects callers that read that name. The other fields keep their values.
     */
    public static final int ttdownloader_icon_yes = com.heytap.msp.mobad.api.R.drawable.ttdownloader_icon_yes;
}
