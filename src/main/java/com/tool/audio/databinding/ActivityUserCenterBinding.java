/*
 * Declares the typed view holder for the activity_user_center layout. Each public final field
 * points at one view of that layout and is set once, by the subclass constructor, then never
 * reassigned. Callers get an instance from the static inflate overloads, which create the views
 * from the fixed layout id, or from bind, which wraps a root that is already inflated. Both routes
 * end in ViewDataBinding, and ActivityUserCenterBindingImpl is what locates and casts the views.
 * The non-deprecated overloads only add DataBindingUtil's default component before delegating.
 */
package com.tool.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.tool.audio.framework.view.ClickImageView;
import com.tool.audio.framework.view.HintView;

/**
 * Abstract, so callers see only the view fields and the factory methods; nothing here knows view
 * ids.
 */
public abstract class ActivityUserCenterBinding extends ViewDataBinding {

    /**
     * Fields are listed alphabetically, the same order as the constructor parameters below.
     */
    @NonNull
    public final TextView btnFollowNoState;

    @NonNull
    public final TextView btnFollowState;

    @NonNull
    public final RelativeLayout contentView;

    @NonNull
    public final HintView hintView;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final ImageView ivToSignature;

    @NonNull
    public final ImageView ivTopBg;

    @NonNull
    public final FrameLayout layoutContent;

    @NonNull
    public final ConstraintLayout layoutFollowState;

    @NonNull
    public final LinearLayout layoutToSignature;

    @NonNull
    public final LinearLayout layoutUserNoVisit;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvUserSearchResult;

    @NonNull
    public final TextView tvDynamicNum;

    @NonNull
    public final TextView tvToSignature;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final RelativeLayout viewHeadLayout;

    @NonNull
    public final RelativeLayout viewStatusBar;

    @NonNull
    public final ClickImageView viewTitleBack;

    /**
     * Parameter order must stay aligned with the argument order in ActivityUserCenterBindingImpl.
     * Several parameters share a type, so swapping two TextViews such as tvUserId and tvUserName
     * would still compile but give each field the other's view.
     */
    protected ActivityUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnFollowNoState, TextView btnFollowState, RelativeLayout contentView,
        HintView hintView, CircleImageView ivAvatar, ImageView ivToSignature, ImageView ivTopBg,
        FrameLayout layoutContent, ConstraintLayout layoutFollowState,
        LinearLayout layoutToSignature, LinearLayout layoutUserNoVisit,
        SmartRefreshLayout refreshLayout, RecyclerView rvUserSearchResult, TextView tvDynamicNum,
        TextView tvToSignature, TextView tvUserId, TextView tvUserName,
        RelativeLayout viewHeadLayout, RelativeLayout viewStatusBar, ClickImageView viewTitleBack) {
        // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFollowNoState = btnFollowNoState;
        this.btnFollowState = btnFollowState;
        this.contentView = contentView;
        this.hintView = hintView;
        this.ivAvatar = ivAvatar;
        this.ivToSignature = ivToSignature;
        this.ivTopBg = ivTopBg;
        this.layoutContent = layoutContent;
        this.layoutFollowState = layoutFollowState;
        this.layoutToSignature = layoutToSignature;
        this.layoutUserNoVisit = layoutUserNoVisit;
        this.refreshLayout = refreshLayout;
        this.rvUserSearchResult = rvUserSearchResult;
        this.tvDynamicNum = tvDynamicNum;
        this.tvToSignature = tvToSignature;
        this.tvUserId = tvUserId;
        this.tvUserName = tvUserName;
        this.viewHeadLayout = viewHeadLayout;
        this.viewStatusBar = viewStatusBar;
        this.viewTitleBack = viewTitleBack;
    }

    /**
     * Inflates activity_user_center with root as the prospective parent. When attachToRoot is
     * false, root only supplies layout parameters and the returned view is not added to it.
     */
    @NonNull
    public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so this factory always builds a binding for activity_user_center
        // whatever the caller passes.
        return ViewDataBinding.<ActivityUserCenterBinding>inflateInternal(inflater, R.layout.activity_user_center, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must place getRoot()
        // itself, for example with setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent, the root view's XML width and height attributes are not turned into
        // layout parameters until the caller attaches it.
        return ViewDataBinding.<ActivityUserCenterBinding>inflateInternal(inflater, R.layout.activity_user_center, null, false, component);
    }

    /**
     * Wraps an existing view rather than inflating. The view is expected to be the root of an
     * inflated activity_user_center, since the lookup below is tied to that layout id.
     */
    public static ActivityUserCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a plain ViewDataBinding, hence the downcast.
        return (ActivityUserCenterBinding)bind(component, view, R.layout.activity_user_center);
    }
}
