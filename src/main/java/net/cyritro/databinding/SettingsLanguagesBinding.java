/*
 * Holds typed references to the four views of the settings_languages layout: an image view, a text
 * view, a RelativeLayout and the root LinearLayout. An instance is obtained by inflating the
 * layout through an inflate overload or by wrapping a view tree that already exists through bind.
 * Both routes go through ViewDataBinding and cast the result to this type.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsLanguagesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemEditLangsSelected;

  @NonNull
  public final AppCompatTextView itemEditLangsTitle;

  /**
   * The subclass fills this field from slot 0, the root of the mapped tree, so it refers to the
   * same view as getRoot().
   */
  @NonNull
  public final LinearLayout llItemLang;

  @NonNull
  public final RelativeLayout rlLangContainer;

  /**
   * Passes 0 observed local fields. The views must arrive in this parameter order.
   */
  public SettingsLanguagesBinding(Object _bindingComponent, View _root,
      AppCompatImageView itemEditLangsSelected, AppCompatTextView itemEditLangsTitle,
      LinearLayout llItemLang, RelativeLayout rlLangContainer) {
    super(_bindingComponent, _root, 0);
    this.itemEditLangsSelected = itemEditLangsSelected;
    this.itemEditLangsTitle = itemEditLangsTitle;
    this.llItemLang = llItemLang;
    this.rlLangContainer = rlLangContainer;
  }

  @NonNull
  public static SettingsLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller must add
    // getRoot() to a container.
    return (SettingsLanguagesBinding)ViewDataBinding.inflateInternal(inflater, net.cyritro.R.layout.settings_languages, null, false, bindingComponent);
  }

  @NonNull
  public static SettingsLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Supplying root gives the inflated views correct layout params; attachToRoot true also adds
    // them to root at once.
    return (SettingsLanguagesBinding)ViewDataBinding.inflateInternal(inflater, net.cyritro.R.layout.settings_languages, root, attachToRoot, bindingComponent);
  }

  public static SettingsLanguagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsLanguagesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Looks up the binding for view under this layout's id and casts it to this type.
    return (SettingsLanguagesBinding)ViewDataBinding.bind(bindingComponent, view, net.cyritro.R.layout.settings_languages);
  }
}
