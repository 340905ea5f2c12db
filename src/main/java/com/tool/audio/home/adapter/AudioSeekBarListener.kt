/*
 * Seeks MediaManager playback to the bar's progress only once the user releases the thumb, so
 * progress changes during a drag trigger no seeks.
 */
package com.tool.audio.home.adapter

import android.widget.SeekBar

import com.tool.audio.audio.MediaManager

class AudioSeekBarListener internal constructor() : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        MediaManager.seekTo(seekBar.progress)
    }
}
