/*
 * Gives typed access to three views of the home_fragment_topic layout (a Banner, a
 * SmartRefreshLayout and a RecyclerView) and the static ways to get an instance. The inflate
 * overloads without a component fetch DataBindingUtil's default component and pass it to the
 * overload that takes one. That overload inflates R.layout.home_fragment_topic through
 * ViewDataBinding.inflateInternal. bind does the same for a view that is already inflated. The
 * class is abstract, so the object returned is a subclass that fills the final view fields through
 * the protected constructor.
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
import com.youth.banner.Banner;

public abstract class HomeFragmentTopicBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvTopic;

    /**
     * Passes the binding component, the root view and the count of observed local fields to
     * ViewDataBinding, then stores the views it was given. Being protected, it is reached only
     * from subclasses; other code gets instances through inflate or bind.
     */
    protected HomeFragmentTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Banner banner, SmartRefreshLayout refreshLayout, RecyclerView rvTopic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.refreshLayout = refreshLayout;
        this.rvTopic = rvTopic;
    }

    @NonNull
    public static HomeFragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeFragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeFragmentTopicBinding>inflateInternal(inflater, R.layout.home_fragment_topic, root, attachToRoot, component);
    }

    @NonNull
    public static HomeFragmentTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeFragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the inflated root is not added to any
        // ViewGroup and the caller has to attach it.
        return ViewDataBinding.<HomeFragmentTopicBinding>inflateInternal(inflater, R.layout.home_fragment_topic, null, false, component);
    }

    public static HomeFragmentTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFragmentTopicBinding bind(@NonNull View view, @Nullable Object component) {
        // Hands the layout id to ViewDataBinding's static bind together with the component, then
        // casts the result to this binding type.
        return (HomeFragmentTopicBinding)bind(component, view, R.layout.home_fragment_topic);
    }
}
