/*
 * Holds typed, non-null references to the views of one inflated RelativeLayout, so callers can
 * reach its two text views without looking them up again. A binding is made either by inflate,
 * which inflates the layout detached and may then add it to a parent, or by bind on a view that
 * already exists. bind finds each required child by id and throws if one is absent, so any binding
 * it returns has every field set. The root is stored twice: once as rootView, which getRoot
 * returns, and once as rlForeignersResidenceApply.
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

public final class EtForeignResidenceDetailApplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for a
   * child with its own id.
   */
  @NonNull
  public final RelativeLayout rlForeignersResidenceApply;

  @NonNull
  public final TextView tvForeignersResidenceApply;

  @NonNull
  public final AppCompatTextView tvForeignersResidenceApplyDesc;

  private EtForeignResidenceDetailApplyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlForeignersResidenceApply,
      @NonNull TextView tvForeignersResidenceApply,
      @NonNull AppCompatTextView tvForeignersResidenceApplyDesc) {
    this.rootView = rootView;
    this.rlForeignersResidenceApply = rlForeignersResidenceApply;
    this.tvForeignersResidenceApply = tvForeignersResidenceApply;
    this.tvForeignersResidenceApplyDesc = tvForeignersResidenceApplyDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtForeignResidenceDetailApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached and its layout params are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtForeignResidenceDetailApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and then added by hand, so the value
    // passed to bind is the layout's own root and not the parent. If attachToParent is true,
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.et_foreign_residence_detail_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtForeignResidenceDetailApplyBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so the failure path after the labelled block can name the view
    // that was not found.
    int id;
    missingId: {
      // The cast throws ClassCastException if the view passed in is not a RelativeLayout.
      RelativeLayout rlForeignersResidenceApply = (RelativeLayout) rootView;

      id = R.id.tvForeignersResidenceApply;
      TextView tvForeignersResidenceApply = ViewBindings.findChildViewById(rootView, id);
      if (tvForeignersResidenceApply == null) {
        // Breaking out of the labelled block skips construction and goes straight to the exception
        // below.
        break missingId;
      }

      id = R.id.tvForeignersResidenceApplyDesc;
      AppCompatTextView tvForeignersResidenceApplyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvForeignersResidenceApplyDesc == null) {
        break missingId;
      }

      return new EtForeignResidenceDetailApplyBinding((RelativeLayout) rootView,
          rlForeignersResidenceApply, tvForeignersResidenceApply, tvForeignersResidenceApplyDesc);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
