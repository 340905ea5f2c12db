/*
 * Shows one channel's audio as a vertical, one-card-at-a-time list and starts playback on
 * whichever card settles in view. Pages are requested from ChannelAudioModel, and replies come
 * back through success, keyed by responseName, which rebuilds or extends mChannelAudioList and
 * passes it to the adapter. The scroll listener and the adapter's next callback both move
 * mCurrentPosition, and each loads audio only for the card it lands on. initView must run before
 * any other method, because it creates the adapter and layout manager they all use. It also
 * registers for EventBus, and onCleared undoes that.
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
import com.tool.audio.databinding.HomeFragmentChannelAudioBinding
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.BaseViewModel
import com.tool.audio.home.adapter.ChannelAudioCardAdapter
import com.tool.audio.home.api.bean.AudioListResponse
import com.tool.audio.home.event.AudioProgressEvent
import com.tool.audio.home.event.PauseAudioEvent
import com.tool.audio.home.mvvm.model.ChannelAudioModel
import com.tool.audio.home.ui.ChannelActivity
import com.tool.audio.tools.eventBusRegister
import com.tool.audio.tools.eventBusUnRegister
import com.tool.audio.tools.ToastUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChannelAudioViewModel : BaseViewModel<HomeFragmentChannelAudioBinding>() {

    private lateinit var mSnapHelper: PagerSnapHelper
    private lateinit var mLayoutManager: LinearLayoutManager

    /**
     * Adapter index of the card whose audio was last loaded, starting at 0.
     */
    private var mCurrentPosition = 0
    var channelId = 0
    private lateinit var mChannelAudioCardAdapter: ChannelAudioCardAdapter
    private var mModel = ChannelAudioModel(this)
    /**
     * Page number counting from 1. Resetting it to 1 makes the next success replace the list
     * instead of appending to it.
     */
    private var mPage = 1
    private var mChannelAudioList = mutableListOf<AudioItemData>()


    fun initView() {
        mModel.getChannelAudioList(mPage, channelId)
        eventBusRegister(this)
        mChannelAudioCardAdapter =
            ChannelAudioCardAdapter(mContext, channelId)
        mChannelAudioCardAdapter.iAudioCardAdapter = (object :
            ChannelAudioCardAdapter.IAudioCardAdapter {
            override fun next() {
                // Runs on the main dispatcher so the scroll and the view lookup happen on the UI
                // thread.
                CoroutineScope(Dispatchers.Main).launch {
                    mCurrentPosition++
                    mDataBinding.rvChannel.scrollToPosition(mCurrentPosition)
                    // The pause lets the RecyclerView lay out the new card first. If
                    // findViewByPosition still returns null, no audio is loaded for it.
                    delay(Config.PLAY_MUSIC_READY_TIME)
                    var view = mLayoutManager.findViewByPosition(mCurrentPosition)

                    view?.let {
                        mChannelAudioCardAdapter.loadAudio(
                            mChannelAudioList[mCurrentPosition], view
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
        mLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mDataBinding.rvChannel.layoutManager = mLayoutManager
        mDataBinding.rvChannel.adapter = mChannelAudioCardAdapter


        mSnapHelper = PagerSnapHelper()
        mSnapHelper.attachToRecyclerView(mDataBinding.rvChannel)

        mDataBinding.rvChannel.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the settled state is handled, so a fling across several cards loads audio
                // just for the card it stops on.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val mSnapView = mSnapHelper.findSnapView(mLayoutManager)
                    val holder =
                        mSnapView?.let { mDataBinding.rvChannel.getChildViewHolder(it) }
                    // Leaves when nothing is snapped or the snapped child is not an audio card
                    // holder.
                    if (mSnapView == null || holder !is ChannelAudioCardAdapter.ViewHolder)
                        return
                    val position = recyclerView.getChildAdapterPosition(mSnapView)
                    // A drag that snaps back to the same card would otherwise restart its audio.
                    if (mCurrentPosition == position) {
                        return
                    }
                    mCurrentPosition = position
                    mChannelAudioCardAdapter.loadAudio(
                        mChannelAudioList[mCurrentPosition], holder.itemView
                    )

                    // Requests the next page once the user is within three cards of the end. For
                    // example, with 10 items, reaching position 7 gives 10 - 3 = 7 <= 7, so page 2
                    // is fetched and later appended by success.
                    if (mChannelAudioList.size - 3 <= mCurrentPosition) {
                        //加载更多，其实也是局部刷新
                        mPage++
                        mModel.getChannelAudioList(mPage, channelId)
                    }
                }
            }
        })

        //下拉刷新
        mDataBinding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh starts again from page 1, which clears the list when the reply
            // arrives.
            mPage = 1
            mModel.getChannelAudioList(mPage, channelId)
        }

    }


    fun setBtnPlay() {
        mChannelAudioCardAdapter.setBtnPlay()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioProgressEvent(audioProgressEvent: AudioProgressEvent) {
        mChannelAudioCardAdapter.setProgress(audioProgressEvent.progress)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPauseAudioEvent(pauseAudioEvent: PauseAudioEvent) {
        mChannelAudioCardAdapter.stopMediaManager()
    }

    override fun success(json: BaseResponse) {
        super.success(json)
        when (json.responseName) {
            "getChannelAudioList" -> {
                // Both indicators are stopped on every list reply, whether it came from a refresh,
                // a load-more or the first request.
                mDataBinding.refreshLayout.finishRefresh()
                mDataBinding.refreshLayout.finishLoadMore()
                var list = (json as AudioListResponse).content
                // An empty page shows the empty state only on page 1. For later pages the cards
                // already shown stay as they are.
                if (list == null || list.isEmpty()) {
                    //没有数据时，首页显示空状态提示
                    if (mPage == 1) {
                        noData("暂无内容", R.drawable.hint_no_data_withdraw)
                    }
                    return
                }
                // A first-page reply replaces the list and sets the adapter's isFirst flag.
                if (mPage == 1) {
                    mChannelAudioList.clear()
                    mChannelAudioCardAdapter.isFirst = true
                }
                mChannelAudioList.addAll(list)
                // The adapter always receives the whole accumulated list, not just the new page.
                mChannelAudioCardAdapter.setData(mChannelAudioList)
                haveData()
            }

            "disLikeAudio" -> {
                ToastUtils.showToast("操作成功")
                // After a dislike the list is reloaded from page 1, so the disliked item can drop
                // out of the results.
                mPage = 1
                mModel.getChannelAudioList(mPage, channelId)
            }

            "focusAuthor" -> {
                mChannelAudioCardAdapter.setFocusStatus()
            }

            "collectAudio" -> {
                mChannelAudioCardAdapter.setCollectAudioStatus()
            }
        }
    }

    /**
     * Hides the list and shows the included status layout with the given image and text.
     */
    private fun noData(string: String, imgId: Int) {
        mDataBinding.rvChannel.visibility = View.GONE
        mDataBinding.includeData.visibility = View.VISIBLE
        mDataBinding.includeData.findViewById<ImageView>(R.id.ivStatus).setImageResource(imgId)
        mDataBinding.includeData.findViewById<TextView>(R.id.tvStatus).text = string
    }

    private fun haveData() {
        mDataBinding.includeData.visibility = View.GONE
        mDataBinding.rvChannel.visibility = View.VISIBLE
    }


    //同步关注、取消关注状态
    fun loadAudio() {
        // Copies the follow changes stored in ChannelActivity's shared lists into the adapter's
        // items by matching author_id. The unfollow pass runs second, so an author present in both
        // lists ends with status 0.
        ChannelActivity.sChannelFocusList.let {
            if (it.isNotEmpty()) {
                for (authorId in it) {
                    for (data in mChannelAudioCardAdapter.dataList) {
                        if (authorId.toInt() == data.author_id.toInt()) {
                            data.author_follow_status = 1
                        }
                    }
                }
            }
        }
        ChannelActivity.sChannelUnFocusList.let {
            if (it.isNotEmpty()) {
                for (authorId in it) {
                    for (data in mChannelAudioCardAdapter.dataList) {
                        if (authorId.toInt() == data.author_id.toInt()) {
                            data.author_follow_status = 0
                        }
                    }
                }
            }
        }
        // Every row is redrawn so the changed follow states show, and then the adapter reloads its
        // audio.
        mChannelAudioCardAdapter.notifyDataSetChanged()
        mChannelAudioCardAdapter.loadAudio()
    }


    override fun onCleared() {
        super.onCleared()
        // Pairs with the register call in initView, so a cleared model no longer receives progress
        // or pause events.
        eventBusUnRegister(this)
    }

}
