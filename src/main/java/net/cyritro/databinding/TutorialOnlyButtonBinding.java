/*
 * Abstract data-binding base for the tutorial layout that holds a single primary button. The
 * static inflate and bind overloads all reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.tutorial_only_button and cast the result to this type. The
 * overloads without a component argument substitute DataBindingUtil.getDefaultComponent().
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;

public abstract class TutorialOnlyButtonBinding extends ViewDataBinding {
  @NonNull
  public final CustomButtonPrimary btnTutorialOnlyButton;

  public TutorialOnlyButtonBinding(Object _bindingComponent, View _root,
      CustomButtonPrimary btnTutorialOnlyButton) {
    // The 0 means this layout has no observable fields for the base class to track.
    super(_bindingComponent, _root, 0);
    this.btnTutorialOnlyButton = btnTutorialOnlyButton;
  }

  @NonNull
  public static TutorialOnlyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TutorialOnlyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated under the given parent, and attachment follows attachToRoot.
    return (TutorialOnlyButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tutorial_only_button, root, attachToRoot, component);
  }

  @NonNull
  public static TutorialOnlyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TutorialOnlyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and stays detached.
    return (TutorialOnlyButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tutorial_only_button, null, false, component);
  }

  public static TutorialOnlyButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TutorialOnlyButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // This wraps an existing view; the view must come from tutorial_only_button for the cast to
    // hold.
    return (TutorialOnlyButtonBinding) ViewDataBinding.bind(component, view, R.layout.tutorial_only_button);
  }
}
