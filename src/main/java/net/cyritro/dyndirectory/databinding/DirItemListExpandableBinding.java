/*
 * Binds the views of the dir_item_list_expandable layout, a RelativeLayout root containing a
 * nested RelativeLayout, a text view and a plain View. inflate hands the inflated root to bind,
 * which resolves the three children in order and either builds the binding or throws
 * NullPointerException naming the first missing id.
 */
package net.cyritro.dyndirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.dyndirectory.R;

public final class DirItemListExpandableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSubExp;

  @NonNull
  public final AppCompatTextView tvItemExp;

  @NonNull
  public final View vTopSub;

  private DirItemListExpandableBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSubExp, @NonNull AppCompatTextView tvItemExp, @NonNull View vTopSub) {
    this.rootView = rootView;
    this.rlSubExp = rlSubExp;
    this.tvItemExp = tvItemExp;
    this.vTopSub = vTopSub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirItemListExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirItemListExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call so that the returned view is the inflated root
    // itself rather than the parent; attaching happens afterwards, and only when attachToParent is
    // set.
    View root = inflater.inflate(R.layout.dir_item_list_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirItemListExpandableBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rlSubExp;
      RelativeLayout rlSubExp = ViewBindings.findChildViewById(rootView, id);
      if (rlSubExp == null) {
        break missingId;
      }

      id = R.id.tvItemExp;
      AppCompatTextView tvItemExp = ViewBindings.findChildViewById(rootView, id);
      if (tvItemExp == null) {
        break missingId;
      }

      // vTopSub is typed as a bare View, so any view class carrying that id satisfies the lookup.
      id = R.id.vTopSub;
      View vTopSub = ViewBindings.findChildViewById(rootView, id);
      if (vTopSub == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new DirItemListExpandableBinding((RelativeLayout) rootView, rlSubExp, tvItemExp,
          vTopSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
