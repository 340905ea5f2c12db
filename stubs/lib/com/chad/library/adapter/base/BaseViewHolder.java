// Stand-in for BaseRecyclerViewAdapterHelper 2.x: only the members this app calls.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();//已查找过的子控件
    BaseQuickAdapter adapter;//所属Adapter，用于分发子控件点击

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /**
     * 子控件点击，交给Adapter的OnItemChildClickListener
     */
    public BaseViewHolder addOnClickListener(int viewId) {
        // This stub throws if the view id is not found, and passes the raw adapter position. The
        // library skips views it cannot find and subtracts the adapter's header count from the
        // position.
        getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getBindingAdapterPosition();
                if (adapter == null || position == RecyclerView.NO_POSITION) {
                    return;
                }
                BaseQuickAdapter.OnItemChildClickListener listener = adapter.getOnItemChildClickListener();
                if (listener != null) {
                    listener.onItemChildClick(adapter, v, position);
                }
            }
        });
        return this;
    }

    /**
     * 子控件长按，交给Adapter的OnItemChildLongClickListener
     */
    public BaseViewHolder addOnLongClickListener(int viewId) {
        getView(viewId).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = getBindingAdapterPosition();
                if (adapter == null || position == RecyclerView.NO_POSITION) {
                    return false;
                }
                BaseQuickAdapter.OnItemChildLongClickListener listener = adapter.getOnItemChildLongClickListener();
                return listener != null && listener.onItemChildLongClick(adapter, v, position);
            }
        });
        return this;
    }
}
