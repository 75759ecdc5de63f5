/*
 * Gives typed access to the eleven views of the calendar_mycalendar_event layout and creates
 * instances either by inflating that layout or by attaching to a view tree already inflated from
 * it. The overloads without a component argument fetch DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.calendar_mycalendar_event and cast the result to this
 * abstract type. The concrete subclass pulls each view out of the mapped view array and passes it
 * to the constructor, so every field is assigned once and never changes.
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

public abstract class CalendarMycalendarEventBinding extends ViewDataBinding {
    /**
     * Root card of the layout; the subclass takes it from slot 0 of the mapped views.
     */
    @NonNull
    public final CardView cardEventGlobal;
    @NonNull
    public final AppCompatImageView ivCircle;
    @NonNull
    public final LinearLayout llHours;
    @NonNull
    public final LinearLayout llTitleSubtitle;
    @NonNull
    public final LinearLayout llTitleTextIcon;
    @NonNull
    public final RelativeLayout rlEventGlobal;
    @NonNull
    public final AppCompatTextView tvFromHour;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvToHour;
    @NonNull
    public final AppCompatTextView tvTypeEvent;
    @NonNull
    public final View vSeparator;

    public CalendarMycalendarEventBinding(Object _bindingComponent, View _root,
                                          CardView cardEventGlobal, AppCompatImageView ivCircle, LinearLayout llHours,
                                          LinearLayout llTitleSubtitle, LinearLayout llTitleTextIcon, RelativeLayout rlEventGlobal,
                                          AppCompatTextView tvFromHour, AppCompatTextView tvTitle, AppCompatTextView tvToHour,
                                          AppCompatTextView tvTypeEvent, View vSeparator) {
        // The 0 is the count of observable fields this binding watches, so no field change ever
        // drives a rebind.
        super(_bindingComponent, _root, 0);
        this.cardEventGlobal = cardEventGlobal;
        this.ivCircle = ivCircle;
        this.llHours = llHours;
        this.llTitleSubtitle = llTitleSubtitle;
        this.llTitleTextIcon = llTitleTextIcon;
        this.rlEventGlobal = rlEventGlobal;
        this.tvFromHour = tvFromHour;
        this.tvTitle = tvTitle;
        this.tvToHour = tvToHour;
        this.tvTypeEvent = tvTypeEvent;
        this.vSeparator = vSeparator;
    }

    @NonNull
    public static CalendarMycalendarEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        // Passes on whatever default component is registered with DataBindingUtil, which may be
        // null.
        return CalendarMycalendarEventBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CalendarMycalendarEventBinding bind(@NonNull View view) {
        return CalendarMycalendarEventBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CalendarMycalendarEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; with a null root nothing
        // is attached.
        return (CalendarMycalendarEventBinding) ViewDataBinding.inflateInternal(inflater, R.layout.calendar_mycalendar_event, root, attachToRoot, component);
    }

    @Deprecated
    public static CalendarMycalendarEventBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a tree inflated from calendar_mycalendar_event, since the
        // lookup is keyed by that layout id.
        return (CalendarMycalendarEventBinding) ViewDataBinding.bind(component, view, R.layout.calendar_mycalendar_event);
    }

    @NonNull
    public static CalendarMycalendarEventBinding inflate(@NonNull LayoutInflater
                                                                 inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CalendarMycalendarEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root's XML layout params are dropped, and the caller must add
        // the returned root to a hierarchy itself.
        return (CalendarMycalendarEventBinding) ViewDataBinding.inflateInternal(inflater, R.layout.calendar_mycalendar_event, null, false, component);
    }
}
