/*
 * Wraps activity_nav_list: a RelativeLayout root plus one required FrameLayout found by id.
 * inflate creates the view tree and delegates to bind, which either returns a binding holding both
 * views or throws with the name of the missing id.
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

public final class ActivityNavListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout navListContainer;

  private ActivityNavListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout navListContainer) {
    this.rootView = rootView;
    this.navListContainer = navListContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the parent's layout params apply without the view being added
    // twice.
    View root = inflater.inflate(R.layout.activity_nav_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: success returns from inside it, and only a failed lookup breaks out to the
    // error path below.
    missingId: {
      id = R.id.navListContainer;
      // Searches the root's descendants for the id; null means the inflated tree has no such view.
      FrameLayout navListContainer = ViewBindings.findChildViewById(rootView, id);
      if (navListContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityNavListBinding((RelativeLayout) rootView, navListContainer);
    }
    // getResourceName turns the int id into a package:type/entry name such as
    // package:id/navListContainer for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
