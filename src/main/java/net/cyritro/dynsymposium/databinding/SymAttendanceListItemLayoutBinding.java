/*
 * Typed, non-null references to six views of the sym_attendance_list_item_layout layout: an image
 * view, a RelativeLayout, three text views and a plain View. Instances come from inflating that
 * layout or from binding a view already inflated from it. Overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated ones, which pass the layout id
 * to ViewDataBinding. Subclasses fill the fields through the protected constructor.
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

public abstract class SymAttendanceListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView itemAttendanceBg;

  /**
   * Unlike the other fields, this one is a ViewGroup in its own right, so it exposes child
   * management without a cast.
   */
  @NonNull
  public final android.widget.RelativeLayout itemAttendanceContent;

  @NonNull
  public final android.widget.TextView itemAttendanceTitle;

  /**
   * Declared only as View, so any narrower use needs a cast.
   */
  @NonNull
  public final android.view.View overlayHeaderView;

  @NonNull
  public final android.widget.TextView tvAttendanceCanceled;

  @NonNull
  public final android.widget.TextView tvAttendanceStatus;

  /**
   * Each field keeps the argument given here for the binding's lifetime, since all six are final.
   */
  protected SymAttendanceListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView itemAttendanceBg, android.widget.RelativeLayout itemAttendanceContent, android.widget.TextView itemAttendanceTitle, android.view.View overlayHeaderView, android.widget.TextView tvAttendanceCanceled, android.widget.TextView tvAttendanceStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAttendanceBg = itemAttendanceBg;
    this.itemAttendanceContent = itemAttendanceContent;
    this.itemAttendanceTitle = itemAttendanceTitle;
    this.overlayHeaderView = overlayHeaderView;
    this.tvAttendanceCanceled = tvAttendanceCanceled;
    this.tvAttendanceStatus = tvAttendanceStatus;
  }

  @NonNull
  public static SymAttendanceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymAttendanceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false gives the item layout params for that parent while
    // leaving insertion to the caller.
    return ViewDataBinding.<SymAttendanceListItemLayoutBinding>inflateInternal(inflater, R.layout.sym_attendance_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SymAttendanceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymAttendanceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return ViewDataBinding.<SymAttendanceListItemLayoutBinding>inflateInternal(inflater, R.layout.sym_attendance_list_item_layout, null, false, component);
  }

  @NonNull
  public static SymAttendanceListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymAttendanceListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SymAttendanceListItemLayoutBinding)bind(component, view, R.layout.sym_attendance_list_item_layout);
  }
}
