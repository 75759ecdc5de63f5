/*
 * Declares the typed view handles for the password recheck layout. These include the custom
 * primary and secondary buttons, the material password field and its container, and an alert row
 * with a warning text. Static helpers inflate R.layout.fingerprint_pass_recheck or bind an
 * existing view from it. The component-free overloads pass DataBindingUtil's default component to
 * the deprecated ones, which call the library and cast the result to this type.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonSecondary;

public abstract class FingerprintPassRecheckBinding extends ViewDataBinding {
  @NonNull
  public final CustomButtonPrimary btnPasswordAccept;

  @NonNull
  public final CustomButtonSecondary btnPasswordCancel;

  @NonNull
  public final TextInputLayout containerPass;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final AppCompatImageView ivFinger;

  @NonNull
  public final RelativeLayout llUserNotRegisteredMsg;

  @NonNull
  public final AppCompatTextView passwordDialogTitle;

  @NonNull
  public final TextView tvLoginErrorWarning;

  @NonNull
  public final AppCompatTextView tvMessagePassword;

  @NonNull
  public final TextInputEditText txtInputEdPass;

  @NonNull
  public final View view4;

  /**
   * Passes 0 observable fields to the parent, so none of the twelve handles is ever refreshed from
   * data; each is assigned once here.
   */
  public FingerprintPassRecheckBinding(Object _bindingComponent, View _root,
      CustomButtonPrimary btnPasswordAccept, CustomButtonSecondary btnPasswordCancel,
      TextInputLayout containerPass, RelativeLayout frameLayout, ImageView ivAlert,
      AppCompatImageView ivFinger, RelativeLayout llUserNotRegisteredMsg,
      AppCompatTextView passwordDialogTitle, TextView tvLoginErrorWarning,
      AppCompatTextView tvMessagePassword, TextInputEditText txtInputEdPass, View view4) {
    super(_bindingComponent, _root, 0);
    this.btnPasswordAccept = btnPasswordAccept;
    this.btnPasswordCancel = btnPasswordCancel;
    this.containerPass = containerPass;
    this.frameLayout = frameLayout;
    this.ivAlert = ivAlert;
    this.ivFinger = ivFinger;
    this.llUserNotRegisteredMsg = llUserNotRegisteredMsg;
    this.passwordDialogTitle = passwordDialogTitle;
    this.tvLoginErrorWarning = tvLoginErrorWarning;
    this.tvMessagePassword = tvMessagePassword;
    this.txtInputEdPass = txtInputEdPass;
    this.view4 = view4;
  }

  @NonNull
  public static FingerprintPassRecheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the view to root, while false
    // uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FingerprintPassRecheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so a layout mapped to another binding class would throw
    // ClassCastException here.
    return (FingerprintPassRecheckBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fingerprint_pass_recheck, root, attachToRoot, component);
  }

  @NonNull
  public static FingerprintPassRecheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FingerprintPassRecheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the top view's layout parameters stay unresolved until the caller
    // adds the view somewhere.
    return (FingerprintPassRecheckBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fingerprint_pass_recheck, null, false, component);
  }

  public static FingerprintPassRecheckBinding bind(@NonNull View view) {
    // Binding reuses existing views; the view must come from R.layout.fingerprint_pass_recheck for
    // the cast to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FingerprintPassRecheckBinding bind(@NonNull View view, @Nullable Object component) {
    return (FingerprintPassRecheckBinding) ViewDataBinding.bind(component, view, R.layout.fingerprint_pass_recheck);
  }
}
