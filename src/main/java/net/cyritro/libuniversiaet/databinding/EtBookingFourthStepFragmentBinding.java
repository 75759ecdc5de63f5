/*
 * Binds the et_booking_fourth_step_fragment layout, whose root is a NestedScrollView, to typed
 * fields for two checkbox items, a RelativeLayout and four input items. inflate creates the views
 * and always ends in bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only when all seven exist. A missing child makes bind throw a NullPointerException
 * with that child's resource name, so a built binding never holds a null field.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.cyritro.libuniversiaet.R;
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormCheckBoxItem;
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormInputItem;

public final class EtBookingFourthStepFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EtFormCheckBoxItem etCheckboxGarage;

  @NonNull
  public final EtFormCheckBoxItem etCheckboxGarageUnknown;

  @NonNull
  public final RelativeLayout rlCarInfo;

  @NonNull
  public final EtFormInputItem etFormInputItemPlate;

  @NonNull
  public final EtFormInputItem etFormInputItemBrand;

  @NonNull
  public final EtFormInputItem etFormInputItemModel;

  @NonNull
  public final EtFormInputItem etFormInputItemColour;

  private EtBookingFourthStepFragmentBinding(@NonNull NestedScrollView rootView, @NonNull EtFormCheckBoxItem etCheckboxGarage, @NonNull EtFormCheckBoxItem etCheckboxGarageUnknown, @NonNull RelativeLayout rlCarInfo, @NonNull EtFormInputItem etFormInputItemPlate, @NonNull EtFormInputItem etFormInputItemBrand, @NonNull EtFormInputItem etFormInputItemModel, @NonNull EtFormInputItem etFormInputItemColour) {
    this.rootView = rootView;
    this.etCheckboxGarage = etCheckboxGarage;
    this.etCheckboxGarageUnknown = etCheckboxGarageUnknown;
    this.rlCarInfo = rlCarInfo;
    this.etFormInputItemPlate = etFormInputItemPlate;
    this.etFormInputItemBrand = etFormInputItemBrand;
    this.etFormInputItemModel = etFormInputItemModel;
    this.etFormInputItemColour = etFormInputItemColour;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout params from the XML are ignored and nothing is
   * attached.
   */
  @NonNull
  public static EtBookingFourthStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lets the root's layout params be resolved. Attaching is done by
   * addView afterwards, so the root, not the parent, goes to bind. parent must be non-null if
   * attachToParent is true.
   */
  @NonNull
  public static EtBookingFourthStepFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.et_booking_fourth_step_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtBookingFourthStepFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing child. For
    // example, if only etFormInputItemModel is absent, the first five lookups succeed and the
    // message names etFormInputItemModel.
    missingId: {
      id = R.id.etCheckboxGarage;
      EtFormCheckBoxItem etCheckboxGarage = ViewBindings.findChildViewById(rootView, id);
      if (etCheckboxGarage == null) {
        break missingId;
      }

      id = R.id.etCheckboxGarageUnknown;
      EtFormCheckBoxItem etCheckboxGarageUnknown = ViewBindings.findChildViewById(rootView, id);
      if (etCheckboxGarageUnknown == null) {
        break missingId;
      }

      id = R.id.rlCarInfo;
      // A child with this id that is not a RelativeLayout throws ClassCastException at this
      // assignment, before the null check.
      RelativeLayout rlCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlCarInfo == null) {
        break missingId;
      }

      id = R.id.etFormInputItemPlate;
      EtFormInputItem etFormInputItemPlate = ViewBindings.findChildViewById(rootView, id);
      if (etFormInputItemPlate == null) {
        break missingId;
      }

      id = R.id.etFormInputItemBrand;
      EtFormInputItem etFormInputItemBrand = ViewBindings.findChildViewById(rootView, id);
      if (etFormInputItemBrand == null) {
        break missingId;
      }

      id = R.id.etFormInputItemModel;
      EtFormInputItem etFormInputItemModel = ViewBindings.findChildViewById(rootView, id);
      if (etFormInputItemModel == null) {
        break missingId;
      }

      id = R.id.etFormInputItemColour;
      EtFormInputItem etFormInputItemColour = ViewBindings.findChildViewById(rootView, id);
      if (etFormInputItemColour == null) {
        break missingId;
      }

      // The root is cast here only after all lookups, so a root that is not a NestedScrollView
      // throws ClassCastException at this point.
      return new EtBookingFourthStepFragmentBinding((NestedScrollView) rootView, etCheckboxGarage, etCheckboxGarageUnknown, rlCarInfo, etFormInputItemPlate, etFormInputItemBrand, etFormInputItemModel, etFormInputItemColour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
