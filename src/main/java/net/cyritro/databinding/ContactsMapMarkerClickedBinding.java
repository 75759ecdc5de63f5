/*
 * Wraps an inflated contacts_map_marker_clicked layout, keeping its RelativeLayout root and the
 * tvPoiIndex text view. Both inflate overloads inflate without attaching, add the root to the
 * parent by hand if asked, then pass the view to bind, which finds the child and builds the
 * instance.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.R;

public final class ContactsMapMarkerClickedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvPoiIndex;

  @NonNull
  public static ContactsMapMarkerClickedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsMapMarkerClickedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // and bind needs that root to cast to RelativeLayout.
    View root = inflater.inflate(R.layout.contacts_map_marker_clicked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ContactsMapMarkerClickedBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvPoiIndex) {
    this.rootView = rootView;
    this.tvPoiIndex = tvPoiIndex;
  }

  @NonNull
  public static ContactsMapMarkerClickedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the error path, with id still
    // holding the resource id that was searched.
    missingId: {
      id = R.id.tvPoiIndex;
      AppCompatTextView tvPoiIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiIndex == null) {
        break missingId;
      }

      // The bound view itself must be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ContactsMapMarkerClickedBinding((RelativeLayout) rootView, tvPoiIndex);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
