/*
 * Holds the server hosts and the relative endpoint paths the app calls; getRealUrl turns one of
 * these paths into a full address by putting BASE_API_HOST in front of it.
 */
package com.tool.audio.framework.http;

/**
 * 功能说明：接口请求地址
 */
public class Constant {

    /**
     * Not final, so it can be reassigned at runtime; getRealUrl reads the current value on each
     * call, so a change affects only URLs built after it.
     */
    public static String BASE_API_HOST = "https://api.audio-app.example";
    public static String BASE_HEAD_IMG_HOST = "https://api.audio-app.example";

    /**
     * Plain concatenation with no slash handling: the paths here start with "/", so
     * getRealUrl(Api_Login) yields BASE_API_HOST + "/api/v1/login", but a path without a leading
     * slash would be glued straight onto the host.
     */
    public static String getRealUrl(String url) {
        return BASE_API_HOST + url;
    }

    //登录
    public static final String Api_Login = "/api/v1/login";
    //发送验证码
    public static String Api_Get_User_SMS = "/api/v1/sendcode";
    //绑定手机
    public static final String Api_Binding_Phone = "/api/v1/binding";
    //开屏
    public static final String Api_Open_App = "/api/open_app/index";
    //版本更新
    public static final String Api_Version_Update = "/soc/version/new";
    //音频列表
    public static final String Api_Audio_List_By_Topic_Id = "/api/v1/audio/list";
    //上传音频信息json
    public static final String Api_Upload_Audio_Info = "/api/v1/audio/save";
    //删除音频
    public static final String Api_Audio_Delete = "/api/v1/audio/del";
    //举报音频
    public static final String Api_Audio_Report = "/api/v1/audio/report";
    //分享音频
    public static final String Api_Audio_Share = "/api/v1/audio/share";
    //音频基本信息
    public static final String Api_Audio_Info = "/api/v1/audio/info";
    //音频播放统计
    public static final String Api_Audio_Statistics = "/api/v1/statis/audo_play";
    //喜欢音频-取消喜欢
    public static final String Api_Audio_Dislike = "/api/v1/audio/dislike";
    //收藏音频
    public static final String Api_Audio_Collect = "/api/v1/audio/collect";
    //获取音频评论列表
    public static final String Api_Audio_Comment_List = "/api/v1/audio/comments_list";
    //发布音频评论
    public static final String Api_Audio_Comment_Add = "/api/v1/audio/add_comments";
    //评论音频点赞
    public static final String Api_Audio_Comment_Like = "/api/v1/audio/comments/give";

    //图片上传
    public static final String Api_Picture_Upload = "/api/v1/upload";

    //专辑接口
    public static final String Api_Topic_List = "/api/v1/topic";
    //专辑信息
    public static final String Api_Topic_Info = "/api/v1/topic/info";
    //关注用户
    public static final String Api_Follow_User = "/api/v1/user/focus";

    //用户信息
    public static final String Api_USER_CENTER_USER_Info = "/api/v1/user/info";
    //修改用户信息
    public static final String Api_User_Info_Edit = "/api/v1/upuserinfo";
    //关注列表
    public static final String Api_Follow_List = "/api/v1/user/focus_list";
    //作品列表
    public static final String Api_Work_List = "/api/v1/user/dynamic";
    //喜欢音频列表
    public static final String Api_Like_List = "/api/v1/user/like_audio_list";
    //系统消息
    public static final String Api_Message_List = "/api/v1/sys_message";
    public static final String Api_Message_Red_Dot = "/api/v1/sys_message/notice";
}
