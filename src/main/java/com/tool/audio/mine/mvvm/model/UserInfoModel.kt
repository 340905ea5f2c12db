/*
 * Loads author details, saves edited profile fields and uploads a file, each as one
 * RetrofitApi.MINE_API request whose result goes to the IBaseNetworkCallback passed in. Requests
 * run on the IO scheduler, and results come back on the main thread tagged authorDetails,
 * modifyUserInfo or upload. Each result then goes to success for ApiCode.SUCCESS, to error for any
 * other code, or to failure for exceptions. The three calls are independent: nothing here passes
 * the upload result into modifyUserInfo, so any such step has to be made by the caller.
 */
package com.tool.audio.mine.mvvm.model

import com.tool.audio.framework.http.ApiCode
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.IBaseNetworkCallback
import com.tool.audio.mine.api.bean.ModifyUserInfoRequest
import com.tool.audio.mine.api.bean.UserInfoRequest
import com.tool.audio.tools.retrofit.RetrofitApi
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 编辑用户信息 model
 */
class UserInfoModel(var networkCallback: IBaseNetworkCallback) {

    /**
     * 获取作者详情
     */
    fun authorDetails(){
        // This method sets no fields on the request, so nothing here chooses which author's
        // details come back.
        val request = UserInfoRequest()
        RetrofitApi.MINE_API.authorDetails(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object:SingleObserver<BaseResponse>{
                    override fun onSuccess(response: BaseResponse) {
                        response.responseName = "authorDetails"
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
     * 修改用户资料
     */
    fun modifyUserInfo(author_avatar : String, author_name : String, gender : String, introduction: String){
        val request = ModifyUserInfoRequest()
        // All four strings are sent as given. Kotlin's non-null types rule out null, but empty
        // strings are passed through unchanged.
        request.author_avatar = author_avatar
        request.author_name = author_name
        request.gender = gender
        request.introduction = introduction
        RetrofitApi.MINE_API.modifyUserInfo(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object:SingleObserver<BaseResponse>{
                    override fun onSuccess(response: BaseResponse) {
                        response.responseName = "modifyUserInfo"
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
     * 上传文件
     */
    fun upload(file: File){
        // The file is wrapped as a raw octet-stream body. Its bytes are read when the request is
        // written on the IO thread, not here, so the file must still exist then or the call ends
        // in onError and failure.
        val requestFile = RequestBody.create(MediaType.parse("application/octet-stream"),file)
        // The part uses the form field name file and the file's own name as the filename. For
        // example, a File at cache/a.jpg is sent with the filename a.jpg.
        val upload = MultipartBody.Part.createFormData("file", file.name, requestFile)

        // A second part carries the literal text 1. Its value is fixed in this method and is not
        // taken from any argument.
        val description = RequestBody.create(MediaType.parse("multipart/form-data"), "1")
        RetrofitApi.MINE_API.upload(description, upload).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: SingleObserver<BaseResponse> {
                    override fun onSuccess(response: BaseResponse) {
                        // The tag is set here rather than at the call site, so even error replies
                        // reach the callback marked as upload.
                        response.responseName = "upload"
                        if (response.code == ApiCode.SUCCESS) {
                            networkCallback.success(response)
                        } else {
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
