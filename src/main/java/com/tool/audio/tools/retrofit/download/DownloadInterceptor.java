/*
 * An OkHttp interceptor that wraps each response body so that reading it reports percent progress
 * to a listener through the given executor. Bytes are counted only as the caller pulls them from
 * the body, so progress moves only while the body is being consumed. Reaching the end of the
 * stream sends 100.
 */
package com.tool.audio.tools.retrofit.download;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * 下载进度拦截器：读取响应体时把进度（0~100）通过 executor 回调给 DownloadListener
 */
public class DownloadInterceptor implements Interceptor {

    private final Executor executor;
    private final DownloadListener listener;

    public DownloadInterceptor(Executor executor, DownloadListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // With no body or no listener, the response passes through unwrapped.
        if (response.body() == null || listener == null) {
            return response;
        }
        return response.newBuilder().body(new ProgressResponseBody(response.body())).build();
    }

    private class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Built once and reused, since a second wrapper would start counting from zero again.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    private long read = 0;
                    private int lastProgress = -1;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long count = super.read(sink, byteCount);
                        // contentLength() is -1 when unknown, so progress then stays 0 until the
                        // end of the stream sets 100.
                        long total = contentLength();
                        if (count != -1) {
                            read += count;
                        }
                        // e.g. 2,500 of 10,000 bytes read gives 25.
                        int progress = total > 0 ? (int) (read * 100 / total) : 0;
                        if (count == -1) {
                            progress = 100;
                        }
                        // Only changes are sent, so the executor gets about one task per percent
                        // rather than one per read.
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            // Copied to a final local because the lambda cannot capture the
                            // reassigned progress.
                            final int current = progress;
                            executor.execute(() -> listener.onProgress(current));
                        }
                        return count;
                    }
                });
            }
            return source;
        }
    }
}
