/*
 * Shows a recording-status dialog and switches its icon and label between states.
 * showRecordingDialog builds the dialog and caches its two views, and the state and volume methods
 * touch those views only while the dialog is showing. dimissDialog drops the dialog, so later
 * updates do nothing until showRecordingDialog runs again.
 */
package com.tool.audio.audio

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tool.audio.R

class DialogManager (private val mContext: Context) {

    /**
     * Null until showRecordingDialog runs and again after dimissDialog, so every other method
     * checks it before touching the views.
     */
    private var mDialog: Dialog? = null
    private var mIcon: ImageView? = null
    private var mLable: TextView? = null
    fun showRecordingDialog() {
        mDialog = Dialog(mContext, R.style.Theme_AudioDialog)
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.dialog_recorder, null)
        mDialog!!.setContentView(view)
        // The icon and label are only assigned here, so the !! uses elsewhere depend on this
        // method having run first.
        mIcon = view.findViewById<ImageView>(R.id.id_recorder_dialog_icon)
        mLable = view.findViewById<TextView>(R.id.id_recorder_dialog_label)
        mDialog!!.show()
    }

    fun recording() {
        mDialog?.takeIf { it.isShowing }?.also {
            mIcon!!.visibility = View.VISIBLE
            mLable!!.visibility = View.VISIBLE
            mIcon!!.setImageResource(R.drawable.rc_ic_volume_1)
            mLable!!.text = "手指上划，取消发送"
        }
    }

    fun wantToCancel() {

        mDialog?.takeIf { it.isShowing }?.also {
            mIcon!!.visibility = View.VISIBLE
            mLable!!.visibility = View.VISIBLE
            mIcon!!.setImageResource(R.drawable.rc_ic_volume_cancel)
            mLable!!.text = "松开手指，取消发送"
        }
    }

    fun tooShort() {
        mDialog?.takeIf { it.isShowing }?.also {
            mIcon!!.visibility = View.VISIBLE
            mLable!!.visibility = View.VISIBLE
            mIcon!!.setImageResource(R.drawable.rc_ic_volume_wraning)
            mLable!!.text = "录音时间过短"
        }
    }

    /**
     * Does nothing if the dialog is absent or already hidden.
     */
    fun dimissDialog() {
        mDialog?.takeIf { it.isShowing }?.also {
            mDialog?.dismiss()
            mDialog = null
        }
    }

    /**
     * 更新音量
     *
     * @param level
     */
    fun updateVoiceLevel(level: Int) {
        mDialog?.takeIf { it.isShowing }?.also {
            mContext.resources.getIdentifier("v" + level, "drawable", mContext.packageName)
            mIcon!!.setBackgroundResource(R.drawable.playrecoder_anim)
            // The cast throws unless playrecoder_anim is an animation-list drawable.
            val animationDrawable = mIcon!!.background as AnimationDrawable
            animationDrawable.start()
        }
    }
}
