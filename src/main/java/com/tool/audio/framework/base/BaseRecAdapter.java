/*
 * Base for RecyclerView adapters over a list supplied by the caller. onCreateViewHolder records
 * the parent and then asks the subclass for a holder, and onBindViewHolder gives the subclass the
 * list element at that position. getViewByRes inflates item layouts against the recorded parent,
 * so it works only after onCreateViewHolder has run, that is, from inside onCreateHolder.
 */
package com.tool.audio.framework.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 列表适配器基类：子类只需创建 ViewHolder 和绑定数据
 */
public abstract class BaseRecAdapter<T, VH extends BaseRecViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * The list is kept by reference, not copied. A null list gives zero items.
     */
    private final List<T> list;
    private ViewGroup parent;

    public BaseRecAdapter(List<T> list) {
        this.list = list;
    }

    public abstract VH onCreateHolder(int viewType);

    public abstract void onHolder(VH holder, T bean, int position);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.parent = parent;
        return onCreateHolder(viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onHolder(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * 加载条目布局（在 onCreateHolder 中调用）
     */
    protected View getViewByRes(@LayoutRes int res) {
        // attachToRoot is false because RecyclerView attaches the item itself; the parent still
        // supplies the layout params.
        return LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
    }
}
