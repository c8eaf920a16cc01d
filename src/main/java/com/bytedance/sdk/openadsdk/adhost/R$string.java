/*
 * Re-exports string resource IDs under this package. Each int is copied once from the R.string
 * class of the api package into a static field here with the same name. The 161 fields declared
 * below are blank finals, and the static block gives each one its value when this class is first
 * initialized. Code written against this package can pass these ints to Android resource lookups
 * and reach the same strings the source package defines, without naming that package itself.
 */
package com.bytedance.sdk.openadsdk.adhost;

/**
 * The class holds only static state. No constructor is declared, so Java supplies a public
 * no-argument one, but an instance would carry no fields of its own, so all use goes through the
 * static members.
 */
public final class R$string {
    /**
     * Every field in this list is a static final int with no initializer, which makes it a blank
     * final. Java requires the static block below to assign each one exactly once, so adding a
     * field here without a matching assignment, or assigning one twice, fails to compile. Because
     * the value is set in a static initializer rather than by a constant expression, the field is
     * not a compile-time constant: javac does not inline it into callers, and it cannot be used as
     * a switch case label.
     */
    public static final int app_name;
    /**
     * Declarations are sorted by name in character-code order, where underscore sorts before
     * lowercase letters (tt_app_privacy_dialog_title comes before
     * tt_appdownloader_button_cancel_download). The assignments in the static block keep the same
     * order, so a missing or extra pair shows up when the two lists are read side by side.
     */
    public static final int tt_00_00;
    public static final int tt_ad;
    public static final int tt_ad_logo_txt;
    public static final int tt_app_name;
    public static final int tt_app_privacy_dialog_title;
    /**
     * The 49 fields with the tt_appdownloader_ prefix run from here to
     * tt_appdownloader_wifi_required_title. Like the rest, each is only an alias, so the text it
     * resolves to is decided by the resource its source ID points to, not by anything in this
     * class.
     */
    public static final int tt_appdownloader_button_cancel_download;
    public static final int tt_appdownloader_button_queue_for_wifi;
    public static final int tt_appdownloader_button_start_now;
    public static final int tt_appdownloader_download_percent;
    public static final int tt_appdownloader_download_remaining;
    public static final int tt_appdownloader_download_unknown_title;
    public static final int tt_appdownloader_duration_hours;
    public static final int tt_appdownloader_duration_minutes;
    public static final int tt_appdownloader_duration_seconds;
    public static final int tt_appdownloader_jump_unknown_source;
    public static final int tt_appdownloader_label_cancel;
    public static final int tt_appdownloader_label_cancel_directly;
    public static final int tt_appdownloader_label_ok;
    public static final int tt_appdownloader_label_reserve_wifi;
    public static final int tt_appdownloader_notification_download;
    public static final int tt_appdownloader_notification_download_complete_open;
    public static final int tt_appdownloader_notification_download_complete_with_install;
    public static final int tt_appdownloader_notification_download_complete_without_install;
    public static final int tt_appdownloader_notification_download_continue;
    public static final int tt_appdownloader_notification_download_delete;
    public static final int tt_appdownloader_notification_download_failed;
    public static final int tt_appdownloader_notification_download_install;
    public static final int tt_appdownloader_notification_download_open;
    public static final int tt_appdownloader_notification_download_pause;
    public static final int tt_appdownloader_notification_download_restart;
    public static final int tt_appdownloader_notification_download_resume;
    public static final int tt_appdownloader_notification_download_space_failed;
    public static final int tt_appdownloader_notification_download_waiting_net;
    public static final int tt_appdownloader_notification_download_waiting_wifi;
    public static final int tt_appdownloader_notification_downloading;
    public static final int tt_appdownloader_notification_install_finished_open;
    public static final int tt_appdownloader_notification_insufficient_space_error;
    public static final int tt_appdownloader_notification_need_wifi_for_size;
    public static final int tt_appdownloader_notification_no_internet_error;
    public static final int tt_appdownloader_notification_no_wifi_and_in_net;
    public static final int tt_appdownloader_notification_paused_in_background;
    public static final int tt_appdownloader_notification_pausing;
    public static final int tt_appdownloader_notification_prepare;
    public static final int tt_appdownloader_notification_request_btn_no;
    public static final int tt_appdownloader_notification_request_btn_yes;
    public static final int tt_appdownloader_notification_request_message;
    public static final int tt_appdownloader_notification_request_title;
    public static final int tt_appdownloader_notification_waiting_download_complete_handler;
    public static final int tt_appdownloader_resume_in_wifi;
    public static final int tt_appdownloader_tip;
    public static final int tt_appdownloader_wifi_recommended_body;
    public static final int tt_appdownloader_wifi_recommended_title;
    public static final int tt_appdownloader_wifi_required_body;
    public static final int tt_appdownloader_wifi_required_title;
    public static final int tt_application_detail;
    public static final int tt_auto_play_cancel_text;
    public static final int tt_cancel;
    public static final int tt_change_other;
    public static final int tt_click_replay;
    public static final int tt_comment_num;
    public static final int tt_comment_num_backup;
    public static final int tt_comment_score;
    public static final int tt_common_download_app_detail;
    public static final int tt_common_download_app_privacy;
    public static final int tt_common_download_cancel;
    public static final int tt_confirm_download;
    public static final int tt_confirm_download_have_app_name;
    public static final int tt_dislike_comment_hint;
    public static final int tt_dislike_feedback_repeat;
    public static final int tt_dislike_feedback_success;
    public static final int tt_dislike_header_tv_back;
    public static final int tt_dislike_header_tv_title;
    public static final int tt_dislike_other_suggest;
    public static final int tt_dislike_other_suggest_out;
    public static final int tt_dislike_submit;
    public static final int tt_download;
    public static final int tt_download_finish;
    public static final int tt_ecomm_page_reward_acquire;
    public static final int tt_ecomm_page_reward_slide_tip;
    public static final int tt_ecomm_page_reward_tip;
    public static final int tt_ensure_exit;
    public static final int tt_feedback;
    public static final int tt_full_screen_skip_tx;
    public static final int tt_image_download_apk;
    public static final int tt_install;
    public static final int tt_label_cancel;
    public static final int tt_label_ok;
    public static final int tt_live_back_btn;
    public static final int tt_live_fans_text;
    public static final int tt_live_feed_btn;
    public static final int tt_live_feed_logo;
    public static final int tt_live_finish;
    public static final int tt_live_full_reward_btn;
    public static final int tt_live_loading_btn;
    public static final int tt_live_loading_text;
    public static final int tt_live_watch_text;
    public static final int tt_logo_cn;
    public static final int tt_logo_en;
    public static final int tt_no_network;
    public static final int tt_open_app_detail_developer;
    public static final int tt_open_app_detail_privacy;
    public static final int tt_open_app_detail_privacy_list;
    public static final int tt_open_app_name;
    public static final int tt_open_app_version;
    public static final int tt_open_landing_page_app_name;
    public static final int tt_permission_denied;
    public static final int tt_permission_list;
    public static final int tt_playable_btn_play;
    public static final int tt_playable_play_tip;
    public static final int tt_privacy_back;
    public static final int tt_privacy_policy;
    public static final int tt_privacy_start_download;
    public static final int tt_quit;
    public static final int tt_request_permission_descript_external_storage;
    public static final int tt_request_permission_descript_location;
    public static final int tt_request_permission_descript_read_phone_state;
    public static final int tt_retain_tips_message;
    public static final int tt_reward_auto_jump_live;
    public static final int tt_reward_empty;
    public static final int tt_reward_feedback;
    public static final int tt_reward_full_skip_count_down;
    public static final int tt_reward_live_dialog_btn_text;
    public static final int tt_reward_live_dialog_cancel_count_down_text;
    public static final int tt_reward_live_dialog_cancel_text;
    public static final int tt_reward_live_grant;
    public static final int tt_reward_screen_skip_tx;
    public static final int tt_reward_slip_up_lp_tip;
    public static final int tt_reward_slip_up_tip;
    public static final int tt_reward_slip_up_tip2;
    public static final int tt_slide_up_3d;
    public static final int tt_splash_backup_ad_btn;
    public static final int tt_splash_backup_ad_title;
    public static final int tt_splash_brush_mask_hint;
    public static final int tt_splash_brush_mask_title;
    public static final int tt_splash_click_bar_text;
    public static final int tt_splash_default_click_shake;
    public static final int tt_splash_rock_desc;
    public static final int tt_splash_rock_text;
    public static final int tt_splash_rock_top;
    public static final int tt_splash_rock_top_text;
    public static final int tt_splash_skip_tv_text;
    public static final int tt_splash_wriggle_text;
    public static final int tt_splash_wriggle_top_text;
    public static final int tt_splash_wriggle_top_text_style_17;
    public static final int tt_text_privacy_app_version;
    public static final int tt_text_privacy_development;
    public static final int tt_tip;
    public static final int tt_unlike;
    /**
     * tt_video_bytesize, tt_video_bytesize_M and tt_video_bytesize_MB differ only by suffix, and
     * Java names are case-sensitive. Each must be copied from the source field with exactly the
     * same spelling. Swapping the right-hand sides of two such lines would still compile while
     * handing callers the wrong ID.
     */
    public static final int tt_video_bytesize;
    public static final int tt_video_bytesize_M;
    public static final int tt_video_bytesize_MB;
    public static final int tt_video_continue_play;
    public static final int tt_video_dial_phone;
    public static final int tt_video_dial_replay;
    public static final int tt_video_download_apk;
    public static final int tt_video_mobile_go_detail;
    public static final int tt_video_retry_des_txt;
    public static final int tt_video_without_wifi_tips;
    public static final int tt_web_title_default;
    /**
     * tt_will_play closes the declarations. The 161 names here match, one for one and in the same
     * order, the 161 assignments in the static block, and no name appears twice on either side.
     */
    public static final int tt_will_play;

    static {
        // This block runs once, when the JVM first initializes this class, for example on the
        // first read of any field here. Reading the first source field in turn initializes the
        // source R.string class. If that initialization throws, the JVM raises
        // ExceptionInInitializerError for this class, and later uses of it fail with
        // NoClassDefFoundError.
        app_name = com.heytap.msp.mobad.api.R.string.app_name;
        // Each assignment copies the int the source field holds when this block runs; the copy is
        // a plain value, not a link back to the source field. If the source has no field with a
        // given name, the reference fails to compile, so renaming or removing a source resource
        // requires the matching line here to change as well.
        tt_00_00 = com.heytap.msp.mobad.api.R.string.tt_00_00;
        tt_ad = com.heytap.msp.mobad.api.R.string.tt_ad;
        tt_ad_logo_txt = com.heytap.msp.mobad.api.R.string.tt_ad_logo_txt;
        tt_app_name = com.heytap.msp.mobad.api.R.string.tt_app_name;
        tt_app_privacy_dialog_title = com.heytap.msp.mobad.api.R.string.tt_app_privacy_dialog_title;
        tt_appdownloader_button_cancel_download = com.heytap.msp.mobad.api.R.string.tt_appdownloader_button_cancel_download;
        tt_appdownloader_button_queue_for_wifi = com.heytap.msp.mobad.api.R.string.tt_appdownloader_button_queue_for_wifi;
        tt_appdownloader_button_start_now = com.heytap.msp.mobad.api.R.string.tt_appdownloader_button_start_now;
        tt_appdownloader_download_percent = com.heytap.msp.mobad.api.R.string.tt_appdownloader_download_percent;
        tt_appdownloader_download_remaining = com.heytap.msp.mobad.api.R.string.tt_appdownloader_download_remaining;
        tt_appdownloader_download_unknown_title = com.heytap.msp.mobad.api.R.string.tt_appdownloader_download_unknown_title;
        tt_appdownloader_duration_hours = com.heytap.msp.mobad.api.R.string.tt_appdownloader_duration_hours;
        tt_appdownloader_duration_minutes = com.heytap.msp.mobad.api.R.string.tt_appdownloader_duration_minutes;
        tt_appdownloader_duration_seconds = com.heytap.msp.mobad.api.R.string.tt_appdownloader_duration_seconds;
        tt_appdownloader_jump_unknown_source = com.heytap.msp.mobad.api.R.string.tt_appdownloader_jump_unknown_source;
        tt_appdownloader_label_cancel = com.heytap.msp.mobad.api.R.string.tt_appdownloader_label_cancel;
        tt_appdownloader_label_cancel_directly = com.heytap.msp.mobad.api.R.string.tt_appdownloader_label_cancel_directly;
        tt_appdownloader_label_ok = com.heytap.msp.mobad.api.R.string.tt_appdownloader_label_ok;
        tt_appdownloader_label_reserve_wifi = com.heytap.msp.mobad.api.R.string.tt_appdownloader_label_reserve_wifi;
        tt_appdownloader_notification_download = com.heytap.msp.mobad.api.R.string.tt_appdownloader_notification_download;
        tt_appdownloader_notification_download_complete_open = com.heytap.msp.mobad.api.R.string.tt_appdownloader_notification_download_complete_open;
        tt_appdownloader_notification_download_complete_with_install = com.heytap.msp.mobad.api.R.string.tt_appdownloader_notification_download_complete_with_install;
        tt_appdownloader_notification_download_complete_without_install = com.heytap.msp.mobad.api.R.string.tt_appdownloader_notification_download_complete_without_install;
        tt_appdownloader_notification_download_continue = com.heytap.msp.mobad.api.R.string.tt_appdownloader_notification_download_continue;
        tt_appdownloader_notification_download_delete = com.heytap.msp.mobad.api.R.string.tt_appdownloader_notification_download_delete;
        tt_appdownloader_notification_download_failed = com.heytap.msp.mobad.api.R.string.tt_appdownloader_notification_download_failed;
        tt_appdownloader_notification_download_install = com.heytap.msp.mobad.api.R.string.tt_appdownloader_notification_download_install;
        tt_appdownloader_notification_download_open = com.heytap.msp.mobad.api.R.string.tt_appdownloader_notification_download_open;
        // tt_appdownloader_notification_download_pause, _restart and _resume sit next to each
        // other with similar names. A field inserted among them must go in the same slot in both
        // the declaration list and this block to keep the one-for-one pairing easy to check.
        tt_appdownloader_notification_download_pause = com.heytap.msp.mobad.api.R.string.tt_appdownloader_notification_download_pause;
        tt_appdownloader_notification_download_restart = com.heytap.msp.mobad.api.R.string.tt_appdownloader_notification_download_restart;
        tt_appdownloader_notification_download_resume = com.heytap.msp.mobad.api.R.string.tt_appdownloader_notification_download_resume;
        tt_appdownloader_notification_download_space_failed = com.heytap.msp.mobad.api.R.string.tt_appdownloader_notification_download_space_failed;
        tt_appdownloader_notification_download_waiting_net = com.heytap.msp.mobad.api.R.string.tt_appdownloader_notification_download_waiting_net;
        tt_appdownloader_notification_download_waiting_wifi = com.heytap.msp.mobad.api.R.string.tt_appdownloader_notification_download_waiting_wifi;
        tt_appdownloader_notification_downloading = com.heytap.msp.mobad.api.R.string.tt_appdownloader_notification_downloading;
        tt_appdownloader_notification_install_finished_open = com.heytap.msp.mobad.api.R.string.tt_appdownloader_notification_install_finished_open;
        tt_appdownloader_notification_insufficient_space_error = com.heytap.msp.mobad.api.R.string.tt_appdownloader_notification_insufficient_space_error;
        tt_appdownloader_notification_need_wifi_for_size = com.heytap.msp.mobad.api.R.string.tt_appdownloader_notification_need_wifi_for_size;
        tt_appdownloader_notification_no_internet_error = com.heytap.msp.mobad.api.R.string.tt_appdownloader_notification_no_internet_error;
        tt_appdownloader_notification_no_wifi_and_in_net = com.heytap.msp.mobad.api.R.string.tt_appdownloader_notification_no_wifi_and_in_net;
        tt_appdownloader_notification_paused_in_background = com.heytap.msp.mobad.api.R.string.tt_appdownloader_notification_paused_in_background;
        tt_appdownloader_notification_pausing = com.heytap.msp.mobad.api.R.string.tt_appdownloader_notification_pausing;
        tt_appdownloader_notification_prepare = com.heytap.msp.mobad.api.R.string.tt_appdownloader_notification_prepare;
        tt_appdownloader_notification_request_btn_no = com.heytap.msp.mobad.api.R.string.tt_appdownloader_notification_request_btn_no;
        tt_appdownloader_notification_request_btn_yes = com.heytap.msp.mobad.api.R.string.tt_appdownloader_notification_request_btn_yes;
        tt_appdownloader_notification_request_message = com.heytap.msp.mobad.api.R.string.tt_appdownloader_notification_request_message;
        tt_appdownloader_notification_request_title = com.heytap.msp.mobad.api.R.string.tt_appdownloader_notification_request_title;
        tt_appdownloader_notification_waiting_download_complete_handler = com.heytap.msp.mobad.api.R.string.tt_appdownloader_notification_waiting_download_complete_handler;
        tt_appdownloader_resume_in_wifi = com.heytap.msp.mobad.api.R.string.tt_appdownloader_resume_in_wifi;
        tt_appdownloader_tip = com.heytap.msp.mobad.api.R.string.tt_appdownloader_tip;
        tt_appdownloader_wifi_recommended_body = com.heytap.msp.mobad.api.R.string.tt_appdownloader_wifi_recommended_body;
        tt_appdownloader_wifi_recommended_title = com.heytap.msp.mobad.api.R.string.tt_appdownloader_wifi_recommended_title;
        tt_appdownloader_wifi_required_body = com.heytap.msp.mobad.api.R.string.tt_appdownloader_wifi_required_body;
        tt_appdownloader_wifi_required_title = com.heytap.msp.mobad.api.R.string.tt_appdownloader_wifi_required_title;
        tt_application_detail = com.heytap.msp.mobad.api.R.string.tt_application_detail;
        tt_auto_play_cancel_text = com.heytap.msp.mobad.api.R.string.tt_auto_play_cancel_text;
        tt_cancel = com.heytap.msp.mobad.api.R.string.tt_cancel;
        tt_change_other = com.heytap.msp.mobad.api.R.string.tt_change_other;
        tt_click_replay = com.heytap.msp.mobad.api.R.string.tt_click_replay;
        tt_comment_num = com.heytap.msp.mobad.api.R.string.tt_comment_num;
        tt_comment_num_backup = com.heytap.msp.mobad.api.R.string.tt_comment_num_backup;
        tt_comment_score = com.heytap.msp.mobad.api.R.string.tt_comment_score;
        tt_common_download_app_detail = com.heytap.msp.mobad.api.R.string.tt_common_download_app_detail;
        tt_common_download_app_privacy = com.heytap.msp.mobad.api.R.string.tt_common_download_app_privacy;
        tt_common_download_cancel = com.heytap.msp.mobad.api.R.string.tt_common_download_cancel;
        tt_confirm_download = com.heytap.msp.mobad.api.R.string.tt_confirm_download;
        tt_confirm_download_have_app_name = com.heytap.msp.mobad.api.R.string.tt_confirm_download_have_app_name;
        tt_dislike_comment_hint = com.heytap.msp.mobad.api.R.string.tt_dislike_comment_hint;
        tt_dislike_feedback_repeat = com.heytap.msp.mobad.api.R.string.tt_dislike_feedback_repeat;
        tt_dislike_feedback_success = com.heytap.msp.mobad.api.R.string.tt_dislike_feedback_success;
        tt_dislike_header_tv_back = com.heytap.msp.mobad.api.R.string.tt_dislike_header_tv_back;
        tt_dislike_header_tv_title = com.heytap.msp.mobad.api.R.string.tt_dislike_header_tv_title;
        tt_dislike_other_suggest = com.heytap.msp.mobad.api.R.string.tt_dislike_other_suggest;
        tt_dislike_other_suggest_out = com.heytap.msp.mobad.api.R.string.tt_dislike_other_suggest_out;
        tt_dislike_submit = com.heytap.msp.mobad.api.R.string.tt_dislike_submit;
        tt_download = com.heytap.msp.mobad.api.R.string.tt_download;
        tt_download_finish = com.heytap.msp.mobad.api.R.string.tt_download_finish;
        tt_ecomm_page_reward_acquire = com.heytap.msp.mobad.api.R.string.tt_ecomm_page_reward_acquire;
        tt_ecomm_page_reward_slide_tip = com.heytap.msp.mobad.api.R.string.tt_ecomm_page_reward_slide_tip;
        tt_ecomm_page_reward_tip = com.heytap.msp.mobad.api.R.string.tt_ecomm_page_reward_tip;
        tt_ensure_exit = com.heytap.msp.mobad.api.R.string.tt_ensure_exit;
        tt_feedback = com.heytap.msp.mobad.api.R.string.tt_feedback;
        tt_full_screen_skip_tx = com.heytap.msp.mobad.api.R.string.tt_full_screen_skip_tx;
        tt_image_download_apk = com.heytap.msp.mobad.api.R.string.tt_image_download_apk;
        tt_install = com.heytap.msp.mobad.api.R.string.tt_install;
        tt_label_cancel = com.heytap.msp.mobad.api.R.string.tt_label_cancel;
        tt_label_ok = com.heytap.msp.mobad.api.R.string.tt_label_ok;
        tt_live_back_btn = com.heytap.msp.mobad.api.R.string.tt_live_back_btn;
        tt_live_fans_text = com.heytap.msp.mobad.api.R.string.tt_live_fans_text;
        tt_live_feed_btn = com.heytap.msp.mobad.api.R.string.tt_live_feed_btn;
        tt_live_feed_logo = com.heytap.msp.mobad.api.R.string.tt_live_feed_logo;
        tt_live_finish = com.heytap.msp.mobad.api.R.string.tt_live_finish;
        tt_live_full_reward_btn = com.heytap.msp.mobad.api.R.string.tt_live_full_reward_btn;
        tt_live_loading_btn = com.heytap.msp.mobad.api.R.string.tt_live_loading_btn;
        tt_live_loading_text = com.heytap.msp.mobad.api.R.string.tt_live_loading_text;
        tt_live_watch_text = com.heytap.msp.mobad.api.R.string.tt_live_watch_text;
        tt_logo_cn = com.heytap.msp.mobad.api.R.string.tt_logo_cn;
        tt_logo_en = com.heytap.msp.mobad.api.R.string.tt_logo_en;
        tt_no_network = com.heytap.msp.mobad.api.R.string.tt_no_network;
        tt_open_app_detail_developer = com.heytap.msp.mobad.api.R.string.tt_open_app_detail_developer;
        tt_open_app_detail_privacy = com.heytap.msp.mobad.api.R.string.tt_open_app_detail_privacy;
        tt_open_app_detail_privacy_list = com.heytap.msp.mobad.api.R.string.tt_open_app_detail_privacy_list;
        tt_open_app_name = com.heytap.msp.mobad.api.R.string.tt_open_app_name;
        tt_open_app_version = com.heytap.msp.mobad.api.R.string.tt_open_app_version;
        tt_open_landing_page_app_name = com.heytap.msp.mobad.api.R.string.tt_open_landing_page_app_name;
        tt_permission_denied = com.heytap.msp.mobad.api.R.string.tt_permission_denied;
        tt_permission_list = com.heytap.msp.mobad.api.R.string.tt_permission_list;
        tt_playable_btn_play = com.heytap.msp.mobad.api.R.string.tt_playable_btn_play;
        tt_playable_play_tip = com.heytap.msp.mobad.api.R.string.tt_playable_play_tip;
        tt_privacy_back = com.heytap.msp.mobad.api.R.string.tt_privacy_back;
        tt_privacy_policy = com.heytap.msp.mobad.api.R.string.tt_privacy_policy;
        tt_privacy_start_download = com.heytap.msp.mobad.api.R.string.tt_privacy_start_download;
        tt_quit = com.heytap.msp.mobad.api.R.string.tt_quit;
        tt_request_permission_descript_external_storage = com.heytap.msp.mobad.api.R.string.tt_request_permission_descript_external_storage;
        tt_request_permission_descript_location = com.heytap.msp.mobad.api.R.string.tt_request_permission_descript_location;
        tt_request_permission_descript_read_phone_state = com.heytap.msp.mobad.api.R.string.tt_request_permission_descript_read_phone_state;
        tt_retain_tips_message = com.heytap.msp.mobad.api.R.string.tt_retain_tips_message;
        tt_reward_auto_jump_live = com.heytap.msp.mobad.api.R.string.tt_reward_auto_jump_live;
        tt_reward_empty = com.heytap.msp.mobad.api.R.string.tt_reward_empty;
        tt_reward_feedback = com.heytap.msp.mobad.api.R.string.tt_reward_feedback;
        tt_reward_full_skip_count_down = com.heytap.msp.mobad.api.R.string.tt_reward_full_skip_count_down;
        // The three tt_reward_live_dialog_ fields differ only in their last words.
        // tt_reward_live_dialog_cancel_count_down_text and tt_reward_live_dialog_cancel_text share
        // a long common prefix, so when editing, compare the full name on both sides of the
        // assignment.
        tt_reward_live_dialog_btn_text = com.heytap.msp.mobad.api.R.string.tt_reward_live_dialog_btn_text;
        tt_reward_live_dialog_cancel_count_down_text = com.heytap.msp.mobad.api.R.string.tt_reward_live_dialog_cancel_count_down_text;
        tt_reward_live_dialog_cancel_text = com.heytap.msp.mobad.api.R.string.tt_reward_live_dialog_cancel_text;
        tt_reward_live_grant = com.heytap.msp.mobad.api.R.string.tt_reward_live_grant;
        tt_reward_screen_skip_tx = com.heytap.msp.mobad.api.R.string.tt_reward_screen_skip_tx;
        tt_reward_slip_up_lp_tip = com.heytap.msp.mobad.api.R.string.tt_reward_slip_up_lp_tip;
        tt_reward_slip_up_tip = com.heytap.msp.mobad.api.R.string.tt_reward_slip_up_tip;
        tt_reward_slip_up_tip2 = com.heytap.msp.mobad.api.R.string.tt_reward_slip_up_tip2;
        tt_slide_up_3d = com.heytap.msp.mobad.api.R.string.tt_slide_up_3d;
        tt_splash_backup_ad_btn = com.heytap.msp.mobad.api.R.string.tt_splash_backup_ad_btn;
        tt_splash_backup_ad_title = com.heytap.msp.mobad.api.R.string.tt_splash_backup_ad_title;
        tt_splash_brush_mask_hint = com.heytap.msp.mobad.api.R.string.tt_splash_brush_mask_hint;
        tt_splash_brush_mask_title = com.heytap.msp.mobad.api.R.string.tt_splash_brush_mask_title;
        tt_splash_click_bar_text = com.heytap.msp.mobad.api.R.string.tt_splash_click_bar_text;
        tt_splash_default_click_shake = com.heytap.msp.mobad.api.R.string.tt_splash_default_click_shake;
        tt_splash_rock_desc = com.heytap.msp.mobad.api.R.string.tt_splash_rock_desc;
        tt_splash_rock_text = com.heytap.msp.mobad.api.R.string.tt_splash_rock_text;
        tt_splash_rock_top = com.heytap.msp.mobad.api.R.string.tt_splash_rock_top;
        tt_splash_rock_top_text = com.heytap.msp.mobad.api.R.string.tt_splash_rock_top_text;
        tt_splash_skip_tv_text = com.heytap.msp.mobad.api.R.string.tt_splash_skip_tv_text;
        tt_splash_wriggle_text = com.heytap.msp.mobad.api.R.string.tt_splash_wriggle_text;
        tt_splash_wriggle_top_text = com.heytap.msp.mobad.api.R.string.tt_splash_wriggle_top_text;
        // tt_splash_wriggle_top_text_style_17 keeps the number as part of its name. It is copied
        // like any other field, and the digits carry no meaning inside this class.
        tt_splash_wriggle_top_text_style_17 = com.heytap.msp.mobad.api.R.string.tt_splash_wriggle_top_text_style_17;
        tt_text_privacy_app_version = com.heytap.msp.mobad.api.R.string.tt_text_privacy_app_version;
        tt_text_privacy_development = com.heytap.msp.mobad.api.R.string.tt_text_privacy_development;
        tt_tip = com.heytap.msp.mobad.api.R.string.tt_tip;
        tt_unlike = com.heytap.msp.mobad.api.R.string.tt_unlike;
        tt_video_bytesize = com.heytap.msp.mobad.api.R.string.tt_video_bytesize;
        tt_video_bytesize_M = com.heytap.msp.mobad.api.R.string.tt_video_bytesize_M;
        tt_video_bytesize_MB = com.heytap.msp.mobad.api.R.string.tt_video_bytesize_MB;
        tt_video_continue_play = com.heytap.msp.mobad.api.R.string.tt_video_continue_play;
        tt_video_dial_phone = com.heytap.msp.mobad.api.R.string.tt_video_dial_phone;
        tt_video_dial_replay = com.heytap.msp.mobad.api.R.string.tt_video_dial_replay;
        tt_video_download_apk = com.heytap.msp.mobad.api.R.string.tt_video_download_apk;
        tt_video_mobile_go_detail = com.heytap.msp.mobad.api.R.string.tt_video_mobile_go_detail;
        tt_video_retry_des_txt = com.heytap.msp.mobad.api.R.string.tt_video_retry_des_txt;
        tt_video_without_wifi_tips = com.heytap.msp.mobad.api.R.string.tt_video_without_wifi_tips;
        tt_web_title_default = com.heytap.msp.mobad.api.R.string.tt_web_title_default;
        // Once this last assignment finishes, all 161 fields hold their values and class
        // initialization is complete. Any thread that reads a field afterwards sees the assigned
        // value, because the JVM completes class initialization before other threads may use the
        // class.
        tt_will_play = com.heytap.msp.mobad.api.R.string.tt_will_play;
    }
}
