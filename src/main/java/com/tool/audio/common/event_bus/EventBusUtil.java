/*
 * Wraps the default greenrobot EventBus instance for the app: subscribers are registered and
 * unregistered through guarded calls, and every post method sends one BaseEventBusEvent pairing an
 * EventBusTag string with a payload. Because all posts share that one event class, a subscriber to
 * BaseEventBusEvent receives every one of them and must branch on the tag to know which payload
 * type to read. Posts are not sticky, so only subscribers registered before the post receive it.
 */
package com.tool.audio.common.event_bus;

import android.content.Context;

import com.tool.audio.common.bean.eventbus.AudioCommentTotalNumBean;
import com.tool.audio.common.bean.eventbus.AudioShareNumChangeBean;
import com.tool.audio.common.bean.eventbus.ChangeAudioLikeStateBean;
import com.tool.audio.common.bean.eventbus.ChangeFollowStateBean;
import com.tool.audio.common.bean.eventbus.StartOpenCommentDialogBean;
import com.tool.audio.common.bean.eventbus.WeChatLoginRepCodeBean;

import org.greenrobot.eventbus.EventBus;

/**
 * title: EventBus 工具类
 */
public class EventBusUtil {

    /**
     * The isRegistered check lets screens call this more than once, since EventBus rejects
     * registering the same subscriber twice.
     */
    public static void EventBusRegister(Context mContext){
        if (!EventBus.getDefault().isRegistered(mContext)){
            EventBus.getDefault().register(mContext);
        }
    }

    /**
     * Guarded the same way, so calling this for an object that was never registered does nothing.
     */
    public static void EventBusUnRegister(Context mContext){
        if (EventBus.getDefault().isRegistered(mContext)){
            EventBus.getDefault().unregister(mContext);
        }
    }

    /**
     * 主动发送用户关注状态切换事件通知
     */
    public static void postFollowState_CHANGE(ChangeFollowStateBean data) {
        // The payload is the caller's bean as passed; receivers matching this tag read it as
        // ChangeFollowStateBean.
        EventBus.getDefault().post(new BaseEventBusEvent<>(EventBusTag.TAG_FOLLOW_STATE_CHANGE, data));
    }

    /**
     * 音频喜欢状态切换事件通知
     */
    public static void postAudioLikeState_CHANGE(ChangeAudioLikeStateBean data) {
        EventBus.getDefault().post(new BaseEventBusEvent<>(EventBusTag.TAG_AUDIO_LIKE_STATE_CHANGE, data));
    }

    /**
     * 主动发送更新用户信息事件通知
     */
    public static void ChangeEventUserInfo() {
        // The payload is the constant true, so receivers learn only that the event happened.
        EventBus.getDefault().post(new BaseEventBusEvent<>(EventBusTag.TAG_UPDATE_USER_INFO, true));
    }

    /**
     * 微信登录回调
     * @param data 微信登录状态码
     */
    public static void postWeChatLoginRepCodeEvent(WeChatLoginRepCodeBean data){
        EventBus.getDefault().post(new BaseEventBusEvent<>(EventBusTag.TAG_WE_CHAT_LOGIN_REP_CODE, data));
    }


    /**
     * token 失效
     */
    public static void postTokenErrorEvent(String msg){
        // Unlike the other posts, the payload here is the caller's message string.
        EventBus.getDefault().post(new BaseEventBusEvent<>(EventBusTag.TAG_TOKEN_ERROR, msg));
    }

    /**
     * 登录成功
     */
    public static void postLoginSuccessEvent(){
        // Same as the user-info event: the tag matters and the payload is always true.
        EventBus.getDefault().post(new BaseEventBusEvent<>(EventBusTag.TAG_LOGIN_SUCCESS, true));
    }

    /**
     * 用户退出登录
     */
    public static void postLoginOutEvent(){
        EventBus.getDefault().post(new BaseEventBusEvent<>(EventBusTag.TAG_LOGIN_OUT, true));
    }

    /**
     * 修改手机号成功
     */
    public static void postChangePhoneEvent(){
        EventBus.getDefault().post(new BaseEventBusEvent<>(EventBusTag.TAG_CHANGE_PHONE_SUCCESS, true));
    }

    /**
     * 发布音频界面需要关闭
     */
    public static void postCloseAudioRecordPageEvent(){
        EventBus.getDefault().post(new BaseEventBusEvent<>(EventBusTag.TAG_CLOSE_AUDIO_RECORD_PAGE, true));
    }

    /**
     * 删除音频成功
     */
    public static void postDeleteAudioWorkSuccessEvent(long audioId){
        // The long id is boxed to Long, so receivers must read the payload as Long and not
        // Integer.
        EventBus.getDefault().post(new BaseEventBusEvent<>(EventBusTag.TAG_DELETE_AUDIO_WORK_SUCCESS_EVENT, audioId));
    }

    /**
     * 打开评论弹框
     *
     * @param audioId 音频id
     * @param totalCommentNum 评论总数
     */
    public static void postStartOpenCommentDialogEvent(long audioId, long totalCommentNum) {
        // The bean is built here from the two ids, so callers pass plain numbers and receivers
        // read StartOpenCommentDialogBean.
        EventBus.getDefault().post(new BaseEventBusEvent<>(EventBusTag.TAG_START_OPEN_COMMENT_DIALOG_EVENT, new StartOpenCommentDialogBean(audioId, totalCommentNum)));
    }

    /**
     * 音频评论总数发生改变
     */
    public static void postAudioCommentTotalNumEvent(AudioCommentTotalNumBean data){
        EventBus.getDefault().post(new BaseEventBusEvent<>(EventBusTag.TAG_AUDIO_COMMENT_TOTAL_NUM_EVENT, data));
    }

    /**
     * 音频分享数更新
     */
    public static void postAudioShareNumChangeEvent(AudioShareNumChangeBean data) {
        // Each call posts at once; repeated calls each reach every registered subscriber.
        EventBus.getDefault().post(new BaseEventBusEvent<>(EventBusTag.TAG_AUDIO_SHARE_NUM_CHANGE_EVENT, data));
    }
}
