/*
 * Hosts the recommend screen as a fragment whose view model does the work. The fragment only
 * inflates the binding, runs initView once, and forwards play-button and seek requests. The
 * companion holds state that other code can set and this screen reads, plus an instance created
 * when the companion loads.
 */
package com.tool.audio.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tool.audio.R
import com.tool.audio.databinding.HomeFragmentRecommendBinding
import com.tool.audio.framework.mvvmbase.BaseFragment
import com.tool.audio.home.mvvm.view_model.RecommendViewModel

class RecommendFragment : BaseFragment<HomeFragmentRecommendBinding, RecommendViewModel>() {

    /**
     * These fields are static, so they outlive any one fragment and are shared by all code in the
     * process.
     */
    companion object {
        // 是否需要更新数据
        var isDataUpdate = false
        // 点赞状态
        var sLikeStatus = 0
        // 评论数量
        var sCommentNum = -1
        // 点击关注的id列表
        var sFocusList: MutableSet<Int> = mutableSetOf()
        // 点击取消的id列表
        var sCancelFocusList: MutableSet<Int> = mutableSetOf()

        var sRecommendFragment = RecommendFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setDataBinding(R.layout.home_fragment_recommend, inflater, container)
        initDataBindingViewModel(RecommendViewModel::class.java)

        return mDataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initView runs only while the flag is false, so later onActivityCreated calls skip it.
        // Until the flag is set, onResume, setBtnPlay and seekAudio do nothing.
        if(!isNavigationViewInit) {
            mViewModel.initView()
            // 所有公共视图初始化完毕
            isNavigationViewInit = true
        }
    }

    override fun onResume() {
        super.onResume()

        if(isNavigationViewInit) {
            mViewModel.setBtnPlay()
        }
    }

    /**
     * 设置播放按钮
     */
    fun setBtnPlay() {
        if(isNavigationViewInit) {
            mViewModel.setBtnPlay()
        }
    }

    /**
     * 拖动进度条
     *
     */
    fun seekAudio() {
        if(isNavigationViewInit) {
            mViewModel.seekAudio()
        }
    }
}
