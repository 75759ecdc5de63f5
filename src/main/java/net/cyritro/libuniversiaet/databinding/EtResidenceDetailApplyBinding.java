/*
 * Binds the how-to-apply section layout, et_residence_detail_apply, whose RelativeLayout root
 * holds a heading and a description text view. The residence detail binding calls bind on the
 * included section view, and both inflate methods also finish in bind. If either text view is
 * missing, bind throws a NullPointerException naming its id.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.libuniversiaet.R;

public final class EtResidenceDetailApplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout rlResidenceApply;

  @NonNull
  public final TextView tvResidenceApply;

  /**
   * Typed as AppCompatTextView; the generic result of findChildViewById is cast at assignment, so
   * a view under this id that is not an AppCompatTextView throws ClassCastException there.
   */
  @NonNull
  public final AppCompatTextView tvResidenceApplyDesc;

  private EtResidenceDetailApplyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlResidenceApply, @NonNull TextView tvResidenceApply,
      @NonNull AppCompatTextView tvResidenceApplyDesc) {
    this.rootView = rootView;
    this.rlResidenceApply = rlResidenceApply;
    this.tvResidenceApply = tvResidenceApply;
    this.tvResidenceApplyDesc = tvResidenceApplyDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtResidenceDetailApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtResidenceDetailApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only resolves layout attributes here; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.et_residence_detail_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtResidenceDetailApplyBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout rlResidenceApply = (RelativeLayout) rootView;

      id = R.id.tvResidenceApply;
      TextView tvResidenceApply = ViewBindings.findChildViewById(rootView, id);
      if (tvResidenceApply == null) {
        break missingId;
      }

      id = R.id.tvResidenceApplyDesc;
      AppCompatTextView tvResidenceApplyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvResidenceApplyDesc == null) {
        break missingId;
      }

      return new EtResidenceDetailApplyBinding((RelativeLayout) rootView, rlResidenceApply,
          tvResidenceApply, tvResidenceApplyDesc);
    }
    // tvResidenceApply is checked first, so when both text views are absent its id is the one
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
