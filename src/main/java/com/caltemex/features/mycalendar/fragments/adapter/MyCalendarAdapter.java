/*
 * Binds a list of CalendarEvent objects to item_mycalendar_event rows through data binding. Each
 * row shows the start and end hours, the title, an optional type label with a coloured separator,
 * and a calendar icon for GOOGLECAL_EVENT items, plus a spoken summary for accessibility. Row
 * clicks go to the listener set through setItemClickListener. Timestamps may be stored in seconds
 * or in milliseconds, and both onBindViewHolder and scrollToSelectedDay use the digit count to
 * tell them apart. scrollToSelectedDay gives the caller the position of the first event that
 * starts on a given day of the month.
 */
package com.caltemex.features.mycalendar.fragments.adapter;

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

import com.caltemex.R;
import com.caltemex.databinding.ItemMycalendarEventBinding;
import com.caltemex.global.models.CalendarEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;

/**
 * Adapter for the list of my calendar events
 */
public class MyCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Interface to manage the click on an event.
     */
    public interface ListEventOnClick {
        /**
         * On a click event item.
         *
         * @param myEventItem the event
         */
        void onItemClick(CalendarEvent myEventItem);
    }

    /**
     * Holds the caller's own list object, since the constructor assigns it directly; getItemCount
     * treats null as zero rows.
     */
    private List<CalendarEvent> events;
    /**
     * Stays null until setItemClickListener is called, and clicks are ignored while it is null.
     */
    private ListEventOnClick itemClickListener;
    private final Context context;

    /**
     * Instantiates a new My calendar adapter.
     *
     * @param events the events
     * @param context the context
     */
    public MyCalendarAdapter(List<CalendarEvent> events, Context context) {
        this.events = new ArrayList<>();
        this.context = context;
        this.events.clear();
        // This assignment replaces the empty list created above, so the adapter ends up reading
        // the caller's list itself.
        this.events = events;
    }

    /**
     * Sets item click listener.
     *
     * @param itemClickListener the item click listener
     */
    public void setItemClickListener(ListEventOnClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Item view holder to hold an item event.
     */
    static class EventViewHolder extends RecyclerView.ViewHolder {
        private final ItemMycalendarEventBinding binding;

        EventViewHolder(ItemMycalendarEventBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemMycalendarEventBinding getBinding() {
            return binding;
        }
    }

    /**
     * On create holder.
     *
     * @param parent the parent
     * @param viewType the view type
     * @return the view holder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMycalendarEventBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_mycalendar_event, parent, false);
        return new EventViewHolder(binding);
    }

    /**
     * On bind holder.
     *
     * @param holder the holder
     * @param position the position
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Looks up the event by the holder's binding adapter position rather than by the position
        // argument.
        int pos = holder.getBindingAdapterPosition();
        final CalendarEvent event = events.get(pos);
        ItemMycalendarEventBinding binding = ((EventViewHolder) holder).getBinding();

        /* Initialize view */
        binding.rlEventGlobal.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        // The event is captured per bind, so a recycled row reports the event from its latest
        // bind.
        binding.rlEventGlobal.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(event);
                }
            }
        });

        /* Calendar starts and ends instances */
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();

        // A value with fewer than 13 digits is taken as seconds and gets a factor of 1000; for
        // example, a 10-digit value is scaled by 1000, while a 13-digit value is already in
        // milliseconds and is used with factor 1.
        int millisMul1 = String.valueOf(event.getStartsAt()).length() < 13 ? 1000 : 1;
        int millisMul2 = String.valueOf(event.getEndsAt()).length() < 13 ? 1000 : 1;

        startCal.setTimeInMillis(event.getStartsAt() * millisMul1);
        endCal.setTimeInMillis(event.getEndsAt() * millisMul2);

        // All-day events always show 00:00 to 23:59, whatever times they store.
        if (event.isIsAllDay()) {
            binding.tvFromHour.setText("00:00");
            binding.tvToHour.setText("23:59");
        } else {
            // Uses 24-hour, zero-padded fields in the device's default time zone, so 9:05 in the
            // evening becomes "21:05".
            String fromHour = String.format(Locale.getDefault(), "%02d:%02d", startCal.get(Calendar.HOUR_OF_DAY), startCal.get(Calendar.MINUTE));
            String toHour = String.format(Locale.getDefault(), "%02d:%02d", endCal.get(Calendar.HOUR_OF_DAY), endCal.get(Calendar.MINUTE));

            binding.tvFromHour.setText(fromHour);
            binding.tvToHour.setText(toHour);
        }

        // Built after the hour texts are set, so it reads exactly what the row shows, including
        // the all-day placeholders.
        String contentDescriptionEvent = context.getResources().getString(R.string.ACCESSIBILITY_CALENDAR_EVENT) +
                " ,"
                + " " + event.getTitle() +
                " ,"
                + " " + context.getString(R.string.ACCESSIBILITY_CALENDAR_EVENT_START) +
                ": " + binding.tvFromHour.getText() +
                " ,"
                + " " + context.getString(R.string.ACCESSIBILITY_CALENDAR_EVENT_END) +
                ": " + binding.tvToHour.getText();

        binding.rlEventGlobal.setContentDescription(contentDescriptionEvent);

        // The title row is hidden when the title is null or empty, and it is shown again on rebind
        // because rows are recycled.
        if (!StringUtils.isEmptyOrNull(event.getTitle())) {
            binding.llTitleTextIcon.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(event.getTitle());
        } else {
            binding.llTitleTextIcon.setVisibility(View.GONE);
        }

        // Color.parseColor throws on a malformed colour. The catch then hides the type label and
        // gives the separator the grey of an event with no type.
        try {
            // The type label appears only when a type, its colour and a non-empty name are all
            // present; any missing part falls back to the grey separator with no label.
            if (event.getType() != null
                    && event.getType().getColour() != null
                    && !StringUtils.isEmptyOrNull(event.getType().getName())) {
                binding.tvTypeEvent.setVisibility(View.VISIBLE);
                binding.tvTypeEvent.setText(event.getType().getName());
                // mutate() stops the tint from spreading to other rows that load the same
                // separator drawable.
                Drawable unwrappedDrawable = AppCompatResources.getDrawable(context, R.drawable.event_separator).mutate();
                Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                DrawableCompat.setTint(wrappedDrawable, Color.parseColor(event.getType().getColour()));
                binding.vSeparator.setBackground(unwrappedDrawable);
            } else {
                Drawable unwrappedDrawable = AppCompatResources.getDrawable(context, R.drawable.event_separator).mutate();
                Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                DrawableCompat.setTint(wrappedDrawable, Color.parseColor("#888888")); // Grey by default
                binding.vSeparator.setBackground(unwrappedDrawable);
                binding.tvTypeEvent.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Drawable greyDrawable = AppCompatResources.getDrawable(context, R.drawable.event_separator).mutate();
            DrawableCompat.setTint(DrawableCompat.wrap(greyDrawable), Color.parseColor("#888888"));
            binding.vSeparator.setBackground(greyDrawable);
            binding.tvTypeEvent.setVisibility(View.GONE);
        }

        // Only GOOGLECAL_EVENT items get the icon, tinted white in dark mode and blue otherwise;
        // the else branch hides it on rows recycled from such events.
        if (event.getEventType() == CalendarEvent.EVENT_TYPE.GOOGLECAL_EVENT) {
            binding.ivCircle.setVisibility(View.VISIBLE);
            binding.ivCircle.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_calendar));
            DrawableCompat.setTint(binding.ivCircle.getDrawable(),
                    Global.isDarkModeEnabled(context) ? Color.WHITE : Color.BLUE);
        } else {
            binding.ivCircle.setVisibility(View.GONE);
        }
    }

    /**
     * Gets item count.
     *
     * @return the item count
     */
    @Override
    public int getItemCount() {
        return this.events != null ? events.size() : 0;
    }

    /**
     * Goto scroll to the selected day in the recycler view.
     *
     * @param day - the day to scroll to.
     * @return position of the item
     */
    public int scrollToSelectedDay(int day) {
        // Matches only DAY_OF_MONTH, not month or year, and stops at the first hit. For example,
        // with day 15 and events starting on the 3rd, 15th and 15th, it returns 1. With no match
        // it returns 0, which is the same as the first item.
        Calendar instance = Calendar.getInstance();
        int movePosition = 0;
        for (int i = 0; i < events.size(); i++) {
            int millisMul = String.valueOf(events.get(i).getStartsAt()).length() < 13 ? 1000 : 1;
            instance.setTimeInMillis(events.get(i).getStartsAt() * millisMul);
            int selectedDay = instance.get(Calendar.DAY_OF_MONTH);

            if (day == selectedDay) {
                movePosition = i;
                break;
            }
        }

        return movePosition;
    }
}
