/*
 * Abstract binding for the fragment_my layout: a title area with avatar, user name, user id,
 * tvToLoginPage and a settings icon, three tab containers with text and, for tabs 2 and 3, an
 * icon, plus a SmartRefreshLayout, a RecyclerView and an included view. The static inflate and
 * bind methods obtain the concrete class for this layout id through ViewDataBinding, supplying
 * DataBindingUtil's default component when the caller gives none.
 */
package com.tool.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class FragmentMyBinding extends ViewDataBinding {
  /**
   * Not the layout root; the subclass takes it from slot 1 and keeps the root separately.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Typed as a plain View, so widgets inside must be found by id from it.
   */
  @NonNull
  public final View includeData;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Only tabs 2 and 3 have an icon field; tab 1 has text alone.
   */
  @NonNull
  public final ImageView ivTitleNormal2;

  @NonNull
  public final ImageView ivTitleNormal3;

  @NonNull
  public final RelativeLayout layoutTab1;

  @NonNull
  public final RelativeLayout layoutTab2;

  @NonNull
  public final RelativeLayout layoutTab3;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvTitleNormal;

  @NonNull
  public final TextView tvTitleNormal2;

  @NonNull
  public final TextView tvTitleNormal3;

  @NonNull
  public final TextView tvToLoginPage;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  /**
   * Arguments follow alphabetical field order; a subclass must supply all 17 views in this order.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, View includeData, ImageView ivAvatar, ImageView ivSetting, ImageView
      ivTitleNormal2, ImageView ivTitleNormal3, RelativeLayout layoutTab1, RelativeLayout
      layoutTab2, RelativeLayout layoutTab3, SmartRefreshLayout refreshLayout, RecyclerView rvData,
      TextView tvTitleNormal, TextView tvTitleNormal2, TextView tvTitleNormal3, TextView
      tvToLoginPage, TextView tvUserId, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.includeData = includeData;
    this.ivAvatar = ivAvatar;
    this.ivSetting = ivSetting;
    this.ivTitleNormal2 = ivTitleNormal2;
    this.ivTitleNormal3 = ivTitleNormal3;
    this.layoutTab1 = layoutTab1;
    this.layoutTab2 = layoutTab2;
    this.layoutTab3 = layoutTab3;
    this.refreshLayout = refreshLayout;
    this.rvData = rvData;
    this.tvTitleNormal = tvTitleNormal;
    this.tvTitleNormal2 = tvTitleNormal2;
    this.tvTitleNormal3 = tvTitleNormal3;
    this.tvToLoginPage = tvToLoginPage;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the concrete binding for fragment_my; attachToRoot decides whether the new view is
    // added to root.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no layout params come from a container.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated fragment_my view.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
