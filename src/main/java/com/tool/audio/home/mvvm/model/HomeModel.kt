/*
 * Fetches the app version descriptor from a fixed address passed through serverUrl and reports it
 * through the constructor's callback on the Android main thread, tagged getAppVersion. Nothing is
 * cached, so each call fetches again.
 */
package com.tool.audio.home.mvvm.model

import com.tool.audio.framework.http.ApiCode
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.IBaseNetworkCallback
import com.tool.audio.tools.retrofit.RetrofitApi
import com.tool.audio.tools.retrofit.serverUrl
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class HomeModel(var networkCallback: IBaseNetworkCallback) {

    fun getAppVersion() {
        RetrofitApi.HOME_API.getAppVersion(serverUrl("https://cdn.example/static/upgrade/app.json")).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(response: BaseResponse) {
                    response.responseName = "getAppVersion"
                    // A server reply whose code is not ApiCode.SUCCESS goes to error, still
                    // carrying the getAppVersion tag.
                    if (response.code == ApiCode.SUCCESS) {
                        networkCallback.success(response)
                    } else {
                        networkCallback.error(response)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }

                // Exceptions arrive here untagged, since responseName is only set on the onSuccess
                // path.
                override fun onError(e: Throwable) {
                    networkCallback.failure(e)
                }
            })
    }
}
