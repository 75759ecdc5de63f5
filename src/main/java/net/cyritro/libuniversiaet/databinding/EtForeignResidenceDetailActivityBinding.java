/*
 * Binds the et_foreign_residence_detail_activity layout, whose RelativeLayout root contains three
 * nested layouts. bind takes the root itself as rlEtForeignersResidenceDetailContainer. For each
 * nested layout it then finds the top view by id and hands it to that layout's own bind:
 * EtToolbarBinding, EtResidencePhotoFragmentBinding and EtForeignResidenceDetailActionsBinding.
 * The resulting bindings are stored as fields, so callers reach, for example, the email icon as
 * llForeignerResidenceDetailActions.ivActionEmail. A missing top-level id throws a
 * NullPointerException naming it.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.cyritro.libuniversiaet.R;

public final class EtForeignResidenceDetailActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root, since bind assigns the cast root to it rather than looking it up.
   */
  @NonNull
  public final RelativeLayout rlEtForeignersResidenceDetailContainer;

  /**
   * These three fields are bindings, not views; each wraps the view found under the matching id.
   */
  @NonNull
  public final EtToolbarBinding tbForeignersResidenceDetail;

  @NonNull
  public final EtResidencePhotoFragmentBinding foreignersResidencePhoto;

  @NonNull
  public final EtForeignResidenceDetailActionsBinding llForeignerResidenceDetailActions;

  private EtForeignResidenceDetailActivityBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlEtForeignersResidenceDetailContainer, @NonNull EtToolbarBinding tbForeignersResidenceDetail, @NonNull EtResidencePhotoFragmentBinding foreignersResidencePhoto, @NonNull EtForeignResidenceDetailActionsBinding llForeignerResidenceDetailActions) {
    this.rootView = rootView;
    this.rlEtForeignersResidenceDetailContainer = rlEtForeignersResidenceDetailContainer;
    this.tbForeignersResidenceDetail = tbForeignersResidenceDetail;
    this.foreignersResidencePhoto = foreignersResidencePhoto;
    this.llForeignerResidenceDetailActions = llForeignerResidenceDetailActions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtForeignResidenceDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtForeignResidenceDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root comes back; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.et_foreign_residence_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtForeignResidenceDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id lookup is made for the container, so it can never be the id named in the error.
      RelativeLayout rlEtForeignersResidenceDetailContainer = (RelativeLayout) rootView;

      id = R.id.tbForeignersResidenceDetail;
      // Only the outer view is checked here; what lies inside it is left to EtToolbarBinding.bind,
      // and nothing that call throws is caught here.
      View tbForeignersResidenceDetailView = ViewBindings.findChildViewById(rootView, id);
      if (tbForeignersResidenceDetailView == null) {
        break missingId;
      }
      EtToolbarBinding tbForeignersResidenceDetail = EtToolbarBinding.bind(tbForeignersResidenceDetailView);

      id = R.id.foreignersResidencePhoto;
      // Found and bound before the actions view, so a missing photo view is reported even if the
      // actions view is also missing.
      View foreignersResidencePhotoView = ViewBindings.findChildViewById(rootView, id);
      if (foreignersResidencePhotoView == null) {
        break missingId;
      }
      EtResidencePhotoFragmentBinding foreignersResidencePhoto = EtResidencePhotoFragmentBinding.bind(foreignersResidencePhotoView);

      id = R.id.llForeignerResidenceDetailActions;
      View llForeignerResidenceDetailActionsView = ViewBindings.findChildViewById(rootView, id);
      if (llForeignerResidenceDetailActionsView == null) {
        break missingId;
      }
      // That bind needs ivActionEmail and ivActionWeb under this view, and throws its own
      // NullPointerException if either is missing, so the error may name a nested id rather than
      // this one.
      EtForeignResidenceDetailActionsBinding llForeignerResidenceDetailActions = EtForeignResidenceDetailActionsBinding.bind(llForeignerResidenceDetailActionsView);

      // The nested bindings are built before this constructor runs, so a failure in any of them
      // means no outer binding is created.
      return new EtForeignResidenceDetailActivityBinding((RelativeLayout) rootView, rlEtForeignersResidenceDetailContainer, tbForeignersResidenceDetail, foreignersResidencePhoto, llForeignerResidenceDetailActions);
    }
    // Only the three top-level ids can be named here, since nested failures throw from the nested
    // bind calls instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
