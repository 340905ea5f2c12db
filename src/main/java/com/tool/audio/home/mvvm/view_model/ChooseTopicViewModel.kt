/*
 * Drives a paged topic picker: it requests pages of topics from the model, shows them in a
 * vertical list and returns the tapped topic to the calling activity. initView has to run before
 * any reply arrives, because success fills the adapter that initView creates. Pull-to-refresh
 * resets the page counter to 1 and load-more raises it by one. Each reply comes back through
 * success, which stops both indicators and then replaces or extends the shared list.
 */
package com.tool.audio.home.mvvm.view_model

import android.app.Activity
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.tool.audio.databinding.HomeActivityChooseTopicBinding
import com.tool.audio.framework.mvvmbase.BaseRecyclerViewAdapter
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.BaseViewModel
import com.tool.audio.home.adapter.SearchTopicAdapter
import com.tool.audio.home.api.bean.TopicResponse
import com.tool.audio.home.api.bean.TopicResponse.TopicDTO
import com.tool.audio.home.mvvm.model.ChooseTopicModel
import com.tool.audio.home.ui.ChooseTopicActivity

class ChooseTopicViewModel : BaseViewModel<HomeActivityChooseTopicBinding>() {
    private var mModel = ChooseTopicModel(this)
    /**
     * Page of the latest request; success reads it to choose between replacing and appending.
     */
    private var mPage = 1
    /**
     * Topics gathered across pages; the adapter receives this same list after each update.
     */
    private val mList = mutableListOf<TopicDTO>()
    private lateinit var mTopicAdapter: SearchTopicAdapter

    fun initView() {
        mModel.getTopic(mPage)

        mTopicAdapter = SearchTopicAdapter(mContext)
        mDataBinding.rvTopic.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mDataBinding.rvTopic.adapter = mTopicAdapter
        mTopicAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<TopicDTO> {
            override fun onItemClick(item: TopicDTO, position: Int) {
                val intent = Intent()
                // The caller reads the choice from these two extras along with
                // ChooseTopicActivity.KEY_REQUEST_RESULT_CODE.
                intent.putExtra("TOPIC_ID", item.topic_id)
                intent.putExtra("TOPIC_NAME", item.topic_name)
                (mContext as Activity).setResult(ChooseTopicActivity.KEY_REQUEST_RESULT_CODE, intent)
                (mContext as Activity).finish()
            }
        })

        mDataBinding.refreshLayout.setOnRefreshListener {
            mPage = 1
            mModel.getTopic(mPage)
        }
        mDataBinding.refreshLayout.setOnLoadMoreListener {
            mPage += 1
            mModel.getTopic(mPage)
        }
    }

    override fun success(json: BaseResponse) {
        super.success(json)
        when (json.responseName) {
            "getTopic" -> {
                mDataBinding.refreshLayout.finishRefresh()
                // Both are stopped because a reply doesn't record whether refresh or load-more
                // asked for it.
                mDataBinding.refreshLayout.finishLoadMore()
                (json as TopicResponse).content?.let {
                    if (it.isNotEmpty()) {
                        // Page 1 drops the old entries, while a later page, such as page 2, adds
                        // its topics after the ones already held.
                        if (mPage == 1) {
                            mList.clear()
                        }
                        // only topics with jump type 1 are offered for selection
                        it.forEach { topic ->
                            when (topic.jump_type) {
                                1 -> {
                                    mList.add(topic)
                                }
                            }
                        }
                        mTopicAdapter.setData(mList)
                    } else if (mPage == 1) {
                        mList.clear() //刷新后已无话题：不再显示旧的
                        mTopicAdapter.setData(mList)
                    }
                }
            }
        }
    }
}
