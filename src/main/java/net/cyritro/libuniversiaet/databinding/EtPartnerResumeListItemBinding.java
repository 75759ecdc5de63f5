/*
 * Binds the et_partner_resume_list_item layout: a RelativeLayout root with two TextViews. The
 * inflate overloads create the root and hand it to bind. bind uses the root as
 * rlEtBookingResumePartner, then finds the two TextViews by ID. If either is missing, bind throws
 * a NullPointerException with that ID's resource name instead of returning a binding.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.libuniversiaet.R;

public final class EtPartnerResumeListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout rlEtBookingResumePartner;

  @NonNull
  public final TextView tvEtBookingResumePartner;

  @NonNull
  public final TextView tvEtBookingResumePartnerTitle;

  private EtPartnerResumeListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlEtBookingResumePartner, @NonNull TextView tvEtBookingResumePartner,
      @NonNull TextView tvEtBookingResumePartnerTitle) {
    this.rootView = rootView;
    this.rlEtBookingResumePartner = rlEtBookingResumePartner;
    this.tvEtBookingResumePartner = tvEtBookingResumePartner;
    this.tvEtBookingResumePartnerTitle = tvEtBookingResumePartnerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtPartnerResumeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtPartnerResumeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, so bind receives that root whether or not
    // it is then added to parent.
    View root = inflater.inflate(R.layout.et_partner_resume_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtPartnerResumeListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a RelativeLayout fails before any ID is
      // searched.
      RelativeLayout rlEtBookingResumePartner = (RelativeLayout) rootView;

      id = R.id.tvEtBookingResumePartner;
      TextView tvEtBookingResumePartner = ViewBindings.findChildViewById(rootView, id);
      // On null, the remaining lookup is skipped and control jumps to the error after the block.
      if (tvEtBookingResumePartner == null) {
        break missingId;
      }

      id = R.id.tvEtBookingResumePartnerTitle;
      TextView tvEtBookingResumePartnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEtBookingResumePartnerTitle == null) {
        break missingId;
      }

      return new EtPartnerResumeListItemBinding((RelativeLayout) rootView, rlEtBookingResumePartner,
          tvEtBookingResumePartner, tvEtBookingResumePartnerTitle);
    }
    // Example: when tvEtBookingResumePartner exists but tvEtBookingResumePartnerTitle does not, id
    // equals R.id.tvEtBookingResumePartnerTitle. getResourceName expands it to its
    // package:id/tvEtBookingResumePartnerTitle name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
