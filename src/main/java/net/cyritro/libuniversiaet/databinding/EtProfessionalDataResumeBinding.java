/*
 * Binds the et_professional_data_resume layout to eleven views. These are four RelativeLayout
 * containers and seven TextViews, some of which sit next to a container of similar name. inflate
 * builds the tree and passes it to bind. bind looks up each ID separately in declaration order, so
 * a container and its TextView must each carry their own ID. If any lookup fails, no binding is
 * made and a NullPointerException names the first missing ID. The only other behavior is getRoot,
 * which returns the LinearLayout root given at construction.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.cyritro.libuniversiaet.R;

/**
 * Ties each field to one view of a single inflated tree; a new tree needs a new binding from
 * inflate or bind.
 */
public final class EtProfessionalDataResumeBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container view; it has its own ID lookup in bind, separate from the TextView that follows.
   */
  @NonNull
  public final RelativeLayout rltUserDataResumeAdministrative;

  @NonNull
  public final TextView tvEtUserDataResumeAdministrative;

  @NonNull
  public final TextView tvEtUserDataResumeCountry;

  @NonNull
  public final TextView tvEtUserDataResumeMilitary;

  @NonNull
  public final TextView tvEtUserDataResumeMilitaryJob;

  /**
   * Container looked up separately from tvEtUserDataResumeDestination; if either ID is absent,
   * bind fails.
   */
  @NonNull
  public final RelativeLayout rlEtUserDataResumeDestination;

  @NonNull
  public final TextView tvEtUserDataResumeDestination;

  /**
   * Container for the province destination row; it needs its own ID in the layout.
   */
  @NonNull
  public final RelativeLayout rlEtUserDataResumeProvinceDestination;

  @NonNull
  public final TextView tvEtUserDataResumeProvinceDestination;

  /**
   * Container for the municipality destination row; like the other containers it is required, not
   * optional.
   */
  @NonNull
  public final RelativeLayout rlEtUserDataResumeMunicipalityDestination;

  @NonNull
  public final TextView tvEtUserDataResumeMunicipalityDestination;

  /**
   * Takes the eleven views in the order bind finds them; nothing is checked here.
   */
  private EtProfessionalDataResumeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rltUserDataResumeAdministrative, @NonNull TextView tvEtUserDataResumeAdministrative, @NonNull TextView tvEtUserDataResumeCountry, @NonNull TextView tvEtUserDataResumeMilitary, @NonNull TextView tvEtUserDataResumeMilitaryJob, @NonNull RelativeLayout rlEtUserDataResumeDestination, @NonNull TextView tvEtUserDataResumeDestination, @NonNull RelativeLayout rlEtUserDataResumeProvinceDestination, @NonNull TextView tvEtUserDataResumeProvinceDestination, @NonNull RelativeLayout rlEtUserDataResumeMunicipalityDestination, @NonNull TextView tvEtUserDataResumeMunicipalityDestination) {
    this.rootView = rootView;
    this.rltUserDataResumeAdministrative = rltUserDataResumeAdministrative;
    this.tvEtUserDataResumeAdministrative = tvEtUserDataResumeAdministrative;
    this.tvEtUserDataResumeCountry = tvEtUserDataResumeCountry;
    this.tvEtUserDataResumeMilitary = tvEtUserDataResumeMilitary;
    this.tvEtUserDataResumeMilitaryJob = tvEtUserDataResumeMilitaryJob;
    this.rlEtUserDataResumeDestination = rlEtUserDataResumeDestination;
    this.tvEtUserDataResumeDestination = tvEtUserDataResumeDestination;
    this.rlEtUserDataResumeProvinceDestination = rlEtUserDataResumeProvinceDestination;
    this.tvEtUserDataResumeProvinceDestination = tvEtUserDataResumeProvinceDestination;
    this.rlEtUserDataResumeMunicipalityDestination = rlEtUserDataResumeMunicipalityDestination;
    this.tvEtUserDataResumeMunicipalityDestination = tvEtUserDataResumeMunicipalityDestination;
  }

  /**
   * Returns the root stored at construction, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false.
   */
  @NonNull
  public static EtProfessionalDataResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static EtProfessionalDataResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view itself; parent, if given, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.et_professional_data_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtProfessionalDataResumeBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so after a break the error path knows which ID failed.
    int id;
    // Breaking out of this block skips the constructor call and lands on the exception below.
    missingId: {
      id = R.id.rltUserDataResumeAdministrative;
      // Searches the children of rootView; a view whose ID matches but whose type is not
      // RelativeLayout leads to a ClassCastException, not null.
      RelativeLayout rltUserDataResumeAdministrative = ViewBindings.findChildViewById(rootView, id);
      if (rltUserDataResumeAdministrative == null) {
        break missingId;
      }

      id = R.id.tvEtUserDataResumeAdministrative;
      TextView tvEtUserDataResumeAdministrative = ViewBindings.findChildViewById(rootView, id);
      if (tvEtUserDataResumeAdministrative == null) {
        break missingId;
      }

      id = R.id.tvEtUserDataResumeCountry;
      TextView tvEtUserDataResumeCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvEtUserDataResumeCountry == null) {
        break missingId;
      }

      id = R.id.tvEtUserDataResumeMilitary;
      TextView tvEtUserDataResumeMilitary = ViewBindings.findChildViewById(rootView, id);
      if (tvEtUserDataResumeMilitary == null) {
        break missingId;
      }

      id = R.id.tvEtUserDataResumeMilitaryJob;
      TextView tvEtUserDataResumeMilitaryJob = ViewBindings.findChildViewById(rootView, id);
      if (tvEtUserDataResumeMilitaryJob == null) {
        break missingId;
      }

      id = R.id.rlEtUserDataResumeDestination;
      RelativeLayout rlEtUserDataResumeDestination = ViewBindings.findChildViewById(rootView, id);
      if (rlEtUserDataResumeDestination == null) {
        break missingId;
      }

      id = R.id.tvEtUserDataResumeDestination;
      TextView tvEtUserDataResumeDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvEtUserDataResumeDestination == null) {
        break missingId;
      }

      id = R.id.rlEtUserDataResumeProvinceDestination;
      RelativeLayout rlEtUserDataResumeProvinceDestination = ViewBindings.findChildViewById(rootView, id);
      if (rlEtUserDataResumeProvinceDestination == null) {
        break missingId;
      }

      id = R.id.tvEtUserDataResumeProvinceDestination;
      TextView tvEtUserDataResumeProvinceDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvEtUserDataResumeProvinceDestination == null) {
        break missingId;
      }

      id = R.id.rlEtUserDataResumeMunicipalityDestination;
      RelativeLayout rlEtUserDataResumeMunicipalityDestination = ViewBindings.findChildViewById(rootView, id);
      if (rlEtUserDataResumeMunicipalityDestination == null) {
        break missingId;
      }

      id = R.id.tvEtUserDataResumeMunicipalityDestination;
      TextView tvEtUserDataResumeMunicipalityDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvEtUserDataResumeMunicipalityDestination == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new EtProfessionalDataResumeBinding((LinearLayout) rootView, rltUserDataResumeAdministrative, tvEtUserDataResumeAdministrative, tvEtUserDataResumeCountry, tvEtUserDataResumeMilitary, tvEtUserDataResumeMilitaryJob, rlEtUserDataResumeDestination, tvEtUserDataResumeDestination, rlEtUserDataResumeProvinceDestination, tvEtUserDataResumeProvinceDestination, rlEtUserDataResumeMunicipalityDestination, tvEtUserDataResumeMunicipalityDestination);
    }
    // Resolves the failed ID to its resource name; the first missing one is reported even if later
    // IDs are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
