/*
 * Retrofit endpoint declarations that callers use with a full URL on every request instead of
 * fixed paths. Each method returns an RxJava Observable that emits the response once subscribed.
 */
package com.tool.audio.framework.http;

import com.tool.audio.framework.http.bean.BodyOut;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * Three methods return BodyOut, which is decoded by whatever converter the Retrofit instance is
 * built with. doWXApiGet returns the raw ResponseBody, so its caller reads the body unparsed.
 */
public interface MovieApiService {

    /**
     * 微信使用
     */
    @GET
    Observable<ResponseBody> doWXApiGet(@Url String url);

    /**
     * 通用post请求
     */
    @FormUrlEncoded
    @POST
    Observable<BodyOut> doPost(@Url String url, @FieldMap Map<String, String> maps);

    /**
     * 上传文件
     */
    @Multipart
    @POST
    Observable<BodyOut> sendPostImages(@Url String url,
                                       @PartMap Map<String, RequestBody> params,
                                       @Part List<MultipartBody.Part> files);
    /**
     * 回话header有token
     */
    @POST
    Observable<BodyOut> doBodyPostWithToken(@Url String url,
                                            @Body RequestBody requestBody);

}
