/*
 * Sends one audio report request built from an audio id, title and content, running the call on an
 * IO thread and delivering the outcome on the Android main thread. Every outcome goes to the
 * networkCallback given at construction: a success code goes to success, any other code to error,
 * a thrown error to failure, and the subscription's Disposable to untie.
 */
package com.tool.audio.mine.mvvm.model

import com.tool.audio.framework.http.ApiCode
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.IBaseNetworkCallback
import com.tool.audio.mine.api.bean.ReportAudioRequest
import com.tool.audio.tools.retrofit.RetrofitApi

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AudioReportModel(var networkCallback: IBaseNetworkCallback) {

    fun reportAudio(audio_id: Int,title: String,content: String) {
        val reportAudioRequest = ReportAudioRequest()
        reportAudioRequest.audio_id = audio_id
        reportAudioRequest.content = content
        reportAudioRequest.title = title

        RetrofitApi.MINE_API.reportAudio(reportAudioRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(t: BaseResponse) {
                    // The tag is set before the code check, so success and error responses both
                    // carry it.
                    t.responseName = "reportAudio"
                    if (t.code == ApiCode.SUCCESS) {
                        networkCallback.success(t)
                    } else {
                        networkCallback.error(t)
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
