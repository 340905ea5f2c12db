/*
 * Small app helpers: init passes the Application to DisplayUtils to record the screen size, and
 * getAppName reads the app label from PackageManager.
 */
package com.tool.audio.framework.utils.system;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 应用信息工具
 */
public class AppUtils {

    /**
     * 在Application中初始化：记录屏幕尺寸
     */
    public static void init(Application application) {
        DisplayUtils.init(application);
    }

    /**
     * 获取应用名称
     */
    public static String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            return String.valueOf(packageManager.getApplicationLabel(applicationInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the lookup throws. The error is printed and an empty string is
        // returned, never null.
        return "";
    }
}
