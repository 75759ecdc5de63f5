/*
 * Binds the scan fragment layout with view binding, not data binding: a LinearLayout root with one
 * required button. inflate creates the view tree and passes it to bind. bind looks up the button
 * by id and either builds the binding or throws with the missing id's resource name.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.R;

public final class FragmentScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button scanFromFragment;

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the binding gets the layout's own root rather than the
    // parent. Parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    if (attachToParent) {
      // Parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of a required view that was not found.
    int id;
    // Breaking out of this block skips the constructor and falls through to the error path, with
    // id naming the view that was not found.
    missingId: {
      id = R.id.scan_from_fragment;
      Button scanFromFragment = ViewBindings.findChildViewById(rootView, id);
      if (scanFromFragment == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root throws ClassCastException.
      return new FragmentScanBinding((LinearLayout) rootView, scanFromFragment);
    }
    // Turns the numeric id into a readable name in the form package:id/scan_from_fragment for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentScanBinding(@NonNull LinearLayout rootView, @NonNull Button scanFromFragment) {
    this.rootView = rootView;
    this.scanFromFragment = scanFromFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
