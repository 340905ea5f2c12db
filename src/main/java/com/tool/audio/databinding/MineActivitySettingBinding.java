/*
 * Holds final, typed references to the settings screen's views, such as the logout text, several
 * LinearLayout rows and labels for user details and binding state, and offers static ways to get
 * an instance. Overloads without a component fetch DataBindingUtil's default component and forward
 * to deprecated siblings. Those siblings hand R.layout.mine_activity_setting to the
 * ViewDataBinding base, which creates the concrete binding and fills these fields through the
 * constructor.
 */
package com.tool.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tool.audio.R;

public abstract class MineActivitySettingBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnLoginOut;

    /**
     * Typed as a plain View, so views inside the included title layout are not fields here and
     * must be looked up from it.
     */
    @NonNull
    public final View includeTitle;

    @NonNull
    public final ImageView ivWechatBindingStateMore;

    @NonNull
    public final LinearLayout layoutAgreement1;

    @NonNull
    public final LinearLayout layoutAgreement2;

    @NonNull
    public final LinearLayout layoutEditInfo;

    @NonNull
    public final LinearLayout layoutPrivacy;

    @NonNull
    public final LinearLayout layoutWe;

    @NonNull
    public final TextView tvPhoneBindingState;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserSex;

    @NonNull
    public final TextView tvWechatBindingState;

    /**
     * Parameters follow the alphabetical field order. Five LinearLayout arguments and six TextView
     * arguments share types, so a swap would still compile but store the wrong view.
     */
    protected MineActivitySettingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView btnLoginOut, View includeTitle,
        ImageView ivWechatBindingStateMore, LinearLayout layoutAgreement1,
        LinearLayout layoutAgreement2, LinearLayout layoutEditInfo, LinearLayout layoutPrivacy,
        LinearLayout layoutWe, TextView tvPhoneBindingState, TextView tvPrivacy, TextView tvUserName,
        TextView tvUserSex, TextView tvWechatBindingState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLoginOut = btnLoginOut;
        this.includeTitle = includeTitle;
        this.ivWechatBindingStateMore = ivWechatBindingStateMore;
        this.layoutAgreement1 = layoutAgreement1;
        this.layoutAgreement2 = layoutAgreement2;
        this.layoutEditInfo = layoutEditInfo;
        this.layoutPrivacy = layoutPrivacy;
        this.layoutWe = layoutWe;
        this.tvPhoneBindingState = tvPhoneBindingState;
        this.tvPrivacy = tvPrivacy;
        this.tvUserName = tvUserName;
        this.tvUserSex = tvUserSex;
        this.tvWechatBindingState = tvWechatBindingState;
    }

    @NonNull
    public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters and the new tree stays
        // detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineActivitySettingBinding>inflateInternal(inflater, R.layout.mine_activity_setting, root, attachToRoot, component);
    }

    @NonNull
    public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // There is no parent, so the caller must attach the returned root, for example with
        // setContentView.
        return ViewDataBinding.<MineActivitySettingBinding>inflateInternal(inflater, R.layout.mine_activity_setting, null, false, component);
    }

    public static MineActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MineActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one, and casts
        // the base result to this type.
        return (MineActivitySettingBinding)bind(component, view, R.layout.mine_activity_setting);
    }
}
