/*
 * Declares the typed view handles for the fingerprint login layout and the static ways to obtain
 * them, either by inflating R.layout.fingerprint_login fresh or by binding to a view already
 * inflated from it. Every entry point ends in a library call that builds the concrete binding,
 * which the caller receives through a cast to this type. The overloads without a component
 * argument forward the library's default component.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import net.cyritro.R;

public abstract class FingerprintLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFingerprintDialogCancel;

  @NonNull
  public final AppCompatTextView fingerprintDialogTitle;

  @NonNull
  public final LottieAnimationView imgVerifyFingerprintError;

  @NonNull
  public final LottieAnimationView imgVerifyFingerprintSuccess;

  @NonNull
  public final RelativeLayout rlFinger;

  @NonNull
  public final View view4;

  /**
   * Passes 0 as the count of observable fields, so the binding listens to no data objects; each
   * view handle is stored once here and never reassigned.
   */
  public FingerprintLoginBinding(Object _bindingComponent, View _root, Button btnFingerprintDialogCancel,
      AppCompatTextView fingerprintDialogTitle, LottieAnimationView imgVerifyFingerprintError,
      LottieAnimationView imgVerifyFingerprintSuccess, RelativeLayout rlFinger, View view4) {
    super(_bindingComponent, _root, 0);
    this.btnFingerprintDialogCancel = btnFingerprintDialogCancel;
    this.fingerprintDialogTitle = fingerprintDialogTitle;
    this.imgVerifyFingerprintError = imgVerifyFingerprintError;
    this.imgVerifyFingerprintSuccess = imgVerifyFingerprintSuccess;
    this.rlFinger = rlFinger;
    this.view4 = view4;
  }

  @NonNull
  public static FingerprintLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FingerprintLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new layout is added to root; with false, root only supplies
    // layout parameters for the top view.
    return (FingerprintLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fingerprint_login, root, attachToRoot, component);
  }

  @NonNull
  public static FingerprintLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FingerprintLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the top view's layout parameters are not resolved against any
    // container until the caller adds it.
    return (FingerprintLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fingerprint_login, null, false, component);
  }

  public static FingerprintLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FingerprintLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing hierarchy instead of inflating; the view must have come from
    // R.layout.fingerprint_login for the cast to hold.
    return (FingerprintLoginBinding) ViewDataBinding.bind(component, view, R.layout.fingerprint_login);
  }
}
