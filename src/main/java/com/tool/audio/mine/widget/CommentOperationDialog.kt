/*
 * Shows a bottom list of string options in a DialogFragment and passes the tapped option to
 * ICommentOperationDialog. onCreateDialog builds the AlertDialog only once, guarded by
 * isFirstCreate, using createDialog and initView, which give mList to MoreAdapter. Later calls
 * return that same dialog. setList refreshes mList in place, but only after that first build. show
 * takes over the fragment's shown and dismissed flags before adding itself, and mList is saved
 * under "list" and read back in onCreateDialog when the fragment is recreated.
 */
package com.tool.audio.mine.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tool.audio.R
import com.tool.audio.common.constant.TypeConstant
import com.tool.audio.framework.mvvmbase.BaseRecyclerViewAdapter
import com.tool.audio.framework.utils.FieldHelper
import com.tool.audio.home.adapter.MoreAdapter

class CommentOperationDialog(list: MutableList<String>) : DialogFragment() {
    private var mContext: Context? = null
    private var dialog: AlertDialog? = null
    private lateinit var dialogView: View
    /**
     * Cleared at the end of the first onCreateDialog, so it controls both the one-time build there
     * and whether setList does anything.
     */
    private var isFirstCreate = true
    private var rvData: RecyclerView? = null
    private var mMoreAdapter: MoreAdapter? = null
    /**
     * Holds the caller's list object, not a copy, so setList's clear and addAll also change the
     * caller's list; after a restore it points to the saved ArrayList instead.
     */
    private var mList: MutableList<String> = list

    // 系统重建（旋转、进程恢复）时用无参构造，条目从保存的状态取回
    constructor() : this(ArrayList())

    interface ICommentOperationDialog {
        fun switchType(type: String)
    }

    var iCommentOperationDialog: ICommentOperationDialog? = null
    /**
     * Before the first onCreateDialog this does nothing, and the dialog then shows the
     * constructor's list. After that it changes the list object MoreAdapter already holds and
     * redraws it.
     */
    fun setList(list: List<String>) {
        if (!this.isFirstCreate) {
            mList.clear()
            mList.addAll(list)
            mMoreAdapter?.notifyDataSetChanged()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (isFirstCreate) {
            // Only a recreated fragment has saved state here; its ArrayList replaces the empty
            // list from the no-argument constructor before the adapter gets mList.
            savedInstanceState?.getStringArrayList("list")?.let { mList = it }
            mContext = activity
            dialogView = LayoutInflater.from(mContext).inflate(R.layout.home_popupwindow_more, null)
            dialog = createDialog(mContext!!, dialogView)
            initView()
            isFirstCreate = false
        }
        // Every call after the first returns the AlertDialog and view built the first time.
        return dialog as AlertDialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves a copy as ArrayList, because putStringArrayList needs that type whatever list
        // class mList is.
        outState.putStringArrayList("list", ArrayList(mList))
    }

    private fun initView() {
        rvData = dialogView.findViewById(R.id.rvMore)
        val tvCancel = dialogView.findViewById<TextView>(R.id.tvCancel)
        mMoreAdapter = MoreAdapter(mContext!!)
        rvData?.layoutManager = LinearLayoutManager(context)
        rvData?.adapter = mMoreAdapter
        mMoreAdapter?.setData(mList)
        mMoreAdapter?.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<String> {
            // Passes the tapped string on unchanged, then closes; with no listener set, a tap only
            // closes the dialog.
            override fun onItemClick(item: String, position: Int) {
                iCommentOperationDialog?.switchType(item)
                dismiss()
            }
        })

        tvCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })
    }

    /**
     * Puts the window at the bottom with the bottom-dialog animation and background, and sets the
     * decor view padding to zero.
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
     * Adds itself only when it is not added, visible or being removed; otherwise it only logs. It
     * first commits a removal of this instance, logging and ignoring any failure. Next it uses
     * FieldHelper to set DialogFragment's mDismissed to false and mShownByMe to true, then adds
     * itself with commitAllowingStateLoss, so a call after state has been saved does not throw.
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
     * Changes the window to full width, wrap-content height at the bottom only when
     * isNeedWidthFullScreen returns true; with its false default, the setup from createDialog
     * stays.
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


}
