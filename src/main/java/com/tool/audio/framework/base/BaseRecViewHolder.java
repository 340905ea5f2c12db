/*
 * A plain RecyclerView.ViewHolder around an item view, used as the holder bound for
 * BaseRecAdapter.
 */
package com.tool.audio.framework.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * BaseRecAdapter 的 ViewHolder 基类
 */
public class BaseRecViewHolder extends RecyclerView.ViewHolder {

    public BaseRecViewHolder(View itemView) {
        super(itemView);
    }
}
