/*
 * Base activity that pairs a data-binding layout with a ViewModel and reports resume and pause to
 * MobclickAgent. Subclasses must call initDataBindingViewModel before reading mDataBinding or
 * mViewModel, because both are lateinit and throw until assigned.
 */
package com.tool.audio.framework.mvvmbase

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.umeng.analytics.MobclickAgent

open class BaseActivity<T : ViewDataBinding, V : BaseViewModel<T>> : AppCompatActivity() {
    companion object {
        const val KEY_SUPPORT_SLIDE_BACK = "key_support_slide_back"
    }

    protected lateinit var mDataBinding: T

    protected lateinit var mViewModel: V

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }


    /**
     * The order matters: the ViewModel is fetched first, then the layout becomes the content view,
     * and only after that does the ViewModel receive this activity and the new binding.
     * ViewModelProvider keeps the same ViewModel across configuration changes.
     */
    fun initDataBindingViewModel(modelClass: Class<V>, layoutID: Int) {
        mViewModel = ViewModelProvider(this).get(modelClass)
        setDataBinding(layoutID)
        mViewModel.setContext(this)
        mViewModel.setDataBinding(mDataBinding)
    }

    private fun setDataBinding(layoutID: Int) {
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, layoutID)
        binding.lifecycleOwner = this
        mDataBinding = binding as T
    }
}
