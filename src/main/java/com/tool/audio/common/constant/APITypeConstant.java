/*
 * Groups integer codes used when talking to the server into nested holder classes: login method,
 * verification-code purpose, comment level, sex, collect, follow and comment-like states, and
 * upload file kind. Only UserConstant has behaviour, mapping a sex code to a display label; the
 * other classes are plain constants that TypeConstant and other callers compare against.
 */
package com.tool.audio.common.constant;

public class APITypeConstant {

    //登陆状态
    public static class LoginType {

        //微信
        public static final int TYPE_LOGIN_WECHAT = 1;
        //手机号码
        public static final int TYPE_LOGIN_PHONE = 2;
    }

    //发送验证码的类型
    public static final class SendAuthCodeType {
        //注册
        public static final int TYPE_REGISTER = 1;
        //绑定手机号码
        public static final int TYPE_BINDING_MOBILE = 2;
        //更换绑定手机号码
        public static final int TYPE_CHANGE_MOBILE = 3;

    }

    //评论类型
    public static final class CommentType {
        //一级评论
        public static final int TYPE_ONE = 1;
        //二级评论
        public static final int TYPE_TWO = 2;
    }

    public static final class UserConstant {
        //0未设置、1男，2女
        public static String getSexString(int sex) {
            // Case labels need compile-time constants, so the Sex fields must stay static final
            // literals; for example, 2 matches GIRL and returns the female label.
            switch (sex) {
                case Sex.NONE:
                    return "未知";
                case Sex.BOY:
                    return "男";
                case Sex.GIRL:
                    return "女";
                default:
                    // Any code outside 0 to 2, such as -1 or 3, lands here and returns a separate
                    // unknown-code label rather than the one used for 0.
                    return "未知性别码";
            }
        }

        public static final class Sex {
            public static final int NONE = 0;
            public static final int BOY = 1;
            public static final int GIRL = 2;
        }
    }

    //音频收藏状态
    public static final class AudioCollectState {
        /**
         * TypeConstant.changeLikeState tests only for this 0 value, so any other number, not just
         * 1, shows the selected icon.
         */
        public static final int STATE_NO_COLLECT = 0;
        public static final int STATE_COLLECT = 1;
    }

    //被关注者的状态
    public static final class UserFollowState {
        public static final int STATE_MY_NO_FOLLOW = 0;
        public static final int STATE_MY_FOLLOW = 1;
    }

    //评论的喜欢的状态
    public static final class CommentLikeState {
        public static final int STATE_NO_LIKE = 0;
        public static final int STATE_LIKE = 1;
    }

    //上传文件类型
    public static final class UploadPictureType {
        public static final int TYPE_AVATAR = 1;
        public static final int TYPE_AUDIO_THUMB = 2;
        public static final int TYPE_AUDIO = 3;
    }

}
