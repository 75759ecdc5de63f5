/*
 * Wraps the onboardtui_activity layout for view binding; its root FrameLayout is also exposed as
 * container. inflate always inflates the view unattached and adds it itself when asked. Both
 * inflate paths end in bind, which checks the root for null, casts it and builds the instance.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.cyritro.R;

public final class OnboardtuiActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private OnboardtuiActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardtuiActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view comes back detached for the caller to attach or set as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardtuiActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.onboardtui_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardtuiActivityBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException. Otherwise container and rootView
    // end up as the same object.
    FrameLayout activityOnboardtui = (FrameLayout) rootView;

    return new OnboardtuiActivityBinding((FrameLayout) rootView, activityOnboardtui);
  }
}
