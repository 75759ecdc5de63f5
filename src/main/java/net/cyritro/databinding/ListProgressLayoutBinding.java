/*
 * Exposes no view fields for list_progress_layout. Its constructor passes a local field count of
 * 0, and its inflate and bind factories reach ViewDataBinding with R.layout.list_progress_layout,
 * each non-deprecated one filling in the default component.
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

/**
 * Binding of the list_progress_layout layout: the views its screen looks up.
 */
public abstract class ListProgressLayoutBinding extends ViewDataBinding {

  /**
   * Takes no views, because the concrete class maps nothing beyond the root.
   */
  public ListProgressLayoutBinding(Object _bindingComponent, View _root
      ) {
    super(_bindingComponent, _root, 0);

  }

  @NonNull
  public static ListProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument deprecated form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument deprecated form, which inflates with a null parent and no
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component-taking form used by the three-argument overload.
    return ViewDataBinding.<ListProgressLayoutBinding>inflateInternal(inflater, R.layout.list_progress_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListProgressLayoutBinding>inflateInternal(inflater, R.layout.list_progress_layout, null, false, component);
  }

  public static ListProgressLayoutBinding bind(@NonNull View view) {
    // Uses the default component; the deprecated overload does the lookup by layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListProgressLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListProgressLayoutBinding)ViewDataBinding.bind(component, view, R.layout.list_progress_layout);
  }
}
