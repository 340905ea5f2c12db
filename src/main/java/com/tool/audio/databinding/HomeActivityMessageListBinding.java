/*
 * Exposes four views of the layout home_activity_message_list: two views typed only as View, a
 * SmartRefreshLayout and a RecyclerView. Static factories either inflate the layout or bind a view
 * already inflated from it. Each overload without a component supplies DataBindingUtil's default
 * component and delegates to the deprecated overload that takes one. That overload sends the
 * layout id to ViewDataBinding's inflateInternal or bind helper. The four fields are final and are
 * set once by the protected constructor from views a subclass has already located.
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

public abstract class HomeActivityMessageListBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so code that needs a specific widget type must cast it or look inside
     * it.
     */
    @NonNull
    public final View includeData;

    @NonNull
    public final View includeTitle;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvMsg;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields to
     * watch.
     */
    protected HomeActivityMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View includeData, View includeTitle, SmartRefreshLayout refreshLayout, RecyclerView rvMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeData = includeData;
        this.includeTitle = includeTitle;
        this.refreshLayout = refreshLayout;
        this.rvMsg = rvMsg;
    }

    @NonNull
    public static HomeActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only shapes layout parameters. With true, the new view is
        // added under root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeActivityMessageListBinding>inflateInternal(inflater, R.layout.home_activity_message_list, root, attachToRoot, component);
    }

    @NonNull
    public static HomeActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view comes back detached and the caller must attach it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<HomeActivityMessageListBinding>inflateInternal(inflater, R.layout.home_activity_message_list, null, false, component);
    }

    public static HomeActivityMessageListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeActivityMessageListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets ViewDataBinding choose the binding class. The cast holds for views
        // inflated from home_activity_message_list.
        return (HomeActivityMessageListBinding)bind(component, view, R.layout.home_activity_message_list);
    }
}
