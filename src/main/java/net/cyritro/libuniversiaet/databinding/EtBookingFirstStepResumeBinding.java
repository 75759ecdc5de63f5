/*
 * Wraps the inflated et_booking_first_step_resume layout and exposes its views as typed fields,
 * looked up once so callers need no findViewById. Both inflate overloads end in bind, which checks
 * that every required view exists before it builds the object through the private constructor. The
 * root itself is a LinearLayout and also serves as llBookingResumeFirst, so those two fields hold
 * the same object. If any view is absent, bind throws a NullPointerException naming it instead of
 * leaving a null field.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.cyritro.libuniversiaet.R;

/**
 * Instances are made only through inflate or bind, and every public field is final and non-null
 * once construction succeeds.
 */
public final class EtBookingFirstStepResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root to this type rather than searching for a child.
   */
  @NonNull
  public final LinearLayout llBookingResumeFirst;

  @NonNull
  public final TextView tvEtBookingResumeEditFirst;

  @NonNull
  public final TextView tvEtPetitionaryResumeName;

  @NonNull
  public final TextView tvEtPetitionaryResumeFirstLastName;

  @NonNull
  public final TextView tvEtPetitionaryResumeSecondLastName;

  @NonNull
  public final TextView tvEtPetitionaryResumeNif;

  @NonNull
  public final TextView tvEtPetitionaryResumeBirthdate;

  @NonNull
  public final TextView tvEtPetitionaryResumeRelationShip;

  @NonNull
  public final TextView tvEtPetitionaryResumeEmail;

  @NonNull
  public final TextView tvEtPetitionaryResumePhone;

  @NonNull
  public final TextView tvEtPetitionaryResumeAddress;

  @NonNull
  public final TextView tvEtPetitionaryResumePostal;

  @NonNull
  public final TextView tvEtPetitionaryResumeMunicipality;

  @NonNull
  public final TextView tvEtPetitionaryResumeProvince;

  private EtBookingFirstStepResumeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBookingResumeFirst, @NonNull TextView tvEtBookingResumeEditFirst, @NonNull TextView tvEtPetitionaryResumeName, @NonNull TextView tvEtPetitionaryResumeFirstLastName, @NonNull TextView tvEtPetitionaryResumeSecondLastName, @NonNull TextView tvEtPetitionaryResumeNif, @NonNull TextView tvEtPetitionaryResumeBirthdate, @NonNull TextView tvEtPetitionaryResumeRelationShip, @NonNull TextView tvEtPetitionaryResumeEmail, @NonNull TextView tvEtPetitionaryResumePhone, @NonNull TextView tvEtPetitionaryResumeAddress, @NonNull TextView tvEtPetitionaryResumePostal, @NonNull TextView tvEtPetitionaryResumeMunicipality, @NonNull TextView tvEtPetitionaryResumeProvince) {
    this.rootView = rootView;
    this.llBookingResumeFirst = llBookingResumeFirst;
    this.tvEtBookingResumeEditFirst = tvEtBookingResumeEditFirst;
    this.tvEtPetitionaryResumeName = tvEtPetitionaryResumeName;
    this.tvEtPetitionaryResumeFirstLastName = tvEtPetitionaryResumeFirstLastName;
    this.tvEtPetitionaryResumeSecondLastName = tvEtPetitionaryResumeSecondLastName;
    this.tvEtPetitionaryResumeNif = tvEtPetitionaryResumeNif;
    this.tvEtPetitionaryResumeBirthdate = tvEtPetitionaryResumeBirthdate;
    this.tvEtPetitionaryResumeRelationShip = tvEtPetitionaryResumeRelationShip;
    this.tvEtPetitionaryResumeEmail = tvEtPetitionaryResumeEmail;
    this.tvEtPetitionaryResumePhone = tvEtPetitionaryResumePhone;
    this.tvEtPetitionaryResumeAddress = tvEtPetitionaryResumeAddress;
    this.tvEtPetitionaryResumePostal = tvEtPetitionaryResumePostal;
    this.tvEtPetitionaryResumeMunicipality = tvEtPetitionaryResumeMunicipality;
    this.tvEtPetitionaryResumeProvince = tvEtPetitionaryResumeProvince;
  }

  /**
   * Returns the view that inflate created or that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params from the XML are not resolved against
   * any container and nothing is attached.
   */
  @NonNull
  public static EtBookingFirstStepResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and then adds the root by hand, so bind receives the
   * layout's own root and not the parent, which LayoutInflater would return if it attached.
   * Passing the parent still lets its layout params apply. Precondition: parent must be non-null
   * whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static EtBookingFirstStepResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.et_booking_first_step_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup writes its id into id before searching, so when one fails the break leaves id
   * pointing at the first missing view, and the code after the labeled block can name it. Example:
   * if tvEtPetitionaryResumeNif is absent, the four earlier lookups succeed, id holds
   * R.id.tvEtPetitionaryResumeNif, and the exception reads "Missing required view with ID: "
   * followed by its package:id/name resource name.
   */
  @NonNull
  public static EtBookingFirstStepResumeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException rather than with the missing-id message.
      LinearLayout llBookingResumeFirst = (LinearLayout) rootView;

      id = R.id.tvEtBookingResumeEditFirst;
      // Searches the root's descendants, and the result is cast to TextView on assignment, so a
      // view with this id but of another class throws ClassCastException.
      TextView tvEtBookingResumeEditFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvEtBookingResumeEditFirst == null) {
        break missingId;
      }

      id = R.id.tvEtPetitionaryResumeName;
      TextView tvEtPetitionaryResumeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEtPetitionaryResumeName == null) {
        break missingId;
      }

      id = R.id.tvEtPetitionaryResumeFirstLastName;
      TextView tvEtPetitionaryResumeFirstLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvEtPetitionaryResumeFirstLastName == null) {
        break missingId;
      }

      id = R.id.tvEtPetitionaryResumeSecondLastName;
      TextView tvEtPetitionaryResumeSecondLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvEtPetitionaryResumeSecondLastName == null) {
        break missingId;
      }

      id = R.id.tvEtPetitionaryResumeNif;
      TextView tvEtPetitionaryResumeNif = ViewBindings.findChildViewById(rootView, id);
      if (tvEtPetitionaryResumeNif == null) {
        break missingId;
      }

      id = R.id.tvEtPetitionaryResumeBirthdate;
      TextView tvEtPetitionaryResumeBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (tvEtPetitionaryResumeBirthdate == null) {
        break missingId;
      }

      id = R.id.tvEtPetitionaryResumeRelationShip;
      TextView tvEtPetitionaryResumeRelationShip = ViewBindings.findChildViewById(rootView, id);
      if (tvEtPetitionaryResumeRelationShip == null) {
        break missingId;
      }

      id = R.id.tvEtPetitionaryResumeEmail;
      TextView tvEtPetitionaryResumeEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEtPetitionaryResumeEmail == null) {
        break missingId;
      }

      id = R.id.tvEtPetitionaryResumePhone;
      TextView tvEtPetitionaryResumePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvEtPetitionaryResumePhone == null) {
        break missingId;
      }

      id = R.id.tvEtPetitionaryResumeAddress;
      TextView tvEtPetitionaryResumeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEtPetitionaryResumeAddress == null) {
        break missingId;
      }

      id = R.id.tvEtPetitionaryResumePostal;
      TextView tvEtPetitionaryResumePostal = ViewBindings.findChildViewById(rootView, id);
      if (tvEtPetitionaryResumePostal == null) {
        break missingId;
      }

      id = R.id.tvEtPetitionaryResumeMunicipality;
      TextView tvEtPetitionaryResumeMunicipality = ViewBindings.findChildViewById(rootView, id);
      if (tvEtPetitionaryResumeMunicipality == null) {
        break missingId;
      }

      id = R.id.tvEtPetitionaryResumeProvince;
      TextView tvEtPetitionaryResumeProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvEtPetitionaryResumeProvince == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; rootView is passed twice, once
      // as the root and once as llBookingResumeFirst.
      return new EtBookingFirstStepResumeBinding((LinearLayout) rootView, llBookingResumeFirst, tvEtBookingResumeEditFirst, tvEtPetitionaryResumeName, tvEtPetitionaryResumeFirstLastName, tvEtPetitionaryResumeSecondLastName, tvEtPetitionaryResumeNif, tvEtPetitionaryResumeBirthdate, tvEtPetitionaryResumeRelationShip, tvEtPetitionaryResumeEmail, tvEtPetitionaryResumePhone, tvEtPetitionaryResumeAddress, tvEtPetitionaryResumePostal, tvEtPetitionaryResumeMunicipality, tvEtPetitionaryResumeProvince);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
