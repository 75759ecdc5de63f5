/*
 * Typed handle for a date list row that exposes its two TextViews as final fields and offers
 * static ways to create it. The inflate overloads build a new row from sym_date_list_item_layout,
 * and bind wraps a view already inflated from that layout. The overloads without a component pass
 * the app's default DataBindingComponent. No data variables are declared, so callers set the text
 * on the two fields directly.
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

public abstract class SymDateListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView itemDateRange;

  @NonNull
  public final android.widget.TextView itemDateTitle;

  /**
   * Both TextViews are supplied by the subclass after it has located them in the inflated row.
   */
  protected SymDateListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView itemDateRange, android.widget.TextView itemDateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDateRange = itemDateRange;
    this.itemDateTitle = itemDateTitle;
  }

  @NonNull
  public static SymDateListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the row is also added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymDateListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload taking an explicit component; every inflate path ends in inflateInternal
    // with this layout id.
    return ViewDataBinding.<SymDateListItemLayoutBinding>inflateInternal(inflater, R.layout.sym_date_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SymDateListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymDateListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false keeps the row detached, and layout_ attributes on its root element
    // are not applied until a parent adds it.
    return ViewDataBinding.<SymDateListItemLayoutBinding>inflateInternal(inflater, R.layout.sym_date_list_item_layout, null, false, component);
  }

  @NonNull
  public static SymDateListItemLayoutBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymDateListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from the date row layout.
    return (SymDateListItemLayoutBinding)bind(component, view, R.layout.sym_date_list_item_layout);
  }
}
