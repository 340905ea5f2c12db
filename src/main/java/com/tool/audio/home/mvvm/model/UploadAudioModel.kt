/*
 * Handles publishing audio with two kinds of request. upload sends a local file as multipart form
 * data to the mine API, and uploadAudio posts the audio's metadata to the home API. Both run on
 * the io scheduler, answer on the main thread, and report to the single networkCallback with the
 * tag "upload" or "uploadAudio". Nothing here chains the two calls, so any order between them is
 * up to the caller.
 */
package com.tool.audio.home.mvvm.model

import com.tool.audio.framework.http.ApiCode
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.IBaseNetworkCallback
import com.tool.audio.home.api.bean.UploadAudioRequest
import com.tool.audio.tools.retrofit.RetrofitApi

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadAudioModel(var networkCallback: IBaseNetworkCallback) {
    /**
     * All values go into UploadAudioRequest as given, and empty strings are not rejected here.
     */
    fun uploadAudio(audio_path: String, cover: String, introduction: String, title: String, topic_id: Int) {
        val request = UploadAudioRequest()
        request.audio_path = audio_path
        request.cover = cover
        request.introduction = introduction
        request.title = title
        request.topic_id = topic_id
        RetrofitApi.HOME_API.uploadAudio(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(response: BaseResponse) {
                    response.responseName = "uploadAudio"
                    // ApiCode.UPLOAD_AUDIO_IN_REVIEW is also routed to success, so a success
                    // callback for "uploadAudio" does not by itself mean the code was SUCCESS, and
                    // receivers must read response.code to tell the two apart.
                    if (response.code == ApiCode.SUCCESS || response.code == ApiCode.UPLOAD_AUDIO_IN_REVIEW) {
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

    fun upload(file: File, type: String) {
        // The file is sent as a generic byte stream, and OkHttp reads it only when the request
        // body is written, so the file must still exist and be readable at that time.
        val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file)
        // The part is named "file" and carries the file's own name as its filename.
        val body = MultipartBody.Part.createFormData("file", file.name, requestBody)
        // type travels as a separate form field next to the file part.
        val bodyT_id = RequestBody.create(MediaType.parse("multipart/form-data"), type)
        // This goes to the mine API rather than the home API used by uploadAudio.
        RetrofitApi.MINE_API.upload(bodyT_id, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(response: BaseResponse) {
                    response.responseName = "upload"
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
