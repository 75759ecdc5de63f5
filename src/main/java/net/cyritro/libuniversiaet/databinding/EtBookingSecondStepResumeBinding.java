/*
 * Binds et_booking_second_step_resume, whose root is a LinearLayout, to typed fields: an edit text
 * view, a check-in text, a reason text, and the check-out and "others" rows, each held as a
 * RelativeLayout plus a TextView. bind looks up the seven children in the order the fields are
 * declared and constructs the object only when all are found. Otherwise it throws a
 * NullPointerException naming the first absent id. The sixth-step fragment binding binds an
 * included view through this bind.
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

/**
 * Fields are final and set once in the private constructor, which is reachable only from bind.
 */
public final class EtBookingSecondStepResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEtBookingResumeEditSecond;

  @NonNull
  public final TextView tvEtBookingResumeCheckIn;

  @NonNull
  public final RelativeLayout rlEtBookingResumeCheckOut;

  @NonNull
  public final TextView tvEtBookingResumeCheckOut;

  @NonNull
  public final TextView tvEtBookingResumeReason;

  @NonNull
  public final RelativeLayout rlEtBookingResumeOthers;

  @NonNull
  public final TextView tvEtBookingResumeOthers;

  private EtBookingSecondStepResumeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEtBookingResumeEditSecond, @NonNull TextView tvEtBookingResumeCheckIn, @NonNull RelativeLayout rlEtBookingResumeCheckOut, @NonNull TextView tvEtBookingResumeCheckOut, @NonNull TextView tvEtBookingResumeReason, @NonNull RelativeLayout rlEtBookingResumeOthers, @NonNull TextView tvEtBookingResumeOthers) {
    this.rootView = rootView;
    this.tvEtBookingResumeEditSecond = tvEtBookingResumeEditSecond;
    this.tvEtBookingResumeCheckIn = tvEtBookingResumeCheckIn;
    this.rlEtBookingResumeCheckOut = rlEtBookingResumeCheckOut;
    this.tvEtBookingResumeCheckOut = tvEtBookingResumeCheckOut;
    this.tvEtBookingResumeReason = tvEtBookingResumeReason;
    this.rlEtBookingResumeOthers = rlEtBookingResumeOthers;
    this.tvEtBookingResumeOthers = tvEtBookingResumeOthers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtBookingSecondStepResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so its layout params apply, then attaches with addView only when
   * asked, so bind gets the layout root. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static EtBookingSecondStepResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.et_booking_second_step_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtBookingSecondStepResumeBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if tvEtBookingResumeReason is missing, the four prior lookups succeed and id
    // holds R.id.tvEtBookingResumeReason when the break exits the block. The two later lookups
    // never run.
    missingId: {
      id = R.id.tvEtBookingResumeEditSecond;
      TextView tvEtBookingResumeEditSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvEtBookingResumeEditSecond == null) {
        break missingId;
      }

      id = R.id.tvEtBookingResumeCheckIn;
      TextView tvEtBookingResumeCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvEtBookingResumeCheckIn == null) {
        break missingId;
      }

      id = R.id.rlEtBookingResumeCheckOut;
      // A view with this id that is not a RelativeLayout throws ClassCastException at this
      // assignment rather than reaching the null check.
      RelativeLayout rlEtBookingResumeCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (rlEtBookingResumeCheckOut == null) {
        break missingId;
      }

      id = R.id.tvEtBookingResumeCheckOut;
      TextView tvEtBookingResumeCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (tvEtBookingResumeCheckOut == null) {
        break missingId;
      }

      id = R.id.tvEtBookingResumeReason;
      TextView tvEtBookingResumeReason = ViewBindings.findChildViewById(rootView, id);
      if (tvEtBookingResumeReason == null) {
        break missingId;
      }

      id = R.id.rlEtBookingResumeOthers;
      RelativeLayout rlEtBookingResumeOthers = ViewBindings.findChildViewById(rootView, id);
      if (rlEtBookingResumeOthers == null) {
        break missingId;
      }

      id = R.id.tvEtBookingResumeOthers;
      TextView tvEtBookingResumeOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvEtBookingResumeOthers == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all seven lookups
      // succeed.
      return new EtBookingSecondStepResumeBinding((LinearLayout) rootView, tvEtBookingResumeEditSecond, tvEtBookingResumeCheckIn, rlEtBookingResumeCheckOut, tvEtBookingResumeCheckOut, tvEtBookingResumeReason, rlEtBookingResumeOthers, tvEtBookingResumeOthers);
    }
    // Only reached through a break, so id always holds an id for which findChildViewById returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
