/*
 * Abstract binding for the activity_topic layout, holding final references to the back button,
 * three topic text views, a SmartRefreshLayout and a RecyclerView. Static inflate overloads
 * without a component argument add DataBindingUtil's default component and hand off to
 * ViewDataBinding.inflateInternal, and bind does the same through ViewDataBinding.bind, so every
 * entry point yields the concrete subclass chosen by the mapper for this layout id.
 */
package com.tool.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tool.audio.R;

public abstract class ActivityTopicBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvUserSearchResult;

    @NonNull
    public final TextView tvTopicHotDegree;

    @NonNull
    public final TextView tvTopicName;

    @NonNull
    public final TextView tvTopicNum;

    @NonNull
    public final ImageView viewTitleBack;

    /**
     * Arguments arrive in alphabetical order of field name, not layout order; the concrete
     * subclass supplies them from its mapped view array.
     */
    protected ActivityTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SmartRefreshLayout refreshLayout, RecyclerView rvUserSearchResult, TextView tvTopicHotDegree, TextView tvTopicName, TextView tvTopicNum, ImageView viewTitleBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvUserSearchResult = rvUserSearchResult;
        this.tvTopicHotDegree = tvTopicHotDegree;
        this.tvTopicName = tvTopicName;
        this.tvTopicNum = tvTopicNum;
        this.viewTitleBack = viewTitleBack;
    }

    @NonNull
    public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null when none was set, which the @Nullable parameter of
        // the four-argument overload allows.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTopicBinding>inflateInternal(inflater, R.layout.activity_topic, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null root and false means the inflated view has no parent and no layout params
        // from one.
        return ViewDataBinding.<ActivityTopicBinding>inflateInternal(inflater, R.layout.activity_topic, null, false, component);
    }

    public static ActivityTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTopicBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast holds only for views of this layout.
        return (ActivityTopicBinding)bind(component, view, R.layout.activity_topic);
    }
}
