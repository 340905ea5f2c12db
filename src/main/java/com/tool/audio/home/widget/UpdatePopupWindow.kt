/*
 * Shows an update prompt and can queue a new APK download with the system DownloadManager.
 * showUpDateDialog fills in the description, wires the cancel and update buttons, and keeps the
 * popup in mPopupWindow so the click handlers can dismiss it. The update button passes the URL to
 * the caller's callback. downloadNewApk checks the URL, then enqueues a download that notifies on
 * completion.
 */
package com.tool.audio.home.widget

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.tool.audio.R
import com.tool.audio.tools.ToastUtils

/**
 * 版本更新弹窗，并下载新版本安装包
 */
class UpdatePopupWindow {
    private var mPopupWindow: PopupWindow? = null

    /**
     * 显示更新弹窗
     * @param isForce 是否强制更新（强制更新不能取消）
     * @param update 点击更新，传回下载地址
     */
    fun showUpDateDialog(
        isForce: Boolean,
        context: Context,
        description: String,
        url: String,
        parent: View,
        update: (String) -> Unit
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.home_popupwindow_update, null)
        view.findViewById<TextView>(R.id.tvUpdateContent)?.text = description
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        // A forced update hides cancel, so the only button left is update.
        tvCancel?.visibility = if (isForce) View.GONE else View.VISIBLE
        tvCancel?.setOnClickListener { mPopupWindow?.dismiss() }
        view.findViewById<TextView>(R.id.tvUpdate)?.setOnClickListener {
            update(url)
            // In forced mode the popup stays up after update is tapped.
            if (!isForce) mPopupWindow?.dismiss()
        }

        mPopupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // 强制更新时点击外部和返回键都不关闭
        mPopupWindow?.isFocusable = !isForce
        mPopupWindow?.isOutsideTouchable = !isForce
        // Posted so that the popup is shown on a later pass of the UI thread rather than during
        // this call.
        parent.post { mPopupWindow?.showAtLocation(parent, Gravity.CENTER, 0, 0) }
    }

    /**
     * 用系统下载管理器下载新版本安装包，下载完成后点通知栏安装
     */
    fun downloadNewApk(url: String, context: Context) {
        // Only the prefix is checked: any string starting with "http", including https, passes.
        // Anything else gets a toast and nothing is queued.
        if (!url.startsWith("http")) {
            ToastUtils.showToast("下载地址有误")
            return
        }
        val request = DownloadManager.Request(Uri.parse(url))
        request.setTitle(context.getString(R.string.app_name))
        request.setDescription("正在下载新版本")
        request.setMimeType("application/vnd.android.package-archive")
        // Keeps the notification during the download and after it finishes, so the finished
        // download can be opened from the notification.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // Saved as update.apk in the app's external Downloads folder. The name is fixed, so every
        // download uses the same name.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "update.apk")
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request)
        ToastUtils.showToast("开始下载新版本")
    }
}
