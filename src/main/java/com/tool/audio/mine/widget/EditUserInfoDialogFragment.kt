/*
 * Shows a bottom-aligned dialog that edits one profile value chosen by the type passed to setData:
 * 0 edits the name in a text field, 1 picks the gender from two options, and any other value edits
 * the introduction. setData and the listener setter must be called before the dialog is shown,
 * because onCreateDialog reads the stored values when it builds the view. Every way of finishing
 * except cancel ends in submit, which passes the listener all three values, with the edited one
 * replaced, and then dismisses.
 */
package com.tool.audio.mine.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.tool.audio.R
import com.tool.audio.tools.ToastUtils

/**
 * 编辑用户资料弹窗 type: 0 昵称, 1 性别, 2 简介
 */
class EditUserInfoDialogFragment : DialogFragment() {
    private var mContext: Context? = null
    private lateinit var dialogView: View
    private lateinit var etContent: EditText

    /**
     * Values from setData; submit hands back the ones not being edited unchanged.
     */
    private var mGender = ""
    private var mAuthorName = ""
    private var mIntroduction = ""
    private var mType = 0

    private var iEditUserInfoDialogFragment: IEditUserInfoDialogFragment? = null

    interface IEditUserInfoDialogFragment {
        fun modifyInfo(authorName: String, introduction: String, gender: String)
    }

    fun setIEditUserInfoDialogFragment(listener: IEditUserInfoDialogFragment) {
        iEditUserInfoDialogFragment = listener
    }

    fun setData(gender: String, authorName: String, introduction: String, type: Int) {
        mGender = gender
        mAuthorName = authorName
        mIntroduction = introduction
        mType = type
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Needs the fragment to be attached: with no activity, mContext!! below throws.
        this.mContext = activity
        dialogView = LayoutInflater.from(activity).inflate(R.layout.mine_dialog_edit_user_info, null)
        val builder = AlertDialog.Builder(mContext!!)
        builder.setView(dialogView)
        val mAlertDialog: AlertDialog = builder.create()
        mAlertDialog.window?.setGravity(Gravity.BOTTOM) //设置弹出窗口的位置
        // Must follow the inflate above, since initView looks up children of dialogView.
        initView()
        return mAlertDialog
    }

    private fun initView() {
        etContent = dialogView.findViewById(R.id.etContent)
        val tvConfirm = dialogView.findViewById<TextView>(R.id.tvConfirm)
        val tvMan = dialogView.findViewById<TextView>(R.id.tvMan)
        val tvGirl = dialogView.findViewById<TextView>(R.id.tvGirl)
        dialogView.findViewById<TextView>(R.id.tvTitle).text = when (mType) {
            0 -> "修改昵称"
            1 -> "选择性别"
            else -> "修改简介"
        }
        //性别用选项，昵称和简介用输入框
        val isSex = mType == 1
        etContent.visibility = if (isSex) View.GONE else View.VISIBLE
        tvConfirm.visibility = if (isSex) View.GONE else View.VISIBLE
        tvMan.visibility = if (isSex) View.VISIBLE else View.GONE
        tvGirl.visibility = if (isSex) View.VISIBLE else View.GONE
        // Prefills the name for type 0 and the introduction otherwise, with the cursor placed at
        // the end.
        etContent.setText(if (mType == 0) mAuthorName else mIntroduction)
        etContent.setSelection(etContent.text.length)

        dialogView.findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        //1:男 2：女
        tvMan.setOnClickListener { submit(mAuthorName, mIntroduction, "1") }
        tvGirl.setOnClickListener { submit(mAuthorName, mIntroduction, "2") }
        tvConfirm.setOnClickListener {
            // Trimmed first, so a name of only spaces counts as empty and is refused, while an
            // empty introduction is accepted.
            val content = etContent.text.toString().trim()
            if (mType == 0) {
                if (content.isEmpty()) {
                    ToastUtils.showToast("昵称不能为空")
                    return@setOnClickListener
                }
                submit(content, mIntroduction, mGender)
            } else {
                submit(mAuthorName, content, mGender)
            }
        }
    }

    private fun submit(authorName: String, introduction: String, gender: String) {
        // With no listener set, the edit is dropped and the dialog only closes.
        iEditUserInfoDialogFragment?.modifyInfo(authorName, introduction, gender)
        dismiss()
    }

    /**
     * 弹出默认DialogFragment
     */
    fun showDialogByDefaultTag(manager: FragmentManager) {
        // Adding a fragment that is already added throws, so a call while this one is added does
        // nothing.
        if (!isAdded) {
            show(manager, "EditUserInfoDialogFragment")
        }
    }
}
