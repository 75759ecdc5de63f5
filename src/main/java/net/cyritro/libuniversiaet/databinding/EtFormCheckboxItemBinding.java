/*
 * Binds a LinearLayout row that holds a CheckBox and a TextView label, and exposes both as final
 * non-null fields. Either inflate overload inflates the row detached, adds it to the parent on
 * request, and hands it to bind. bind first requires the checkbox, then casts the root, and then
 * requires the label. Any missing child ends in a NullPointerException whose message names that
 * child's resource id. The root is stored both as rootView and as llFormCheckBoxItem, so the two
 * fields always refer to one object.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.libuniversiaet.R;

public final class EtFormCheckboxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbFormCheckboxItem;

  /**
   * This field holds the cast root and not a separate child view.
   */
  @NonNull
  public final LinearLayout llFormCheckBoxItem;

  @NonNull
  public final TextView tvFormCheckboxItem;

  private EtFormCheckboxItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbFormCheckboxItem, @NonNull LinearLayout llFormCheckBoxItem,
      @NonNull TextView tvFormCheckboxItem) {
    this.rootView = rootView;
    this.cbFormCheckboxItem = cbFormCheckboxItem;
    this.llFormCheckBoxItem = llFormCheckBoxItem;
    this.tvFormCheckboxItem = tvFormCheckboxItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtFormCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is returned without a parent and must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtFormCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView makes inflate return the row and
    // not the parent. A null parent combined with attachToParent true throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.et_form_checkbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtFormCheckboxItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id of the missing view.
    int id;
    missingId: {
      id = R.id.cbFormCheckboxItem;
      CheckBox cbFormCheckboxItem = ViewBindings.findChildViewById(rootView, id);
      if (cbFormCheckboxItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. This can happen only after
      // the checkbox has been found.
      LinearLayout llFormCheckBoxItem = (LinearLayout) rootView;

      id = R.id.tvFormCheckboxItem;
      TextView tvFormCheckboxItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFormCheckboxItem == null) {
        break missingId;
      }

      return new EtFormCheckboxItemBinding((LinearLayout) rootView, cbFormCheckboxItem,
          llFormCheckBoxItem, tvFormCheckboxItem);
    }
    // The resource name of the missing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
