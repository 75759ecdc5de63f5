/*
 * Binds the views of the et_booking_first_step_fragment layout, whose root is a NestedScrollView,
 * to typed fields. The inflate methods inflate the layout and then call bind. bind looks up the
 * checkbox item, an included form view and the title by id, in order. It wraps the form view in
 * its own EtPetitionaryDataFormBinding, so that form's views are reached through a nested binding.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.libuniversiaet.R;
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormCheckBoxItem;

public final class EtBookingFirstStepFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EtFormCheckBoxItem etCheckboxOwner;

  @NonNull
  public final EtPetitionaryDataFormBinding llPetitionaryFormData;

  @NonNull
  public final NestedScrollView nvEtBookingFirstStep;

  @NonNull
  public final TextView tvEtFirstStepTitle;

  /**
   * Called only from bind once every view has been found.
   */
  private EtBookingFirstStepFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull EtFormCheckBoxItem etCheckboxOwner,
      @NonNull EtPetitionaryDataFormBinding llPetitionaryFormData,
      @NonNull NestedScrollView nvEtBookingFirstStep, @NonNull TextView tvEtFirstStepTitle) {
    this.rootView = rootView;
    this.etCheckboxOwner = etCheckboxOwner;
    this.llPetitionaryFormData = llPetitionaryFormData;
    this.nvEtBookingFirstStep = nvEtBookingFirstStep;
    this.tvEtFirstStepTitle = tvEtFirstStepTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EtBookingFirstStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtBookingFirstStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens by hand below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.et_booking_first_step_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtBookingFirstStepFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup returning null leaves this block, with id set to that lookup's id, and the method
    // throws.
    missingId: {
      id = R.id.etCheckboxOwner;
      EtFormCheckBoxItem etCheckboxOwner = ViewBindings.findChildViewById(rootView, id);
      if (etCheckboxOwner == null) {
        break missingId;
      }

      id = R.id.llPetitionaryFormData;
      // Found as a plain View because the included layout is handed on to its own binding rather
      // than used directly.
      View llPetitionaryFormData = ViewBindings.findChildViewById(rootView, id);
      if (llPetitionaryFormData == null) {
        break missingId;
      }
      // Delegates to EtPetitionaryDataFormBinding.bind, so the included form's views are resolved
      // by that binding.
      EtPetitionaryDataFormBinding binding_llPetitionaryFormData = EtPetitionaryDataFormBinding.bind(llPetitionaryFormData);

      // The root fills this field directly, so nvEtBookingFirstStep is the same object as
      // getRoot().
      NestedScrollView nvEtBookingFirstStep = (NestedScrollView) rootView;

      id = R.id.tvEtFirstStepTitle;
      TextView tvEtFirstStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEtFirstStepTitle == null) {
        break missingId;
      }

      return new EtBookingFirstStepFragmentBinding((NestedScrollView) rootView, etCheckboxOwner,
          binding_llPetitionaryFormData, nvEtBookingFirstStep, tvEtFirstStepTitle);
    }
    // Reports the full resource name of the first id whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
