// Stand-in for okhttputils (com.zhy.http.okhttp): runs a built request on OkHttp, callbacks on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    /**
     * Every callback gets id 0, where the real library passes the id set on the builder.
     */
    private static final int ID = 0;//本应用不区分请求id

    private final Request request;
    private final String urlError;//地址无效时的错误信息

    public RequestCall(Request request, String urlError) {
        this.request = request;
        this.urlError = urlError;
    }

    /**
     * 异步执行：onBefore、inProgress、onError、onResponse 都在主线程回调
     */
    public <T> void execute(final Callback<T> callback) {
        if (request == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(null, new IllegalArgumentException(urlError), ID);
                }
            });
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onBefore(request, ID);
            }
        });
        // onAfter is never called on any path here, unlike the real library, which calls it after
        // onResponse or onError.
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e, ID);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("请求失败，响应码：" + response.code());
                    }
                    final T result = callback.parseNetworkResponse(response, ID);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, ID);
                        }
                    });
                } catch (final Exception e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, e, ID);
                        }
                    });
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        OkHttpUtils.getMainHandler().post(runnable);
    }
}
