/*
 * Shows the audio list of one channel. The channel id is handed to the view model once, and the
 * play button is refreshed each time the page resumes.
 */
package com.tool.audio.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tool.audio.R
import com.tool.audio.databinding.HomeFragmentChannelAudioBinding
import com.tool.audio.framework.mvvmbase.BaseFragment
import com.tool.audio.home.mvvm.view_model.ChannelAudioViewModel

/**
 * 频道音频播放列表页面
 */
class ChannelAudioFragment() : BaseFragment<HomeFragmentChannelAudioBinding, ChannelAudioViewModel>() {

    //频道id（存于 arguments，页面重建时由系统以无参构造恢复）
    val channelId: Int
        get() = arguments?.getInt("CHANNEL_ID") ?: 0

    /**
     * The id is kept in the arguments Bundle rather than a field, so the channelId getter still
     * returns it after the system rebuilds the page with the no-argument constructor. A page built
     * without this constructor reads 0.
     */
    constructor(id: Int) : this() {
        arguments = Bundle().apply { putInt("CHANNEL_ID", id) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setDataBinding(R.layout.home_fragment_channel_audio, inflater, container)
        initDataBindingViewModel(ChannelAudioViewModel::class.java)
        return mDataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The flag keeps setup from running again when this callback repeats on the same instance.
        // The id must reach the view model before initView runs.
        if (!isNavigationViewInit) {
            mViewModel.channelId = channelId
            mViewModel.initView()
            isNavigationViewInit = true
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.setBtnPlay()
    }

    /**
     * 加载数据
     */
    fun loadAudio() {
        // Calls made before onActivityCreated has finished setup are ignored, so an early load
        // request does nothing.
        if (isNavigationViewInit) {
            mViewModel.loadAudio()
        }
    }
}
