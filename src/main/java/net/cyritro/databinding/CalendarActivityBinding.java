/*
 * Wraps the calendar_activity layout as a view binding whose root is a RelativeLayout with one
 * FrameLayout child. inflate builds the view tree and hands it to bind, which finds the child by
 * ID and constructs the object, or throws when the child is absent.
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

public final class CalendarActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout calendarContainer;

  @NonNull
  public static CalendarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps attaching separate; with
    // attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.calendar_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private CalendarActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout calendarContainer) {
    this.rootView = rootView;
    this.calendarContainer = calendarContainer;
  }

  @NonNull
  public static CalendarActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.calendarContainer;
      FrameLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarContainer == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's RelativeLayout root; any other view type
      // throws ClassCastException.
      return new CalendarActivityBinding((RelativeLayout) rootView, calendarContainer);
    }
    // Example: if calendarContainer is absent, id still holds R.id.calendarContainer, so the
    // message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
