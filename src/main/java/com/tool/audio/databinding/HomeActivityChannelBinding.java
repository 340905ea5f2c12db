/*
 * Holds typed references to three views of the layout home_activity_channel: an ImageView, a
 * SlidingTabLayout and a ViewPager. Its static factories either inflate that layout or wrap a view
 * already inflated from it. Each overload without a component argument supplies DataBindingUtil's
 * default component and forwards to the matching deprecated overload, which passes the layout id
 * to ViewDataBinding. The bind pair works the same way over an existing view. The view fields are
 * final and are set once, by the protected constructor, with views the subclass has already
 * located.
 */
package com.tool.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.tool.audio.R;

public abstract class HomeActivityChannelBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final SlidingTabLayout tabChannel;

    @NonNull
    public final ViewPager viewPager;

    /**
     * _localFieldCount goes straight to ViewDataBinding. It is the number of observable fields the
     * binding watches.
     */
    protected HomeActivityChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack, SlidingTabLayout tabChannel, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tabChannel = tabChannel;
        this.viewPager = viewPager;
    }

    @NonNull
    public static HomeActivityChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters and the caller adds the view
        // itself. With true, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeActivityChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout through the component and returns the binding tied
        // to its root view.
        return ViewDataBinding.<HomeActivityChannelBinding>inflateInternal(inflater, R.layout.home_activity_channel, root, attachToRoot, component);
    }

    @NonNull
    public static HomeActivityChannelBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root view stays detached until the caller attaches
        // it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeActivityChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<HomeActivityChannelBinding>inflateInternal(inflater, R.layout.home_activity_channel, null, false, component);
    }

    public static HomeActivityChannelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeActivityChannelBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from home_activity_channel, so its binding is
        // this type.
        return (HomeActivityChannelBinding)bind(component, view, R.layout.home_activity_channel);
    }
}
