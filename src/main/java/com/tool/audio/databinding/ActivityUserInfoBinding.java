/*
 * Declares the typed view holder for activity_user_info. Its sixteen public final fields are set
 * once by the subclass constructor. They reach the profile rows (avatar, name, sex, introduction),
 * the two account-binding rows with their state texts, and the software-update row with its
 * version text. Instances come from the inflate overloads, which inflate the fixed layout id, or
 * from bind, which wraps an already inflated root. Each delegates to ViewDataBinding, and the
 * non-deprecated forms first add DataBindingUtil's default component.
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
import com.tool.audio.framework.view.CircleImageView;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {

    /**
     * Typed as plain View because the included title layout gets no nested binding; only its root
     * view is reachable, and its children are not exposed here.
     */
    @NonNull
    public final View includeTitle;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final ImageView ivWechatBindingStateMore;

    @NonNull
    public final LinearLayout layoutAvatar;

    @NonNull
    public final LinearLayout layoutChooseSex;

    @NonNull
    public final LinearLayout layoutEditUserName;

    @NonNull
    public final LinearLayout layoutIntroduction;

    @NonNull
    public final LinearLayout layoutPhoneBinding;

    @NonNull
    public final LinearLayout layoutSoftwareUpdate;

    @NonNull
    public final LinearLayout layoutWechatBinding;

    @NonNull
    public final TextView tvCurrentVersion;

    @NonNull
    public final TextView tvIntroduction;

    @NonNull
    public final TextView tvPhoneBindingState;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserSex;

    @NonNull
    public final TextView tvWechatBindingState;

    /**
     * Parameters are alphabetical by field name and must keep matching the argument order in
     * ActivityUserInfoBindingImpl. Seven are LinearLayout and six are TextView, so a swap would
     * still compile and silently give fields the wrong views.
     */
    protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View includeTitle, CircleImageView ivAvatar, ImageView ivWechatBindingStateMore,
        LinearLayout layoutAvatar, LinearLayout layoutChooseSex, LinearLayout layoutEditUserName,
        LinearLayout layoutIntroduction, LinearLayout layoutPhoneBinding,
        LinearLayout layoutSoftwareUpdate, LinearLayout layoutWechatBinding,
        TextView tvCurrentVersion, TextView tvIntroduction, TextView tvPhoneBindingState,
        TextView tvUserName, TextView tvUserSex, TextView tvWechatBindingState) {
        // The subclass passes 0 here, as it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTitle = includeTitle;
        this.ivAvatar = ivAvatar;
        this.ivWechatBindingStateMore = ivWechatBindingStateMore;
        this.layoutAvatar = layoutAvatar;
        this.layoutChooseSex = layoutChooseSex;
        this.layoutEditUserName = layoutEditUserName;
        this.layoutIntroduction = layoutIntroduction;
        this.layoutPhoneBinding = layoutPhoneBinding;
        this.layoutSoftwareUpdate = layoutSoftwareUpdate;
        this.layoutWechatBinding = layoutWechatBinding;
        this.tvCurrentVersion = tvCurrentVersion;
        this.tvIntroduction = tvIntroduction;
        this.tvPhoneBindingState = tvPhoneBindingState;
        this.tvUserName = tvUserName;
        this.tvUserSex = tvUserSex;
        this.tvWechatBindingState = tvWechatBindingState;
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters and the new view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached, so the caller must place getRoot() itself, for
        // instance with setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
    }

    /**
     * Wraps an existing root of activity_user_info instead of inflating. The base lookup is keyed
     * to that layout id and returns a ViewDataBinding, hence the cast.
     */
    public static ActivityUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
    }
}
