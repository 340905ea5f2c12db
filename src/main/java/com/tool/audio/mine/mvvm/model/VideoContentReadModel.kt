/*
 * Issues five requests about one audio item, identified by audio_id, or about its author: details,
 * following the author, one page of comments, collecting and disliking. Every method builds its
 * request bean and calls RetrofitApi.MINE_API on the IO scheduler. It then delivers the outcome on
 * the main thread to the one IBaseNetworkCallback given at construction. The responseName set on
 * each reply is how that callback tells the replies apart. This matters because detail, comment
 * and action requests can be in flight together and finish in any order.
 */
package com.tool.audio.mine.mvvm.model

import com.tool.audio.framework.http.ApiCode
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.IBaseNetworkCallback
import com.tool.audio.mine.api.bean.CollectAudioRequest
import com.tool.audio.mine.api.bean.DisLikeAudioRequest
import com.tool.audio.mine.api.bean.FocusAuthorRequest
import com.tool.audio.mine.api.bean.GetAudioCommentsRequest
import com.tool.audio.mine.api.bean.GetAudioInfoRequest
import com.tool.audio.tools.retrofit.RetrofitApi
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 视频阅读 model
 */
class VideoContentReadModel(var networkCallback: IBaseNetworkCallback) {

    /**
     * 获取音频详情
     */
    fun getAudioInfo(audio_id: Int){
        val request = GetAudioInfoRequest()
        // audio_id is passed through unchecked, so zero or negative ids reach the server as they
        // are.
        request.audio_id = audio_id
        RetrofitApi.MINE_API.getAudioInfo(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object:SingleObserver<BaseResponse>{
                    override fun onSuccess(response: BaseResponse) {
                        // Tagged getAudioInfo, which keeps the detail reply apart from a
                        // getAudioComments reply that may arrive first.
                        response.responseName = "getAudioInfo"
                        if(response.code == ApiCode.SUCCESS){
                            networkCallback.success(response)
                        }else{
                            //请求错误
                            networkCallback.error(response)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        networkCallback.untie(d)
                    }

                    override fun onError(e: Throwable) {
                        //请求失败
                        networkCallback.failure(e)
                    }

                })
    }

    /**
     * 关注作者
     */
    fun focusAuthor(author_id: Int ,s_type: Int){
        val request = FocusAuthorRequest()
        request.author_id = author_id
        request.s_type = s_type
        // Same endpoint, request fields and tag as MineModel.focusAuthor. The reply's name
        // therefore does not show which model issued it.
        RetrofitApi.MINE_API.focusAuthor(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object:SingleObserver<BaseResponse>{
                    override fun onSuccess(response: BaseResponse) {
                        response.responseName = "focusAuthor"
                        if(response.code == ApiCode.SUCCESS){
                            networkCallback.success(response)
                        }else{
                            //请求错误
                            networkCallback.error(response)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        networkCallback.untie(d)
                    }

                    override fun onError(e: Throwable) {
                        //请求失败
                        networkCallback.failure(e)
                    }

                })
    }

    /**
     * 获取音频的评论列表
     */
    fun getAudioComments(audio_id: Int,page: Int){
        val request = GetAudioCommentsRequest()
        request.audio_id = audio_id
        // Each call fetches one page of comments. This class keeps no page counter, so the caller
        // has to track which page to ask for next and when to stop.
        request.p = page
        RetrofitApi.MINE_API.getAudioComments(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object:SingleObserver<BaseResponse>{
                    override fun onSuccess(response: BaseResponse) {
                        response.responseName = "getAudioComments"
                        if(response.code == ApiCode.SUCCESS){
                            // A successful reply is forwarded whole. Appending it to earlier
                            // pages, or replacing them, is left to the callback.
                            networkCallback.success(response)
                        }else{
                            //请求错误
                            networkCallback.error(response)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        networkCallback.untie(d)
                    }

                    override fun onError(e: Throwable) {
                        //请求失败
                        networkCallback.failure(e)
                    }

                })
    }

    /**
     * 收藏音频
     */
    fun collectAudio(audio_id: Int ,s_type: Int){
        val request = CollectAudioRequest()
        request.audio_id = audio_id
        // s_type travels with audio_id unchanged, as it does for focusAuthor, and this class gives
        // it no meaning of its own.
        request.s_type = s_type
        RetrofitApi.MINE_API.collectAudio(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object:SingleObserver<BaseResponse>{
                    override fun onSuccess(response: BaseResponse) {
                        response.responseName = "collectAudio"
                        if(response.code == ApiCode.SUCCESS){
                            networkCallback.success(response)
                        }else{
                            //请求错误
                            networkCallback.error(response)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        networkCallback.untie(d)
                    }

                    override fun onError(e: Throwable) {
                        //请求失败
                        networkCallback.failure(e)
                    }

                })
    }

    /**
     * 不喜欢音频
     */
    fun disLikeAudio(audio_id: Int){
        val request = DisLikeAudioRequest()
        // Only the audio id is sent. Unlike collectAudio, this request has no second argument to
        // vary.
        request.audio_id = audio_id
        RetrofitApi.MINE_API.disLikeAudio(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object:SingleObserver<BaseResponse>{
                    override fun onSuccess(response: BaseResponse) {
                        response.responseName = "disLikeAudio"
                        if(response.code == ApiCode.SUCCESS){
                            networkCallback.success(response)
                        }else{
                            //请求错误
                            networkCallback.error(response)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        networkCallback.untie(d)
                    }

                    // The callback receives only the Throwable here, with no responseName, so this
                    // method passes nothing that shows which of the five requests failed.
                    override fun onError(e: Throwable) {
                        //请求失败
                        networkCallback.failure(e)
                    }

                })
    }
}
