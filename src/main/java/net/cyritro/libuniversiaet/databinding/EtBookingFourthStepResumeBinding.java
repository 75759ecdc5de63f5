/*
 * Binds et_booking_fourth_step_resume, whose root is a LinearLayout, to typed fields: an edit text
 * view, a text view, and two RelativeLayout rows each paired with a TextView. bind looks up all
 * six children in declaration order and builds the object only if every one exists. Otherwise it
 * throws a NullPointerException naming the first missing id. The sixth-step fragment binding calls
 * this bind on an included view, so an absent child surfaces when that outer bind runs as well.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.cyritro.libuniversiaet.R;

public final class EtBookingFourthStepResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEtBookingResumeEditFourth;

  @NonNull
  public final TextView tvEtBookingParkNotSolicited;

  @NonNull
  public final RelativeLayout rlEtBookingResumePlate;

  @NonNull
  public final TextView tvEtBookingResumePlate;

  @NonNull
  public final RelativeLayout rlEtBookingResumeCarDesc;

  @NonNull
  public final TextView tvEtBookingResumeCarDesc;

  private EtBookingFourthStepResumeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEtBookingResumeEditFourth, @NonNull TextView tvEtBookingParkNotSolicited, @NonNull RelativeLayout rlEtBookingResumePlate, @NonNull TextView tvEtBookingResumePlate, @NonNull RelativeLayout rlEtBookingResumeCarDesc, @NonNull TextView tvEtBookingResumeCarDesc) {
    this.rootView = rootView;
    this.tvEtBookingResumeEditFourth = tvEtBookingResumeEditFourth;
    this.tvEtBookingParkNotSolicited = tvEtBookingParkNotSolicited;
    this.rlEtBookingResumePlate = rlEtBookingResumePlate;
    this.tvEtBookingResumePlate = tvEtBookingResumePlate;
    this.rlEtBookingResumeCarDesc = rlEtBookingResumeCarDesc;
    this.tvEtBookingResumeCarDesc = tvEtBookingResumeCarDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtBookingFourthStepResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent by hand after inflating with attach false, so bind always receives the
   * layout's own root. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static EtBookingFourthStepResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.et_booking_fourth_step_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is assigned before its search, so after a break id is the first view not found. With
   * only rlEtBookingResumeCarDesc missing, four lookups pass and the message ends with its
   * package:id/name.
   */
  @NonNull
  public static EtBookingFourthStepResumeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvEtBookingResumeEditFourth;
      // findChildViewById searches the views under rootView, not rootView itself. The assignment
      // casts to TextView, so a view with the same id but of another class throws
      // ClassCastException.
      TextView tvEtBookingResumeEditFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvEtBookingResumeEditFourth == null) {
        break missingId;
      }

      id = R.id.tvEtBookingParkNotSolicited;
      TextView tvEtBookingParkNotSolicited = ViewBindings.findChildViewById(rootView, id);
      if (tvEtBookingParkNotSolicited == null) {
        break missingId;
      }

      id = R.id.rlEtBookingResumePlate;
      RelativeLayout rlEtBookingResumePlate = ViewBindings.findChildViewById(rootView, id);
      if (rlEtBookingResumePlate == null) {
        break missingId;
      }

      id = R.id.tvEtBookingResumePlate;
      TextView tvEtBookingResumePlate = ViewBindings.findChildViewById(rootView, id);
      if (tvEtBookingResumePlate == null) {
        break missingId;
      }

      id = R.id.rlEtBookingResumeCarDesc;
      RelativeLayout rlEtBookingResumeCarDesc = ViewBindings.findChildViewById(rootView, id);
      if (rlEtBookingResumeCarDesc == null) {
        break missingId;
      }

      id = R.id.tvEtBookingResumeCarDesc;
      TextView tvEtBookingResumeCarDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEtBookingResumeCarDesc == null) {
        break missingId;
      }

      // Reached only with all six views found; a root that is not a LinearLayout fails this cast
      // with ClassCastException.
      return new EtBookingFourthStepResumeBinding((LinearLayout) rootView, tvEtBookingResumeEditFourth, tvEtBookingParkNotSolicited, rlEtBookingResumePlate, tvEtBookingResumePlate, rlEtBookingResumeCarDesc, tvEtBookingResumeCarDesc);
    }
    // The message uses the resource name rather than the raw integer so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
