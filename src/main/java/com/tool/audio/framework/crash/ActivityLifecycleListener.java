/*
 * Keeps a count of started activities through the lifecycle callbacks and reports foreground and
 * background changes to one listener. It also keeps the app's activity registry in step with
 * create and destroy. A start that lifts the count from 0 to 1 fires onForeground the first time
 * and onForegroundFromBackground after any background. A stop that drops the count to 0 fires
 * onBackground. Both are suppressed while the stopped activity is being recreated for a
 * configuration change.
 */
package com.tool.audio.framework.crash;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tool.audio.App;

/**
 * 画面生命周期监听：登记打开的Activity，并根据可见Activity的数量判断应用在前台还是后台
 */
public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    /**
     * May be null; every callback that uses it checks for null first.
     */
    private final ForegroundAndBackgroundListener listener;
    //可见的Activity数量
    private int startedCount = 0;
    //是否曾经退到后台
    private boolean wasBackground = false;
    //停止的Activity是否因旋转屏幕等配置变化而重建（应用并没有离开前台）
    private boolean changingConfigurations = false;

    /**
     * The caller must register this object with the Application for any callback to arrive.
     */
    public ActivityLifecycleListener(ForegroundAndBackgroundListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Added on create and removed on destroy, so the registry holds activities between those
        // two calls.
        App.Companion.getInstance().addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Counted before the check, so the first visible activity makes the count exactly 1.
        startedCount++;
        // Example: on rotation, activity A stops with isChangingConfigurations true, and the count
        // goes from 1 to 0 with no callback. The recreated A starts and the count goes from 0 to
        // 1, but the flag blocks the foreground callback.
        if (startedCount == 1 && listener != null && !changingConfigurations) {
            if (wasBackground) {
                //从后台回到前台
                listener.onForegroundFromBackground();
            } else {
                listener.onForeground();
            }
        }
        // Reset on every start, so the flag only covers the one start that follows a
        // configuration-change stop.
        changingConfigurations = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        // Recorded on each stop, so only the latest stopped activity decides whether the next
        // start is treated as a recreation.
        changingConfigurations = activity.isChangingConfigurations();
        if (startedCount <= 0 && !changingConfigurations) {
            // Clamped to 0 so extra stops can't push the count negative and delay the next 0-to-1
            // transition.
            startedCount = 0;
            wasBackground = true;
            if (listener != null) {
                listener.onBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes the destroyed activity from the registry, which matches the add in
        // onActivityCreated.
        App.Companion.getInstance().removeActivity(activity);
    }

    /**
     * Receives the three transitions, all called from the lifecycle callbacks above.
     */
    public interface ForegroundAndBackgroundListener {
        //第一次进入前台
        void onForeground();

        //进入后台
        void onBackground();

        //从后台回到前台
        void onForegroundFromBackground();
    }
}
