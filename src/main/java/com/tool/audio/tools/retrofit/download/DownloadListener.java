/*
 * Callback for a download's finished file, integer progress or failure message.
 */
package com.tool.audio.tools.retrofit.download;

import java.io.File;

public interface DownloadListener {

    void onFinish(File file);

    void onProgress(int progress);

    void onFailed(String error);

}
