/*
 * Sends two question-bank requests through RetrofitApi.HOME_API and reports every outcome to the
 * one IBaseNetworkCallback given at construction. One request fetches a bank's questions and the
 * other fetches a test result from a total score. Each method fills a request bean, runs the call
 * on the RxJava IO scheduler and receives it on the Android main thread. Results are routed three
 * ways: a response with ApiCode.SUCCESS goes to success, any other code to error, and a thrown
 * error to failure. Before any of these, the Disposable goes to untie.
 */
package com.tool.audio.home.mvvm.model

import com.tool.audio.framework.http.ApiCode
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.IBaseNetworkCallback
import com.tool.audio.home.api.bean.QuestionRequest
import com.tool.audio.home.api.bean.TestResultRequest
import com.tool.audio.tools.retrofit.RetrofitApi

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AnswerQuestionModel {

    /**
     * Read when each callback fires, not when the call starts, so reassigning it redirects the
     * results of requests still in flight.
     */
    var networkCallback: IBaseNetworkCallback

    constructor(networkCallback: IBaseNetworkCallback) {
        this.networkCallback = networkCallback
    }

    fun getQuestions(bank_id: Int) {
        val request = QuestionRequest()
        request.bank_id = bank_id
        RetrofitApi.HOME_API.getQuestions(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(response: BaseResponse) {
                    // Tagged before dispatch because both methods report to the same callback,
                    // which can tell the two answers apart only by this name.
                    response.responseName = "getQuestions"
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
     * total_score is sent unchanged, and no range is checked here.
     */
    fun getTestResult(bank_id: Int, total_score: Int) {
        val request = TestResultRequest()
        request.bank_id = bank_id
        request.total_score = total_score
        RetrofitApi.HOME_API.getTestResult(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(response: BaseResponse) {
                    response.responseName = "getTestResult"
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
