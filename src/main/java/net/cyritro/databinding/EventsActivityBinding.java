/*
 * Provides the events_activity layout as a RelativeLayout root plus the FrameLayout with id
 * eventsContainer. inflate inflates the layout detached and adds the root to the parent only when
 * asked. It then calls bind, so both ways of creating the binding share the same lookup and the
 * same failure behaviour.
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

public final class EventsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout eventsContainer;

  private EventsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout eventsContainer) {
    this.rootView = rootView;
    this.eventsContainer = eventsContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root its layout parameters even though the inflater does not
    // attach it.
    View root = inflater.inflate(R.layout.events_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.eventsContainer;
      // A missing container makes this null, which jumps past the return to the exception below.
      FrameLayout eventsContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventsContainer == null) {
        break missingId;
      }

      return new EventsActivityBinding((RelativeLayout) rootView, eventsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException message carries the full resource name of the id that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
