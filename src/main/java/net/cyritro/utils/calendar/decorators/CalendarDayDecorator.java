package net.cyritro.utils.calendar.decorators;

import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Puts one text color on every day of the month view, because shouldDecorate accepts any day.
 */
public class CalendarDayDecorator implements DayViewDecorator {

    private final int color;

    public CalendarDayDecorator(int color) {
        this.color = color;
    }

    /**
     * Decide if this decorator will be applied to the specified day
     *
     * @param day {@inheritDoc}
     * @return true if the decorator should be applied to the day
     */
    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // There is no filtering here, so the color span reaches every visible day.
        return true;
    }

    /**
     * Set decoration options onto the facade
     *
     * @param view {@inheritDoc}
     */
    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(color));
    }

}
