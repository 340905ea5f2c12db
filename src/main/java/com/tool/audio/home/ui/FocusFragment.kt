/*
 * Focus fragment: it binds FocusViewModel, builds the view once per instance and refreshes the
 * play button on every resume. It exposes refreshFocus and seekAudio, which do nothing until that
 * first build has run. The companion holds a shared instance, the isFocusChange flag that
 * ChannelActivity raises, and two static id sets.
 */
package com.tool.audio.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tool.audio.R
import com.tool.audio.databinding.HomeFragmentFocusBinding
import com.tool.audio.framework.mvvmbase.BaseFragment
import com.tool.audio.home.mvvm.view_model.FocusViewModel

/**
 * 我的关注页面
 */
class FocusFragment : BaseFragment<HomeFragmentFocusBinding, FocusViewModel>() {

    companion object {
        var isFocusChange: Boolean = false
        var sFocusFragment: FocusFragment = FocusFragment()
        //待取消的关注列表
        var sCancelFocusList: MutableSet<Int> = LinkedHashSet()
        //新的关注列表
        var sFocusList: MutableSet<Int> = LinkedHashSet()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setDataBinding(R.layout.home_fragment_focus, inflater, container)
        initDataBindingViewModel(FocusViewModel::class.java)
        return mDataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!isNavigationViewInit) {
            mViewModel.initView()
            isNavigationViewInit = true
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.setBtnPlay()
    }

    /**
     * 刷新数据/取消关注
     */
    fun refreshFocus() {
        if (isNavigationViewInit) {
            mViewModel.refreshFocus()
        }
    }

    fun seekAudio() {
        if (isNavigationViewInit) {
            mViewModel.seekAudio()
        }
    }
}
