/*
 * Binds a contact list item layout: a LinearLayout root with text views for the contact's name and
 * filiation. inflate adds the root to the parent only if attachToParent is true, then passes it to
 * bind. bind resolves the two text views by ID and throws a NullPointerException naming the first
 * one missing.
 */
package net.cyritro.dyndirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.dyndirectory.R;

public final class DirItemDirectoryListContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView, taken by casting the root in bind.
   */
  @NonNull
  public final LinearLayout directoryContactContainer;

  @NonNull
  public final AppCompatTextView tvContactFiliation;

  @NonNull
  public final AppCompatTextView tvContactName;

  private DirItemDirectoryListContactBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout directoryContactContainer,
      @NonNull AppCompatTextView tvContactFiliation, @NonNull AppCompatTextView tvContactName) {
    this.rootView = rootView;
    this.directoryContactContainer = directoryContactContainer;
    this.tvContactFiliation = tvContactFiliation;
    this.tvContactName = tvContactName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirItemDirectoryListContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirItemDirectoryListContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dir_item_directory_list_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirItemDirectoryListContactBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its ID, which is then reported.
    int id;
    missingId: {
      // No ID is set for this cast, so a root that is not a LinearLayout throws ClassCastException
      // instead of the missing-view error.
      LinearLayout directoryContactContainer = (LinearLayout) rootView;

      id = R.id.tv_contact_filiation;
      AppCompatTextView tvContactFiliation = ViewBindings.findChildViewById(rootView, id);
      if (tvContactFiliation == null) {
        break missingId;
      }

      // The contact detail layout uses the same tvContactName ID name. Each binding searches only
      // under its own root, so the two do not clash.
      id = R.id.tvContactName;
      AppCompatTextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      return new DirItemDirectoryListContactBinding((LinearLayout) rootView,
          directoryContactContainer, tvContactFiliation, tvContactName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
