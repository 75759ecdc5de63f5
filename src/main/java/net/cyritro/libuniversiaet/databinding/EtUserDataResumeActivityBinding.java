/*
 * Binds the et_user_data_resume_activity layout: two custom buttons, a NestedScrollView, two text
 * views and four included sub-layouts, each wrapped in its own binding. inflate builds the tree
 * and passes the root to bind. bind finds every view by id in field order. For each included view
 * it first checks that the view exists, then delegates to that binding's bind, so callers reach
 * nested views through paths such as tbEtUserResume.tvTbTitle. The root RelativeLayout is stored
 * twice, as rootView and as rlEtUserData.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonSecondaryIcon;
import net.cyritro.libuniversiaet.R;

public final class EtUserDataResumeActivityBinding implements ViewBinding {
  /**
   * The root, cast from the inflated view. rlEtUserData refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButtonSecondaryIcon btnEditData;

  @NonNull
  public final CustomButtonPrimary btnStartBooking;

  @NonNull
  public final NestedScrollView nvEtUserData;

  /**
   * Not a child of the root but the root itself. bind fills it by casting rootView.
   */
  @NonNull
  public final RelativeLayout rlEtUserData;

  /**
   * Wraps an included layout. This and the other three nested binding fields are built by their
   * own bind, from the child found under the matching id.
   */
  @NonNull
  public final EtContactDataResumeBinding rlUserContactDataResume;

  @NonNull
  public final EtPersonalDataResumeBinding rlUserPersonalData;

  @NonNull
  public final EtProfessionalDataResumeBinding rlUserProfessionalDataResume;

  /**
   * Bound through EtToolbarBinding.bind, so the included view must be a Toolbar holding all ten
   * toolbar children.
   */
  @NonNull
  public final EtToolbarBinding tbEtUserResume;

  @NonNull
  public final TextView tvEtUserDataSubTitle;

  @NonNull
  public final TextView tvEtUserDataTitle;

  @NonNull
  public static EtUserDataResumeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtUserDataResumeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters here. If attachToParent is true, addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.et_user_data_resume_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private EtUserDataResumeActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonSecondaryIcon btnEditData,
      @NonNull CustomButtonPrimary btnStartBooking, @NonNull NestedScrollView nvEtUserData,
      @NonNull RelativeLayout rlEtUserData,
      @NonNull EtContactDataResumeBinding rlUserContactDataResume,
      @NonNull EtPersonalDataResumeBinding rlUserPersonalData,
      @NonNull EtProfessionalDataResumeBinding rlUserProfessionalDataResume,
      @NonNull EtToolbarBinding tbEtUserResume, @NonNull TextView tvEtUserDataSubTitle,
      @NonNull TextView tvEtUserDataTitle) {
    this.rootView = rootView;
    this.btnEditData = btnEditData;
    this.btnStartBooking = btnStartBooking;
    this.nvEtUserData = nvEtUserData;
    this.rlEtUserData = rlEtUserData;
    this.rlUserContactDataResume = rlUserContactDataResume;
    this.rlUserPersonalData = rlUserPersonalData;
    this.rlUserProfessionalDataResume = rlUserProfessionalDataResume;
    this.tbEtUserResume = tbEtUserResume;
    this.tvEtUserDataSubTitle = tvEtUserDataSubTitle;
    this.tvEtUserDataTitle = tvEtUserDataTitle;
  }

  @NonNull
  public static EtUserDataResumeActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every lookup that comes back null breaks out with id naming that view. Nothing after the
    // break is searched, so only the first missing view is reported.
    missingId: {
      id = R.id.btnEditData;
      CustomButtonSecondaryIcon btnEditData = ViewBindings.findChildViewById(rootView, id);
      if (btnEditData == null) {
        break missingId;
      }

      id = R.id.btnStartBooking;
      CustomButtonPrimary btnStartBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnStartBooking == null) {
        break missingId;
      }

      id = R.id.nvEtUserData;
      NestedScrollView nvEtUserData = ViewBindings.findChildViewById(rootView, id);
      if (nvEtUserData == null) {
        break missingId;
      }

      // The root fills the rlEtUserData role. The cast throws ClassCastException if the inflated
      // root is not a RelativeLayout, and this happens before any included layout is looked up.
      RelativeLayout rlEtUserData = (RelativeLayout) rootView;

      id = R.id.rlUserContactDataResume;
      // Included layouts are fetched as a plain View because their root type belongs to the nested
      // layout. The null check comes first, so the nested bind never receives null and the missing
      // id is still reported from this method.
      View rlUserContactDataResume = ViewBindings.findChildViewById(rootView, id);
      if (rlUserContactDataResume == null) {
        break missingId;
      }
      EtContactDataResumeBinding binding_rlUserContactDataResume = EtContactDataResumeBinding.bind(rlUserContactDataResume);

      id = R.id.rlUserPersonalData;
      View rlUserPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (rlUserPersonalData == null) {
        break missingId;
      }
      EtPersonalDataResumeBinding binding_rlUserPersonalData = EtPersonalDataResumeBinding.bind(rlUserPersonalData);

      id = R.id.rlUserProfessionalDataResume;
      View rlUserProfessionalDataResume = ViewBindings.findChildViewById(rootView, id);
      if (rlUserProfessionalDataResume == null) {
        break missingId;
      }
      EtProfessionalDataResumeBinding binding_rlUserProfessionalDataResume = EtProfessionalDataResumeBinding.bind(rlUserProfessionalDataResume);

      id = R.id.tbEtUserResume;
      View tbEtUserResume = ViewBindings.findChildViewById(rootView, id);
      if (tbEtUserResume == null) {
        break missingId;
      }
      // EtToolbarBinding.bind casts this view to Toolbar and throws its own exception when a
      // toolbar child is absent. A failure at this step can therefore come from either this layout
      // or the included one.
      EtToolbarBinding binding_tbEtUserResume = EtToolbarBinding.bind(tbEtUserResume);

      id = R.id.tvEtUserDataSubTitle;
      TextView tvEtUserDataSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEtUserDataSubTitle == null) {
        break missingId;
      }

      id = R.id.tvEtUserDataTitle;
      TextView tvEtUserDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEtUserDataTitle == null) {
        break missingId;
      }

      return new EtUserDataResumeActivityBinding((RelativeLayout) rootView, btnEditData,
          btnStartBooking, nvEtUserData, rlEtUserData, binding_rlUserContactDataResume,
          binding_rlUserPersonalData, binding_rlUserProfessionalDataResume, binding_tbEtUserResume,
          tvEtUserDataSubTitle, tvEtUserDataTitle);
    }
    // Reached only by a break. The message carries the package:id/entry name of the first view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
