/*
 * Shows a fixed strip of seven dates from CalendarUtils.getCalculatedDate, with the cell at
 * ROUND_POSITION drawn as today. getItemViewType maps position 4 to type 0 and every other
 * position to type 1. onCreateViewHolder inflates the today or plain day layout for that type, and
 * onBindViewHolder fills in the date text, plus a short localized weekday name for today. Only the
 * today cell gets a click handler, and it forwards to the listener given to setClickListener.
 */
package com.caltemex.features.home.activities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caltemex.R;
import com.caltemex.databinding.ItemHeaderCalendarDayBinding;
import com.caltemex.databinding.ItemHeaderCalendarTodayBinding;
import com.caltemex.utils.calendar.CalendarUtils;

import java.util.Calendar;
import java.util.Locale;

import net.cyritro.libuniversiacore.LocaleHelper;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;

public class HomeCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Indexed directly by adapter position, so it must hold at least seven entries, for positions
     * 0 to 6.
     */
    private final String[] calendarDates;
    private final Context context;
    /**
     * Must be set before the today cell is tapped, since that cell's click calls this listener
     * directly.
     */
    private HomeCalendarClickListener clickListener;

    /**
     * Position of the today cell in the seven-cell strip, counted from 0.
     */
    public static final int ROUND_POSITION = 4;

    public interface HomeCalendarClickListener {
        void onHomeCalendarClicked();
    }

    public void setClickListener(HomeCalendarClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public HomeCalendarAdapter(Context context) {
        this.calendarDates = CalendarUtils.getCalculatedDate();
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {

            ItemHeaderCalendarTodayBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_header_calendar_today, parent, false);

            // Attached once when the view is created. It reads clickListener only at tap time, so
            // a listener set later still takes effect.
            binding.getRoot().setOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    clickListener.onHomeCalendarClicked();
                }
            });

            return new TodayViewHolder(binding);

        } else if (viewType == 1) {
            ItemHeaderCalendarDayBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_header_calendar_day, parent, false);
            return new DayViewHolder(binding);
        } else {
            ItemHeaderCalendarDayBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_header_calendar_day, parent, false);
            return new DayViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (holder.getItemViewType()) {
            case 0:
                // Number of leading characters kept from the short weekday name: 1 for Spanish, 2
                // for any other language. For example, the English short name "Tue" becomes "Tu".
                int nameLength;

                if (LocaleHelper.getInstance(context).getLanguage().equals("es")) {
                    nameLength = 1;
                } else {
                    nameLength = 2;
                }

                TodayViewHolder viewHolder = (TodayViewHolder) holder;
                ItemHeaderCalendarTodayBinding binding = viewHolder.getBinding();

                binding.itemCalendarToday.setText(calendarDates[position]);

                // The weekday comes from the current date, not from the date text at this
                // position.
                Calendar c = Calendar.getInstance();

                // Wednesday ("miércoles") is abbreviated as "X" to avoid clashing with Monday's "M"
                if (c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, new Locale(LocaleHelper.getInstance(context).getLanguage())).toLowerCase().startsWith("mi")) {
                    binding.itemCalendarDayOfWeek.setText("X");
                } else {
                    String localized = StringUtils.capitalize(c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, new Locale(LocaleHelper.getInstance(context).getLanguage())).subSequence(0, nameLength).toString());
                    binding.itemCalendarDayOfWeek.setText(localized);
                }
                break;
            case 1:
                DayViewHolder dayBinding = (DayViewHolder) holder;
                dayBinding.getBinding().itemCalendarDay.setText(calendarDates[position]);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at seven cells whatever the length of the date array.
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == ROUND_POSITION) {
            return 0;
        } else {
            return 1;
        }
    }

    static class TodayViewHolder extends RecyclerView.ViewHolder {

        private final ItemHeaderCalendarTodayBinding binding;

        TodayViewHolder(ItemHeaderCalendarTodayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemHeaderCalendarTodayBinding getBinding() {
            return binding;
        }
    }

    static class DayViewHolder extends RecyclerView.ViewHolder {

        private final ItemHeaderCalendarDayBinding binding;

        DayViewHolder(ItemHeaderCalendarDayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemHeaderCalendarDayBinding getBinding() {
            return binding;
        }
    }

}
