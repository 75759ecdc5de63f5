/*
 * Binds the et_form_spinner_item layout: a LinearLayout root holding an AppCompatSpinner, a
 * TextView and an AppCompatTextView. The inflate overloads produce the root view and pass it to
 * bind. bind uses the root as llFormSpinnerItem, then resolves the three children by ID in order.
 * If a lookup returns null, bind throws a NullPointerException carrying that ID's resource name.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.libuniversiaet.R;

public final class EtFormSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root.
   */
  @NonNull
  public final LinearLayout llFormSpinnerItem;

  @NonNull
  public final AppCompatSpinner spnSpinnerItem;

  @NonNull
  public final TextView tvFormSpinnerItemTitle;

  @NonNull
  public final AppCompatTextView tvSpinnerItemError;

  private EtFormSpinnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFormSpinnerItem, @NonNull AppCompatSpinner spnSpinnerItem,
      @NonNull TextView tvFormSpinnerItemTitle, @NonNull AppCompatTextView tvSpinnerItemError) {
    this.rootView = rootView;
    this.llFormSpinnerItem = llFormSpinnerItem;
    this.spnSpinnerItem = spnSpinnerItem;
    this.tvFormSpinnerItemTitle = tvFormSpinnerItemTitle;
    this.tvSpinnerItemError = tvSpinnerItemError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtFormSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout params are not resolved and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtFormSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new view rather than the parent. The following addView is the
    // only place it is attached.
    View root = inflater.inflate(R.layout.et_form_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtFormSpinnerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type surfaces as a
      // ClassCastException, not as a missing-view error.
      LinearLayout llFormSpinnerItem = (LinearLayout) rootView;

      id = R.id.spnSpinnerItem;
      AppCompatSpinner spnSpinnerItem = ViewBindings.findChildViewById(rootView, id);
      // A null here skips the remaining lookups and goes straight to the error path.
      if (spnSpinnerItem == null) {
        break missingId;
      }

      id = R.id.tvFormSpinnerItemTitle;
      TextView tvFormSpinnerItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFormSpinnerItemTitle == null) {
        break missingId;
      }

      id = R.id.tvSpinnerItemError;
      AppCompatTextView tvSpinnerItemError = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerItemError == null) {
        break missingId;
      }

      return new EtFormSpinnerItemBinding((LinearLayout) rootView, llFormSpinnerItem, spnSpinnerItem,
          tvFormSpinnerItemTitle, tvSpinnerItemError);
    }
    // Example: with spnSpinnerItem and tvFormSpinnerItemTitle present but tvSpinnerItemError
    // missing, id is R.id.tvSpinnerItemError, and its package:id/tvSpinnerItemError name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
