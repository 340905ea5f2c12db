/*
 * Shows a paged message list with pull-to-refresh and load-more. initView must run first: it
 * creates the adapter, requests page 1 and wires both gestures to set mPage and then request that
 * page. success handles "getMsgList" replies by stopping both indicators, then either appending
 * the items or showing the empty-state panel. Each reply is read against whatever mPage holds when
 * it arrives.
 */
package com.tool.audio.home.mvvm.view_model

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.tool.audio.R
import com.tool.audio.databinding.HomeActivityMessageListBinding
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.BaseViewModel
import com.tool.audio.home.adapter.MsgAdapter
import com.tool.audio.home.api.bean.MsgResponse
import com.tool.audio.home.mvvm.model.MsgModel

class MsgViewModel : BaseViewModel<HomeActivityMessageListBinding>() {
    /**
     * The model gets this view model so that its results come back through success.
     */
    private var mModel = MsgModel(this)
    /**
     * Assigned only in initView, so success must not run before initView.
     */
    private lateinit var mMsgAdapter: MsgAdapter

    /**
     * Items collected across pages; it is cleared only when page 1 arrives with data.
     */
    private var mList = ArrayList<MsgResponse.MsgDTO>()
    /**
     * The page number starts at 1.
     */
    private var mPage = 1

    fun initView() {
        mMsgAdapter = MsgAdapter(mContext)
        mDataBinding.rvMsg.layoutManager = LinearLayoutManager(mContext)
        mDataBinding.rvMsg.adapter = mMsgAdapter
        mModel.getMsgList(mPage)
        mDataBinding.refreshLayout.setOnRefreshListener {
            mPage = 1
            mModel.getMsgList(mPage)
        }
        mDataBinding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request, and an empty reply does not move it back.
            mPage++
            mModel.getMsgList(mPage)
        }
    }

    override fun success(json: BaseResponse) {
        super.success(json)
        when (json.responseName) {
            "getMsgList" -> {
                // The handler cannot tell which gesture started the request, so it finishes both
                // refresh and load-more.
                mDataBinding.refreshLayout.finishRefresh()
                mDataBinding.refreshLayout.finishLoadMore()
                val receivedData = (json as MsgResponse).content
                if (null == receivedData || receivedData.isEmpty()) {
                    // Only the first page shows the empty hint; an empty later page keeps the list
                    if (mPage == 1) {
                        noData("暂无内容", R.drawable.hint_no_data_withdraw)
                    }
                } else {
                    // Page 1 replaces the list: after three loaded pages, a refresh clears them
                    // and then adds only the new page.
                    if (mPage == 1) {
                        mList.clear()
                    }
                    mList.addAll(receivedData)
                    // The same accumulated list is passed on every update.
                    mMsgAdapter.setData(mList)
                    haveData()
                }

            }
        }
    }

    /**
     * Hides the list and fills the included panel's ivStatus image and tvStatus text.
     */
    private fun noData(string: String, imgId: Int) {
        mDataBinding.rvMsg.visibility = View.GONE
        mDataBinding.includeData.visibility = View.VISIBLE
        mDataBinding.includeData.findViewById<ImageView>(R.id.ivStatus).setImageResource(imgId)
        mDataBinding.includeData.findViewById<TextView>(R.id.tvStatus).text = string
    }

    private fun haveData() {
        mDataBinding.includeData.visibility = View.GONE
        mDataBinding.rvMsg.visibility = View.VISIBLE
    }
}
