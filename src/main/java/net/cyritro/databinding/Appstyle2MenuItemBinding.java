/*
 * Declares the typed handle for the appstyle2_menu_item layout, which holds its RelativeLayout and
 * AppCompatTextView. Its static factories either inflate that layout or wrap a view that is
 * already inflated. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those pass the layout
 * id to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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

public abstract class Appstyle2MenuItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlMenuItem;

  @NonNull
  public final AppCompatTextView txtMenuItemName;

  public Appstyle2MenuItemBinding(Object _bindingComponent, View _root,
      RelativeLayout rlMenuItem, AppCompatTextView txtMenuItemName) {
    // The 0 tells ViewDataBinding that this binding observes no local fields, which matches the
    // implementation's onFieldChange always returning false.
    super(_bindingComponent, _root, 0);
    this.rlMenuItem = rlMenuItem;
    this.txtMenuItemName = txtMenuItemName;
  }

  @NonNull
  public static Appstyle2MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Appstyle2MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated root is not added to any view group
    // and its layout params are not resolved against one.
    return ViewDataBinding.<Appstyle2MenuItemBinding>inflateInternal(inflater, R.layout.appstyle2_menu_item, null, false, component);
  }

  @NonNull
  public static Appstyle2MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Appstyle2MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root as part of inflation.
    return ViewDataBinding.<Appstyle2MenuItemBinding>inflateInternal(inflater, R.layout.appstyle2_menu_item, root, attachToRoot, component);
  }

  public static Appstyle2MenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Appstyle2MenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from appstyle2_menu_item.
    return (Appstyle2MenuItemBinding)ViewDataBinding.bind(component, view, R.layout.appstyle2_menu_item);
  }
}
