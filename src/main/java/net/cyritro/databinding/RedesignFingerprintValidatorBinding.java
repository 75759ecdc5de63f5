/*
 * Holds the views of redesign_fingerprint_validator as public final fields, set once by a subclass
 * constructor, and supplies static factories that create or attach the binding. inflate creates a
 * new tree, and bind wraps a tree that already exists. Each non-deprecated overload adds
 * DataBindingUtil's default component and forwards to a deprecated overload, which calls into
 * ViewDataBinding with this layout's id.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class RedesignFingerprintValidatorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgAppCrueFingerprint;

  @NonNull
  public final AppCompatImageView imgCloseDialog;

  @NonNull
  public final ImageView ivFingerWarning;

  @NonNull
  public final LinearLayout llFingerFailed;

  @NonNull
  public final TextView tvFingerErr;

  @NonNull
  public final TextView tvFingerInfo;

  /**
   * Typed only as View, so callers must cast it to use any subclass methods.
   */
  @NonNull
  public final View view;

  /**
   * A subclass must pass the views in exactly this order; the two AppCompatImageView parameters
   * and the two TextView parameters can be swapped without a compile error.
   */
  public RedesignFingerprintValidatorBinding(Object _bindingComponent, View _root,
      AppCompatImageView imgAppCrueFingerprint,
      AppCompatImageView imgCloseDialog, ImageView ivFingerWarning, LinearLayout llFingerFailed,
      TextView tvFingerErr, TextView tvFingerInfo, View view) {
    // Zero observed local fields: ViewDataBinding registers no property callbacks for this layout.
    super(_bindingComponent, _root, 0);
    this.imgAppCrueFingerprint = imgAppCrueFingerprint;
    this.imgCloseDialog = imgCloseDialog;
    this.ivFingerWarning = ivFingerWarning;
    this.llFingerFailed = llFingerFailed;
    this.tvFingerErr = tvFingerErr;
    this.tvFingerInfo = tvFingerInfo;
    this.view = view;
  }

  @NonNull
  public static RedesignFingerprintValidatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a tree with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RedesignFingerprintValidatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the result is neither attached nor sized by a container's
    // layout params.
    return ViewDataBinding.<RedesignFingerprintValidatorBinding>inflateInternal(inflater, R.layout.redesign_fingerprint_validator, null, false, component);
  }

  @NonNull
  public static RedesignFingerprintValidatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag unchanged; when attachToRoot is true, root must be able
    // to accept the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RedesignFingerprintValidatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding typed as this class.
    return ViewDataBinding.<RedesignFingerprintValidatorBinding>inflateInternal(inflater, R.layout.redesign_fingerprint_validator, root, attachToRoot, component);
  }

  public static RedesignFingerprintValidatorBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RedesignFingerprintValidatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of redesign_fingerprint_validator, because the
    // binding class is chosen from that layout id.
    return (RedesignFingerprintValidatorBinding)ViewDataBinding.bind(component, view, R.layout.redesign_fingerprint_validator);
  }
}
