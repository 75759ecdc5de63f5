/*
 * Binds the views of the et_toolbar layout, whose root is a Toolbar. inflate builds the tree and
 * hands its root to bind. bind looks up ten children by id in a fixed order and stops at the first
 * one that is absent, reporting it by resource name. The root itself serves as both rootView and
 * tbEt, so getRoot() and tbEt return one object. The activity bindings further down reuse this
 * class by passing an included toolbar view to bind, and in that case the same Toolbar-root and
 * ten-children rules apply to the included view.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.libuniversiaet.R;

public final class EtToolbarBinding implements ViewBinding {
  /**
   * The same object as tbEt. getRoot returns it typed as Toolbar.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final CardView cvTbBooking;

  @NonNull
  public final FrameLayout flTbAction;

  @NonNull
  public final FrameLayout flTbBack;

  @NonNull
  public final ImageView ivTbActionBtn;

  @NonNull
  public final ImageView ivTbBack;

  @NonNull
  public final ImageView ivTbResidence;

  @NonNull
  public final RelativeLayout rlTbTitle;

  /**
   * Not found by lookup. bind assigns the root Toolbar here, so this field is non-null whenever
   * the binding exists.
   */
  @NonNull
  public final Toolbar tbEt;

  @NonNull
  public final TextView tvTbResidenceName;

  @NonNull
  public final TextView tvTbResidencePlace;

  @NonNull
  public final TextView tvTbTitle;

  @NonNull
  public static EtToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows parent's layout parameters. Attaching
    // with addView afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.et_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  private EtToolbarBinding(@NonNull Toolbar rootView, @NonNull CardView cvTbBooking,
      @NonNull FrameLayout flTbAction, @NonNull FrameLayout flTbBack,
      @NonNull ImageView ivTbActionBtn, @NonNull ImageView ivTbBack,
      @NonNull ImageView ivTbResidence, @NonNull RelativeLayout rlTbTitle, @NonNull Toolbar tbEt,
      @NonNull TextView tvTbResidenceName, @NonNull TextView tvTbResidencePlace,
      @NonNull TextView tvTbTitle) {
    this.rootView = rootView;
    this.cvTbBooking = cvTbBooking;
    this.flTbAction = flTbAction;
    this.flTbBack = flTbBack;
    this.ivTbActionBtn = ivTbActionBtn;
    this.ivTbBack = ivTbBack;
    this.ivTbResidence = ivTbResidence;
    this.rlTbTitle = rlTbTitle;
    this.tbEt = tbEt;
    this.tvTbResidenceName = tvTbResidenceName;
    this.tvTbResidencePlace = tvTbResidencePlace;
    this.tvTbTitle = tvTbTitle;
  }

  @NonNull
  public static EtToolbarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first null jumps to the throw with id still holding that view's id. For example, if
    // cvTbBooking and flTbAction are found but flTbBack is absent, the message names flTbBack and
    // no later id is checked.
    missingId: {
      id = R.id.cvTbBooking;
      CardView cvTbBooking = ViewBindings.findChildViewById(rootView, id);
      if (cvTbBooking == null) {
        break missingId;
      }

      id = R.id.flTbAction;
      FrameLayout flTbAction = ViewBindings.findChildViewById(rootView, id);
      if (flTbAction == null) {
        break missingId;
      }

      id = R.id.flTbBack;
      FrameLayout flTbBack = ViewBindings.findChildViewById(rootView, id);
      if (flTbBack == null) {
        break missingId;
      }

      id = R.id.ivTbActionBtn;
      ImageView ivTbActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivTbActionBtn == null) {
        break missingId;
      }

      id = R.id.ivTbBack;
      ImageView ivTbBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTbBack == null) {
        break missingId;
      }

      id = R.id.ivTbResidence;
      ImageView ivTbResidence = ViewBindings.findChildViewById(rootView, id);
      if (ivTbResidence == null) {
        break missingId;
      }

      id = R.id.rlTbTitle;
      RelativeLayout rlTbTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTbTitle == null) {
        break missingId;
      }

      // The root takes the tbEt role, so it is cast rather than looked up among its children. If
      // rootView is not a Toolbar, this cast throws ClassCastException before the last three
      // lookups run.
      Toolbar tbEt = (Toolbar) rootView;

      id = R.id.tvTbResidenceName;
      TextView tvTbResidenceName = ViewBindings.findChildViewById(rootView, id);
      if (tvTbResidenceName == null) {
        break missingId;
      }

      id = R.id.tvTbResidencePlace;
      TextView tvTbResidencePlace = ViewBindings.findChildViewById(rootView, id);
      if (tvTbResidencePlace == null) {
        break missingId;
      }

      id = R.id.tvTbTitle;
      TextView tvTbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTbTitle == null) {
        break missingId;
      }

      return new EtToolbarBinding((Toolbar) rootView, cvTbBooking, flTbAction, flTbBack,
          ivTbActionBtn, ivTbBack, ivTbResidence, rlTbTitle, tbEt, tvTbResidenceName,
          tvTbResidencePlace, tvTbTitle);
    }
    // This point is reached only through a break from the block above. getResourceName gives a
    // package:id/entry name, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
