/*
 * Binds the et_partner_list_item layout: a RelativeLayout root with an ImageView and a TextView.
 * Both inflate overloads pass the inflated root to bind. bind finds the ImageView by ID, takes the
 * root itself as rlPartnerListItem, then finds the TextView. A missing ID stops the lookups and
 * throws a NullPointerException naming it.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.libuniversiaet.R;

public final class EtPartnerListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEditPartner;

  /**
   * Alias of rootView, taken by a cast rather than by ID.
   */
  @NonNull
  public final RelativeLayout rlPartnerListItem;

  @NonNull
  public final TextView tvPartnerListItem;

  private EtPartnerListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEditPartner, @NonNull RelativeLayout rlPartnerListItem,
      @NonNull TextView tvPartnerListItem) {
    this.rootView = rootView;
    this.ivEditPartner = ivEditPartner;
    this.rlPartnerListItem = rlPartnerListItem;
    this.tvPartnerListItem = tvPartnerListItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtPartnerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtPartnerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root. attachToParent is honoured
    // separately with addView.
    View root = inflater.inflate(R.layout.et_partner_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtPartnerListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivEditPartner;
      ImageView ivEditPartner = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPartner == null) {
        break missingId;
      }

      // Placed between the two lookups, this cast is reached only after ivEditPartner was found,
      // and a wrong root type then fails with a ClassCastException.
      RelativeLayout rlPartnerListItem = (RelativeLayout) rootView;

      id = R.id.tvPartnerListItem;
      TextView tvPartnerListItem = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerListItem == null) {
        break missingId;
      }

      return new EtPartnerListItemBinding((RelativeLayout) rootView, ivEditPartner,
          rlPartnerListItem, tvPartnerListItem);
    }
    // Example: if ivEditPartner is found but tvPartnerListItem is not, id holds
    // R.id.tvPartnerListItem, whose package:id/tvPartnerListItem name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
