/*
 * Gives typed access to the eight TextViews of the et_personal_data_resume layout, so callers can
 * set or read them directly. inflate creates the layout and then hands the root to bind; bind can
 * also be called on a view inflated elsewhere. bind resolves the IDs one after another, and if any
 * of them is absent no binding is returned. Instead, a NullPointerException names the first
 * missing ID.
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
 * Immutable holder of one layout's views; the instance is only meaningful for the view tree it was
 * bound from.
 */
public final class EtPersonalDataResumeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it comes from an unchecked cast in bind, so the layout's root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEtUserDataResumeName;

  @NonNull
  public final TextView tvEtUserDataResumeFirstLastName;

  @NonNull
  public final TextView tvEtUserDataResumeSecondLastName;

  @NonNull
  public final TextView tvEtUserDataResumeNif;

  @NonNull
  public final TextView tvEtUserDataResumeAddress;

  @NonNull
  public final TextView tvEtUserDataResumePostal;

  @NonNull
  public final TextView tvEtUserDataResumeProvince;

  @NonNull
  public final TextView tvEtUserDataResumeMunicipality;

  /**
   * Private, so every instance has passed the lookups in bind.
   */
  private EtPersonalDataResumeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEtUserDataResumeName, @NonNull TextView tvEtUserDataResumeFirstLastName, @NonNull TextView tvEtUserDataResumeSecondLastName, @NonNull TextView tvEtUserDataResumeNif, @NonNull TextView tvEtUserDataResumeAddress, @NonNull TextView tvEtUserDataResumePostal, @NonNull TextView tvEtUserDataResumeProvince, @NonNull TextView tvEtUserDataResumeMunicipality) {
    this.rootView = rootView;
    this.tvEtUserDataResumeName = tvEtUserDataResumeName;
    this.tvEtUserDataResumeFirstLastName = tvEtUserDataResumeFirstLastName;
    this.tvEtUserDataResumeSecondLastName = tvEtUserDataResumeSecondLastName;
    this.tvEtUserDataResumeNif = tvEtUserDataResumeNif;
    this.tvEtUserDataResumeAddress = tvEtUserDataResumeAddress;
    this.tvEtUserDataResumePostal = tvEtUserDataResumePostal;
    this.tvEtUserDataResumeProvince = tvEtUserDataResumeProvince;
    this.tvEtUserDataResumeMunicipality = tvEtUserDataResumeMunicipality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached view with no parent layout parameters.
   */
  @NonNull
  public static EtPersonalDataResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtPersonalDataResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters here; attaching happens below, only on
    // request.
    View root = inflater.inflate(R.layout.et_personal_data_resume, parent, false);
    // A caller that passes true must also pass a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtPersonalDataResumeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID that was not found.
    int id;
    // Any miss jumps past the return to the error path after the block.
    missingId: {
      id = R.id.tvEtUserDataResumeName;
      // Returns null if no child of rootView carries this ID, or if rootView has no children to
      // search.
      TextView tvEtUserDataResumeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEtUserDataResumeName == null) {
        break missingId;
      }

      id = R.id.tvEtUserDataResumeFirstLastName;
      TextView tvEtUserDataResumeFirstLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvEtUserDataResumeFirstLastName == null) {
        break missingId;
      }

      id = R.id.tvEtUserDataResumeSecondLastName;
      TextView tvEtUserDataResumeSecondLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvEtUserDataResumeSecondLastName == null) {
        break missingId;
      }

      id = R.id.tvEtUserDataResumeNif;
      TextView tvEtUserDataResumeNif = ViewBindings.findChildViewById(rootView, id);
      if (tvEtUserDataResumeNif == null) {
        break missingId;
      }

      id = R.id.tvEtUserDataResumeAddress;
      TextView tvEtUserDataResumeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEtUserDataResumeAddress == null) {
        break missingId;
      }

      id = R.id.tvEtUserDataResumePostal;
      TextView tvEtUserDataResumePostal = ViewBindings.findChildViewById(rootView, id);
      if (tvEtUserDataResumePostal == null) {
        break missingId;
      }

      id = R.id.tvEtUserDataResumeProvince;
      TextView tvEtUserDataResumeProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvEtUserDataResumeProvince == null) {
        break missingId;
      }

      id = R.id.tvEtUserDataResumeMunicipality;
      TextView tvEtUserDataResumeMunicipality = ViewBindings.findChildViewById(rootView, id);
      if (tvEtUserDataResumeMunicipality == null) {
        break missingId;
      }

      // All eight views were found; they are passed in the same order as the constructor
      // parameters.
      return new EtPersonalDataResumeBinding((LinearLayout) rootView, tvEtUserDataResumeName, tvEtUserDataResumeFirstLastName, tvEtUserDataResumeSecondLastName, tvEtUserDataResumeNif, tvEtUserDataResumeAddress, tvEtUserDataResumePostal, tvEtUserDataResumeProvince, tvEtUserDataResumeMunicipality);
    }
    // Resource name of the first ID that was not found, for example the name of
    // tvEtUserDataResumePostal if that TextView was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
