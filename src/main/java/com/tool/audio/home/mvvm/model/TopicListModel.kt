/*
 * Feeds a topic list screen with two independent calls, a paged topic list and a banner. Both run
 * on the io scheduler and deliver on the main thread to the same networkCallback. Because they
 * share that callback, each stamps responseName as "getTopic" or "getBanner" so the receiver can
 * tell them apart, and their results may arrive in either order. Success codes go to success,
 * other codes go to error, and thrown errors go to failure.
 */
package com.tool.audio.home.mvvm.model

import com.tool.audio.framework.http.ApiCode
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.IBaseNetworkCallback
import com.tool.audio.home.api.bean.TopicRequest
import com.tool.audio.tools.retrofit.RetrofitApi

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class TopicListModel(var networkCallback: IBaseNetworkCallback) {
    fun getTopic(page: Int) {
        val request = TopicRequest()
        // page is copied into p unchanged, with no check for zero or negative values.
        request.p = page
        RetrofitApi.HOME_API.getTopic(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(response: BaseResponse) {
                    response.responseName = "getTopic"
                    if (response.code == ApiCode.SUCCESS) {
                        networkCallback.success(response)
                    } else {
                        networkCallback.error(response)
                    }
                }

                // onSubscribe runs before any result, so the Disposable reaches the callback
                // first.
                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }

                override fun onError(e: Throwable) {
                    networkCallback.failure(e)
                }
            })
    }

    /**
     * Takes no parameters and does no paging, and each call starts a new request.
     */
    fun getBanner() {
        RetrofitApi.HOME_API.getBanner()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(response: BaseResponse) {
                    response.responseName = "getBanner"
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
