/*
 * Outer RecyclerView adapter for the timetable, with one row per TimetableDay from a
 * TimetableResponse. Each row has a readable day heading and a nested list driven by
 * TimetableSubjectsAdapter. getReadableTitle turns the day string into text, using the supplied
 * Context for resources and locale. scrollToSelectedDay finds a day's row index for the caller to
 * scroll to.
 */
package net.cyritro.features.timetable.fragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Objects;

import net.cyritro.databinding.CalendarTimetableDayBinding;
import net.cyritro.features.timetable.fragments.TimetableSubjectsAdapter;
import net.cyritro.global.models.TimetableDay;
import net.cyritro.libuniversiacore.DateUtils;
import net.cyritro.libuniversiacore.LocaleHelper;
import net.cyritro.network.responses.TimetableResponse;
import net.cyritro.ucomillas.R;

public class TimetableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final TimetableResponse timetableResponse;
    private final Context context;

    public TimetableAdapter(TimetableResponse timetableResponse, Context context) {
        super();
        this.context = context;
        this.timetableResponse = timetableResponse;
    }

    /**
     * Expects characters 4-5 of the day string to hold the month and characters 6-7 the day.
     * Leading zeros are stripped from the day but at least one digit stays, so "07" gives "7" and
     * "00" gives "0".
     */
    private String getReadableTitle(String day) {
        String chosenDay = day.substring(6, 8).replaceFirst("^0+(?!$)", "");
        String chosenMonth = DateUtils.getMonthForInt(Integer.parseInt(day.substring(4).substring(0, 2)), context);
        String title = DateUtils.removeMonthPrefix(chosenMonth);
        String returnableTitle = chosenDay + " " + context.getResources().getString(R.string.LABEL_UNION_TIMETABLE_DAY) + " " + title;
        // Basque uses month-first order with a month suffix label instead of the day, union label,
        // month pattern.
        if (LocaleHelper.getInstance(context).getLanguage().equals("eu")) {
            returnableTitle = title + context.getResources().getString(R.string.CALENDAR_END_MONTH_LABEL) + " " + chosenDay;

        }

        // Calendar.MONTH is zero-based, hence the + 1 before comparing month names. The year is
        // not compared, so the same day and month in any year gets the today prefix.
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        String currentMonth = DateUtils.getMonthForInt(Calendar.getInstance().get(Calendar.MONTH) + 1, context);

        if (currentDay == Integer.parseInt(chosenDay) && Objects.equals(currentMonth, chosenMonth)) {
            returnableTitle = context.getResources().getString(R.string.LABEL_CURRENT_TIMETABLE_DAY) + returnableTitle;
        }

        return returnableTitle;
    }

    @Override
    public int getItemCount() {

        // A null timetable list counts as empty.
        if (this.timetableResponse.getTimetables() != null) {
            return this.timetableResponse.getTimetables().size();
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        TimetableDay cuatrimesterDay = this.timetableResponse.getTimetables().get(holder.getBindingAdapterPosition());

        CalendarTimetableDayBinding binding = ((TimetableDayItemHolder) holder).getBinding();

        binding.llTimetableContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        binding.txtDayTitle.setText(getReadableTitle(cuatrimesterDay.getDay()));

        // A new inner adapter and layout manager are created on every bind, so each reused row
        // shows only the current day's schedules.
        binding.rvDaysTimetable.setAdapter(new TimetableSubjectsAdapter(cuatrimesterDay.getSchedule()));
        // setHasFixedSize(false) because the length of the inner list varies from day to day.
        binding.rvDaysTimetable.setHasFixedSize(false);
        binding.rvDaysTimetable.setLayoutManager(new LinearLayoutManager(this.context));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        CalendarTimetableDayBinding binding = DataBindingUtil.inflate(layoutInflater, net.cyritro.R.layout.calendar_timetable_day, viewGroup, false);
        return new TimetableDayItemHolder(binding);
    }

    public static class TimetableDayItemHolder extends RecyclerView.ViewHolder {
        private final CalendarTimetableDayBinding mBinding;

        public TimetableDayItemHolder(CalendarTimetableDayBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        public CalendarTimetableDayBinding getBinding() {
            return this.mBinding;
        }
    }

    /**
     * Linear search for the first row whose day string equals the given one exactly. If none
     * matches, or the list is null, defaultCase chooses between returning 0 and -1.
     */
    public int scrollToSelectedDay(boolean defaultCase, String actualQuatrimestreDay) {
        if (timetableResponse.getTimetables() != null) {
            for (int i = 0; i < timetableResponse.getTimetables().size(); i++) {
                if (timetableResponse.getTimetables().get(i).getDay().equals(actualQuatrimestreDay)) {
                    return i;
                }
            }
        }
        return defaultCase ? 0 : -1;
    }
}
