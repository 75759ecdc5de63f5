/*
 * Exposes the four views of the item_tesa_key layout: a root card, an icon, a delete icon and a
 * site-name TextView. Static factories inflate that layout or bind an existing view.
 * Non-deprecated overloads add DataBindingUtil's default component and delegate to deprecated
 * ones, which pass R.layout.item_tesa_key to ViewDataBinding. There is no bindable variable.
 */
package com.caltemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltemex.R;

public abstract class ItemTesaKeyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemFullTextIcon;

  @NonNull
  public final CardView itemViewTesa;

  @NonNull
  public final ImageView ivDeleteKey;

  @NonNull
  public final TextView tvSiteName;

  /**
   * Called by a subclass with views already cast; field order here differs from the layout's slot
   * order.
   */
  protected ItemTesaKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemFullTextIcon, CardView itemViewTesa, ImageView ivDeleteKey, TextView tvSiteName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFullTextIcon = itemFullTextIcon;
    this.itemViewTesa = itemViewTesa;
    this.ivDeleteKey = ivDeleteKey;
    this.tvSiteName = tvSiteName;
  }

  /**
   * attachToRoot false leaves the card detached, with the parent only shaping its layout
   * parameters.
   */
  @NonNull
  public static ItemTesaKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTesaKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTesaKeyBinding>inflateInternal(inflater, R.layout.item_tesa_key, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the card itself.
   */
  @NonNull
  public static ItemTesaKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTesaKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTesaKeyBinding>inflateInternal(inflater, R.layout.item_tesa_key, null, false, component);
  }

  /**
   * Expects the root of an item_tesa_key layout; the component overload casts the helper's result
   * to this type.
   */
  @NonNull
  public static ItemTesaKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTesaKeyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTesaKeyBinding)bind(component, view, R.layout.item_tesa_key);
  }
}
