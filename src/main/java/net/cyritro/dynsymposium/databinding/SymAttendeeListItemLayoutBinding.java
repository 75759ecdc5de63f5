/*
 * Declares the typed handle for an attendee list row: one name TextView plus the SymAttendee shown
 * in it, with static factories that inflate the row layout or wrap an existing view. The subclass
 * supplies setAttendee and writes the name into the view when bindings run. getAttendee returns
 * the last value set, which may be null.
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
import net.cyritro.dynsymposium.global.models.SymAttendee;

public abstract class SymAttendeeListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvAttendeeName;

  /**
   * Written by the subclass's setAttendee; it stays null until set.
   */
  @Nullable
  protected SymAttendee mAttendee;

  protected SymAttendeeListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvAttendeeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAttendeeName = tvAttendeeName;
  }

  /**
   * Implementations store the attendee and schedule a rebind rather than updating the TextView at
   * once.
   */
  public abstract void setAttendee(@Nullable SymAttendee attendee);

  @Nullable
  public SymAttendee getAttendee() {
    return mAttendee;
  }

  @NonNull
  public static SymAttendeeListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymAttendeeListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form that accepts an explicit component; the layout id ties it to the attendee
    // row XML.
    return ViewDataBinding.<SymAttendeeListItemLayoutBinding>inflateInternal(inflater, R.layout.sym_attendee_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SymAttendeeListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymAttendeeListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the row stays detached and the layout_ attributes on its
    // root element are not applied until a parent adds it.
    return ViewDataBinding.<SymAttendeeListItemLayoutBinding>inflateInternal(inflater, R.layout.sym_attendee_list_item_layout, null, false, component);
  }

  @NonNull
  public static SymAttendeeListItemLayoutBinding bind(@NonNull View view) {
    // Wraps an already inflated row using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymAttendeeListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from sym_attendee_list_item_layout.
    return (SymAttendeeListItemLayoutBinding)bind(component, view, R.layout.sym_attendee_list_item_layout);
  }
}
