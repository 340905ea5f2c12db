package com.tool.audio.framework.utils.json_parse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wrappers over JSONObject getters that fall back to a default only when the key is absent.
 */
public class OriginJsonParseUtils {

    /**
     * 解析JsonObject 若无目标为空默认为0
     *
     * @param jsonObject
     * @param key
     * @return
     * @throws JSONException
     */
    public static int getInt(JSONObject jsonObject, String key) throws JSONException {
        // A missing key and a stored 0 both give 0.
        return getInt(jsonObject, key, 0);
    }

    /**
     * 解析JsonObject  可指定默认值
     *
     * @param jsonObject
     * @param key
     * @param defaultValue
     * @return
     * @throws JSONException
     */
    public static int getInt(JSONObject jsonObject, String key, int defaultValue) throws JSONException {
        // has() is true for an explicit JSON null, so such a value reaches getInt and throws
        // instead of returning the default. A present value that cannot convert also throws.
        return (jsonObject.has(key)) ? jsonObject.getInt(key) : defaultValue;
    }

    /**
     * 解析JsonObject 若目标数据为空返回默认值0
     *
     * @param jsonObject
     * @param key
     * @return
     * @throws JSONException
     */
    public static long getLong(JSONObject jsonObject, String key) throws JSONException {
        return getLong(jsonObject, key, 0);
    }

    /**
     * 解析JsonObject 若目标数据为空返回默认值
     *
     * @param jsonObject
     * @param key
     * @param defaultValue
     * @return
     * @throws JSONException
     */
    public static long getLong(JSONObject jsonObject, String key, long defaultValue) throws JSONException {
        return (jsonObject.has(key)) ? jsonObject.getLong(key) : defaultValue;
    }

    /**
     * 解析JsonObject 若目标数据为空返回默认值
     *
     * @param jsonObject
     * @param key
     * @return
     * @throws JSONException
     */


    public static double getDouble(JSONObject jsonObject, String key) throws JSONException {
        // A missing key and a stored 0.0 both give 0.0.
        return getDouble(jsonObject, key, 0d);
    }

    /**
     * 解析JsonObject  可指定默认值 double型时 注意精度丢失问题
     *
     * @param jsonObject
     * @param key
     * @param defaultValue
     * @return
     * @throws JSONException
     */
    public static double getDouble(JSONObject jsonObject, String key, double defaultValue) throws JSONException {
        return (jsonObject.has(key)) ? jsonObject.getDouble(key) : defaultValue;
    }


    public static String getString(JSONObject jsonObject, String key) throws JSONException {
        // A missing key gives "", the same result as a stored empty string.
        return getString(jsonObject, key, "");
    }

    public static String getString(JSONObject jsonObject, String key, String defaultValue) throws JSONException {
        return (jsonObject.has(key)) ? jsonObject.getString(key) : defaultValue;
    }

    public static boolean getBoolean(JSONObject jsonObject, String key) throws JSONException {
        // A missing key gives false, the same result as a stored false.
        return getBoolean(jsonObject, key, false);
    }

    public static boolean getBoolean(JSONObject jsonObject, String key, boolean defaultValue) throws JSONException {
        return (jsonObject.has(key)) ? jsonObject.getBoolean(key) : defaultValue;
    }

}
