/*
 * Binds the views of the dir_item_directory_list_filiation layout, a RelativeLayout root holding a
 * RecyclerView and a text view. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up each required child by id and either builds the binding or throws, naming
 * the first id it could not find.
 */
package net.cyritro.dyndirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.dyndirectory.R;

/**
 * Holds final references to the views, so each binding stays tied to one inflated tree, and
 * callers read the public fields instead of calling findViewById themselves.
 */
public final class DirItemDirectoryListFiliationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvFiliationItemList;

  @NonNull
  public final AppCompatTextView tvFiliationDescription;

  private DirItemDirectoryListFiliationBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvFiliationItemList,
      @NonNull AppCompatTextView tvFiliationDescription) {
    this.rootView = rootView;
    this.rvFiliationItemList = rvFiliationItemList;
    this.tvFiliationDescription = tvFiliationDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirItemDirectoryListFiliationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no parent layout params and is left
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirItemDirectoryListFiliationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params are applied, and attaching is done by
    // hand below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dir_item_directory_list_filiation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirItemDirectoryListFiliationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rvFiliationItemList;
      RecyclerView rvFiliationItemList = ViewBindings.findChildViewById(rootView, id);
      if (rvFiliationItemList == null) {
        break missingId;
      }

      id = R.id.tvFiliationDescription;
      AppCompatTextView tvFiliationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFiliationDescription == null) {
        break missingId;
      }

      return new DirItemDirectoryListFiliationBinding((RelativeLayout) rootView, rvFiliationItemList,
          tvFiliationDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
