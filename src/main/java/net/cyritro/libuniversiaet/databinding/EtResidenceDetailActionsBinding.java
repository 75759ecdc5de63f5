/*
 * Binds the et_residence_detail_actions layout to five pairs of views, each pair a RelativeLayout
 * and an AppCompatImageView. inflate creates the tree and bind does the lookups. bind resolves the
 * ten IDs in order, each container before its image, and stops at the first one it cannot find. A
 * missing ID gives a NullPointerException with that ID's resource name rather than a partial
 * binding. The finished binding holds only final references, and getRoot exposes the LinearLayout
 * root.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.cyritro.libuniversiaet.R;

/**
 * Holder for one inflated tree's views; it can only be built through inflate or bind.
 */
public final class EtResidenceDetailActionsBinding implements ViewBinding {
  /**
   * Needs to be a LinearLayout, because bind casts its argument without checking.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container for the call action, looked up by its own ID apart from ivActionCall.
   */
  @NonNull
  public final RelativeLayout rlActionCall;

  /**
   * Image inside or beside the call container; it is located by ID, not through the container, so
   * the two lookups are independent.
   */
  @NonNull
  public final AppCompatImageView ivActionCall;

  @NonNull
  public final RelativeLayout rlActionEmail;

  @NonNull
  public final AppCompatImageView ivActionEmail;

  @NonNull
  public final RelativeLayout rlActionPlace;

  @NonNull
  public final AppCompatImageView ivActionPlace;

  @NonNull
  public final RelativeLayout rlActionWeb;

  @NonNull
  public final AppCompatImageView ivActionWeb;

  @NonNull
  public final RelativeLayout rlActionFile;

  @NonNull
  public final AppCompatImageView ivActionFile;

  /**
   * Receives each container followed by its image, matching the lookup order in bind.
   */
  private EtResidenceDetailActionsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlActionCall, @NonNull AppCompatImageView ivActionCall, @NonNull RelativeLayout rlActionEmail, @NonNull AppCompatImageView ivActionEmail, @NonNull RelativeLayout rlActionPlace, @NonNull AppCompatImageView ivActionPlace, @NonNull RelativeLayout rlActionWeb, @NonNull AppCompatImageView ivActionWeb, @NonNull RelativeLayout rlActionFile, @NonNull AppCompatImageView ivActionFile) {
    this.rootView = rootView;
    this.rlActionCall = rlActionCall;
    this.ivActionCall = ivActionCall;
    this.rlActionEmail = rlActionEmail;
    this.ivActionEmail = ivActionEmail;
    this.rlActionPlace = rlActionPlace;
    this.ivActionPlace = ivActionPlace;
    this.rlActionWeb = rlActionWeb;
    this.ivActionWeb = ivActionWeb;
    this.rlActionFile = rlActionFile;
    this.ivActionFile = ivActionFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding whose root has no parent and no parent layout parameters.
   */
  @NonNull
  public static EtResidenceDetailActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtResidenceDetailActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done by hand only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.et_residence_detail_actions, parent, false);
    // true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtResidenceDetailActionsBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, which is the failing one if the block is left early.
    int id;
    // The first null result jumps to the error path; later IDs are not tried.
    missingId: {
      id = R.id.rlActionCall;
      // A miss gives null, but a match of the wrong view type gives a ClassCastException.
      RelativeLayout rlActionCall = ViewBindings.findChildViewById(rootView, id);
      if (rlActionCall == null) {
        break missingId;
      }

      id = R.id.ivActionCall;
      AppCompatImageView ivActionCall = ViewBindings.findChildViewById(rootView, id);
      if (ivActionCall == null) {
        break missingId;
      }

      id = R.id.rlActionEmail;
      RelativeLayout rlActionEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlActionEmail == null) {
        break missingId;
      }

      id = R.id.ivActionEmail;
      AppCompatImageView ivActionEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivActionEmail == null) {
        break missingId;
      }

      id = R.id.rlActionPlace;
      RelativeLayout rlActionPlace = ViewBindings.findChildViewById(rootView, id);
      if (rlActionPlace == null) {
        break missingId;
      }

      id = R.id.ivActionPlace;
      AppCompatImageView ivActionPlace = ViewBindings.findChildViewById(rootView, id);
      if (ivActionPlace == null) {
        break missingId;
      }

      id = R.id.rlActionWeb;
      RelativeLayout rlActionWeb = ViewBindings.findChildViewById(rootView, id);
      if (rlActionWeb == null) {
        break missingId;
      }

      id = R.id.ivActionWeb;
      AppCompatImageView ivActionWeb = ViewBindings.findChildViewById(rootView, id);
      if (ivActionWeb == null) {
        break missingId;
      }

      id = R.id.rlActionFile;
      RelativeLayout rlActionFile = ViewBindings.findChildViewById(rootView, id);
      if (rlActionFile == null) {
        break missingId;
      }

      id = R.id.ivActionFile;
      AppCompatImageView ivActionFile = ViewBindings.findChildViewById(rootView, id);
      if (ivActionFile == null) {
        break missingId;
      }

      // Every container and image was found, so all ten arguments are non-null.
      return new EtResidenceDetailActionsBinding((LinearLayout) rootView, rlActionCall, ivActionCall, rlActionEmail, ivActionEmail, rlActionPlace, ivActionPlace, rlActionWeb, ivActionWeb, rlActionFile, ivActionFile);
    }
    // Looks up the resource name of the ID that failed, for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
