/*
 * Pauses Glide's image requests while a list is dragged or settling and resumes them when it
 * becomes idle. initScrollListener attaches one shared listener and remembers the list; destroy
 * detaches it, after which the object can be attached again.
 */
package com.tool.audio.ui.comment.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * 监听列表的滚动状态：滚动时暂停图片加载，停止滚动后恢复
 */
public class RecyclerViewUtil {

    private RecyclerView mRecyclerView;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                Glide.with(recyclerView.getContext()).resumeRequests();
            } else {
                Glide.with(recyclerView.getContext()).pauseRequests();
            }
        }
    };

    public void initScrollListener(RecyclerView recyclerView) {
        // A second call replaces the remembered list, so destroy then detaches only the last one.
        mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(mScrollListener);
    }

    public void destroy() {
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
            mRecyclerView = null;
        }
    }
}
