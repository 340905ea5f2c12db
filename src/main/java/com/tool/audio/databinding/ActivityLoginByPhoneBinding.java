/*
 * Abstract view-binding class for the activity_login_by_phone layout, holding final references to
 * the phone and code inputs, the two buttons, two text views and the included title. Its static
 * inflate and bind methods route through ViewDataBinding to build the concrete binding, and the
 * non-deprecated overloads fill in DataBindingUtil's default component before delegating to the
 * deprecated ones that take it explicitly.
 */
package com.tool.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tool.audio.R;

public abstract class ActivityLoginByPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLoginByPhone;

  @NonNull
  public final TextView btnSendAuthCode;

  @NonNull
  public final EditText editAuthCode;

  @NonNull
  public final EditText editPhoneNum;

  /**
   * Typed only as a plain View, so any widgets inside it must be looked up from this view by id.
   */
  @NonNull
  public final View includeTitle;

  @NonNull
  public final TextView tvPrivate2;

  @NonNull
  public final TextView tvPrivate4;

  /**
   * Only subclasses call this; each view argument is stored once, so the fields never change after
   * construction.
   */
  protected ActivityLoginByPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLoginByPhone, TextView btnSendAuthCode, EditText editAuthCode, EditText
      editPhoneNum, View includeTitle, TextView tvPrivate2, TextView tvPrivate4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginByPhone = btnLoginByPhone;
    this.btnSendAuthCode = btnSendAuthCode;
    this.editAuthCode = editAuthCode;
    this.editPhoneNum = editPhoneNum;
    this.includeTitle = includeTitle;
    this.tvPrivate2 = tvPrivate2;
    this.tvPrivate4 = tvPrivate4;
  }

  @NonNull
  public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the data binding mapper creates
    // for it; with attachToRoot false the root only supplies layout params.
    return ViewDataBinding.<ActivityLoginByPhoneBinding>inflateInternal(inflater, R.layout.activity_login_by_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<ActivityLoginByPhoneBinding>inflateInternal(inflater, R.layout.activity_login_by_phone, null, false, component);
  }

  public static ActivityLoginByPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginByPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the mapper which binding class to build for the given view.
    return (ActivityLoginByPhoneBinding)bind(component, view, R.layout.activity_login_by_phone);
  }
}
