/*
 * Shows channels in a two-column grid and opens the channel pager screen for a tapped channel.
 * initView requests the list from ChannelModel and wires up the adapter, item clicks and
 * pull-to-refresh. The result comes back through success, which stores the whole response and
 * fills the adapter. On a click, the stored response is sent as JSON together with the tapped
 * channel's id.
 */
package com.tool.audio.home.mvvm.view_model

import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.tool.audio.databinding.HomeFragmentChannelBinding
import com.tool.audio.framework.mvvmbase.BaseRecyclerViewAdapter
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.BaseViewModel
import com.tool.audio.home.adapter.ChannelAdapter
import com.tool.audio.home.api.bean.ChannelResponse
import com.tool.audio.home.api.bean.ChannelResponse.ChannelDTO
import com.tool.audio.home.mvvm.model.ChannelModel
import com.tool.audio.home.ui.ChannelActivity

class ChannelViewModel : BaseViewModel<HomeFragmentChannelBinding>() {
    private var mModel = ChannelModel(this)
    private var mChannelResponse: ChannelResponse? = null
    /**
     * Assigned in initView and used in success, so a response delivered before initView runs would
     * throw.
     */
    private lateinit var mChannelAdapter: ChannelAdapter

    fun initView() {
        mModel.getChannelList()

        mChannelAdapter = ChannelAdapter(mContext)
        mDataBinding.rvChannel.layoutManager = GridLayoutManager(mContext, 2)
        mDataBinding.rvChannel.adapter = mChannelAdapter
        mChannelAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<ChannelDTO> {
            override fun onItemClick(item: ChannelDTO, position: Int) {
                // Until the first list response arrives, mChannelResponse is null, so taps before
                // then do nothing.
                mChannelResponse?.let {
                    val channelJson = Gson().toJson(it, ChannelResponse::class.java)
                    val intent = Intent(mContext, ChannelActivity::class.java)
                    intent.putExtra("CHANNEL_JSON", channelJson)
                    intent.putExtra("CHANNEL_ID", item.id)
                    mContext.startActivity(intent)
                }

            }
        })

        mDataBinding.refreshLayout.setOnRefreshListener {
            mModel.getChannelList()
        }
    }

    override fun success(json: BaseResponse) {
        super.success(json)
        // Only the getChannelList response is handled. It also ends the pull-to-refresh animation,
        // and the adapter is left unchanged when content is null.
        when (json.responseName) {
            "getChannelList" -> {
                mDataBinding.refreshLayout.finishRefresh()
                mChannelResponse = (json as ChannelResponse)
                json.content?.let {
                    mChannelAdapter.setData(it)
                }
            }
        }
    }
}
