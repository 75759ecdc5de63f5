/*
 * Declares the typed view holder for onboarding_fragment, with a label, a description and an
 * image. The inflate overloads lead to ViewDataBinding.inflateInternal with
 * R.layout.onboarding_fragment, and the bind overloads lead to ViewDataBinding.bind. Each
 * substitutes DataBindingUtil.getDefaultComponent() for an absent component, and the concrete
 * subclass fills the three fields.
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

public abstract class OnboardingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView sectionDescription;

  @NonNull
  public final AppCompatImageView sectionImg;

  @NonNull
  public final AppCompatTextView sectionLabel;

  public OnboardingFragmentBinding(Object _bindingComponent, View _root,
      AppCompatTextView sectionDescription, AppCompatImageView sectionImg,
      AppCompatTextView sectionLabel) {
    // Passing 0 local fields matches a layout with no observable bindings.
    super(_bindingComponent, _root, 0);
    this.sectionDescription = sectionDescription;
    this.sectionImg = sectionImg;
    this.sectionLabel = sectionLabel;
  }

  @NonNull
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets the parent's layout params be applied while
    // leaving attachment to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (OnboardingFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.onboarding_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (OnboardingFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.onboarding_fragment, null, false, component);
  }

  public static OnboardingFragmentBinding bind(@NonNull View view) {
    // Binds to an existing view from onboarding_fragment rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (OnboardingFragmentBinding) ViewDataBinding.bind(component, view, R.layout.onboarding_fragment);
  }
}
