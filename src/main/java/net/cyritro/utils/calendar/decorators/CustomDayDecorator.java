/*
 * Styles a single calendar day (today unless setDate picks another) with an optional background,
 * an optional text color and an optional white event dot. Bold 16-unit text is added every time.
 * The setters only store state, and the calendar reads that state through shouldDecorate and
 * decorate, so a later change shows only when the decorators run again.
 */
package net.cyritro.utils.calendar.decorators;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Date;

public class CustomDayDecorator implements DayViewDecorator {

    private boolean hasEvent = false;
    /**
     * The boxed Integer lets null mean that no color span is added.
     */
    private Integer mColorText = null;
    private Drawable mBackGround = null;
    private CalendarDay date;

    public CustomDayDecorator() {
        date = CalendarDay.today();
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Matching uses CalendarDay equality, so only the one stored day is decorated.
        return day.equals(date);
    }

    @Override
    public void decorate(DayViewFacade view) {
        if (mBackGround != null) {
            view.setBackgroundDrawable(mBackGround);
        }
        if (mColorText != null) {
            view.addSpan(new ForegroundColorSpan(mColorText));
        }
        if (hasEvent) {
            view.addSpan(new DotSpan(7, Color.WHITE));
        }
        view.addSpan(new StyleSpan(Typeface.BOLD));
        // The second argument true makes 16 a size in density-independent pixels.
        view.addSpan(new AbsoluteSizeSpan(16, true));
    }

    public void setBackground(Drawable mBackGround) {
        this.mBackGround = mBackGround;
    }

    public void setColorText(Integer mColorText) {
        this.mColorText = mColorText;
    }

    public void setDate(Date date) {
        this.date = CalendarDay.from(date);
    }

    public void setEvent(Boolean event) {
        // Unboxing the Boolean means a null argument throws NullPointerException.
        hasEvent = event;
    }
}
