/*
 * Re-exports layout resource IDs under the com.bytedance.sdk.openadsdk.adhost package. Each int
 * from com.heytap.msp.mobad.api.R.layout is copied into a static final field of R$layout with the
 * same name, so code that names R$layout gets exactly the IDs of that other table without
 * importing it. The class has no methods, no mutable state and no call order to respect. Every
 * field is set once when the class is initialised, or is folded into callers at compile time if
 * its source field is itself a constant.
 */
package com.bytedance.sdk.openadsdk.adhost;

/**
 * R$layout is a top-level class whose name contains a dollar sign, so source code refers to it
 * literally as R$layout. It holds only static fields and declares no constructor, so the compiler
 * supplies a public no-argument one, but no member needs an instance. Being final, it cannot be
 * subclassed to add or shadow entries.
 */
public final class R$layout {
    /**
     * Every one of the 138 fields follows one rule: its name is identical to the name of the
     * source field it reads. For example, R$layout.tt_activity_full_image_model_173_h and
     * com.heytap.msp.mobad.api.R.layout.tt_activity_full_image_model_173_h hold the same int.
     * Renaming only one side either stops this class compiling or breaks callers of the old name.
     */
    public static final int tt_activity_full_image_model_173_h = com.heytap.msp.mobad.api.R.layout.tt_activity_full_image_model_173_h;
    public static final int tt_activity_full_image_model_173_v = com.heytap.msp.mobad.api.R.layout.tt_activity_full_image_model_173_v;
    public static final int tt_activity_full_image_model_33_h = com.heytap.msp.mobad.api.R.layout.tt_activity_full_image_model_33_h;
    public static final int tt_activity_full_image_model_33_v = com.heytap.msp.mobad.api.R.layout.tt_activity_full_image_model_33_v;
    /**
     * Names ending in _h and _v come in pairs here and further down. Each half copies its own
     * source field, so nothing in this class makes the two values equal or consecutive. Code
     * choosing between them must name the one it wants.
     */
    public static final int tt_activity_full_image_model_3_178_h = com.heytap.msp.mobad.api.R.layout.tt_activity_full_image_model_3_178_h;
    public static final int tt_activity_full_image_model_3_178_v = com.heytap.msp.mobad.api.R.layout.tt_activity_full_image_model_3_178_v;
    public static final int tt_activity_full_image_model_3_191_h = com.heytap.msp.mobad.api.R.layout.tt_activity_full_image_model_3_191_h;
    public static final int tt_activity_full_image_model_3_191_v = com.heytap.msp.mobad.api.R.layout.tt_activity_full_image_model_3_191_v;
    /**
     * If a referenced source field is a compile-time constant, javac treats the field here as a
     * constant too and inlines the value into every caller. A change to the source table then
     * reaches only code that is recompiled. If the source field is not constant, its value is read
     * when R$layout is first initialised.
     */
    public static final int tt_activity_full_video_live_h_style = com.heytap.msp.mobad.api.R.layout.tt_activity_full_video_live_h_style;
    public static final int tt_activity_full_video_live_v_style = com.heytap.msp.mobad.api.R.layout.tt_activity_full_video_live_v_style;
    /**
     * An entry whose name is missing from com.heytap.msp.mobad.api.R.layout makes this class fail
     * to compile. Removing a layout from the source table therefore also requires deleting its
     * line here, and then updating every user of that name.
     */
    public static final int tt_activity_landing_backup = com.heytap.msp.mobad.api.R.layout.tt_activity_landing_backup;
    public static final int tt_activity_lite_web_layout = com.heytap.msp.mobad.api.R.layout.tt_activity_lite_web_layout;
    public static final int tt_activity_middle_page = com.heytap.msp.mobad.api.R.layout.tt_activity_middle_page;
    public static final int tt_activity_native_landing_page = com.heytap.msp.mobad.api.R.layout.tt_activity_native_landing_page;
    public static final int tt_activity_reward_and_full_endcard = com.heytap.msp.mobad.api.R.layout.tt_activity_reward_and_full_endcard;
    public static final int tt_activity_ttlandingpage = com.heytap.msp.mobad.api.R.layout.tt_activity_ttlandingpage;
    public static final int tt_activity_ttlandingpage_playable = com.heytap.msp.mobad.api.R.layout.tt_activity_ttlandingpage_playable;
    public static final int tt_activity_video_scroll_landingpage = com.heytap.msp.mobad.api.R.layout.tt_activity_video_scroll_landingpage;
    public static final int tt_activity_videolandingpage = com.heytap.msp.mobad.api.R.layout.tt_activity_videolandingpage;
    /**
     * Fields are kept in ascending ASCII order of name, though lookups are by name, so order
     * carries no meaning. A new entry placed at its sorted position changes no existing value.
     */
    public static final int tt_adinfo_dialog_layout = com.heytap.msp.mobad.api.R.layout.tt_adinfo_dialog_layout;
    public static final int tt_app_detail_dialog = com.heytap.msp.mobad.api.R.layout.tt_app_detail_dialog;
    public static final int tt_app_detail_full_dialog = com.heytap.msp.mobad.api.R.layout.tt_app_detail_full_dialog;
    public static final int tt_app_detail_full_dialog_list_head = com.heytap.msp.mobad.api.R.layout.tt_app_detail_full_dialog_list_head;
    public static final int tt_app_detail_listview_item = com.heytap.msp.mobad.api.R.layout.tt_app_detail_listview_item;
    public static final int tt_app_permission_list_details_item = com.heytap.msp.mobad.api.R.layout.tt_app_permission_list_details_item;
    /**
     * Entries differing only by a _landscape or _portrait ending are, like the _h and _v pairs,
     * independent copies. Selecting between them is left entirely to the caller.
     */
    public static final int tt_app_permission_list_dialog_landscape = com.heytap.msp.mobad.api.R.layout.tt_app_permission_list_dialog_landscape;
    public static final int tt_app_permission_list_dialog_portrait = com.heytap.msp.mobad.api.R.layout.tt_app_permission_list_dialog_portrait;
    public static final int tt_app_privacy_dialog = com.heytap.msp.mobad.api.R.layout.tt_app_privacy_dialog;
    public static final int tt_app_privacy_half_dialog_landscape = com.heytap.msp.mobad.api.R.layout.tt_app_privacy_half_dialog_landscape;
    public static final int tt_app_privacy_half_dialog_portrait = com.heytap.msp.mobad.api.R.layout.tt_app_privacy_half_dialog_portrait;
    public static final int tt_app_tag_download_dialog_landscape = com.heytap.msp.mobad.api.R.layout.tt_app_tag_download_dialog_landscape;
    public static final int tt_app_tag_download_dialog_portrait = com.heytap.msp.mobad.api.R.layout.tt_app_tag_download_dialog_portrait;
    public static final int tt_appdownloader_notification_layout = com.heytap.msp.mobad.api.R.layout.tt_appdownloader_notification_layout;
    /**
     * The digit in names such as tt_backup_banner_layout1 to tt_backup_banner_layout3 is only part
     * of the identifier. Nothing here relates the three values, so code cannot reach layout2 by
     * adding one to layout1 and must reference each field directly.
     */
    public static final int tt_backup_ad2 = com.heytap.msp.mobad.api.R.layout.tt_backup_ad2;
    public static final int tt_backup_banner_layout1 = com.heytap.msp.mobad.api.R.layout.tt_backup_banner_layout1;
    public static final int tt_backup_banner_layout2 = com.heytap.msp.mobad.api.R.layout.tt_backup_banner_layout2;
    public static final int tt_backup_banner_layout3 = com.heytap.msp.mobad.api.R.layout.tt_backup_banner_layout3;
    public static final int tt_backup_draw = com.heytap.msp.mobad.api.R.layout.tt_backup_draw;
    public static final int tt_backup_draw_image_mode_166 = com.heytap.msp.mobad.api.R.layout.tt_backup_draw_image_mode_166;
    public static final int tt_backup_feed_horizontal = com.heytap.msp.mobad.api.R.layout.tt_backup_feed_horizontal;
    public static final int tt_backup_feed_image_mode_166 = com.heytap.msp.mobad.api.R.layout.tt_backup_feed_image_mode_166;
    public static final int tt_backup_feed_img_group = com.heytap.msp.mobad.api.R.layout.tt_backup_feed_img_group;
    public static final int tt_backup_feed_img_small = com.heytap.msp.mobad.api.R.layout.tt_backup_feed_img_small;
    public static final int tt_backup_feed_vertical = com.heytap.msp.mobad.api.R.layout.tt_backup_feed_vertical;
    public static final int tt_backup_feed_video = com.heytap.msp.mobad.api.R.layout.tt_backup_feed_video;
    public static final int tt_backup_full_reward = com.heytap.msp.mobad.api.R.layout.tt_backup_full_reward;
    public static final int tt_backup_insert_layout1 = com.heytap.msp.mobad.api.R.layout.tt_backup_insert_layout1;
    public static final int tt_backup_insert_layout2 = com.heytap.msp.mobad.api.R.layout.tt_backup_insert_layout2;
    public static final int tt_backup_insert_layout3 = com.heytap.msp.mobad.api.R.layout.tt_backup_insert_layout3;
    public static final int tt_backup_splash = com.heytap.msp.mobad.api.R.layout.tt_backup_splash;
    public static final int tt_browser_download_layout = com.heytap.msp.mobad.api.R.layout.tt_browser_download_layout;
    public static final int tt_browser_titlebar = com.heytap.msp.mobad.api.R.layout.tt_browser_titlebar;
    public static final int tt_browser_titlebar_for_dark = com.heytap.msp.mobad.api.R.layout.tt_browser_titlebar_for_dark;
    public static final int tt_browser_titlebar_reward = com.heytap.msp.mobad.api.R.layout.tt_browser_titlebar_reward;
    public static final int tt_common_download_dialog = com.heytap.msp.mobad.api.R.layout.tt_common_download_dialog;
    public static final int tt_common_webview_dialog = com.heytap.msp.mobad.api.R.layout.tt_common_webview_dialog;
    public static final int tt_custom_dialog_layout = com.heytap.msp.mobad.api.R.layout.tt_custom_dialog_layout;
    public static final int tt_dialog_listview_item = com.heytap.msp.mobad.api.R.layout.tt_dialog_listview_item;
    public static final int tt_dislike_comment_layout = com.heytap.msp.mobad.api.R.layout.tt_dislike_comment_layout;
    public static final int tt_dislike_dialog_layout = com.heytap.msp.mobad.api.R.layout.tt_dislike_dialog_layout;
    public static final int tt_download_item_layout = com.heytap.msp.mobad.api.R.layout.tt_download_item_layout;
    /**
     * tt_dynamic_click_slideup and tt_dynamic_click_slideup2 are separate fields with separate
     * sources, like every numbered pair in this class. Deleting one leaves the other and its value
     * untouched.
     */
    public static final int tt_dynamic_click_slideup = com.heytap.msp.mobad.api.R.layout.tt_dynamic_click_slideup;
    public static final int tt_dynamic_click_slideup2 = com.heytap.msp.mobad.api.R.layout.tt_dynamic_click_slideup2;
    public static final int tt_dynamic_hand_shake = com.heytap.msp.mobad.api.R.layout.tt_dynamic_hand_shake;
    public static final int tt_dynamic_splash_interact_unlock = com.heytap.msp.mobad.api.R.layout.tt_dynamic_splash_interact_unlock;
    public static final int tt_dynamic_splash_layout_brush_mask_view = com.heytap.msp.mobad.api.R.layout.tt_dynamic_splash_layout_brush_mask_view;
    public static final int tt_dynamic_splash_slide_up = com.heytap.msp.mobad.api.R.layout.tt_dynamic_splash_slide_up;
    public static final int tt_dynamic_splash_slide_up_5 = com.heytap.msp.mobad.api.R.layout.tt_dynamic_splash_slide_up_5;
    public static final int tt_feed_onepointfive_ad = com.heytap.msp.mobad.api.R.layout.tt_feed_onepointfive_ad;
    public static final int tt_hand_shake = com.heytap.msp.mobad.api.R.layout.tt_hand_shake;
    public static final int tt_hand_shake_interaction_type_16 = com.heytap.msp.mobad.api.R.layout.tt_hand_shake_interaction_type_16;
    public static final int tt_hand_wriggle_guide = com.heytap.msp.mobad.api.R.layout.tt_hand_wriggle_guide;
    public static final int tt_insert_ad_layout = com.heytap.msp.mobad.api.R.layout.tt_insert_ad_layout;
    public static final int tt_install_dialog_layout = com.heytap.msp.mobad.api.R.layout.tt_install_dialog_layout;
    public static final int tt_interaction_image_mode_166 = com.heytap.msp.mobad.api.R.layout.tt_interaction_image_mode_166;
    public static final int tt_interaction_style_16_9_h = com.heytap.msp.mobad.api.R.layout.tt_interaction_style_16_9_h;
    public static final int tt_interaction_style_16_9_v = com.heytap.msp.mobad.api.R.layout.tt_interaction_style_16_9_v;
    public static final int tt_interaction_style_1_1 = com.heytap.msp.mobad.api.R.layout.tt_interaction_style_1_1;
    public static final int tt_interaction_style_2_3 = com.heytap.msp.mobad.api.R.layout.tt_interaction_style_2_3;
    public static final int tt_interaction_style_2_3_h = com.heytap.msp.mobad.api.R.layout.tt_interaction_style_2_3_h;
    public static final int tt_interaction_style_3_2 = com.heytap.msp.mobad.api.R.layout.tt_interaction_style_3_2;
    public static final int tt_interaction_style_3_2_h = com.heytap.msp.mobad.api.R.layout.tt_interaction_style_3_2_h;
    public static final int tt_interaction_style_9_16_h = com.heytap.msp.mobad.api.R.layout.tt_interaction_style_9_16_h;
    public static final int tt_interaction_style_9_16_v = com.heytap.msp.mobad.api.R.layout.tt_interaction_style_9_16_v;
    /**
     * Because each field is public, static and final, no code can reassign it after
     * initialisation. It can serve as a switch case label only when its source field is a
     * compile-time constant, because Java requires constant expressions there.
     */
    public static final int tt_layout_reward_draw_item = com.heytap.msp.mobad.api.R.layout.tt_layout_reward_draw_item;
    public static final int tt_live_video_finish = com.heytap.msp.mobad.api.R.layout.tt_live_video_finish;
    public static final int tt_live_video_loading = com.heytap.msp.mobad.api.R.layout.tt_live_video_loading;
    public static final int tt_live_video_loading_h = com.heytap.msp.mobad.api.R.layout.tt_live_video_loading_h;
    public static final int tt_live_video_loading_small = com.heytap.msp.mobad.api.R.layout.tt_live_video_loading_small;
    public static final int tt_native_video_ad_view = com.heytap.msp.mobad.api.R.layout.tt_native_video_ad_view;
    public static final int tt_native_video_img_cover_layout = com.heytap.msp.mobad.api.R.layout.tt_native_video_img_cover_layout;
    public static final int tt_onepointfive_item_layout = com.heytap.msp.mobad.api.R.layout.tt_onepointfive_item_layout;
    public static final int tt_playable_loading_custom_background_layout = com.heytap.msp.mobad.api.R.layout.tt_playable_loading_custom_background_layout;
    public static final int tt_playable_loading_default_layout = com.heytap.msp.mobad.api.R.layout.tt_playable_loading_default_layout;
    public static final int tt_playable_loading_layout = com.heytap.msp.mobad.api.R.layout.tt_playable_loading_layout;
    public static final int tt_playable_loading_structure_layout = com.heytap.msp.mobad.api.R.layout.tt_playable_loading_structure_layout;
    public static final int tt_progress_bar_layout = com.heytap.msp.mobad.api.R.layout.tt_progress_bar_layout;
    public static final int tt_pulltorefresh_empty_foot_view = com.heytap.msp.mobad.api.R.layout.tt_pulltorefresh_empty_foot_view;
    public static final int tt_pulltorefresh_horizontal_recyclerview = com.heytap.msp.mobad.api.R.layout.tt_pulltorefresh_horizontal_recyclerview;
    /**
     * The tt_reward_ group that follows is copied the same way as every other entry. Adding a
     * reward layout means adding a source field of the same name first, then a matching line here
     * at its sorted position.
     */
    public static final int tt_reward_browse_mix_dialog_layout = com.heytap.msp.mobad.api.R.layout.tt_reward_browse_mix_dialog_layout;
    public static final int tt_reward_chest_box = com.heytap.msp.mobad.api.R.layout.tt_reward_chest_box;
    public static final int tt_reward_dialog_layout = com.heytap.msp.mobad.api.R.layout.tt_reward_dialog_layout;
    public static final int tt_reward_draw_dialog_layout = com.heytap.msp.mobad.api.R.layout.tt_reward_draw_dialog_layout;
    public static final int tt_reward_draw_slide_up = com.heytap.msp.mobad.api.R.layout.tt_reward_draw_slide_up;
    public static final int tt_reward_error_toast = com.heytap.msp.mobad.api.R.layout.tt_reward_error_toast;
    public static final int tt_reward_full_draw_backup = com.heytap.msp.mobad.api.R.layout.tt_reward_full_draw_backup;
    public static final int tt_reward_full_draw_slide_up = com.heytap.msp.mobad.api.R.layout.tt_reward_full_draw_slide_up;
    public static final int tt_reward_full_frame_endcard = com.heytap.msp.mobad.api.R.layout.tt_reward_full_frame_endcard;
    public static final int tt_reward_full_frame_top = com.heytap.msp.mobad.api.R.layout.tt_reward_full_frame_top;
    public static final int tt_reward_full_top_local_time_layout = com.heytap.msp.mobad.api.R.layout.tt_reward_full_top_local_time_layout;
    public static final int tt_reward_full_widget_draw = com.heytap.msp.mobad.api.R.layout.tt_reward_full_widget_draw;
    public static final int tt_reward_full_widget_style_default = com.heytap.msp.mobad.api.R.layout.tt_reward_full_widget_style_default;
    public static final int tt_reward_full_widget_style_empty = com.heytap.msp.mobad.api.R.layout.tt_reward_full_widget_style_empty;
    public static final int tt_reward_full_widget_style_lu_page = com.heytap.msp.mobad.api.R.layout.tt_reward_full_widget_style_lu_page;
    public static final int tt_reward_full_widget_style_new_bar = com.heytap.msp.mobad.api.R.layout.tt_reward_full_widget_style_new_bar;
    public static final int tt_reward_full_widget_style_no_bar = com.heytap.msp.mobad.api.R.layout.tt_reward_full_widget_style_no_bar;
    public static final int tt_reward_live_dialog = com.heytap.msp.mobad.api.R.layout.tt_reward_live_dialog;
    /**
     * Splash entries start here and continue to tt_splash_slide_up. Each reads its own field from
     * the same source table, so an ID mismatch can come only from the source table, never from
     * this class.
     */
    public static final int tt_splash_card = com.heytap.msp.mobad.api.R.layout.tt_splash_card;
    public static final int tt_splash_click_bar_arrow = com.heytap.msp.mobad.api.R.layout.tt_splash_click_bar_arrow;
    public static final int tt_splash_click_bar_btn = com.heytap.msp.mobad.api.R.layout.tt_splash_click_bar_btn;
    public static final int tt_splash_eye_image = com.heytap.msp.mobad.api.R.layout.tt_splash_eye_image;
    public static final int tt_splash_eye_video = com.heytap.msp.mobad.api.R.layout.tt_splash_eye_video;
    public static final int tt_splash_icon_view = com.heytap.msp.mobad.api.R.layout.tt_splash_icon_view;
    public static final int tt_splash_rock = com.heytap.msp.mobad.api.R.layout.tt_splash_rock;
    public static final int tt_splash_slide_up = com.heytap.msp.mobad.api.R.layout.tt_splash_slide_up;
    public static final int tt_top_reward_browse = com.heytap.msp.mobad.api.R.layout.tt_top_reward_browse;
    public static final int tt_top_reward_dislike_left = com.heytap.msp.mobad.api.R.layout.tt_top_reward_dislike_left;
    public static final int tt_video_ad_cover_layout = com.heytap.msp.mobad.api.R.layout.tt_video_ad_cover_layout;
    public static final int tt_video_detail_layout = com.heytap.msp.mobad.api.R.layout.tt_video_detail_layout;
    public static final int tt_video_draw_btn_layout = com.heytap.msp.mobad.api.R.layout.tt_video_draw_btn_layout;
    public static final int tt_video_play_layout_for_live = com.heytap.msp.mobad.api.R.layout.tt_video_play_layout_for_live;
    public static final int tt_video_traffic_tip = com.heytap.msp.mobad.api.R.layout.tt_video_traffic_tip;
    public static final int tt_video_traffic_tips_layout = com.heytap.msp.mobad.api.R.layout.tt_video_traffic_tips_layout;
    /**
     * The ttdownloader_ entries sort after every tt_ entry because the underscore precedes the
     * letter d in ASCII. They are read from the same source table under unchanged names.
     */
    public static final int ttdownloader_activity_app_detail_info = com.heytap.msp.mobad.api.R.layout.ttdownloader_activity_app_detail_info;
    public static final int ttdownloader_activity_app_privacy_policy = com.heytap.msp.mobad.api.R.layout.ttdownloader_activity_app_privacy_policy;
    public static final int ttdownloader_dialog_appinfo = com.heytap.msp.mobad.api.R.layout.ttdownloader_dialog_appinfo;
    public static final int ttdownloader_dialog_select_operation = com.heytap.msp.mobad.api.R.layout.ttdownloader_dialog_select_operation;
    /**
     * This is the last entry in sorted order. A new name that sorts later belongs after it, and
     * the class must still compile against a source table that defines that name.
     */
    public static final int ttdownloader_item_permission = com.heytap.msp.mobad.api.R.layout.ttdownloader_item_permission;
}
