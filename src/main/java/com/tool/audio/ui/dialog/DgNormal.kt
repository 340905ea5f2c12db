/*
 * Shows data.mContext as the message; each button runs its optional callback, and the dialog
 * closes after either click even when the callback is null.
 */
package com.tool.audio.ui.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.tool.audio.data.DgMessageData

/**
 * 普通提示框：提示内容 + 确定/取消两个按钮
 */
class DgNormal(data: DgMessageData, context: Context) : AlertDialog(context) {
    init {
        setMessage(data.mContext)
        setButton(DialogInterface.BUTTON_POSITIVE, data.mBtnOkStr) { _, _ -> data.mOkCb?.invoke() }
        setButton(DialogInterface.BUTTON_NEGATIVE, data.mBtnCancelStr) { _, _ -> data.mCancelCb?.invoke() }
    }
}
