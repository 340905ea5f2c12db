/*
 * Holds typed references to a plain View, a SmartRefreshLayout and a RecyclerView of the layout
 * home_fragment_focus. Static factories inflate that layout or bind a view already inflated from
 * it. Each overload lacking a component supplies DataBindingUtil's default component and calls the
 * deprecated overload that takes one. That overload hands the layout id to ViewDataBinding. The
 * fields are final and are assigned once in the protected constructor from views a subclass has
 * already found.
 */
package com.tool.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tool.audio.R;

public abstract class HomeFragmentFocusBinding extends ViewDataBinding {
    /**
     * Declared as plain View, so a specific widget type has to be reached by casting or by
     * searching within it.
     */
    @NonNull
    public final View includeData;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvFocus;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged and counts the observable fields the
     * binding tracks.
     */
    protected HomeFragmentFocusBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View includeData, SmartRefreshLayout refreshLayout, RecyclerView rvFocus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeData = includeData;
        this.refreshLayout = refreshLayout;
        this.rvFocus = rvFocus;
    }

    @NonNull
    public static HomeFragmentFocusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root. False uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeFragmentFocusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeFragmentFocusBinding>inflateInternal(inflater, R.layout.home_fragment_focus, root, attachToRoot, component);
    }

    @NonNull
    public static HomeFragmentFocusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeFragmentFocusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent means the root comes back detached, so the caller must add it to a
        // container.
        return ViewDataBinding.<HomeFragmentFocusBinding>inflateInternal(inflater, R.layout.home_fragment_focus, null, false, component);
    }

    public static HomeFragmentFocusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFragmentFocusBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class. The cast holds for views inflated from
        // home_fragment_focus.
        return (HomeFragmentFocusBinding)bind(component, view, R.layout.home_fragment_focus);
    }
}
