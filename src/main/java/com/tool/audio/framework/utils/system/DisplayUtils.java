/*
 * Caches the screen width and height in pixels in static fields. Both stay 0 until init runs and
 * are not refreshed afterwards.
 */
package com.tool.audio.framework.utils.system;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸（像素），由 AppUtils.init 初始化
 */
public class DisplayUtils {
    public static int screenWidth;
    public static int screenHeight;

    public static void init(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }
}
