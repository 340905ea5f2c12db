/*
 * Declares a Retrofit GET whose target comes entirely from the url argument, with the body
 * streamed rather than buffered.
 */
package com.tool.audio.tools.retrofit.download;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadFileService {

    //动态传入url同时使用流形式下载文件
    @Streaming
    @GET
    Call<ResponseBody> downLoadFile(@Url String fileUrl);

}
