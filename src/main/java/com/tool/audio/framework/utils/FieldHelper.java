/*
 * Reflection helpers that look up a field declared on the given class, make it accessible, and
 * then return it, read it or write it.
 */
package com.tool.audio.framework.utils;

import java.lang.reflect.Field;

public class FieldHelper {

    public static Field getField(Class cls, String fieldName) throws Exception {
        // getDeclaredField does not see inherited fields, so pass the declaring class; a missing
        // name throws NoSuchFieldException to the caller.
        Field field = cls.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field;
    }

    public static Object getField(Class cls, Object obj, String fieldName) throws Exception {
        Field field = cls.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(obj);
    }

    public static void setField(Class cls, Object obj, String fieldName, Object fieldVal) throws Exception {
        Field field = cls.getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(obj, fieldVal);
    }
}
