package com.tool.audio.ui

import android.media.MediaPlayer
import android.widget.ImageView
import android.widget.SeekBar
import com.tool.audio.R
import com.tool.audio.audio.MediaManager

/**
 * 试听音频准备完毕：设置进度条并开始播放
 */
class RecorTryListenPrepared(private val startTryListen: RecorStartTryListen) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer) {
        val trySb = startTryListen.recor.findViewById<SeekBar>(R.id.try_sb)!!
        trySb.max = player.duration
        trySb.isEnabled = true
        val btnTryRecor = startTryListen.recor.findViewById<ImageView>(R.id.btn_plau_try_recor)!!
        btnTryRecor.tag = 1
        MediaManager.resume()
        btnTryRecor.setImageResource(R.drawable.recor_try_stop)
    }
}
