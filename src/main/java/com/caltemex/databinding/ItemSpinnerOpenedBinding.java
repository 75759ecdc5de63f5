/*
 * Wraps the item_spinner_opened layout, exposing its root LinearLayout and a single title
 * TextView. Static inflate and bind factories create the binding from a LayoutInflater or an
 * existing view. The non-deprecated overloads fill in DataBindingUtil's default component and call
 * the deprecated ones, which pass R.layout.item_spinner_opened to ViewDataBinding. There are no
 * bindable variables.
 */
package com.caltemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltemex.R;

public abstract class ItemSpinnerOpenedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSpinnerOpen;

  @NonNull
  public final TextView txtItemTitleOpen;

  /**
   * Subclasses call this with both views already resolved; the fields never change afterwards.
   */
  protected ItemSpinnerOpenedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSpinnerOpen, TextView txtItemTitleOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSpinnerOpen = llSpinnerOpen;
    this.txtItemTitleOpen = txtItemTitleOpen;
  }

  /**
   * Passing attachToRoot false keeps the row detached, with the parent used only for layout
   * parameters.
   */
  @NonNull
  public static ItemSpinnerOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpinnerOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSpinnerOpenedBinding>inflateInternal(inflater, R.layout.item_spinner_opened, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent at all, so the caller decides where the row goes.
   */
  @NonNull
  public static ItemSpinnerOpenedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpinnerOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSpinnerOpenedBinding>inflateInternal(inflater, R.layout.item_spinner_opened, null, false, component);
  }

  /**
   * Expects a view that is the root of an item_spinner_opened layout; the component overload casts
   * the helper's result to this type.
   */
  @NonNull
  public static ItemSpinnerOpenedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpinnerOpenedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSpinnerOpenedBinding)bind(component, view, R.layout.item_spinner_opened);
  }
}
