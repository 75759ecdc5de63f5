/*
 * Binds a LinearLayout input row made of a title, a material TextInputLayout with its
 * TextInputEditText, and a separate error text view. All five references are final and non-null
 * once bind returns. Both inflate overloads end in bind, and bind runs its four child lookups in a
 * fixed order: layout, error, title, then edit text. The first missing child stops binding with a
 * NullPointerException that names it. The root is cast before any lookup and is held as both
 * rootView and llFormInputItem.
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

public final class EtFormInputItemBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view under another name, filled by the cast in bind and not by a lookup.
   */
  @NonNull
  public final LinearLayout llFormInputItem;

  @NonNull
  public final TextInputLayout tiFormInputItem;

  /**
   * The error text is its own AppCompatTextView in the row and is bound in the same way as the
   * other children.
   */
  @NonNull
  public final AppCompatTextView tvFormInputItemError;

  @NonNull
  public final TextView tvFormInputItemTitle;

  /**
   * The edit text is looked up from the row root by its own id, separately from tiFormInputItem,
   * so both must be present for binding to succeed.
   */
  @NonNull
  public final TextInputEditText txtInputFormInputItem;

  private EtFormInputItemBigBinding(@NonNull LinearLayout rootView,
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
  public static EtFormInputItemBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtFormInputItemBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is always inflated with attachToRoot false and then added to the parent by addView
    // only when requested, so bind receives the row root. attachToParent true with a null parent
    // fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.et_form_input_item_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtFormInputItemBigBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the code after the block can report which child was
    // missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before any missing child could be reported.
      LinearLayout llFormInputItem = (LinearLayout) rootView;

      id = R.id.tiFormInputItem;
      TextInputLayout tiFormInputItem = ViewBindings.findChildViewById(rootView, id);
      if (tiFormInputItem == null) {
        break missingId;
      }

      id = R.id.tvFormInputItemError;
      AppCompatTextView tvFormInputItemError = ViewBindings.findChildViewById(rootView, id);
      if (tvFormInputItemError == null) {
        // A break here means the input layout was found but the error view was not, and the
        // message names the error view's id.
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

      return new EtFormInputItemBigBinding((LinearLayout) rootView, llFormInputItem,
          tiFormInputItem, tvFormInputItemError, tvFormInputItemTitle, txtInputFormInputItem);
    }
    // The message uses the resource name of the id where the lookups stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
