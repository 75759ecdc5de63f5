/*
 * Binds the custom_toast layout, a FrameLayout root whose one referenced child is the text view
 * toastDesc. Inflation always goes through bind, so a layout that lacks that text view fails at
 * creation with a NullPointerException rather than later, when the view is used.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.R;

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView toastDesc;

  private CustomToastBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView toastDesc) {
    this.rootView = rootView;
    this.toastDesc = toastDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, which leaves the root detached and applies no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toastDesc;
      AppCompatTextView toastDesc = ViewBindings.findChildViewById(rootView, id);
      if (toastDesc == null) {
        break missingId;
      }

      // rootView must be the FrameLayout at the top of the layout; any other view type fails this
      // cast.
      return new CustomToastBinding((FrameLayout) rootView, toastDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
