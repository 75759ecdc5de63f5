/*
 * Uses view binding, not data binding, to give typed access to the one required child of
 * publicinfo_detail_activity. Both inflate overloads inflate the layout and then call bind. bind
 * looks up the container by ID and builds the binding, or throws if the container is absent.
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

public final class PublicinfoDetailActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout publicInfoDetailContainer;

  private PublicinfoDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout publicInfoDetailContainer) {
    this.rootView = rootView;
    this.publicInfoDetailContainer = publicInfoDetailContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicinfoDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicinfoDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build layout params from the
    // parent. The view is added by hand below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.publicinfo_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicinfoDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to a single throw.
    missingId: {
      id = R.id.publicInfoDetailContainer;
      FrameLayout publicInfoDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (publicInfoDetailContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout.
      return new PublicinfoDetailActivityBinding((RelativeLayout) rootView,
          publicInfoDetailContainer);
    }
    // The ID is turned into its resource name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
