/*
 * Binds the delete-partner alert layout. inflate creates the view tree and bind finds each
 * required child inside it. The resulting object exposes two buttons, two images and two texts as
 * final fields. The RelativeLayout root also serves as llAlertDeletePartner. If a child is absent,
 * bind stops at the first one and throws a NullPointerException naming its resource.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonSecondary;
import net.cyritro.libuniversiaet.R;

public final class EtAlertDeletePartnerFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButtonPrimary btnAcceptDeletePartner;

  @NonNull
  public final CustomButtonSecondary btnCancelDeletePartner;

  @NonNull
  public final AppCompatImageView ivCloseDeletePartner;

  @NonNull
  public final AppCompatImageView ivDeletePartner;

  /**
   * Refers to the root view itself, not a separate child.
   */
  @NonNull
  public final RelativeLayout llAlertDeletePartner;

  @NonNull
  public final AppCompatTextView tvDeletePartnerDesc;

  @NonNull
  public final AppCompatTextView tvDeletePartnerTitle;

  private EtAlertDeletePartnerFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonPrimary btnAcceptDeletePartner,
      @NonNull CustomButtonSecondary btnCancelDeletePartner,
      @NonNull AppCompatImageView ivCloseDeletePartner, @NonNull AppCompatImageView ivDeletePartner,
      @NonNull RelativeLayout llAlertDeletePartner, @NonNull AppCompatTextView tvDeletePartnerDesc,
      @NonNull AppCompatTextView tvDeletePartnerTitle) {
    this.rootView = rootView;
    this.btnAcceptDeletePartner = btnAcceptDeletePartner;
    this.btnCancelDeletePartner = btnCancelDeletePartner;
    this.ivCloseDeletePartner = ivCloseDeletePartner;
    this.ivDeletePartner = ivDeletePartner;
    this.llAlertDeletePartner = llAlertDeletePartner;
    this.tvDeletePartnerDesc = tvDeletePartnerDesc;
    this.tvDeletePartnerTitle = tvDeletePartnerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtAlertDeletePartnerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return EtAlertDeletePartnerFragmentBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static EtAlertDeletePartnerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching can follow through addView when asked. A true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.et_alert_delete_partner_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtAlertDeletePartnerFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step first stores the id it is about to look up. That way a break leaves the failing id
    // behind for the error message.
    missingId: {
      id = R.id.btnAcceptDeletePartner;
      // Returns null when no descendant has this id, which leads to the break below.
      CustomButtonPrimary btnAcceptDeletePartner = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptDeletePartner == null) {
        break missingId;
      }

      id = R.id.btnCancelDeletePartner;
      CustomButtonSecondary btnCancelDeletePartner = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDeletePartner == null) {
        break missingId;
      }

      id = R.id.ivCloseDeletePartner;
      AppCompatImageView ivCloseDeletePartner = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDeletePartner == null) {
        break missingId;
      }

      id = R.id.ivDeletePartner;
      AppCompatImageView ivDeletePartner = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePartner == null) {
        break missingId;
      }

      // The root is cast rather than searched for. It has to be a RelativeLayout, or a
      // ClassCastException is thrown.
      RelativeLayout llAlertDeletePartner = (RelativeLayout) rootView;

      id = R.id.tvDeletePartnerDesc;
      AppCompatTextView tvDeletePartnerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeletePartnerDesc == null) {
        break missingId;
      }

      id = R.id.tvDeletePartnerTitle;
      AppCompatTextView tvDeletePartnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeletePartnerTitle == null) {
        break missingId;
      }

      // Only reached when all six lookups found their views.
      return new EtAlertDeletePartnerFragmentBinding((RelativeLayout) rootView,
          btnAcceptDeletePartner, btnCancelDeletePartner, ivCloseDeletePartner, ivDeletePartner,
          llAlertDeletePartner, tvDeletePartnerDesc, tvDeletePartnerTitle);
    }
    // Resolves the id to its resource name so the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
