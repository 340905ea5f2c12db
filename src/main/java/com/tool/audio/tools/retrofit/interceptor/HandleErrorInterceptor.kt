/*
 * Parses the body text as JSON and, when its code differs from ApiCode.SUCCESS and a message field
 * exists, throws that message as a JsonSyntaxException so the caller sees a failed request;
 * otherwise it returns the response unchanged.
 */
package com.tool.audio.tools.retrofit.interceptor

import com.google.gson.JsonSyntaxException
import com.tool.audio.framework.http.ApiCode
import okhttp3.Response
import org.json.JSONObject

/**
 * 接受网络响应参数
 * 主要是为了判断整个请求是否出现了错误,简化了错误判断的操作
 */
class HandleErrorInterceptor : ResponseBodyInterceptor() {

    override fun intercept(response: Response, url: String, body: String): Response {
        var result: JSONObject? = null
        try {
            // A body that is not a JSON object leaves result null, so no check runs and the
            // response passes through.
            result = JSONObject(body)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        result?.let {
            //这里也需要判空,因为网络请求的返回码我们定死都是10000(0或-1也有可能出现)
            //如果不是10000,这个请求就是有问题的,这里的msg也需要判空,以防万一后台是丢了个空消息过来
            if (result.optInt("code", -1) != ApiCode.SUCCESS && result.has("message")) {
                //直接将错误抛出,由下游在onError中接收这种错误
                throw  JsonSyntaxException(result.getString("message"))
            }
        }
        return response
    }


}
