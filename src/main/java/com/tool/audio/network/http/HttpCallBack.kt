/*
 * Gives subclasses each OkHttp response body parsed as a JSONObject. Read errors and JSON errors
 * are printed and sent to onFailure, which does nothing unless overridden.
 */
package com.tool.audio.network.http

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

abstract class HttpCallBack : Callback {
    override fun onFailure(call: Call, e: IOException) {}
    abstract fun onSuccess(json: JSONObject)
    override fun onResponse(call: Call, response: Response) {
        try {
            onSuccess(JSONObject(response.body()?.string()))
        } catch (e: IOException) {
            e.printStackTrace()
            onFailure(call, e)
        } catch (e: JSONException) {
            e.printStackTrace()
            // The JSON error is wrapped because onFailure accepts only an IOException.
            onFailure(call, IOException(e))
        }
    }
}
