/*
 * Holds typed references to a plain View, a SmartRefreshLayout and a RecyclerView from the layout
 * home_fragment_channel_audio, with static factories that inflate it or bind a view already
 * inflated from it. Overloads without a component fill in DataBindingUtil's default component and
 * forward to the deprecated overloads. Those overloads pass the layout id to ViewDataBinding's
 * inflateInternal or bind helper. The three fields are final and are set once by the protected
 * constructor, which a subclass calls with views it has already located.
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

public abstract class HomeFragmentChannelAudioBinding extends ViewDataBinding {
    /**
     * Typed only as View, so a caller needing a specific widget must cast it or search inside it.
     */
    @NonNull
    public final View includeData;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvChannel;

    /**
     * _localFieldCount is forwarded unchanged to ViewDataBinding as the number of watched
     * observable fields.
     */
    protected HomeFragmentChannelAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View includeData, SmartRefreshLayout refreshLayout, RecyclerView rvChannel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeData = includeData;
        this.refreshLayout = refreshLayout;
        this.rvChannel = rvChannel;
    }

    @NonNull
    public static HomeFragmentChannelAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters. With true, the inflated
        // view is added under root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeFragmentChannelAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeFragmentChannelAudioBinding>inflateInternal(inflater, R.layout.home_fragment_channel_audio, root, attachToRoot, component);
    }

    @NonNull
    public static HomeFragmentChannelAudioBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the returned root is detached and must be attached by the
        // caller, as a fragment does when returning it from its view creation.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeFragmentChannelAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<HomeFragmentChannelAudioBinding>inflateInternal(inflater, R.layout.home_fragment_channel_audio, null, false, component);
    }

    public static HomeFragmentChannelAudioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFragmentChannelAudioBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from home_fragment_channel_audio, whose layout id picks
        // this binding class.
        return (HomeFragmentChannelAudioBinding)bind(component, view, R.layout.home_fragment_channel_audio);
    }
}
