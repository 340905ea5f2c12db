/*
 * Backs the screen for one topic. initView sets up the audio list and its click handler, then
 * requests the topic header and page 1 of the topic's audio for topicId, and sets refresh and
 * load-more to request more pages. success() dispatches by responseName: header fields are filled
 * from the info response, and audio pages are merged into mList by mPage as in the topic list.
 * topicId must be set before initView, since both first requests read it.
 */
package com.tool.audio.home.mvvm.view_model

import android.content.Intent
import com.tool.audio.data.AudioItemData
import com.tool.audio.databinding.ActivityTopicBinding
import com.tool.audio.framework.mvvmbase.BaseRecyclerViewAdapter
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.BaseViewModel
import com.tool.audio.home.adapter.TopicAudioAdapter
import com.tool.audio.home.api.bean.AudioListResponse
import com.tool.audio.home.api.bean.TopicInfoResponse
import com.tool.audio.home.mvvm.model.TopicModel
import com.tool.audio.mine.ui.VideoContentReadActivity
import androidx.recyclerview.widget.LinearLayoutManager

class TopicViewModel : BaseViewModel<ActivityTopicBinding>() {
    private var mModel = TopicModel(this)
    private lateinit var mTopicAudioAdapter: TopicAudioAdapter
    private var mList = mutableListOf<AudioItemData>()
    /**
     * Set by the caller before initView; if left at 0, every request is sent with topic 0.
     */
    var topicId = 0
    /**
     * Page of the latest audio request: 1 after refresh, plus one per load-more.
     */
    private var mPage = 1
    fun initView() {
        mTopicAudioAdapter = TopicAudioAdapter(mContext)
        mTopicAudioAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<AudioItemData> {
            override fun onItemClick(item: AudioItemData, position: Int) {
                val intent = Intent(mContext, VideoContentReadActivity::class.java)
                // KEY_AUDIO_ID is sent as an Int, converted from item.id with toInt().
                intent.putExtra("KEY_AUDIO_ID", item.id.toInt())
                mContext.startActivity(intent)
            }

        })
        mDataBinding.rvUserSearchResult.layoutManager = LinearLayoutManager(mContext)
        mDataBinding.rvUserSearchResult.adapter = mTopicAudioAdapter
        // The header is fetched only here; refresh reloads the audio list alone.
        mModel.getTopicInfo(topicId)
        mModel.getTopicAudioList(mPage, topicId)
        mDataBinding.refreshLayout.setOnRefreshListener {
            mPage = 1
            // Page 1 makes success() replace the list instead of appending.
            mModel.getTopicAudioList(mPage, topicId)
        }
        mDataBinding.refreshLayout.setOnLoadMoreListener {
            mPage++
            mModel.getTopicAudioList(mPage, topicId)
        }
    }

    override fun success(json: BaseResponse) {
        super.success(json)
        when (json.responseName) {
            "getTopicAudioList" -> {
                // Both finish calls run whichever gesture started the request.
                mDataBinding.refreshLayout.finishRefresh()
                mDataBinding.refreshLayout.finishLoadMore()
                val response = json as AudioListResponse
                // A non-empty page 1 replaces mList and later pages append. An empty or null page
                // 1 clears the list, and an empty later page changes nothing.
                if (response.content != null && response.content!!.isNotEmpty()) {
                    if (mPage == 1) {
                        mList.clear()
                    }
                    mList.addAll(response.content!!)
                    mTopicAudioAdapter.setData(mList)
                } else if (mPage == 1) {
                    mList.clear() //刷新后已无音频：不再显示旧的
                    mTopicAudioAdapter.setData(mList)
                }
            }
            "getTopicInfo" -> {
                val response = json as TopicInfoResponse
                // Null content leaves the header texts as they were; the count and heat are turned
                // into text with string templates.
                response.content?.let {
                    mDataBinding.tvTopicName.text = it.topic_name
                    mDataBinding.tvTopicNum.text = "${it.topic_num}"
                    mDataBinding.tvTopicHotDegree.text = "${it.topic_heat}"
                }
            }
        }
    }
}
