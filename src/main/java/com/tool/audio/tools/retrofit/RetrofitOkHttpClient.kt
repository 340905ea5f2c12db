/*
 * Builds the Retrofit instance that RetrofitApi's services come from. The OkHttp client uses
 * 10-second timeouts and runs three interceptors in order: the error handler, body logging to the
 * JSON_LOG tag, and one that adds the token, channel and version headers. Because the header
 * interceptor runs last, the logged request lacks those headers.
 */
package com.tool.audio.tools.retrofit

import com.tool.audio.App
import com.tool.audio.tools.LogTool
import com.tool.audio.tools.SharedPreferencesTool
import com.tool.audio.tools.getAppVersionName
import com.tool.audio.tools.retrofit.interceptor.HandleErrorInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 网络请求okHttpClient的创建
 */
object RetrofitOkHttpClient {

    /**
     * Reading this before createRetrofit assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var retrofit: Retrofit

    /**
     * Reads serverUrl only when this is called, so a property set later takes effect only after
     * another call.
     */
    fun createRetrofit() {
        retrofit = Retrofit.Builder()
            .baseUrl(serverUrl(BASE_URL))
            .client(createOkHttpClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private fun createOkHttpClient(): OkHttpClient {
        val logging = HttpLoggingInterceptor {

            LogTool.logD(
                JSON_LOG,
                it
            )

        }.apply {

            level = HttpLoggingInterceptor.Level.BODY

        }


        return OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(HandleErrorInterceptor())
            .addInterceptor(logging)
            .addInterceptor(
                Interceptor { chain ->


                    //原始的网络请求
                    val originalRequest = chain.request()

                    //重新构建网络请求,添加额外的请求头
                    val builder = originalRequest.newBuilder()
                        .header("token", SharedPreferencesTool.getSharedPreferencesString("USER_TOKEN"))
                        .header("channel", "android")
                        .header("version",getAppVersionName(App.instance))

                    // header() replaces any existing value with the same name. The token is read
                    // on every request, so a new USER_TOKEN applies without rebuilding the client.
                    val request = builder.build()

                    //继续往后传递
                    chain.proceed(request)
                }

            ).build()

    }

}
