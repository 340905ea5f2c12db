/*
 * Retrofit response converter that reads the raw body as text, parses it into a JSONObject wrapped
 * in a BodyOut, posts a token-error event through EventBusUtil when BodyOut reports one, and
 * returns the BodyOut cast to T, so the declared response type must accept a BodyOut.
 */
package com.tool.audio.framework.http.gson_converter_factory;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.tool.audio.common.constant.TypeConstant;
import com.tool.audio.common.event_bus.EventBusUtil;
import com.tool.audio.framework.http.bean.BodyOut;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;

/**
 * Convert a body into an object
 *
 */
final class GsonResponseBodyConverter2<T> implements Converter<ResponseBody, T> {
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter2(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // Starts empty so the JsonIOException can carry whatever text was read, which is still
        // empty if string() itself threw.
        String json = "";
        try {
            json = value.string();
            BodyOut bodyOut = new BodyOut(new JSONObject(json));
            // A token error does not stop the call: the event only notifies listeners and the body
            // is still returned.
            if (bodyOut.isTokenError()) {
                TypeConstant.printLog("token 失效");
                EventBusUtil.postTokenErrorEvent(bodyOut.getApiMsg());
            }
            return (T) bodyOut;
        } catch (Exception e) {
            throw new JsonIOException(json, e);
        } finally {
            // Runs on both the success and the exception path, so the body is closed either way.
            value.close();
        }
    }
}
