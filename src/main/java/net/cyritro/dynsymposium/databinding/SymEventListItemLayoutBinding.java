/*
 * Typed handle for an event list row, exposing six child views: an ImageView, a RelativeLayout,
 * three TextViews and a plain View. Static inflate overloads create a new row from
 * sym_event_list_item_layout, and bind wraps a view already inflated from it. The forms without a
 * component use the app's default DataBindingComponent. No variables are declared, so callers fill
 * the views through these final fields.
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

public abstract class SymEventListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView itemEventBg;

  @NonNull
  public final android.widget.RelativeLayout itemEventContent;

  @NonNull
  public final android.widget.TextView itemEventLocation;

  @NonNull
  public final android.widget.TextView itemEventOpeningDate;

  @NonNull
  public final android.widget.TextView itemEventTitle;

  @NonNull
  public final android.view.View overlayHeaderView;

  /**
   * The view arguments arrive in the same order as the field declarations, and the subclass must
   * pass each view in the matching position.
   */
  protected SymEventListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView itemEventBg, android.widget.RelativeLayout itemEventContent, android.widget.TextView itemEventLocation, android.widget.TextView itemEventOpeningDate, android.widget.TextView itemEventTitle, android.view.View overlayHeaderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemEventBg = itemEventBg;
    this.itemEventContent = itemEventContent;
    this.itemEventLocation = itemEventLocation;
    this.itemEventOpeningDate = itemEventOpeningDate;
    this.itemEventTitle = itemEventTitle;
    this.overlayHeaderView = overlayHeaderView;
  }

  @NonNull
  public static SymEventListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; a true attachToRoot also
    // adds the row to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymEventListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload taking an explicit component; the layout id decides which XML is
    // inflated.
    return ViewDataBinding.<SymEventListItemLayoutBinding>inflateInternal(inflater, R.layout.sym_event_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SymEventListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymEventListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false create the row detached, and its root's layout_ attributes wait for
    // a parent.
    return ViewDataBinding.<SymEventListItemLayoutBinding>inflateInternal(inflater, R.layout.sym_event_list_item_layout, null, false, component);
  }

  @NonNull
  public static SymEventListItemLayoutBinding bind(@NonNull View view) {
    // Wraps an existing event row view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymEventListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type relies on the view's layout being the event row.
    return (SymEventListItemLayoutBinding)bind(component, view, R.layout.sym_event_list_item_layout);
  }
}
