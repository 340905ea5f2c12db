/*
 * Holds typed references to a SmartRefreshLayout and a RecyclerView in the layout
 * home_activity_choose_topic, and offers static factories that inflate that layout or bind an
 * existing view of it. The overloads without a component fill in DataBindingUtil's default
 * component and forward to the deprecated overloads that take one. Those overloads pass the layout
 * id to ViewDataBinding's inflateInternal or bind helpers. The two view fields are final and
 * assigned once in the protected constructor, which subclasses call with views they have already
 * found.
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

public abstract class HomeActivityChooseTopicBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvTopic;

    /**
     * _localFieldCount is handed to ViewDataBinding unchanged and counts the observable fields the
     * binding tracks.
     */
    protected HomeActivityChooseTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SmartRefreshLayout refreshLayout, RecyclerView rvTopic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvTopic = rvTopic;
    }

    @NonNull
    public static HomeActivityChooseTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters. When it is true, the
        // inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeActivityChooseTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeActivityChooseTopicBinding>inflateInternal(inflater, R.layout.home_activity_choose_topic, root, attachToRoot, component);
    }

    @NonNull
    public static HomeActivityChooseTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeActivityChooseTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null parent leaves the inflated root detached, so the caller must add
        // binding.getRoot() to a container.
        return ViewDataBinding.<HomeActivityChooseTopicBinding>inflateInternal(inflater, R.layout.home_activity_choose_topic, null, false, component);
    }

    public static HomeActivityChooseTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeActivityChooseTopicBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view came from home_activity_choose_topic. The layout id
        // tells ViewDataBinding which binding class to build.
        return (HomeActivityChooseTopicBinding)bind(component, view, R.layout.home_activity_choose_topic);
    }
}
