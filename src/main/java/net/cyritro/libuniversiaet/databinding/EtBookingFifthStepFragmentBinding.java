/*
 * Binds the views of the et_booking_fifth_step_fragment layout so callers can reach them as typed
 * fields. Both inflate methods inflate that layout and then call bind, and bind can also be called
 * directly on a view already inflated from it. bind finds each required child by id in a fixed
 * order and passes them all to the private constructor. If any child is missing, binding stops
 * with an exception that names that view's resource.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.libuniversiacore.custombuttons.CustomButtonSecondaryIcon;
import net.cyritro.libuniversiaet.R;
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormCheckBoxItem;

public final class EtBookingFifthStepFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButtonSecondaryIcon btnAddPartner;

  @NonNull
  public final EtFormCheckBoxItem etCheckboxPartners;

  @NonNull
  public final NestedScrollView nvEtBookingFifthStep;

  @NonNull
  public final RelativeLayout rlEtBookingFifthStep;

  @NonNull
  public final RecyclerView rvPartners;

  @NonNull
  public final TextView tvEtFifthStepTitle;

  /**
   * Only bind calls this, so each field refers to a view found inside the root.
   */
  private EtBookingFifthStepFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonSecondaryIcon btnAddPartner,
      @NonNull EtFormCheckBoxItem etCheckboxPartners, @NonNull NestedScrollView nvEtBookingFifthStep,
      @NonNull RelativeLayout rlEtBookingFifthStep, @NonNull RecyclerView rvPartners,
      @NonNull TextView tvEtFifthStepTitle) {
    this.rootView = rootView;
    this.btnAddPartner = btnAddPartner;
    this.etCheckboxPartners = etCheckboxPartners;
    this.nvEtBookingFifthStep = nvEtBookingFifthStep;
    this.rlEtBookingFifthStep = rlEtBookingFifthStep;
    this.rvPartners = rvPartners;
    this.tvEtFifthStepTitle = tvEtFifthStepTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtBookingFifthStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtBookingFifthStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.et_booking_fifth_step_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtBookingFifthStepFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first missing view.
    int id;
    // A failed lookup breaks out of this block to the error path below, and reaching the return
    // means every child was found. For example, if btnAddPartner is found but etCheckboxPartners
    // is not, id still holds R.id.etCheckboxPartners when control leaves the block.
    missingId: {
      id = R.id.btnAddPartner;
      CustomButtonSecondaryIcon btnAddPartner = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPartner == null) {
        break missingId;
      }

      id = R.id.etCheckboxPartners;
      EtFormCheckBoxItem etCheckboxPartners = ViewBindings.findChildViewById(rootView, id);
      if (etCheckboxPartners == null) {
        break missingId;
      }

      id = R.id.nvEtBookingFifthStep;
      NestedScrollView nvEtBookingFifthStep = ViewBindings.findChildViewById(rootView, id);
      if (nvEtBookingFifthStep == null) {
        break missingId;
      }

      // The root itself fills this field without a lookup, so it is the same object that getRoot
      // returns. A root that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout rlEtBookingFifthStep = (RelativeLayout) rootView;

      id = R.id.rvPartners;
      RecyclerView rvPartners = ViewBindings.findChildViewById(rootView, id);
      if (rvPartners == null) {
        break missingId;
      }

      id = R.id.tvEtFifthStepTitle;
      TextView tvEtFifthStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEtFifthStepTitle == null) {
        break missingId;
      }

      return new EtBookingFifthStepFragmentBinding((RelativeLayout) rootView, btnAddPartner,
          etCheckboxPartners, nvEtBookingFifthStep, rlEtBookingFifthStep, rvPartners,
          tvEtFifthStepTitle);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
