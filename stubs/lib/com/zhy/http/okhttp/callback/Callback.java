// Stand-in for okhttputils (com.zhy.http.okhttp): base of StringCallback / FileCallBack.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Unlike okhttputils, this stub has no onAfter or validateReponse hook.
 */
public abstract class Callback<T> {

    /**
     * 请求发出前（主线程）
     */
    public void onBefore(Request request, int id) {
    }

    /**
     * 下载进度（主线程），progress 为 0~1
     */
    public void inProgress(float progress, long total, int id) {
    }

    /**
     * 解析响应（子线程）
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
