/*
 * Base OkHttp interceptor that gives subclasses a response's body as text without consuming it. It
 * proceeds with the request, buffers the whole body, and decompresses a copy when Content-Encoding
 * is gzip. It decodes the text with the Content-Type charset or UTF-8 and returns whatever the
 * abstract intercept returns.
 */
package com.tool.audio.tools.retrofit.interceptor

import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import okio.GzipSource

abstract class ResponseBodyInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val url = request.url()

        val response = chain.proceed(request)

        val responseBody = response.body()
        val contentLength = responseBody?.contentLength()
        val source = responseBody?.source()
        // Later reads use clones of this buffer, so the original bytes stay unread for whoever
        // consumes the body downstream.
        source?.request(Long.MAX_VALUE) // Buffer the entire body.
        var buffers = source?.buffer

        if (buffers != null) {

            if ("gzip".equals(response.header("Content-Encoding"), true)) {
                var gzippedResponseBody: GzipSource ? = null
                try {
                    gzippedResponseBody =
                        GzipSource(buffers.clone())
                    // Only this local variable now holds decompressed bytes; the response still
                    // carries the gzipped body.
                    buffers = Buffer()
                    buffers.writeAll(gzippedResponseBody)
                } finally {
                    gzippedResponseBody?.close()
                }
            }

            var charset: Charset? = null
            val contentType = responseBody?.contentType()
            if (contentType != null) {
                charset = contentType.charset(StandardCharsets.UTF_8)
            }


            if (charset == null)
                charset = StandardCharsets.UTF_8
            // An unknown length (-1) is still decoded; only a declared length of zero skips the
            // subclass and returns the response as is.
            if (contentLength == null || contentLength != 0L) {

                return intercept(response, url.toString(), buffers.clone().readString(charset))
            }
        }
        return response
    }

    abstract fun intercept(response: Response, url: String, body: String): Response
}
