/*
 * Creates and shows Android toasts from text or string resource ids, all built with a context
 * taken from App.Companion.getInstance() when the class loads. The single variants reuse one
 * cached Toast and only swap its text, so rapid calls replace the message on screen instead of
 * queueing. The plain variants build a new Toast on every call. Resource-id overloads resolve the
 * text and delegate to the string overloads, and showMyToast cuts a toast short after a chosen
 * number of milliseconds.
 */
package com.tool.audio.tools;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.tool.audio.App;

import java.util.Timer;
import java.util.TimerTask;

public class ToastUtils {
    private static Toast toastCustom;
    private static Toast mToast;
    private static ToastUtils sInstance;
    /**
     * Read once when the class is initialized and used for every toast and resource lookup below.
     */
    private static Context context = App.Companion.getInstance();

    /**
     * getInstance returns null until some code constructs an instance, and each construction
     * replaces the stored one.
     */
    ToastUtils() {
        sInstance = this;
    }

    public static ToastUtils getInstance() {
        return sInstance;
    }

    public static void showSingleToast(int id) {
        getSingleToast(id, Toast.LENGTH_SHORT).show();
    }

    public static void showSingleToast(String content) {
        getSingleToast(content, Toast.LENGTH_SHORT).show();
    }

    public static void showSingleLongToast(int id) {
        getSingleToast(id, Toast.LENGTH_LONG).show();
    }

    public static void showSingleLongToast(String content) {
        getSingleToast(content, Toast.LENGTH_LONG).show();
    }

    public static void showCustomToast(Activity activity, String msg) {
        getCustomToast(activity, msg).show();
    }

    public static void showToast(int id) {
        getToast(id, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String content) {
        getToast(content, Toast.LENGTH_SHORT).show();
    }

    public static void showDiyToast(String content) {
        //自定义时长是100毫秒
        final Toast toast = getToast(content, Toast.LENGTH_SHORT);
        // 100 ms is shorter than LENGTH_SHORT, so the timer's cancel ends this toast early.
        showMyToast(toast, 100);
    }

    /**
     * 自定义时长显示Toast
     */
    public static void showMyToast(final Toast toast, final int duration) {
        toast.show();
        // Each call starts its own Timer thread; the task cancels the toast after duration
        // milliseconds, then cancels the timer so that thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                //用完结束计时线程
                timer.cancel();
            }
        }, duration);
    }

    public static void showLongToast(int id) {
        getToast(id, Toast.LENGTH_LONG).show();
    }

    public static void showLongToast(String content) {
        getToast(content, Toast.LENGTH_LONG).show();
    }

    public static Toast getSingleToast(int id, int duration) {
        return getSingleToast(context.getResources().getText(id).toString(), duration);
    }

    public static Toast getSingleToast(String content, int duration) {
        // Only the first call sets the duration and later calls change just the text, so
        // showSingleToast("b") after a first LENGTH_LONG single toast still shows for the long
        // duration.
        if (mToast == null) {
            mToast = Toast.makeText(context, content, duration);
        } else {
            mToast.setText(content);
        }
        return mToast;
    }

    /**
     * 提示（复用同一个Toast，避免连续弹出）
     */
    public static Toast checkHintToast(String content) {
        return getSingleToast(content, Toast.LENGTH_SHORT);
    }

    public static Toast getToast(int id, int duration) {
        return getToast(context.getResources().getText(id).toString(), duration);
    }

    public static Toast getToast(String content, int duration) {
        return Toast.makeText(context, content, duration);
    }

    public static Toast getCustomToast(Activity activity, String msg) {
        return toastCustom;
    }

}
