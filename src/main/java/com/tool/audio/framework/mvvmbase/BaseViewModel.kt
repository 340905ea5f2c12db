/*
 * Base ViewModel that implements the network callbacks: success, error and failure each close
 * Loading, error also logs a non-empty message, and failure prints the stack trace. The owning
 * screen supplies the context and binding through the setters. Only the last disposable passed to
 * untie is kept, and it is disposed in onCleared.
 */
package com.tool.audio.framework.mvvmbase

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.tool.audio.framework.view.loading.Loading
import com.tool.audio.tools.LogTool
import io.reactivex.disposables.Disposable

/**
 * Title: BaseViewModel
 * Description: 通用的网络请求回调方法
 * 1.请求成功回调
 * 2.请求错误回调
 * 3.请求失败回调
 */

open class BaseViewModel<T : ViewDataBinding> : ViewModel(),
    IBaseNetworkCallback {
    lateinit var mDataBinding: T
        protected set

    lateinit var mContext: Context
        protected set


    private var mDisposable :Disposable?=null
    private val TAG = "HTTP_TAG"

    override fun success(json: BaseResponse) {
        Loading.close();
    }

    override fun error(json: BaseResponse) {
        Loading.close();
        // 输出请求结果部分字段
        if (json.message.isNullOrEmpty()) return
        LogTool.logE(TAG,json.message!!)
    }

    override fun failure(e: Throwable) {
        Loading.close();
        // 输出异常
        e.printStackTrace();
    }

    override fun untie(disposable: Disposable) {
        mDisposable = disposable;
    }

    /**
     * 控制rxjava取消
     */
    override fun onCleared() {
        super.onCleared()
        // The ?. skips disposal when untie was never called.
        mDisposable?.dispose()
    }


    open fun setDataBinding(dataBinding: T) {
        this.mDataBinding = dataBinding
    }

    open fun setContext(context: Context) {
        this.mContext = context
    }

}
