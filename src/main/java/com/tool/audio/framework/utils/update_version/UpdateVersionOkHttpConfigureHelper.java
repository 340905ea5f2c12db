/*
 * Builds an OkHttpClient with 60-second connect and read timeouts and installs it as the
 * OkHttpUtils client. OkHttpUtils calls, such as those in UpdateAppHttpUtil, then use these
 * limits.
 */
package com.tool.audio.framework.utils.update_version;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class UpdateVersionOkHttpConfigureHelper {
    /**
     * xupdate初始化okhttp配置
     */
    public static void initUpdateVersionOkHttpConfigure() {
        // The write timeout is not set, so OkHttp's default applies.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS).build();
        OkHttpUtils.initClient(okHttpClient);
    }

}
