/*
 * Drives a vertical, one-card-per-screen feed of audio items. Pages of focus content are requested
 * through FocusModel, collected in mRecommendList and handed to FocusAudioCardAdapter for display
 * and playback. A card's audio is loaded either when a scroll settles on a new snapped card or
 * when the adapter's next callback advances the position. Responses arrive in success, keyed by
 * responseName: page 1 replaces the list and resets the position, while later pages append. mPage
 * and mCurrentPosition are shared by the scroll listener, the adapter callbacks and success, and
 * EventBus events are received between initView and onCleared.
 */
package com.tool.audio.home.mvvm.view_model

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.tool.audio.R
import com.tool.audio.config.Config
import com.tool.audio.data.AudioItemData
import com.tool.audio.databinding.HomeFragmentFocusBinding
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.BaseViewModel
import com.tool.audio.home.adapter.FocusAudioCardAdapter
import com.tool.audio.home.api.bean.AudioListResponse
import com.tool.audio.home.event.AudioProgressEvent
import com.tool.audio.home.event.PauseAudioEvent
import com.tool.audio.home.event.RefreshDataEvent
import com.tool.audio.home.mvvm.model.FocusModel
import com.tool.audio.home.ui.FocusFragment
import com.tool.audio.mine.event.LoginSuccessEvent
import com.tool.audio.mine.event.LogoutEvent
import com.tool.audio.tools.ToastUtils
import com.tool.audio.tools.eventBusRegister
import com.tool.audio.tools.eventBusUnRegister

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FocusViewModel : BaseViewModel<HomeFragmentFocusBinding>() {
    private lateinit var mSnapHelper: PagerSnapHelper
    /**
     * Index of the card whose audio was last loaded; the scroll listener compares the snapped
     * position against it to avoid reloading the same card.
     */
    var mCurrentPosition: Int = 0
    var mRecommendList = mutableListOf<AudioItemData>()

    lateinit var mLayoutManager: LinearLayoutManager

    lateinit var mFocusAdapter: FocusAudioCardAdapter
    /**
     * Page of the most recent request. Every refresh path resets it to 1 and only the load-more
     * check increments it; success reads it to choose between replacing and appending.
     */
    private var mPage = 1

    var mModel = FocusModel(this)

    fun initView() {
        mModel.getFocusContents(mPage)
        //注册EventBus
        eventBusRegister(this)

        mFocusAdapter = FocusAudioCardAdapter(mContext)
        mFocusAdapter.iAudioCardAdapter = (object : FocusAudioCardAdapter.IAudioCardAdapter {
            override fun next() {
                // The coroutine runs on the main dispatcher because it touches the RecyclerView.
                // The delay gives the scroll time to lay out the target card so findViewByPosition
                // can return its view; if that view is still null, no audio is loaded.
                CoroutineScope(Dispatchers.Main).launch {
                    mCurrentPosition++
                    mDataBinding.rvFocus.scrollToPosition(mCurrentPosition)
                    delay(Config.PLAY_MUSIC_READY_TIME)
                    val view = mLayoutManager.findViewByPosition(mCurrentPosition)
                    if (view != null) {
                        mFocusAdapter.loadAudio(
                            mRecommendList[mCurrentPosition], view, mCurrentPosition
                        )
                    }
                }
            }

            override fun disLikeAudio(audioId: Int) {
                mModel.disLikeAudio(audioId)
            }

            override fun focusAuthor(authorId: Int, status: Int) {
                mModel.focusAuthor(authorId, status)
            }

            override fun collectAudio(audioId: Int, status: Int) {
                mModel.collectAudio(audioId, status)
            }

        })
        mLayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mDataBinding.rvFocus.layoutManager = mLayoutManager
        mDataBinding.rvFocus.adapter = mFocusAdapter

        // The snap helper makes each fling settle on exactly one card, so findSnapView at idle
        // yields the single card in view.
        mSnapHelper = PagerSnapHelper()
        //绑定RV
        mSnapHelper.attachToRecyclerView(mDataBinding.rvFocus)
        //添加item的滑动监听
        mDataBinding.rvFocus.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // Only the idle state is handled, so audio loading and paging happen once per
                    // settled scroll rather than on every scroll frame.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val view = mSnapHelper.findSnapView(mLayoutManager)
                        val holder =
                            if (view != null) mDataBinding.rvFocus.getChildViewHolder(view) else null
                        if (holder != null && holder is FocusAudioCardAdapter.ViewHolder) {
                            val position = recyclerView.getChildAdapterPosition(view!!)
                            // Settling back on the same card, such as a drag released without
                            // changing page, returns here, so the current audio is not reloaded
                            // and no page is requested.
                            if (mCurrentPosition == position) {
                                return
                            }
                            mCurrentPosition = position
                            mFocusAdapter.loadAudio(
                                mRecommendList[mCurrentPosition], holder.itemView, position
                            )

                            //加载更多
                            if (mRecommendList.size - 3 <= mCurrentPosition) {
                                mPage++
                                mModel.getFocusContents(mPage)
                            }
                        }
                    }
                }
            }
        })


        // Pull-to-refresh restarts from page 1; success later finishes the refresh indicator.
        mDataBinding.refreshLayout.setOnRefreshListener {
            mPage = 1
            mModel.getFocusContents(mPage)
        }
    }

    fun refreshFocus() {
        // The list is reloaded only when the fragment's shared flag is set; otherwise the loaded
        // list and position stay as they are.
        if (FocusFragment.isFocusChange) {
            mPage = 1
            mModel.getFocusContents(mPage)
        }
    }

    /**
     * The refresh, login and logout handlers all reset to page 1 and refetch, so the response
     * replaces the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshDataEvent(refreshDataEvent: RefreshDataEvent) {
        mPage = 1
        mModel.getFocusContents(mPage)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(loginSuccessEvent: LoginSuccessEvent) {
        mPage = 1
        mModel.getFocusContents(mPage) //刷新数据
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioProgressEvent(audioProgressEvent: AudioProgressEvent) {
        // Progress from the event is forwarded to the adapter on the main thread.
        mFocusAdapter.setProgress(audioProgressEvent.progress)
    }

    //退出登录后刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(logoutEvent: LogoutEvent) {
        mPage = 1
        mModel.getFocusContents(mPage) //刷新数据
    }

    //暂停音频
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPauseAudioEvent(pauseAudioEvent: PauseAudioEvent) {
        mFocusAdapter.stopMediaManager()
    }


    /**
     * Each response is routed by responseName, the name of the request that produced it.
     */
    override fun success(json: BaseResponse) {
        super.success(json)
        when (json.responseName) {
            "getFocusContents" -> {
                // Both indicators are finished for every content response, whether it came from
                // pull-to-refresh or load-more.
                mDataBinding.refreshLayout.finishRefresh()
                mDataBinding.refreshLayout.finishLoadMore()
                val data = json as AudioListResponse
                // An empty or null page shows the empty state only on page 1. On later pages the
                // current list stays on screen and mPage keeps its incremented value.
                if (data.content == null || data.content!!.isEmpty()) {
                    if (mPage == 1) {
                        noData("暂无内容", R.drawable.hint_no_data_withdraw)
                    }
                    return
                }
                // On page 1 the list is cleared, the position reset to 0 and the view scrolled to
                // the top, with the adapter's isFirst set before the new items arrive.
                if (mPage == 1) {
                    mRecommendList.clear()
                    mFocusAdapter.isFirst = true
                    mCurrentPosition = 0
                    mDataBinding.rvFocus.scrollToPosition(0)
                }
                mRecommendList.addAll(data.content!!)
                // The adapter receives the whole accumulated list, not only the new page.
                mFocusAdapter.setData(mRecommendList)
                haveData()
            }

            "disLikeAudio" -> {
                ToastUtils.showToast("操作成功")
            }

            "focusAuthor" -> {
                mFocusAdapter.setFocusStatus()
            }

            "collectAudio" -> {
                mFocusAdapter.setCollectAudioStatus()
            }

        }
    }

    fun setBtnPlay() {
        mFocusAdapter.setBtnPlay()
    }

    /**
     * Hides the list and shows the includeData layout, filling its image and text from the
     * arguments.
     */
    private fun noData(string: String, imgId: Int) {
        mDataBinding.rvFocus.visibility = View.GONE
        mDataBinding.includeData.visibility = View.VISIBLE
        mDataBinding.includeData.findViewById<ImageView>(R.id.ivStatus).setImageResource(imgId)
        mDataBinding.includeData.findViewById<TextView>(R.id.tvStatus).text = string
    }

    private fun haveData() {
        mDataBinding.includeData.visibility = View.GONE
        mDataBinding.rvFocus.visibility = View.VISIBLE
    }

    fun seekAudio() {
        mFocusAdapter.seekAudio()
    }

    /**
     * Unregisters from EventBus, pairing with the registration in initView so no further events
     * reach this view model.
     */
    override fun onCleared() {
        super.onCleared()
        //注销EventBus
        eventBusUnRegister(this)
    }


}
