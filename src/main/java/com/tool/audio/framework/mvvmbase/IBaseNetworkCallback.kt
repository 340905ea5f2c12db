/*
 * Receives a request's outcome as a BaseResponse or Throwable, and its Disposable through untie.
 */
package com.tool.audio.framework.mvvmbase

import io.reactivex.disposables.Disposable

interface IBaseNetworkCallback {

    fun success(json: BaseResponse)

    fun error(json: BaseResponse)

    fun failure(e: Throwable)

    fun untie(disposable: Disposable)

}
