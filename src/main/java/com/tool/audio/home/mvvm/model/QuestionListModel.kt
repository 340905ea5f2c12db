/*
 * Requests one page of the question list from HOME_API and reports it through the constructor's
 * callback on the Android main thread. ApiCode.SUCCESS goes to success, any other server code goes
 * to error, and exceptions go to failure.
 */
package com.tool.audio.home.mvvm.model

import com.tool.audio.framework.http.ApiCode
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.IBaseNetworkCallback
import com.tool.audio.home.api.bean.QuestionListRequest
import com.tool.audio.tools.retrofit.RetrofitApi
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class QuestionListModel(var networkCallback: IBaseNetworkCallback) {

    fun getQuestionList(page: Int) {
        val questionListRequest = QuestionListRequest()
        // The caller owns paging. Each call is an independent request, and nothing here cancels an
        // earlier page still loading, so results may arrive in any order.
        questionListRequest.p = page
        RetrofitApi.HOME_API.getQuestionList(questionListRequest).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(response: BaseResponse) {
                    response.responseName = "getQuestionList"
                    if (response.code == ApiCode.SUCCESS) {
                        networkCallback.success(response)
                    } else {
                        networkCallback.error(response)
                    }
                }

                // Subscription handles go to untie, and the model keeps none of them.
                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }

                override fun onError(e: Throwable) {
                    networkCallback.failure(e)
                }
            })
    }
}
