/*
 * Holds the views of the activity_webview_content layout for view-binding access: a RelativeLayout
 * root with one required FrameLayout child, and no data-binding state. inflate builds the view
 * tree and hands its root to bind. bind finds the child by id and either builds the binding or
 * throws.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.R;

public final class ActivityWebviewContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragWebViewcontainer;

  private ActivityWebviewContentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragWebViewcontainer) {
    this.rootView = rootView;
    this.fragWebViewcontainer = fragWebViewcontainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards, so bind gets the
    // inflated root rather than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_webview_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewContentBinding bind(@NonNull View rootView) {
    // Leaves the block when the required child view is missing.
    int id;
    missingId: {
      id = R.id.fragWebViewcontainer;
      FrameLayout fragWebViewcontainer = ViewBindings.findChildViewById(rootView, id);
      if (fragWebViewcontainer == null) {
        break missingId;
      }

      // The cast expects the view passed in to be the layout's RelativeLayout root.
      return new ActivityWebviewContentBinding((RelativeLayout) rootView, fragWebViewcontainer);
    }
    // Turns the id into its resource name, so the message shows which view was missing rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
