/*
 * Binds the views of the et_booking_fifth_step_resume layout, whose root is a LinearLayout, to
 * typed fields. The two inflate methods build the view tree and hand its root to bind, and bind
 * can also wrap a view inflated elsewhere. Each required child is looked up by id in order, and
 * all the results are stored in final fields through the private constructor. A missing child ends
 * binding with an exception naming its resource.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.libuniversiaet.R;

public final class EtBookingFifthStepResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBookingResumeFifth;

  @NonNull
  public final RelativeLayout rlEtBookingResumePartners;

  @NonNull
  public final RecyclerView rvResumePartners;

  @NonNull
  public final TextView tvEtBookingNoPartners;

  @NonNull
  public final AppCompatTextView tvEtBookingResumeEditFifth;

  @NonNull
  public final TextView tvEtBookingResumeFifth;

  /**
   * Reached only from bind, so every field holds a view found under the root.
   */
  private EtBookingFifthStepResumeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBookingResumeFifth,
      @NonNull RelativeLayout rlEtBookingResumePartners, @NonNull RecyclerView rvResumePartners,
      @NonNull TextView tvEtBookingNoPartners, @NonNull AppCompatTextView tvEtBookingResumeEditFifth,
      @NonNull TextView tvEtBookingResumeFifth) {
    this.rootView = rootView;
    this.llBookingResumeFifth = llBookingResumeFifth;
    this.rlEtBookingResumePartners = rlEtBookingResumePartners;
    this.rvResumePartners = rvResumePartners;
    this.tvEtBookingNoPartners = tvEtBookingNoPartners;
    this.tvEtBookingResumeEditFifth = tvEtBookingResumeEditFifth;
    this.tvEtBookingResumeFifth = tvEtBookingResumeFifth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtBookingFifthStepResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtBookingFifthStepResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads the parent to create layout params. The view is added by hand when
    // attachToParent is true, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.et_booking_fifth_step_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtBookingFifthStepResumeBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id, so the error path knows which view was absent.
    int id;
    missingId: {
      // The root doubles as this field, so llBookingResumeFifth and getRoot return the same view.
      // A root of another type fails this cast before any lookup runs.
      LinearLayout llBookingResumeFifth = (LinearLayout) rootView;

      // Each null result jumps past the return to the exception. For example, if the first two
      // lookups succeed but tvEtBookingNoPartners is missing, id is R.id.tvEtBookingNoPartners
      // when the block exits.
      id = R.id.rlEtBookingResumePartners;
      RelativeLayout rlEtBookingResumePartners = ViewBindings.findChildViewById(rootView, id);
      if (rlEtBookingResumePartners == null) {
        break missingId;
      }

      id = R.id.rvResumePartners;
      RecyclerView rvResumePartners = ViewBindings.findChildViewById(rootView, id);
      if (rvResumePartners == null) {
        break missingId;
      }

      id = R.id.tvEtBookingNoPartners;
      TextView tvEtBookingNoPartners = ViewBindings.findChildViewById(rootView, id);
      if (tvEtBookingNoPartners == null) {
        break missingId;
      }

      id = R.id.tvEtBookingResumeEditFifth;
      // This field is typed as AppCompatTextView, so the view with this id must be one for the
      // assignment to hold.
      AppCompatTextView tvEtBookingResumeEditFifth = ViewBindings.findChildViewById(rootView, id);
      if (tvEtBookingResumeEditFifth == null) {
        break missingId;
      }

      id = R.id.tvEtBookingResumeFifth;
      TextView tvEtBookingResumeFifth = ViewBindings.findChildViewById(rootView, id);
      if (tvEtBookingResumeFifth == null) {
        break missingId;
      }

      return new EtBookingFifthStepResumeBinding((LinearLayout) rootView, llBookingResumeFifth,
          rlEtBookingResumePartners, rvResumePartners, tvEtBookingNoPartners,
          tvEtBookingResumeEditFifth, tvEtBookingResumeFifth);
    }
    // Resolves the id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
