package com.tool.audio.ui

import android.media.MediaPlayer
import android.widget.ImageView
import com.tool.audio.R
import com.tool.audio.audio.MediaManager

/**
 * 试听播放完毕：标记播放结束，按钮恢复为重新播放
 */
class RecorTryListenCompletion(private val startTryListen: RecorStartTryListen) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer) {
        MediaManager.isPause = true
        MediaManager.isFinish = true
        startTryListen.recor.findViewById<ImageView>(R.id.btn_plau_try_recor)?.setImageResource(R.drawable.recor_re_play)
    }
}
