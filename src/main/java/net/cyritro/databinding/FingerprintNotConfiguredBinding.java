/*
 * Declares the typed view handles for the layout shown when fingerprint is not configured, along
 * with static inflate and bind helpers for R.layout.fingerprint_not_configured. The helpers
 * without a component forward DataBindingUtil's default component to the deprecated variants.
 * Those variants call the library and cast the result to this type.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class FingerprintNotConfiguredBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textview3;

  @NonNull
  public final Button txtNotFinger;

  @NonNull
  public final Button txtSettingsFinger;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * The trailing 0 tells the parent there are no observable fields to track; the six view handles
   * are assigned here once.
   */
  public FingerprintNotConfiguredBinding(Object _bindingComponent, View _root,
      AppCompatTextView textView2, AppCompatTextView textview3, Button txtNotFinger,
      Button txtSettingsFinger, View view2, View view3) {
    super(_bindingComponent, _root, 0);
    this.textView2 = textView2;
    this.textview3 = textview3;
    this.txtNotFinger = txtNotFinger;
    this.txtSettingsFinger = txtSettingsFinger;
    this.view2 = view2;
    this.view3 = view3;
  }

  @NonNull
  public static FingerprintNotConfiguredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FingerprintNotConfiguredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated view is added to it or whether
    // root only lends layout parameters.
    return (FingerprintNotConfiguredBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fingerprint_not_configured, root, attachToRoot, component);
  }

  @NonNull
  public static FingerprintNotConfiguredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FingerprintNotConfiguredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form, with a null parent and no attaching.
    return (FingerprintNotConfiguredBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fingerprint_not_configured, null, false, component);
  }

  public static FingerprintNotConfiguredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FingerprintNotConfiguredBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout rather than creating new views; the result is
    // cast to this type.
    return (FingerprintNotConfiguredBinding) ViewDataBinding.bind(component, view, R.layout.fingerprint_not_configured);
  }
}
