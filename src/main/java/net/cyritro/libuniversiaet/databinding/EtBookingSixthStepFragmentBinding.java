/*
 * Binds et_booking_sixth_step_fragment, a NestedScrollView holding five included section layouts
 * and an observations input item. For each section, bind finds the included root by id and hands
 * it to that section binding's own bind, so the section's views become reachable as nested binding
 * objects. The input item is looked up directly. Any missing view stops the process with a
 * NullPointerException, so a returned binding holds no null field.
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
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormInputItem;

public final class EtBookingSixthStepFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Nested binding whose root is the view with id rlBookingFirstStepResume; that section's views
   * are reached through this object, such as rlBookingFirstStepResume.tvEtPetitionaryResumeName.
   */
  @NonNull
  public final EtBookingFirstStepResumeBinding rlBookingFirstStepResume;

  @NonNull
  public final EtBookingSecondStepResumeBinding rlBookingSecondStepResume;

  @NonNull
  public final EtBookingThirdStepResumeBinding rlBookingThirdTypeResume;

  @NonNull
  public final EtBookingFourthStepResumeBinding rlBookingFourthResume;

  @NonNull
  public final EtBookingFifthStepResumeBinding rlBookingFifthResume;

  @NonNull
  public final EtFormInputItem etFormInputItemObservations;

  private EtBookingSixthStepFragmentBinding(@NonNull NestedScrollView rootView, @NonNull EtBookingFirstStepResumeBinding rlBookingFirstStepResume, @NonNull EtBookingSecondStepResumeBinding rlBookingSecondStepResume, @NonNull EtBookingThirdStepResumeBinding rlBookingThirdTypeResume, @NonNull EtBookingFourthStepResumeBinding rlBookingFourthResume, @NonNull EtBookingFifthStepResumeBinding rlBookingFifthResume, @NonNull EtFormInputItem etFormInputItemObservations) {
    this.rootView = rootView;
    this.rlBookingFirstStepResume = rlBookingFirstStepResume;
    this.rlBookingSecondStepResume = rlBookingSecondStepResume;
    this.rlBookingThirdTypeResume = rlBookingThirdTypeResume;
    this.rlBookingFourthResume = rlBookingFourthResume;
    this.rlBookingFifthResume = rlBookingFifthResume;
    this.etFormInputItemObservations = etFormInputItemObservations;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EtBookingSixthStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same attach rule as the other bindings: inflate against parent with attach false, then call
   * addView when asked. parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static EtBookingSixthStepFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.et_booking_sixth_step_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtBookingSixthStepFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is set before each one, so a break names the first section
    // root or input item not found in this layout.
    missingId: {
      id = R.id.rlBookingFirstStepResume;
      // Found as a plain View because only the section's own bind needs the concrete type; for
      // this section that bind casts it to LinearLayout.
      View rlBookingFirstStepResumeView = ViewBindings.findChildViewById(rootView, id);
      if (rlBookingFirstStepResumeView == null) {
        break missingId;
      }
      // This inner bind throws its own NullPointerException when a view inside the section is
      // absent, naming that inner id, so the outer missing-id message is not reached.
      EtBookingFirstStepResumeBinding rlBookingFirstStepResume = EtBookingFirstStepResumeBinding.bind(rlBookingFirstStepResumeView);

      id = R.id.rlBookingSecondStepResume;
      View rlBookingSecondStepResumeView = ViewBindings.findChildViewById(rootView, id);
      if (rlBookingSecondStepResumeView == null) {
        break missingId;
      }
      // The second section's bind works like the first: it throws for a missing inner view and
      // casts the section root to LinearLayout.
      EtBookingSecondStepResumeBinding rlBookingSecondStepResume = EtBookingSecondStepResumeBinding.bind(rlBookingSecondStepResumeView);

      id = R.id.rlBookingThirdTypeResume;
      View rlBookingThirdTypeResumeView = ViewBindings.findChildViewById(rootView, id);
      if (rlBookingThirdTypeResumeView == null) {
        break missingId;
      }
      EtBookingThirdStepResumeBinding rlBookingThirdTypeResume = EtBookingThirdStepResumeBinding.bind(rlBookingThirdTypeResumeView);

      id = R.id.rlBookingFourthResume;
      View rlBookingFourthResumeView = ViewBindings.findChildViewById(rootView, id);
      if (rlBookingFourthResumeView == null) {
        break missingId;
      }
      // A section root that is present but lacks, say, tvEtBookingResumePlate fails inside this
      // call, not at the outer null check above.
      EtBookingFourthStepResumeBinding rlBookingFourthResume = EtBookingFourthStepResumeBinding.bind(rlBookingFourthResumeView);

      id = R.id.rlBookingFifthResume;
      View rlBookingFifthResumeView = ViewBindings.findChildViewById(rootView, id);
      if (rlBookingFifthResumeView == null) {
        break missingId;
      }
      EtBookingFifthStepResumeBinding rlBookingFifthResume = EtBookingFifthStepResumeBinding.bind(rlBookingFifthResumeView);

      id = R.id.etFormInputItemObservations;
      EtFormInputItem etFormInputItemObservations = ViewBindings.findChildViewById(rootView, id);
      if (etFormInputItemObservations == null) {
        break missingId;
      }

      // Reached only when all five sections are bound and the observations item was found; the
      // root is cast last.
      return new EtBookingSixthStepFragmentBinding((NestedScrollView) rootView, rlBookingFirstStepResume, rlBookingSecondStepResume, rlBookingThirdTypeResume, rlBookingFourthResume, rlBookingFifthResume, etFormInputItemObservations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
