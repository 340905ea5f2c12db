/*
 * A ViewModel for the user's own profile screen that switches one RecyclerView between three paged
 * lists (dynamics, likes, follows), with an empty-state view shown when there is nothing to list.
 * initView must run first: it registers for EventBus events, builds the three adapters, and starts
 * the first dynamics and user-info requests through MineModel. Replies come back to success keyed
 * by responseName; error and failure only close the refresh or load-more indicator, and step the
 * page back if a load-more was in progress. mOptions, the three page counters and the static
 * update flags on MyFragment decide which list a reply fills and whether it is put on screen.
 * Login, logout and upload events arrive on the main thread and reset or reload that state.
 */
package com.tool.audio.mine.mvvm.view_model

import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tool.audio.App
import com.tool.audio.R
import com.tool.audio.common.widget.dialog.ConfirmDialog
import com.tool.audio.data.AudioItemData
import com.tool.audio.databinding.FragmentMyBinding
import com.tool.audio.framework.mvvmbase.BaseRecyclerViewAdapter
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.BaseViewModel
import com.tool.audio.home.event.UploadAudioEvent
import com.tool.audio.mine.adapter.DynamicAdapter
import com.tool.audio.mine.adapter.FocusAdapter
import com.tool.audio.mine.adapter.LikeAdapter
import com.tool.audio.mine.api.bean.GetDynamicResponse
import com.tool.audio.mine.api.bean.GetFocusResponse
import com.tool.audio.mine.api.bean.GetLikeResponse
import com.tool.audio.mine.api.bean.UserInfoResponse
import com.tool.audio.mine.event.LoginSuccessEvent
import com.tool.audio.mine.event.LogoutEvent
import com.tool.audio.mine.mvvm.model.MineModel
import com.tool.audio.mine.ui.DynamicInfoActivity
import com.tool.audio.mine.ui.MyFragment
import com.tool.audio.mine.ui.VideoContentReadActivity
import com.tool.audio.tools.LogTool
import com.tool.audio.tools.SharedPreferencesTool
import com.tool.audio.tools.eventBusRegister
import com.tool.audio.tools.eventBusUnRegister
import com.tool.audio.tools.setContentColor
import com.tool.audio.tools.setVisible

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineViewModel : BaseViewModel<FragmentMyBinding>() {
    /**
     * Built with this ViewModel, so MineModel's requests can report back to it.
     */
    var mModel = MineModel(this)

    /**
     * Cached rows for each tab. They survive tab switches so selectOptions and onLoginSuccessEvent
     * can show them again without a new request.
     */
    private var mDynamicList: MutableList<GetDynamicResponse.GetDynamicDTO.ListDTO> = ArrayList()
    private var mLikeList: MutableList<AudioItemData> = ArrayList()
    private var mFocusList: MutableList<GetFocusResponse.GetFocusDTO> = ArrayList()

    /**
     * Null until initView runs. Every later use goes through !!, so any call that touches an
     * adapter before initView throws.
     */
    private var mDynamicAdapter: DynamicAdapter? = null
    private var mLikeAdapter: LikeAdapter? = null
    private var mFocusAdapter: FocusAdapter? = null

    /**
     * One-based page numbers, one for each tab. Page 1 means a reply replaces the cached list; any
     * higher page means it is appended.
     */
    private var mDynamicPage = 1
    private var mLikePage = 1
    private var mFocusPage = 1

    /**
     * Matched against audio_id in the deleteAudio reply to find the row to drop. It has to be set
     * before that reply arrives.
     */
    var mDeleteAudioId = 0
    /**
     * Selected tab: 0 is dynamics, 1 is likes, 2 is follows. setPage, getData and success read it
     * to choose which page and list they act on.
     */
    private var mOptions = 0
    /**
     * Set by an upload event. While it is true, a dynamics reply refreshes the adapter data but
     * does not reattach the adapter unless the list is hidden.
     */
    private var isDynamicUpdate = false

    /**
     * Must be called before any other method here, since it creates the adapters and sets up the
     * scroll and refresh listeners the rest of the class relies on.
     */
    fun initView() {
        eventBusRegister(this)

        mDynamicAdapter = DynamicAdapter(mContext)
        mDynamicAdapter!!.iDynamicAdapter = MineViewModelDynamicListener(this)

        mLikeAdapter = LikeAdapter(mContext)
        // Tapping a liked item opens VideoContentReadActivity and passes the item's audio_id as
        // KEY_AUDIO_ID.
        mLikeAdapter!!.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<AudioItemData> {
            override fun onItemClick(item: AudioItemData, position: Int) {
                val intent = Intent(mContext, VideoContentReadActivity::class.java)
                intent.putExtra("KEY_AUDIO_ID", item.audio_id)
                mContext.startActivity(intent)
            }
        })

        mFocusAdapter = FocusAdapter(mContext)
        mFocusAdapter!!.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<GetFocusResponse.GetFocusDTO> {
            override fun onItemClick(item: GetFocusResponse.GetFocusDTO, position: Int) {
                val intent = Intent(mContext, DynamicInfoActivity::class.java)
                intent.putExtra("AUTHOR_ID", item.author_id)
                mContext.startActivity(intent)
            }
        })
        // The adapter's follow button goes straight to the model. The focusAuthor reply then calls
        // setFocusStatus on this adapter in success.
        mFocusAdapter!!.iFocusAdapter = object : FocusAdapter.IFocusAdapter {
            override fun focusAuthor(author_id: Int, s_type: Int) {
                mModel.focusAuthor(author_id, s_type)
            }
        }

        // The list starts on the dynamics adapter, which matches the initial mOptions of 0.
        mDataBinding.rvData.layoutManager = LinearLayoutManager(mContext)
        mDataBinding.rvData.adapter = mDynamicAdapter
        mDataBinding.rvData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Once scrolling stops at the very top (nothing left to scroll upward) and the
                // title bar is GONE, the title bar is shown again.
                if (!recyclerView.canScrollVertically(-1) && mDataBinding.clTitle.visibility == View.GONE) {
                    mDataBinding.clTitle.setVisible(true)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                LogTool.logD("addOnScrollListener", "x -> $dx  y -> $dy")
                // Only a moderate downward step hides the title bar. A dy of 40 hides it, while 10
                // or 120 do nothing, so tiny moves and large flings leave it alone.
                if (25 <= dy && 89 >= dy) {
                    val animation = TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 1f,
                        Animation.RELATIVE_TO_SELF, 0f
                    )
                    animation.duration = 500
                    mDataBinding.clTitle.animation = animation
                    mDataBinding.clTitle.setVisible(false)
                }
            }
        })

        // A stored nickname is the sign of a logged-in user here. Without one, the user fields are
        // hidden and the empty view shows the login hint instead of a list.
        val nickName = SharedPreferencesTool.getSharedPreferencesString("USER_NICKNAME")
        if (!nickName.isNullOrEmpty()) {
            mDataBinding.tvUserName.text = nickName
            mDataBinding.tvUserId.text = SharedPreferencesTool.getSharedPreferencesString("USER_NUMBER")
            mDataBinding.tvToLoginPage.visibility = View.GONE
        } else {
            userInfoVisible(View.INVISIBLE)
            mDataBinding.tvToLoginPage.visibility = View.VISIBLE
            noData("您还未登录，请先登录", R.drawable.icon_no_login_hint)
        }

        // Dynamics are requested even when logged out. If that reply is non-empty, success
        // switches the empty view back to the list.
        mModel.getDynamic(mDynamicPage)
        // USER_ID falls back to 0, and 0 means no profile request is made.
        mID = SharedPreferencesTool.getSharedPreferencesInt("USER_ID", 0)
        if (mID != 0) mModel.getUserInfo(mID)

        // Pull-to-refresh resets only the current tab's page to 1. Load-more advances it by one,
        // and error or failure steps it back.
        mDataBinding.refreshLayout.setOnRefreshListener {
            setPage(0)
            getData()
        }
        mDataBinding.refreshLayout.setOnLoadMoreListener {
            setPage(1)
            getData()
        }
    }

    private fun userInfoVisible(visible: Int) {
        mDataBinding.tvUserName.visibility = visible
        mDataBinding.tvUserId.visibility = visible
    }

    /**
     * Declared after its first use in code, but the initializer runs during construction, so the
     * value set in initView or onLoginSuccessEvent is not overwritten.
     */
    private var mID = 0
    // type：0 刷新回到第一页，1 加载下一页，-1 加载失败退回上一页
    private fun setPage(type: Int) {
        // A type of 0 sets the page to 1, any other type is added to it. Example: dynamics on page
        // 3, load-more sends 1 and requests page 4, and a failure sends -1, which puts it back to
        // 3.
        when (mOptions) {
            0 -> {
                if (type == 0) mDynamicPage = 1 else mDynamicPage += type
            }
            1 -> {
                if (type == 0) mLikePage = 1 else mLikePage += type
            }
            2 -> {
                if (type == 0) mFocusPage = 1 else mFocusPage += type
            }
        }
    }

    /**
     * Requests the current tab's current page. Callers adjust the page with setPage first.
     */
    private fun getData() {
        when (mOptions) {
            0 -> mModel.getDynamic(mDynamicPage)
            1 -> mModel.getLike(mLikePage)
            2 -> mModel.getFocus(mFocusPage)
        }
    }

    // 检查是否更新，是否刷新
    fun checkUpdate() {
        // The flags are cleared in success when the getFocus or getLike reply arrives, not here.
        // Until then, repeated calls re-request page 1.
        if (MyFragment.isFocusUpdate) {
            mFocusPage = 1
            mModel.getFocus(mFocusPage)
        }
        if (MyFragment.isLikeUpdate) {
            mLikePage = 1
            mModel.getLike(mLikePage)
        }
    }

    /**
     * The same follow-refresh check as checkUpdate, followed by a redraw of the header from stored
     * preferences, without asking the server.
     */
    fun updateContent() {
        if (MyFragment.isFocusUpdate) {
            mFocusPage = 1
            mModel.getFocus(mFocusPage)
        }

        val nickName = SharedPreferencesTool.getSharedPreferencesString("USER_NICKNAME")
        mDataBinding.tvUserName.text = nickName
        val cover = SharedPreferencesTool.getSharedPreferencesString("USER_COVER")
        // With no stored cover, the bundled default avatar is used.
        if (!cover.isNullOrEmpty()) {
            Glide.with(App.instance).load(cover).into(mDataBinding.ivAvatar)
        } else {
            mDataBinding.ivAvatar.setImageResource(R.mipmap.app_default_avatar)
        }
        // These statuses are stored by the getUserInfo reply. A status of 0 shows the marker icon
        // on the follows or likes tab title, and any other value hides it.
        val focusStatus = SharedPreferencesTool.getSharedPreferencesInt("FOCUS_STATUS", 0)
        val likeStatus = SharedPreferencesTool.getSharedPreferencesInt("LIKE_STATUS", 0)
        if (focusStatus == 0) mDataBinding.ivTitleNormal3.visibility = View.VISIBLE
        else mDataBinding.ivTitleNormal3.visibility = View.GONE
        if (likeStatus == 0) mDataBinding.ivTitleNormal2.visibility = View.VISIBLE
        else mDataBinding.ivTitleNormal2.visibility = View.GONE
    }

    // 登录成功回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onLoginSuccessEvent(loginSuccessEvent: LoginSuccessEvent) {
        // Fetches the profile for the newly stored USER_ID and fills the header from preferences
        // right away, before that reply arrives.
        mID = SharedPreferencesTool.getSharedPreferencesInt("USER_ID", 0)
        if (mID != 0) mModel.getUserInfo(mID)
        userInfoVisible(View.VISIBLE)
        mDataBinding.tvUserName.text = SharedPreferencesTool.getSharedPreferencesString("USER_NICKNAME")
        mDataBinding.tvUserId.text = SharedPreferencesTool.getSharedPreferencesString("USER_NUMBER")
        mDataBinding.tvToLoginPage.visibility = View.GONE
        // For the current tab, a cached non-empty list is shown again at once; an empty cache
        // triggers a page-1 request, and its reply decides between the list and the empty view.
        when (mOptions) {
            0 -> {
                if (mDynamicList.isEmpty()) {
                    mDynamicPage = 1
                    mModel.getDynamic(mDynamicPage)
                } else {
                    haveData()
                    mDataBinding.rvData.adapter = mDynamicAdapter
                }
            }
            1 -> {
                if (mLikeList.isEmpty()) {
                    mLikePage = 1
                    mModel.getLike(mLikePage)
                } else {
                    haveData()
                    mDataBinding.rvData.adapter = mLikeAdapter
                }
            }
            2 -> {
                if (mFocusList.isEmpty()) {
                    mFocusPage = 1
                    mModel.getFocus(mFocusPage)
                } else {
                    haveData()
                    mDataBinding.rvData.adapter = mFocusAdapter
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onLogoutEvent(logoutEvent: LogoutEvent) {
        // Only the cached rows are cleared. The header is reset to plain tab titles with no
        // counts, and the login hint replaces the list.
        mDynamicList.clear()
        mLikeList.clear()
        mFocusList.clear()

        mDataBinding.tvTitleNormal.text = "动态"
        mDataBinding.tvTitleNormal2.text = "喜欢"
        mDataBinding.tvTitleNormal3.text = "关注"
        mDataBinding.ivAvatar.setImageResource(R.drawable.head_icon)
        userInfoVisible(View.INVISIBLE)
        mDataBinding.tvToLoginPage.visibility = View.VISIBLE
        noData("您还未登录，请先登录", R.drawable.icon_no_login_hint)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onUploadAudioEvent(uploadAudioEvent: UploadAudioEvent) {
        // Marks the next dynamics reply as upload-driven so that it does not reattach the adapter,
        // and reloads from page 1.
        isDynamicUpdate = true
        mDynamicPage = 1
        mModel.getDynamic(mDynamicPage)
    }

    /**
     * 界面切换
     */
    fun selectOptions(options: Int) {
        // The tab index and title colours change even when logged out. The early return on an
        // empty USER_TOKEN leaves the list area as it was, so the login hint stays.
        mOptions = options
        when (options) {
            0 -> {
                mDataBinding.tvTitleNormal.setContentColor(R.color.white)
                mDataBinding.tvTitleNormal2.setContentColor(R.color.color_999999)
                mDataBinding.tvTitleNormal3.setContentColor(R.color.color_999999)

                val token = SharedPreferencesTool.getSharedPreferencesString("USER_TOKEN")
                if (token.isNullOrEmpty()) return
                if (mDynamicList.isEmpty()) {
                    mDynamicPage = 1
                    mModel.getDynamic(mDynamicPage)
                } else {
                    haveData()
                    // The adapter gets the cached list again before it is attached, since another
                    // tab may have been shown in the meantime.
                    mDynamicAdapter!!.setData(mDynamicList)
                    mDataBinding.rvData.adapter = mDynamicAdapter
                }
            }
            1 -> {
                mDataBinding.tvTitleNormal.setContentColor(R.color.color_999999)
                mDataBinding.tvTitleNormal2.setContentColor(R.color.white)
                mDataBinding.tvTitleNormal3.setContentColor(R.color.color_999999)

                val token = SharedPreferencesTool.getSharedPreferencesString("USER_TOKEN")
                if (token.isNullOrEmpty()) return
                if (mLikeList.isEmpty()) {
                    mLikePage = 1
                    mModel.getLike(mLikePage)
                } else {
                    haveData()
                    mLikeAdapter!!.setData(mLikeList)
                    mDataBinding.rvData.adapter = mLikeAdapter
                }
            }
            2 -> {
                mDataBinding.tvTitleNormal.setContentColor(R.color.color_999999)
                mDataBinding.tvTitleNormal2.setContentColor(R.color.color_999999)
                mDataBinding.tvTitleNormal3.setContentColor(R.color.white)

                val token = SharedPreferencesTool.getSharedPreferencesString("USER_TOKEN")
                if (token.isNullOrEmpty()) return
                if (mFocusList.isEmpty()) {
                    mFocusPage = 1
                    mModel.getFocus(mFocusPage)
                } else {
                    haveData()
                    mFocusAdapter!!.setData(mFocusList)
                    mDataBinding.rvData.adapter = mFocusAdapter
                }
            }
        }
    }

    override fun success(json: BaseResponse) {
        super.success(json)
        // The cast in each branch relies on the model returning the matching response subclass for
        // each responseName.
        when (json.responseName) {
            "getDynamic" -> {
                // Both indicators are closed whether the call was a refresh or a load-more, so
                // whichever one is running stops.
                mDataBinding.refreshLayout.finishRefresh()
                mDataBinding.refreshLayout.finishLoadMore()

                val dynamicResponse = json as GetDynamicResponse
                val getDynamicDTO = dynamicResponse.content
                if (getDynamicDTO != null) {
                    val list = getDynamicDTO.list
                    // An empty later page leaves the cached rows in place. Only an empty page 1
                    // clears them, and the empty view appears only if dynamics is the selected
                    // tab.
                    if (list == null || list.isEmpty()) {
                        // 无数据
                        if (mDynamicPage == 1) {
                            mDynamicList.clear()
                            if (mOptions == 0) noData("暂无内容", R.drawable.hint_no_data_withdraw)
                        }
                    } else {
                        // Example: page 1 with 10 rows replaces the cache with those 10; a
                        // following page 2 with 10 rows makes it 20.
                        if (mDynamicPage == 1) mDynamicList.clear()
                        mDynamicList.addAll(list)
                        mDynamicAdapter!!.setData(mDynamicList)
                        // Data always reaches the adapter, but it is attached and made visible
                        // only while on tab 0. After an upload this happens only if the list was
                        // hidden, so a visible list is not reattached.
                        if (mOptions == 0 && (!isDynamicUpdate || mDataBinding.rvData.visibility == View.GONE)) {
                            mDataBinding.rvData.adapter = mDynamicAdapter
                            haveData()
                        }
                    }
                    // Cleared only when the reply carried content, so a null payload leaves the
                    // upload mark set for the next reply.
                    isDynamicUpdate = false
                }
            }
            "getLike" -> {
                mDataBinding.refreshLayout.finishRefresh()
                mDataBinding.refreshLayout.finishLoadMore()

                val likeResponse = json as GetLikeResponse
                val audioItemDataList = likeResponse.content
                if (audioItemDataList == null || audioItemDataList.isEmpty()) {
                    // 无数据
                    if (mLikePage == 1) {
                        mLikeList.clear()
                        if (mOptions == 1) noData("暂无内容", R.drawable.hint_no_data_withdraw)
                    }
                } else {
                    if (mLikePage == 1) mLikeList.clear()
                    mLikeList.addAll(audioItemDataList)
                    mLikeAdapter!!.setData(mLikeList)
                    // Unlike the other tabs, this also reattaches when the RecyclerView holds a
                    // different adapter, so a like-triggered update shows up even after switching
                    // from another tab.
                    if (mOptions == 1 && (!MyFragment.isLikeUpdate || mDataBinding.rvData.adapter != mLikeAdapter ||
                            mDataBinding.rvData.visibility == View.GONE)) {
                        mDataBinding.rvData.adapter = mLikeAdapter
                        haveData()
                    }
                }
                // Reset whether or not the reply had rows, which ends the update cycle that
                // checkUpdate started.
                MyFragment.isLikeUpdate = false
            }
            "getFocus" -> {
                mDataBinding.refreshLayout.finishRefresh()
                mDataBinding.refreshLayout.finishLoadMore()

                val focusResponse = json as GetFocusResponse
                val getFocusDTOList = focusResponse.content
                if (getFocusDTOList == null || getFocusDTOList.isEmpty()) {
                    // 无数据
                    if (mFocusPage == 1) {
                        mFocusList.clear()
                        if (mOptions == 2) noData("暂无内容", R.drawable.hint_no_data_withdraw)
                    }
                } else {
                    if (mFocusPage == 1) mFocusList.clear()
                    mFocusList.addAll(getFocusDTOList)
                    mFocusAdapter!!.setData(mFocusList)
                    // The follow flag holds back reattaching in the same way isDynamicUpdate does
                    // for dynamics.
                    if (mOptions == 2 && (!MyFragment.isFocusUpdate || mDataBinding.rvData.visibility == View.GONE)) {
                        mDataBinding.rvData.adapter = mFocusAdapter
                        haveData()
                    }
                }
                // Reset here for every getFocus reply, so an update requested through checkUpdate
                // or updateContent is acted on only once.
                MyFragment.isFocusUpdate = false
            }
            "getUserInfo" -> {
                val userInfoResponse = json as UserInfoResponse
                val content = userInfoResponse.content
                if (content != null) {
                    val like_number = content.like_number
                    val focus_number = content.focus_number
                    val dynamic_number = content.dynamic_number

                    // Tab titles gain the server counts. Example: dynamic_number 5 gives the title
                    // "动态 5".
                    mDataBinding.tvTitleNormal.text = "动态 $dynamic_number"
                    mDataBinding.tvTitleNormal2.text = "喜欢 $like_number"
                    mDataBinding.tvTitleNormal3.text = "关注 $focus_number"
                    Glide.with(mContext).load(content.author_avatar).into(mDataBinding.ivAvatar)
                    mDataBinding.tvUserName.text = content.author_name
                    mDataBinding.tvUserId.text = SharedPreferencesTool.getSharedPreferencesString("USER_NUMBER")
                    val focus_status = content.focus_status
                    val like_status = content.like_status
                    if (focus_status == 0) {
                        mDataBinding.ivTitleNormal3.visibility = View.VISIBLE
                    } else mDataBinding.ivTitleNormal3.visibility = View.GONE
                    if (like_status == 0) {
                        mDataBinding.ivTitleNormal2.visibility = View.VISIBLE
                    } else mDataBinding.ivTitleNormal2.visibility = View.GONE
                    // Stored so that updateContent can redraw the tab markers later without a new
                    // request.
                    SharedPreferencesTool.putSharedPreferences("FOCUS_STATUS", focus_status)
                    SharedPreferencesTool.putSharedPreferences("LIKE_STATUS", like_status)
                }
            }
            "focusAuthor" -> {
                // setFocusStatus takes no arguments, so the adapter has to know for itself which
                // item was toggled.
                mFocusAdapter!!.setFocusStatus()
            }
            "deleteAudio" -> {
                // Indexes run over the original size. The break after the first match stops the
                // loop from reading past the end of the list once a row has been removed.
                loop@ for (index in 0 until mDynamicList.size) {
                    if (mDynamicList[index].audio_id == mDeleteAudioId) {
                        // notifyItemRemoved uses the same index, which lets the adapter animate
                        // that single row. This assumes the adapter is backed by this same list.
                        mDynamicList.remove(mDynamicList[index])
                        mDynamicAdapter!!.notifyItemRemoved(index)
                        break@loop
                    }
                }
                // The empty view is shown whenever the list becomes empty, whichever tab is
                // selected.
                if (mDynamicList.size == 0) {
                    noData("暂无内容", R.drawable.hint_no_data_withdraw)
                }
            }
        }
    }

    /**
     * 显示无数据页面
     */
    private fun noData(string: String, imgId: Int) {
        // Hides the list and fills the shared status layout's image and text. Only haveData brings
        // the list back.
        mDataBinding.rvData.visibility = View.GONE
        mDataBinding.includeData.visibility = View.VISIBLE
        mDataBinding.includeData.findViewById<ImageView>(R.id.ivStatus).setImageResource(imgId)
        mDataBinding.includeData.findViewById<TextView>(R.id.tvStatus).text = string
    }

    /**
     * 显示有数据页面
     */
    private fun haveData() {
        // The counterpart of noData. Callers attach the adapter they want shown next to this call.
        mDataBinding.includeData.visibility = View.GONE
        mDataBinding.rvData.visibility = View.VISIBLE
    }

    override fun error(json: BaseResponse) {
        super.error(json)
        // 加载更多失败，页码退回，下次仍请求这一页
        if (mDataBinding.refreshLayout.isLoading) setPage(-1)
        // The isLoading check comes before finishLoadMore, since finishing would end the load-more
        // state the check depends on. Refresh failures keep the page, which is already 1.
        mDataBinding.refreshLayout.finishRefresh()
        mDataBinding.refreshLayout.finishLoadMore()
    }

    /**
     * Handled the same way as error: the page steps back only for a load-more, and both indicators
     * are closed.
     */
    override fun failure(e: Throwable) {
        super.failure(e)
        // 加载更多失败，页码退回，下次仍请求这一页
        if (mDataBinding.refreshLayout.isLoading) setPage(-1)
        mDataBinding.refreshLayout.finishRefresh()
        mDataBinding.refreshLayout.finishLoadMore()
    }

    /**
     * Pairs with eventBusRegister in initView, so this ViewModel stops receiving login, logout and
     * upload events after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        eventBusUnRegister(this)
    }

    var mDeleteHintDialog: ConfirmDialog? = null
}
