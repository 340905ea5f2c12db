/*
 * Handles item actions from the dynamic list for MineViewModel. A delete request stores the audio
 * id on the view model and shows a confirm dialog, whose confirm callback deletes that stored id.
 * A content request opens VideoContentReadActivity with the id.
 */
package com.tool.audio.mine.mvvm.view_model

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.tool.audio.common.widget.dialog.ConfirmDialog
import com.tool.audio.mine.adapter.DynamicAdapter
import com.tool.audio.mine.ui.VideoContentReadActivity

class MineViewModelDynamicListener(val model: MineViewModel): DynamicAdapter.IDynamicAdapter {

    /**
     * 弹出确认删除对话框
     */
    override fun deleteAudio(audio_id: Int) {
        model.mDeleteAudioId = audio_id
        // The dialog is built once and kept on the view model, so later requests only replace the
        // id it will delete.
        if (model.mDeleteHintDialog == null) {
            model.mDeleteHintDialog = ConfirmDialog.newInstance()
            model.mDeleteHintDialog?.setTitleAndContent("确定删除？","确定")
            model.mDeleteHintDialog?.setOnDialogDismissListener(MineViewModelDeleteAudioListener(this))
        }

        // Requires mContext to be an AppCompatActivity for the cast.
        model.mDeleteHintDialog?.showDialogByDefaultTag((model.mContext as AppCompatActivity).supportFragmentManager)
    }

    override fun videoContent(audio_id: Int) {
        val intent = Intent(model.mContext, VideoContentReadActivity::class.java)
        intent.putExtra("KEY_AUDIO_ID", audio_id)
        model.mContext.startActivity(intent)
    }
}
