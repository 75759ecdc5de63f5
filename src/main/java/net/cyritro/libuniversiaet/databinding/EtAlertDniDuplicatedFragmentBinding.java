/*
 * Binds the duplicated-DNI alert layout. It has a single accept button, a close image, an icon
 * image and two texts. inflate builds the views, optionally adds them to a parent, then calls
 * bind. bind resolves each child by id and treats the RelativeLayout root as llAlertDuplicatedDni.
 * The first absent child makes bind throw a NullPointerException carrying that child's resource
 * name.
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
import net.cyritro.libuniversiaet.R;

public final class EtAlertDniDuplicatedFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButtonPrimary btnAcceptDuplicatedDni;

  @NonNull
  public final AppCompatImageView ivCloseDuplicatedDni;

  @NonNull
  public final AppCompatImageView ivDuplicatedDni;

  /**
   * Holds the root view itself, since that is the view carrying this id.
   */
  @NonNull
  public final RelativeLayout llAlertDuplicatedDni;

  @NonNull
  public final AppCompatTextView tvDuplicatedDniDesc;

  @NonNull
  public final AppCompatTextView tvDuplicatedDniTitle;

  private EtAlertDniDuplicatedFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonPrimary btnAcceptDuplicatedDni,
      @NonNull AppCompatImageView ivCloseDuplicatedDni,
      @NonNull AppCompatImageView ivDuplicatedDni, @NonNull RelativeLayout llAlertDuplicatedDni,
      @NonNull AppCompatTextView tvDuplicatedDniDesc,
      @NonNull AppCompatTextView tvDuplicatedDniTitle) {
    this.rootView = rootView;
    this.btnAcceptDuplicatedDni = btnAcceptDuplicatedDni;
    this.ivCloseDuplicatedDni = ivCloseDuplicatedDni;
    this.ivDuplicatedDni = ivDuplicatedDni;
    this.llAlertDuplicatedDni = llAlertDuplicatedDni;
    this.tvDuplicatedDniDesc = tvDuplicatedDniDesc;
    this.tvDuplicatedDniTitle = tvDuplicatedDniTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtAlertDniDuplicatedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return EtAlertDniDuplicatedFragmentBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static EtAlertDniDuplicatedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens afterwards with addView when
    // attachToParent is true. A null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.et_alert_dni_duplicated_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtAlertDniDuplicatedFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, and the id of each is stored before its search. A break
    // therefore reports the first missing view.
    missingId: {
      id = R.id.btnAcceptDuplicatedDni;
      // Looks through the root's descendants and returns null when nothing matches.
      CustomButtonPrimary btnAcceptDuplicatedDni = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptDuplicatedDni == null) {
        break missingId;
      }

      id = R.id.ivCloseDuplicatedDni;
      AppCompatImageView ivCloseDuplicatedDni = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDuplicatedDni == null) {
        break missingId;
      }

      id = R.id.ivDuplicatedDni;
      AppCompatImageView ivDuplicatedDni = ViewBindings.findChildViewById(rootView, id);
      if (ivDuplicatedDni == null) {
        break missingId;
      }

      // The root is reused through a cast, so it must be a RelativeLayout or ClassCastException is
      // thrown.
      RelativeLayout llAlertDuplicatedDni = (RelativeLayout) rootView;

      id = R.id.tvDuplicatedDniDesc;
      AppCompatTextView tvDuplicatedDniDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDuplicatedDniDesc == null) {
        break missingId;
      }

      id = R.id.tvDuplicatedDniTitle;
      AppCompatTextView tvDuplicatedDniTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDuplicatedDniTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed.
      return new EtAlertDniDuplicatedFragmentBinding((RelativeLayout) rootView,
          btnAcceptDuplicatedDni, ivCloseDuplicatedDni, ivDuplicatedDni, llAlertDuplicatedDni,
          tvDuplicatedDniDesc, tvDuplicatedDniTitle);
    }
    // Turns the numeric id into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
