/*
 * Drives a paged feed of recommendation cards shown one at a time. initView requests page 1 and
 * sets up a RecyclerView with a PagerSnapHelper. Each settled swipe hands the snapped card to the
 * adapter's loadAudio and requests the next page near the end of the list. In success,
 * audioRecommend results replace the list on page 1 and append on later pages, while other
 * response names update follow, collect or dislike state. Login, logout and refresh events reset
 * mPage to 1 and reload. Follow changes made elsewhere wait in static lists on RecommendFragment
 * and FocusFragment until seekAudio or updateData merge them into the adapter's data and clear
 * them.
 */
package com.tool.audio.home.mvvm.view_model

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.tool.audio.R
import com.tool.audio.data.AudioItemData
import com.tool.audio.databinding.HomeFragmentRecommendBinding
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.BaseViewModel
import com.tool.audio.framework.view.loading.Loading
import com.tool.audio.home.adapter.RecommendAudioCardAdapter
import com.tool.audio.home.api.bean.AudioRecommendResponse
import com.tool.audio.home.event.AudioProgressEvent
import com.tool.audio.home.event.PauseAudioEvent
import com.tool.audio.home.event.RefreshDataEvent
import com.tool.audio.home.mvvm.model.RecommendModel
import com.tool.audio.home.ui.FocusFragment
import com.tool.audio.home.ui.RecommendFragment
import com.tool.audio.mine.event.LoginSuccessEvent
import com.tool.audio.mine.event.LogoutEvent
import com.tool.audio.tools.ToastUtils
import com.tool.audio.tools.eventBusRegister
import com.tool.audio.tools.eventBusUnRegister

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description: 语音推荐 ViewModel
 */
class RecommendViewModel : BaseViewModel<HomeFragmentRecommendBinding>() {

    internal var mModel = RecommendModel(this)

    /**
     * Page of the last request: it is reset to 1 for every reload, which makes success clear the
     * list, and only the near-end prefetch increments it.
     */
    private var mPage = 1
    /**
     * Holds every loaded page; after each append the adapter gets this same list through setData,
     * and RecyclerView positions index straight into it.
     */
    internal var mRecommendList: MutableList<AudioItemData> = mutableListOf()
    internal lateinit var mRecommendAdapter: RecommendAudioCardAdapter
    internal lateinit var mLayoutManager: LinearLayoutManager
    internal lateinit var mSnapHelper: PagerSnapHelper

    //当前音频的位置
    internal var mCurrentPosition = 0

    /**
     * Assigns the lateinit adapter, layout manager and snap helper that the scroll listener,
     * success and the event handlers all use, so it must run before any of them touch those
     * fields.
     */
    fun initView() {

        Loading.show(mContext)
        mModel.audioRecommend(mPage)

        eventBusRegister(this)

        mRecommendAdapter = RecommendAudioCardAdapter(mContext)
        mRecommendAdapter.iAudioCardAdapter = RecommendAudioCardListener(this)
        mLayoutManager = LinearLayoutManager(mContext)
        mDataBinding.rvRecommend.layoutManager = mLayoutManager
        mDataBinding.rvRecommend.adapter = mRecommendAdapter

        // The snap helper settles each fling on a single card, so findSnapView below yields the
        // one card in view.
        mSnapHelper = PagerSnapHelper()
        mSnapHelper.attachToRecyclerView(mDataBinding.rvRecommend)
        mDataBinding.rvRecommend.run {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        // Acts only once scrolling stops, so a card is loaded once per settled
                        // swipe and not on every frame of the scroll.
                        RecyclerView.SCROLL_STATE_IDLE -> {//当前页面滑动至某个item时
                            //获取现在完全展示在当前页的item
                            val snapView = mSnapHelper.findSnapView(mLayoutManager)
                            //获取展示在当前页，此 item 对应的 holder
                            val viewHolder =
                                snapView?.let { mDataBinding.rvRecommend.getChildViewHolder(snapView) }

                            if (viewHolder != null && viewHolder is RecommendAudioCardAdapter.ViewHolder) {
                                //获取当前展示的item
                                val currentPosition =
                                    recyclerView.getChildAdapterPosition(snapView)

                                // A swipe that settles back on the same card returns here, so its
                                // audio isn't reloaded and no page request is repeated.
                                if (mCurrentPosition == currentPosition) return

                                mCurrentPosition = currentPosition
                                mRecommendAdapter.loadAudio(
                                    mRecommendList[mCurrentPosition],
                                    viewHolder.itemView,
                                    mCurrentPosition
                                )

                                //自动加载下一页
                                val autoNextPage = mRecommendList.size - 3 <= mCurrentPosition
                                // With 10 cards loaded, positions 7, 8 and 9 satisfy 10 - 3 <=
                                // position and request the next page, while position 6 returns
                                // here.
                                if (!autoNextPage) {
                                    return
                                }

                                // The page is advanced before the request, so success sees mPage
                                // != 1 and appends instead of replacing.
                                mPage++
                                mModel.audioRecommend(mPage)
                            }

                        }
                    }
                }
            })
        }
        // Pull-to-refresh goes back to page 1, so success clears the list and scrolls to the top.
        mDataBinding.refreshLayout.setOnRefreshListener {
            mPage = 1
            mModel.audioRecommend(mPage)
        }
    }

    /**
     * Merges pending follow changes into the adapter's data before the adapter updates its play
     * button.
     */
    fun setBtnPlay() {
        updateData()
        mRecommendAdapter.setBtnPlay()
    }

    /**
     * Login and logout both reload the feed from page 1, so the current list is replaced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(loginSuccessEvent: LoginSuccessEvent) {
        mPage = 1
        mModel.audioRecommend(mPage)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(logoutEvent: LogoutEvent) {
        mPage = 1
        mModel.audioRecommend(mPage)
    }

    /**
     * Runs on the main thread, so the adapter can update its views from the progress value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioProgressEvent(audioProgressEvent: AudioProgressEvent) {
        mRecommendAdapter.setProgress(audioProgressEvent.progress)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPauseAudioEvent(pauseAudioEvent: PauseAudioEvent) {
        mRecommendAdapter.stopMediaManager()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshDataEvent(refreshDataEvent: RefreshDataEvent) {
        mPage = 1
        mModel.audioRecommend(mPage)
    }


    /**
     * 接口返回信息
     *
     * @param json  参数
     */
    override fun success(json: BaseResponse) {
        // The base handling runs first, and only the response names below get extra handling in
        // this override.
        super.success(json)
        when (json.responseName) {
            //不喜欢
            "disLikeAudio" -> {
                ToastUtils.showToast("操作成功")
                // A successful dislike reloads the whole feed from page 1 rather than removing one
                // card from the list.
                mPage = 1
                mModel.audioRecommend(mPage)
            }

            //关注/取消关注成功
            "focusAuthor" -> {
                mRecommendAdapter.setFocusStatus()
            }

            //收藏/取消收藏成功
            "collectAudio" -> {
                mRecommendAdapter.setCollectAudioStatus()
            }

            "audioRecommend" -> {
                //推荐列表
                mDataBinding.refreshLayout.finishRefresh()
                // Both indicators are stopped before the empty check, so they stop even when a
                // page comes back empty.
                mDataBinding.refreshLayout.finishLoadMore()
                // Unchecked cast: a response named audioRecommend must be an
                // AudioRecommendResponse, or this throws ClassCastException.
                val response = json as AudioRecommendResponse
                val recommendList = response.content
                // An empty first page shows the placeholder, but an empty later page just returns,
                // leaving the shown list as it is and mPage at its advanced value.
                if (recommendList.isNullOrEmpty()) {
                    if (mPage == 1) {
                        noData("暂无内容", R.drawable.hint_no_data_withdraw)
                    }
                    return
                }

                // Page 1 replaces the list instead of appending, and the position and scroll go
                // back to 0 so that mCurrentPosition matches the card on screen.
                if (mPage == 1) {
                    mRecommendList.clear()
                    mRecommendAdapter.isFirst = true
                    mCurrentPosition = 0
                    mDataBinding.rvRecommend.scrollToPosition(0)
                }
                // The whole list is handed over again after the append, which keeps the adapter's
                // positions aligned with mRecommendList.
                mRecommendList.addAll(recommendList)
                mRecommendAdapter.setData(mRecommendList)
                haveData()
            }

        }
    }

    /**
     * Hides the list and shows the included status view, filled with the given image and text.
     */
    private fun noData(string: String, imgId: Int) {
        mDataBinding.rvRecommend.visibility = View.GONE
        mDataBinding.includeData.visibility = View.VISIBLE
        mDataBinding.includeData.findViewById<ImageView>(R.id.ivStatus).setImageResource(imgId)
        mDataBinding.includeData.findViewById<TextView>(R.id.tvStatus).text = string
    }

    private fun haveData() {
        mDataBinding.includeData.visibility = View.GONE
        mDataBinding.rvRecommend.visibility = View.VISIBLE
    }

    /**
     * Balances the EventBus registration made in initView.
     */
    override fun onCleared() {
        super.onCleared()
        eventBusUnRegister(this)
    }

    /**
     * 需要时重新加载推荐，否则同步关注状态并继续播放
     */
    fun seekAudio() {
        // When the flag is set, the feed reloads from page 1, and the flag is cleared right after
        // the request so the next call takes the other branch.
        if (RecommendFragment.isDataUpdate) {
            mPage = 1
            mModel.audioRecommend(mPage)
            RecommendFragment.isDataUpdate = false
        } else {
            // Each FocusFragment cancellation is matched against author_id (converted with toInt)
            // and sets author_follow_status to 0, then the list is cleared so every id is applied
            // only once.
            if (!FocusFragment.sCancelFocusList.isNullOrEmpty()) {
                FocusFragment.sCancelFocusList.forEach { cancelId ->
                    mRecommendAdapter.dataList.forEach { focus ->
                        if (cancelId == focus.author_id.toInt()) {
                            focus.author_follow_status = 0
                        }
                    }
                }
                FocusFragment.sCancelFocusList.clear()
                mRecommendAdapter.notifyDataSetChanged()
            }
            // RecommendFragment's own pending changes are merged before the adapter resumes
            // playback.
            updateData()
            mRecommendAdapter.seekAudio()
        }
    }

    /**
     * Cancellations are applied before follows, so an author id present in both lists ends with
     * author_follow_status 1. Each list is cleared and the adapter refreshed only when that list
     * was non-empty.
     */
    private fun updateData() {
        if (!RecommendFragment.sCancelFocusList.isNullOrEmpty()) {
            RecommendFragment.sCancelFocusList.forEach { cancelId ->
                mRecommendAdapter.dataList.forEach { focus ->
                    if (cancelId == focus.author_id.toInt()) {
                        focus.author_follow_status = 0
                    }
                }
            }
            RecommendFragment.sCancelFocusList.clear()
            mRecommendAdapter.notifyDataSetChanged()
        }
        if (!RecommendFragment.sFocusList.isNullOrEmpty()) {
            RecommendFragment.sFocusList.forEach { cancelId ->
                mRecommendAdapter.dataList.forEach { focus ->
                    if (cancelId == focus.author_id.toInt()) {
                        focus.author_follow_status = 1
                    }
                }
            }
            RecommendFragment.sFocusList.clear()
            mRecommendAdapter.notifyDataSetChanged()
        }
    }

}
