/*
 * A NestedScrollView that creates one vertical LinearLayout as its only direct child and sends
 * every addView overload to it. Children declared in XML therefore stack from top to bottom and
 * scroll together as one block.
 */
package com.tool.audio.framework.view.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

/**
 * 连续滚动布局：子View自上而下依次排列，作为一个整体上下滚动
 */
public class ConsecutiveScrollerLayout extends NestedScrollView {

    private final LinearLayout mContent;

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContent = new LinearLayout(context);
        mContent.setOrientation(LinearLayout.VERTICAL);
        // Calls super.addView directly, because the overridden addView would put the container
        // inside itself. NestedScrollView accepts only one direct child.
        super.addView(mContent, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    //布局中的子View都放到内部的竖向排列容器里
    @Override
    public void addView(View child) {
        mContent.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        mContent.addView(child, index);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        mContent.addView(child, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        mContent.addView(child, index, params);
    }
}
