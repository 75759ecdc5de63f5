/*
 * Binds the services section layout, et_residence_detail_services, made of a RelativeLayout root,
 * a heading text view and a RecyclerView. The residence detail binding calls bind on the included
 * section view, while the two inflate methods build the section on their own and then bind it. A
 * missing child ends bind with a NullPointerException naming that child's id.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.libuniversiaet.R;

public final class EtResidenceDetailServicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root itself, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout rlResidenceServices;

  /**
   * Only located here; its adapter and layout manager are not touched by this class.
   */
  @NonNull
  public final RecyclerView rvResidencesServices;

  @NonNull
  public final TextView tvResidenceServices;

  private EtResidenceDetailServicesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlResidenceServices, @NonNull RecyclerView rvResidencesServices,
      @NonNull TextView tvResidenceServices) {
    this.rootView = rootView;
    this.rlResidenceServices = rlResidenceServices;
    this.rvResidencesServices = rvResidencesServices;
    this.tvResidenceServices = tvResidenceServices;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtResidenceDetailServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtResidenceDetailServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does it afterwards when attachToParent is true, so a null
    // parent is only allowed when the flag is false.
    View root = inflater.inflate(R.layout.et_residence_detail_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtResidenceDetailServicesBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      // A root of any other class throws ClassCastException here, before the lookups.
      RelativeLayout rlResidenceServices = (RelativeLayout) rootView;

      id = R.id.rvResidencesServices;
      RecyclerView rvResidencesServices = ViewBindings.findChildViewById(rootView, id);
      if (rvResidencesServices == null) {
        break missingId;
      }

      id = R.id.tvResidenceServices;
      TextView tvResidenceServices = ViewBindings.findChildViewById(rootView, id);
      if (tvResidenceServices == null) {
        break missingId;
      }

      return new EtResidenceDetailServicesBinding((RelativeLayout) rootView, rlResidenceServices,
          rvResidencesServices, tvResidenceServices);
    }
    // rvResidencesServices is checked before tvResidenceServices, so the list's id is reported
    // when both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
