/*
 * Binds one row per Schedule of a day: title, start and end times, an optional location and an
 * optional description panel that the user can expand and collapse. Rows are recycled, so each
 * bind writes or clears every field it controls. The expanded state lives only in the views of the
 * row's binding, not in the Schedule.
 */
package com.caltemex.features.timetable.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caltemex.R;
import com.caltemex.databinding.ItemSubjectTimetableBinding;
import com.caltemex.global.models.Schedule;

import java.util.List;

import net.cyritro.libuniversiacore.StringUtils;

/**
 * Holds the list given to the constructor as is; a null list shows as empty through getItemCount.
 */
public class TimetableSubjectsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Schedule> schedules;

    public TimetableSubjectsAdapter(List<Schedule> schedules) {
        this.schedules = schedules;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSubjectTimetableBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_subject_timetable,
                parent,
                false
        );
        return new SubjectBindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Reads the item through the holder's current adapter position rather than the position
        // argument.
        Schedule schedule = schedules.get(holder.getBindingAdapterPosition());
        ItemSubjectTimetableBinding binding = ((SubjectBindingHolder) holder).getBinding();
        binding.subjectContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        binding.subjectTitle.setText(schedule.getSubjectTitle());
        // The location row is only made visible when there is a location; it is hidden and
        // cleared otherwise.
        if(!StringUtils.isEmptyOrNull(schedule.getLocation())) {
            binding.subjectCode.setVisibility(View.VISIBLE);
            binding.subjectCode.setText(schedule.getLocation());
        } else {
            binding.subjectCode.setVisibility(View.GONE);
            binding.subjectCode.setText(null);
        }
        binding.subjectStartTime.setText(schedule.getStarts());
        binding.subjectEndTime.setText(schedule.getEnds());
        // The description decides whether the whole "more" panel exists; the degree title is shown
        // only inside that panel, so a schedule with a degree title but no description shows
        // neither.
        if (!StringUtils.isEmptyOrNull(schedule.getDescription())) {
            binding.lyMorePanel.setVisibility(View.VISIBLE);
            binding.tvDescriptionContent.setText(schedule.getDescription());
            binding.tvDegreeTitle.setText(schedule.getDegreeTitle());
            // The lambda captures this row's binding, so a click toggles only this row.
            binding.rlShowMore.setOnClickListener(v -> toggleMoreContent(binding, v));
        } else {
            binding.lyMorePanel.setVisibility(View.GONE);
            binding.tvDescriptionContent.setText(null);
            binding.tvDegreeTitle.setText(null);
            binding.rlShowMore.setOnClickListener(null);
            // Without a description the collapsed state is restored (arrow at 0 degrees, content
            // hidden, "show more" label), so a recycled row that was expanded does not carry that
            // state over.
            binding.ivArrow.setRotation(0);
            binding.rlMoreContent.setVisibility(View.GONE);
            binding.tvMas.setText(binding.getRoot().getContext().getString(R.string.MY_EXAMS_SHOW_MORE));
        }
    }

    /**
     * Uses the content's visibility as the expand state: GONE means collapsed, so a click rotates
     * the arrow 180 degrees, shows the content and switches the label to "show less"; any other
     * visibility collapses the row back.
     */
    private static void toggleMoreContent(ItemSubjectTimetableBinding binding, View v) {
        if (binding.rlMoreContent.getVisibility() == View.GONE) {
            binding.ivArrow.setRotation(0 + 180);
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
        return schedules != null ? schedules.size() : 0;
    }

    static class SubjectBindingHolder extends RecyclerView.ViewHolder {
        private final ItemSubjectTimetableBinding binding;

        SubjectBindingHolder(@NonNull ItemSubjectTimetableBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemSubjectTimetableBinding getBinding() {
            return binding;
        }
    }
}
