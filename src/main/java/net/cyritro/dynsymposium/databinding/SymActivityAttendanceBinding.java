/*
 * Declares the seven views of the sym_activity_attendance layout as public final fields, and
 * offers static ways to get a binding: inflate the layout, or bind a root that is already
 * inflated. Each path goes through ViewDataBinding, using DataBindingUtil's default component
 * unless one is passed in.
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

public abstract class SymActivityAttendanceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView attendanceItemImgHeader;

  @NonNull
  public final androidx.appcompat.widget.Toolbar attendanceItemToolbar;

  @NonNull
  public final com.google.android.material.tabs.TabLayout attendanceTabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager attendanceViewPager;

  @NonNull
  public final android.widget.ImageView imgCurvedToAttendance;

  @NonNull
  public final android.widget.TextView tvEventTitle;

  @NonNull
  public final android.view.View vOverShadow;

  /**
   * The fields are assigned once here from views found in the inflated hierarchy; _localFieldCount
   * is the number of observed fields the subclass tracks, and it is only passed up.
   */
  protected SymActivityAttendanceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView attendanceItemImgHeader, androidx.appcompat.widget.Toolbar attendanceItemToolbar, com.google.android.material.tabs.TabLayout attendanceTabLayout, androidx.viewpager.widget.ViewPager attendanceViewPager, android.widget.ImageView imgCurvedToAttendance, android.widget.TextView tvEventTitle, android.view.View vOverShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendanceItemImgHeader = attendanceItemImgHeader;
    this.attendanceItemToolbar = attendanceItemToolbar;
    this.attendanceTabLayout = attendanceTabLayout;
    this.attendanceViewPager = attendanceViewPager;
    this.imgCurvedToAttendance = imgCurvedToAttendance;
    this.tvEventTitle = tvEventTitle;
    this.vOverShadow = vOverShadow;
  }

  /**
   * Shortcut for the deprecated overload below, using DataBindingUtil's default component.
   */
  @NonNull
  public static SymActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.sym_activity_attendance under the given parent and returns the binding
    // created for the new root.
    return ViewDataBinding.<SymActivityAttendanceBinding>inflateInternal(inflater, R.layout.sym_activity_attendance, root, attachToRoot, component);
  }

  @NonNull
  public static SymActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a view hierarchy itself.
    return ViewDataBinding.<SymActivityAttendanceBinding>inflateInternal(inflater, R.layout.sym_activity_attendance, null, false, component);
  }

  @NonNull
  public static SymActivityAttendanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymActivityAttendanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the data binding mapper with this layout id, so the view's tag must be the one
    // expected for sym_activity_attendance or the mapper throws. The cast relies on the mapper
    // returning this layout's binding.
    return (SymActivityAttendanceBinding)bind(component, view, R.layout.sym_activity_attendance);
  }
}
