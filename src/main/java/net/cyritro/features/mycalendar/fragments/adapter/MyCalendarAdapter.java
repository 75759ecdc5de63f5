package net.cyritro.features.mycalendar.fragments.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import net.cyritro.R;
import net.cyritro.databinding.CalendarMycalendarEventBinding;
import net.cyritro.global.models.CalendarEvent;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;

/**
 * Adapter of [{@link CalendarEventItemHolder}] items
 * Manages the [{@link CalendarEventItemHolder}] which it shows a calendar event
 */
public class MyCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * The constructor keeps the caller's list reference rather than a copy. Later changes to that
     * list show up after a notify call. A null list gives zero items.
     */
    private List<CalendarEvent> mListCalendarEvents = new ArrayList<>();
    private ListEventOnClick mClickListener;
    private final Context mContext;

    //region LIFECYCLE

    public MyCalendarAdapter(final List<CalendarEvent> listCalendarEvents, Context context)
    {
        mContext = context;
        mListCalendarEvents.clear();
        mListCalendarEvents = listCalendarEvents;
    }

    /**
     * Inflate the calendar event item layout
     *
     * @return CalendarEventItemHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CalendarMycalendarEventBinding viewGroup = DataBindingUtil.inflate(inflater, R.layout.calendar_mycalendar_event, parent, false);
        return new CalendarEventItemHolder(viewGroup);
    }

    /**
     * Bind CalendarEventItemHolder after inflate it onCreateViewHolder
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position)
    {
        // The row index comes from the holder's current binding position, not the position
        // argument.
        final CalendarEvent calEvent = mListCalendarEvents.get(holder.getBindingAdapterPosition());
        CalendarMycalendarEventBinding binding = ((CalendarEventItemHolder) holder).getBinding();

        // setCalendarDates must run before the content description is built, because the
        // description reads the tvFromHour and tvToHour text.
        setCalendarDates(calEvent, binding);
        setCalendarTitle(calEvent, binding);
        setCalendarType(calEvent, binding);

        // Activate send accessibility event and set contentDescription with event title and hour dates
        binding.rlEventGlobal.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        binding.rlEventGlobal.setContentDescription
                (mContext.getResources().getString(net.cyritro.ucomillas.R.string.ACCESSIBILITY_CALENDAR_EVENT) + " , " + calEvent.getTitle() +  " , "
                        + mContext.getString(net.cyritro.ucomillas.R.string.ACCESSIBILITY_CALENDAR_EVENT_START) + ": " + binding.tvFromHour.getText() + " , "
                        + mContext.getString(net.cyritro.ucomillas.R.string.ACCESSIBILITY_CALENDAR_EVENT_END) + ": " + binding.tvToHour.getText());

        binding.rlEventGlobal.setOnClickListener(new OnSafeClickListener()
        {
            @Override
            public void onSafeClick(View v)
            {
                // The listener is read at click time, so a listener set after binding still works
                // for rows already on screen. A null listener makes clicks do nothing.
                if (mClickListener != null)
                {
                    mClickListener.onItemClick(calEvent);
                }
            }
        });

        // Holders are recycled, so the icon is hidden explicitly for non-Google events. The tint
        // is white in dark mode and blue otherwise.
        if (calEvent.getEventType() == CalendarEvent.EventType.GOOGLE_CAL_EVENT)
        {
            binding.ivCircle.setVisibility(View.VISIBLE);
            binding.ivCircle.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_calendar));
            DrawableCompat.setTint(binding.ivCircle.getDrawable(), Global.isDarkModeEnabled(mContext) ? Color.WHITE : Color.BLUE);
        }
        else
        {
            binding.ivCircle.setVisibility(View.GONE);
        }
    }

    /**
     * Get the number of elements of the calendar list
     *
     * @return the number of elements of the calendar list
     */
    @Override
    public int getItemCount()
    {
        return mListCalendarEvents != null ? mListCalendarEvents.size() : 0;
    }

    //endregion LIFECYCLE

    //region SETTERS

    /**
     * Display the starting and ending hour of the [{@link CalendarEvent}]
     * in the binding's hour fields
     */
    private void setCalendarDates(CalendarEvent calEvent, CalendarMycalendarEventBinding binding)
    {
        final Calendar timeHourFrom = Calendar.getInstance();
        final Calendar timeHourTo = Calendar.getInstance();

        // Dates with fewer than 13 digits are in seconds, not milliseconds
        int fromMultiplier = String.valueOf(calEvent.getStartsAt()).length() < 13 ? 1000 : 1;
        int toMultiplier = String.valueOf(calEvent.getEndsAt()).length() < 13 ? 1000 : 1;

        // Example: 1700000000 has 10 digits and becomes 1700000000000 ms. A 13-digit value is used
        // unchanged.
        timeHourFrom.setTimeInMillis(calEvent.getStartsAt() * fromMultiplier);
        timeHourTo.setTimeInMillis(calEvent.getEndsAt() * toMultiplier);

        String timeFrom;
        String timeTo;

        // Check if the events are full days and in that case, write a custom hours
        if (calEvent.isIsAllDay())
        {
            // All-day rows always show 00:00 to 23:59, whatever the timestamps are.
            timeFrom = "00:00";
            timeTo = "23:59";
            binding.tvFromHour.setText(timeFrom);
            binding.tvToHour.setText(timeTo);
        }
        else
        {
            // Start date: hh:mm
            timeFrom = String.format(Locale.getDefault(), "%02d:%02d", timeHourFrom.get(Calendar.HOUR_OF_DAY), timeHourFrom.get(Calendar.MINUTE));
            // Uses a 24-hour clock in the device's default time zone, zero-padded, so 9:05 is
            // shown as "09:05".
            timeTo = String.format(Locale.getDefault(), "%02d:%02d", timeHourTo.get(Calendar.HOUR_OF_DAY), timeHourTo.get(Calendar.MINUTE));

            binding.tvFromHour.setText(timeFrom);
            binding.tvToHour.setText(timeTo);
        }
    }

    /**
     * Display the title of the [{@link CalendarEvent}] in the binding's title field
     */
    private void setCalendarTitle(@NonNull CalendarEvent calEvent, CalendarMycalendarEventBinding binding)
    {
        // Visibility is set in both branches because a recycled holder may still show a previous
        // event's title.
        if (!StringUtils.isEmptyOrNull(calEvent.getTitle()))
        {
            binding.llTitleTextIcon.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(calEvent.getTitle());
        }
        else
        {
            binding.llTitleTextIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Display the type of the [{@link CalendarEvent}] in separator line
     *
     * @param calEvent Calendar event to show
     * @param binding  binding
     */
    private void setCalendarType(@NonNull CalendarEvent calEvent, CalendarMycalendarEventBinding binding)
    {
        try
        {
            Drawable backgroundDrawable = AppCompatResources.getDrawable(mContext, R.drawable.event_separator).mutate();
            // The type label appears only when the colour is non-null and the name is non-empty.
            // Otherwise the separator is tinted gray and the label is hidden.
            if (calEvent.getType() != null && calEvent.getType().getColour() != null && !StringUtils.isEmptyOrNull(calEvent.getType().getName()))
            {
                binding.tvTypeEvent.setVisibility(View.VISIBLE);
                binding.tvTypeEvent.setText(calEvent.getType().getName());
                DrawableCompat.setTint(DrawableCompat.wrap(backgroundDrawable), Color.parseColor(calEvent.getType().getColour()));
                binding.vSeparator.setBackground(backgroundDrawable);
            }
            else
            {
                // Gray separator line when the event has no type
                DrawableCompat.setTint(DrawableCompat.wrap(backgroundDrawable), Color.parseColor("#888888"));
                binding.vSeparator.setBackground(backgroundDrawable);
                binding.tvTypeEvent.setVisibility(View.GONE);
            }
        }
        catch (Exception mE)
        {
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse. That case lands here, shows a gray separator and hides the label.
            Drawable fallbackDrawable = AppCompatResources.getDrawable(mContext, R.drawable.event_separator);
            if (fallbackDrawable != null)
            {
                fallbackDrawable = fallbackDrawable.mutate();
                DrawableCompat.setTint(DrawableCompat.wrap(fallbackDrawable), Color.parseColor("#888888"));
            }
            binding.vSeparator.setBackground(fallbackDrawable);
            binding.tvTypeEvent.setVisibility(View.GONE);
        }
    }

    //endregion SETTERS

    //region INTERFACES

    public interface ListEventOnClick
    {
        /**
         * Receives the event bound to the clicked row.
         */
        void onItemClick(CalendarEvent event);
    }

    /**
     * Holder of this adapter class
     * Responsible for filling all the data and object view events
     */
    public static class CalendarEventItemHolder extends RecyclerView.ViewHolder
    {
        private final CalendarMycalendarEventBinding mBinding;

        /**
         * The binding is kept so onBindViewHolder reaches the row views without looking them up
         * again.
         */
        public CalendarEventItemHolder(CalendarMycalendarEventBinding binding)
        {
            super(binding.getRoot());
            mBinding = binding;
        }

        public CalendarMycalendarEventBinding getBinding()
        {
            return mBinding;
        }
    }

    /**
     * Find the position of the first event on a calendar's selected day
     *
     * @param dayOfMonth day of the month to look for
     * @return position of the first matching event, or 0 if there is none
     */
    public int scrollToSelectedDay(int dayOfMonth)
    {
        // Compares only the day of month in the default time zone, so 5 matches an event on the
        // 5th of any month. The first match in list order wins.
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < mListCalendarEvents.size(); i++)
        {
            // Starts in seconds are scaled to milliseconds, as when the row is bound.
            int millisMul = String.valueOf(mListCalendarEvents.get(i).getStartsAt()).length() < 13 ? 1000 : 1;
            c.setTimeInMillis(mListCalendarEvents.get(i).getStartsAt() * millisMul);
            if (dayOfMonth == c.get(Calendar.DAY_OF_MONTH))
            {
                return i;
            }
        }
        // A return of 0 means either no match or a match at the first item; the two cases cannot
        // be told apart.
        return 0;
    }

    //endregion INTERFACES

    //region GETTERS AND SETTERS

    public void setItemClickListener(ListEventOnClick clickListener)
    {
        // Can be replaced at any time. Passing null turns off row clicks.
        mClickListener = clickListener;
    }

    //endregion GETTERS AND SETTERS
}
