/*
 * Holds final, typed references to the 24 views of the dynamic-info screen layout and offers
 * static ways to create an instance. These views include a SmartRefreshLayout, a RecyclerView, a
 * CircleImageView avatar, three tab containers and a status-bar container. Overloads without a
 * component fetch DataBindingUtil's default component and forward to deprecated siblings, which
 * hand R.layout.mine_activity_dynamic_info to the ViewDataBinding base. The base creates the
 * concrete binding for this layout, and that binding passes the found views into the protected
 * constructor. Nothing in this class sets text, images or adapters.
 */
package com.tool.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tool.audio.R;
import com.tool.audio.framework.view.CircleImageView;

public abstract class MineActivityDynamicInfoBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clPrivacyContent;

    /**
     * Typed only as a plain View, so views inside the included layout are not exposed as fields
     * and must be looked up from this view.
     */
    @NonNull
    public final View includeData;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final ImageView ivTitleNormal2;

    @NonNull
    public final ImageView ivTitleNormal3;

    @NonNull
    public final ImageView ivTopBg;

    @NonNull
    public final RelativeLayout layoutTab1;

    @NonNull
    public final RelativeLayout layoutTab2;

    @NonNull
    public final RelativeLayout layoutTab3;

    @NonNull
    public final LinearLayout layoutToSignature;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvDynamic;

    @NonNull
    public final TextView tvFocus;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvPrivacyContent;

    @NonNull
    public final TextView tvSignature;

    @NonNull
    public final TextView tvTitleNormal;

    @NonNull
    public final TextView tvTitleNormal2;

    @NonNull
    public final TextView tvTitleNormal3;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final RelativeLayout viewHeadLayout;

    @NonNull
    public final RelativeLayout viewStatusBar;

    @NonNull
    public final ImageView viewTitleBack;

    /**
     * The 24 view parameters follow the field order, which is alphabetical by id. A subclass must
     * pass them in exactly this order, because many of them share a type and a swap would still
     * compile yet store the wrong view.
     */
    protected MineActivityDynamicInfoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout clPrivacyContent, View includeData,
        CircleImageView ivAvatar, ImageView ivTitleNormal2, ImageView ivTitleNormal3,
        ImageView ivTopBg, RelativeLayout layoutTab1, RelativeLayout layoutTab2,
        RelativeLayout layoutTab3, LinearLayout layoutToSignature,
        SmartRefreshLayout refreshLayout, RecyclerView rvDynamic, TextView tvFocus, TextView tvMore,
        TextView tvPrivacyContent, TextView tvSignature, TextView tvTitleNormal,
        TextView tvTitleNormal2, TextView tvTitleNormal3, TextView tvUserId, TextView tvUserName,
        RelativeLayout viewHeadLayout, RelativeLayout viewStatusBar, ImageView viewTitleBack) {
        // The base keeps the component, the root and the count of observed local fields, and the
        // remaining lines only store references.
        super(_bindingComponent, _root, _localFieldCount);
        this.clPrivacyContent = clPrivacyContent;
        this.includeData = includeData;
        this.ivAvatar = ivAvatar;
        this.ivTitleNormal2 = ivTitleNormal2;
        this.ivTitleNormal3 = ivTitleNormal3;
        this.ivTopBg = ivTopBg;
        this.layoutTab1 = layoutTab1;
        this.layoutTab2 = layoutTab2;
        this.layoutTab3 = layoutTab3;
        this.layoutToSignature = layoutToSignature;
        this.refreshLayout = refreshLayout;
        this.rvDynamic = rvDynamic;
        this.tvFocus = tvFocus;
        this.tvMore = tvMore;
        this.tvPrivacyContent = tvPrivacyContent;
        this.tvSignature = tvSignature;
        this.tvTitleNormal = tvTitleNormal;
        this.tvTitleNormal2 = tvTitleNormal2;
        this.tvTitleNormal3 = tvTitleNormal3;
        this.tvUserId = tvUserId;
        this.tvUserName = tvUserName;
        this.viewHeadLayout = viewHeadLayout;
        this.viewStatusBar = viewStatusBar;
        this.viewTitleBack = viewTitleBack;
    }

    @NonNull
    public static MineActivityDynamicInfoBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, root only supplies layout
        // parameters and the new tree stays detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineActivityDynamicInfoBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineActivityDynamicInfoBinding>inflateInternal(inflater, R.layout.mine_activity_dynamic_info, root, attachToRoot, component);
    }

    @NonNull
    public static MineActivityDynamicInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineActivityDynamicInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attach, so the returned root stays detached until the
        // caller adds it, for example through setContentView.
        return ViewDataBinding.<MineActivityDynamicInfoBinding>inflateInternal(inflater, R.layout.mine_activity_dynamic_info, null, false, component);
    }

    public static MineActivityDynamicInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MineActivityDynamicInfoBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Wraps a view already inflated from this layout rather than creating one, and casts the
        // base result to this type.
        return (MineActivityDynamicInfoBinding)bind(component, view, R.layout.mine_activity_dynamic_info);
    }
}
