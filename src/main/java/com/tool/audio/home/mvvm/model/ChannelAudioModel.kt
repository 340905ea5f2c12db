/*
 * Issues four channel-audio requests through RetrofitApi.HOME_API. They fetch a page of audio for
 * a category, mark an audio as disliked, and send author-focus and audio-collect requests with an
 * s_type value. Every method builds its own request bean, subscribes on the RxJava IO scheduler
 * and observes on the Android main thread, so the callbacks run on the UI thread. All four share
 * the single networkCallback field: onSubscribe passes the Disposable to untie, a response whose
 * code equals ApiCode.SUCCESS goes to success, any other code goes to error, and a thrown
 * exception goes to failure. Each response is stamped with a responseName so the shared callback
 * can tell the four apart.
 */
package com.tool.audio.home.mvvm.model

import com.tool.audio.framework.http.ApiCode
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.IBaseNetworkCallback
import com.tool.audio.home.api.bean.AdioListRequest
import com.tool.audio.mine.api.bean.CollectAudioRequest
import com.tool.audio.mine.api.bean.DisLikeAudioRequest
import com.tool.audio.mine.api.bean.FocusAuthorRequest
import com.tool.audio.tools.retrofit.RetrofitApi

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ChannelAudioModel {

    /**
     * Read each time a callback fires, so replacing it changes where the results of pending
     * requests go.
     */
    var networkCallback: IBaseNetworkCallback

    constructor(networkCallback: IBaseNetworkCallback) {
        this.networkCallback = networkCallback
    }

    /**
     * page is copied into the request's p field, and category_id is sent as text.
     */
    fun getChannelAudioList(
        page: Int,
        category_id: Int
    ) {
        val request = AdioListRequest()
        request.p = page
        // The bean holds category_id as a string, so 12 is sent as "12".
        request.category_id = category_id.toString()
        // Despite this method's name, the request goes to HOME_API.getTopicAudioList.
        RetrofitApi.HOME_API.getTopicAudioList(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(response: BaseResponse) {
                    response.responseName = "getChannelAudioList"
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

    fun disLikeAudio(audio_id: Int) {
        val request = DisLikeAudioRequest()
        request.audio_id = audio_id
        RetrofitApi.HOME_API.disLikeAudio(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(response: BaseResponse) {
                    // This name is the only way the shared callback can tell a dislike result from
                    // the other three requests.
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

    /**
     * s_type is forwarded unchanged, and this model neither interprets nor checks it; the same
     * holds for collectAudio.
     */
    fun focusAuthor(author_id: Int, s_type: Int) {
        val request = FocusAuthorRequest()
        request.author_id = author_id
        request.s_type = s_type
        RetrofitApi.HOME_API.focusAuthor(request)
            .subscribeOn(Schedulers.io())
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

    fun collectAudio(audio_id: Int, s_type: Int) {
        val request = CollectAudioRequest()
        request.audio_id = audio_id
        request.s_type = s_type
        RetrofitApi.HOME_API.collectAudio(request)
            .subscribeOn(Schedulers.io())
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
