/*
 * Binds the incomplete-data alert layout. It holds an accept button, a close image, an icon image
 * and title and description texts. inflate creates the view tree and passes its root to bind. bind
 * finds each child by id, in order, and reuses the RelativeLayout root as llAlertIncompleteData.
 * The first child that cannot be found stops binding with a NullPointerException naming its
 * resource.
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

public final class EtAlertIncompleteDataFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButtonPrimary btnAcceptCompleteData;

  @NonNull
  public final AppCompatImageView ivCloseIncompleteData;

  @NonNull
  public final AppCompatImageView ivIncompleteData;

  /**
   * Points to the root view itself.
   */
  @NonNull
  public final RelativeLayout llAlertIncompleteData;

  @NonNull
  public final AppCompatTextView tvIncompleteDataDesc;

  @NonNull
  public final AppCompatTextView tvIncompleteDataTitle;

  private EtAlertIncompleteDataFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonPrimary btnAcceptCompleteData,
      @NonNull AppCompatImageView ivCloseIncompleteData,
      @NonNull AppCompatImageView ivIncompleteData, @NonNull RelativeLayout llAlertIncompleteData,
      @NonNull AppCompatTextView tvIncompleteDataDesc,
      @NonNull AppCompatTextView tvIncompleteDataTitle) {
    this.rootView = rootView;
    this.btnAcceptCompleteData = btnAcceptCompleteData;
    this.ivCloseIncompleteData = ivCloseIncompleteData;
    this.ivIncompleteData = ivIncompleteData;
    this.llAlertIncompleteData = llAlertIncompleteData;
    this.tvIncompleteDataDesc = tvIncompleteDataDesc;
    this.tvIncompleteDataTitle = tvIncompleteDataTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtAlertIncompleteDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return EtAlertIncompleteDataFragmentBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static EtAlertIncompleteDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; addView does the attaching afterwards, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.et_alert_incomplete_data_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtAlertIncompleteDataFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup records its id before searching, so breaking out leaves the id of the first
    // missing view.
    missingId: {
      id = R.id.btnAcceptCompleteData;
      // Searches the root's descendants by id and returns null when none match.
      CustomButtonPrimary btnAcceptCompleteData = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptCompleteData == null) {
        break missingId;
      }

      id = R.id.ivCloseIncompleteData;
      AppCompatImageView ivCloseIncompleteData = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseIncompleteData == null) {
        break missingId;
      }

      id = R.id.ivIncompleteData;
      AppCompatImageView ivIncompleteData = ViewBindings.findChildViewById(rootView, id);
      if (ivIncompleteData == null) {
        break missingId;
      }

      // Uses a cast of the root instead of a lookup. A non-RelativeLayout root throws
      // ClassCastException.
      RelativeLayout llAlertIncompleteData = (RelativeLayout) rootView;

      id = R.id.tvIncompleteDataDesc;
      AppCompatTextView tvIncompleteDataDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIncompleteDataDesc == null) {
        break missingId;
      }

      id = R.id.tvIncompleteDataTitle;
      AppCompatTextView tvIncompleteDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIncompleteDataTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new EtAlertIncompleteDataFragmentBinding((RelativeLayout) rootView,
          btnAcceptCompleteData, ivCloseIncompleteData, ivIncompleteData, llAlertIncompleteData,
          tvIncompleteDataDesc, tvIncompleteDataTitle);
    }
    // Converts the id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
