/*
 * Drives the recording screen. updateView switches which panels are visible for each Recor.STATUS,
 * after hideAllStatusView resets them. The recording path comes from the recorder button's finish
 * callback or from the local file picker. goUploadAudioActivity validates that path and uploads it
 * through RecordModel, and a successful "upload" response opens UploadAudioActivity. Preview
 * playback goes through MediaManager: loadPath prepares it and play toggles it. EventBus
 * registration in initView pairs with unregistration in onCleared, so initView must run before
 * progress or upload events arrive.
 */
package com.tool.audio.home.mvvm.view_model

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

import com.tool.audio.R
import com.tool.audio.audio.AudioRecorderButton
import com.tool.audio.audio.MediaManager
import com.tool.audio.common.constant.TypeConstant
import com.tool.audio.data.DgMessageData
import com.tool.audio.databinding.HomeActivityRecordBinding
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.BaseViewModel
import com.tool.audio.home.event.AudioProgressEvent
import com.tool.audio.home.event.UploadAudioEvent
import com.tool.audio.home.mvvm.model.RecordModel
import com.tool.audio.home.ui.FileManager
import com.tool.audio.home.ui.UploadAudioActivity
import com.tool.audio.mine.api.bean.UploadResponse
import com.tool.audio.tools.eventBusRegister
import com.tool.audio.tools.eventBusUnRegister
import com.tool.audio.tools.ToastUtils
import com.tool.audio.tools.tools
import com.tool.audio.ui.Recor
import com.tool.audio.ui.dialog.DgNormal

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecordViewModel : BaseViewModel<HomeActivityRecordBinding>() {
    /**
     * Built with this view model so that upload results come back through success.
     */
    private val mModel: RecordModel = RecordModel(this)
    private var mDgNormal: DgNormal? = null
    /**
     * Only updateView assigns this value.
     */
    var mCurStatus: Recor.STATUS = Recor.STATUS.STATUS_READY
    /**
     * An empty string means no recording is available. The recorder callback or audioSelector sets
     * it.
     */
    private var mFilePath: String = ""
    /**
     * Holds the last non-zero recorded time text, shown as the preview length in the FINISH state.
     */
    private var mDuration: String = ""

    fun getLabRecorTime(): TextView {
        return mDataBinding.labRecorTime
    }

    fun initView() {
        eventBusRegister(this)

        mDataBinding.btnRecorder.setAudioFinishRecorderListener(object : AudioRecorderButton.AudioFinishRecorderListener {
            override fun onFinish(seconds: Float, filePath: String?) {
                // A null path becomes empty, so goUploadAudioActivity later rejects it. The
                // seconds value is ignored.
                mFilePath = filePath ?: ""
            }
        }, this)
        updateView(Recor.STATUS.STATUS_READY)
    }

    fun updateView(status: Recor.STATUS) {
        mCurStatus = status
        // The reset comes first so each branch only shows what its state needs. btnCancel and
        // btnFinish are not reset, so states that skip them keep their previous visibility.
        hideAllStatusView()
        when (mCurStatus) {
            Recor.STATUS.STATUS_READY -> {
                mDataBinding.btnCancel.visibility = View.GONE
                mDataBinding.btnFinish.visibility = View.GONE
                mDataBinding.recorStart.visibility = View.VISIBLE
                mDataBinding.btnUpAudioFile.visibility = View.VISIBLE
            }
            // RECORING leaves cancel and finish exactly as the previous state set them.
            Recor.STATUS.STATUS_RECORING -> mDataBinding.recorStart.visibility = View.VISIBLE
            Recor.STATUS.STATUS_STOP -> {
                mDataBinding.btnCancel.visibility = View.VISIBLE
                mDataBinding.btnFinish.visibility = View.VISIBLE
                mDataBinding.recorStart.visibility = View.VISIBLE
            }
            Recor.STATUS.STATUS_FINISH -> {
                val curTime = mDataBinding.labRecorTime.text.toString()
                // The net effect is that mDuration changes whenever the label is not "00:00:00".
                // For example, label "00:01:05" is stored, while a reset label "00:00:00" keeps
                // the older value.
                if (mDuration.isEmpty() || mDuration != curTime) {
                    if (curTime != "00:00:00") mDuration = curTime
                }
                mDataBinding.labMaxRecorTime.visibility = View.GONE
                mDataBinding.labRecorTime.visibility = View.GONE
                mDataBinding.recorOver.visibility = View.VISIBLE
                mDataBinding.labTryTime.text = mDuration
            }
            Recor.STATUS.STATUS_TRY -> {
                mDataBinding.labMaxRecorTime.visibility = View.GONE
                mDataBinding.labRecorTime.visibility = View.GONE
                mDataBinding.recorTry.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * Also restores both time labels and resets the preview button background to the replay image.
     */
    private fun hideAllStatusView() {
        mDataBinding.recorStart.visibility = View.GONE
        mDataBinding.recorOver.visibility = View.GONE
        mDataBinding.recorTry.visibility = View.GONE
        mDataBinding.btnUpAudioFile.visibility = View.GONE

        mDataBinding.labMaxRecorTime.visibility = View.VISIBLE
        mDataBinding.labRecorTime.visibility = View.VISIBLE

        mDataBinding.btnPlauTryRecor.setBackgroundResource(R.drawable.recor_re_play)
    }

    /**
     * @Description: 显示普通提示框
     */
    fun showDgNormal() {
        // The dialog is built once and reused. Confirming sends a restart message to the recorder
        // button's handler and returns to READY. The second button has no action.
        if (mDgNormal == null) {
            val data = DgMessageData(
                "重录会丢失已录制的内容，请谨慎操作", "依然重录", "我再想想", {
                    mDataBinding.btnRecorder.mHandler.sendEmptyMessage(AudioRecorderButton.MSG_VOICE_RESTART)
                    updateView(Recor.STATUS.STATUS_READY)
                }, null
            )
            mDgNormal = DgNormal(data, mContext)
        }
        mDgNormal?.show()
    }


    /**
     * @Description: 本地音频选择器
     */
    fun audioSelector() {
        // Tapping an item sets the path and uploads it immediately. An empty music list shows an
        // empty dialog.
        val fileManager: FileManager = FileManager.getInstance(mContext)
        val musics = fileManager.getMusics()
        AlertDialog.Builder(mContext).setItems(musics.map { it.name }.toTypedArray()) { _, which ->
            mFilePath = musics[which].path
            goUploadAudioActivity()
        }.show()
    }

    /**
     * @Description: 录制完成
     */
    fun finishRecord() {
        // The view switches first, so the current time label is copied into mDuration before the
        // recorder handler gets the finish message.
        updateView(Recor.STATUS.STATUS_FINISH)
        mDataBinding.btnRecorder.mHandler.sendEmptyMessage(AudioRecorderButton.MSG_VOICE_FINISH)
    }

    /**
     * @Description: 关闭录制试听
     */
    fun closeAudition() {
        MediaManager.pause()
        // FINISH reuses the stored mDuration, so the preview label keeps the recorded length.
        updateView(Recor.STATUS.STATUS_FINISH)
    }

    fun goUploadAudioActivity() {
        // An empty path, a failed File construction or a missing file each show a hint and stop.
        // Only an existing file reaches mModel.upload, and its result arrives in success.
        if (mFilePath.isEmpty()) {
            TypeConstant.showHintDialog("录音文件路径为空")
            return
        } else {
            var file: File? = null
            try {
                file = File(mFilePath)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (file == null) {
                TypeConstant.showHintDialog("录音文件为空")
                return
            } else {
                if (file.exists()) {
                    mModel.upload(file)
                } else {
                    TypeConstant.showHintDialog("录音文件不存在")
                }
            }
        }
    }

    /**
     * @Description: 成功返回
     * @param: [json]
     * @return: void
     */
    override fun success(json: BaseResponse) {
        // Base handling runs first, then the response is dispatched by responseName. Only "upload"
        // is handled. Non-null content shows the toast even when filepath is null, but no screen
        // opens then.
        super.success(json)
        when (json.responseName) {
            "upload" -> {
                (json as UploadResponse).content?.let {
                    ToastUtils.showToast("上传成功")
                    val filepath = it.filepath
                    if (filepath != null) {
                        val intent = Intent(mContext, UploadAudioActivity::class.java)
                        // Passes the path from the server response, not the local mFilePath.
                        intent.putExtra("FILE_PATH", filepath)
                        mContext.startActivity(intent)
                    }
                }
            }
        }
    }

    fun loadPath() {
        updateView(Recor.STATUS.STATUS_TRY)
        // Tag 0 marks the player as unprepared, so play ignores taps, and the seek bar stays
        // disabled until onPrepared sets tag 1.
        mDataBinding.btnPlauTryRecor.setTag(0)
        mDataBinding.trySb.isEnabled = false
        MediaManager.loadSound(mFilePath,
            object : MediaPlayer.OnCompletionListener {
                override fun onCompletion(player: MediaPlayer) {
                    mDataBinding.btnPlauTryRecor.setBackgroundResource(R.drawable.recor_re_play)
                    // Setting both flags makes the next play call rewind to 0 before resuming.
                    MediaManager.isPause = true
                    MediaManager.isFinish = true
                    mDataBinding.btnPlauTryRecor.setImageResource(
                        R.drawable.recor_re_play
                    )
                }
            },
            object : MediaPlayer.OnPreparedListener {
                override fun onPrepared(player: MediaPlayer) {
                    mDataBinding.tryMaxTime.text = tools.getTime(player.duration)
                    // The seek bar max equals the player duration, so progress events and
                    // tools.getTime use the same units.
                    mDataBinding.trySb.max = player.duration
                    mDataBinding.btnPlauTryRecor.setTag(1)
                    mDataBinding.trySb.isEnabled = true
                    // Calls play as soon as preparation ends, so playback depends on the
                    // MediaManager pause state at that moment.
                    play()
                }
            },
            false
        )
    }

    fun play() {
        // Tag 1 means prepared. If paused, playback resumes, rewinding first when finished, and
        // the stop icon shows. Otherwise it pauses and shows the replay icon.
        if (mDataBinding.btnPlauTryRecor.tag == 1) {
            if (MediaManager.isPause) {
                if (MediaManager.isFinish) {
                    MediaManager.isFinish = false
                    mDataBinding.trySb.progress = 0
                    MediaManager.seekTo(0)
                    MediaManager.resume()
                } else {
                    MediaManager.resume()
                }
                mDataBinding.btnPlauTryRecor.setImageResource(
                    R.drawable.recor_try_stop
                )
            } else {
                mDataBinding.btnPlauTryRecor.setImageResource(
                    R.drawable.recor_re_play
                )
                MediaManager.pause()
            }
        }
    }

    /**
     * Runs on the main thread. The time label reads the seek bar's progress after it is set, so it
     * matches the bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioProgressEvent(audioProgressEvent: AudioProgressEvent) {
        mDataBinding.trySb.progress = audioProgressEvent.progress
        mDataBinding.tryCurTime.text = tools.getTime(mDataBinding.trySb.progress )
    }

    /**
     * Finishes the hosting screen. mContext must be an Activity here or the cast throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadAudioEvent(uploadAudioEvent: UploadAudioEvent) {
        (mContext as Activity).finish()
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with eventBusRegister in initView.
        eventBusUnRegister(this)
    }
}
