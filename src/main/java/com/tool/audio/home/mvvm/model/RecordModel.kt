/*
 * Uploads a local file to MINE_API as a multipart request and reports the outcome through the
 * constructor's callback on the Android main thread, tagged upload.
 */
package com.tool.audio.home.mvvm.model

import com.tool.audio.framework.http.ApiCode
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.IBaseNetworkCallback
import com.tool.audio.tools.retrofit.RetrofitApi
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class RecordModel (var networkCallback: IBaseNetworkCallback) {

    fun upload(file: File) {
        // The file is typed application/octet-stream and read by OkHttp only when the body is
        // written on the io thread. A missing or unreadable file therefore surfaces through
        // onError and failure rather than here.
        val fileBody: RequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file)
        val filePart = MultipartBody.Part.createFormData("file", file.name, fileBody)

        // A fixed text value, sent as the first argument to upload alongside the file part named
        // file.
        val userBody: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "3")
        RetrofitApi.MINE_API.upload(userBody, filePart).subscribeOn(Schedulers.io())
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
