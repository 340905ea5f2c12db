/*
 * Exposes the views of home_activity_test_record as final fields: a Group, two plain Views
 * (includeData, includeTitle), a RecyclerView and a TextView. The inflate and bind overloads all
 * resolve through ViewDataBinding with R.layout.home_activity_test_record. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent(). The subclass constructor casts each view
 * and passes it in to fill the fields.
 */
package com.tool.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tool.audio.R;

public abstract class HomeActivityTestRecordBinding extends ViewDataBinding {
    @NonNull
    public final Group groupData;

    @NonNull
    public final View includeData;

    @NonNull
    public final View includeTitle;

    @NonNull
    public final RecyclerView rvTestResult;

    @NonNull
    public final TextView tvPage;

    /**
     * Argument order must match the order in which HomeActivityTestRecordBindingImpl passes its
     * bindings slots (3, 2, 1, 4, 5).
     */
    protected HomeActivityTestRecordBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Group groupData, View includeData, View includeTitle,
            RecyclerView rvTestResult, TextView tvPage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupData = groupData;
        this.includeData = includeData;
        this.includeTitle = includeTitle;
        this.rvTestResult = rvTestResult;
        this.tvPage = tvPage;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the caller must add the
     * returned binding's root view itself.
     */
    @NonNull
    public static HomeActivityTestRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeActivityTestRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeActivityTestRecordBinding>inflateInternal(inflater, R.layout.home_activity_test_record, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, using the default component.
     */
    @NonNull
    public static HomeActivityTestRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeActivityTestRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<HomeActivityTestRecordBinding>inflateInternal(inflater, R.layout.home_activity_test_record, null, false, component);
    }

    /**
     * Wraps a view already inflated from home_activity_test_record; a view from any other layout
     * does not yield this binding.
     */
    public static HomeActivityTestRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeActivityTestRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeActivityTestRecordBinding)bind(component, view, R.layout.home_activity_test_record);
    }
}
