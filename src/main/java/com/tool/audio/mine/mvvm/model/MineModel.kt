/*
 * Wraps six RetrofitApi.MINE_API calls: dynamic list, like list, focus list, following an author,
 * deleting an audio and fetching user info. Each one reports its outcome to the single
 * IBaseNetworkCallback passed in at construction. Each method fills a new request bean from its
 * arguments and starts the call at once. The call runs on the RxJava IO scheduler, and the result
 * is handled on the Android main thread. Before dispatch, every reply is stamped with a
 * method-specific responseName, because all six methods share one callback. Nothing here makes one
 * call wait for another, so several may be in flight and their results can arrive in any order.
 */
package com.tool.audio.mine.mvvm.model

import com.tool.audio.framework.http.ApiCode
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.IBaseNetworkCallback
import com.tool.audio.mine.api.bean.DeleteAudioRequest
import com.tool.audio.mine.api.bean.FocusAuthorRequest
import com.tool.audio.mine.api.bean.GetDynamicRequest
import com.tool.audio.mine.api.bean.GetFocusRequest
import com.tool.audio.mine.api.bean.GetLikeRequest
import com.tool.audio.mine.api.bean.GetUserInfoRequest
import com.tool.audio.tools.retrofit.RetrofitApi
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 我的 model
 */
class MineModel(var networkCallback: IBaseNetworkCallback) {


    /**
     * 获取动态列表
     */
    fun getDynamic(page: Int){
        // A fresh request object is built on every call, so no value from an earlier request
        // carries over.
        val request = GetDynamicRequest()
        request.p = page
        // subscribe starts the request immediately, and subscribeOn moves the network work off the
        // caller's thread onto the IO pool. observeOn makes onSuccess and onError below run on the
        // main thread.
        RetrofitApi.MINE_API.getDynamic(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object:SingleObserver<BaseResponse>{
                    // A reply that arrived as a BaseResponse can still carry a failing code, so
                    // success is decided by code and not by the reply arriving.
                    override fun onSuccess(response: BaseResponse) {
                        // The tag is set before either branch, so both the success and error
                        // handlers can see that this reply came from getDynamic. Anything that
                        // matches on this name must change with it.
                        response.responseName = "getDynamic"
                        // Any code other than ApiCode.SUCCESS is treated as a request error and
                        // sent to error with the whole response object.
                        if(response.code == ApiCode.SUCCESS){
                            networkCallback.success(response)
                        }else{
                            //请求错误
                            networkCallback.error(response)
                        }
                    }

                    // RxJava calls onSubscribe before onSuccess or onError, on the thread that
                    // called subscribe. The Disposable given to untie is the handle that can
                    // cancel this request.
                    override fun onSubscribe(d: Disposable) {
                        networkCallback.untie(d)
                    }

                    // Exceptions from the chain, such as a network failure, arrive here instead of
                    // onSuccess. No response exists, so no responseName is set and the callback
                    // gets only the Throwable.
                    override fun onError(e: Throwable) {
                        //请求失败
                        networkCallback.failure(e)
                    }

                })
    }

    /**
     * 获取喜欢列表
     */
    fun getLike(page: Int){
        // Same flow as getDynamic, with its own request type and endpoint.
        val request = GetLikeRequest()
        request.p = page
        RetrofitApi.MINE_API.getLike(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object:SingleObserver<BaseResponse>{
                    override fun onSuccess(response: BaseResponse) {
                        // This tag is what separates this list from the getDynamic and getFocus
                        // lists when the shared callback receives them, since all three arrive as
                        // BaseResponse.
                        response.responseName = "getLike"
                        if(response.code == ApiCode.SUCCESS){
                            networkCallback.success(response)
                        }else{
                            //请求错误
                            networkCallback.error(response)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        networkCallback.untie(d)
                    }

                    override fun onError(e: Throwable) {
                        //请求失败
                        networkCallback.failure(e)
                    }

                })
    }

    /**
     * 获取关注列表
     */
    fun getFocus(page : Int){
        // Same flow as getDynamic. Only the request class, the endpoint and the tag differ.
        val request = GetFocusRequest()
        request.p = page
        RetrofitApi.MINE_API.getFocus(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object:SingleObserver<BaseResponse>{
                    override fun onSuccess(response: BaseResponse) {
                        response.responseName = "getFocus"
                        if(response.code == ApiCode.SUCCESS){
                            networkCallback.success(response)
                        }else{
                            //请求错误
                            networkCallback.error(response)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        networkCallback.untie(d)
                    }

                    override fun onError(e: Throwable) {
                        //请求失败
                        networkCallback.failure(e)
                    }

                })
    }

    /**
     * 关注作者
     */
    fun focusAuthor(author_id : Int, s_type : Int){
        // author_id and s_type are copied unchanged into the request. No range check is made here,
        // so whatever values the caller passes are sent.
        val request = FocusAuthorRequest()
        request.author_id = author_id
        request.s_type = s_type
        RetrofitApi.MINE_API.focusAuthor(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object:SingleObserver<BaseResponse>{
                    override fun onSuccess(response: BaseResponse) {
                        // VideoContentReadModel.focusAuthor uses this same tag, so a reply's name
                        // alone does not show which model sent it.
                        response.responseName = "focusAuthor"
                        if(response.code == ApiCode.SUCCESS){
                            networkCallback.success(response)
                        }else{
                            //请求错误
                            networkCallback.error(response)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        networkCallback.untie(d)
                    }

                    override fun onError(e: Throwable) {
                        //请求失败
                        networkCallback.failure(e)
                    }

                })
    }

    /**
     * 删除音频
     */
    fun deleteAudio(audio_id : Int){
        // This method changes no local state. Any list update has to wait for the success callback
        // tagged deleteAudio.
        val request = DeleteAudioRequest()
        request.audio_id = audio_id
        RetrofitApi.MINE_API.deleteAudio(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object:SingleObserver<BaseResponse>{
                    override fun onSuccess(response: BaseResponse) {
                        response.responseName = "deleteAudio"
                        if(response.code == ApiCode.SUCCESS){
                            networkCallback.success(response)
                        }else{
                            //请求错误
                            networkCallback.error(response)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        networkCallback.untie(d)
                    }

                    override fun onError(e: Throwable) {
                        //请求失败
                        networkCallback.failure(e)
                    }

                })
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(author_id : Int){
        // author_id goes into the request as given, with no check for zero or negative values.
        val request = GetUserInfoRequest()
        request.author_id = author_id
        RetrofitApi.MINE_API.getUserInfo(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object:SingleObserver<BaseResponse>{
                    override fun onSuccess(response: BaseResponse) {
                        // Tagged getUserInfo so the callback can tell this reply apart from the
                        // list replies that may arrive around the same time.
                        response.responseName = "getUserInfo"
                        if(response.code == ApiCode.SUCCESS){
                            networkCallback.success(response)
                        }else{
                            //请求错误
                            networkCallback.error(response)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        networkCallback.untie(d)
                    }

                    override fun onError(e: Throwable) {
                        //请求失败
                        networkCallback.failure(e)
                    }

                })
    }
}
