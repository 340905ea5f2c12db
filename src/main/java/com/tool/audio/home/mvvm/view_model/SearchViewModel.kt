/*
 * Drives a search screen with three result tabs (content, users, topics), a search history and
 * hot-topic and recommendation panels. initView wires the views and adapters and loads saved
 * history and the two side panels. A search from the keyboard or a history entry resets the cached
 * results and fetches page 1 for the selected tab. Each tab keeps its own page counter and cached
 * list. The results come back through success, which branches on responseName; its values match
 * the names of the mModel requests made here.
 */
package com.tool.audio.home.mvvm.view_model

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.tool.audio.R
import com.tool.audio.common.widget.dialog.ConfirmDialog
import com.tool.audio.data.AudioItemData
import com.tool.audio.databinding.HomeActivitySearchBinding
import com.tool.audio.framework.mvvmbase.BaseRecyclerViewAdapter
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.BaseViewModel
import com.tool.audio.home.adapter.HistoricalRecordAdapter
import com.tool.audio.home.adapter.HotTopicAdapter
import com.tool.audio.home.adapter.SearchAudioAdapter
import com.tool.audio.home.adapter.SearchTopicAdapter
import com.tool.audio.home.adapter.SearchUserAdapter
import com.tool.audio.home.api.bean.HotTopicResponse
import com.tool.audio.home.api.bean.RecommendContentResponse
import com.tool.audio.home.api.bean.SearchAudioResponse
import com.tool.audio.home.api.bean.SearchTopicResponse
import com.tool.audio.home.api.bean.SearchUserResponse
import com.tool.audio.home.api.bean.TopicResponse
import com.tool.audio.home.bean.TabEntity
import com.tool.audio.home.mvvm.model.SearchModel
import com.tool.audio.home.ui.TopicActivity
import com.tool.audio.tools.setVisible
import com.tool.audio.tools.SharedPreferencesTool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchViewModel : BaseViewModel<HomeActivitySearchBinding>() {

    /**
     * Requests go through this model. Their results reach success, which routes them by
     * responseName.
     */
    internal var mModel: SearchModel = SearchModel(this)

    private var mRemoveAllDialog: ConfirmDialog? = null

    /**
     * When true, setAdapterList shows the whole history instead of the first two entries. A new
     * search from the keyboard or clearing all history sets it back to false.
     */
    internal var isLookAll: Boolean = false


    private var mContent: String = ""

    /**
     * Used as the query, and put into the search box, when the user submits an empty search.
     */
    internal var mHintContent: String = ""

    /**
     * Newest first, because each keyboard search is inserted at index 0. Stored as one
     * comma-terminated string by saveHistoricalRecord.
     */
    internal var mHistoricalList: MutableList<String> = mutableListOf()

    internal lateinit var mHistoricalRecordAdapter: HistoricalRecordAdapter


    private var mSearchAudioList: MutableList<AudioItemData> = mutableListOf()

    private lateinit var mSearchAudioAdapter: SearchAudioAdapter

    private var mSearchUserList: MutableList<SearchUserResponse.SearchUserDTO> = mutableListOf()

    private lateinit var mSearchUserAdapter: SearchUserAdapter

    private var mSearchTopicList: MutableList<TopicResponse.TopicDTO> = mutableListOf()

    private lateinit var mSearchTopicAdapter: SearchTopicAdapter

    /**
     * The history adapter is given this exact list at setup, so it is changed in place (clear/add)
     * and never reassigned.
     */
    internal var mAdapterList: MutableList<String> = mutableListOf()


    private lateinit var mHotTopicAdapter: HotTopicAdapter

    private var mHotTopicList: MutableList<HotTopicResponse.HotTopicDTO> = mutableListOf()


    internal var mRecommendContentList: MutableList<RecommendContentResponse.RecommendContentDTO> =
        mutableListOf()


    /**
     * A tab's position in this array is the mOptions value that selects it: 0 content, 1 users, 2
     * topics.
     */
    private val mTitles = arrayOf("内容", "用户", "话题")

    /**
     * Index of the selected tab. setPage, getData and success all branch on it.
     */
    private var mOptions: Int = 0

    /**
     * Page counters start at 1. setPage(0) resets the current tab's counter to 1 and setPage(1)
     * advances it.
     */
    private var mAudioPage: Int = 1

    private var mUserPage: Int = 1

    private var mTopicPage: Int = 1


    /**
     * Must run before the other public methods, since it creates the lateinit adapters they use.
     */
    fun initView() {

        val tabEntityList = ArrayList<CustomTabEntity>()
        for (title in mTitles) {
            tabEntityList.add(TabEntity(title, 0, 0))
        }
        mDataBinding.tabSearch.setTabData(tabEntityList)

        mDataBinding.tabSearch.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                selectOptions(position)
            }

            override fun onTabReselect(position: Int) {

            }
        })

        // The result list starts on the content adapter, matching mOptions = 0.
        mSearchAudioAdapter = SearchAudioAdapter(mContext)
        mDataBinding.rvSearchResult.layoutManager = LinearLayoutManager(mContext)
        mDataBinding.rvSearchResult.adapter = mSearchAudioAdapter

        mSearchUserAdapter = SearchUserAdapter(mContext)
        // Follow actions go to the model. A "focusAuthor" response then calls setFocusStatus on
        // this adapter.
        mSearchUserAdapter.iSearchUserAdapter = (object : SearchUserAdapter.ISearchUserAdapter {
            override fun focusAuthor(author_id: Int, status: Int) {
                mModel.focusAuthor(author_id, status)
            }
        })

        mSearchTopicAdapter = SearchTopicAdapter(mContext)
        mSearchTopicAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<TopicResponse.TopicDTO> {
            override fun onItemClick(item: TopicResponse.TopicDTO, position: Int) {
                val intent = Intent(mContext, TopicActivity::class.java)
                intent.putExtra("TOPIC_ID", item.topic_id)
                mContext.startActivity(intent)
            }
        })

        mHotTopicAdapter = HotTopicAdapter(mContext)
        mHotTopicAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<HotTopicResponse.HotTopicDTO> {
            override fun onItemClick(item: HotTopicResponse.HotTopicDTO, position: Int) {
                val intent = Intent(mContext, TopicActivity::class.java)
                intent.putExtra("TOPIC_ID", item.topic_id)
                mContext.startActivity(intent)
            }
        })
        mDataBinding.rvHotRecommend.layoutManager = LinearLayoutManager(mContext)
        mDataBinding.rvHotRecommend.adapter = mHotTopicAdapter
        // success later appends hot topics into this same list and calls notifyDataSetChanged, so
        // the adapter must hold this instance.
        mHotTopicAdapter.setData(mHotTopicList)


        mHistoricalRecordAdapter = HistoricalRecordAdapter(mContext)
        mHistoricalRecordAdapter.iHistoricalRecordAdapter = (object : HistoricalRecordAdapter.
        IHistoricalRecordAdapter {
            override fun removeContent(content: String) {
                // Removes the first equal entry only. When the last entry goes, the history views
                // are hidden and no refresh is needed.
                mHistoricalList.remove(content)
                if (mHistoricalList.size == 0) {
                    mDataBinding.groupSearch.setVisible(false)
                    mDataBinding.tvSearchRecord.setVisible(false)
                    return
                }
                setAdapterList()
                mHistoricalRecordAdapter.notifyDataSetChanged()
            }

            // Re-runs a history entry without adding it to the history again and without changing
            // isLookAll.
            override fun search(content: String) {
                mDataBinding.groupSearch.setVisible(true) //显示搜索记录
                mDataBinding.svSearchHistory.setVisible(false) //隐藏热搜 推荐视图

                mDataBinding.clSearchResult.setVisible(true)  //显示搜索结果视图

                mContent = content
                newWord()
                setPage(0)
                getData()
                mDataBinding.etContent.setText(mContent)
            }
        })

        mDataBinding.rvSearch.layoutManager = LinearLayoutManager(mContext)
        mDataBinding.rvSearch.adapter = mHistoricalRecordAdapter
        mHistoricalRecordAdapter.setData(mAdapterList)


        // Saved as entries each followed by a comma. For example, "cat,dog," becomes "cat,dog"
        // after the last character is dropped, then splits to ["cat", "dog"].
        val historicalRecord = SharedPreferencesTool.getSharedPreferencesString("HISTORICAL_RECORD")
        if (historicalRecord.isNullOrEmpty()) {
            //隐藏搜索 清空
            mDataBinding.groupSearch.setVisible(false)
            mDataBinding.tvSearchRecord.setVisible(false)
        } else {
            //去掉末尾的逗号
            val content = historicalRecord.substring(0, historicalRecord.length - 1)
            val contents = content.split(",")
            mHistoricalList.addAll(contents)
            setAdapterList()
            mHistoricalRecordAdapter.notifyDataSetChanged()
        }

        mDataBinding.etContent.setOnEditorActionListener { view, actionId, _ ->
            val result = actionId == EditorInfo.IME_ACTION_SEARCH
            if (result) {
                isLookAll = false
                mDataBinding.tvSearchRecord.text = "查看全部搜索记录"

                val keyValue = view.text.toString()
                // Empty input falls back to mHintContent. The hint is also written into the box so
                // the shown text matches the query.
                if (keyValue.isEmpty()) {
                    mHistoricalList.add(0, mHintContent)
                    mContent = mHintContent

                    mDataBinding.etContent.setText(mHintContent)
                } else {
                    mHistoricalList.add(0, keyValue)
                    mContent = keyValue
                }
                mDataBinding.groupSearch.setVisible(true) //显示搜索记录

                // The display list is rebuilt after the insert so the new entry appears at the top
                // of the collapsed view.
                setAdapterList()
                mHistoricalRecordAdapter.notifyDataSetChanged()


                mDataBinding.svSearchHistory.setVisible(false) //隐藏热搜 推荐视图

                mDataBinding.clSearchResult.setVisible(true)  //显示搜索结果视图


                newWord()
                setPage(0)
                getData()
            }
            result
        }

        // Pull-to-refresh reloads page 1 of the current tab only.
        mDataBinding.refreshLayout.setOnRefreshListener {
            setPage(0)
            getData()
        }
        // Load-more advances only the current tab's counter and requests that page. success
        // appends it to the cached list.
        mDataBinding.refreshLayout.setOnLoadMoreListener {
            setPage(1)
            getData()
        }

        // Both side panels are requested once, here.
        mModel.getRecommendContent()

        mModel.getHotTopicList()
    }

    /**
     * Builds the displayed history from mHistoricalList without notifying the adapter, so callers
     * call notifyDataSetChanged. Collapsed, three entries show [0] and [1] with the record link
     * visible. Two or fewer show all of them with the link hidden.
     */
    fun setAdapterList() {
        mAdapterList.clear()
        if (isLookAll) {
            mAdapterList.addAll(mHistoricalList)
            mDataBinding.tvSearchRecord.setVisible(true) //“清除全部搜索记录”仍可点
        } else if (mHistoricalList.size > 2) {
            mAdapterList.add(mHistoricalList[0])
            mAdapterList.add(mHistoricalList[1])
            mDataBinding.tvSearchRecord.setVisible(true)
        } else {
            mAdapterList.addAll(mHistoricalList)
            mDataBinding.tvSearchRecord.setVisible(false)
        }
    }

    /**
     * Expands to the full history and switches the record link's label to the clear-all wording.
     */
    fun showAllContent() {
        isLookAll = true
        mDataBinding.tvSearchRecord.text = "清除全部搜索记录"

        mAdapterList.clear()
        mAdapterList.addAll(mHistoricalList)
        mHistoricalRecordAdapter.notifyDataSetChanged()
    }


    /**
     * The dialog and its listener are created on the first call only and reused afterward.
     * mContext must be an AppCompatActivity for the cast to work.
     */
    fun showRemoveAllDialog() {
        if (mRemoveAllDialog == null) {
            mRemoveAllDialog = ConfirmDialog.newInstance()
            mRemoveAllDialog?.setTitleAndContent("确认清除全部记录？", "确定")
            mRemoveAllDialog?.setOnDialogDismissListener(object : ConfirmDialog.
            OnDialogDismissListener {
                override fun onConfirm() {
                    isLookAll = false
                    mAdapterList.clear()
                    mHistoricalList.clear()
                    // An empty stored string is read by initView as "no history".
                    SharedPreferencesTool.putSharedPreferences("HISTORICAL_RECORD", "")
                    mHistoricalRecordAdapter.notifyDataSetChanged()
                    mDataBinding.groupSearch.setVisible(false) //隐藏搜索记录
                    mDataBinding.tvSearchRecord.setVisible(false)
                }

                override fun onDismiss() {
                }

                override fun onCancel() {
                }

            })
        }
        mRemoveAllDialog?.showDialogByDefaultTag((mContext as AppCompatActivity).supportFragmentManager)
    }


    /**
     * Returns to the hot/recommend view. Cached results and page counters are left as they are.
     */
    fun clearContent() {
        mDataBinding.etContent.setText("")
        mDataBinding.svSearchHistory.setVisible(true)
        mDataBinding.clSearchResult.setVisible(false)
    }

    /**
     * Writes each entry followed by a comma, the format initView parses. For example, ["a", "b"]
     * becomes "a,b,", and an empty history becomes "".
     */
    fun saveHistoricalRecord() {
        var content: String = ""
        for (historical in mHistoricalList) {
            content = content + historical + ","
        }
        SharedPreferencesTool.putSharedPreferences("HISTORICAL_RECORD", content)
    }


    @SuppressLint("SetTextI18n")
    private fun noData(){
        mDataBinding.rvSearchResult.visibility=View.GONE

        mDataBinding.includeData.visibility=View.VISIBLE
        mDataBinding.includeData.findViewById<ImageView>(R.id.ivStatus).setImageResource(R.drawable.hint_no_data_withdraw)
        mDataBinding.includeData.findViewById<TextView>(R.id.tvStatus).text="暂无内容"
    }

    private fun haveData(){
        mDataBinding.includeData.visibility=View.GONE
        mDataBinding.rvSearchResult.visibility=View.VISIBLE
    }

    /**
     * 新的搜索词：各标签的旧结果作废，切换到该标签时重新加载
     */
    private fun newWord() {
        mSearchAudioList = mutableListOf()
        mSearchUserList = mutableListOf()
        mSearchTopicList = mutableListOf()
    }

    /**
     * Any type other than 0 counts as "next page". Only the selected tab's counter changes.
     */
    private fun setPage(type: Int) {
        when (mOptions) {
            0 -> {
                if (type == 0) {
                    mAudioPage = 1
                } else {
                    mAudioPage++
                }
            }
            1 -> {
                if (type == 0) {
                    mUserPage = 1
                } else {
                    mUserPage++
                }
            }
            2 -> {
                if (type == 0) {
                    mTopicPage = 1
                } else {
                    mTopicPage++
                }
            }
        }
    }

    /**
     * Requests the selected tab's current page for mContent.
     */
    private fun getData() {
        when (mOptions) {
            0 -> {
                mModel.getAudioList(mAudioPage, mContent)
            }
            1 -> {
                mModel.getUserList(mUserPage, mContent)
            }
            2 -> {
                mModel.getSearchTopicList(mTopicPage, mContent)
            }
        }
    }

    /**
     * mOptions is updated before the token check, so with no USER_TOKEN the tab still counts as
     * selected but nothing loads. A non-empty cached list is shown without a request; an empty one
     * triggers a page-1 fetch.
     */
    fun selectOptions(options: Int) {
        mOptions = options
        when (options) {
            0 -> {
                val token = SharedPreferencesTool.getSharedPreferencesString("USER_TOKEN")
                if (token.isNullOrEmpty()) {
                    return
                }
                if (mSearchAudioList.isEmpty()) {
                    mAudioPage = 1
                    mModel.getAudioList(1, mContent)
                } else {
                    haveData()
                    mSearchAudioAdapter.setData(mSearchAudioList)
                    mDataBinding.rvSearchResult.adapter=mSearchAudioAdapter
                }
            }
            1 -> {
                val token = SharedPreferencesTool.getSharedPreferencesString("USER_TOKEN")
                if (token.isNullOrEmpty()) {
                    return
                }

                if (mSearchUserList.isEmpty()) {
                    mUserPage = 1
                    mModel.getUserList(1, mContent)
                } else {
                    haveData()
                    mSearchUserAdapter.setData(mSearchUserList)
                    mDataBinding.rvSearchResult.adapter=mSearchUserAdapter
                }
            }
            2 -> {
                val token = SharedPreferencesTool.getSharedPreferencesString("USER_TOKEN")
                if (token.isNullOrEmpty()) {
                    return
                }
                if (mSearchTopicList.isEmpty()) {
                    mTopicPage = 1
                    mModel.getSearchTopicList(1, mContent)
                } else {
                    haveData()
                    mSearchTopicAdapter.setData(mSearchTopicList)
                    mDataBinding.rvSearchResult.adapter=mSearchTopicAdapter
                }
            }
        }


    }

    override fun success(json: BaseResponse) {
        // Each search branch first stops both the refresh and the load-more indicators, so neither
        // stays spinning on an empty page.
        super.success(json)
        when (json.responseName) {
            "getAudioList" -> {
                mDataBinding.refreshLayout.finishRefresh()
                mDataBinding.refreshLayout.finishLoadMore()
                val list = (json as SearchAudioResponse).content
                if (list.isNullOrEmpty()) {
                    // An empty page 1 clears the cache and shows the empty state only if this tab
                    // is still selected. An empty later page leaves the list unchanged.
                    if (mAudioPage == 1) {
                        mSearchAudioList.clear()
                        if (mOptions == 0) noData()
                    }
                    return
                }
                // Page 1 replaces the cached results, and later pages are appended. For example,
                // 20 rows plus a page-2 response of 20 gives 40.
                if (mAudioPage == 1) {
                    mSearchAudioList.clear()
                }
                mSearchAudioList.addAll(list)
                mSearchAudioAdapter.setData(mSearchAudioList)
                // The cache and adapter are updated even when another tab is selected, so
                // switching back shows these rows without a new request.
                if (mOptions != 0) return //已切换到其他标签：不换上本标签的列表，切回时再显示
                haveData()

                mDataBinding.rvSearchResult.adapter=mSearchAudioAdapter
            }
            "getUserList" -> {
                mDataBinding.refreshLayout.finishRefresh()
                mDataBinding.refreshLayout.finishLoadMore()
                val list = (json as SearchUserResponse).content
                if (list.isNullOrEmpty()) {
                    if (mUserPage == 1) {
                        mSearchUserList.clear()
                        if (mOptions == 1) noData()
                    }
                    return
                }
                if (mUserPage == 1) {
                    mSearchUserList.clear()
                }
                mSearchUserList.addAll(list)
                mSearchUserAdapter.setData(mSearchUserList)
                if (mOptions != 1) return //已切换到其他标签：不换上本标签的列表，切回时再显示
                haveData()

                mDataBinding.rvSearchResult.adapter=mSearchUserAdapter
            }
            "getSearchTopicList" -> {
                mDataBinding.refreshLayout.finishRefresh()
                mDataBinding.refreshLayout.finishLoadMore()
                val list = (json as SearchTopicResponse).content
                if (list.isNullOrEmpty()) {
                    if (mTopicPage == 1) {
                        mSearchTopicList.clear()
                        if (mOptions == 2) noData()
                    }
                    return
                }
                if (mTopicPage == 1) {
                    mSearchTopicList.clear()
                }
                mSearchTopicList.addAll(list)
                mSearchTopicAdapter.setData(mSearchTopicList)
                if (mOptions != 2) return //已切换到其他标签：不换上本标签的列表，切回时再显示
                haveData()
                mDataBinding.rvSearchResult.adapter=mSearchTopicAdapter
            }
            "getHotTopicList" -> {
                val list = (json as HotTopicResponse).content
                if (list.isNullOrEmpty()) {
                    return
                }
                // Appended to the list the hot-topic adapter already holds. No clear happens
                // first, so each response adds to what is there.
                mHotTopicList.addAll(list)
                mHotTopicAdapter.notifyDataSetChanged()
            }
            "getRecommendContent" -> {
                val list = (json as RecommendContentResponse).content
                if (list.isNullOrEmpty()) {
                    return
                }

                // Filled only from non-empty responses.
                mRecommendContentList.addAll(list)

                // Started only once the recommend list has entries. SearchHintCycler receives this
                // view model and runs in a new scope on the IO dispatcher.
                CoroutineScope(Dispatchers.IO).launch(block = SearchHintCycler(this))
            }

            "focusAuthor" -> {
                // The adapter updates its own follow state after the request succeeds.
                mSearchUserAdapter.setFocusStatus()
            }
        }
    }

}
