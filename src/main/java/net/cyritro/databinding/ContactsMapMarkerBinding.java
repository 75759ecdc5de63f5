/*
 * Inflates or wraps the contacts map marker layout, a RelativeLayout root holding one required
 * text view. Both inflate overloads end in bind, which finds the text view by id and throws with
 * the resource name when it is missing.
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

public final class ContactsMapMarkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvPoiIndex;

  @NonNull
  public static ContactsMapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand, so bind receives the layout root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.contacts_map_marker, parent, false);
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

  private ContactsMapMarkerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvPoiIndex) {
    this.rootView = rootView;
    this.tvPoiIndex = tvPoiIndex;
  }

  @NonNull
  public static ContactsMapMarkerBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the error path.
    missingId: {
      id = R.id.tvPoiIndex;
      AppCompatTextView tvPoiIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiIndex == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or the cast throws ClassCastException.
      return new ContactsMapMarkerBinding((RelativeLayout) rootView, tvPoiIndex);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
