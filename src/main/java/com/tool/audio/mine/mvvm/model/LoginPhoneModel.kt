/*
 * Handles phone-number authentication with three network calls: requesting a verification code for
 * a mobile number, logging in with a phone number and code, and binding a mobile number with a
 * code. Each call runs on an IO thread and reports on the Android main thread to the one
 * networkCallback given at construction. Each result is tagged with a responseName so the callback
 * can tell getCode, login and bind results apart. Success-code responses go to success, other
 * codes to error, thrown errors to failure, and each Disposable to untie.
 */
package com.tool.audio.mine.mvvm.model

import com.tool.audio.framework.http.ApiCode
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.IBaseNetworkCallback
import com.tool.audio.mine.api.bean.BindRequest
import com.tool.audio.mine.api.bean.GetCodeRequest
import com.tool.audio.mine.api.bean.LoginRequest
import com.tool.audio.mine.api.bean.LoginResponse
import com.tool.audio.tools.retrofit.RetrofitApi

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LoginPhoneModel(var networkCallback: IBaseNetworkCallback) {

    //请求验证码
    fun getCode(mobile: String) {
        // Only the mobile number is set on this request.
        val codeRequest = GetCodeRequest()
        codeRequest.mobile = mobile
        RetrofitApi.MINE_API.getCode(codeRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(t: BaseResponse) {
                    t.responseName = "getCode"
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

    //登陆
    fun login(phone: String, verify_code: String) {
        val loginRequest = LoginRequest()
        // The phone number goes into the account field, not a mobile field.
        loginRequest.account = phone
        loginRequest.verify_code = verify_code
        // ios_openid and the wx_ fields are set to empty strings, so only account and verify_code
        // carry values from the caller.
        loginRequest.ios_openid = ""

        loginRequest.wx_name = ""
        loginRequest.wx_openid = ""
        loginRequest.wx_avatar = ""


        // The scheduler pair is applied twice, but the call still subscribes on an IO thread and
        // the observer still runs on the main thread.
        RetrofitApi.MINE_API.login(loginRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<LoginResponse> {
                override fun onSuccess(t: LoginResponse) {
                    // The tag is set before the code check, so a rejected login also reaches error
                    // tagged as login.
                    t.responseName = "login"
                    if (t.code == ApiCode.SUCCESS) {
                        networkCallback.success(t)
                    } else {
                        networkCallback.error(t)
                    }
                }

                override fun onError(e: Throwable) {
                    networkCallback.failure(e)
                }

                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }
            })

    }

    //绑定手机
    fun bind(mobile: String, verify_code: String) {
        // The mobile number and code come from the caller, while the three wx_ fields are sent
        // empty.
        val bindRequest = BindRequest()
        bindRequest.mobile = mobile
        bindRequest.verify_code = verify_code
        bindRequest.wx_name = ""
        bindRequest.wx_openid = ""
        bindRequest.wx_avatar = ""


        // The endpoint method is binding, but the tag stamped below is bind, so callbacks must
        // match on bind.
        RetrofitApi.MINE_API.binding(bindRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(t: BaseResponse) {
                    // A non-success code goes to error with this tag, not to failure.
                    t.responseName = "bind"
                    if (t.code == ApiCode.SUCCESS) {
                        networkCallback.success(t)
                    } else {
                        networkCallback.error(t)
                    }
                }

                override fun onError(e: Throwable) {
                    networkCallback.failure(e)
                }

                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }
            })

    }

}
