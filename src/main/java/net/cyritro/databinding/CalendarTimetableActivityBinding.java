/*
 * Wraps the calendar_timetable_activity layout as a view binding, without the data binding
 * runtime: inflate loads the layout, and bind looks up the one required child, timetableContainer,
 * failing at once if it is absent.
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

public final class CalendarTimetableActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout timetableContainer;

    private CalendarTimetableActivityBinding(@NonNull RelativeLayout rootView,
                                             @NonNull FrameLayout timetableContainer) {
        this.rootView = rootView;
        this.timetableContainer = timetableContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarTimetableActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarTimetableActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, so parent only supplies layout params; when attachToParent is
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.calendar_timetable_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarTimetableActivityBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out of this block to the error path below, with id still holding
        // the id that failed.
        missingId: {
            id = R.id.timetableContainer;
            FrameLayout timetableContainer = ViewBindings.findChildViewById(rootView, id);
            if (timetableContainer == null) {
                break missingId;
            }

            // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
            return new CalendarTimetableActivityBinding((RelativeLayout) rootView, timetableContainer);
        }
        // Turns the id into its full resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
