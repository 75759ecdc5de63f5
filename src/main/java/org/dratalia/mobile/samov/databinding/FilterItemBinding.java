/*
 * Wraps the filter_item layout, whose root ConstraintLayout holds a single MaterialCheckBox found
 * by the cb_year ID. inflate creates the view and passes it to bind, which either returns the
 * binding or throws NullPointerException naming cb_year when the checkbox is absent.
 */
package org.dratalia.mobile.samov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import org.dratalia.mobile.samov.R;

public final class FilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox cbYear;

  private FilterItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCheckBox cbYear) {
    this.rootView = rootView;
    this.cbYear = cbYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, and only when attachToParent is true; a
    // null parent in that case makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_year;
      MaterialCheckBox cbYear = ViewBindings.findChildViewById(rootView, id);
      if (cbYear == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; this check
      // happens only after the checkbox lookup succeeds.
      return new FilterItemBinding((ConstraintLayout) rootView, cbYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
