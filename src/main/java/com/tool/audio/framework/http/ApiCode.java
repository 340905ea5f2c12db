/*
 * Integer result codes that API responses are compared against: 10000 marks success, and the 200xx
 * values mark specific failures such as a bad token or a repeated follow.
 */
package com.tool.audio.framework.http;

/**
 * 功能说明：API 结果定义
 */
public class ApiCode {
    public static final int SUCCESS = 10000; //正常
    public static final int TOKEN_ERROR = 20004;
    /**
     * 用户不存在
     */
    public static final int CODE_USER_NO_VISIT = 20012;
    public static final int CODE_THE_USER_IS_ALREADY_FOLLOW = 20022;//已经关注过此用户
    public static final int CODE_THE_COMMENT_IS_ALREADY_LIKE = 20043;//已经喜欢过此音频评论
    public static final int CODE_THE_AUDIO_IS_ALREADY_COLLECT = 20044; //已经收藏过此音频
    public static final int CODE_FOLLOW_MY_SELF = 20023;//不能关注自己
    public static final int UPLOAD_AUDIO_IN_REVIEW = 20041; //上传的音频在审核中



}
