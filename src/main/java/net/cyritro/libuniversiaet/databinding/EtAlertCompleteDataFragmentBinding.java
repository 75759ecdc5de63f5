/*
 * Binds the complete-data alert layout. inflate inflates the layout and hands the root to bind.
 * bind looks up each required child by id and builds a binding that holds them. The root itself
 * must be a RelativeLayout and also serves as llAlertCompleteData. If any child is missing, bind
 * throws a NullPointerException naming that view's resource.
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

public final class EtAlertCompleteDataFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButtonPrimary btnCompleteData;

  @NonNull
  public final CustomButtonSecondary btnExit;

  @NonNull
  public final AppCompatImageView ivCloseCompleteData;

  @NonNull
  public final AppCompatImageView ivCompleteData;

  /**
   * Same object as rootView, since the layout's root carries this id.
   */
  @NonNull
  public final RelativeLayout llAlertCompleteData;

  @NonNull
  public final AppCompatTextView tvCompleteDataDesc;

  @NonNull
  public final AppCompatTextView tvCompleteDataTitle;

  private EtAlertCompleteDataFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonPrimary btnCompleteData, @NonNull CustomButtonSecondary btnExit,
      @NonNull AppCompatImageView ivCloseCompleteData, @NonNull AppCompatImageView ivCompleteData,
      @NonNull RelativeLayout llAlertCompleteData, @NonNull AppCompatTextView tvCompleteDataDesc,
      @NonNull AppCompatTextView tvCompleteDataTitle) {
    this.rootView = rootView;
    this.btnCompleteData = btnCompleteData;
    this.btnExit = btnExit;
    this.ivCloseCompleteData = ivCloseCompleteData;
    this.ivCompleteData = ivCompleteData;
    this.llAlertCompleteData = llAlertCompleteData;
    this.tvCompleteDataDesc = tvCompleteDataDesc;
    this.tvCompleteDataTitle = tvCompleteDataTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtAlertCompleteDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML get no parent-built
    // params.
    return EtAlertCompleteDataFragmentBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static EtAlertCompleteDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately through addView.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.et_alert_complete_data_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtAlertCompleteDataFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnCompleteData;
      // Searches the root's descendants by id and returns null when no match exists.
      CustomButtonPrimary btnCompleteData = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteData == null) {
        break missingId;
      }

      id = R.id.btnExit;
      CustomButtonSecondary btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.ivCloseCompleteData;
      AppCompatImageView ivCloseCompleteData = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseCompleteData == null) {
        break missingId;
      }

      id = R.id.ivCompleteData;
      AppCompatImageView ivCompleteData = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleteData == null) {
        break missingId;
      }

      // Takes the root itself with a cast instead of a lookup. A root that is not a RelativeLayout
      // throws ClassCastException.
      RelativeLayout llAlertCompleteData = (RelativeLayout) rootView;

      id = R.id.tvCompleteDataDesc;
      AppCompatTextView tvCompleteDataDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteDataDesc == null) {
        break missingId;
      }

      id = R.id.tvCompleteDataTitle;
      AppCompatTextView tvCompleteDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteDataTitle == null) {
        break missingId;
      }

      return new EtAlertCompleteDataFragmentBinding((RelativeLayout) rootView, btnCompleteData,
          btnExit, ivCloseCompleteData, ivCompleteData, llAlertCompleteData, tvCompleteDataDesc,
          tvCompleteDataTitle);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
