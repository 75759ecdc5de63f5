/*
 * Gives the calendar_header_day layout a typed binding with a single text view, plus static
 * inflate and bind entry points that defer to the data binding library. Overloads without a
 * component pass DataBindingUtil's default one, and the library returns the concrete binding,
 * which is cast to this type.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class CalendarHeaderDayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView itemCalendarDay;

  /**
   * The text view is stored as given; the 0 passed up means no observable fields are tracked.
   */
  public CalendarHeaderDayBinding(Object _bindingComponent, View _root,
      AppCompatTextView itemCalendarDay) {
    super(_bindingComponent, _root, 0);
    this.itemCalendarDay = itemCalendarDay;
  }

  @NonNull
  public static CalendarHeaderDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The new view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static CalendarHeaderDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarHeaderDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CalendarHeaderDayBinding>inflateInternal(inflater, R.layout.calendar_header_day, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CalendarHeaderDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CalendarHeaderDayBinding>inflateInternal(inflater, R.layout.calendar_header_day, null, false, component);
  }

  /**
   * For a view already inflated from calendar_header_day; the library selects the binding class by
   * that layout ID.
   */
  public static CalendarHeaderDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarHeaderDayBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general type, hence the cast.
    return (CalendarHeaderDayBinding)ViewDataBinding.bind(component, view, R.layout.calendar_header_day);
  }
}
