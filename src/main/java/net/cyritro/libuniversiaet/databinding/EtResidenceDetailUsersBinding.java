/*
 * Binds the users section layout, et_residence_detail_users: a RelativeLayout root holding a
 * heading text view and a RecyclerView. The residence detail binding calls bind on the included
 * section view, and inflate reaches the same bind after creating the views. A missing child makes
 * bind throw a NullPointerException with that child's resource name.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.libuniversiaet.R;

public final class EtResidenceDetailUsersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root cast to RelativeLayout, not a separate child.
   */
  @NonNull
  public final RelativeLayout rlResidenceUsers;

  /**
   * Found but not configured here; any adapter comes from the caller.
   */
  @NonNull
  public final RecyclerView rvResidencesUsers;

  @NonNull
  public final TextView tvResidenceUsers;

  private EtResidenceDetailUsersBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlResidenceUsers, @NonNull RecyclerView rvResidencesUsers,
      @NonNull TextView tvResidenceUsers) {
    this.rootView = rootView;
    this.rlResidenceUsers = rlResidenceUsers;
    this.rvResidencesUsers = rvResidencesUsers;
    this.tvResidenceUsers = tvResidenceUsers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtResidenceDetailUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtResidenceDetailUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with false resolves layout attributes without attaching;
    // addView attaches afterwards only if asked.
    View root = inflater.inflate(R.layout.et_residence_detail_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtResidenceDetailUsersBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Unchecked cast: a root that is not a RelativeLayout throws ClassCastException before the
      // missing-view path can run.
      RelativeLayout rlResidenceUsers = (RelativeLayout) rootView;

      id = R.id.rvResidencesUsers;
      RecyclerView rvResidencesUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvResidencesUsers == null) {
        break missingId;
      }

      id = R.id.tvResidenceUsers;
      TextView tvResidenceUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvResidenceUsers == null) {
        break missingId;
      }

      return new EtResidenceDetailUsersBinding((RelativeLayout) rootView, rlResidenceUsers,
          rvResidencesUsers, tvResidenceUsers);
    }
    // With both children absent the RecyclerView's id is reported, since it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
