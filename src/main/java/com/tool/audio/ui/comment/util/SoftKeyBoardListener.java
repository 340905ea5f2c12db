/*
 * Infers keyboard show and hide from changes in the height of the window's visible area, measured
 * in pixels on every global layout of the activity's decor view. The first measurement only sets a
 * baseline. After that, a change is reported only when the height moves by more than 200 pixels,
 * and the baseline then moves to the new height, so smaller resizes pass silently.
 */
package com.tool.audio.ui.comment.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘的弹出与收起：根据窗口可见区域高度的变化判断
 */
public class SoftKeyBoardListener {

    //可见高度变化超过该值时认为是软键盘弹出或收起
    private static final int KEYBOARD_MIN_HEIGHT = 200;

    private final View rootView;
    private int rootViewVisibleHeight;
    private final OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // e.g. baseline 1,800 and visible 1,000 give diff 800 and keyBoardShow(800);
                // returning to 1,800 then gives -800 and keyBoardHide(800).
                int diff = rootViewVisibleHeight - visibleHeight;
                if (diff > KEYBOARD_MIN_HEIGHT) {
                    //可见区域变小，软键盘弹出
                    rootViewVisibleHeight = visibleHeight;
                    SoftKeyBoardListener.this.listener.keyBoardShow(diff);
                } else if (-diff > KEYBOARD_MIN_HEIGHT) {
                    //可见区域变大，软键盘收起
                    rootViewVisibleHeight = visibleHeight;
                    SoftKeyBoardListener.this.listener.keyBoardHide(-diff);
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity, listener);
    }

    public interface OnSoftKeyBoardChangeListener {
        /**
         * @param height 软键盘高度
         */
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
