/*
 * Deletes the audio whose id was stored on the view model once the shared confirm dialog is
 * confirmed.
 */
package com.tool.audio.mine.mvvm.view_model

import com.tool.audio.common.widget.dialog.ConfirmDialog

class MineViewModelDeleteAudioListener(private val listener: MineViewModelDynamicListener): ConfirmDialog.OnDialogDismissListener {

    override fun onConfirm() {
        listener.model.mModel.deleteAudio(listener.model.mDeleteAudioId)
    }

    override fun onCancel() {
    }

    override fun onDismiss() {

    }

}
