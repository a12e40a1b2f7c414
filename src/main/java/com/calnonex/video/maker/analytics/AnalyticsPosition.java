/*
 * Defines the fixed set of analytics event keys the app can report. They cover template list and
 * video loading, playback, photo picking and editing, saving and sharing, caching, resource
 * download and unzip, retry, update and error dialogs, login, beautify actions and timing
 * measures. Each constant carries a lowercase snake_case string in the public field eventName.
 * Callers read that field to get the key, so renaming a constant leaves the key unchanged, while
 * editing a string changes it. The field is public and not final, so assigning it changes the key
 * for that constant everywhere in the process.
 */
package com.calnonex.video.maker.analytics;

public enum AnalyticsPosition {
    // 模板首页视频列表
    TEMPLATE_LIST_LOAD_START("template_list_load_start"),
    TEMPLATE_LIST_LOAD_SUCCEED("template_list_load_succeed"),
    TEMPLATE_LIST_LOAD_FAIL("template_list_load_fail"),
    /**
     * Kept separate from TEMPLATE_LIST_LOAD_SUCCEED, so the two list-load outcomes are counted
     * under different keys.
     */
    NET_TEMPLATE_LIST_LOAD_SUCCEED("net_template_list_load_succeed"),
    TEMPLATE_THUMBNAIL_LOAD_FAIL("template_thumbnail_load_fail"),
    TEMPLATE_VIDEO_LOAD_START("template_video_load_start"),
    TEMPLATE_VIDEO_LOAD_SUCCEED("template_video_load_succeed"),
    TEMPLATE_VIDEO_LOAD_FAIL("template_video_load_fail"),
    USER_CLICK_TEMPLATE_LIST_ITEM("user_click_template_list_item"),
    TEMPLATE_VIDEO_PLAY_START("template_video_play_start"),
    TEMPLATE_VIDEO_PLAY_BUFFER("template_video_play_buffer"),
    TEMPLATE_VIDEO_PLAY_FAIL("template_video_play_fail"),
    TEMPLATE_VIDEO_PLAY_FINISH("template_video_play_finish"),

    USER_CLICK_TEMPLATE_MAKE_BUTTON("user_click_template_make_button"),
    USER_PAUSE_TEMPLATE_VIDEO("user_pause_template_video"),
    USER_RESUME_TEMPLATE_VIDEO("user_resume_template_video"),
    USER_CANCEL_PHOTO_PICKING("user_cancel_photo_picking"),
    USER_FINISH_PHOTO_PICKING("user_finish_photo_picking"),
    USER_REMOVE_PICKED_PHOTO("user_remove_picked_photo"),

    USER_CLICK_SAVE_BUTTON("user_click_save_button"),
    USER_POPUP_PHOTO_EDIT("user_popup_photo_edit"),
    USER_CLICK_PHOTO_REPLACE_BUTTON("user_click_photo_replace_button"),
    USER_CLICK_PHOTO_CROP_BUTTON("user_click_photo_crop_button"),
    USER_FINISH_PHOTO_REPLACE("user_finish_photo_replace"),
    USER_CANCEL_PHOTO_REPLACE("user_cancel_photo_replace"),
    USER_FINISH_PHOTO_CROP("user_finish_photo_crop"),
    USER_CANCEL_PHOTO_CROP("user_cancel_photo_crop"),
    /**
     * The key here is user_cancel_making, not user_cancel_preview, so a search by the constant's
     * name will not find it among recorded events.
     */
    USER_CANCEL_PREVIEW("user_cancel_making"),
    USER_CANCEL_VIDEO_SAVE("user_cancel_video_save"),
    USER_PAUSE_PREVIEW_VIDEO("user_pause_preview_video"),
    USER_RESUME_PREVIEW_VIDEO("user_resume_preview_video"),
    VIDEO_SAVED("video_saved"),
    VIDEO_SHARED("video_shared"),

    USER_PAUSE_SAVED_VIDEO("user_pause_saved_video"),
    USER_RESUME_SAVED_VIDEO("user_resume_saved_video"),
    USER_RETURN_FROM_SAVED_VIDEO("user_return_from_saved_video"),

    VIDEO_CACHE_ERROR("video_cache_error"),
    VIDEO_CACHE_COMPLETED("video_cache_completed"),

    SEND_REQUEST_FAILURE_EX("send_request_failure_ex"),
    DOWNLOAD_TEMPLATE_RES("download_template_res"),
    DOWNLOAD_TEMPLATE_RES_SUC("download_template_res_suc"),
    UNZIP_TEMPLATE_RES("unzip_template_res"),
    UNZIP_TEMPLATE_RES_FAIL("unzip_template_res_fail"),
    UNZIP_TEMPLATE_RES_SUC("unzip_template_res_suc"),

    GET_TEMPLATE_RETRY_DIALOG_SHOW("get_template_retry_dialog_show"),
    VIDEO_CACHE_RETRY_DIALOG_SHOW("video_cache_retry_dialog_show"),
    VIDEO_PLAY_RETRY_DIALOG_SHOW("video_play_retry_dialog_show"),
    TEMPLATE_DOWNLOAD_RETRY_DIALOG_SHOW("template_download_retry_dialog_show"),

    UPDATE_ALREADY_NEW("update_already_new"),
    UPDATE_DIALOG_SHOW("update_dialog_show"),
    UPDATE_DIALOG_CONFIRM("update_dialog_confirm"),
    UPDATE_DIALOG_CLOSE("update_dialog_close"),
    UPDATE_DIALOG_CANCEL("update_dialog_cancel"),

    EVALUATION_DIALOG_SHOW("evaluation_dialog_show"),

    PREVIEW_PAGE_SHOW("preview_page_show"),

    VIDEO_RECORD_START("video_record_start"),
    VIDEO_RECORD_SUCCESS("video_record_success"),
    VIDEO_RECORD_ERROR("video_record_error"),
    VIDEO_RECORD_CANCEL("video_record_cancel"),


    MAIN_NET_ERROR_DIALOG_SHOW("main_net_error_dialog_show"),
    IMAGE_PICKER_NET_ERROR_DIALOG_SHOW("image_picker_net_error_dialog_show"),

    USER_CLICK_HOME_TOPIC_MORE("user_click_home_topic_more"),

    USER_ENTER_LOGIN("user_enter_login"),
    USER_LEAVE_LOGIN("user_leave_login"),

    /**
     * Both beautify keys add beautify and _button to what the constant name suggests; for example,
     * USER_CLICK_PHOTO_BEAUTY maps to user_click_photo_beautify_button.
     */
    USER_CLICK_MAGIC_BEAUTY("user_click_magic_beautify_button"),
    USER_CLICK_PHOTO_BEAUTY("user_click_photo_beautify_button"),

    USER_CLICK_FILTER_ITEM("user_click_filter_item"),
    USER_CLICK_STYLE_ITEM("user_click_style_item"),
    USER_FINISH_BEAUTIFY("user_finish_beautify"),
    USER_CANCEL_BEAUTIFY("user_cancel_beautify"),

    /**
     * The duration entries only name the event. The enum holds no unit or value, so any measured
     * time that goes with them comes from the caller.
     */
    HOME_VIDEO_CACHE_DURATION("home_video_cache_duration"),
    HOME_VIDEO_READY_DURATION("home_video_ready_duration"),

    PREVIEW_VIDEO_CACHE_DURATION("preview_video_cache_duration"),
    PREVIEW_VIDEO_READY_DURATION("preview_video_ready_duration"),

    TEMPLATE_DOWNLOAD_DURATION("template_download_duration"),
    CARTOON_DOWNLOAD_DURATION("cartoon_download_duration"),
    PREVIEW_VIDEO_FROM_CHANNEL("preview_video_from_channel"),
    SCREEN_VIEW_ALIVE_DURATION("screen_view_alive_duration"),

    SCREEN_VIEW_SHOW_DURATION("screen_view_show_duration"),
    /**
     * The key is the shorter cdd_error, without load.
     */
    CDD_LOAD_ERROR("cdd_error"),
    CHECK_UPDATE("check_update");

    /**
     * Nothing checks that the keys are distinct; two constants given the same string could not be
     * told apart by anything that reads only eventName.
     */
    public String eventName;

    /**
     * Enum constructors are implicitly private, so the constants listed above are the only
     * instances that can exist.
     */
    AnalyticsPosition(String eventName) {
        this.eventName = eventName;
    }

}
