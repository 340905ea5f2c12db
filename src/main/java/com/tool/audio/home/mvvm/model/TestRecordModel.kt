/*
 * Loads one page of test records. getTestRecord puts the page number into a TestRecordRequest,
 * runs the call on the io scheduler, and reports on the main thread to networkCallback with the
 * tag "getTestRecord". ApiCode.SUCCESS goes to success, any other code goes to error with the
 * response, and a thrown error goes to failure.
 */
package com.tool.audio.home.mvvm.model

import com.tool.audio.framework.http.ApiCode
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.IBaseNetworkCallback
import com.tool.audio.home.api.bean.TestRecordRequest
import com.tool.audio.tools.retrofit.RetrofitApi

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class TestRecordModel(var networkCallback: IBaseNetworkCallback) {
    fun getTestRecord(page: Int) {
        val request = TestRecordRequest()
        // page is copied into p unchanged, and zero or negative values are not checked here.
        request.p = page
        RetrofitApi.HOME_API.getTestRecord(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(response: BaseResponse) {
                    response.responseName = "getTestRecord"
                    if (response.code == ApiCode.SUCCESS) {
                        networkCallback.success(response)
                    } else {
                        networkCallback.error(response)
                    }
                }

                // The Disposable is handed over first, so the callback holds the request before
                // any result reaches it.
                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }

                override fun onError(e: Throwable) {
                    networkCallback.failure(e)
                }
            })
    }
}
