/*
 * Binds the et_form_numberpicker_item layout: a LinearLayout root, two plain View controls, two
 * FrameLayouts and two TextViews. The inflate overloads hand the inflated root to bind. bind
 * searches six IDs in the order the fields are declared and stops at the first absent one,
 * throwing a NullPointerException with that ID's resource name. No field here refers to the root
 * itself, and the root is cast to LinearLayout only when the binding is constructed.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.libuniversiaet.R;

public final class EtFormNumberpickerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class under this ID passes the lookup. Callers who need
   * a specific widget type must cast it themselves.
   */
  @NonNull
  public final View btnDecreaseNumber;

  @NonNull
  public final View btnIncreasesNumber;

  @NonNull
  public final FrameLayout flDecreaseNumber;

  @NonNull
  public final FrameLayout flIncreasesNumber;

  @NonNull
  public final TextView tvNumberPickerItemTitle;

  @NonNull
  public final TextView tvQuantity;

  private EtFormNumberpickerItemBinding(@NonNull LinearLayout rootView,
      @NonNull View btnDecreaseNumber, @NonNull View btnIncreasesNumber,
      @NonNull FrameLayout flDecreaseNumber, @NonNull FrameLayout flIncreasesNumber,
      @NonNull TextView tvNumberPickerItemTitle, @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.btnDecreaseNumber = btnDecreaseNumber;
    this.btnIncreasesNumber = btnIncreasesNumber;
    this.flDecreaseNumber = flDecreaseNumber;
    this.flIncreasesNumber = flIncreasesNumber;
    this.tvNumberPickerItemTitle = tvNumberPickerItemTitle;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtFormNumberpickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtFormNumberpickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root view. If attachToParent is set, the root
    // is added to parent afterwards, and bind receives that root either way.
    View root = inflater.inflate(R.layout.et_form_numberpicker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtFormNumberpickerItemBinding bind(@NonNull View rootView) {
    // Holds the ID being searched. After a break it names the missing view for the message below.
    int id;
    missingId: {
      id = R.id.btnDecreaseNumber;
      View btnDecreaseNumber = ViewBindings.findChildViewById(rootView, id);
      // Each check jumps out of the labelled block, so when several views are missing, only the
      // first in this order is reported.
      if (btnDecreaseNumber == null) {
        break missingId;
      }

      id = R.id.btnIncreasesNumber;
      View btnIncreasesNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnIncreasesNumber == null) {
        break missingId;
      }

      id = R.id.flDecreaseNumber;
      FrameLayout flDecreaseNumber = ViewBindings.findChildViewById(rootView, id);
      if (flDecreaseNumber == null) {
        break missingId;
      }

      id = R.id.flIncreasesNumber;
      FrameLayout flIncreasesNumber = ViewBindings.findChildViewById(rootView, id);
      if (flIncreasesNumber == null) {
        break missingId;
      }

      id = R.id.tvNumberPickerItemTitle;
      TextView tvNumberPickerItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPickerItemTitle == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six lookups succeed. A root of another ViewGroup
      // type that holds all six children fails here with a ClassCastException.
      return new EtFormNumberpickerItemBinding((LinearLayout) rootView, btnDecreaseNumber,
          btnIncreasesNumber, flDecreaseNumber, flIncreasesNumber, tvNumberPickerItemTitle,
          tvQuantity);
    }
    // Example: if btnDecreaseNumber exists but btnIncreasesNumber does not, the second check
    // breaks with id equal to R.id.btnIncreasesNumber. The message then ends with that resource's
    // package:id/btnIncreasesNumber name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
