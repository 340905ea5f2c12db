/*
 * Wraps the five android.util.Log levels behind a single constant switch; with IS_DEBUG false, as
 * set here, every method returns without logging anything.
 */
package com.tool.audio.framework.utils.system;

/**
 * 使用规则：
 * ①在此文件中定义字符串型开发人员名字，并分类
 * ②使用时直接以开发人员名字定义Tag，快速搜索可找到自己写的输出log
 * 其他：
 * android.util.Log.v()细节级别log--Verbose
 * android.util.Log.d()调试级别log--Debug
 * android.util.Log.i()信息级别log--Info
 * android.util.Log.w()警告级别log--Warn
 * android.util.Log.e()错误级别log--Error
 */

public class LogHelper {
    //是否开启调试
    private static final boolean IS_DEBUG = false;

    public static void v(String tag, String msg) {
        // Setting IS_DEBUG to true is the only way any of these methods writes to logcat.
        if (IS_DEBUG) {
            android.util.Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (IS_DEBUG) {
            android.util.Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (IS_DEBUG) {
            android.util.Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (IS_DEBUG) {
            android.util.Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (IS_DEBUG) {
            android.util.Log.e(tag, msg);
        }
    }
}
