/*
 * Lazily builds both API services from the shared Retrofit on first read, so createRetrofit must
 * have run before that.
 */
package com.tool.audio.tools.retrofit

import com.tool.audio.home.api.HomeApi
import com.tool.audio.mine.api.MineApi

object RetrofitApi {

    //首页的网络请求
    val HOME_API:HomeApi by lazy {
        RetrofitOkHttpClient.retrofit.create(HomeApi::class.java)
    }

    //我的网络请求
    val MINE_API:MineApi by lazy {
        RetrofitOkHttpClient.retrofit.create(MineApi::class.java)
    }

}
