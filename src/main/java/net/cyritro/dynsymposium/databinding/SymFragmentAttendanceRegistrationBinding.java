/*
 * Typed handle for an attendance registration screen, exposing eight views: one RelativeLayout and
 * seven TextViews. inflate creates the screen from sym_fragment_attendance_registration, either
 * added to a parent or detached, and bind wraps a view already inflated from that layout. The
 * overloads without a component supply the app's default DataBindingComponent. No data variables
 * are declared, so screen code sets text through these final fields, which are assigned once in
 * the constructor.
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

public abstract class SymFragmentAttendanceRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rlRegistrationStatus;

  @NonNull
  public final android.widget.TextView tvRegistrationDate;

  @NonNull
  public final android.widget.TextView tvRegistrationPrice;

  @NonNull
  public final android.widget.TextView tvRegistrationStatus;

  @NonNull
  public final android.widget.TextView tvRegistrationTicketName;

  @NonNull
  public final android.widget.TextView tvRegistrationUserEmail;

  @NonNull
  public final android.widget.TextView tvRegistrationUsername;

  @NonNull
  public final android.widget.TextView tvTicketId;

  /**
   * View parameters follow the field declaration order, with the RelativeLayout first, and the
   * subclass passes its slots 1 to 8 in that same order.
   */
  protected SymFragmentAttendanceRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout rlRegistrationStatus, android.widget.TextView tvRegistrationDate, android.widget.TextView tvRegistrationPrice, android.widget.TextView tvRegistrationStatus, android.widget.TextView tvRegistrationTicketName, android.widget.TextView tvRegistrationUserEmail, android.widget.TextView tvRegistrationUsername, android.widget.TextView tvTicketId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlRegistrationStatus = rlRegistrationStatus;
    this.tvRegistrationDate = tvRegistrationDate;
    this.tvRegistrationPrice = tvRegistrationPrice;
    this.tvRegistrationStatus = tvRegistrationStatus;
    this.tvRegistrationTicketName = tvRegistrationTicketName;
    this.tvRegistrationUserEmail = tvRegistrationUserEmail;
    this.tvRegistrationUsername = tvRegistrationUsername;
    this.tvTicketId = tvTicketId;
  }

  @NonNull
  public static SymFragmentAttendanceRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component path; when attachToRoot is true the screen is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymFragmentAttendanceRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload with an explicit component; the layout id here ties every inflate path
    // to the registration screen.
    return ViewDataBinding.<SymFragmentAttendanceRegistrationBinding>inflateInternal(inflater, R.layout.sym_fragment_attendance_registration, root, attachToRoot, component);
  }

  @NonNull
  public static SymFragmentAttendanceRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached screen using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymFragmentAttendanceRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false create the tree detached, and its root's layout_ attributes wait for
    // a parent.
    return ViewDataBinding.<SymFragmentAttendanceRegistrationBinding>inflateInternal(inflater, R.layout.sym_fragment_attendance_registration, null, false, component);
  }

  @NonNull
  public static SymFragmentAttendanceRegistrationBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymFragmentAttendanceRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from sym_fragment_attendance_registration.
    return (SymFragmentAttendanceRegistrationBinding)bind(component, view, R.layout.sym_fragment_attendance_registration);
  }
}
