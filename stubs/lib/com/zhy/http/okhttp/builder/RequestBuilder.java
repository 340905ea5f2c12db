// Stand-in for okhttputils (com.zhy.http.okhttp): the GET / POST(form) builder behind OkHttpUtils.get()/post().
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class RequestBuilder {

    private final boolean post;//true：表单POST；false：GET，参数拼在地址上
    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    public RequestBuilder(boolean post) {
        this.post = post;
    }

    public RequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    /**
     * Repeated calls merge into one map, whereas the real builder replaces its params with the map
     * passed.
     */
    public RequestBuilder params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public RequestCall build() {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            return new RequestCall(null, "无效的请求地址：" + url);
        }
        Request.Builder builder = new Request.Builder();
        if (post) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
            builder.url(httpUrl).post(form.build());
        } else {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null) {
                    urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            builder.url(urlBuilder.build()).get();
        }
        return new RequestCall(builder.build(), null);
    }
}
