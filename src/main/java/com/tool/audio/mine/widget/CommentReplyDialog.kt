/*
 * Collects reply text for a comment in a bottom dialog, sends it through
 * RetrofitApi.MINE_API.commentReply, and on success passes the server's ReplyDTO to
 * ICommentReplyDialog. The reply target comes from the constructor or setData: audio id, uid,
 * author id, comment id, author name and level. It is kept in fields that the send click reads at
 * send time. onCreateDialog builds the view once, guarded by isFirstCreate, and restores those
 * fields from saved state; onSaveInstanceState writes them. show and onStart follow the same steps
 * as CommentOperationDialog, and both use the tag "CommentDialogFragment".
 */
package com.tool.audio.mine.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.tool.audio.R
import com.tool.audio.common.constant.TypeConstant
import com.tool.audio.framework.http.ApiCode
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.utils.FieldHelper
import com.tool.audio.mine.api.bean.CommentReplyRequest
import com.tool.audio.mine.api.bean.CommentReplyResponse
import com.tool.audio.mine.api.bean.ReplyResponse
import com.tool.audio.tools.ToastUtils
import com.tool.audio.tools.checkLogin
import com.tool.audio.tools.retrofit.RetrofitApi
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 评论dialog
 */
class CommentReplyDialog : DialogFragment {
    private var mContext: Context? = null
    private var dialog: AlertDialog? = null
    private lateinit var dialogView: View
    private var isFirstCreate = true
    private var mEtContent: EditText? = null
    private var mAudioId: Int = 0
    private var mUid: Int = 0
    private var mFromAuthorId: Int = 0
    private var mCommentsId: Int = 0
    private var mAuthorName: String = ""
    /**
     * Starts at 2 and changes only through the six-argument constructor or restored state; setData
     * leaves it as it is.
     */
    private var mLevel: Int = 2

    // 系统重建（旋转、进程恢复）时用无参构造，回复的对象从保存的状态取回
    constructor()

    constructor(
        audioId: Int,
        uid: Int,
        fromAuthorId: Int,
        commentsId: Int,
        authorName: String,
        level: Int
    ) {
        mAudioId = audioId
        mUid = uid
        mFromAuthorId = fromAuthorId
        mCommentsId = commentsId
        mAuthorName = authorName
        mLevel = level
    }

    /**
     * Points an already built dialog at a new target: it clears the input and sets the hint to the
     * new author name. 300 ms later on the main thread it forces the soft keyboard through the
     * input method manager. Before onCreateDialog, mEtContent is null, so only the fields change,
     * and initView later builds the hint from mAuthorName.
     */
    fun setData(
        audioId: Int,
        uid: Int,
        fromAuthorId: Int,
        commentsId: Int,
        authorName: String
    ) {
        mAudioId = audioId
        mUid = uid
        mFromAuthorId = fromAuthorId
        mCommentsId = commentsId
        mAuthorName = authorName
        mEtContent?.setText("")
        mEtContent?.hint = "回复$authorName"
        // If the fragment has no activity when the 300 ms are up, the cast gives null and the
        // keyboard toggle is skipped.
        CoroutineScope(Dispatchers.Main).launch {
            delay(300)
            val inputMethodManager =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

            inputMethodManager?.toggleSoftInput(
                0,
                InputMethodManager.SHOW_FORCED
            )
        }
    }

    interface ICommentReplyDialog {
        fun commentReply(content: ReplyResponse.ReplyDTO)
    }

    var iCommentReplyDialog: ICommentReplyDialog? = null

    /**
     * Every call after the first returns the AlertDialog built the first time.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (isFirstCreate) {
            // Reads by index in the order onSaveInstanceState writes. For example, ids [12, 5, 7,
            // 30, 2] restore audio 12, uid 5, author 7, comment 30 and level 2. The author name is
            // read only when this array exists.
            savedInstanceState?.getIntArray("ids")?.let {
                mAudioId = it[0]; mUid = it[1]; mFromAuthorId = it[2]; mCommentsId = it[3]; mLevel = it[4]
                mAuthorName = savedInstanceState?.getString("authorName") ?: ""
            }
            mContext = activity
            dialogView = LayoutInflater.from(mContext).inflate(R.layout.mine_dialog_comments_reply, null)
            dialog = createDialog(mContext!!, dialogView)
            initView()
            isFirstCreate = false
        }
        return dialog as AlertDialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // All five ids go in one IntArray in a fixed order: audio, uid, fromAuthorId, commentsId,
        // level. The restore in onCreateDialog depends on that order.
        outState.putIntArray("ids", intArrayOf(mAudioId, mUid, mFromAuthorId, mCommentsId, mLevel))
        outState.putString("authorName", mAuthorName)
    }

    private fun initView() {
        mEtContent = dialogView.findViewById(R.id.mEtContent)
        val tvSend = dialogView.findViewById<TextView>(R.id.tvSend)
        mEtContent?.hint = "回复$mAuthorName"
        mEtContent?.requestFocus()
        tvSend.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // When checkLogin returns true, the click ends here and nothing is sent.
                if (checkLogin(mContext!!)) return
                // Null or empty text only shows a toast; text made only of spaces passes this
                // check.
                if (mEtContent?.text.isNullOrEmpty()) {
                    ToastUtils.showToast("请输入您的评论")
                    return
                }
                // Reads the target from the fields at click time, so a setData call between
                // opening and sending changes who is answered.
                commentReply(
                    mAudioId, mCommentsId, mEtContent?.text.toString(), mUid,
                    mFromAuthorId, mLevel
                )
            }
        })
    }

    /**
     * Same window setup as CommentOperationDialog: bottom gravity, bottom-dialog animation and
     * background, zero decor padding.
     */
    private fun createDialog(context: Context, view: View): AlertDialog {
        val builder = AlertDialog.Builder(context)
        builder.setView(view)
        val dialog = builder.create()
        if (dialog.window != null) {
            dialog.window!!.setGravity(Gravity.BOTTOM)
            dialog.window!!.setWindowAnimations(R.style.BottomDialog_Animation)
            dialog.window!!.setBackgroundDrawableResource(R.drawable.dialog_norma_bg)
            dialog.window!!.decorView.setPadding(0, 0, 0, 0)
        }
        return dialog
    }

    fun showDialogByDefaultTag(fragmentManager: FragmentManager) {
        this.show(fragmentManager, "CommentDialogFragment")
    }


    /**
     * Same guard and steps as CommentOperationDialog.show: commit a removal, set mDismissed and
     * mShownByMe through FieldHelper, then add with commitAllowingStateLoss; an instance that is
     * added, visible or being removed only logs.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded() && !isVisible() && !isRemoving()) {
            try {
                manager.beginTransaction().remove(this).commit()
            } catch (e1: Exception) {
                e1.printStackTrace()
                TypeConstant.printLog("移除出现问题：$e1")
            }
            try {
                FieldHelper.setField(
                    DialogFragment::class.java,
                    this,
                    "mDismissed",
                    false
                )
                FieldHelper.setField(
                    DialogFragment::class.java,
                    this,
                    "mShownByMe",
                    true
                )
            } catch (e2: Exception) {
                e2.printStackTrace()
                TypeConstant.printLog("反射出现问题：$e2")
            }
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } else {
            TypeConstant.printLog("对话框还没销毁")
        }
    }

    /**
     * Applies the full-width bottom layout only if isNeedWidthFullScreen returns true, which its
     * default does not.
     */
    override fun onStart() {
        super.onStart()
        if (isNeedWidthFullScreen()) {
            val dialog: Dialog = getDialog()!!
            val window = dialog.window
            if (window != null) {
                window.setWindowAnimations(R.style.BottomDialog_Animation)
                window.setBackgroundDrawableResource(R.drawable.dialog_norma_bg)
                val wlp = window.attributes
                wlp.gravity = Gravity.BOTTOM
                wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
                wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.attributes = wlp
            }
        }
    }

    protected open fun isNeedWidthFullScreen(): Boolean {
        return false
    }

    /**
     * Builds a CommentReplyRequest from the arguments, runs the call on the io scheduler and
     * handles the result on the main thread.
     */
    private fun commentReply(
        audio_id: Int,
        comments_id: Int,
        content: String,
        uid: Int,
        from_author_id: Int,
        level: Int
    ) {
        val bean = CommentReplyRequest()
        bean.audio_id = audio_id
        bean.comments_id = comments_id
        bean.content = content
        bean.uid = uid
        bean.from_author_id = from_author_id
        bean.level = level
        RetrofitApi.MINE_API.commentReply(
            bean
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(t: BaseResponse) {
                    // A success code with non-null content clears the input, reports the DTO and
                    // dismisses. A success code with null content leaves the dialog open as it
                    // was. Any other code shows the server's message.
                    if (t.code == ApiCode.SUCCESS) {
                        // On a success code, the response is cast to CommentReplyResponse to read
                        // its content.
                        val dto = (t as CommentReplyResponse).content
                        if (dto != null) {
                            mEtContent?.setText("")
                            iCommentReplyDialog?.commentReply(dto)
                            dismiss()
                        }
                    } else {
                        ToastUtils.showToast(t.message)
                    }
                }

                // A network or parsing error only shows a retry toast; the typed text and the
                // dialog stay as they are.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    ToastUtils.showToast("回复失败，请重试")
                }
            })
    }
}
