/*
 * Binds one residence list row, et_residence_list_item: a RelativeLayout root with a name text
 * view, a place text view and an image view. Callers inflate a row or bind an existing one, and
 * both routes end in bind. Unlike the section bindings, bind searches for the image before casting
 * the root, which changes which error a wrong root produces.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.libuniversiaet.R;

public final class EtResidenceListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivResidencesNext;

  /**
   * The root itself, cast in bind, so it is the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlResidenceListItem;

  @NonNull
  public final TextView tvResidenceListItemName;

  @NonNull
  public final TextView tvResidenceListItemPlace;

  private EtResidenceListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivResidencesNext, @NonNull RelativeLayout rlResidenceListItem,
      @NonNull TextView tvResidenceListItemName, @NonNull TextView tvResidenceListItemPlace) {
    this.rootView = rootView;
    this.ivResidencesNext = ivResidencesNext;
    this.rlResidenceListItem = rlResidenceListItem;
    this.tvResidenceListItemName = tvResidenceListItemName;
    this.tvResidenceListItemPlace = tvResidenceListItemPlace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtResidenceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtResidenceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with false resolves the row's layout attributes against that parent and
    // leaves attaching to whoever owns it; true adds it at once and needs a non-null parent.
    View root = inflater.inflate(R.layout.et_residence_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtResidenceListItemBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Searched before the root is cast: if rootView is not a ViewGroup, this search returns null
      // and the error names ivResidencesNext instead of a ClassCastException.
      id = R.id.ivResidencesNext;
      ImageView ivResidencesNext = ViewBindings.findChildViewById(rootView, id);
      if (ivResidencesNext == null) {
        break missingId;
      }

      // Reached only after the image was found, so a ViewGroup root of the wrong class throws
      // ClassCastException here.
      RelativeLayout rlResidenceListItem = (RelativeLayout) rootView;

      id = R.id.tvResidenceListItemName;
      TextView tvResidenceListItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvResidenceListItemName == null) {
        break missingId;
      }

      id = R.id.tvResidenceListItemPlace;
      TextView tvResidenceListItemPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvResidenceListItemPlace == null) {
        break missingId;
      }

      return new EtResidenceListItemBinding((RelativeLayout) rootView, ivResidencesNext,
          rlResidenceListItem, tvResidenceListItemName, tvResidenceListItemPlace);
    }
    // Search order is image, name, place, so with the name and place both missing the name's id is
    // the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
