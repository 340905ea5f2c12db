/*
 * Sends one permission update made of like_status and focus_status, and reports the outcome to the
 * IBaseNetworkCallback given at construction. The request runs on the IO scheduler and its result
 * arrives on the main thread with a responseName tag. It then goes to success, error or failure.
 */
package com.tool.audio.mine.mvvm.model

import com.tool.audio.framework.http.ApiCode
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.IBaseNetworkCallback
import com.tool.audio.mine.api.bean.ModifyPermissionsRequest
import com.tool.audio.tools.retrofit.RetrofitApi
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 隐私设置 model
 */
class PrivacyModel(var networkCallback: IBaseNetworkCallback) {


    /**
     * 修改权限
     */
    fun modifyPermissions(like_status: Int,focus_status: Int){
        val request = ModifyPermissionsRequest()
        // Both status values are sent exactly as passed, with no range check in this class.
        request.like_status = like_status
        request.focus_status = focus_status
        RetrofitApi.MINE_API.modifyPermissions(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object:SingleObserver<BaseResponse>{
                    override fun onSuccess(response: BaseResponse) {
                        // This name marks the reply as the permission update if the callback also
                        // serves other requests.
                        response.responseName = "modifyPermissions"
                        if(response.code == ApiCode.SUCCESS){
                            networkCallback.success(response)
                        }else{
                            //请求错误
                            networkCallback.error(response)
                        }
                    }

                    // untie receives the Disposable before any result arrives, so the request can
                    // be cancelled while it is still running.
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
