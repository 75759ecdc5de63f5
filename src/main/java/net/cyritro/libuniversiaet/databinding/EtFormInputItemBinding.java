/*
 * Binds the et_form_input_item layout to typed fields: a LinearLayout root holding a TextView, a
 * TextInputLayout, a TextInputEditText and an AppCompatTextView. Both inflate overloads pass into
 * bind. bind casts the root, then looks up each child by ID in a fixed order. It either builds the
 * binding or throws a NullPointerException naming the first ID it could not find. Every field is
 * final, so a binding points at the same views for as long as it lives.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.cyritro.libuniversiaet.R;

public final class EtFormInputItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView. bind gets it by casting the root rather than by an ID
   * lookup, so it can never cause the missing-view error.
   */
  @NonNull
  public final LinearLayout llFormInputItem;

  @NonNull
  public final TextInputLayout tiFormInputItem;

  @NonNull
  public final AppCompatTextView tvFormInputItemError;

  @NonNull
  public final TextView tvFormInputItemTitle;

  @NonNull
  public final TextInputEditText txtInputFormInputItem;

  private EtFormInputItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFormInputItem, @NonNull TextInputLayout tiFormInputItem,
      @NonNull AppCompatTextView tvFormInputItemError, @NonNull TextView tvFormInputItemTitle,
      @NonNull TextInputEditText txtInputFormInputItem) {
    this.rootView = rootView;
    this.llFormInputItem = llFormInputItem;
    this.tiFormInputItem = tiFormInputItem;
    this.tvFormInputItemError = tvFormInputItemError;
    this.tvFormInputItemTitle = tvFormInputItemTitle;
    this.txtInputFormInputItem = txtInputFormInputItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtFormInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout params are not resolved against any
    // parent, and the caller must add the view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtFormInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that inflate returns the new root, not the parent. The parent
    // still supplies layout params, and attaching is done separately on the next line.
    View root = inflater.inflate(R.layout.et_form_input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtFormInputItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the latest lookup, so a break out of this labelled block leaves it
    // naming the view that was not found.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails here with a
      // ClassCastException instead of the missing-view error.
      LinearLayout llFormInputItem = (LinearLayout) rootView;

      id = R.id.tiFormInputItem;
      TextInputLayout tiFormInputItem = ViewBindings.findChildViewById(rootView, id);
      // A null result leaves the block at once, so the views after this one are never searched.
      if (tiFormInputItem == null) {
        break missingId;
      }

      id = R.id.tvFormInputItemError;
      AppCompatTextView tvFormInputItemError = ViewBindings.findChildViewById(rootView, id);
      if (tvFormInputItemError == null) {
        break missingId;
      }

      id = R.id.tvFormInputItemTitle;
      TextView tvFormInputItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFormInputItemTitle == null) {
        break missingId;
      }

      id = R.id.txtInputFormInputItem;
      TextInputEditText txtInputFormInputItem = ViewBindings.findChildViewById(rootView, id);
      if (txtInputFormInputItem == null) {
        break missingId;
      }

      return new EtFormInputItemBinding((LinearLayout) rootView, llFormInputItem, tiFormInputItem,
          tvFormInputItemError, tvFormInputItemTitle, txtInputFormInputItem);
    }
    // Example: if tiFormInputItem, tvFormInputItemError and tvFormInputItemTitle are found but
    // txtInputFormInputItem is not, id equals R.id.txtInputFormInputItem here. getResourceName
    // then gives its full package:id/txtInputFormInputItem name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
