/*
 * Gives typed access to the twenty views of the calendar_subject_timetable layout and creates
 * instances either by inflating that layout or by attaching to a tree already inflated from it.
 * The component-free overloads fetch DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.calendar_subject_timetable and cast the result to this abstract type. Fields are filled
 * only through the constructor by the concrete subclass and are final, so replacing a view means
 * inflating or binding again.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class CalendarSubjectTimetableBinding extends ViewDataBinding {
    /**
     * Declared as plain View, so the subclass's cast accepts any view class the layout uses for
     * this id; vSeparator below is typed the same way.
     */
    @NonNull
    public final View itemTimetableDivider;
    @NonNull
    public final AppCompatImageView ivArrow;
    @NonNull
    public final AppCompatImageView ivImageDegree;
    @NonNull
    public final AppCompatImageView ivImageObservations;
    @NonNull
    public final RelativeLayout lyDegreeTitle;
    @NonNull
    public final RelativeLayout lyDescription;
    @NonNull
    public final LinearLayout lyMorePanel;
    @NonNull
    public final LinearLayout lyTopPanel;
    @NonNull
    public final RelativeLayout rlMoreContent;
    @NonNull
    public final RelativeLayout rlShowMore;
    @NonNull
    public final AppCompatTextView subjectCode;
    /**
     * Root card of the layout, cast by the subclass from slot 0 of the mapped views.
     */
    @NonNull
    public final CardView subjectContainer;
    @NonNull
    public final AppCompatTextView subjectEndTime;
    @NonNull
    public final LinearLayout subjectStartEndTime;
    @NonNull
    public final AppCompatTextView subjectStartTime;
    @NonNull
    public final AppCompatTextView subjectTitle;
    @NonNull
    public final AppCompatTextView tvDegreeTitle;
    @NonNull
    public final AppCompatTextView tvDescriptionContent;
    @NonNull
    public final AppCompatTextView tvMas;
    @NonNull
    public final View vSeparator;

    /**
     * Parameters follow alphabetical field order, not the slot numbers the subclass registers, so
     * callers must match arguments by name: the first one, itemTimetableDivider, comes from slot
     * 5.
     */
    public CalendarSubjectTimetableBinding(Object _bindingComponent, View _root,
                                           View itemTimetableDivider, AppCompatImageView ivArrow, AppCompatImageView ivImageDegree,
                                           AppCompatImageView ivImageObservations, RelativeLayout lyDegreeTitle, RelativeLayout lyDescription,
                                           LinearLayout lyMorePanel, LinearLayout lyTopPanel, RelativeLayout rlMoreContent,
                                           RelativeLayout rlShowMore, AppCompatTextView subjectCode, CardView subjectContainer,
                                           AppCompatTextView subjectEndTime, LinearLayout subjectStartEndTime,
                                           AppCompatTextView subjectStartTime, AppCompatTextView subjectTitle,
                                           AppCompatTextView tvDegreeTitle, AppCompatTextView tvDescriptionContent,
                                           AppCompatTextView tvMas, View vSeparator) {
        // The 0 is the count of observable fields watched, so no field change ever schedules a
        // rebind.
        super(_bindingComponent, _root, 0);
        this.itemTimetableDivider = itemTimetableDivider;
        this.ivArrow = ivArrow;
        this.ivImageDegree = ivImageDegree;
        this.ivImageObservations = ivImageObservations;
        this.lyDegreeTitle = lyDegreeTitle;
        this.lyDescription = lyDescription;
        this.lyMorePanel = lyMorePanel;
        this.lyTopPanel = lyTopPanel;
        this.rlMoreContent = rlMoreContent;
        this.rlShowMore = rlShowMore;
        this.subjectCode = subjectCode;
        this.subjectContainer = subjectContainer;
        this.subjectEndTime = subjectEndTime;
        this.subjectStartEndTime = subjectStartEndTime;
        this.subjectStartTime = subjectStartTime;
        this.subjectTitle = subjectTitle;
        this.tvDegreeTitle = tvDegreeTitle;
        this.tvDescriptionContent = tvDescriptionContent;
        this.tvMas = tvMas;
        this.vSeparator = vSeparator;
    }

    @NonNull
    public static CalendarSubjectTimetableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        // Passes on the default component registered with DataBindingUtil, which may be null.
        return CalendarSubjectTimetableBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CalendarSubjectTimetableBinding bind(@NonNull View view) {
        // Binds to an existing tree; the view must be the root of this layout.
        return CalendarSubjectTimetableBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CalendarSubjectTimetableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root before the binding is
        // returned.
        return (CalendarSubjectTimetableBinding) ViewDataBinding.inflateInternal(inflater, R.layout.calendar_subject_timetable, root, attachToRoot, component);
    }

    @Deprecated
    public static CalendarSubjectTimetableBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view already inflated from calendar_subject_timetable, using
        // the given component.
        return (CalendarSubjectTimetableBinding) ViewDataBinding.bind(component, view, R.layout.calendar_subject_timetable);
    }

    @NonNull
    public static CalendarSubjectTimetableBinding inflate(@NonNull LayoutInflater
                                                                  inflater) {
        // Inflates without a parent, through the component-taking overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CalendarSubjectTimetableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root's XML layout params are dropped, and the caller must attach
        // the returned root itself.
        return (CalendarSubjectTimetableBinding) ViewDataBinding.inflateInternal(inflater, R.layout.calendar_subject_timetable, null, false, component);
    }
}
