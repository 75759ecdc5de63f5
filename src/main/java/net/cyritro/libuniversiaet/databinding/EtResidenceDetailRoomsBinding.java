/*
 * Binds the rooms section layout, et_residence_detail_rooms: a RelativeLayout root with a title
 * text view and a RecyclerView. The residence detail binding calls bind on the included section
 * view, and the inflate methods are the standalone way in. bind only finds the list; nothing here
 * sets an adapter, so the caller fills it through rvResidencesRooms.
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

public final class EtResidenceDetailRoomsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlResidenceRooms;

  @NonNull
  public final RecyclerView rvResidencesRooms;

  @NonNull
  public final TextView tvResidenceRooms;

  private EtResidenceDetailRoomsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlResidenceRooms, @NonNull RecyclerView rvResidencesRooms,
      @NonNull TextView tvResidenceRooms) {
    this.rootView = rootView;
    this.rlResidenceRooms = rlResidenceRooms;
    this.rvResidencesRooms = rvResidencesRooms;
    this.tvResidenceRooms = tvResidenceRooms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtResidenceDetailRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtResidenceDetailRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; when attachToParent is true it is added
    // by addView, which fails with a NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.et_residence_detail_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtResidenceDetailRoomsBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Casting first means a non-RelativeLayout root throws ClassCastException before either
      // child is searched for.
      RelativeLayout rlResidenceRooms = (RelativeLayout) rootView;

      id = R.id.rvResidencesRooms;
      RecyclerView rvResidencesRooms = ViewBindings.findChildViewById(rootView, id);
      if (rvResidencesRooms == null) {
        break missingId;
      }

      id = R.id.tvResidenceRooms;
      TextView tvResidenceRooms = ViewBindings.findChildViewById(rootView, id);
      if (tvResidenceRooms == null) {
        break missingId;
      }

      return new EtResidenceDetailRoomsBinding((RelativeLayout) rootView, rlResidenceRooms,
          rvResidencesRooms, tvResidenceRooms);
    }
    // The RecyclerView is looked up before the title, so with both absent the message names
    // rvResidencesRooms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
