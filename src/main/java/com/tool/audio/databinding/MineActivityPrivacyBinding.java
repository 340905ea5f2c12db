/*
 * Holds final, typed references to the privacy screen's views, which are a title include and two
 * label-and-switch pairs, and offers static inflate and bind entry points. Overloads without a
 * component fetch DataBindingUtil's default component and forward to deprecated siblings. Those
 * siblings hand R.layout.mine_activity_privacy to the ViewDataBinding base, which creates the
 * concrete binding and fills these fields through the constructor.
 */
package com.tool.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;
import com.tool.audio.R;

public abstract class MineActivityPrivacyBinding extends ViewDataBinding {

    @NonNull
    public final View includeTitle;

    @NonNull
    public final SwitchButton sbFocusList;

    @NonNull
    public final SwitchButton sbLikeList;

    @NonNull
    public final TextView tvFocusList;

    @NonNull
    public final TextView tvLikeList;

    /**
     * Parameters follow the alphabetical field order, not the layout order. The two SwitchButton
     * arguments and the two TextView arguments share types, so swapping a pair would still compile
     * but store the wrong view.
     */
    protected MineActivityPrivacyBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View includeTitle, SwitchButton sbFocusList, SwitchButton sbLikeList,
        TextView tvFocusList, TextView tvLikeList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTitle = includeTitle;
        this.sbFocusList = sbFocusList;
        this.sbLikeList = sbLikeList;
        this.tvFocusList = tvFocusList;
        this.tvLikeList = tvLikeList;
    }

    @NonNull
    public static MineActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineActivityPrivacyBinding>inflateInternal(inflater, R.layout.mine_activity_privacy, root, attachToRoot, component);
    }

    @NonNull
    public static MineActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // There is no parent and no attach, so the caller must add the returned root itself.
        return ViewDataBinding.<MineActivityPrivacyBinding>inflateInternal(inflater, R.layout.mine_activity_privacy, null, false, component);
    }

    public static MineActivityPrivacyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MineActivityPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view from this layout instead of inflating a new one, and casts the
        // base result to this type.
        return (MineActivityPrivacyBinding)bind(component, view, R.layout.mine_activity_privacy);
    }
}
