/*
 * Binds the et_foreign_residence_detail_actions layout: a LinearLayout root holding two
 * AppCompatImageView views, ivActionEmail and ivActionWeb. bind finds both by id or throws a
 * NullPointerException naming the first one missing. EtForeignResidenceDetailActivityBinding also
 * calls this bind on a nested view, so these two ids must exist under that view too.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.cyritro.libuniversiaet.R;

public final class EtForeignResidenceDetailActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once bound; bind refuses to construct the binding without it.
   */
  @NonNull
  public final AppCompatImageView ivActionEmail;

  @NonNull
  public final AppCompatImageView ivActionWeb;

  private EtForeignResidenceDetailActionsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivActionEmail, @NonNull AppCompatImageView ivActionWeb) {
    this.rootView = rootView;
    this.ivActionEmail = ivActionEmail;
    this.ivActionWeb = ivActionWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtForeignResidenceDetailActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtForeignResidenceDetailActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is returned without being attached unless attachToParent is set, and in that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.et_foreign_residence_detail_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtForeignResidenceDetailActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before ivActionWeb, so if both are missing the message names the email view.
      id = R.id.ivActionEmail;
      AppCompatImageView ivActionEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivActionEmail == null) {
        break missingId;
      }

      id = R.id.ivActionWeb;
      AppCompatImageView ivActionWeb = ViewBindings.findChildViewById(rootView, id);
      if (ivActionWeb == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a view of another class, including one passed in by an
      // outer binding, fails on this cast.
      return new EtForeignResidenceDetailActionsBinding((LinearLayout) rootView, ivActionEmail, ivActionWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
