/*
 * Gives typed access to the views of the onboarding_image_fragment layout, whose one exposed view
 * is the ImageView ivImage. Each static entry point ends in one of two inherited calls:
 * bind(component, view, layoutId) wraps a view that already exists, and inflateInternal creates a
 * new one. Both pass this layout's id and cast the result to this abstract type. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent(), so every route goes
 * through the Object-component variants.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class OnboardingImageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  public OnboardingImageFragmentBinding(Object _bindingComponent, View _root, ImageView ivImage) {
    // The 0 tells the superclass that this layout has no observable local fields to watch.
    super(_bindingComponent, _root, 0);
    this.ivImage = ivImage;
  }

  public static OnboardingImageFragmentBinding bind(@NonNull View view) {
    // Uses the default component, so calling this is the same as calling the two-argument bind
    // with that component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OnboardingImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OnboardingImageFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout id and maps to a subclass of
    // this type.
    return (OnboardingImageFragmentBinding)bind(component, view, R.layout.onboarding_image_fragment);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static OnboardingImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged. When attachToRoot is false, root only supplies
    // layout parameters, and the caller must add the returned view.
    return (OnboardingImageFragmentBinding)inflateInternal(inflater, R.layout.onboarding_image_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static OnboardingImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the view is inflated detached with a null root and attachToRoot
    // false, and the caller must place it in a hierarchy.
    return (OnboardingImageFragmentBinding)inflateInternal(inflater, R.layout.onboarding_image_fragment, null, false, component);
  }
}
