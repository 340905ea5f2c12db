/*
 * Flags a click as a fast repeat when under 800 ms have passed since the last accepted click; only
 * accepted clicks update the one static timestamp all callers share.
 */
package com.tool.audio.framework.utils.system;

public class DoubleClickHelper {

    // 两次点击按钮之间的点击间隔不能少于800毫秒
    private static final long TIME = 800;
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < TIME) {
            return true;
        } else {
            lastClickTime = time;
        }
        return false;
    }

}
