package com.tool.audio.home.mvvm.view_model

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tool.audio.databinding.HomeFragmentTopicBinding
import com.tool.audio.framework.mvvmbase.BaseRecyclerViewAdapter
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.BaseViewModel
import com.tool.audio.framework.mvvmbase.IBaseNetworkCallback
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
import com.tool.audio.tools.isFastClick
import com.youth.banner.indicator.RoundLinesIndicator

class TopicListViewModel : BaseViewModel<HomeFragmentTopicBinding>() {
    private var mModel = TopicListModel(this as IBaseNetworkCallback)
    private lateinit var mTopicAdapter: TopicAdapter
    private lateinit var mLayoutManager: LinearLayoutManager
    private var mPage: Int = 1
    private var mList = mutableListOf<TopicResponse.TopicDTO>()
    fun initView() {
        mModel.getTopic(mPage)
        mModel.getBanner()
        mTopicAdapter = TopicAdapter(getMContext())
        mLayoutManager = LinearLayoutManager(getMContext(), RecyclerView.VERTICAL, false)
        getMDataBinding().rvTopic.layoutManager = mLayoutManager
        getMDataBinding().rvTopic.adapter = mTopicAdapter
        mTopicAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<TopicResponse.TopicDTO> {
            override fun onItemClick(item: TopicResponse.TopicDTO, position: Int) {
                if (isFastClick()) {
                    when (item.jump_type) {
                        1 -> {
                            val intent = Intent(getMContext(), TopicActivity::class.java)
                            intent.putExtra("TOPIC_ID", item.jump_id)
                            getMContext().startActivity(intent)
                        }
                        2 -> {
                            val intent =
                                Intent(getMContext(), VideoContentReadActivity::class.java)
                            intent.putExtra("KEY_AUDIO_ID", item.jump_id)
                            getMContext().startActivity(intent)
                        }
                        3 -> {
                            val intent = Intent(getMContext(), QuestionListActivity::class.java)
                            getMContext().startActivity(intent)
                        }
                        4 -> {
                            if (checkLogin(getMContext())) {
                                return
                            }
                            val intent = Intent(getMContext(), AnswerQuestionsActivity::class.java)
                            intent.putExtra("BANK_ID", item.jump_id)
                            intent.putExtra("TITLE", item.topic_name)
                            getMContext().startActivity(intent)
                        }
                    }
                }
            }

        })
        getMDataBinding().refreshLayout.setOnRefreshListener {
            mPage = 1
            mModel.getTopic(mPage)
        }
        getMDataBinding().refreshLayout.setOnLoadMoreListener {
            mPage++
            mModel.getTopic(mPage)
        }
    }

    override fun success(json: BaseResponse) {
        super.success(json)
        when (json.responseName) {
            "getTopic" -> {
                getMDataBinding().refreshLayout.finishRefresh()
                getMDataBinding().refreshLayout.finishLoadMore()
                val response = json as TopicResponse
                if (response.content != null && response.content!!.isNotEmpty()) {
                    if (mPage == 1) {
                        mList.clear()
                    }
                    mList.addAll(response.content!!)
                    mTopicAdapter.setData(mList)
                }
            }
            "getBanner" -> {
                val response = json as BannerResponse
                if (response.content != null && response.content!!.isNotEmpty()) {
                    val mList = java.util.ArrayList<String>()
                    response.content!!.forEach {
                        mList.add(it.banner_pic)
                    }
                    getMDataBinding().banner.addBannerLifecycleObserver(getMContext() as AppCompatActivity)
                        .setBannerRound(20f)
                        .setIndicator(RoundLinesIndicator(getMContext()))
                        .setAdapter(ImageAdapter(mList, response.content!!, getMContext()))
                }
            }
        }
    }
}
