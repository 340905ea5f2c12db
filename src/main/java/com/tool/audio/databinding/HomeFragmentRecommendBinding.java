/*
 * Exposes a plain View, a SmartRefreshLayout and a RecyclerView from the layout
 * home_fragment_recommend, plus static factories that inflate the layout or bind a view already
 * inflated from it. The overloads without a component argument fill in DataBindingUtil's default
 * component and forward to the deprecated overloads. Those overloads pass the layout id to
 * ViewDataBinding's inflateInternal or bind helper. All three fields are final and are set once in
 * the protected constructor, which subclasses call with views they have already located.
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

public abstract class HomeFragmentRecommendBinding extends ViewDataBinding {
    /**
     * Plain View type, so callers that need a particular widget must cast it or look inside it.
     */
    @NonNull
    public final View includeData;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvRecommend;

    /**
     * _localFieldCount is passed straight to ViewDataBinding as the number of observable fields it
     * watches.
     */
    protected HomeFragmentRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View includeData, SmartRefreshLayout refreshLayout, RecyclerView rvRecommend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeData = includeData;
        this.refreshLayout = refreshLayout;
        this.rvRecommend = rvRecommend;
    }

    @NonNull
    public static HomeFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters. With true, the new view
        // is attached under root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeFragmentRecommendBinding>inflateInternal(inflater, R.layout.home_fragment_recommend, root, attachToRoot, component);
    }

    @NonNull
    public static HomeFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflated root is detached, so the caller is responsible for
        // attaching it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<HomeFragmentRecommendBinding>inflateInternal(inflater, R.layout.home_fragment_recommend, null, false, component);
    }

    public static HomeFragmentRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFragmentRecommendBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from home_fragment_recommend, the layout whose id
        // chooses this binding class.
        return (HomeFragmentRecommendBinding)bind(component, view, R.layout.home_fragment_recommend);
    }
}
