/*
 * Declares the typed view holder for onboarding_activity, with seven public final fields. They
 * cover a ViewPager2, a LinearLayout of indicators, a skip Button, an ImageButton and the next
 * control. The inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.onboarding_activity, and the bind overloads reach ViewDataBinding.bind. Both use
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.cyritro.R;

public abstract class OnboardingActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutNextOnBoarding;

  @NonNull
  public final LinearLayout llOnboardingIndicators;

  @NonNull
  public final ImageButton onBoardingVideo;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final Button skipOnboarding;

  @NonNull
  public final AppCompatTextView txtNext;

  @NonNull
  public final ViewPager2 vpOnboarding;

  public OnboardingActivityBinding(Object _bindingComponent, View _root,
      LinearLayout layoutNextOnBoarding, LinearLayout llOnboardingIndicators,
      ImageButton onBoardingVideo, RelativeLayout relativeLayout5, Button skipOnboarding,
      AppCompatTextView txtNext, ViewPager2 vpOnboarding) {
    // Passing 0 local fields means no observable objects are tracked, so the subclass's
    // onFieldChange has nothing to handle.
    super(_bindingComponent, _root, 0);
    this.layoutNextOnBoarding = layoutNextOnBoarding;
    this.llOnboardingIndicators = llOnboardingIndicators;
    this.onBoardingVideo = onBoardingVideo;
    this.relativeLayout5 = relativeLayout5;
    this.skipOnboarding = skipOnboarding;
    this.txtNext = txtNext;
    this.vpOnboarding = vpOnboarding;
  }

  @NonNull
  public static OnboardingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false), so the root comes back without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OnboardingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to root, and the binding still wraps
    // the layout's own root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (OnboardingActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.onboarding_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OnboardingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (OnboardingActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.onboarding_activity, null, false, component);
  }

  public static OnboardingActivityBinding bind(@NonNull View view) {
    // For a view tree already inflated from onboarding_activity, this attaches a binding without
    // inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (OnboardingActivityBinding) ViewDataBinding.bind(component, view, R.layout.onboarding_activity);
  }
}
