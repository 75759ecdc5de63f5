/*
 * Binds the notifications general activity layout to its RelativeLayout root and one FrameLayout
 * container. This binding looks up views by id and keeps no binding state. inflate creates the
 * view tree and then calls bind, and bind returns the binding or throws when the container id is
 * absent.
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

public final class NotificationsGeneralActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout notifGeneralContainer;

  private NotificationsGeneralActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout notifGeneralContainer) {
    this.rootView = rootView;
    this.notifGeneralContainer = notifGeneralContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsGeneralActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsGeneralActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and the parent still passed lets the parent's layout
    // params apply while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.notifications_general_activity, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsGeneralActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for a missing view: break skips the return and falls
    // through to the exception below.
    missingId: {
      id = R.id.notifGeneralContainer;
      FrameLayout notifGeneralContainer = ViewBindings.findChildViewById(rootView, id);
      if (notifGeneralContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new NotificationsGeneralActivityBinding((RelativeLayout) rootView,
          notifGeneralContainer);
    }
    // The resource name of the missing id is put into the exception message, so the failure names
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
