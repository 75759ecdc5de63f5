/*
 * Shows one row per TimetableDay of a TimetableResponse, each with a formatted day heading and its
 * own nested vertical list of schedules built by TimetableSubjectsAdapter. formatDayTitle turns
 * the day's year-month-day string into a localised heading and adds a prefix when it is today.
 * scrollToSelectedDay maps a stored day string back to a row index.
 */
package com.caltemex.features.timetable.fragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltemex.R;
import com.caltemex.databinding.ItemTimetableDayBinding;
import com.caltemex.features.timetable.fragments.TimetableSubjectsAdapter;
import com.caltemex.global.models.TimetableDay;
import com.caltemex.network.responses.TimetableResponse;

import java.util.Calendar;

import net.cyritro.libuniversiacore.DateUtils;
import net.cyritro.libuniversiacore.LocaleHelper;

public class TimetableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Must not be null: getItemCount and onBindViewHolder read its day list without checking the
     * response itself.
     */
    private final TimetableResponse timetableResponse;

    public TimetableAdapter(TimetableResponse timetableResponse, Context context) {
        this.context = context;
        this.timetableResponse = timetableResponse;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTimetableDayBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_timetable_day,
                parent,
                false
        );
        return new DayBindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TimetableDay day = timetableResponse.getTimetables().get(holder.getBindingAdapterPosition());
        ItemTimetableDayBinding binding = ((DayBindingHolder) holder).getBinding();
        binding.llTimetableContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        binding.txtDayTitle.setText(formatDayTitle(day.getDay()));
        // Each bind creates a fresh inner adapter and LinearLayoutManager for that day's
        // schedules, so nothing from a recycled row's previous day remains.
        binding.rvDaysTimetable.setAdapter(new TimetableSubjectsAdapter(day.getSchedule()));
        binding.rvDaysTimetable.setHasFixedSize(false);
        binding.rvDaysTimetable.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public int getItemCount() {
        return timetableResponse.getTimetables() != null ? timetableResponse.getTimetables().size() : 0;
    }

    /**
     * Devuelve el día en el formato día mes
     */
    private String formatDayTitle(String date) {
        // The date must hold at least eight characters, laid out as year, month and day
        // (characters 0-4, 4-6, 6-8). The regex strips leading zeros but keeps the last digit, so
        // "05" becomes "5" and "00" stays "0".
        String day = date.substring(6, 8).replaceFirst("^0+(?!$)", "");
        // Same as date.substring(4, 6): the two-digit month, e.g. "03", parses to 3 and is turned
        // into text by DateUtils.getMonthForInt.
        String month = DateUtils.getMonthForInt(Integer.parseInt(date.substring(4)
                .substring(0, 2)), context);
        String resultDate = day + " " + context.getResources().getString(R.string.LABEL_UNION_TIMETABLE_DAY) + " " + month;
        // For Basque ("eu") the order is reversed: month, the end-of-month label, a space, then
        // the day, without the union label.
        if (LocaleHelper.getInstance(context).getLanguage().equals("eu")) {
            resultDate = month + context.getResources().getString(R.string.CALENDAR_END_MONTH_LABEL)
                    + " " + day;
        }
        // The day, month and year are all compared with today's date for the "today" label.
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the +1; the stripped day still compares correctly
        // because parseInt("5") equals the calendar's 5.
        if (calendar.get(Calendar.DATE) == Integer.parseInt(day)
                && calendar.get(Calendar.MONTH) + 1 == Integer.parseInt(date.substring(4, 6))
                && calendar.get(Calendar.YEAR) == Integer.parseInt(date.substring(0, 4))) {
            // The today label is joined directly to the heading, with no space added here.
            return context.getResources().getString(R.string.LABEL_CURRENT_TIMETABLE_DAY) + resultDate;
        } else {
            return resultDate;
        }
    }

    /**
     * Devuelve la posición del día seleccionado
     */
    public int scrollToSelectedDay(boolean isAllStates, String prevChecked) {
        // Returns the index of the first day whose string equals prevChecked, e.g. 1 when it
        // matches the second day. With no list or no match it falls back to 0 when isAllStates is
        // true and to -1 otherwise.
        if (timetableResponse.getTimetables() != null) {
            for (int i = 0; i < timetableResponse.getTimetables().size(); i++) {
                if (timetableResponse.getTimetables().get(i).getDay().equals(prevChecked)) {
                    return i;
                }
            }
        }
        return isAllStates ? 0 : -1;
    }

    static class DayBindingHolder extends RecyclerView.ViewHolder {
        private final ItemTimetableDayBinding binding;

        DayBindingHolder(@NonNull ItemTimetableDayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemTimetableDayBinding getBinding() {
            return binding;
        }
    }
}
