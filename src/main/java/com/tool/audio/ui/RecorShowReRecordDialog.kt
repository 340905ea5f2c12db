/*
 * Shows a confirm dialog warning that re-recording loses the current take; confirming sends a
 * restart message to the recorder button's handler and resets the screen to ready, while
 * cancelling does nothing.
 */
package com.tool.audio.ui

import com.tool.audio.audio.AudioRecorderButton
import com.tool.audio.data.DgMessageData
import com.tool.audio.ui.dialog.DgNormal

class RecorShowReRecordDialog(private val recor: Recor) : () -> Unit {
    override fun invoke() {
        DgNormal(
            DgMessageData(
                "重录会丢失已录制的内容，请谨慎操作",
                "依然重录",
                "我再想想",
                {
                    recor.mAudioRecorderButton!!.mHandler.sendEmptyMessage(AudioRecorderButton.MSG_VOICE_RESTART)
                    // This runs as soon as the restart message is queued, before the handler has
                    // processed it.
                    recor.updateView(Recor.STATUS.STATUS_READY)
                },
                null
            ),
            recor
        ).show()
    }

}
