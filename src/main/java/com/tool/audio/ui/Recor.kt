package com.tool.audio.ui

import androidx.appcompat.app.AppCompatActivity
import com.tool.audio.audio.AudioRecorderButton
import java.util.Timer

/**
 * 录音页面的旧版公共部分：录音状态与 Recor* 回调用到的成员。
 * 录音页面本身由 home.ui.RecordActivity + RecordViewModel 实现。
 */
abstract class Recor : AppCompatActivity() {

    /**
     * 录音页面的状态
     */
    enum class STATUS {
        //准备录音
        STATUS_READY,
        //录音中
        STATUS_RECORING,
        //录音暂停
        STATUS_STOP,
        //录音完成
        STATUS_FINISH,
        //试听
        STATUS_TRY
    }

    //录音文件路径
    var filePath: String? = null

    //试听进度计时器
    var timer: Timer? = null

    var mAudioRecorderButton: AudioRecorderButton? = null

    /**
     * 按状态切换页面显示
     */
    abstract fun updateView(status: STATUS)
}
