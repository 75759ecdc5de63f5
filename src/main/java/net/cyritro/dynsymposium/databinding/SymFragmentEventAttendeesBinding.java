/*
 * Gives typed access to the two views of the sym_fragment_event_attendees layout: a LinearLayout
 * named llNoDataAttendees and the RecyclerView rvAttendeesItems. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() is used where no component is given.
 * SymFragmentEventAttendeesBindingImpl extends the class and supplies the views through the
 * protected constructor.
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

public abstract class SymFragmentEventAttendeesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llNoDataAttendees;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAttendeesItems;

  /**
   * _localFieldCount sizes the base class's tracking of observed fields;
   * SymFragmentEventAttendeesBindingImpl passes 0.
   */
  protected SymFragmentEventAttendeesBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llNoDataAttendees, androidx.recyclerview.widget.RecyclerView rvAttendeesItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoDataAttendees = llNoDataAttendees;
    this.rvAttendeesItems = rvAttendeesItems;
  }

  @NonNull
  public static SymFragmentEventAttendeesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymFragmentEventAttendeesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SymFragmentEventAttendeesBinding>inflateInternal(inflater, R.layout.sym_fragment_event_attendees, root, attachToRoot, component);
  }

  @NonNull
  public static SymFragmentEventAttendeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymFragmentEventAttendeesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SymFragmentEventAttendeesBinding>inflateInternal(inflater, R.layout.sym_fragment_event_attendees, null, false, component);
  }

  @NonNull
  public static SymFragmentEventAttendeesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymFragmentEventAttendeesBinding bind(@NonNull View view, @Nullable Object component) {
    return (SymFragmentEventAttendeesBinding)bind(component, view, R.layout.sym_fragment_event_attendees);
  }
}
