/*
 * Channel home fragment: it inflates its layout and attaches ChannelViewModel. The view model
 * builds the view once per instance, guarded by the base class flag isNavigationViewInit.
 */
package com.tool.audio.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tool.audio.R
import com.tool.audio.databinding.HomeFragmentChannelBinding
import com.tool.audio.framework.mvvmbase.BaseFragment
import com.tool.audio.home.mvvm.view_model.ChannelViewModel

/**
 * 频道首页面
 */
class ChannelFragment : BaseFragment<HomeFragmentChannelBinding, ChannelViewModel>() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setDataBinding(R.layout.home_fragment_channel, inflater, container)
        initDataBindingViewModel(ChannelViewModel::class.java)
        return mDataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!isNavigationViewInit) {
            mViewModel.initView()
            isNavigationViewInit = true
        }
    }

    companion object {
        /**
         * A single shared instance is kept here. Because the guard flag lives on the instance,
         * reusing it means initView does not run again when its view is recreated.
         */
        var sChannelFragment: ChannelFragment = ChannelFragment()
    }

}
