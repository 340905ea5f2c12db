package com.tool.audio.common.event_bus;

/**
 * title: EventBus Tag
 */
public class EventBusTag {

    /**
     * token 失效
     */
    public static final String TAG_TOKEN_ERROR = "TAG_TOKEN_ERROR";

    /**
     * 微信登录回调状态码
     */
    public static final String TAG_WE_CHAT_LOGIN_REP_CODE = "TAG_WE_CHAT_LOGIN_REP_CODE";
    /**
     * 登录成功
     */
    public static final String TAG_LOGIN_SUCCESS = "TAG_LOGIN_SUCCESS";
    /**
     * 用户退出登录
     */
    public static final String TAG_LOGIN_OUT = "TAG_LOGIN_OUT";
    /**
     * 修改手机号成功
     */
    public static final String TAG_CHANGE_PHONE_SUCCESS = "TAG_CHANGE_PHONE_SUCCESS";

    /**
     * 发布音频界面需要关闭
     */
    public static final String TAG_CLOSE_AUDIO_RECORD_PAGE = "TAG_CLOSE_AUDIO_RECORD_PAGE";

    /**
     * 更新用户信息
     */
    public static final String TAG_UPDATE_USER_INFO = "TAG_UPDATE_USER_INFO";

    /**
     * 关注用户状态发生改变
     */
    public static final String TAG_FOLLOW_STATE_CHANGE = "TAG_FOLLOW_STATE_CHANGE";

    /**
     * 喜欢音频状态发生改变
     */
    public static final String TAG_AUDIO_LIKE_STATE_CHANGE = "TAG_AUDIO_LIKE_STATE_CHANGE";
    /**
     * 删除音频成功
     */
    public static final String TAG_DELETE_AUDIO_WORK_SUCCESS_EVENT = "TAG_DELETE_AUDIO_WORK_SUCCESS_EVENT";

    /**
     * 打开评论弹框
     */
    public static final String TAG_START_OPEN_COMMENT_DIALOG_EVENT = "TAG_START_OPEN_COMMENT_DIALOG_EVENT";

    /**
     * 音频评论总数发生改变
     */
    public static final String TAG_AUDIO_COMMENT_TOTAL_NUM_EVENT = "TAG_AUDIO_COMMENT_TOTAL_NUM_EVENT";

    /**
     * 音频分享数发生改变
     */
    public static final String TAG_AUDIO_SHARE_NUM_CHANGE_EVENT = "TAG_AUDIO_SHARE_NUM_CHANGE_EVENT";

    /**
     * 后台切换到前台，需展示开屏广告
     */
    public static final String TAG_TO_FRONT_FROM_BACK_NEED_SHOW_AD = "TAG_TO_FRONT_FROM_BACK_NEED_SHOW_AD";
}
