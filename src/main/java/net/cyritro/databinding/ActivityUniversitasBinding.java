/*
 * Declares the typed view holder for activity_universitas, whose only identified view is a
 * FrameLayout container. Every bind and inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with this layout id and casts the result, so the returned object is the layout's
 * binding subclass with the container field already set.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class ActivityUniversitasBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout universitasContainer;

  public ActivityUniversitasBinding(Object _bindingComponent, View _root,
      FrameLayout universitasContainer) {
    // 0 observable fields, so no change listeners are registered.
    super(_bindingComponent, _root, 0);
    this.universitasContainer = universitasContainer;
  }

  public static ActivityUniversitasBinding bind(@NonNull View view) {
    // Passes the default DataBindingComponent; the view must have been inflated from
    // activity_universitas.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUniversitasBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding picks the binding class registered for this layout id and builds it over the
    // given view tree.
    return (ActivityUniversitasBinding)ViewDataBinding.bind(component, view, R.layout.activity_universitas);
  }

  @NonNull
  public static ActivityUniversitasBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUniversitasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot needs a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUniversitasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityUniversitasBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_universitas, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUniversitasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return (ActivityUniversitasBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_universitas, null, false, component);
  }
}
