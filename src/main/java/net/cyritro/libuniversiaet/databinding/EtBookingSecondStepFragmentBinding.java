/*
 * Binds et_booking_second_step_fragment, whose root is a NestedScrollView, to typed fields for two
 * calendar items, two spinner items and a checkbox item. inflate always ends in bind, which finds
 * the five children in a fixed order and calls the private constructor only when each is present.
 * A missing child stops the search and throws a NullPointerException with its resource name, so no
 * field of a returned binding is null.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.cyritro.libuniversiaet.R;
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormCalendarItem;
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormCheckBoxItem;
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormSpinnerItem;

public final class EtBookingSecondStepFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EtFormCalendarItem etCalendarItemCheckIn;

  @NonNull
  public final EtFormCalendarItem etCalendarItemCheckOut;

  @NonNull
  public final EtFormSpinnerItem etSpinnerItemReason;

  @NonNull
  public final EtFormCheckBoxItem etCheckboxFamily;

  @NonNull
  public final EtFormSpinnerItem etSpinnerItemFamily;

  private EtBookingSecondStepFragmentBinding(@NonNull NestedScrollView rootView, @NonNull EtFormCalendarItem etCalendarItemCheckIn, @NonNull EtFormCalendarItem etCalendarItemCheckOut, @NonNull EtFormSpinnerItem etSpinnerItemReason, @NonNull EtFormCheckBoxItem etCheckboxFamily, @NonNull EtFormSpinnerItem etSpinnerItemFamily) {
    this.rootView = rootView;
    this.etCalendarItemCheckIn = etCalendarItemCheckIn;
    this.etCalendarItemCheckOut = etCalendarItemCheckOut;
    this.etSpinnerItemReason = etSpinnerItemReason;
    this.etCheckboxFamily = etCheckboxFamily;
    this.etSpinnerItemFamily = etSpinnerItemFamily;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root's XML layout params are dropped and the view is left detached, so a
   * caller must add getRoot() itself.
   */
  @NonNull
  public static EtBookingSecondStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attach false and then calling addView keeps the returned root
   * equal to the layout's own root. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static EtBookingSecondStepFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.et_booking_second_step_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtBookingSecondStepFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before every search, a break leaves the id of the first missing child.
    // For instance, if etCheckboxFamily and etSpinnerItemFamily are both absent, only
    // etCheckboxFamily is named.
    missingId: {
      id = R.id.etCalendarItemCheckIn;
      // The assignment casts the found view to EtFormCalendarItem, so a view with this id of
      // another class throws ClassCastException.
      EtFormCalendarItem etCalendarItemCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (etCalendarItemCheckIn == null) {
        break missingId;
      }

      id = R.id.etCalendarItemCheckOut;
      EtFormCalendarItem etCalendarItemCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (etCalendarItemCheckOut == null) {
        break missingId;
      }

      id = R.id.etSpinnerItemReason;
      EtFormSpinnerItem etSpinnerItemReason = ViewBindings.findChildViewById(rootView, id);
      if (etSpinnerItemReason == null) {
        break missingId;
      }

      id = R.id.etCheckboxFamily;
      EtFormCheckBoxItem etCheckboxFamily = ViewBindings.findChildViewById(rootView, id);
      if (etCheckboxFamily == null) {
        break missingId;
      }

      id = R.id.etSpinnerItemFamily;
      EtFormSpinnerItem etSpinnerItemFamily = ViewBindings.findChildViewById(rootView, id);
      if (etSpinnerItemFamily == null) {
        break missingId;
      }

      // The root is cast only once every child is found.
      return new EtBookingSecondStepFragmentBinding((NestedScrollView) rootView, etCalendarItemCheckIn, etCalendarItemCheckOut, etSpinnerItemReason, etCheckboxFamily, etSpinnerItemFamily);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
