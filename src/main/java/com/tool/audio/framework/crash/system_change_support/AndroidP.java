/*
 * Runs two separate reflection steps, each with its own catch of any Throwable. A missing class or
 * member, or an access failure, just skips that step and never reaches the caller. The first step
 * looks up the PackageParser$Package constructor that takes a String and makes it accessible. The
 * second gets the current ActivityThread through its static currentActivityThread method and sets
 * its boolean field mHiddenApiWarningShown to true.
 */
package com.tool.audio.framework.crash.system_change_support;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Android P 适配：关闭调用隐藏API时弹出的“Detected problems with API compatibility”提示框
 */
public class AndroidP {

    public static void closeAndroidPDialog() {
        try {
            Class<?> packageClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> constructor = packageClass.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
        } catch (Throwable e) {
            //忽略
        }
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = activityThreadClass.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            // invoke takes a null receiver because currentActivityThread is static.
            Object activityThread = currentActivityThread.invoke(null);
            Field hiddenApiWarningShown = activityThreadClass.getDeclaredField("mHiddenApiWarningShown");
            hiddenApiWarningShown.setAccessible(true);
            hiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Throwable e) {
            //忽略
        }
    }
}
