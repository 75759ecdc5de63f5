/*
 * Typed handle for a sponsor list item with two final fields, the sponsor's image view and its
 * name text view. The static methods inflate sym_sponsor_list_item_layout or bind a view from it;
 * the overloads without a component use DataBindingUtil's default and forward to the deprecated
 * overloads that call ViewDataBinding.
 */
package net.cyritro.dynsymposium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.cyritro.dynsymposium.R;

public abstract class SymSponsorListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivSponsor;

  @NonNull
  public final android.widget.TextView tvSponsorName;

  /**
   * The image view comes first and the text view second, as the subclass passes them.
   */
  protected SymSponsorListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivSponsor, android.widget.TextView tvSponsorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSponsor = ivSponsor;
    this.tvSponsorName = tvSponsorName;
  }

  @NonNull
  public static SymSponsorListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through; only the component is filled in with the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymSponsorListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the generated binding by the layout resource; the result is cast here.
    return ViewDataBinding.<SymSponsorListItemLayoutBinding>inflateInternal(inflater, R.layout.sym_sponsor_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SymSponsorListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymSponsorListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<SymSponsorListItemLayoutBinding>inflateInternal(inflater, R.layout.sym_sponsor_list_item_layout, null, false, component);
  }

  @NonNull
  public static SymSponsorListItemLayoutBinding bind(@NonNull View view) {
    // Uses the default component to bind an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymSponsorListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from sym_sponsor_list_item_layout.
    return (SymSponsorListItemLayoutBinding)bind(component, view, R.layout.sym_sponsor_list_item_layout);
  }
}
