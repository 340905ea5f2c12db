/*
 * Records microphone audio with MediaRecorder into a new UUID-named file for each take, through a
 * single process-wide instance. prepareAudio creates the directory and discards the previous take
 * through cancel. It then configures, prepares and starts the recorder, and sets isPrepared and
 * notifies the listener only on success. While recording, getVoiceLevel maps amplitude to a level,
 * and pause and resume act on the live recorder. release stops the recorder and keeps the file,
 * while cancel also deletes it and clears currentFilePath.
 */
package com.tool.audio.audio

import android.media.MediaRecorder

import java.io.File
import java.util.UUID

class AudioManager(private val mDir: String) {

    /**
     * 录音准备完毕的回调
     */
    interface AudioStateListener {
        fun wellPrepared()
    }

    private var mMediaRecorder: MediaRecorder? = null
    var currentFilePath: String? = null
        private set

    private var isPrepared = false

    /*
    外部调用AudioManager.getInstance(录音文件目录)得到一个单例的AudioManager
     */
    companion object {
        private var mInstance: AudioManager? = null
        /**
         * Double-checked creation: only the first call uses dir, and later calls return the
         * existing instance whatever they pass; a null dir on that first call throws.
         */
        fun getInstance(dir: String?): AudioManager {
            if (mInstance == null) {
                synchronized(AudioManager::class.java) {
                    if (mInstance == null) {
                        mInstance = AudioManager(dir!!)
                    }
                }
            }
            return mInstance!!
        }
    }


    //mListener在AudioRecorderButton类实现，所以这里设置setOnAudioStateListener
    //audioStateListener使得外部可以使用回调函数wellPrepared()
    var mListener: AudioStateListener? = null
    fun setOnAudioStateListener(listener: AudioStateListener) {
        mListener = listener
    }

    /*
    准备AudioManager,初始化录音参数
     */
    fun prepareAudio() {
        try {
            isPrepared = false
            val dir = File(mDir)
            if (!dir.exists()) {
                //如果目录不存在，创建该目录
                dir.mkdir()
            }
            //使用UUID前缀生成文件名字
            val fileName = generateFileName()
            // cancel runs before currentFilePath is reassigned, so it deletes the previous take's
            // file; callers must use that file before starting another recording.
            val file = File(dir, fileName)
            //释放之前的录音器并删除之前的录音文件
            cancel()
            //记录该文件路径
            currentFilePath = file.absolutePath
            //配置录音MediaRecorder()
            mMediaRecorder = MediaRecorder()
            //指定输出文件
            mMediaRecorder!!.setOutputFile(file.absolutePath)
            //音频源选择麦克风
            mMediaRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
            //输出格式选择
            mMediaRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
            //设置编码
            mMediaRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            mMediaRecorder!!.getMaxAmplitude()
            mMediaRecorder!!.prepare()
            //开始录音
            mMediaRecorder!!.start()
            //准备结束
            isPrepared = true
            //通知AudioRecorderButton,audioStateListener已经准备完毕，回调函数传递参数
            if (mListener != null) {
                mListener!!.wellPrepared()
            }
        } catch (e: Exception) {
            //准备失败（IOException，或麦克风被占用、没有录音权限时的RuntimeException）：取消本次录音并释放录音器
            e.printStackTrace()
            // On failure, cancel releases the recorder and deletes the new file, isPrepared stays
            // false, and the listener is not called.
            cancel()
        }

    }

    //当prepareAudio()已处理好时，事实上mMediaRecorder.start()后，可以通过getVoiceLevel函数装饰一下
    //返回的级别Level+1如果出错返回1
    //再若无错误，实际采样值除以32768L,如果传入参数maxLevel=7，则最大值6，所以加1最大值7
    fun getVoiceLevel(maxLevel: Int): Int {

        if (isPrepared) {
            try {
                // Amplitude spans 0 to 32767, so with maxLevel 7 the result ranges from 0/32768+1
                // = 1 to 7*32767/32768+1 = 6+1 = 7; an amplitude of 16384 gives 114688/32768+1 =
                // 4. If the recorder was already released, the !! throws and the method falls
                // through to 1.
                return maxLevel * mMediaRecorder!!.maxAmplitude / 32768 + 1
            } catch (e: Exception) {
            }

        }
        return 1
    }

    //release()封装了mediarecorder释放录音器资源相关方法
    //stop()失败时（如刚开始就停止、还没录到数据）仍释放这个录音器
    fun release() {
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder!!.stop()
            } catch (e: RuntimeException) {
            }

            // Nulling the field after release turns later pause, resume and release calls into
            // no-ops.
            mMediaRecorder!!.release()
            mMediaRecorder = null
        }
    }

    /*
    暂停mediarecorder录音器
     */
    fun pause() {
        if (mMediaRecorder != null) {
            try {
                // Throws IllegalStateException when the recorder is not recording; the exception
                // is ignored, so the call then has no effect.
                mMediaRecorder!!.pause()
            } catch (e: IllegalStateException) {
            }

        }
    }

    //恢复mediarecorder录音器
    fun resume() {
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder!!.resume()
            } catch (e: IllegalStateException) {
            }

        }
    }

    //取消就是取消录音,复用release()
    fun cancel() {
        release()
        if (currentFilePath != null) {
            val file = File(currentFilePath!!)
            // The result of delete is ignored, and the path is cleared either way, so a second
            // cancel leaves the file alone.
            file.delete()
            currentFilePath = null
        }
    }

    //使用UUID生成文件名
    private fun generateFileName(): String {
        return UUID.randomUUID().toString() + ".m4a"
    }


}
