/*
 * Builds a tabbed pager from a JSON channel list and selects the tab of the requested channel. The
 * caller sets channelJson and channelId before initView runs. initView parses the JSON and creates
 * one ChannelAudioFragment per channel, with a matching list of tab titles, and passes both to the
 * adapter and tab strip. The view model also listens to the pager, so each selected page tells its
 * fragment to load audio.
 */
package com.tool.audio.home.mvvm.view_model

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager

import com.google.gson.Gson
import com.tool.audio.databinding.HomeActivityChannelBinding
import com.tool.audio.framework.mvvmbase.BaseFragment
import com.tool.audio.framework.mvvmbase.BaseViewModel
import com.tool.audio.home.adapter.MyPagerAdapter
import com.tool.audio.home.api.bean.ChannelResponse
import com.tool.audio.home.ui.ChannelAudioFragment

class ChannelControlViewModel :
    BaseViewModel<HomeActivityChannelBinding>(), ViewPager.OnPageChangeListener {
    var channelId = 0
    private var mViewPagerPosition = 0
    var channelJson = ""
    private val mTabEntities = mutableListOf<String>()
    private var mFragments = mutableListOf<BaseFragment<out ViewDataBinding, *>>()

    fun initView() {
        mDataBinding.viewPager.offscreenPageLimit = 3
        mDataBinding.viewPager.addOnPageChangeListener(this)
        val manager = (mContext as FragmentActivity).supportFragmentManager
        val mAdapter = MyPagerAdapter(manager)
        // With an empty string, or a response with no content, no adapter is attached and the
        // pager stays empty.
        if (channelJson.isNotEmpty()) {
            val channelDTO = Gson().fromJson(channelJson, ChannelResponse::class.java)
            val data = channelDTO.content
            if (!data.isNullOrEmpty()) {
                data.forEachIndexed { index, channel ->
                    mFragments.add(ChannelAudioFragment(channel.id))
                    mTabEntities.add(channel.name)
                    // If several channels share the id, the last one wins, and if none match, the
                    // first tab stays selected. For example, id 7 at index 2 selects the third
                    // tab.
                    if (channel.id == channelId) mViewPagerPosition = index
                }
                mAdapter.setFragments(mFragments)
                mDataBinding.viewPager.adapter = mAdapter
                mDataBinding.tabChannel.setViewPager(mDataBinding.viewPager, mTabEntities.toTypedArray())
                mDataBinding.tabChannel.currentTab = mViewPagerPosition
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // mFragments and the pager pages share indices, so position maps straight to a fragment.
        // Every entry is a ChannelAudioFragment, which lets the cast hold.
        val fragment = mFragments[position]
        (fragment as ChannelAudioFragment).loadAudio()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
