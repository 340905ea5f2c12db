// Stand-in for okhttputils (com.zhy.http.okhttp): only the members this app calls; the work is done by OkHttp 3.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.RequestBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static OkHttpClient okHttpClient;//未初始化时使用默认配置
    private static Handler mainHandler;//回调切回主线程

    /**
     * 使用自定义的OkHttpClient（超时等配置）
     */
    public static synchronized void initClient(OkHttpClient client) {
        okHttpClient = client;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * get() and post() return one RequestBuilder type, unlike okhttputils' separate GetBuilder and
     * PostFormBuilder.
     */
    public static RequestBuilder get() {
        return new RequestBuilder(false);
    }

    public static RequestBuilder post() {
        return new RequestBuilder(true);
    }
}
