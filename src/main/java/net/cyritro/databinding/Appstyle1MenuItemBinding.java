/*
 * Exposes the two views of a single menu row, the row container and its name text, plus static
 * factories that inflate the row layout or bind an existing row view. Nothing is observed, so the
 * base class is told of zero local fields.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class Appstyle1MenuItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlMenuItem;

  @NonNull
  public final AppCompatTextView txtMenuItemName;

  /**
   * In the concrete subclass, rlMenuItem is the row's root view, taken from slot 0.
   */
  public Appstyle1MenuItemBinding(Object _bindingComponent, View _root,
      RelativeLayout rlMenuItem, AppCompatTextView txtMenuItemName) {
    super(_bindingComponent, _root, 0);
    this.rlMenuItem = rlMenuItem;
    this.txtMenuItemName = txtMenuItemName;
  }

  /**
   * Forwards with the default component. For a RecyclerView row, pass the parent with attachToRoot
   * false, because the list attaches the view itself.
   */
  @NonNull
  public static Appstyle1MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Appstyle1MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Appstyle1MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads reach inflateInternal with the menu item layout's id.
    return ViewDataBinding.<Appstyle1MenuItemBinding>inflateInternal(inflater, R.layout.appstyle1_menu_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Appstyle1MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Appstyle1MenuItemBinding>inflateInternal(inflater, R.layout.appstyle1_menu_item, null, false, component);
  }

  /**
   * Wraps a row view already inflated from this layout, using the default component.
   */
  public static Appstyle1MenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Appstyle1MenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (Appstyle1MenuItemBinding)ViewDataBinding.bind(component, view, R.layout.appstyle1_menu_item);
  }
}
