/*
 * Turns JSON text into one object or a List of objects through the shared mapper from
 * JacksonObjectMapper.getInstance(). Any parse failure prints the stack trace, passes the error,
 * the raw json and the class name to LogHelper.e under tag ATU, and returns null, so callers must
 * check for null.
 */
package com.tool.audio.framework.utils.json_parse;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.tool.audio.framework.utils.system.LogHelper;

import java.util.List;

public class JacksonUtils {

    public static <T> T parseObject(String json, Class<T> clazz) {
        try {
            return JacksonObjectMapper.getInstance().readValue(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.e("ATU", "解析对象出现异常" + e.toString() + "\n\n原json字符串：\n\n" + json + "\n\n类名：" + clazz.getSimpleName());
            return null;
        }
    }

    public static <T> List<T> parseObjectList(String json, Class<T> clazz) {
        try {
            TypeFactory typeFactory = JacksonObjectMapper.getInstance().getTypeFactory();
            // Building List<clazz> makes Jackson create clazz instances for the elements instead
            // of generic maps.
            JavaType type = typeFactory.constructCollectionType(List.class, clazz);
            return JacksonObjectMapper.getInstance().readValue(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.e("ATU", "解析列表出现异常" + e.toString() + "\n\n原json字符串：\n\n" + json + "\n\n类名：" + clazz.getSimpleName());
            return null;
        }
    }
}
