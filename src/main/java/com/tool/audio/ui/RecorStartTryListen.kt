/*
 * Starts try-listening to the recording: it switches the screen to try mode, resets the play
 * button's tag, locks the seek bar and loads the file with callbacks that receive this object.
 */
package com.tool.audio.ui

import android.widget.ImageView
import android.widget.SeekBar
import com.tool.audio.R
import com.tool.audio.audio.MediaManager
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicReference

class RecorStartTryListen(val recor: Recor, private val task: AtomicReference<TimerTask?>) : () -> Unit {
    override fun invoke() {
        recor.updateView(Recor.STATUS.STATUS_TRY)
        val btnTryRecor = recor.findViewById<ImageView>(R.id.btn_plau_try_recor)!!
        btnTryRecor.tag = 0
        val trySb = recor.findViewById<SeekBar>(R.id.try_sb)!!
        trySb.isEnabled = false
        MediaManager.loadSound(recor.filePath, RecorTryListenCompletion(this), RecorTryListenPrepared(
            this
        ), false)
        // Only the first call creates the timer, which then runs the shared task at once and every
        // 1001 ms; the cast throws if the reference is still empty.
        if (recor.timer == null){
            recor.timer = Timer()
            recor.timer!!.schedule(task.get() as TimerTask, 0L, 1001L)
        }

    }
}
