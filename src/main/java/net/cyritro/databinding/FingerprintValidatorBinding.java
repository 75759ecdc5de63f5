/*
 * Abstract data-binding holder for the fingerprint_validator layout. It keeps final references to
 * six of that layout's views, which the generated subclass supplies through the constructor. Its
 * static bind and inflate factories hand off to ViewDataBinding, which builds the binding
 * registered for the layout id and returns it cast to this type. Each overload without a component
 * argument passes DataBindingUtil's default component to the matching overload that takes one, so
 * both routes end in the same library call.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import net.cyritro.R;

public abstract class FingerprintValidatorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgAppCrueFingerprint;

  @NonNull
  public final AppCompatImageView imgCloseDialog;

  @NonNull
  public final LottieAnimationView imgVerifyFingerprintFailed;

  @NonNull
  public final LottieAnimationView imgVerifyFingerprintSuccess;

  @NonNull
  public final AppCompatTextView txtTitleValFinger;

  @NonNull
  public final View view;

  public FingerprintValidatorBinding(Object _bindingComponent, View _root,
      AppCompatImageView imgAppCrueFingerprint, AppCompatImageView imgCloseDialog,
      LottieAnimationView imgVerifyFingerprintFailed, LottieAnimationView imgVerifyFingerprintSuccess,
      AppCompatTextView txtTitleValFinger, View view) {
    // The trailing 0 is the count of local observable fields, so the base class tracks no fields
    // for this layout.
    super(_bindingComponent, _root, 0);
    this.imgAppCrueFingerprint = imgAppCrueFingerprint;
    this.imgCloseDialog = imgCloseDialog;
    this.imgVerifyFingerprintFailed = imgVerifyFingerprintFailed;
    this.imgVerifyFingerprintSuccess = imgVerifyFingerprintSuccess;
    this.txtTitleValFinger = txtTitleValFinger;
    this.view = view;
  }

  /**
   * Binds a view that was already inflated; the layout id passed below selects which generated
   * binding the library builds for it.
   */
  @Deprecated
  public static FingerprintValidatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FingerprintValidatorBinding)ViewDataBinding.bind(component, view, R.layout.fingerprint_validator);
  }

  /**
   * Uses the default component, so callers need not supply one.
   */
  public static FingerprintValidatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FingerprintValidatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fingerprint_validator under root, attaching it only when
    // attachToRoot is true, and binds the resulting view in the same step.
    return (FingerprintValidatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fingerprint_validator, root, attachToRoot, component);
  }

  @NonNull
  public static FingerprintValidatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FingerprintValidatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the root view gets no layout params from a
    // container.
    return (FingerprintValidatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fingerprint_validator, null, false, component);
  }

  @NonNull
  public static FingerprintValidatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the parentless overload above.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
