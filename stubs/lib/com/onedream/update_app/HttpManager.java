// Stand-in for com.onedream.update_app (not published): only the members this app calls.
package com.onedream.update_app;

import java.io.File;
import java.util.Map;

/**
 * 版本更新用到的网络请求，由应用实现（UpdateAppHttpUtil）
 */
public interface HttpManager {

    /**
     * 异步GET请求
     */
    void asyncGet(String url, Map<String, String> params, Callback callBack);

    /**
     * 异步POST请求
     */
    void asyncPost(String url, Map<String, String> params, Callback callBack);

    /**
     * 下载文件到 path/fileName
     */
    void download(String url, String path, String fileName, FileCallback callback);

    /**
     * 请求结果回调
     */
    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    /**
     * 下载回调
     */
    interface FileCallback {
        /**
         * @param progress 进度 0~1
         * @param total    文件总大小
         */
        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);

        void onBefore();
    }
}
