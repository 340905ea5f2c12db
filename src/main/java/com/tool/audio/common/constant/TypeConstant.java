/*
 * Shared UI helpers: logging through LogHelper, hint toasts, phone and auth-code checks, and
 * mapping follow, collect and comment-like states onto views. It also shortens large counts and
 * turns server replies to follow and collect requests into state-change events posted through
 * EventBusUtil, moving the collect count by one on success. The validation methods show their own
 * hint before returning false, so a caller only has to stop on false.
 */
package com.tool.audio.common.constant;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tool.audio.R;
import com.tool.audio.common.bean.eventbus.ChangeAudioLikeStateBean;
import com.tool.audio.common.bean.eventbus.ChangeFollowStateBean;
import com.tool.audio.common.event_bus.EventBusUtil;
import com.tool.audio.framework.http.bean.BodyOut;
import com.tool.audio.framework.utils.string_processing.MathHelper;
import com.tool.audio.framework.utils.string_processing.StringHelper;
import com.tool.audio.framework.utils.system.LogHelper;
import com.tool.audio.tools.ToastUtils;

public class TypeConstant {

    /**
     * This is only a lower bound: verifyPhoneNum rejects shorter input but accepts any longer
     * string, including one with non-digit characters.
     */
    public static final int PHONE_NUM_MIN_LENGTH = 11;
    public static final int AUTH_CODE_BIT_NUM = 4;
    public static final int PAGE_NUM_START = 1;
    public static final int PAGE_NUM_LIMIT_NO_MORE_DATA = 1;
    public static final int NO_RESULT = -404;
    public static final long NO_RESULT_LONG = -404;
    public static final String DEFAULT_PAGE_LAST_COMMENT_ID = "-1";


    /**
     * Every single-argument log goes out under the same fixed tag, so filtering on that tag
     * catches all of them.
     */
    public static void printLog(String msg) {
        printLog("ATU", msg);
    }


    public static void printLog(String tag, String msg) {
        LogHelper.e(tag, msg);
    }

    /**
     * 弹出提示框
     *
     * @param msg 提示内容
     */
    public static void showHintDialog(String msg) {
        ToastUtils.checkHintToast(msg).show();
    }


    //弹出接口返回的提示，token异常时不弹出
    public static void showHintDialog(BodyOut msg) {
        // A token error produces no toast; every other reply, success or failure, shows its API
        // message.
        if (!msg.isTokenError()) {
            showHintDialog(msg.getApiMsg());
        }
    }


    public static void showInterfaceError() {
        showHintDialog("请检查网络......");
    }

    public static void printFastDoubleClickLog() {
        printLog("点击太快了");
    }

    //验证手机号码
    public static boolean verifyPhoneNum(Context context, String phone_num) {
        // Emptiness is checked first so length() is never called on null; for example, a
        // 10-character string is below the minimum of 11 and shows the hint.
        if (StringHelper.isEmpty(phone_num) || phone_num.length() < TypeConstant.PHONE_NUM_MIN_LENGTH) {
            TypeConstant.showHintDialog(context.getResources().getString(R.string.please_input_correct_phone_num));
            return false;
        }
        return true;
    }

    //验证手机号码和验证码
    public static boolean verifyPhoneNumAndAuthCode(Context context, String phone_num, String auth_code) {
        if (!verifyPhoneNum(context, phone_num)) {
            return false;
        }
        // The code must be exactly AUTH_CODE_BIT_NUM characters, so a 3- or 5-character entry
        // fails; the hint is formatted with that count, so the string resource needs a matching
        // placeholder.
        if (StringHelper.isEmpty(auth_code) || auth_code.length() != AUTH_CODE_BIT_NUM) {
            TypeConstant.showHintDialog(String.format(context.getResources().getString(R.string.check_auth_code_error_hint), TypeConstant.AUTH_CODE_BIT_NUM));
            return false;
        }

        return true;
    }

    //修改关注的状态
    public static void changeFollowListState(TextView followed, TextView follow, int follow_state, String followed_str
    ) {
        // For either known state exactly one of the two views is made visible; any other value
        // leaves both views as they were.
        switch (follow_state) {
            case APITypeConstant.UserFollowState.STATE_MY_FOLLOW:
                followed.setVisibility(View.VISIBLE);
                followed.setText("已关注");
                followed.setBackgroundResource(R.drawable.fragment_main_item_guanzhu_gray_bg);
                follow.setVisibility(View.INVISIBLE);
                break;
            case APITypeConstant.UserFollowState.STATE_MY_NO_FOLLOW:
                follow.setVisibility(View.VISIBLE);
                follow.setText("关注");
                follow.setBackgroundResource(R.drawable.fragment_main_item_guanzhu_red_bg);
                followed.setVisibility(View.INVISIBLE);
                break;
        }

    }

    public static void changeLikeState(ImageView like, int like_state) {
        int res;
        // Only 0 counts as not collected; any other value shows the selected icon.
        if (like_state == APITypeConstant.AudioCollectState.STATE_NO_COLLECT) {
            res = R.drawable.fg_main_item_like;
        } else {
            res = R.drawable.fg_main_item_like_selected;
        }
        like.setImageResource(res);
    }

    public static void changeCommentLikeImgResByState(ImageView like, int like_state) {
        int res;
        // Same rule as changeLikeState: 0 shows the normal icon and any other value shows the
        // checked one.
        if (APITypeConstant.CommentLikeState.STATE_NO_LIKE == like_state) {
            res = R.drawable.like_normal;
        } else {
            res = R.drawable.like_check;
        }
        like.setImageResource(res);
    }

    public static String defaultNumShowText(String num) {
        try {
            // A null input becomes "0"; a non-numeric string makes parseLong throw, and the catch
            // falls through so the input is returned unchanged, for example "abc" stays "abc".
            return TypeConstant.defaultNumShowText(Long.parseLong(StringHelper.notNull(num, "0")));

        } catch (Exception e) {
            //不是数字时原样显示
        }
        return StringHelper.notNull(num, "0");

    }

    public static String defaultNumShowText(long num) {
        // Counts above 10000 are shown in units of ten thousand, so 25000 passes 2.5 to
        // MathHelper.double2String, while exactly 10000 stays as the plain number.
        if (num > 10000) {
            return MathHelper.double2String(num / 10000.0);
        }
        return String.format("%s", num);
    }

    /**
     * The hint is shown first whatever the outcome. Success and already-following both post the
     * requested state, following yourself forces the not-following state, and any other failure
     * posts nothing, so listeners keep their old state.
     */
    public static void processBackFollowUser(BodyOut body, long author_id, int author_follow_State) {

        //关注和取消关注提示会在这里显示
        TypeConstant.showHintDialog(body);

        //关注成功
        if (body.isSuccess()) {
            EventBusUtil.postFollowState_CHANGE(new ChangeFollowStateBean(author_id, author_follow_State));
            return;
        }
        //您已经关注该用户了
        if (body.isTheUserIsAlreadyFollowCode()) {
            EventBusUtil.postFollowState_CHANGE(new ChangeFollowStateBean(author_id, author_follow_State));
            return;
        }

        //不能关注自己
        if (body.isFollowMySelfCode()) {
            EventBusUtil.postFollowState_CHANGE(new ChangeFollowStateBean(author_id, APITypeConstant.UserFollowState.STATE_MY_NO_FOLLOW));
            return;
        }

    }

    /**
     * audio_like_state is the state just requested. On success the count moves one step in that
     * direction, so collecting with 5 posts 6 and uncollecting with 0 posts 0. An
     * already-collected reply posts the count unchanged.
     */
    public static void processBackAudioCollectSuccess(BodyOut body, long audio_id, int audio_like_state, long collect_num) {

        //收藏与取消收藏的提示会在这里显示
        TypeConstant.showHintDialog(body);

        //请求成功
        if (body.isSuccess()) {
            if (audio_like_state == APITypeConstant.AudioCollectState.STATE_COLLECT) {
                collect_num = TypeConstant.addOne(collect_num);
            } else {
                collect_num = TypeConstant.subOne(collect_num);
            }
            EventBusUtil.postAudioLikeState_CHANGE(new ChangeAudioLikeStateBean(audio_id, audio_like_state, collect_num));
            return;
        }
        //请求失败   该音频已经收藏过了。
        if (body.isTheAudioIsAlreadyCollect()) {
            EventBusUtil.postAudioLikeState_CHANGE(new ChangeAudioLikeStateBean(audio_id, audio_like_state, collect_num));
            return;
        }
    }

    public static long addOne(long num) {
        return num + 1;
    }

    public static long subOne(long num) {
        // The count is clamped at zero so it never goes negative; 1, 0 and any negative input all
        // give 0.
        if (num <= 1) {
            return 0;
        } else {
            return num - 1;
        }
    }
}
