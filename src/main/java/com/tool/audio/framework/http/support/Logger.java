/*
 * Sends each HTTP log line from LoggingInterceptor to LogHelper.e under the tag "ATU Logger",
 * prefixed with "http : ".
 */
package com.tool.audio.framework.http.support;

import com.tool.audio.framework.utils.system.LogHelper;

/**
 *
 * 功能说明：网络请求日志输出
 */
public class Logger implements LoggingInterceptor.Logger {

    @Override
    public void log(String s) {
        LogHelper.e("ATU Logger", "http : " + s);
    }
}
