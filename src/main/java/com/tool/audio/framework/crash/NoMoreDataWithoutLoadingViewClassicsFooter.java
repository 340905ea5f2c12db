/*
 * Extends SmartRefreshLayout's classic footer. Once no more data is flagged, it hides the arrow
 * and progress views and does not start the loading animation. Otherwise it behaves like the
 * parent footer.
 */
package com.tool.audio.framework.crash;

import android.content.Context;
import android.view.View;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 经典Footer：没有更多数据时只显示“没有更多数据”的文字，不显示箭头和加载中的进度图
 */
public class NoMoreDataWithoutLoadingViewClassicsFooter extends ClassicsFooter {

    public NoMoreDataWithoutLoadingViewClassicsFooter(Context context) {
        super(context);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        boolean result = super.setNoMoreData(noMoreData);
        if (noMoreData) {
            mArrowView.setVisibility(View.GONE);
            // Cancels the progress view's animation before hiding it, so a spin that is running
            // does not keep going.
            mProgressView.animate().cancel();
            mProgressView.setVisibility(View.GONE);
        }
        return result;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        //没有更多数据时不显示加载中的动画
        if (!mNoMoreData) {
            super.onStartAnimator(refreshLayout, height, maxDragHeight);
        }
    }
}
