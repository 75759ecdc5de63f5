/*
 * Gives typed access to the views of the alert_disc_exp_dialog_fragment layout: a
 * CustomButtonPrimary action, two image views (one used for closing) and two text views for a
 * title and a description. Static factories make the concrete binding either by inflating that
 * layout or by wrapping a view tree that already exists. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.alert_disc_exp_dialog_fragment and cast the result.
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

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;

public abstract class AlertDiscExpDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomButtonPrimary btnDisclaimerExplanation;

  @NonNull
  public final AppCompatImageView ivDiscExplanation;

  @NonNull
  public final AppCompatImageView ivDiscExplanationClose;

  @NonNull
  public final AppCompatTextView tvDiscExplanationDesc;

  @NonNull
  public final AppCompatTextView tvDiscExplanationTitle;

  public AlertDiscExpDialogFragmentBinding(Object _bindingComponent, View _root,
      CustomButtonPrimary btnDisclaimerExplanation,
      AppCompatImageView ivDiscExplanation, AppCompatImageView ivDiscExplanationClose,
      AppCompatTextView tvDiscExplanationDesc, AppCompatTextView tvDiscExplanationTitle) {
    // Zero observed local fields, so this binding never listens for data changes.
    super(_bindingComponent, _root, 0);
    this.btnDisclaimerExplanation = btnDisclaimerExplanation;
    this.ivDiscExplanation = ivDiscExplanation;
    this.ivDiscExplanationClose = ivDiscExplanationClose;
    this.tvDiscExplanationDesc = tvDiscExplanationDesc;
    this.tvDiscExplanationTitle = tvDiscExplanationTitle;
  }

  @NonNull
  public static AlertDiscExpDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlertDiscExpDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDiscExpDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, which must then be non-null;
    // when it is false, root only supplies layout params.
    return (AlertDiscExpDialogFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.alert_disc_exp_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AlertDiscExpDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated root is neither attached nor given layout params from a
    // container.
    return (AlertDiscExpDialogFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.alert_disc_exp_dialog_fragment, null, false, component);
  }

  public static AlertDiscExpDialogFragmentBinding bind(@NonNull View view) {
    // Same as the two-argument bind but with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertDiscExpDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated alert_disc_exp_dialog_fragment tree instead of inflating a new
    // one.
    return (AlertDiscExpDialogFragmentBinding)ViewDataBinding.bind(component, view, R.layout.alert_disc_exp_dialog_fragment);
  }
}
