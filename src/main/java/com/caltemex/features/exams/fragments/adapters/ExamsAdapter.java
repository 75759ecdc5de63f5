/*
 * Binds a list of exams into expandable rows. onBindViewHolder fills the title, date and hour, and
 * shows the group, observations, exam type and classroom rows only when they have content. Each
 * ExamsViewHolder toggles its detail section and arrow when its "show more" area is clicked.
 */
package com.caltemex.features.exams.fragments.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caltemex.R;
import com.caltemex.databinding.ExamsItemLayoutBinding;
import com.caltemex.global.models.Exam;

import java.util.List;

import net.cyritro.libuniversiacore.StringUtils;

public class ExamsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so getItemCount and onBindViewHolder read whatever the list holds when
     * they run.
     */
    private List<Exam> exams;
    private Context context;

    public ExamsAdapter(Context mContext, List<Exam> exams, Exam... examsPast) {
        this.exams = exams;
        this.context = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ExamsItemLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.exams_item_layout, parent, false);
        return new ExamsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExamsViewHolder examsHolder = (ExamsViewHolder) holder;
        Exam exam = exams.get(position);

        ExamsItemLayoutBinding binding = examsHolder.getBinding();

        // Holders are recycled, so the collapsed state is reset here. Without this, a row expanded
        // for one exam would show up expanded for another.
        binding.lyDetails.setVisibility(View.GONE);
        binding.ivArrow.setRotation(0);
        binding.tvMas.setText(context.getResources().getString(R.string.MY_EXAMS_SHOW_MORE));

        // Sends a focus accessibility event for the row content on every bind.
        binding.itemExamContent.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

        binding.tvTitle.setText(exam.getSubjectTit());
        binding.tvDate.setText(exam.getDate());

        binding.tvHour.setText(exam.getDateHour());

        // Empty or null groups hide the whole row instead of showing a blank label. The same
        // pattern is used for observations below.
        if (!(StringUtils.isEmptyOrNull(exam.getGroup()))) {
            binding.tvGroup.setText(exam.getGroup());
            binding.lyGroups.setVisibility(View.VISIBLE);
        } else {
            binding.lyGroups.setVisibility(View.GONE);
        }

        if (!(StringUtils.isEmptyOrNull(exam.getObservations()))) {
            binding.tvObservations.setText(exam.getObservations());
            binding.lyObservations.setVisibility(View.VISIBLE);
        } else {
            binding.lyObservations.setVisibility(View.GONE);
        }

        // Exam type and classrooms use the model's own validity checks rather than the
        // empty-string check.
        if (exam.hasValidExamType()) {
            binding.tvExamType.setText(exam.getExamType());
            binding.tvExamType.setVisibility(View.VISIBLE);
        } else {
            binding.tvExamType.setVisibility(View.GONE);
        }

        if (exam.hasValidClassRooms()) {
            binding.tvClassRooms.setText(exam.getClassRooms());
            binding.lyClassRooms.setVisibility(View.VISIBLE);
        } else {
            binding.lyClassRooms.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.exams.size();
    }

    /**
     * Each holder keeps its own expanded state, and details start collapsed when the holder is
     * created or bound.
     */
    class ExamsViewHolder extends RecyclerView.ViewHolder {

        private final ExamsItemLayoutBinding binding;

        public ExamsViewHolder(ExamsItemLayoutBinding b) {
            super(b.getRoot());

            binding = b;

            //Initially, hide details
            binding.lyDetails.setVisibility(View.GONE);

            //Set click interaction
            binding.rlShowMore.setOnClickListener(this::toggleDetails);
        }

        /**
         * Will expand or collapse the details of the item
         * @param view The item being clicked
         */
        private void toggleDetails(View view) {
            // A rotation of 180 marks the expanded state for the arrow and label, while the
            // details use visibility. The two stay in step because onBindViewHolder resets both to
            // collapsed.
            if(binding.ivArrow.getRotation() == 180){
                binding.ivArrow.setRotation(0);
                binding.tvMas.setText(context.getResources().getString(R.string.MY_EXAMS_SHOW_MORE));
            } else {
                binding.ivArrow.setRotation(180);
                binding.tvMas.setText(context.getResources().getString(R.string.MY_EXAMS_SHOW_LESS));
            }

            // Flips the details independently of the arrow check above. GONE becomes VISIBLE, and
            // anything else becomes GONE.
            if (binding.lyDetails.getVisibility() == View.GONE) {
                binding.lyDetails.setVisibility(View.VISIBLE);
            } else {
                binding.lyDetails.setVisibility(View.GONE);
            }
        }

        public ExamsItemLayoutBinding getBinding() {
            return this.binding;
        }
    }
}
