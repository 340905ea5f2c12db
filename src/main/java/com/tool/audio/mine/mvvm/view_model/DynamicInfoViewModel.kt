/*
 * Drives a screen that shows another user's profile: a header with the user's info and follow
 * button, and three tabbed lists (dynamics, likes, follows) that share one RecyclerView and one
 * refresh layout. initView wires the adapters and listeners, then requests the user info and the
 * first page of dynamics. selectOptions switches tabs, reusing a cached list or fetching page 1.
 * Pull-to-refresh and load-more go through setPage and then getData for the current tab. Each
 * reply is handled in success by its responseName, and the visible views change only if that tab
 * is still selected.
 */
package com.tool.audio.mine.mvvm.view_model

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tool.audio.R
import com.tool.audio.databinding.MineActivityDynamicInfoBinding
import com.tool.audio.framework.mvvmbase.BaseRecyclerViewAdapter
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.BaseViewModel
import com.tool.audio.home.ui.FocusFragment
import com.tool.audio.home.ui.RecommendFragment
import com.tool.audio.home.widget.MorePopupWindow
import com.tool.audio.mine.adapter.Focus2Adapter
import com.tool.audio.mine.adapter.Like2Adapter
import com.tool.audio.mine.adapter.OtherDynamicAdapter
import com.tool.audio.mine.api.bean.GetDynamicResponse
import com.tool.audio.mine.api.bean.GetFocus2Response
import com.tool.audio.mine.api.bean.GetFocusResponse
import com.tool.audio.mine.api.bean.GetLike2Response
import com.tool.audio.mine.api.bean.UserInfoResponse
import com.tool.audio.mine.mvvm.model.DynamicInfoModel
import com.tool.audio.mine.ui.DynamicInfoActivity
import com.tool.audio.mine.ui.MyFragment
import com.tool.audio.mine.ui.VideoContentReadActivity
import com.tool.audio.tools.setContentColor
import com.tool.audio.tools.setVisible
import com.tool.audio.tools.ToastUtils

class DynamicInfoViewModel : BaseViewModel<MineActivityDynamicInfoBinding>() {
    /**
     * Constructed with this view model; the code here treats every reply to its requests as
     * arriving in success, error or failure, keyed by responseName.
     */
    private var mModel: DynamicInfoModel = DynamicInfoModel(this)
    /**
     * One page counter per tab, starting at 1; refresh, load-more and failure move them through
     * setPage, and selectOptions resets one to 1 before a first fetch.
     */
    private var mDynamicPage = 1
    private var mLikePage = 1
    private var mFocusPage = 1
    /**
     * Per-tab caches kept across tab switches, so returning to a tab with data reuses it without a
     * request; a page-1 reply clears its list before filling it.
     */
    private var mDynamicList: MutableList<GetDynamicResponse.GetDynamicDTO.ListDTO> = arrayListOf()
    private var mLikeList: MutableList<GetLike2Response.ContentDTO.ListDTO> = arrayListOf()
    private var mFocusList: MutableList<GetFocusResponse.GetFocusDTO> = arrayListOf()
    //other author id
    private var mAuthorId = 0

    private lateinit var mOtherDynamicAdapter: OtherDynamicAdapter
    private lateinit var mLikeAdapter: Like2Adapter
    private lateinit var mFocusAdapter: Focus2Adapter
    //focus status. 0 -> unfocus 1 -> focused
    private var mFocusStatus = 0
    /**
     * Selected tab: 0 dynamics, 1 likes, 2 follows. It picks the counter setPage moves and the
     * request getData sends, and decides whether a reply may touch the shared RecyclerView.
     */
    private var mOptions = 0
    /**
     * Created on the first call to showMorePopupWindow and reused after that.
     */
    private var mMorePopupWindow: MorePopupWindow? = null
    //privacy status from user info, 0 -> list is private
    private var mFocusPrivacyStatus = 0
    /**
     * Same rule for the likes list; both flags stay 0 until getUserInfo replies, so until then the
     * like and follow tabs show the privacy panel.
     */
    private var mLikePrivacyStatus = 0
    //true when focus comes from the main focus button, false when from a list item
    private var isMainFocus = false

    /**
     * Must run before any other method, because the three adapters are lateinit and are only
     * assigned here; the author id is also published to the static DynamicInfoActivity.sAuthorId.
     */
    fun initView(author_id: Int) {
        mAuthorId = author_id
        DynamicInfoActivity.sAuthorId = author_id
        mOtherDynamicAdapter = OtherDynamicAdapter(mContext)
        // Tapping a dynamic opens VideoContentReadActivity with the item's audio_id under
        // KEY_AUDIO_ID; the likes list below does the same.
        mOtherDynamicAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<GetDynamicResponse.GetDynamicDTO.ListDTO> {
            override fun onItemClick(item: GetDynamicResponse.GetDynamicDTO.ListDTO, position: Int) {
                val intent = Intent(mContext, VideoContentReadActivity::class.java)
                intent.putExtra("KEY_AUDIO_ID", item.audio_id)
                mContext.startActivity(intent)
            }
        })
        mDataBinding.rvDynamic.adapter = mOtherDynamicAdapter
        mDataBinding.rvDynamic.layoutManager = LinearLayoutManager(mContext)

        mLikeAdapter = Like2Adapter(mContext)
        mLikeAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<GetLike2Response.ContentDTO.ListDTO> {
            override fun onItemClick(item: GetLike2Response.ContentDTO.ListDTO, position: Int) {
                val intent = Intent(mContext, VideoContentReadActivity::class.java)
                intent.putExtra("KEY_AUDIO_ID", item.audio_id)
                mContext.startActivity(intent)
            }
        })
        mFocusAdapter = Focus2Adapter(mContext)
        // Follow button inside a list row: clearing isMainFocus before the request makes the
        // focusAuthor reply update the row adapter instead of the header button.
        mFocusAdapter.iFocusAdapter = object : Focus2Adapter.IFocus2Adapter {
            override fun focusAuthor(authorId: Int, status: Int) {
                isMainFocus = false
                mModel.focusAuthor(authorId, status)
            }
        }
        mDataBinding.rvDynamic.layoutManager = LinearLayoutManager(mContext)
        mDataBinding.rvDynamic.adapter = mOtherDynamicAdapter

        // Only user info and page 1 of dynamics are requested at start; likes and follows are
        // fetched the first time their tab is selected with an empty cache.
        mModel.getUserInfo(author_id)
        mModel.getDynamic(author_id, mDynamicPage)

        mDataBinding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh resets the current tab's page to 1, so the reply replaces that tab's
                // list instead of appending.
                setPage(0)
                getData()
            }
        })
        mDataBinding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more advances the current tab's page first; if the request then fails,
                // error or failure steps it back.
                setPage(1)
                getData()
             }
        })
    }

    fun showMorePopupWindow() {
        if (mMorePopupWindow == null) {
            mMorePopupWindow = MorePopupWindow(mContext)
            mMorePopupWindow?.setIMorePopupWindow(object : MorePopupWindow.IMorePopupWindow {
                override fun switchType(str: String) {
                    // The chosen label is kept for the success toast; the two labels send
                    // shielding modes 1 and 2 for this author, and any other label sends nothing.
                    mToastStr = str
                    when (str) {
                        "屏蔽" -> mModel.shielding(mAuthorId, 1)
                        "拉黑用户" -> mModel.shielding(mAuthorId, 2)
                    }
                }
            })
        }
        // The popup is anchored below the list view.
        mMorePopupWindow?.showAsDropDown(mDataBinding.rvDynamic)
    }

    private var mToastStr: String = ""

    /**
     * Swaps the list for the placeholder layout, setting its image and text from the arguments.
     */
    private fun noData(string: String, imgId: Int) {
        mDataBinding.rvDynamic.visibility = View.GONE
        mDataBinding.includeData.visibility = View.VISIBLE
        mDataBinding.includeData.findViewById<ImageView>(R.id.ivStatus).setImageResource(imgId)
        mDataBinding.includeData.findViewById<TextView>(R.id.tvStatus).text = string
    }

    private fun haveData() {
        mDataBinding.includeData.visibility = View.GONE
        mDataBinding.rvDynamic.visibility = View.VISIBLE
    }

    /**
     * Sends the opposite of the stored status (0 sends 1, otherwise 0); the header button and
     * mFocusStatus change only when the reply reaches success.
     */
    fun focusAuthor() {
        isMainFocus = true
        if (mFocusStatus == 0) {
            mModel.focusAuthor(mAuthorId, 1)
        } else {
            //cancel focus author
            mModel.focusAuthor(mAuthorId, 0)
        }
    }

    // type：0 刷新回到第一页，1 加载下一页，-1 加载失败退回上一页
    private fun setPage(type: Int) {
        // Example on the likes tab with mLikePage 3: setPage(1) gives 4, a failed load-more then
        // calls setPage(-1) and gives 3, and setPage(0) gives 1. Any other mOptions value changes
        // nothing.
        when (mOptions) {
            0 -> {if (type == 0) mDynamicPage = 1 else mDynamicPage += type}
            1 -> {if (type == 0) mLikePage = 1 else mLikePage += type}
            2 -> {if (type == 0) mFocusPage = 1 else mFocusPage += type}
        }
    }

    /**
     * Requests the current page of the selected tab; getDynamic takes the author id first, while
     * getLike2 and getFocus2 take the page first.
     */
    private fun getData() {
        when (mOptions) {
            0 -> {mModel.getDynamic(mAuthorId, mDynamicPage)}
            1 -> {mModel.getLike2(mLikePage, mAuthorId)}
            2 -> {mModel.getFocus2(mFocusPage, mAuthorId)}
        }
    }

    /**
     * The selected tab's title is drawn white and the other two grey, then the tab's content is
     * shown or loaded.
     */
    fun selectOptions(options: Int) {
        mOptions = options
        when (options) {
            //dynamic
            0 -> {
                mDataBinding.tvTitleNormal.setContentColor(R.color.white)
                mDataBinding.tvTitleNormal2.setContentColor(R.color.color_999999)
                mDataBinding.tvTitleNormal3.setContentColor(R.color.color_999999)
                mDataBinding.clPrivacyContent.setVisible(false)
                mDataBinding.refreshLayout.setVisible(true)
                // An empty cache counts as not yet loaded: the page resets to 1 and the list and
                // adapter are filled when the reply arrives. Otherwise the cached list is shown at
                // once.
                if (mDynamicList.isEmpty()) {
                    mDynamicPage = 1
                    mModel.getDynamic(mAuthorId, mDynamicPage)
                } else {
                    haveData()
                    mOtherDynamicAdapter.setData(mDynamicList)
                    mDataBinding.rvDynamic.adapter = mOtherDynamicAdapter
                }
            }
            //like
            1 -> {
                mDataBinding.tvTitleNormal.setContentColor(R.color.color_999999)
                mDataBinding.tvTitleNormal2.setContentColor(R.color.white)
                mDataBinding.tvTitleNormal3.setContentColor(R.color.color_999999)

                // A private like list shows the privacy panel and hides the refresh layout, so no
                // request is sent and no list is shown.
                if (mLikePrivacyStatus == 0) {
                    mDataBinding.clPrivacyContent.setVisible(true)
                    mDataBinding.refreshLayout.setVisible(false)
                } else {
                    mDataBinding.clPrivacyContent.setVisible(false)
                    mDataBinding.refreshLayout.setVisible(true)
                    if (mLikeList.isEmpty()) {
                        mLikePage = 1
                        mModel.getLike2(mLikePage, mAuthorId)
                    } else {
                        haveData()
                        mLikeAdapter.setData(mLikeList)
                        mDataBinding.rvDynamic.adapter = mLikeAdapter
                    }
                }
            }
            //focus
            2 -> {
                mDataBinding.tvTitleNormal.setContentColor(R.color.color_999999)
                mDataBinding.tvTitleNormal2.setContentColor(R.color.color_999999)
                mDataBinding.tvTitleNormal3.setContentColor(R.color.white)
                if (mFocusPrivacyStatus == 0) {
                    mDataBinding.clPrivacyContent.setVisible(true)
                    mDataBinding.refreshLayout.setVisible(false)
                } else {
                    mDataBinding.clPrivacyContent.setVisible(false)
                    mDataBinding.refreshLayout.setVisible(true)
                    if (mFocusList.isEmpty()) {
                        mFocusPage = 1
                        mModel.getFocus2(mFocusPage, mAuthorId)
                    } else {
                        haveData()
                        mFocusAdapter.setData(mFocusList)
                        mDataBinding.rvDynamic.adapter = mFocusAdapter
                    }
                }
            }
        }
    }

    /**
     * response success
     * @param json BaseResponse
     */
    override fun success(json: BaseResponse) {
        // The base handling runs before the reply is dispatched by name.
        super.success(json)
        when (json.responseName) {
            "getUserInfo" -> {
                // The cast relies on each responseName being paired with its response type; a null
                // content leaves the header unchanged.
                val dto = (json as UserInfoResponse).content
                if (dto != null) {
                    // Any nonzero follow status is treated as following, both for the button and
                    // for the static DynamicInfoActivity.sFocusStatus.
                    mFocusStatus = dto.author_follow_status
                    if (mFocusStatus == 0) {
                        DynamicInfoActivity.sFocusStatus = false
                        mDataBinding.tvFocus.text = "关注"
                        mDataBinding.tvFocus.setBackgroundResource(R.drawable.app_red_bg_radius_12dp)
                    } else {
                        DynamicInfoActivity.sFocusStatus = true
                        mDataBinding.tvFocus.text = "已关注"
                        mDataBinding.tvFocus.setBackgroundResource(R.drawable.app_gray_frame_radius_12dp)
                    }
                    Glide.with(mContext).load(dto.author_avatar).into(mDataBinding.ivAvatar)
                    mDataBinding.tvUserName.text = dto.author_name
                    mDataBinding.tvUserId.text = "ID:" + dto.author_number
                    // A null or empty introduction falls back to a fixed placeholder signature.
                    if (!dto.introduction.isNullOrEmpty()) {
                        mDataBinding.tvSignature.text = dto.introduction
                    } else {
                        mDataBinding.tvSignature.text = "这家伙很懒，什么都没有留下"
                    }
                    val likeNumber = dto.like_number
                    val focusNumber = dto.focus_number
                    val dynamicNum = dto.dynamic_number
                    mDataBinding.tvTitleNormal.text = "动态 $dynamicNum"
                    mDataBinding.tvTitleNormal2.text = "喜欢 $likeNumber"
                    mDataBinding.tvTitleNormal3.text = "关注 $focusNumber"

                    // Privacy flags are saved for selectOptions; lock icons are made visible for
                    // private lists here but are never hidden again.
                    mFocusPrivacyStatus = dto.focus_status
                    mLikePrivacyStatus = dto.like_status
                    if (mFocusPrivacyStatus == 0) {
                        mDataBinding.ivTitleNormal3.visibility = View.VISIBLE
                    }
                    if (mLikePrivacyStatus == 0) {
                        mDataBinding.ivTitleNormal2.visibility = View.VISIBLE
                    }

                }
            }
            "getDynamic" -> {
                // Both animations are stopped, since the reply can come from a refresh, a
                // load-more or a tab's first fetch.
                mDataBinding.refreshLayout.finishRefresh()
                mDataBinding.refreshLayout.finishLoadMore()
                val dto = (json as GetDynamicResponse).content
                if (dto != null) {
                    val list = dto.list
                    // An empty page 1 clears the cache and shows the placeholder if the tab is
                    // visible. An empty later page leaves the list as it is, and its page counter
                    // stays advanced.
                    if (list.isNullOrEmpty()) {
                        if (mDynamicPage == 1) {
                            mDynamicList.clear()
                            if (mOptions == 0) {
                                noData("暂无内容", R.drawable.hint_no_data_withdraw)
                            }
                        }
                    } else {
                        // Page 1 replaces the cache and later pages append; for example, 10 items
                        // on page 2 after 20 cached give 30.
                        if (mDynamicPage == 1) mDynamicList.clear()
                        mDynamicList.addAll(list)
                        mOtherDynamicAdapter.setData(mDynamicList)
                        // The adapter data is updated even while another tab is showing; the
                        // shared view is only switched to it when the dynamics tab is selected.
                        if (mOptions == 0) {
                            mDataBinding.rvDynamic.adapter = mOtherDynamicAdapter
                            haveData()
                        }
                    }
                }
            }
            "shielding" -> {
                // Shows the stored popup label followed by a fixed success suffix.
                ToastUtils.showToast(mToastStr+"成功")
            }
            "getLike2" -> {
                mDataBinding.refreshLayout.finishRefresh()
                mDataBinding.refreshLayout.finishLoadMore()
                val dto = (json as GetLike2Response).content
                // Unlike getDynamic, a null content here is handled the same as an empty list.
                val list = dto?.list
                if (list.isNullOrEmpty()) {
                    if (mLikePage == 1) {
                        mLikeList.clear()
                        if (mOptions == 1) {
                            noData("暂无内容", R.drawable.hint_no_data_withdraw)
                        }
                    }
                } else {
                    if (mLikePage == 1) mLikeList.clear()
                    mLikeList.addAll(list)
                    mLikeAdapter.setData(mLikeList)
                    if (mOptions == 1) {
                        mDataBinding.rvDynamic.adapter = mLikeAdapter
                        haveData()
                    }
                    // After a non-empty like page loads, the static MyFragment.isLikeUpdate flag
                    // is cleared.
                    MyFragment.isLikeUpdate = false
                }

            }
            "getFocus2" -> {
                mDataBinding.refreshLayout.finishRefresh()
                mDataBinding.refreshLayout.finishLoadMore()
                val dto = (json as GetFocus2Response).content
                val list = dto?.list
                if (list.isNullOrEmpty()) {
                    if (mFocusPage == 1) {
                        mFocusList.clear()
                        if (mOptions == 2) {
                            noData("暂无内容", R.drawable.hint_no_data_withdraw)
                        }
                    }
                } else {
                    if (mFocusPage == 1) mFocusList.clear()
                    mFocusList.addAll(list)
                    mFocusAdapter.setData(mFocusList)
                    if (mOptions == 2) {
                        mDataBinding.rvDynamic.adapter = mFocusAdapter
                        haveData()
                    }
                    // After a non-empty follow page loads, the static MyFragment.isFocusUpdate
                    // flag is cleared.
                    MyFragment.isFocusUpdate = false
                }
            }
            "focusAuthor" -> {
                //mark focus data as changed for other pages
                MyFragment.isFocusUpdate = true
                FocusFragment.isFocusChange = true
                // isMainFocus, set by whichever button sent the request, decides whether the
                // header or the list row reflects the result.
                if (isMainFocus) {
                    // The new state is flipped from the stored status, not read from the reply.
                    if (mFocusStatus == 0) {
                        DynamicInfoActivity.sFocusStatus = true
                        mFocusStatus = 1
                        mDataBinding.tvFocus.text = "已关注"
                        mDataBinding.tvFocus.setBackgroundResource(R.drawable.app_gray_frame_radius_12dp)
                        //update Recommendfragment
                        RecommendFragment.sCancelFocusList.removeAll { it == mAuthorId }
                        // Moves the author from the cancelled list to the followed list shared
                        // with RecommendFragment.
                        RecommendFragment.sFocusList.add(mAuthorId)

                    } else {
                        //cancel focus author
                        DynamicInfoActivity.sFocusStatus = false
                        mFocusStatus = 0
                        mDataBinding.tvFocus.text = "关注"
                        mDataBinding.tvFocus.setBackgroundResource(R.drawable.app_red_bg_radius_12dp)
                        //update Recommendfragment
                        RecommendFragment.sFocusList.removeAll { it == mAuthorId }
                        // Reverse move: the author leaves the followed list and joins the
                        // cancelled list.
                        RecommendFragment.sCancelFocusList.add(mAuthorId)
                    }
                } else {
                    // For a row-triggered follow, the row state is updated by Focus2Adapter
                    // itself.
                    mFocusAdapter.setFocusStatus()
                }
            }
        }
    }

    /**
     * The page is stepped back only while a load-more is running, so the next load-more asks for
     * the same page again; a refresh already sits at page 1 and is left alone.
     */
    override fun error(json: BaseResponse) {
        super.error(json)
        // 加载更多失败，页码退回，下次仍请求这一页
        if (mDataBinding.refreshLayout.isLoading) setPage(-1)
        mDataBinding.refreshLayout.finishRefresh()
        mDataBinding.refreshLayout.finishLoadMore()
    }

    /**
     * Thrown failures get the same page rollback and animation stop as error replies.
     */
    override fun failure(e: Throwable) {
        super.failure(e)
        // 加载更多失败，页码退回，下次仍请求这一页
        if (mDataBinding.refreshLayout.isLoading) setPage(-1)
        mDataBinding.refreshLayout.finishRefresh()
        mDataBinding.refreshLayout.finishLoadMore()
    }
}
