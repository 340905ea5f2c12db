/*
 * Declares the Retrofit endpoints behind the home screens: file upload, channels, topics, search
 * suggestions, recommendations, messages, audio lists, collecting and disliking audio, following
 * authors, version checks and question banks with test records. Retrofit builds the implementation
 * from these annotations. Each call returns an RxJava Single that sends nothing until it is
 * subscribed, then emits one parsed reply or an error. Request beans are written as the body by
 * whatever converter the Retrofit instance is built with, and replies are parsed into BaseResponse
 * subclasses whose content field holds the payload. The methods share no state and need no call
 * order.
 */
package com.tool.audio.home.api

import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.home.api.bean.AdioListRequest
import com.tool.audio.home.api.bean.AppVersionResponse
import com.tool.audio.home.api.bean.AudioListResponse
import com.tool.audio.home.api.bean.AudioRecommendRequest
import com.tool.audio.home.api.bean.AudioRecommendResponse
import com.tool.audio.home.api.bean.BannerResponse
import com.tool.audio.home.api.bean.ChannelRequest
import com.tool.audio.home.api.bean.ChannelResponse
import com.tool.audio.home.api.bean.HotTopicResponse
import com.tool.audio.home.api.bean.MsgRequest
import com.tool.audio.home.api.bean.MsgResponse
import com.tool.audio.home.api.bean.QuestionListRequest
import com.tool.audio.home.api.bean.QuestionListResponse
import com.tool.audio.home.api.bean.QuestionRequest
import com.tool.audio.home.api.bean.QuestionResponse
import com.tool.audio.home.api.bean.RecommendContentResponse
import com.tool.audio.home.api.bean.SearchAudioResponse
import com.tool.audio.home.api.bean.SearchContentRequest
import com.tool.audio.home.api.bean.SearchTopicResponse
import com.tool.audio.home.api.bean.SearchUserResponse
import com.tool.audio.home.api.bean.TestRecordRequest
import com.tool.audio.home.api.bean.TestRecordResponse
import com.tool.audio.home.api.bean.TestResultRequest
import com.tool.audio.home.api.bean.TestResultResponse
import com.tool.audio.home.api.bean.TopicInfoRequest
import com.tool.audio.home.api.bean.TopicInfoResponse
import com.tool.audio.home.api.bean.TopicRequest
import com.tool.audio.home.api.bean.TopicResponse
import com.tool.audio.home.api.bean.UploadAudioRequest
import com.tool.audio.mine.api.bean.CollectAudioRequest
import com.tool.audio.mine.api.bean.DisLikeAudioRequest
import com.tool.audio.mine.api.bean.FocusAuthorRequest
import com.tool.audio.mine.api.bean.UploadResponse

import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface HomeApi {

    @POST("/api/v1/upload") //上传文件
    @Multipart
    fun upload(@Part("s_type") des: RequestBody, @Part file: MultipartBody.Part): Single<UploadResponse>


    @POST("/api/v1/channel/list") //获取渠道专辑列表
    fun getChannelList(@Body mAuthRequest: ChannelRequest): Single<ChannelResponse>

    /**
     * A plain GET with no parameters, so the server decides which topics are returned.
     */
    @GET("/api/v1/search/recommend_topic") //获取话题列表
    fun getHotTopicList(): Single<HotTopicResponse>

    @POST("/api/v1/topic/info") //获取话题信息
    fun getTopicInfo(@Body mAuthRequest: TopicInfoRequest): Single<TopicInfoResponse>

    /**
     * The three search calls take the same SearchContentRequest but parse into different reply
     * types, so one request object can drive user, topic and content search.
     */
    @POST("/api/v1/search/users") //联想用户接口
    fun getUserList(@Body mAuthRequest: SearchContentRequest): Single<SearchUserResponse>

    @POST("/api/v1/search/topic") //联想话题接口
    fun getSearchTopicList(@Body mAuthRequest: SearchContentRequest): Single<SearchTopicResponse>

    @POST("/api/v1/search/content") //内容搜索接口
    fun getAudioList(@Body mAuthRequest: SearchContentRequest): Single<SearchAudioResponse>

    @GET("/api/v1/search/recommend_content") //获取推荐搜索内容
    fun getRecommendContent(): Single<RecommendContentResponse>

    /**
     * Returns a bare BaseResponse, so the caller learns only whether the save succeeded and gets
     * no payload.
     */
    @POST("/api/v1/audio/save") //保存录音信息接口
    fun uploadAudio(@Body mAuthRequest: UploadAudioRequest): Single<BaseResponse>

    @GET("/api/v1/topic/banner") // 获取banner列表
    fun getBanner(): Single<BannerResponse>

    @POST("/api/v1/recommend") //推荐页面
    fun audioRecommend(@Body mAuthRequest: AudioRecommendRequest): Single<AudioRecommendResponse>

    @POST("/api/v1/sys_message") //消息列表
    fun getMsgList(@Body mAuthRequest: MsgRequest): Single<MsgResponse>

    /**
     * Same path and request type as getTopicAudioList, so any difference in results comes only
     * from which AdioListRequest fields the caller fills.
     */
    @POST("/api/v1/audio/list") //关注主页内容
    fun getFocusContents(@Body mAuthRequest: AdioListRequest): Single<AudioListResponse>

    @POST("/api/v1/topic")
    fun getTopic(@Body mAuthRequest: TopicRequest): Single<TopicResponse>

    @POST("/api/v1/audio/list")
    fun getTopicAudioList(@Body mAuthRequest: AdioListRequest): Single<AudioListResponse>

    /**
     * Without a leading slash, Retrofit resolves this path against the base URL's own path rather
     * than against the host root, as it does for the slash-prefixed paths.
     */
    @POST("api/v1/audio/collect") // 收藏音频
    fun collectAudio(@Body mAuthRequest: CollectAudioRequest): Single<BaseResponse>

    @POST("api/v1/audio/dislike")
    fun disLikeAudio(@Body mAuthRequest: DisLikeAudioRequest): Single<BaseResponse>

    @POST("api/v1/user/focus") // 关注作者
    fun focusAuthor(@Body mAuthRequest: FocusAuthorRequest): Single<BaseResponse>

    @GET()
    fun getAppVersion(@Url url: String): Single<AppVersionResponse>

    @POST("/api/v1/question_bank/list")
    fun getQuestionList(@Body mAuthRequest: QuestionListRequest): Single<QuestionListResponse>

    @POST("/api/v1/question/list")
    fun getQuestions(@Body mAuthRequest: QuestionRequest): Single<QuestionResponse>

    @POST("/api/v1/question_bank/record")
    fun getTestRecord(@Body mAuthRequest: TestRecordRequest): Single<TestRecordResponse>

    @POST("/api/v1/question/result")
    fun getTestResult(@Body mAuthRequest: TestResultRequest): Single<TestResultResponse>
}
