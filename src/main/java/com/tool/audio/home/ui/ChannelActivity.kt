/*
 * Channel control screen: it passes the channel JSON and id from the intent to
 * ChannelControlViewModel. The title back button and the hardware back key both leave through
 * finishOperation. The companion lists are static and outlive any instance. On exit they decide
 * whether the RecommendFragment and FocusFragment update flags are raised, and then they are
 * emptied.
 */
package com.tool.audio.home.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.tool.audio.R
import com.tool.audio.databinding.HomeActivityChannelBinding
import com.tool.audio.framework.mvvmbase.BaseActivity
import com.tool.audio.home.event.PauseAudioEvent
import com.tool.audio.home.mvvm.view_model.ChannelControlViewModel
import org.greenrobot.eventbus.EventBus

/**
 * 频道操作页面
 */
class ChannelActivity : BaseActivity<HomeActivityChannelBinding, ChannelControlViewModel>() {

    companion object {
        /**
         * 关注的变化的频道id集合
         */
        var sChannelFocusList: MutableList<Int> = ArrayList<Int>()

        /**
         * 取消关注的频道id集合
         */
        var sChannelUnFocusList: MutableList<Int> = ArrayList<Int>()

        /**
         * 记录当前频道id
         */
        var sChannelId: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBindingViewModel(ChannelControlViewModel::class.java, R.layout.home_activity_channel)
        mViewModel.channelJson = intent.getStringExtra("CHANNEL_JSON") ?: ""
        mViewModel.channelId = intent.getIntExtra("CHANNEL_ID", 0)
        sChannelId = mViewModel.channelId
        mViewModel.initView()
        mDataBinding.ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finishOperation()
            }
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the down event of the back key is consumed. Returning true stops the default back
        // handling from also running, and every other key falls through.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            finishOperation()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun finishOperation() {
        // The flags are raised when either list holds an id, so focus [] with unfocus [5] still
        // sets both. When both lists are empty the flags are left as they were, not reset to
        // false.
        if (sChannelFocusList.isEmpty()) {
            if (!sChannelUnFocusList.isEmpty()) {
                RecommendFragment.isDataUpdate = true
                FocusFragment.isFocusChange = true
            }
        } else {
            RecommendFragment.isDataUpdate = true
            FocusFragment.isFocusChange = true
        }
        EventBus.getDefault().post(PauseAudioEvent())
        sChannelFocusList.clear()
        sChannelUnFocusList.clear()
        finish()
    }
}
