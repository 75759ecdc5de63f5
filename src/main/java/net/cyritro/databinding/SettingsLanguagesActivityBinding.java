/*
 * Holds typed references to the app bar, RecyclerView and toolbar of settings_languages_activity.
 * Instances come from the inflate overloads, which create the view tree, or from bind, which wraps
 * a tree that already exists. Both go through ViewDataBinding and cast the result to this type.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class SettingsLanguagesActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView rvLanguages;

  @NonNull
  public final Toolbar tbToolbar;

  /**
   * Passes 0 as the count of observed local fields. The three views are stored in parameter order,
   * which a subclass must follow.
   */
  public SettingsLanguagesActivityBinding(Object _bindingComponent, View _root,
      AppBarLayout appBar, RecyclerView rvLanguages, Toolbar tbToolbar) {
    super(_bindingComponent, _root, 0);
    this.appBar = appBar;
    this.rvLanguages = rvLanguages;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static SettingsLanguagesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsLanguagesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching, so the caller adds getRoot() where it
    // belongs.
    return (SettingsLanguagesActivityBinding)ViewDataBinding.inflateInternal(inflater, net.cyritro.R.layout.settings_languages_activity, null, false, bindingComponent);
  }

  @NonNull
  public static SettingsLanguagesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the overload below, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsLanguagesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root supplies layout params, and attachToRoot true also adds the tree to root.
    return (SettingsLanguagesActivityBinding)ViewDataBinding.inflateInternal(inflater, net.cyritro.R.layout.settings_languages_activity, root, attachToRoot, bindingComponent);
  }

  public static SettingsLanguagesActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsLanguagesActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding for view under this layout's id and casts it to this type.
    return (SettingsLanguagesActivityBinding)ViewDataBinding.bind(bindingComponent, view, net.cyritro.R.layout.settings_languages_activity);
  }
}
