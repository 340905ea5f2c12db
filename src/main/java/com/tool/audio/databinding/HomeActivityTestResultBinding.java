/*
 * Exposes the views of home_activity_test_result (a ConstraintLayout, a plain View and four
 * ImageViews) as final fields set once in the protected constructor. The inflate overloads inflate
 * R.layout.home_activity_test_result through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view already inflated from that layout. The overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.tool.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tool.audio.R;

public abstract class HomeActivityTestResultBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clShare;

    /**
     * A plain View, not a nested binding, so its children must be found by the caller.
     */
    @NonNull
    public final View includeTitle;

    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final ImageView ivResult;

    @NonNull
    public final ImageView ivWx;

    @NonNull
    public final ImageView ivWxMoments;

    /**
     * A subclass must pass the views in this order, each already cast to the declared type.
     */
    protected HomeActivityTestResultBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout clShare, View includeTitle, ImageView ivDownload,
            ImageView ivResult, ImageView ivWx, ImageView ivWxMoments) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clShare = clShare;
        this.includeTitle = includeTitle;
        this.ivDownload = ivDownload;
        this.ivResult = ivResult;
        this.ivWx = ivWx;
        this.ivWxMoments = ivWxMoments;
    }

    /**
     * attachToRoot true adds the layout to root; with false, root only supplies layout params.
     */
    @NonNull
    public static HomeActivityTestResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeActivityTestResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeActivityTestResultBinding>inflateInternal(inflater, R.layout.home_activity_test_result, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with no parent, using the default component.
     */
    @NonNull
    public static HomeActivityTestResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeActivityTestResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<HomeActivityTestResultBinding>inflateInternal(inflater, R.layout.home_activity_test_result, null, false, component);
    }

    /**
     * The view must come from home_activity_test_result, since that layout id is passed to
     * ViewDataBinding.bind.
     */
    public static HomeActivityTestResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeActivityTestResultBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows ViewDataBinding.bind's base-type result to this class.
        return (HomeActivityTestResultBinding)bind(component, view, R.layout.home_activity_test_result);
    }
}
