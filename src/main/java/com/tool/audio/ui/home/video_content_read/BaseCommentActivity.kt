/*
 * Shows the two-level comment list for one audio item in a RecyclerView under a
 * SmartRefreshLayout, and keeps it in step with the presenter's callbacks. A subclass first calls
 * initCommentConfigure with its views, which builds the adapter over allCommentDataList and wires
 * the refresh and item-click listeners. Server pages arrive in backAudioCommentList and are
 * converted into mFirstLevelBeanList. dataSort then flattens that list into the adapter's rows:
 * each parent comment, its loaded replies and one footer row. Like and publish callbacks change
 * mFirstLevelBeanList in place and notify the adapter. totalCommentNumChange stores the comment
 * count, posts an event and asks the subclass to redraw the count.
 */
package com.tool.audio.ui.home.video_content_read

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tool.audio.R
import com.tool.audio.common.bean.UserInfoData
import com.tool.audio.common.bean.comment.AudioCommentApiBean
import com.tool.audio.common.bean.comment.AudioCommentBean
import com.tool.audio.common.bean.eventbus.AudioCommentTotalNumBean
import com.tool.audio.common.constant.TypeConstant
import com.tool.audio.common.event_bus.EventBusUtil
import com.tool.audio.common.mvp.contract.AudioCommentContract
import com.tool.audio.framework.base.BaseActivity
import com.tool.audio.framework.http.bean.BodyOut
import com.tool.audio.framework.utils.json_parse.JacksonUtils
import com.tool.audio.framework.utils.system.DoubleClickHelper
import com.tool.audio.framework.utils.system.LoginStateController
import com.tool.audio.framework.view.loading.Loading
import com.tool.audio.ui.comment.adapter.CommentDialogMultiAdapter
import com.tool.audio.ui.comment.bean.CommentCollectionBean
import com.tool.audio.ui.comment.bean.CommentEntity
import com.tool.audio.ui.comment.bean.CommentMoreBean
import com.tool.audio.ui.comment.bean.FirstLevelBean
import com.tool.audio.ui.comment.bean.SecondLevelBean
import com.tool.audio.ui.comment.util.BeanConverterHelper
import com.tool.audio.ui.comment.util.SoftKeyBoardListener
import com.tool.audio.ui.comment.widget.InputTextMsgDialog

/**
 * Subclasses must call initCommentConfigure before any refresh, add or list callback runs, because
 * those paths dereference bottomSheetAdapter with !! and would throw while it is still null.
 */
abstract class BaseCommentActivity : BaseActivity(), AudioCommentContract.View {

    /**
     * Called from totalCommentNumChange only after total_comment_num has been updated, so an
     * implementation can read the new value from that field.
     */
    abstract fun refreshCommentNumLayout()

    /*评论框*/
    internal var inputTextMsgDialog: InputTextMsgDialog? = null

    /*评论适配器*/
    private var bottomSheetAdapter: CommentDialogMultiAdapter? = null
    /**
     * Kept so addFirstLevelComment can scroll back to the top after inserting; it stays null until
     * initCommentConfigure runs.
     */
    private var dialogBottomsheetRvLists: RecyclerView? = null
    /**
     * Every use goes through ?. so a callback that arrives before configuration skips the
     * finishRefresh and finishLoadMore calls instead of failing.
     */
    private var refreshLayout : SmartRefreshLayout? = null

    /*评论总数*/
    protected var total_comment_num : Long = 0L
    /**
     * Stays at its initial value unless a subclass assigns it, and whatever it holds is sent in
     * every AudioCommentTotalNumBean that gets posted.
     */
    protected var audio_id : Long = -404L
    /**
     * Updated only when a returned page contains at least one comment; empty pages leave it
     * unchanged.
     */
    private var pageNum : Int = 1

    /**
     * The adapter must be created before initListener runs, because initListener dereferences
     * bottomSheetAdapter with !!.
     */
    protected fun initCommentConfigure(dialogBottomsheetRvLists : RecyclerView, refreshLayout : SmartRefreshLayout){
        this.dialogBottomsheetRvLists = dialogBottomsheetRvLists
        this.refreshLayout = refreshLayout

        // The adapter is built over the same allCommentDataList instance, so later in-place
        // rebuilds by dataSort show up after notifyDataSetChanged.
        bottomSheetAdapter = CommentDialogMultiAdapter(allCommentDataList)
        dialogBottomsheetRvLists.setHasFixedSize(true)
        dialogBottomsheetRvLists.layoutManager = LinearLayoutManager(mContext)
        dialogBottomsheetRvLists.adapter = bottomSheetAdapter
        initListener()
        // With mFirstLevelBeanList empty, dataSort(0) leaves a single TYPE_COMMENT_EMPTY
        // placeholder row, which stays on screen until the first non-empty page arrives.
        mFirstLevelBeanList.clear()
        allCommentDataList.clear()
        dataSort(0)
        bottomSheetAdapter!!.setNewData(allCommentDataList)
        // Hiding the soft keyboard also dismisses and discards the input dialog, so closing the
        // keyboard ends the edit.
        SoftKeyBoardListener.setListener(this,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                }

                override fun keyBoardHide(height: Int) {
                    dismissInputDialog()
                }
            })
    }

    /**
     * 重新刷新评论
     */
    protected fun refreshAudioComment(){
        // Resets the rows to the empty placeholder, then autoRefresh fires the refresh listener,
        // which calls actionGetCommentList(true).
        mFirstLevelBeanList.clear()
        allCommentDataList.clear()
        dataSort(0)
        bottomSheetAdapter!!.setNewData(allCommentDataList)
        refreshLayout?.autoRefresh()
    }

    private fun initListener() {
        refreshLayout?.let {
            // Load more starts disabled; backAudioCommentList turns it on only after a page with
            // comments has arrived.
            it.setEnableLoadMore(false)
            it.setEnableRefresh(true)
            // Pull to refresh asks for the list with isRefresh true, and loading more asks with
            // isRefresh false.
            it.setOnRefreshListener { refreshLayout -> actionGetCommentList(true) }
            it.setOnLoadMoreListener { refreshLayout -> actionGetCommentList(false) }
        }

        bottomSheetAdapter!!.run {
            setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                    view: View,
                    position: Int
                ) {
                    // Each clickable child view carries the row's item type as its tag text. A
                    // missing or non-numeric tag ends in the catch and yields -10000, which
                    // matches no branch, so the click is ignored.
                    var type : Int = try {
                        Integer.parseInt(view.tag.toString())
                    } catch (ex : Exception){
                        ex.printStackTrace()
                        -10000
                    }

                    when(type){
                        //一级评论的用户信息、点赞
                        CommentEntity.TYPE_COMMENT_PARENT -> {
                            when(view.id){
                                // The position is an index into the flattened row list, so the
                                // cast holds only because a parent-type tag is set on views inside
                                // FirstLevelBean rows.
                                R.id.iv_header,
                                R.id.ll_user_group -> {
                                    val commentItemData = data[position] as FirstLevelBean
                                    actionToUserForFirstComment(commentItemData)
                                }
                                // Tapping the like area of a parent comment hands that bean to
                                // actionLikeFirstComment.
                                R.id.ll_like -> {
                                    val commentItemData = data[position] as FirstLevelBean
                                    actionLikeFirstComment(commentItemData)
                                }
                            }
                        }
                        //二级回复的点赞
                        CommentEntity.TYPE_COMMENT_CHILD -> {
                            if(view.id == R.id.ll_like){
                                val commentItemData = data[position] as SecondLevelBean
                            }
                        }
                        //展开收起
                        CommentEntity.TYPE_COMMENT_MORE -> {
                            val commentMoreItemData = data[position] as CommentMoreBean
                        }
                        //收起回复
                        CommentEntity.TYPE_COMMENT_COLLECTION -> {
                            val commentDataBean = data[position] as CommentCollectionBean
                            // Logs the 1-based row number that dataSort stored for the footer's
                            // parent comment.
                            TypeConstant.printLog("ATU 一级评论的位置" +  commentDataBean.first_level_comment_position)
                        }
                    }
                }
            })

            //长摁评论
            setOnItemChildLongClickListener (object : BaseQuickAdapter.OnItemChildLongClickListener{
                override fun onItemChildLongClick(
                    adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                    view: View,
                    position: Int
                ): Boolean {
                    var type : Int = try {
                        Integer.parseInt(view.tag.toString())
                    } catch (ex : Exception){
                        ex.printStackTrace()
                        -10000
                    }

                    when(type){
                        //一级评论
                        CommentEntity.TYPE_COMMENT_PARENT -> {
                            when(view.id){
                                R.id.rl_group -> {
                                    val commentItemData = data[position] as FirstLevelBean
                                }
                            }
                        }
                        //二级回复
                        CommentEntity.TYPE_COMMENT_CHILD -> {
                            when(view.id){
                                R.id.rl_group -> {
                                    val commentItemData = data[position] as SecondLevelBean
                                }
                            }
                        }
                    }
                    // Returning true consumes the long press for every child view, including those
                    // whose type matched no branch.
                    return true
                }

            })
        }
    }

    /**
     * 点击某项评论，显示输入框
     */
    protected fun initInputTextMsgDialog(view: View?, item: MultiItemEntity?, position: Int) {
        // Any earlier dialog is torn down first, so at most one input dialog exists at a time.
        dismissInputDialog()
        // The dialog is built only on the logged-in branch; when the user is not logged in,
        // nothing is shown.
        LoginStateController.operation(object : LoginStateController.LoginStateBaseListener {

            override fun noLogin() {}

            override fun login(userInfoData: UserInfoData) {
                inputTextMsgDialog = InputTextMsgDialog(this@BaseCommentActivity, R.style.base_dialog)
                inputTextMsgDialog!!.setOnTextSendListener(object : InputTextMsgDialog.OnTextSendListener {
                    override fun onTextSend(hint: String) {
                        TypeConstant.printLog( "点击了发布按钮：" + hint)
                        // The sent text always goes to actionPublishFirstComment; the item and
                        // position reach the dialog only through setChildComment.
                        actionPublishFirstComment(hint)
                    }
                    override fun dismiss() {}
                })
                inputTextMsgDialog!!.setChildComment(item, null, position)
                inputTextMsgDialog!!.show()
            }
        })
    }

    /**
     * 取消输入框的显示
     */
    private fun dismissInputDialog() {
        // Dismisses the dialog if it is showing, then cancels it and drops the reference, so the
        // next initInputTextMsgDialog builds a fresh one.
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog!!.isShowing) {
                inputTextMsgDialog!!.dismiss()
            }
            inputTextMsgDialog!!.cancel()
            inputTextMsgDialog = null
        }
    }

    /**
     * 添加一级评论
     */
    /**
     * 1、首先判断数据为空需不需要刷新下，因为都走到这边来了，所以刷新是么得问题
     * 2、在数据集最顶部添加一条评论
     * 3、刷新适配器即可
     */
    open fun addFirstLevelComment(tempItem: AudioCommentBean?) {
        // A null bean returns without changing the list or the count.
        val item = tempItem ?: return
        val firstLevelBean: FirstLevelBean = BeanConverterHelper.audioCommentBean2FirstLevelBean(item)
        // The new parent is inserted at index 0. dataSort(0) then rebuilds every row, so each
        // existing parent's stored position moves down by the new comment's row count.
        mFirstLevelBeanList.add(0, firstLevelBean)
        dataSort(0)
        bottomSheetAdapter!!.notifyDataSetChanged()
        dialogBottomsheetRvLists?.scrollToPosition(0)
    }

    /**
     * 为适配器的类型设置数据，并刷新适配器
     * 前提条件是：适配器的数组一定为@link mFirstLevelBeanList 转换而来
     */
    private val allCommentDataList : MutableList<MultiItemEntity> = arrayListOf()
    /**
     * Source of truth for the list. allCommentDataList is only ever derived from it by dataSort
     * and must not be edited on its own.
     */
    private val mFirstLevelBeanList : MutableList<FirstLevelBean> = arrayListOf()
    /**
     * isRefresh clears both lists before adding; otherwise the new parents are appended. Because
     * dataSort(0) rebuilds all rows either way, appending page 2 re-renders page 1 too.
     */
    fun setFirstLevelBeanList(tempData: List<AudioCommentBean>?, isRefresh: Boolean) {
        if (isRefresh) {
            mFirstLevelBeanList.clear()
            allCommentDataList.clear()
        }
        // Null or empty input adds nothing, but dataSort still runs, so a refresh with no data
        // shows the empty placeholder.
        if (tempData != null && tempData.isNotEmpty()) {
            for (index in tempData.indices) {
                val audioComment: AudioCommentBean = tempData[index]
                val oneLevel: FirstLevelBean = BeanConverterHelper.audioCommentBean2FirstLevelBean(audioComment)
                mFirstLevelBeanList.add(oneLevel)
            }
        }
        dataSort(0)
        bottomSheetAdapter!!.notifyDataSetChanged()
    }


    /**
     * 更改某一项评论的点赞状态
     */
    open fun changeOneLevelCommentLikeState(commentId : String, s_type: Int) {
        // Finds the parent by comparing its string id with commentId and updates only the first
        // match, because the method returns right after it.
        if (mFirstLevelBeanList != null && mFirstLevelBeanList.isNotEmpty()) {
            val mListSize: Int = mFirstLevelBeanList.size
            for (index in 0 until mListSize) {
                val firstLevelBean: FirstLevelBean = mFirstLevelBeanList[index]
                if (firstLevelBean.id == commentId) {
                    firstLevelBean.setIsLike(s_type)
                    // Only s_type 1 counts as liked and goes through addOne; any other value goes
                    // through subOne. For likeCount 5, s_type 1 passes 5 to addOne and s_type 0
                    // passes 5 to subOne.
                    firstLevelBean.likeCount = if(s_type == 1 ) TypeConstant.addOne(firstLevelBean.likeCount) else TypeConstant.subOne(firstLevelBean.likeCount)
                    bottomSheetAdapter?.run {
                        notifyDataSetChanged()
                    }
                    return
                }
            }
        }
    }

    /**
     * 更改二级评论的点赞状态
     */
    open fun changeTwoLevelCommentLikeState(commentId : String, isLike : Boolean) {
        // The break leaves only the inner loop, so the search goes on through later parents, and a
        // reply with the same id under another parent is updated and notified again.
        if (mFirstLevelBeanList != null && mFirstLevelBeanList.isNotEmpty()) {
            val mListSize: Int = mFirstLevelBeanList.size
            for (index in 0 until mListSize) {
                val firstLevelBean: FirstLevelBean = mFirstLevelBeanList[index]
                val secondLevelBeanList = firstLevelBean.secondLevelBeans
                if(secondLevelBeanList == null || secondLevelBeanList.size <= 0){
                    continue
                }
                for (secondLevelBean in secondLevelBeanList) {
                    if(secondLevelBean.id == commentId){
                        // The boolean is mapped to the 1 or 0 flag that setIsLike takes.
                        secondLevelBean.setIsLike(if (isLike){1}else{0})
                        secondLevelBean.likeCount = if(isLike){TypeConstant.addOne(secondLevelBean.likeCount)}else{TypeConstant.subOne(secondLevelBean.likeCount)}
                        bottomSheetAdapter?.run {
                            notifyDataSetChanged()
                        }
                        break
                    }
                }
            }
        }
    }


    //如果数据源为空，则显示提示文字
    private fun dataSort(tempPositionInt: Int) {
        // With no parents, the rows become just the empty placeholder and the start index is
        // ignored.
        if (mFirstLevelBeanList.isEmpty()) {
            // 没有数据，则显示空数据占位项
            allCommentDataList.clear()
            allCommentDataList.add(MultiItemEntity { CommentEntity.TYPE_COMMENT_EMPTY })
            return
        }
        var tempPosition = tempPositionInt
        // A start index of zero or less rebuilds from scratch. A positive index keeps the existing
        // rows and appends only the parents from that index onward.
        if (tempPosition <= 0) {
            allCommentDataList.clear()
        }
        var positionInt = 0
        // positionInt starts at the current row count, so each parent's position is its 1-based
        // row number. Example: parent A has 2 loaded replies and s_comment_count 5. A gets
        // position 1, the replies take rows 2 and 3, and the more row gets positionCount 3. The
        // next parent then gets position 5.
        if (allCommentDataList.size>0){
            positionInt = allCommentDataList.size
        }
        val listSize = mFirstLevelBeanList.size
        for (i in 0 until listSize) {
            if (i >= tempPosition) {
                val firstLevelBean = mFirstLevelBeanList[i]
                //记录坐标
                positionInt++

                firstLevelBean.position = positionInt
                //首先把完整的第一级评论添加进去
                allCommentDataList.add(firstLevelBean)
                val childDatas: List<SecondLevelBean>? =
                    firstLevelBean.secondLevelBeans
                //把该一级评论用到的子评论添加进去，这里属于二级评论
                if (childDatas != null && childDatas.isNotEmpty()) {
                    val childSize = childDatas.size
                    for (j in 0 until childSize) {
                        val secondLevelBean = childDatas[j]
                        positionInt++
                        allCommentDataList.add(secondLevelBean)
                    }
                    // When fewer replies are loaded than s_comment_count, the footer is a
                    // CommentMoreBean that carries the last loaded reply's id. When all replies
                    // are loaded, the footer is a CommentCollectionBean.
                    if(childSize < firstLevelBean.s_comment_count){
                        //再把底部添加进去
                        val commentMoreBean = CommentMoreBean()

                        commentMoreBean.p_user_id = firstLevelBean.userId
                        commentMoreBean.p_id = firstLevelBean.id
                        // position holds the parent's index in mFirstLevelBeanList, not a row
                        // number. positionCount holds the row count up to and including that
                        // parent's last reply.
                        commentMoreBean.position = i.toLong()
                        commentMoreBean.positionCount = positionInt.toLong()
                        commentMoreBean.last_comment_id = childDatas[childSize - 1].id
                        positionInt++
                        allCommentDataList.add(commentMoreBean)
                    }else{
                        //再把底部添加进去
                        val commentCollectionBean = CommentCollectionBean()
                        commentCollectionBean.position = i.toLong()
                        commentCollectionBean.first_level_comment_id = firstLevelBean.id
                        commentCollectionBean.first_level_comment_user_id = firstLevelBean.userId
                        // Copies the parent's 1-based row number, which the collection-row click
                        // later logs.
                        commentCollectionBean.first_level_comment_position = firstLevelBean.position
                        positionInt++
                        allCommentDataList.add(commentCollectionBean)
                    }
                }else if(firstLevelBean.s_comment_count > 0){
                    //再把底部添加进去
                    val commentMoreBean = CommentMoreBean()
                    commentMoreBean.p_user_id = firstLevelBean.userId
                    commentMoreBean.p_id = firstLevelBean.id
                    commentMoreBean.position = i.toLong()
                    commentMoreBean.positionCount = positionInt.toLong()
                    commentMoreBean.last_comment_id = "-1"
                    positionInt++
                    allCommentDataList.add(commentMoreBean)
                }
            }
        }
    }

    /**
     * 前往用户界面
     */
    fun actionToUserForFirstComment(item: FirstLevelBean){
        // A second tap within the helper's fast double-click window is logged and dropped.
        if (DoubleClickHelper.isFastDoubleClick()) {
            TypeConstant.printFastDoubleClickLog()
            return
        }
    }

    /* 关键的操作数据的接口*/
    //------------------------获取评论列表----------------------------------------//
    fun actionGetCommentList(isRefresh: Boolean) {}

    /**
     * Both loading states are finished before the result is checked, so the refresh spinner stops
     * on success and on failure alike.
     */
    override fun backAudioCommentList(bodyOut: BodyOut, page: Int) {
        refreshLayout?.let {
            it.finishLoadMore()
            it.finishRefresh()
        }
        Loading.close()
        if (bodyOut.isSuccess) {
            // The response data is parsed into AudioCommentApiBean, whose list holds the page of
            // comments and whose total_number holds the comment count.
            val data: AudioCommentApiBean = JacksonUtils.parseObject(
                bodyOut.data,
                AudioCommentApiBean::class.java
            )
            val audioCommentBeanList: List<AudioCommentBean> = data.list

            // A non-empty page records its page number and replaces the rows when it is page 1, or
            // appends them otherwise, then turns load more on. An empty first page turns load more
            // off and leaves the current rows as they are.
            if (audioCommentBeanList != null && audioCommentBeanList.isNotEmpty()) {
                pageNum = page
                setFirstLevelBeanList(audioCommentBeanList, page == 1)
                refreshLayout?.let {
                    it.setEnableLoadMore(true)
                }
            } else if (page == 1) {
                refreshLayout?.let {
                    it.setEnableLoadMore(false)
                }
            }
            // The total count is taken only from page 1, so later pages never change it.
            if(page == 1){
                totalCommentNumChange(data.total_number)
            }
        } else {
            TypeConstant.showHintDialog(bodyOut)
        }
    }

    /**
     * A failed request still finishes both loading states and closes the loading view before
     * showing the interface error.
     */
    override fun backAudioCommentListError() {
        refreshLayout?.let {
            it.finishLoadMore()
            it.finishRefresh()
        }
        Loading.close()
        TypeConstant.showInterfaceError()
    }



    //------------------------一级评论的点赞----------------------------------------//
    fun actionLikeFirstComment(item: FirstLevelBean) {}

    override fun backAudioCommentLike(
        bodyOut: BodyOut,
        audio_id: Long,
        comments_id: Long,
        s_type: Int
    ) {
        Loading.close()
        // A comment that is already liked is handled like a success, so the local like state still
        // changes. The Long id is turned into a string to match FirstLevelBean.id.
        if (bodyOut.isSuccess || bodyOut.isTheCommentIsAlreadyLike) {
            changeOneLevelCommentLikeState(comments_id.toString(), s_type)
        } else {
            TypeConstant.showHintDialog(bodyOut)
        }
    }

    override fun backAudioCommentLikeError() {
        Loading.close()
        TypeConstant.showInterfaceError()
    }



    //------------------------一级评论的发布----------------------------------------//
    fun actionPublishFirstComment(msg: String) {}
    override fun backAudioCommentAdd(
        bodyOut: BodyOut,
        audio_id: Long,
        comments_id: Long,
        content: String?
    ) {
        Loading.close()
        // On success the response data is parsed as the newly created comment; a null parse result
        // skips both the insert and the count change.
        if (bodyOut.isSuccess) {
            val audioCommentBean = JacksonUtils.parseObject(
                bodyOut.data,
                AudioCommentBean::class.java)
            audioCommentBean?.let {
                addFirstLevelComment(it)
                // The total is raised by one locally rather than fetched again, and that new value
                // goes through the same notify path as a fresh load.
                totalCommentNumChange(TypeConstant.addOne(total_comment_num))
            }
        } else {
            TypeConstant.showHintDialog(bodyOut)
        }
    }

    override fun backAudioCommentAddError() {
        Loading.close()
        TypeConstant.showInterfaceError()
    }

    //评论数量变化时候需要调用该函数，方便发送通知！
    private fun totalCommentNumChange(newTotalCommentNum : Long){
        // The field is stored first, then the event is posted, then the subclass redraws. Both the
        // event and refreshCommentNumLayout therefore see the new count.
        total_comment_num = newTotalCommentNum
        EventBusUtil.postAudioCommentTotalNumEvent(AudioCommentTotalNumBean(audio_id, newTotalCommentNum))
        refreshCommentNumLayout()
    }

    override fun attachViewForPresenter() {
    }

    override fun detachViewForPresenter() {
    }
}
