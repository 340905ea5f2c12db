/*
 * Flattens a JSONObject into a single String-to-String map, recursing through nested objects and
 * through object elements of arrays. Only leaf keys survive. Keys from nested objects are merged
 * into the same flat map, so a later leaf with an existing name replaces the earlier value. The
 * parent key of a nested object is dropped.
 */
package com.tool.audio.framework.utils.json_parse;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将JSONObject中的所有字段,包括多级嵌套的字段都转换到一个Map对象中
 */

public class JsonToMapHelper {

    private JsonToMapHelper() {
    }

    /**
     * Copies every entry of mp into map and returns the map that was written to. It creates map
     * when map is null, and mp's value wins for equal keys.
     */
    public static Map<String, String> setMap(Map<String, String> mp, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        for (String key : mp.keySet()) {
            map.put(key, mp.get(key));
        }
        return map;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final Map<String, String> jsonToMap(JSONObject json) {
        Map<String, String> map = new HashMap<String, String>();
        for (Iterator iter = json.keys(); iter.hasNext(); ) {
            String key = (String) iter.next();
            try {
                Object value = json.get(key);
                if (value instanceof String) {
                    map.put(key, (String) value);
                } else if (value instanceof JSONObject) {
                    JSONObject child = (JSONObject) value;
                    if (child.keys().hasNext()) {
                        // Example: {"a":{"b":"1"}} yields {b=1}. An empty child adds nothing.
                        map = setMap(jsonToMap(child), map);
                    }
                } else if (value instanceof JSONArray) {
                    JSONArray values = (JSONArray) value;
                    for (int i = 0; i < values.length(); i++) {
                        // optJSONObject returns null for non-object elements. So if an array holds
                        // any such element, the whole array is stored under its key as JSON text;
                        // for example, [1,2] becomes "[1,2]".
                        JSONObject item = values.optJSONObject(i);
                        if (item == null) {
                            //数组元素不是对象时，整个数组转成字符串存入
                            map.put(key, values.toString());
                        } else if (item.keys().hasNext()) {
                            map = setMap(jsonToMap(item), map);
                        }
                    }
                } else {
                    //数字、布尔值和null转成字符串存入
                    map.put(key, String.valueOf(value));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return map;
    }
}
