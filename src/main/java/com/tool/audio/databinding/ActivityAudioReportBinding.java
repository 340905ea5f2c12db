/*
 * Holds typed references to the views of the activity_audio_report layout and builds instances
 * either from a LayoutInflater or from a view that is already inflated. The inflate and bind
 * overloads that take no component fetch DataBindingUtil.getDefaultComponent() and forward to
 * their deprecated counterparts. Those counterparts pass the R.layout.activity_audio_report id to
 * ViewDataBinding. The three view fields are final and set once in the constructor, so a binding
 * keeps pointing at the views it was built with.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tool.audio.R;

public abstract class ActivityAudioReportBinding extends ViewDataBinding {
  @NonNull
  public final View includeTitle;

  @NonNull
  public final RecyclerView rvReport;

  @NonNull
  public final TextView tvReport;

  /**
   * Views arrive by position; includeTitle is typed as a plain View, so any view passed in that
   * slot compiles.
   */
  protected ActivityAudioReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeTitle, RecyclerView rvReport, TextView tvReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.rvReport = rvReport;
    this.tvReport = tvReport;
  }

  @NonNull
  public static ActivityAudioReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioReportBinding>inflateInternal(inflater, R.layout.activity_audio_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated tree comes back detached, and the
    // caller adds it or uses it as content.
    return ViewDataBinding.<ActivityAudioReportBinding>inflateInternal(inflater, R.layout.activity_audio_report, null, false, component);
  }

  public static ActivityAudioReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an activity_audio_report layout.
    return (ActivityAudioReportBinding)bind(component, view, R.layout.activity_audio_report);
  }
}
