/*
 * Wraps six author-related requests as single-shot calls that run on an IO thread and deliver
 * results on the Android main thread: fetching dynamics, two paged lists, user info, and two
 * actions that take an s_type. All six feed into the one networkCallback passed in at
 * construction, so a caller tells responses apart by the responseName each handler stamps before
 * dispatch. A response whose code equals ApiCode.SUCCESS goes to success, any other code goes to
 * error, and an error signalled by the Single goes to failure. Each subscription's Disposable is
 * handed to untie when it is created.
 */
package com.tool.audio.mine.mvvm.model

import com.tool.audio.framework.http.ApiCode
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.IBaseNetworkCallback
import com.tool.audio.mine.api.bean.FocusAuthorRequest
import com.tool.audio.mine.api.bean.GetDynamicRequest
import com.tool.audio.mine.api.bean.GetFocus2Request
import com.tool.audio.mine.api.bean.GetLike2Request
import com.tool.audio.mine.api.bean.GetUserInfoRequest
import com.tool.audio.mine.api.bean.ShieldingRequest
import com.tool.audio.tools.retrofit.RetrofitApi

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class DynamicInfoModel (var networkCallback: IBaseNetworkCallback) {

    /**
     * Builds the request from author_id and page, storing the page in the field p. Nothing is
     * returned; the result arrives only through networkCallback.
     */
    fun getDynamic(author_id: Int,page: Int) {
        val getDynamicRequest = GetDynamicRequest()
        getDynamicRequest.author_id = author_id
        getDynamicRequest.p = page
        RetrofitApi.MINE_API.getDynamic(getDynamicRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(t: BaseResponse) {
                    // The tag is stamped before the code check, so error responses carry it as
                    // well as successes.
                    t.responseName = "getDynamic"
                    if (t.code == ApiCode.SUCCESS) {
                        networkCallback.success(t)
                    } else {
                        networkCallback.error(t)
                    }
                }

                // RxJava calls onSubscribe before onSuccess or onError, so the callback holds the
                // Disposable for the whole time the call is in flight.
                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }

                override fun onError(e: Throwable) {
                    networkCallback.failure(e)
                }
            })

    }


    /**
     * Unlike getDynamic, this takes the page first and author_id second. Swapping the two Int
     * arguments still compiles and sends the values to the wrong fields.
     */
    fun getLike2(page: Int,author_id: Int) {
        val getLike2Request = GetLike2Request()
        getLike2Request.p = page
        getLike2Request.author_id = author_id
        RetrofitApi.MINE_API.getLike2(getLike2Request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(t: BaseResponse) {
                    // This tag is how the shared callback separates this list from getFocus2 and
                    // getDynamic results.
                    t.responseName = "getLike2"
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

    /**
     * This uses the same argument order as getLike2, page then author_id, with the page stored in
     * p.
     */
    fun getFocus2(page: Int,author_id: Int) {
        val getFocus2Request = GetFocus2Request()
        getFocus2Request.p = page
        getFocus2Request.author_id = author_id
        RetrofitApi.MINE_API.getFocus2(getFocus2Request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(t: BaseResponse) {
                    // The tag is set even when the code is not ApiCode.SUCCESS, so error can
                    // identify the request.
                    t.responseName = "getFocus2"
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

    /**
     * s_type is copied into the request as given; this method does not check its value.
     */
    fun focusAuthor(author_id: Int,s_type: Int) {
        val focusAuthorRequest = FocusAuthorRequest()
        focusAuthorRequest.author_id = author_id
        focusAuthorRequest.s_type = s_type
        RetrofitApi.MINE_API.focusAuthor(focusAuthorRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(t: BaseResponse) {
                    // Both focusAuthor and shielding send an author_id and s_type pair, so this
                    // tag is what tells their results apart.
                    t.responseName = "focusAuthor"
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

    /**
     * Only the author id is sent; this request has no page field.
     */
    fun getUserInfo(author_id: Int) {
        val getUserInfoRequest = GetUserInfoRequest()
        getUserInfoRequest.author_id = author_id

        RetrofitApi.MINE_API.getUserInfo(getUserInfoRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(t: BaseResponse) {
                    t.responseName = "getUserInfo"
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

    /**
     * This takes the same (author_id, s_type) pair as focusAuthor and builds its own request type.
     */
    fun shielding(author_id: Int,s_type: Int) {
        val shieldingRequest = ShieldingRequest()
        shieldingRequest.author_id = author_id
        shieldingRequest.s_type = s_type

        RetrofitApi.MINE_API.shielding(shieldingRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(t: BaseResponse) {
                    // The tag is set before dispatch so the callback can route this result.
                    t.responseName = "shielding"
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
