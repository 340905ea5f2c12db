/*
 * Builds an OkHttpClient with 10-second connect and read timeouts, retry on connection failure,
 * cookie storage through CookieJarImpl and a LoggingInterceptor set to BODY level.
 */
package com.tool.audio.framework.http;

import com.tool.audio.framework.http.support.CookieJarImpl;
import com.tool.audio.framework.http.support.Logger;
import com.tool.audio.framework.http.support.LoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MovieApiModule {

    /**
     * Each call builds a new client, so a caller that wants one shared client must keep the
     * returned instance.
     */
    public static OkHttpClient provideOkHttpClient() {
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor(new Logger());
        loggingInterceptor.setLevel(LoggingInterceptor.Level.BODY);
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .cookieJar(new CookieJarImpl()) //设置cookie管理
                .addInterceptor(loggingInterceptor); //设置日志输出
        return client.build();
    }
}
