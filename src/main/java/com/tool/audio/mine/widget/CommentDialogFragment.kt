/*
 * Shows a bottom-anchored dialog listing one audio's comments, with paging, posting and liking.
 * onCreateDialog inflates the layout and builds the AlertDialog once, then initView wires the
 * adapter, send button and load-more listener and fetches page 1. Each request runs on the io
 * scheduler and reports on the main thread, where its callback updates mList, the adapter and the
 * shared counter view sTvComments. On dismiss, the number shown in that view is passed to the
 * ICommentDialogFragment listener. The audio and author IDs survive recreation through the "ids"
 * int array in the saved state.
 */
package com.tool.audio.mine.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tool.audio.R
import com.tool.audio.common.constant.TypeConstant
import com.tool.audio.framework.http.ApiCode
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.utils.FieldHelper
import com.tool.audio.mine.adapter.CommentsAdapter
import com.tool.audio.mine.api.bean.AddCommentsRequest
import com.tool.audio.mine.api.bean.AddCommentsResponse
import com.tool.audio.mine.api.bean.AddCommentsResponse.AddCommentsDTO
import com.tool.audio.mine.api.bean.AudioCommentsResponse
import com.tool.audio.mine.api.bean.GetAudioCommentsRequest
import com.tool.audio.mine.api.bean.GiveLikeRequest
import com.tool.audio.mine.api.bean.ReplyResponse.ReplyDTO
import com.tool.audio.tools.ToastUtils
import com.tool.audio.tools.checkLogin
import com.tool.audio.tools.hideKeyboard
import com.tool.audio.tools.retrofit.RetrofitApi

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * mAudioId is used for fetching, posting and liking; mAuthorId is sent only as the uid of a posted
 * comment.
 */
class CommentDialogFragment(
    private var mAudioId: Int,
    private var mAuthorId: Int
) : DialogFragment(), DialogInterface.OnKeyListener {

    // 系统重建（旋转、进程恢复）时用无参构造，音频和作者ID从保存的状态取回
    constructor() : this(0, 0)

    /**
     * Set from the hosting activity in onCreateDialog; later code dereferences it with !!, so it
     * must be set before initView runs.
     */
    private var mContext: Context? = null
    /**
     * Built once and returned again on every later onCreateDialog call.
     */
    private var dialog: AlertDialog? = null
    private var iCommentDialogFragment: ICommentDialogFragment? = null
    private lateinit var dialogView: View
    private lateinit var mCommentsAdapter: CommentsAdapter
    private lateinit var ivClose: ImageView
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var includeData: ConstraintLayout
    /**
     * Count shown in sTvComments: taken from the server total on page 1, then raised by one for
     * each comment posted here.
     */
    private var mTotalNumber: Int = 0
    /**
     * Last page requested, starting at 1; load-more raises it before fetching and a failed fetch
     * lowers it again.
     */
    private var mPage = 1
    /**
     * All loaded comments across pages, with newly posted ones inserted at index 0; the same list
     * is handed to the adapter.
     */
    private var mList: MutableList<AddCommentsDTO> = ArrayList()
    /**
     * Guards onCreateDialog so the view, the dialog and the first fetch happen only once per
     * instance.
     */
    private var isFirstCreate: Boolean = true

      fun getICommentDialogFragment(): CommentDialogFragment.ICommentDialogFragment? {
          return iCommentDialogFragment
      }

      fun setICommentDialogFragment(iCommentDialogFragment: CommentDialogFragment.ICommentDialogFragment?) {
          this.iCommentDialogFragment = iCommentDialogFragment
      }

    /**
     * Prefix increment means the text shows the new total, e.g. 5 becomes "6"; scrolling to 0
     * brings the inserted comment into view.
     */
    fun addComments(bean: AddCommentsDTO) {
        mList.add(0, bean)
        mCommentsAdapter.setData(mList)
        sTvComments?.text = (++mTotalNumber).toString()
        sRvComments?.scrollToPosition(0)
    }

    /**
     * Flips the like state of the row locally once the server has accepted it, e.g. is_follow 0
     * with follow_number 3 becomes 1 with 4. The position must still index the adapter's current
     * list, and only that row is redrawn.
     */
    fun changeData(position: Int) {
        val comment = mCommentsAdapter.dataList[position]
        if (comment.is_follow == 0) {
            comment.is_follow = 1
            comment.follow_number++
        } else {
            comment.is_follow = 0
            comment.follow_number--
        }
        mCommentsAdapter.notifyItemChanged(position)
    }

    fun haveData() {
        sRvComments?.visibility = View.VISIBLE
        includeData.visibility = View.GONE
    }

    /**
     * Swaps the list for the empty-state layout and fills its image and text.
     */
    private fun noData() {
        sRvComments?.visibility = View.GONE
        includeData.visibility = View.VISIBLE
        val ivStatus = includeData.findViewById<ImageView>(R.id.ivStatus)
        ivStatus.setImageResource(R.drawable.hint_no_data_withdraw)
        val tvStatus = includeData.findViewById<TextView>(R.id.tvStatus)
        tvStatus.text = "暂无内容"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (isFirstCreate) {
            // IDs are restored before initView issues the first request with them; this only
            // happens when the saved bundle holds "ids".
            savedInstanceState?.getIntArray("ids")?.let { mAudioId = it[0]; mAuthorId = it[1] }
            mContext = activity
            dialogView = LayoutInflater.from(mContext)
                .inflate(R.layout.mine_dialog_comments, null)
            dialog = createDialog(mContext!!, dialogView)
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setOnKeyListener(this)
            initView()
            isFirstCreate = false
            // The reply list in the companion object is shared by all instances, so it is emptied
            // whenever a new dialog is built.
            sSecondComments.clear()
        }
        return dialog as AlertDialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putIntArray("ids", intArrayOf(mAudioId, mAuthorId))
    }

    private fun initView() {
        sTvComments = dialogView.findViewById(R.id.tvComments)
        val etContent = dialogView.findViewById<EditText>(R.id.etContent)
        val tvSend = dialogView.findViewById<TextView>(R.id.tvSend)
        ivClose = dialogView.findViewById(R.id.ivClose)
        sRvComments = dialogView.findViewById(R.id.rvComments)
        includeData = dialogView.findViewById(R.id.includeData)
        refreshLayout = dialogView.findViewById(R.id.refreshLayout)
        mCommentsAdapter = CommentsAdapter(mContext!!)
        // Maps the row's current state to the request type: isFollow 0 sends sType 1 (like), and
        // any other value sends 0 (cancel).
        mCommentsAdapter.iCommentsAdapter = object :
            CommentsAdapter.ICommentsAdapter {
            override fun giveLike(isFollow: Int, commentsId: Int, position: Int) {
                var sType = 0
                if (isFollow == 0) {
                    sType = 1
                }
                this@CommentDialogFragment.giveLike(mAudioId, commentsId, sType, position)
            }
        }
        sRvComments?.layoutManager = LinearLayoutManager(mContext)
        sRvComments?.adapter = mCommentsAdapter
        ivClose.setOnClickListener(View.OnClickListener {
            dismiss()
        })
        tvSend.setOnClickListener(View.OnClickListener {
            // When checkLogin returns true, the send is abandoned.
            if (checkLogin(mContext!!)) {
                return@OnClickListener
            }
            val content = etContent.text
            if (null == content || content.isEmpty()) {
                ToastUtils.showToast("请输入您的评论")
                return@OnClickListener
            }
            addComment(mAudioId, content.toString(), mAuthorId)
            // The input is cleared as soon as the request is issued, before the server answers.
            etContent.setText("")
        })
        getAudioComments(mAudioId, mPage)
        refreshLayout.setOnLoadMoreListener {
            // The page is raised before the fetch; onError in getAudioComments lowers it back on
            // failure.
            mPage++
            getAudioComments(mAudioId, mPage)
        }
    }

    /**
     * Resetting to page 1 makes onSuccess clear mList before adding, so the list is replaced
     * rather than appended.
     */
    fun updateComments() {
        mPage = 1
        getAudioComments(mAudioId, mPage)
    }

    /**
     * The count handed to the listener is parsed from the text of sTvComments, not read from
     * mTotalNumber.
     */
    override fun dismiss() {
        super.dismiss()
        val num = Integer.parseInt(sTvComments?.text.toString())
        iCommentDialogFragment?.commentNum(num)
    }

    /**
     * Zero padding on the decor view lets the layout reach the window edges; the gravity keeps the
     * dialog at the bottom.
     */
    private fun createDialog(mContext: Context, dialogView: View): AlertDialog {
        val builder = AlertDialog.Builder(mContext)
        builder.setView(dialogView)
        val dialog = builder.create()
        val window = dialog.window
        window?.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.BottomDialog_Animation)
            setBackgroundDrawableResource(R.drawable.dialog_norma_bg)
            dialog.window?.decorView?.setPadding(0, 0, 0, 0)
        }
        return dialog
    }

    fun showDialogByDefaultTag(manager: FragmentManager) {
        show(manager, "CommentDialogFragment")
    }

    /**
     * Runs only when the fragment is not added, visible or removing. It first removes this
     * fragment from the manager. It then sets DialogFragment's private mDismissed and mShownByMe
     * by reflection, and adds the fragment with commitAllowingStateLoss so the commit is allowed
     * after state is saved. A failed remove or reflection is only logged, and the add still goes
     * ahead.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded && !isVisible && !isRemoving) {
            try {
                manager.beginTransaction().remove(this).commit()
            } catch (e: Exception) {
                e.printStackTrace()
                TypeConstant.printLog("移除出现问题：$e")
            }


            try { //Dialog 源码 mDismissed，mShownByMe通过反射实现
                FieldHelper.setField(DialogFragment::class.java, this, "mDismissed", false)
                FieldHelper.setField(DialogFragment::class.java, this, "mShownByMe", true)
            } catch (e: Exception) {
                e.printStackTrace()
                TypeConstant.printLog("反射出现问题：$e")
            }

            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } else {
            // A fragment that is still attached is not shown again; only a log line is written.
            TypeConstant.printLog("对话框还没销毁")
        }
    }

    override fun onStart() {
        super.onStart()
        // isNeedWidthFullScreen returns false here, so this block is skipped and the window keeps
        // the setup from createDialog.
        if (isNeedWidthFullScreen()) {
            val window = getDialog()!!.window
            if (window != null) {
                window.setWindowAnimations(R.style.BottomDialog_Animation)
                window.setBackgroundDrawableResource(R.drawable.dialog_norma_bg)
                val lp = window.attributes
                lp.gravity = Gravity.BOTTOM
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT//宽度满屏
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT//高度自适应
                window.attributes = lp
            }
        }
    }

    /**
     * 获取音频评论列表
     */
    private fun getAudioComments(audio_id: Int, p: Int) {
        // The callbacks test mPage as it is when the response arrives, not the p this request was
        // made with.
        val request = GetAudioCommentsRequest()
        request.audio_id = audio_id
        request.p = p
        RetrofitApi.MINE_API.getAudioComments(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // Both indicators are stopped, since the same call serves the first load and
                    // load-more.
                    refreshLayout.finishRefresh(false)
                    refreshLayout.finishLoadMore(false)
                    // 这一页没取到，下次上拉仍取这一页
                    if (p > 1) mPage = p - 1
                }

                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(t: BaseResponse) {
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    if (t.code == ApiCode.SUCCESS) {
                        val response = t as AudioCommentsResponse
                        response.content?.run{
                              // Only page 1 carries the total used for the counter.
                              if (mPage == 1) {
                                  mTotalNumber = total_number
                                  sTvComments?.text = mTotalNumber.toString()
                              }
                              // An empty first page clears the list and shows the empty state; an
                              // empty later page leaves the list as it is.
                              if (list.isNullOrEmpty()) {
                                  if (mPage == 1) {
                                      mList.clear()
                                      noData()
                                  }
                              }else{
                                  // Page 1 replaces the list and later pages append, e.g. two
                                  // pages of 10 give 20 items.
                                  if (mPage == 1) {
                                      mList.clear()
                                  }
                                  mList.addAll(list)
                                  mCommentsAdapter.setData(mList)
                                  haveData()
                              }
                        }
                    } else {
                        ToastUtils.showToast(t.message)
                    }
                }
            })
    }

    /**
     * 发布评论
     */
    private fun addComment(audio_id: Int, content: String, uid: Int) {
        // uid is filled with the author ID passed in, not with the current user.
        val request = AddCommentsRequest()
        request.audio_id = audio_id
        request.content = content
        request.uid = uid
        RetrofitApi.MINE_API.addComment(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    ToastUtils.showToast("评论失败，请重试")
                }

                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(t: BaseResponse) {
                    if (t.code == ApiCode.SUCCESS) {
                        val response = t as AddCommentsResponse
                        // The server's returned comment is inserted at the top, the empty state is
                        // switched off and the keyboard is hidden via ivClose's window.
                        response.content?.run{
                            addComments(this)
                            haveData()
                            hideKeyboard(ivClose)
                        }
                    } else {
                        ToastUtils.showToast(t.message)
                    }
                }
            })
    }

    /**
     * 点赞
     * comments_id 评论ID
     * audio_id 音频ID
     * s_type 点赞类型：0取消，1点赞
     */
    fun giveLike(audio_id: Int, comments_id: Int, s_type: Int, position: Int) {
        // The row changes only after a successful response; on error the failure is only printed,
        // so the row keeps its old state.
        val request = GiveLikeRequest()
        request.audio_id = audio_id
        request.comments_id = comments_id
        request.s_type = s_type
        RetrofitApi.MINE_API.giveLike(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(t: BaseResponse) {
                    if (t.code == ApiCode.SUCCESS) {
                        changeData(position)
                    } else {
                        ToastUtils.showToast(t.message)
                    }
                }
            })
    }

    /**
     * Receives the final comment count when the dialog is dismissed.
     */
    interface ICommentDialogFragment {
        fun commentNum(num: Int)
    }

    /**
     * Back is consumed on both key down and key up, but dismisses only on up, so one press
     * dismisses once; other keys pass through.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        var consumed = false
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 按下和抬起都会到这里，只在抬起时关闭
            if (event?.action == KeyEvent.ACTION_UP) dismiss()
            consumed = true
        }
        return consumed
    }

    /**
     * Static view references shared across instances; initView reassigns both views each time a
     * dialog is built.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        var sRvComments: RecyclerView? = null

        @SuppressLint("StaticFieldLeak")
        var sTvComments: TextView? = null
        var sSecondComments: MutableList<ReplyDTO> = ArrayList()
    }

     /**
      * Always false, so the window styling in onStart is never applied.
      */
     protected fun isNeedWidthFullScreen(): Boolean {
         return false
     }
}
