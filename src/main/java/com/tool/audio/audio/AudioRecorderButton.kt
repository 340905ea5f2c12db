/*
 * An ImageView that records audio in start, pause and resume steps, one step per click, driving an
 * AudioManager that writes into a recorder_audios folder. Clicks only post messages to a
 * main-looper Handler, which changes the recorder, the button background and the RecordViewModel
 * status. Once the recorder reports it is prepared, a background thread adds 0.1 s to mTime every
 * 100 ms while not paused, refreshes the time label and voice level, and pauses at maxTime.
 * Outside code sends MSG_VOICE_FINISH or MSG_VOICE_RESTART to release the recorder and reset the
 * flags. setAudioFinishRecorderListener must be called before the first click, because the handler
 * and changeState dereference mRecordParent with !!.
 */
package com.tool.audio.audio

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.tool.audio.R
import com.tool.audio.config.Config
import com.tool.audio.home.mvvm.view_model.RecordViewModel
import com.tool.audio.tools.ToastUtils
import com.tool.audio.tools.tools
import com.tool.audio.ui.Recor

class AudioRecorderButton : ImageView, AudioManager.AudioStateListener {
    private var mReady: Boolean = false
    /**
     * Starts at STATE_NORMAL, so a call to changeState(STATE_NORMAL) before any recording changes
     * nothing.
     */
    private var mCurState = STATE_NORMAL
    @Volatile var isRecording = false//已经开始录音（计时线程与主线程共用）
    @Volatile var isPause = false //录音是否暂停
    private val mDialogManager: DialogManager = DialogManager(context)
    lateinit var mAudioManager: AudioManager
    @Volatile var mTime: Float = 0f
    // 录音最多录多久
    val maxTime = 360
    // 录音最短时间
    private val minTime = 5
    var mRecordParent: RecordViewModel? = null
    //语音回调监听
    private var mListener: AudioFinishRecorderListener? = null
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    /**
     * 获得音量大小的线程
     */
    private val mGetVoiceLevelRunnable: Runnable = object : Runnable {
        override fun run() {
            // The loop ends when isRecording turns false (through reset or detach) or after it
            // posts the pause at maxTime. While paused it keeps running but adds no time.
            while (isRecording) {
                try {
                    Thread.sleep(100)
                    if (!isPause) {
                        mTime += 0.1f
                        mRecordParent!!.let {
                            it.getLabRecorTime().post(
                                object : Runnable {
                                    override fun run() {
                                        // The label shows whole seconds: mTime 12.7 becomes 12 and
                                        // is passed as 12000 ms to tools.getTime. Posting to the
                                        // label runs the update on the UI thread.
                                        it.getLabRecorTime().text =
                                            tools.getTime(mTime.toInt() * 1000)
                                    }
                                })
                        }
                    }
                    // With maxTime 360 this is reached after about 3600 unpaused ticks. The loop
                    // then exits, so MSG_VOICE_RESUME has to start a new thread.
                    if (mTime >= maxTime) {
                        mHandler.sendEmptyMessage(MSG_VOICE_PAUSE)
                        break
                    } else {
                        mHandler.sendEmptyMessage(MSG_VOICE_CHANGED)
                    }
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
    }
    val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_AUDIO_PREPARED -> {
                    isRecording = true
                    //开启一个线程，是显示声音大小
                    Thread(mGetVoiceLevelRunnable).start()
                }
                // Arrives about every 100 ms from the timer thread, including while paused, and
                // passes the level from getVoiceLevel(7) to the dialog.
                MSG_VOICE_CHANGED -> mDialogManager.updateVoiceLevel(mAudioManager.getVoiceLevel(7))
                MSG_VOICE_START -> {
                    // isRecording is set before changeState so that the STATE_RECORDING branch
                    // shows the dialog's recording state. The timer thread is started not here but
                    // when wellPrepared posts MSG_AUDIO_PREPARED.
                    isRecording = true
                    changeState(STATE_RECORDING)
                    mAudioManager.prepareAudio()
                    //录音器没能开始（取消后没有录音文件）：回到未录音状态
                    if (mAudioManager.currentFilePath == null) {
                        reset()
                        mRecordParent!!.updateView(Recor.STATUS.STATUS_READY)
                    }
                }
                MSG_VOICE_PAUSE -> {//暂停
                    mAudioManager.pause()
                    isPause = true
                    changeState(STATE_NORMAL)
                    mRecordParent!!.updateView(Recor.STATUS.STATUS_STOP)
                }
                MSG_VOICE_RESUME -> {//继续录音
                    isRecording = true
                    isPause = false
                    changeState(STATE_RECORDING)
                    mRecordParent!!.updateView(Recor.STATUS.STATUS_READY)
                    mAudioManager.resume()
                    //到达最长时间时计时线程已退出，继续录音要重新开启，才会计时并在最长时间暂停
                    if (mTime >= maxTime) {
                        Thread(mGetVoiceLevelRunnable).start()
                    }
                }

                MSG_VOICE_FINISH -> {
                    // mTime and the file path are read for the listener before reset zeroes mTime
                    // and clears the flags.
                    mAudioManager.release()
                    mListener?.onFinish(mTime, mAudioManager.currentFilePath)
                    reset()
                }
                MSG_VOICE_RESTART -> {
                    changeState(STATE_NORMAL)
                    mAudioManager.release()
                    reset()
                }
            }
        }

    }

    init {
        // The !! throws if the app's external files directory is unavailable, because
        // getExternalFilesDir then returns null.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath +
            "/recorder_audios"
        mAudioManager = AudioManager(dir)
        mAudioManager.setOnAudioStateListener(this)
        // 点击按钮依次开始、暂停、继续录音
        this.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // Example: a click at mTime 3.2, below minTime 5, only shows the toast and
                // recording goes on. A click at 5.0 or later pauses.
                if (isRecording && !isPause) {
                    //暂停录音
                    if (mTime >= maxTime) {
                        mHandler.sendEmptyMessage(MSG_VOICE_PAUSE)
                    } else if (mTime < minTime){
                        ToastUtils.showSingleToast(Config.RECOR_ERR_CODE_CONTEXT)
                    }else{
                        mHandler.sendEmptyMessage(MSG_VOICE_PAUSE)
                    }

                } else if (isPause) {
                    //继续录音
                    mHandler.sendEmptyMessage(MSG_VOICE_RESUME)
                } else {
                    //开始录音
                    mHandler.sendEmptyMessage(MSG_VOICE_START)
                }
            }
        })

    }


    /**
     * 页面关闭时结束计时线程并释放录音器
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing isRecording lets the timer loop exit at its next check, after at most one more
        // 100 ms sleep.
        isRecording = false
        mAudioManager.release()
    }

    /**
     * 录音完成后的回调
     *
     * @param listener
     * @param parent
     */
    fun setAudioFinishRecorderListener(listener: AudioFinishRecorderListener?, parent: RecordViewModel) {
        mListener = listener
        mRecordParent = parent
    }

    /**
     * 回调接口
     */
    interface AudioFinishRecorderListener {
        fun onFinish(seconds: Float, filePath: String?)
    }

    override fun wellPrepared() {
        // Hands the prepared event to the main-thread handler, which marks recording and starts
        // the timer thread.
        mHandler.sendEmptyMessage(MSG_AUDIO_PREPARED)

    }

    companion object {

        // 手指移出按钮上下多少距离时算作取消
        private val DISTANCE_Y_CANCEL = 50
        private val MSG_AUDIO_PREPARED = 0x110
        private val MSG_VOICE_CHANGED = 0x111
        private val MSG_DIALOG_DIMISS = 0x112
        private val MSG_VOICE_STOP = 0x113
        private val MSG_VOICE_START = 0x114
        private val MSG_VOICE_PAUSE = 0x115
        private val MSG_VOICE_RESUME = 0x116
        val MSG_VOICE_FINISH = 0x117
        val MSG_VOICE_RESTART = 0x118

        private val STATE_NORMAL = 1
        private val STATE_RECORDING = 2
        private val STATE_WANT_TO_CANCEL = 3
    }

    /**
     * 恢复标志位
     */
    private fun reset() {
        // Clearing both flags stops the timer loop and makes the next click take the start branch.
        isRecording = false
        isPause = false
        mReady = false
        changeState(STATE_NORMAL)
        mTime = 0f
    }

    private fun wantToCancel(x: Int, y: Int): Boolean {
        // A point counts as cancel when x is outside 0..width or y is more than DISTANCE_Y_CANCEL
        // beyond the top or bottom. For example, with height 100, y = 160 exceeds 150 and returns
        // true, while y = -30 returns false.
        if (x < 0 || x > width) {
            return true
        }
        if (y < -DISTANCE_Y_CANCEL || y > height + DISTANCE_Y_CANCEL) {
            return true
        }
        return false
    }

    private fun changeState(state: Int) {
        // Calls with the current state are ignored, so a repeated STATE_RECORDING does not restart
        // the animation or resend the status.
        if (mCurState != state) {
            mCurState = state
            when (state) {
                STATE_NORMAL -> {
                    this.setBackgroundResource(R.drawable.recor_start_recpr)
                    clearAnimation()
                }
                STATE_WANT_TO_CANCEL -> {
                    this.setBackgroundResource(R.drawable.recor_start_recpr)
                    mDialogManager.wantToCancel()
                }

                STATE_RECORDING -> {
                    this.clearAnimation()
                    this.setBackgroundResource(R.drawable.recor_ani)
                    // Tells the view model it is recording. The !! is why the parent must be set
                    // before the first start.
                    mRecordParent!!.updateView(Recor.STATUS.STATUS_RECORING)
                    if (isRecording) {
                        mDialogManager.recording()
                    }
                    try {
                        // The cast is caught, so a background that is not an AnimationDrawable
                        // only logs instead of crashing.
                        val animationDrawable = background as AnimationDrawable
                        animationDrawable.start()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
