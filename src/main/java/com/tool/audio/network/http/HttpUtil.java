/*
 * Sends GET and form-encoded POST requests asynchronously through one shared OkHttp client with
 * 30-second connect and read timeouts. Both public methods build a request and pass it to enqueue,
 * which adds the headers and optional tag and queues the call. OkHttp then runs the callback on
 * one of its background threads, not the main thread.
 */
package com.tool.audio.network.http;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 异步网络请求（OkHttp）
 */
public class HttpUtil {

    private static final OkHttpClient OK_HTTP_CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * 异步GET请求
     *
     * @param tag 请求的标记，可为空
     */
    public static void getAsync(String url, Map<String, String> headers, String tag, Callback callback) {
        enqueue(new Request.Builder().url(url).get(), headers, tag, callback);
    }

    /**
     * 异步POST表单请求
     *
     * @param body json字符串，每个字段作为一个表单参数
     * @param tag  请求的标记，可为空
     */
    public static void postForm(String url, Map<String, String> headers, String body, String tag, Callback callback) {
        FormBody.Builder form = new FormBody.Builder();
        try {
            // Each top-level key becomes one form field, e.g. {"a":1,"b":"x"} gives a=1 and b=x;
            // nested objects or arrays are sent as their JSON text.
            JSONObject json = new JSONObject(body);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                form.add(key, json.optString(key));
            }
        } catch (JSONException e) {
            // A body that does not parse is only logged, and the POST below still goes out with an
            // empty form.
            e.printStackTrace();
        }
        enqueue(new Request.Builder().url(url).post(form.build()), headers, tag, callback);
    }

    private static void enqueue(Request.Builder builder, Map<String, String> headers, String tag, Callback callback) {
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // header() replaces an earlier value with the same name instead of adding a second
                // one.
                builder.header(header.getKey(), header.getValue());
            }
        }
        if (tag != null) {
            builder.tag(tag);
        }
        OK_HTTP_CLIENT.newCall(builder.build()).enqueue(callback);
    }
}
