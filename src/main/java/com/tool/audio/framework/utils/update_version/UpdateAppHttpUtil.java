/*
 * Adapts the update library's HttpManager interface to OkHttpUtils. The update flow's GET, POST
 * and download requests go through OkHttpUtils, and their results are passed back to the library's
 * callbacks. A flag fixed at construction decides whether GET and POST reach the network at all.
 * When the flag is set, the callback gets a fixed placeholder string at once. Downloads ignore the
 * flag.
 */
package com.tool.audio.framework.utils.update_version;

import com.onedream.update_app.HttpManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class UpdateAppHttpUtil implements HttpManager {

    /**
     * Assigned only in the constructor. When true, asyncGet and asyncPost send no request.
     */
    private boolean isNoGetUpdateJsonStr;

    public UpdateAppHttpUtil(boolean isNoGetUpdateJsonStr) {
        this.isNoGetUpdateJsonStr = isNoGetUpdateJsonStr;
    }

    /**
     * 异步GET请求
     *
     * @param url
     * @param params
     * @param callBack
     */
    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callBack) {
        if (isNoGetUpdateJsonStr) {
            // Runs synchronously on the caller's thread before asyncGet returns. The caller gets
            // fixed text instead of a server response.
            callBack.onResponse("我是不用请求更新信息的回调");
        } else {
            OkHttpUtils
                    .get()
                    .url(url)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Only the exception's message is forwarded, so the update callback
                            // never sees the exception type or stack.
                            callBack.onError(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The response body string is handed on unchanged for the update
                            // library to parse.
                            callBack.onResponse(response);
                        }
                    });
        }
    }

    /**
     * 异步POST请求
     *
     * @param url
     * @param params
     * @param callBack
     */
    @Override
    public void asyncPost(String url, Map<String, String> params, final Callback callBack) {
        if (isNoGetUpdateJsonStr) {
            // Same shortcut as asyncGet. The params map and URL are ignored while the flag is set.
            callBack.onResponse("我是不用请求更新信息的回调");
        } else {
            // Unlike asyncGet, the params are attached to a POST request built by OkHttpUtils.
            OkHttpUtils
                    .post()
                    .url(url)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            callBack.onError(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            callBack.onResponse(response);
                        }
                    });
        }
    }

    /**
     * 下载
     *
     * @param url
     * @param path
     * @param fileName
     * @param callback
     */
    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        // No flag check here, so a download always makes a network request.
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(path, fileName) {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        callback.onProgress(progress, total);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        callback.onResponse(response);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        // The superclass hook runs before the updater is notified, keeping
                        // OkHttpUtils' own pre-request handling intact.
                        super.onBefore(request, id);
                        callback.onBefore();
                    }
                });
    }

    /**
     * Http请求工具类
     *
     * 实现的方法
     * 1、asyncGet 异步Get请求
     * 2、asyncPost 异步Post请求
     * 3、download 下载文件
     */

}
