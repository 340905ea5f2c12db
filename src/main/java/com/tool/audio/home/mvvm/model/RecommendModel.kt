/*
 * Drives the recommendation feed: audioRecommend fetches a page, while disLikeAudio, focusAuthor
 * and collectAudio send per-item actions, each to HOME_API with a fresh request bean. Every call
 * runs on the io scheduler and reports on the Android main thread through the one callback passed
 * in. Each success or server error is stamped with responseName to identify its source. The three
 * action methods build the same request beans and set the same tags as FocusModel's, so a callback
 * shared with that model would receive results it cannot tell apart.
 */
package com.tool.audio.home.mvvm.model

import com.tool.audio.framework.http.ApiCode
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.IBaseNetworkCallback
import com.tool.audio.home.api.bean.AudioRecommendRequest
import com.tool.audio.mine.api.bean.CollectAudioRequest
import com.tool.audio.mine.api.bean.DisLikeAudioRequest
import com.tool.audio.mine.api.bean.FocusAuthorRequest
import com.tool.audio.tools.retrofit.RetrofitApi
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Observers read this property at delivery time, so assigning a new callback redirects results of
 * calls already started.
 */
class RecommendModel(var networkCallback: IBaseNetworkCallback) {

    fun audioRecommend(page: Int) {
        val audioRecommendRequest = AudioRecommendRequest()
        // The page is sent as given, and no current page is stored here.
        audioRecommendRequest.p = page
        RetrofitApi.HOME_API.audioRecommend(audioRecommendRequest).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(response: BaseResponse) {
                    // The tag is set before the code check so that error also receives it. Any
                    // code other than ApiCode.SUCCESS is routed to error rather than success.
                    response.responseName = "audioRecommend"
                    if (response.code == ApiCode.SUCCESS) {
                        networkCallback.success(response)
                    } else {
                        networkCallback.error(response)
                    }
                }

                // Only the callback is given the Disposable, so cancellation must be done there.
                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }

                // Exceptions carry no responseName, so the callback cannot tell which of the four
                // calls raised them.
                override fun onError(e: Throwable) {
                    networkCallback.failure(e)
                }
            })
    }

    fun disLikeAudio(audio_id:Int) {
        val disLikeAudioRequest = DisLikeAudioRequest()
        disLikeAudioRequest.audio_id = audio_id
        RetrofitApi.HOME_API.disLikeAudio(disLikeAudioRequest).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(response: BaseResponse) {
                    response.responseName = "disLikeAudio"
                    if (response.code == ApiCode.SUCCESS) {
                        networkCallback.success(response)
                    } else {
                        networkCallback.error(response)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }

                override fun onError(e: Throwable) {
                    networkCallback.failure(e)
                }
            })
    }

    fun focusAuthor(author_id:Int, s_type:Int) {
        val focusAuthorRequest = FocusAuthorRequest()
        focusAuthorRequest.author_id = author_id
        // s_type is copied unchanged, with no range check in this class.
        focusAuthorRequest.s_type = s_type
        RetrofitApi.HOME_API.focusAuthor(focusAuthorRequest).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(response: BaseResponse) {
                    response.responseName = "focusAuthor"
                    if (response.code == ApiCode.SUCCESS) {
                        networkCallback.success(response)
                    } else {
                        networkCallback.error(response)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }

                override fun onError(e: Throwable) {
                    networkCallback.failure(e)
                }
            })
    }

    fun collectAudio(audio_id:Int, s_type:Int) {
        val collectAudioRequest = CollectAudioRequest()
        collectAudioRequest.audio_id = audio_id
        collectAudioRequest.s_type = s_type
        RetrofitApi.HOME_API.collectAudio(collectAudioRequest).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(response: BaseResponse) {
                    response.responseName = "collectAudio"
                    if (response.code == ApiCode.SUCCESS) {
                        networkCallback.success(response)
                    } else {
                        networkCallback.error(response)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }

                override fun onError(e: Throwable) {
                    networkCallback.failure(e)
                }
            })
    }
}
