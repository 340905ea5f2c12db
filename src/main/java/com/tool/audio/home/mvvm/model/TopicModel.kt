/*
 * Loads the details of one topic and a page of its audio through two separate calls. Both run on
 * the io scheduler and report to the same networkCallback on the main thread. Neither call waits
 * for the other, so a caller that wants both issues both and matches the results by responseName,
 * which is "getTopicInfo" or "getTopicAudioList". Non-success codes reach error with the response,
 * and thrown errors reach failure.
 */
package com.tool.audio.home.mvvm.model

import com.tool.audio.framework.http.ApiCode
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.IBaseNetworkCallback
import com.tool.audio.home.api.bean.AdioListRequest
import com.tool.audio.home.api.bean.TopicInfoRequest
import com.tool.audio.tools.retrofit.RetrofitApi

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class TopicModel(var networkCallback: IBaseNetworkCallback) {
    fun getTopicInfo(topic_id: Int) {
        val request = TopicInfoRequest()
        // TopicInfoRequest takes topic_id as an Int, unchanged.
        request.topic_id = topic_id
        RetrofitApi.HOME_API.getTopicInfo(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(response: BaseResponse) {
                    response.responseName = "getTopicInfo"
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
     * page goes into p unchanged, with no bounds check.
     */
    fun getTopicAudioList(page: Int, topic_id: Int) {
        val request = AdioListRequest()
        request.p = page
        // AdioListRequest holds topic_id as a String, so the Int is converted here; for example,
        // 42 becomes "42".
        request.topic_id = topic_id.toString()
        RetrofitApi.HOME_API.getTopicAudioList(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(response: BaseResponse) {
                    response.responseName = "getTopicAudioList"
                    if (response.code == ApiCode.SUCCESS) {
                        networkCallback.success(response)
                    } else {
                        networkCallback.error(response)
                    }
                }

                // The Disposable is passed on before success, error or failure can be called.
                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }

                override fun onError(e: Throwable) {
                    networkCallback.failure(e)
                }
            })
    }
}
