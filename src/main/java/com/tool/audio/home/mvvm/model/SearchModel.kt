/*
 * Wraps the search screen's server calls. Each method builds a request bean, runs the Retrofit
 * Single on the io scheduler, and delivers the outcome on the Android main thread to the one
 * networkCallback passed in. Every response is stamped with responseName before it is routed to
 * success, error or failure, because all six calls share that single callback. The three keyword
 * searches also share mKw, so starting any of them causes the pending results of the others to be
 * dropped in onSuccess when their keyword differs.
 */
package com.tool.audio.home.mvvm.model

import com.tool.audio.framework.http.ApiCode
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.IBaseNetworkCallback
import com.tool.audio.home.api.bean.SearchContentRequest
import com.tool.audio.mine.api.bean.FocusAuthorRequest
import com.tool.audio.tools.retrofit.RetrofitApi

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * networkCallback is a var, and the observers read the property only when a response arrives, so
 * replacing it redirects the results of requests still in flight.
 */
class SearchModel(var networkCallback: IBaseNetworkCallback) {
    //最近一次搜索的关键词：旧词迟到的结果不再回调
    private var mKw = ""

    /**
     * Takes no parameters and does not touch mKw, so its response is never dropped.
     */
    fun getHotTopicList() {
        RetrofitApi.HOME_API.getHotTopicList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(response: BaseResponse) {
                    // The tag is the only per-request mark set here, so the callback has to branch
                    // on it to tell this response from those of the other five methods.
                    response.responseName = "getHotTopicList"
                    // A response with any code other than ApiCode.SUCCESS goes to error along with
                    // the full response, while thrown errors such as transport or parsing failures
                    // arrive in onError and go to failure.
                    if (response.code == ApiCode.SUCCESS) {
                        networkCallback.success(response)
                    } else {
                        networkCallback.error(response)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    // RxJava calls onSubscribe before any result, so the callback holds the
                    // Disposable before success, error or failure can reach it.
                    networkCallback.untie(d)
                }

                override fun onError(e: Throwable) {
                    networkCallback.failure(e)
                }
            })
    }

    fun getAudioList(p: Int, kw: String) {
        // The keyword is recorded before the request starts, so the observer can compare its
        // captured kw against the latest one when the response lands.
        mKw = kw
        val request = SearchContentRequest()
        request.p = p
        request.kw = kw

        RetrofitApi.HOME_API.getAudioList(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(response: BaseResponse) {
                    // Drops a response whose keyword is no longer the latest. For example,
                    // getAudioList(1, "a") followed by getUserList(1, "b") sets mKw to "b", so
                    // when the result for "a" lands it returns here without calling success or
                    // error. The same keyword with another page passes the check. Only onSuccess
                    // checks the keyword, so onError still reports a failure for an outdated one.
                    if (kw != mKw) return
                    response.responseName = "getAudioList"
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
     * Follows the same flow as getAudioList against the topic search endpoint, and a newer keyword
     * from any of the three searches silences it.
     */
    fun getSearchTopicList(p: Int, kw: String) {
        mKw = kw
        val request = SearchContentRequest()
        request.p = p
        request.kw = kw
        RetrofitApi.HOME_API.getSearchTopicList(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(response: BaseResponse) {
                    if (kw != mKw) return
                    response.responseName = "getSearchTopicList"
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
     * The user search is filtered by the shared mKw in the same way as the other two keyword
     * searches.
     */
    fun getUserList(p: Int, kw: String) {
        mKw = kw
        val request = SearchContentRequest()
        request.p = p
        request.kw = kw
        RetrofitApi.HOME_API.getUserList(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(response: BaseResponse) {
                    if (kw != mKw) return
                    response.responseName = "getUserList"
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
     * author_id and s_type are passed through to the mine API without any check, and no keyword
     * filter applies.
     */
    fun focusAuthor(author_id: Int, s_type: Int) {
        val request = FocusAuthorRequest()
        request.author_id = author_id
        request.s_type = s_type
        RetrofitApi.MINE_API.focusAuthor(request)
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

    /**
     * Like getHotTopicList, this takes no parameters and is never filtered by keyword.
     */
    fun getRecommendContent() {
        RetrofitApi.HOME_API.getRecommendContent()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(response: BaseResponse) {
                    response.responseName = "getRecommendContent"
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
