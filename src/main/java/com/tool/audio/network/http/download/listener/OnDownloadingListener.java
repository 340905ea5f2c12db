/*
 * Receives one download's percent progress, the finished file or a failure message.
 */
package com.tool.audio.network.http.download.listener;

import java.io.File;

/**
 * 下载进度回调（在主线程回调）
 */
public interface OnDownloadingListener {

    /**
     * @param progress 下载进度 0~100
     */
    void onDownloading(int progress);

    void onDownloadSuccess(File file);

    void onDownloadFailed(String error);
}
