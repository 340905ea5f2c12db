/*
 * Holds typed references to seven views of the activity_choose_topic layout: three
 * RelativeLayouts, a HintView, a SmartRefreshLayout, a RecyclerView and a ClickImageView.
 * Instances come only from the static inflate and bind methods. The overloads without a component
 * fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which hand
 * R.layout.activity_choose_topic to ViewDataBinding. Every field is final and assigned once in the
 * constructor.
 */
package com.tool.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tool.audio.R;
import com.tool.audio.framework.view.ClickImageView;
import com.tool.audio.framework.view.HintView;

public abstract class ActivityChooseTopicBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final HintView hintView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvUserSearchResult;

  @NonNull
  public final RelativeLayout viewHeadLayout;

  @NonNull
  public final RelativeLayout viewStatusBar;

  @NonNull
  public final ClickImageView viewTitleBack;

  /**
   * Views arrive by position, and three of them share the RelativeLayout type. A caller that
   * swapped contentView, viewHeadLayout or viewStatusBar would still compile, yet would wire those
   * fields to the wrong views.
   */
  protected ActivityChooseTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentView, HintView hintView, SmartRefreshLayout refreshLayout,
      RecyclerView rvUserSearchResult, RelativeLayout viewHeadLayout, RelativeLayout viewStatusBar,
      ClickImageView viewTitleBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.hintView = hintView;
    this.refreshLayout = refreshLayout;
    this.rvUserSearchResult = rvUserSearchResult;
    this.viewHeadLayout = viewHeadLayout;
    this.viewStatusBar = viewStatusBar;
    this.viewTitleBack = viewTitleBack;
  }

  @NonNull
  public static ActivityChooseTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseTopicBinding>inflateInternal(inflater, R.layout.activity_choose_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, which leaves the inflated tree detached so the
    // caller can add it or use it as an activity's content view.
    return ViewDataBinding.<ActivityChooseTopicBinding>inflateInternal(inflater, R.layout.activity_choose_topic, null, false, component);
  }

  public static ActivityChooseTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so view is expected to be the root of an activity_choose_topic layout.
    return (ActivityChooseTopicBinding)bind(component, view, R.layout.activity_choose_topic);
  }
}
