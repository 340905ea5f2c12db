/*
 * A JSONObject subclass whose add overloads forward to put, so string, int, float or boolean
 * request fields are set by key, and a repeated key replaces the earlier value.
 */
package com.tool.audio.data

import org.json.JSONException
import org.json.JSONObject

class RequestData : JSONObject() {
    @Throws(JSONException::class)
    fun add(key: String, v: String) {
        put(key, v)
    }

    @Throws(JSONException::class)
    fun add(key: String, v: Int) {
        put(key, v)
    }

    @Throws(JSONException::class)
    fun add(key: String, v: Float) {
        put(key, v)
    }

    @Throws(JSONException::class)
    fun add(key: String, v: Boolean) {
        put(key, v)
    }
}
