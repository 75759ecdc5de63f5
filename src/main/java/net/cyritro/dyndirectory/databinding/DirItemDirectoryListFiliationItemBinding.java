/*
 * Binds the views of the dir_item_directory_list_filiation_item layout, whose RelativeLayout root
 * contains an image, a LinearLayout, a separator view and a text view. inflate inflates the layout
 * and passes the root to bind. bind looks up the four children in a fixed order, reuses the root
 * itself as rlFiliationItem, and throws on the first child id that is absent.
 */
package net.cyritro.dyndirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.dyndirectory.R;

public final class DirItemDirectoryListFiliationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivFiliationItem;

  @NonNull
  public final LinearLayout llFiliationItem;

  /**
   * Same object as rootView, exposed under its layout name so callers can treat the row container
   * like the other named views.
   */
  @NonNull
  public final RelativeLayout rlFiliationItem;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView tvFiliationItem;

  private DirItemDirectoryListFiliationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivFiliationItem, @NonNull LinearLayout llFiliationItem,
      @NonNull RelativeLayout rlFiliationItem, @NonNull View separator,
      @NonNull AppCompatTextView tvFiliationItem) {
    this.rootView = rootView;
    this.ivFiliationItem = ivFiliationItem;
    this.llFiliationItem = llFiliationItem;
    this.rlFiliationItem = rlFiliationItem;
    this.separator = separator;
    this.tvFiliationItem = tvFiliationItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirItemDirectoryListFiliationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirItemDirectoryListFiliationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dir_item_directory_list_filiation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirItemDirectoryListFiliationItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order, so when several views are missing the exception names the
    // earliest one; for example, with both llFiliationItem and separator absent it reports
    // llFiliationItem.
    missingId: {
      id = R.id.ivFiliationItem;
      AppCompatImageView ivFiliationItem = ViewBindings.findChildViewById(rootView, id);
      if (ivFiliationItem == null) {
        break missingId;
      }

      id = R.id.llFiliationItem;
      LinearLayout llFiliationItem = ViewBindings.findChildViewById(rootView, id);
      if (llFiliationItem == null) {
        break missingId;
      }

      // The root is cast rather than searched for because findChildViewById looks only below the
      // root. A root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rlFiliationItem = (RelativeLayout) rootView;

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvFiliationItem;
      AppCompatTextView tvFiliationItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFiliationItem == null) {
        break missingId;
      }

      return new DirItemDirectoryListFiliationItemBinding((RelativeLayout) rootView, ivFiliationItem,
          llFiliationItem, rlFiliationItem, separator, tvFiliationItem);
    }
    // getResourceName turns the int id into its package:type/name string so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
