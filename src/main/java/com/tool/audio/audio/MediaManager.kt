/*
 * Wraps one shared MediaPlayer for audio playback and reports its position on the EventBus. On
 * first use, loadSound creates the player and a timer. On later calls it resets the existing
 * player. In both cases it then sets the data source and prepares. playSound, pause, resume and
 * seekTo then act on that same player. Each timer tick reads currentPosition and posts an
 * AudioProgressEvent. release frees the player and cancels the timer, synchronized with that read.
 */
package com.tool.audio.audio

import android.media.AudioManager
import android.media.MediaPlayer
import android.util.Log
import com.tool.audio.home.event.AudioProgressEvent
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus

object MediaManager {
    var isFinish = false
    /**
     * Starts true and is set true again on every load, so resume can start a freshly prepared
     * player.
     */
    var isPause = true

    private var mMediaPlayer: MediaPlayer? = null
    private var mTimer: Timer? = null
    var sPlayType = 0

    // A TimerTask can only be scheduled once, so every new Timer gets a fresh task
    private val task: TimerTask
        get() = object : TimerTask() {
            override fun run() {
                val currentPosition = currentPosition
                if (currentPosition != null) {
                    EventBus.getDefault().post(AudioProgressEvent(currentPosition))
                }
            }
        }

    fun loadSound(
        filePath: String?,
        onCompletionListener: MediaPlayer.OnCompletionListener?,
        onPreparedListener: MediaPlayer.OnPreparedListener,
        isPrepareAsync: Boolean
    ) {
        if (null == mMediaPlayer) {
            mMediaPlayer = MediaPlayer()
            mTimer = Timer()
            // Posts the first position at once, then every 1001 ms until release cancels the
            // timer.
            mTimer?.schedule(task, 0, 1001)
            mMediaPlayer?.setOnErrorListener { mp: MediaPlayer?, what: Int, extra: Int ->
                mMediaPlayer!!.reset()
                false
            }
        } else {
            // Returns a reused player to idle so that setDataSource may be called again.
            mMediaPlayer?.reset()
        }
        try {
            isPause = true
            isFinish = false
            mMediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mMediaPlayer?.setOnCompletionListener(onCompletionListener)
            mMediaPlayer?.setOnPreparedListener(onPreparedListener)
            Log.e("filePath::", filePath!!)
            mMediaPlayer?.setDataSource(filePath)
            if (isPrepareAsync) {
                mMediaPlayer?.prepareAsync()
            } else {
                mMediaPlayer?.prepare()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 开始播放
     */
    fun playSound() {
        try {
            if (null != mMediaPlayer) {
                // Rewinds first, so playSound always plays from the start instead of continuing.
                seekTo(0)
                mMediaPlayer?.start()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun pause() {
        if (null != mMediaPlayer) {
            if (mMediaPlayer?.isPlaying == true) {
                mMediaPlayer?.pause()
                isPause = true
            }
        }
    }

    fun resume() {
        if (null != mMediaPlayer) {
            // Starts only when isPause is true; pause sets it only if the player was actually
            // playing.
            if (isPause) {
                mMediaPlayer?.start()
                isPause = false
            }
        }
    }

    /**
     * 释放播放器（与计时线程读取播放位置互斥）
     */
    @Synchronized
    fun release() {
        if (null != mMediaPlayer) {
            mMediaPlayer?.release()
            mMediaPlayer = null
            // The timer exists only alongside a player, since loadSound creates both together.
            if (mTimer != null) {
                mTimer!!.cancel()
                mTimer!!.purge()
                mTimer = null
            }
        }
    }

    /**
     * 定位播放
     */
    fun seekTo(msec: Int) {
        if (null != mMediaPlayer) {
            mMediaPlayer?.seekTo(msec)
        }
    }

    /**
     * 获取播放总时间长度
     */
    val duration: Int?
        get() = mMediaPlayer?.duration

    /**
     * 获取当前播放位置
     */
    @get:Synchronized
    val currentPosition: Int?
        get() {
            if (null != mMediaPlayer) {
                return mMediaPlayer?.currentPosition
            }
            // With no player, this reports 0 rather than null.
            return 0
        }
}
