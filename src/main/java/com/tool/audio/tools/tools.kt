/*
 * Audio helpers in one object: a duration formatter, a recursive scan that appends .mp3 and .m4a
 * files to the shared audioList, a view intent for a local audio file, a download hand-off to
 * DownloadManager and small system lookups. The scan only appends, so results repeat unless
 * callers clear audioList before rescanning.
 */
package com.tool.audio.tools

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.tool.audio.App
import com.tool.audio.network.http.download.DownloadManager
import com.tool.audio.network.http.download.listener.OnDownloadingListener
import java.io.File

/**
 * @Description: tools
 */

object tools {
    var audioList = ArrayList<File>()

    /**
     * Formats milliseconds as hours:minutes:seconds, padding minutes and seconds to two digits but
     * hours only when zero: 3725000 ms is 3725 s, giving "1:02:05".
     */
    fun getTime(duration: Int): String {
        val durations = duration / 1000 //格式化得到的总毫秒数为秒，并计算时分秒
        val hours = durations / 3600
        val hourString = if (hours == 0) "00" else hours.toString()
        val minutes = durations / 60 % 60
        var minuteString = if (minutes == 0) "00" else minutes.toString()
        if (minuteString.length == 1) {
            minuteString = "0$minuteString"
        }
        val seconds = durations % 60
        var secondString = if (seconds == 0) "00" else seconds.toString()
        if (secondString.length == 1) {
            secondString = "0$secondString"
        }
        return "$hourString:$minuteString:$secondString"
    }

    fun buffMusic(
        context: Context,
        url: String?,
        downloadingListener: OnDownloadingListener?,
        id: String
    ) {
        DownloadManager.getInstance(context).downloadFile(
            0,
            id,
            url, downloadingListener
        )
    }


    /**
     * Reads the top activity of the first running task; the !! operators throw
     * NullPointerException if the service or the top activity is missing.
     */
    fun getCurActivityName(): String {
        val context: Context = App.instance
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        return manager!!.getRunningTasks(1)[0].topActivity!!.className
    }


    fun getAudioFileIntent(param: String?): Intent {
        val intent = Intent("android.intent.action.VIEW")
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) // 设置标记
        intent.putExtra("oneshot", 0)
        intent.putExtra("configchange", 0)
        val uri = Uri.fromFile(File(param))
        intent.setDataAndType(uri, "audio/*")
        return intent
    }

    /**
     * Only subdirectories are searched: each non-hidden child directory with entries has its
     * direct .mp3 or .m4a files appended to audioList, then is scanned recursively, so audio files
     * sitting directly in absolutePath are not collected.
     */
    fun getAudioFile(absolutePath: String) {
        val file = File(absolutePath)
        try {
            val childFiles = file.listFiles()
            for (i in childFiles!!.indices) {
                val name = childFiles[i].name.substring(0, 1)
                // 跳过隐藏文件
                if (TextUtils.equals(name, ".")) {
                    continue
                }
                val data = childFiles[i].listFiles()
                // 普通文件或空目录
                if (data.isNullOrEmpty()) {
                    continue
                }
                val childFile = File(file, childFiles[i].name)
                if (childFile.listFiles { d, s ->
                        isAudioFile(s!!)
                    }!!.isNotEmpty()) {
                    for (n in childFile.listFiles { d, s ->
                        isAudioFile(s!!)
                    }!!) {
                        audioList.add(n)
                    }
                }
                if (childFile.listFiles().isNotEmpty()) {
                    val childFilePath = childFile.absolutePath
                    getAudioFile(childFilePath)
                }
            }
        } catch (e: Exception) {
            // Any exception, such as a null listing for a path that is not a readable directory,
            // is logged and ends the scan at this level.
            Log.i("TAG", "读取文件异常")
        }
    }

    /**
     * Matching is case-sensitive, so names ending in .MP3 are not counted.
     */
    fun isAudioFile(fileName: String): Boolean {
        return fileName.endsWith(".mp3") || fileName.endsWith(".m4a")
    }


    fun getDeviceId() {
    }


    fun getDirectory(variableName: String, defaultPath: String): File {
        val path: String? = System.getenv(variableName)
        return if (path == null) File(defaultPath) else File(path)
    }
}
