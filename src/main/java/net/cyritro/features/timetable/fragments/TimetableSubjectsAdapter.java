/*
 * RecyclerView adapter that renders one row per Schedule of a day, with title, times, an optional
 * location and a collapsible description panel when a description exists. onCreateViewHolder
 * inflates the data-binding layout into a holder, onBindViewHolder fills it, and the static toggle
 * flips the expanded state on tap.
 */
package net.cyritro.features.timetable.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.cyritro.databinding.CalendarSubjectTimetableBinding;
import net.cyritro.global.models.Schedule;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.ucomillas.R;

public class TimetableSubjectsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; getItemCount then reports zero rows.
     */
    private final List<Schedule> schedules;

    public TimetableSubjectsAdapter(List<Schedule> schedules) {
        this.schedules = schedules;
    }

    /**
     * Click entry point wired to each row in onBindViewHolder; it only delegates to the toggle.
     */
    public static void onShowMoreClick(CalendarSubjectTimetableBinding binding, View view) {
        toggleMoreContent(binding, view);
    }

    /**
     * The visibility of rlMoreContent is the only state. GONE means collapsed, so a tap expands
     * it, turns the arrow to 180 degrees and shows the show-less text. Any other visibility
     * collapses the panel back to 0 degrees and the show-more text.
     */
    private static void toggleMoreContent(CalendarSubjectTimetableBinding binding, View view) {
        if (binding.rlMoreContent.getVisibility() == View.GONE) {
            binding.ivArrow.setRotation(180);
            binding.rlMoreContent.setVisibility(View.VISIBLE);
            binding.tvMas.setText(binding.getRoot().getContext().getString(R.string.MY_EXAMS_SHOW_LESS));
        } else {
            binding.ivArrow.setRotation(0);
            binding.rlMoreContent.setVisibility(View.GONE);
            binding.tvMas.setText(binding.getRoot().getContext().getString(R.string.MY_EXAMS_SHOW_MORE));
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;

        if (this.schedules != null) {
            count = this.schedules.size();
        }

        return count;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item is read at the holder's binding position rather than at the given position.
        Schedule schedule = schedules.get(holder.getBindingAdapterPosition());
        // The cast holds because onCreateViewHolder only ever creates SubjectTimetableItemHolder.
        CalendarSubjectTimetableBinding binding = ((SubjectTimetableItemHolder) holder).getBinding();
        binding.subjectContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

        binding.subjectTitle.setText(schedule.getSubjectTitle());

        // Hidden locations also get their text cleared, so a reused holder never shows the
        // previous schedule's location.
        if (!StringUtils.isEmptyOrNull(schedule.getLocation())) {
            binding.subjectCode.setVisibility(View.VISIBLE);
            binding.subjectCode.setText(schedule.getLocation());
        } else {
            binding.subjectCode.setVisibility(View.GONE);
            binding.subjectCode.setText(null);
        }

        binding.subjectStartTime.setText(schedule.getStarts());
        binding.subjectEndTime.setText(schedule.getEnds());

        if(!StringUtils.isEmptyOrNull(schedule.getDescription())){
            binding.lyMorePanel.setVisibility(View.VISIBLE);
            binding.tvDescriptionContent.setText(schedule.getDescription());
            binding.tvDegreeTitle.setText(schedule.getDegreeTitle());
            // The lambda captures this row's binding, so each tap toggles only its own panel.
            binding.rlShowMore.setOnClickListener(view -> onShowMoreClick(binding, view));
        } else {
            // Without a description the listener is removed and the panel is forced back to
            // collapsed, which undoes any expansion left on a reused holder.
            binding.lyMorePanel.setVisibility(View.GONE);
            binding.tvDescriptionContent.setText(null);
            binding.tvDegreeTitle.setText(null);
            binding.rlShowMore.setOnClickListener(null);
            binding.ivArrow.setRotation(0);
            binding.rlMoreContent.setVisibility(View.GONE);
            binding.tvMas.setText(binding.getRoot().getContext().getString(R.string.MY_EXAMS_SHOW_MORE));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView attaches item views itself.
        CalendarSubjectTimetableBinding binding = DataBindingUtil.inflate(layoutInflater, net.cyritro.R.layout.calendar_subject_timetable, viewGroup, false);
        return new SubjectTimetableItemHolder(binding);
    }

    /**
     * Holds the binding so the bind code reaches the row's views without lookups.
     */
    public static class SubjectTimetableItemHolder extends RecyclerView.ViewHolder {
        private final CalendarSubjectTimetableBinding mBinding;

        public SubjectTimetableItemHolder(CalendarSubjectTimetableBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        public CalendarSubjectTimetableBinding getBinding() {
            return this.mBinding;
        }
    }
}
