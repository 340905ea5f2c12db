/*
 * Base fragment that inflates a data-binding layout once and creates its ViewModel once, with
 * flags so that repeated calls reuse both. setDataBinding must run before
 * initDataBindingViewModel, because the latter hands mDataBinding to the ViewModel and reading a
 * lateinit before assignment throws. Page start and end are reported to MobclickAgent under the
 * fragment's simple class name.
 */
package com.tool.audio.framework.mvvmbase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.umeng.analytics.MobclickAgent
import org.apache.commons.lang3.ClassUtils

abstract class BaseFragment<T : ViewDataBinding, V : BaseViewModel<T>> : Fragment() {
    protected lateinit var mDataBinding: T
    protected lateinit var mViewModel: V

    private var isViewDataBindingInit = false
    private var isViewModelInit = false
    var isNavigationViewInit = false

    /**
     * Runs at most once per fragment instance; requireContext throws if the fragment is not
     * attached.
     */
    fun initDataBindingViewModel(modelClass: Class<V>) {
        if (!isViewModelInit) {
            mViewModel = ViewModelProvider(this).get(modelClass)
            mViewModel.setContext(requireContext())
            mViewModel.setDataBinding(mDataBinding)
            isViewModelInit = true
        }
    }

    fun setDataBinding(
        layoutID: Int,
        inflater: LayoutInflater,
        container: ViewGroup?
    ) {
        if (!isViewDataBindingInit) {
            //创建view
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                layoutID,
                container,
                false
            ).apply { //绑定的生命周期跟随本Fragment
                lifecycleOwner = this@BaseFragment
            }
            mDataBinding = binding as T
            isViewDataBindingInit = true
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(ClassUtils.getSimpleName(this))
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(ClassUtils.getSimpleName(this))
    }
}
