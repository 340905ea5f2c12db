/*
 * Wraps one parsed response JSON object. The integer code decides success, or one of several
 * specific outcomes, by comparison with ApiCode constants. The message is kept for display, and
 * the payload is kept as a raw JSON string for the caller to parse.
 */
package com.tool.audio.framework.http.bean;

import com.tool.audio.framework.http.ApiCode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口返回的统一结构：{"code":10000,"message":"...","content":...}
 */
public class BodyOut {

    private final int code;
    private final String apiMsg;
    private final String data;

    public BodyOut(JSONObject json) throws JSONException {
        // getInt throws JSONException when "code" is missing or not numeric, so a body without a
        // code fails construction.
        code = json.getInt("code");
        // "message" wins when the key is present; otherwise "msg" is read. optString returns an
        // empty string if neither key exists.
        apiMsg = json.has("message") ? json.optString("message") : json.optString("msg");
        //数据部分原样保留为json字符串，由调用方解析
        Object content = json.has("content") ? json.opt("content") : json.opt("data");
        // "content" is used when present, otherwise "data". Example: {"id":1} becomes the string
        // {"id":1}, while a missing key or a JSON null gives null.
        data = content == null || content == JSONObject.NULL ? null : content.toString();
    }

    /**
     * 接口返回的提示信息
     */
    public String getApiMsg() {
        return apiMsg;
    }

    /**
     * 数据部分的json字符串
     */
    public String getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == ApiCode.SUCCESS;
    }

    public boolean isTokenError() {
        return code == ApiCode.TOKEN_ERROR;
    }

    //已经喜欢过此音频评论
    public boolean isTheCommentIsAlreadyLike() {
        return code == ApiCode.CODE_THE_COMMENT_IS_ALREADY_LIKE;
    }

    //已经关注过此用户
    public boolean isTheUserIsAlreadyFollowCode() {
        return code == ApiCode.CODE_THE_USER_IS_ALREADY_FOLLOW;
    }

    //不能关注自己
    public boolean isFollowMySelfCode() {
        return code == ApiCode.CODE_FOLLOW_MY_SELF;
    }

    //已经收藏过此音频
    public boolean isTheAudioIsAlreadyCollect() {
        return code == ApiCode.CODE_THE_AUDIO_IS_ALREADY_COLLECT;
    }
}
