/*
 * Binds the et_booking_third_step_resume layout, whose root is a LinearLayout, to typed fields.
 * The inflate overloads build the tree and pass its root to bind. bind searches for fifteen
 * required descendants one after another and constructs the binding only once all of them are
 * found. Apart from tvEtBookingResumeEditThird, the fields come as seven pairs: a RelativeLayout
 * and the TextView declared after it, for Single, Double, DoubleSingle, Marriage, Suite, OtherType
 * and Extras. A missing id ends binding with a NullPointerException that names that resource.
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

public final class EtBookingThirdStepResumeBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, and bind sets it by casting the given root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so when it is absent its id is the one reported, even if later views are
   * missing too.
   */
  @NonNull
  public final TextView tvEtBookingResumeEditThird;

  /**
   * Each rl field is paired with the tv field after it; bind requires both and looks the TextView
   * up from the root, not from inside its RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlEtBookingResumeRoomSingle;

  @NonNull
  public final TextView tvEtBookingResumeRoomSingle;

  @NonNull
  public final RelativeLayout rlEtBookingResumeRoomDouble;

  @NonNull
  public final TextView tvEtBookingResumeRoomDouble;

  @NonNull
  public final RelativeLayout rlEtBookingResumeRoomDoubleSingle;

  @NonNull
  public final TextView tvEtBookingResumeRoomDoubleSingle;

  @NonNull
  public final RelativeLayout rlEtBookingResumeRoomMarriage;

  @NonNull
  public final TextView tvEtBookingResumeRoomMarriage;

  @NonNull
  public final RelativeLayout rlEtBookingResumeRoomSuite;

  @NonNull
  public final TextView tvEtBookingResumeRoomSuite;

  @NonNull
  public final RelativeLayout rlEtBookingResumeRoomOtherType;

  @NonNull
  public final TextView tvEtBookingResumeRoomOtherType;

  @NonNull
  public final RelativeLayout rlEtBookingResumeExtras;

  @NonNull
  public final TextView tvEtBookingResumeExtras;

  /**
   * Used only by bind once all fifteen views are known to exist; nothing here rechecks them.
   */
  private EtBookingThirdStepResumeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEtBookingResumeEditThird, @NonNull RelativeLayout rlEtBookingResumeRoomSingle, @NonNull TextView tvEtBookingResumeRoomSingle, @NonNull RelativeLayout rlEtBookingResumeRoomDouble, @NonNull TextView tvEtBookingResumeRoomDouble, @NonNull RelativeLayout rlEtBookingResumeRoomDoubleSingle, @NonNull TextView tvEtBookingResumeRoomDoubleSingle, @NonNull RelativeLayout rlEtBookingResumeRoomMarriage, @NonNull TextView tvEtBookingResumeRoomMarriage, @NonNull RelativeLayout rlEtBookingResumeRoomSuite, @NonNull TextView tvEtBookingResumeRoomSuite, @NonNull RelativeLayout rlEtBookingResumeRoomOtherType, @NonNull TextView tvEtBookingResumeRoomOtherType, @NonNull RelativeLayout rlEtBookingResumeExtras, @NonNull TextView tvEtBookingResumeExtras) {
    this.rootView = rootView;
    this.tvEtBookingResumeEditThird = tvEtBookingResumeEditThird;
    this.rlEtBookingResumeRoomSingle = rlEtBookingResumeRoomSingle;
    this.tvEtBookingResumeRoomSingle = tvEtBookingResumeRoomSingle;
    this.rlEtBookingResumeRoomDouble = rlEtBookingResumeRoomDouble;
    this.tvEtBookingResumeRoomDouble = tvEtBookingResumeRoomDouble;
    this.rlEtBookingResumeRoomDoubleSingle = rlEtBookingResumeRoomDoubleSingle;
    this.tvEtBookingResumeRoomDoubleSingle = tvEtBookingResumeRoomDoubleSingle;
    this.rlEtBookingResumeRoomMarriage = rlEtBookingResumeRoomMarriage;
    this.tvEtBookingResumeRoomMarriage = tvEtBookingResumeRoomMarriage;
    this.rlEtBookingResumeRoomSuite = rlEtBookingResumeRoomSuite;
    this.tvEtBookingResumeRoomSuite = tvEtBookingResumeRoomSuite;
    this.rlEtBookingResumeRoomOtherType = rlEtBookingResumeRoomOtherType;
    this.tvEtBookingResumeRoomOtherType = tvEtBookingResumeRoomOtherType;
    this.rlEtBookingResumeExtras = rlEtBookingResumeExtras;
    this.tvEtBookingResumeExtras = tvEtBookingResumeExtras;
  }

  /**
   * Returns the LinearLayout type, so no cast is needed by callers that treat the root as a
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that passes a null parent and false, so the view is neither attached nor given
   * layout params from a parent.
   */
  @NonNull
  public static EtBookingThirdStepResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtBookingThirdStepResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the layout root itself; any attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.et_booking_third_step_resume, parent, false);
    // A true flag with a null parent makes the addView call below throw.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a failed lookup still leaves the view inside parent.
    return bind(root);
  }

  @NonNull
  public static EtBookingThirdStepResumeBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it names exactly the view that was not found.
    int id;
    // The labeled block lets each null check jump straight to the error path; the return inside is
    // reached only when no check has broken out.
    missingId: {
      id = R.id.tvEtBookingResumeEditThird;
      TextView tvEtBookingResumeEditThird = ViewBindings.findChildViewById(rootView, id);
      if (tvEtBookingResumeEditThird == null) {
        break missingId;
      }

      // Rows and their text views alternate in the lookup order; if, say,
      // rlEtBookingResumeRoomDouble is missing, the error names it even though
      // tvEtBookingResumeRoomDouble has not been searched for yet.
      id = R.id.rlEtBookingResumeRoomSingle;
      RelativeLayout rlEtBookingResumeRoomSingle = ViewBindings.findChildViewById(rootView, id);
      if (rlEtBookingResumeRoomSingle == null) {
        break missingId;
      }

      id = R.id.tvEtBookingResumeRoomSingle;
      TextView tvEtBookingResumeRoomSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvEtBookingResumeRoomSingle == null) {
        break missingId;
      }

      id = R.id.rlEtBookingResumeRoomDouble;
      RelativeLayout rlEtBookingResumeRoomDouble = ViewBindings.findChildViewById(rootView, id);
      if (rlEtBookingResumeRoomDouble == null) {
        break missingId;
      }

      id = R.id.tvEtBookingResumeRoomDouble;
      TextView tvEtBookingResumeRoomDouble = ViewBindings.findChildViewById(rootView, id);
      if (tvEtBookingResumeRoomDouble == null) {
        break missingId;
      }

      id = R.id.rlEtBookingResumeRoomDoubleSingle;
      RelativeLayout rlEtBookingResumeRoomDoubleSingle = ViewBindings.findChildViewById(rootView, id);
      if (rlEtBookingResumeRoomDoubleSingle == null) {
        break missingId;
      }

      id = R.id.tvEtBookingResumeRoomDoubleSingle;
      TextView tvEtBookingResumeRoomDoubleSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvEtBookingResumeRoomDoubleSingle == null) {
        break missingId;
      }

      id = R.id.rlEtBookingResumeRoomMarriage;
      RelativeLayout rlEtBookingResumeRoomMarriage = ViewBindings.findChildViewById(rootView, id);
      if (rlEtBookingResumeRoomMarriage == null) {
        break missingId;
      }

      id = R.id.tvEtBookingResumeRoomMarriage;
      TextView tvEtBookingResumeRoomMarriage = ViewBindings.findChildViewById(rootView, id);
      if (tvEtBookingResumeRoomMarriage == null) {
        break missingId;
      }

      id = R.id.rlEtBookingResumeRoomSuite;
      RelativeLayout rlEtBookingResumeRoomSuite = ViewBindings.findChildViewById(rootView, id);
      if (rlEtBookingResumeRoomSuite == null) {
        break missingId;
      }

      id = R.id.tvEtBookingResumeRoomSuite;
      TextView tvEtBookingResumeRoomSuite = ViewBindings.findChildViewById(rootView, id);
      if (tvEtBookingResumeRoomSuite == null) {
        break missingId;
      }

      id = R.id.rlEtBookingResumeRoomOtherType;
      RelativeLayout rlEtBookingResumeRoomOtherType = ViewBindings.findChildViewById(rootView, id);
      if (rlEtBookingResumeRoomOtherType == null) {
        break missingId;
      }

      id = R.id.tvEtBookingResumeRoomOtherType;
      TextView tvEtBookingResumeRoomOtherType = ViewBindings.findChildViewById(rootView, id);
      if (tvEtBookingResumeRoomOtherType == null) {
        break missingId;
      }

      // The Extras pair is looked up last, so its absence is reported only when every room view
      // before it exists.
      id = R.id.rlEtBookingResumeExtras;
      RelativeLayout rlEtBookingResumeExtras = ViewBindings.findChildViewById(rootView, id);
      if (rlEtBookingResumeExtras == null) {
        break missingId;
      }

      id = R.id.tvEtBookingResumeExtras;
      TextView tvEtBookingResumeExtras = ViewBindings.findChildViewById(rootView, id);
      if (tvEtBookingResumeExtras == null) {
        break missingId;
      }

      // Fails with ClassCastException if the given root is not a LinearLayout, even though every
      // child lookup succeeded.
      return new EtBookingThirdStepResumeBinding((LinearLayout) rootView, tvEtBookingResumeEditThird, rlEtBookingResumeRoomSingle, tvEtBookingResumeRoomSingle, rlEtBookingResumeRoomDouble, tvEtBookingResumeRoomDouble, rlEtBookingResumeRoomDoubleSingle, tvEtBookingResumeRoomDoubleSingle, rlEtBookingResumeRoomMarriage, tvEtBookingResumeRoomMarriage, rlEtBookingResumeRoomSuite, tvEtBookingResumeRoomSuite, rlEtBookingResumeRoomOtherType, tvEtBookingResumeRoomOtherType, rlEtBookingResumeExtras, tvEtBookingResumeExtras);
    }
    // Only a break reaches here; the resource name makes the message show a readable id in place
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
