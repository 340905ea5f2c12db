/*
 * Holds typed references to nine views of the activity_login layout: seven TextViews, one
 * ImageView and a plain View for includeTitle. Instances are built only through the static inflate
 * and bind methods. The overloads that lack a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated versions, which pass
 * R.layout.activity_login to ViewDataBinding. Each field is final and set once in the constructor.
 */
package com.tool.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tool.audio.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLoginByPhone;

  @NonNull
  public final TextView btnLoginByWeChat;

  @NonNull
  public final View includeTitle;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvAppHint;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvPrivate2;

  @NonNull
  public final TextView tvPrivate3;

  @NonNull
  public final TextView tvPrivate4;

  /**
   * Seven of the parameters are TextViews in a fixed order. Reordering them in a subclass call
   * would still compile but would point btnLoginByPhone, tvPrivate2 and the rest at the wrong
   * views.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLoginByPhone, TextView btnLoginByWeChat, View includeTitle, ImageView ivChecked,
      TextView tvAppHint, TextView tvPrivate, TextView tvPrivate2, TextView tvPrivate3,
      TextView tvPrivate4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginByPhone = btnLoginByPhone;
    this.btnLoginByWeChat = btnLoginByWeChat;
    this.includeTitle = includeTitle;
    this.ivChecked = ivChecked;
    this.tvAppHint = tvAppHint;
    this.tvPrivate = tvPrivate;
    this.tvPrivate2 = tvPrivate2;
    this.tvPrivate3 = tvPrivate3;
    this.tvPrivate4 = tvPrivate4;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree, which the caller then attaches
    // itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an activity_login layout.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
