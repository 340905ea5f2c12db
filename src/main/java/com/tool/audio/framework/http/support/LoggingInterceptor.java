/*
 * Puts OkHttp's HttpLoggingInterceptor behind the app's own Logger and Level types. Each intercept
 * call is passed to the wrapped interceptor, which writes its lines through the Logger it was
 * given.
 */
package com.tool.audio.framework.http.support;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 网络请求日志拦截器，按设置的级别把请求和响应交给 Logger 输出（由 OkHttp 的 HttpLoggingInterceptor 完成）
 */
public class LoggingInterceptor implements Interceptor {

    private final HttpLoggingInterceptor interceptor;

    public LoggingInterceptor(Logger logger) {
        interceptor = new HttpLoggingInterceptor(logger::log);
    }

    public void setLevel(Level level) {
        // Relies on each constant here having the same name as one in
        // HttpLoggingInterceptor.Level. valueOf throws IllegalArgumentException for any name it
        // does not have.
        interceptor.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return interceptor.intercept(chain);
    }

    public interface Logger {
        void log(String message);
    }

    public enum Level {
        //不输出
        NONE,
        //请求行和响应行
        BASIC,
        //再加上请求头和响应头
        HEADERS,
        //再加上请求体和响应体
        BODY
    }
}
