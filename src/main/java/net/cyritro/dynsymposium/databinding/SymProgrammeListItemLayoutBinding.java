/*
 * Typed handle for a programme list item: six final fields reach the item's container, its
 * navigation frame and four text views. Static factories create the handle either by inflating
 * sym_programme_list_item_layout or by wrapping a view from that layout. The overloads without a
 * component pass the default component to the deprecated ones, which do the work through
 * ViewDataBinding.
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

public abstract class SymProgrammeListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flNavListNext;

  @NonNull
  public final android.widget.RelativeLayout itemProgrammeContent;

  @NonNull
  public final android.widget.TextView tvProgrammeDate;

  @NonNull
  public final android.widget.TextView tvProgrammeDescription;

  @NonNull
  public final android.widget.TextView tvProgrammeTime;

  @NonNull
  public final android.widget.TextView tvProgrammeTitle;

  /**
   * The views arrive in the order the fields are declared. Four of them are TextViews, so a
   * subclass passing two of them in another order would swap them with no error at compile or run
   * time.
   */
  protected SymProgrammeListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flNavListNext, android.widget.RelativeLayout itemProgrammeContent, android.widget.TextView tvProgrammeDate, android.widget.TextView tvProgrammeDescription, android.widget.TextView tvProgrammeTime, android.widget.TextView tvProgrammeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNavListNext = flNavListNext;
    this.itemProgrammeContent = itemProgrammeContent;
    this.tvProgrammeDate = tvProgrammeDate;
    this.tvProgrammeDescription = tvProgrammeDescription;
    this.tvProgrammeTime = tvProgrammeTime;
    this.tvProgrammeTitle = tvProgrammeTitle;
  }

  @NonNull
  public static SymProgrammeListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. attachToRoot decides whether the item is added to root
    // or only takes its layout params from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymProgrammeListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id fixes which generated binding inflateInternal returns; the result is cast to
    // this type.
    return ViewDataBinding.<SymProgrammeListItemLayoutBinding>inflateInternal(inflater, R.layout.sym_programme_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SymProgrammeListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item's root gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymProgrammeListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // null and false are passed in place of a parent and attach flag, so the returned view is
    // detached.
    return ViewDataBinding.<SymProgrammeListItemLayoutBinding>inflateInternal(inflater, R.layout.sym_programme_list_item_layout, null, false, component);
  }

  @NonNull
  public static SymProgrammeListItemLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymProgrammeListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout is sym_programme_list_item_layout.
    return (SymProgrammeListItemLayoutBinding)bind(component, view, R.layout.sym_programme_list_item_layout);
  }
}
