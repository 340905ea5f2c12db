/*
 * Declares the HTTP endpoints for login, verification codes, account binding, profile edits,
 * follow and like lists, uploads, permissions, and audio details, comments, replies, deletion,
 * collection and reports. Almost every method POSTs a request bean as the body and returns an
 * RxJava Single of a response bean. Nothing is sent until the Single is subscribed, and each
 * subscription issues its own request. The two GET methods, getAccessToken and getWxInfo, take a
 * full URL and query parameters instead of a body. The second takes an access_token and openid, so
 * it runs after a token exchange.
 */
package com.tool.audio.mine.api

import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.mine.api.bean.AddCommentsRequest
import com.tool.audio.mine.api.bean.AddCommentsResponse
import com.tool.audio.mine.api.bean.AudioCommentsResponse
import com.tool.audio.mine.api.bean.AudioInfoResponse
import com.tool.audio.mine.api.bean.BindRequest
import com.tool.audio.mine.api.bean.CollectAudioRequest
import com.tool.audio.mine.api.bean.CommentReplyRequest
import com.tool.audio.mine.api.bean.CommentReplyResponse
import com.tool.audio.mine.api.bean.DeleteAudioRequest
import com.tool.audio.mine.api.bean.DeleteCommentRequest
import com.tool.audio.mine.api.bean.DisLikeAudioRequest
import com.tool.audio.mine.api.bean.FocusAuthorRequest
import com.tool.audio.mine.api.bean.GetAudioCommentsRequest
import com.tool.audio.mine.api.bean.GetAudioInfoRequest
import com.tool.audio.mine.api.bean.GetCodeRequest
import com.tool.audio.mine.api.bean.GetDynamicRequest
import com.tool.audio.mine.api.bean.GetDynamicResponse
import com.tool.audio.mine.api.bean.GetFocus2Request
import com.tool.audio.mine.api.bean.GetFocus2Response
import com.tool.audio.mine.api.bean.GetFocusRequest
import com.tool.audio.mine.api.bean.GetFocusResponse
import com.tool.audio.mine.api.bean.GetLike2Request
import com.tool.audio.mine.api.bean.GetLike2Response
import com.tool.audio.mine.api.bean.GetLikeRequest
import com.tool.audio.mine.api.bean.GetLikeResponse
import com.tool.audio.mine.api.bean.GetUserInfoRequest
import com.tool.audio.mine.api.bean.GiveLikeRequest
import com.tool.audio.mine.api.bean.LoginRequest
import com.tool.audio.mine.api.bean.LoginResponse
import com.tool.audio.mine.api.bean.ModifyPermissionsRequest
import com.tool.audio.mine.api.bean.ModifyPermissionsResponse
import com.tool.audio.mine.api.bean.ModifyUserInfoRequest
import com.tool.audio.mine.api.bean.ReplyRequest
import com.tool.audio.mine.api.bean.ReplyResponse
import com.tool.audio.mine.api.bean.ReportAudioRequest
import com.tool.audio.mine.api.bean.ShieldingRequest
import com.tool.audio.mine.api.bean.UploadResponse
import com.tool.audio.mine.api.bean.UserInfoRequest
import com.tool.audio.mine.api.bean.UserInfoResponse
import com.tool.audio.mine.api.bean.WxAccessTokenResponse
import com.tool.audio.mine.api.bean.WxInfoResponse

import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit builds the implementation from these annotations. I/O failures and non-2xx HTTP
 * statuses reach the caller through the Single's onError rather than as a response bean.
 */
interface MineApi {
    /**
     * 用户登录
     */
    @POST("/api/v1/login")
    fun login(@Body request: LoginRequest): Single<LoginResponse>

    /**
     * 发送短信验证码
     *
     */
    @POST("/api/v1/sendcode")
    fun getCode(@Body request: GetCodeRequest): Single<BaseResponse>

    /**
     * Links a mobile number and verify_code to the wx_openid, wx_name and wx_avatar carried in
     * BindRequest, and answers with a UserInfoResponse.
     */
    @POST("/api/v1/binding")
    fun binding(@Body request: BindRequest): Single<UserInfoResponse>

    @GET
    fun getAccessToken(@Url url: String, @Query("grant_type") grantType: String, @Query("code") code: String, @Query("appid") appid: String, @Query("secret") secret: String): Single<WxAccessTokenResponse>

    @GET
    fun getWxInfo(@Url url: String, @Query("access_token") accessToken: String, @Query("openid") openid: String): Single<WxInfoResponse>

    /**
     * Shares its path and response type with authorDetails. The two differ only in the request
     * bean, so the server can tell them apart only by the body fields.
     */
    @POST("/api/v1/user/info")
    fun getUserInfo(@Body request: GetUserInfoRequest): Single<UserInfoResponse>

    /**
     * Posts a UserInfoRequest to the same user info endpoint and parses the reply into the same
     * UserInfoResponse shape as getUserInfo.
     */
    @POST("/api/v1/user/info")
    fun authorDetails(@Body request: UserInfoRequest): Single<UserInfoResponse>

    /**
     * This is the v2 focus list. Its leading slash resolves the path from the host root and drops
     * any path segment in the base URL, unlike getFocus, whose path has no leading slash.
     */
    @POST("/api/v2/user/focus_list")
    fun getFocus2(@Body request: GetFocus2Request): Single<GetFocus2Response>

    /**
     * 点赞文章列表
     */
    @POST("/api/v2/user/like_audio_list")
    fun getLike2(@Body request: GetLike2Request): Single<GetLike2Response>

    /**
     * 修改用户信息
     */
    @POST("/api/v1/upuserinfo")
    fun modifyUserInfo(@Body request: ModifyUserInfoRequest): Single<UserInfoResponse>

    /**
     * 屏蔽
     */
    @POST("/api/v1/user/shielding")
    fun shielding(@Body request: ShieldingRequest): Single<BaseResponse>

    /**
     * 提交图片
     */
    @Multipart
    @POST("/api/v1/upload")
    fun upload(@Part("s_type") sType: RequestBody, @Part filePart: MultipartBody.Part): Single<UploadResponse>

    /**
     * 权限管理
     */
    @POST("/api/v1/user/permissions")
    fun modifyPermissions(@Body request: ModifyPermissionsRequest): Single<ModifyPermissionsResponse>

    /**
     * 动态
     */
    @POST("/api/v1/user/dynamic")
    fun getDynamic(@Body request: GetDynamicRequest): Single<GetDynamicResponse>

    /**
     * 关注列表
     */
    @POST("api/v1/user/focus_list")
    fun getFocus(@Body request: GetFocusRequest): Single<GetFocusResponse>

    /**
     * 点赞列表
     */
    @POST("/api/v1/user/like_audio_list")
    fun getLike(@Body request: GetLikeRequest): Single<GetLikeResponse>

    /**
     * 关注/取关
     */
    @POST("api/v1/user/focus")
    fun focusAuthor(@Body request: FocusAuthorRequest): Single<BaseResponse>

    /**
     * 点赞/取消
     */
    @POST("api/v1/audio/dislike")
    fun disLikeAudio(@Body request: DisLikeAudioRequest): Single<BaseResponse>

    /**
     * 获取音频详情
     */
    @POST("api/v1/audio/info")
    fun getAudioInfo(@Body request: GetAudioInfoRequest): Single<AudioInfoResponse>

    /**
     * A path with no leading slash, as here, is appended to the base URL's own path; Retrofit
     * requires that base URL to end in a slash. The response content is the created
     * AddCommentsDTO, the same type the comment list returns.
     */
    @POST("api/v1/audio/add_comments")
    fun addComment(@Body request: AddCommentsRequest): Single<AddCommentsResponse>

    /**
     * Returns one batch of comments as AddCommentsDTO items plus total_number. The request's
     * audio_id selects which audio's comments come back.
     */
    @POST("api/v1/audio/comments_list")
    fun getAudioComments(@Body request: GetAudioCommentsRequest): Single<AudioCommentsResponse>

    /**
     * 给评论或者回复点赞/取消点赞
     */
    @POST("api/v1/audio/comments/give")
    fun giveLike(@Body request: GiveLikeRequest): Single<BaseResponse>

    /**
     *获取评论的回复列表
     */
    @POST("/api/v1/audio/comments/reply_list")
    fun getReplyList(@Body request: ReplyRequest): Single<ReplyResponse>

    /**
     *贴子的评论回复
     */
    @POST("/api/v1/audio/comments/reply")
    fun commentReply(@Body request: CommentReplyRequest): Single<CommentReplyResponse>

    /**
     * 删除内容
     */
    @POST("/api/v1/audio/del")
    fun deleteAudio(@Body request: DeleteAudioRequest): Single<BaseResponse>

    /**
     * 删除评论
     */
    @POST("/api/v1/audio/comments/del")
    fun deleteComment(@Body request: DeleteCommentRequest): Single<BaseResponse>

    /**
     * 音频收藏/取消
     */
    @POST("api/v1/audio/collect")
    fun collectAudio(@Body request: CollectAudioRequest): Single<BaseResponse>

    /**
     * 举报
     */
    @POST("api/v1/audio/report")
    fun reportAudio(@Body request: ReportAudioRequest): Single<BaseResponse>
}
