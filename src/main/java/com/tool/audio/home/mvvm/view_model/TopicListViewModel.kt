/*
 * Drives the topic list screen: initView asks the model for page 1 of topics and for the banner,
 * sets up the vertical RecyclerView with a click handler, and hooks pull-to-refresh and load-more
 * to page requests. Results come back through success(), keyed by responseName. Topic pages are
 * merged into mList and handed to the adapter, and banner results configure the banner view. mPage
 * is the state shared by the listeners and success(), so each topic response is read as the page
 * most recently requested.
 */
package com.tool.audio.home.mvvm.view_model

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tool.audio.databinding.HomeFragmentTopicBinding
import com.tool.audio.framework.mvvmbase.BaseRecyclerViewAdapter
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.BaseViewModel
import com.tool.audio.home.adapter.ImageAdapter
import com.tool.audio.home.adapter.TopicAdapter
import com.tool.audio.home.api.bean.BannerResponse
import com.tool.audio.home.api.bean.TopicResponse
import com.tool.audio.home.mvvm.model.TopicListModel
import com.tool.audio.home.ui.AnswerQuestionsActivity
import com.tool.audio.home.ui.QuestionListActivity
import com.tool.audio.home.ui.TopicActivity
import com.tool.audio.mine.ui.VideoContentReadActivity
import com.tool.audio.tools.checkLogin
import com.tool.audio.tools.isNotFastClick
import com.youth.banner.indicator.RoundLinesIndicator

class TopicListViewModel : BaseViewModel<HomeFragmentTopicBinding>() {
    /**
     * The model is given this view model, and its results return through success() keyed by
     * responseName.
     */
    private var mModel = TopicListModel(this)
    private lateinit var mTopicAdapter: TopicAdapter
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Page of the latest topic request; refresh resets it to 1 and each load-more adds one, so two
     * load-mores after start give 3.
     */
    private var mPage: Int = 1
    /**
     * All loaded topics across pages; the adapter is handed this same list on every update.
     */
    private var mList = mutableListOf<TopicResponse.TopicDTO>()
    fun initView() {
        mModel.getTopic(mPage)
        mModel.getBanner()
        mTopicAdapter = TopicAdapter(mContext)
        mLayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mDataBinding.rvTopic.layoutManager = mLayoutManager
        mDataBinding.rvTopic.adapter = mTopicAdapter
        mTopicAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<TopicResponse.TopicDTO> {
            override fun onItemClick(item: TopicResponse.TopicDTO, position: Int) {
                // Taps do nothing unless isNotFastClick returns true.
                if (isNotFastClick()) {
                    // jump_type picks the screen: 1 opens the topic with jump_id as TOPIC_ID, 2
                    // opens the audio reader with jump_id as KEY_AUDIO_ID, 3 opens the question
                    // list with no extras, 4 opens answering; any other value does nothing.
                    when (item.jump_type) {
                        1 -> {
                            val intent = Intent(mContext, TopicActivity::class.java)
                            intent.putExtra("TOPIC_ID", item.jump_id)
                            mContext.startActivity(intent)
                        }
                        2 -> {
                            val intent =
                                Intent(mContext, VideoContentReadActivity::class.java)
                            intent.putExtra("KEY_AUDIO_ID", item.jump_id)
                            mContext.startActivity(intent)
                        }
                        3 -> {
                            val intent = Intent(mContext, QuestionListActivity::class.java)
                            mContext.startActivity(intent)
                        }
                        4 -> {
                            // When checkLogin returns true the tap ends here and no answer screen
                            // opens.
                            if (checkLogin(mContext)) {
                                return
                            }
                            val intent = Intent(mContext, AnswerQuestionsActivity::class.java)
                            // The answer screen gets jump_id as BANK_ID and the topic name as
                            // TITLE.
                            intent.putExtra("BANK_ID", item.jump_id)
                            intent.putExtra("TITLE", item.topic_name)
                            mContext.startActivity(intent)
                        }
                    }
                }
            }

        })
        mDataBinding.refreshLayout.setOnRefreshListener {
            // Back to page 1 so success() clears the old items before adding the new ones.
            mPage = 1
            mModel.getTopic(mPage)
        }
        mDataBinding.refreshLayout.setOnLoadMoreListener {
            // Asks for the next page, which success() appends to mList.
            mPage++
            mModel.getTopic(mPage)
        }
    }

    override fun success(json: BaseResponse) {
        super.success(json)
        // Only getTopic and getBanner are handled; other response names are ignored after
        // super.success.
        when (json.responseName) {
            "getTopic" -> {
                // Both finish calls run on every topic response, because one handler serves
                // refresh and load-more and nothing records which one started the request.
                mDataBinding.refreshLayout.finishRefresh()
                mDataBinding.refreshLayout.finishLoadMore()
                val response = json as TopicResponse
                // A non-empty page 1 replaces the list and later pages append, e.g. 10 items on
                // page 1 then 10 on page 2 show 20. An empty or null page leaves the list
                // unchanged unless it is page 1.
                if (response.content != null && response.content!!.isNotEmpty()) {
                    if (mPage == 1) {
                        mList.clear()
                    }
                    mList.addAll(response.content!!)
                    mTopicAdapter.setData(mList)
                } else if (mPage == 1) {
                    mList.clear() //刷新后已无话题：不再显示旧的
                    mTopicAdapter.setData(mList)
                }
            }
            "getBanner" -> {
                val response = json as BannerResponse
                if (response.content != null && response.content!!.isNotEmpty()) {
                    // One image URL per banner entry, in response order.
                    val imageUrls = java.util.ArrayList<String>()
                    response.content!!.forEach {
                        imageUrls.add(it.banner_pic)
                    }
                    // The cast needs mContext to be an AppCompatActivity, or it throws
                    // ClassCastException. ImageAdapter gets both the URLs and the full entries.
                    mDataBinding.banner.addBannerLifecycleObserver(mContext as AppCompatActivity)
                        .setBannerRound(20f)
                        .setIndicator(RoundLinesIndicator(mContext))
                        .setAdapter(ImageAdapter(imageUrls, response.content!!, mContext))
                }
            }
        }
    }
}
