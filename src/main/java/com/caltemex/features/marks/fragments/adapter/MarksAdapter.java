/*
 * RecyclerView adapter that renders one row per SubjectMarks entry. Each row shows the subject
 * name with its credits, a note or fallback text, the value from getV and the qualification.
 * onBindViewHolder runs four bind steps on the holder's binding, and each step sets both text and
 * visibility because a recycled holder keeps whatever the previous row left. The note colour comes
 * from parsing the note as a number against a pass threshold of 5. The holder keeps the layout's
 * original note colours so they can be restored.
 */
package com.caltemex.features.marks.fragments.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caltemex.R;
import com.caltemex.databinding.ItemMarksSubjectBinding;
import com.caltemex.network.responses.SubjectMarks;
import com.caltemex.utils.logs.AppLog;

import java.util.List;

import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.StringUtils;

public class MarksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String ECTS = "ECTS";
    private final Context context;
    private final List<SubjectMarks> marks;

    public MarksAdapter(Context context, List<SubjectMarks> marks) {
        this.context = context;
        this.marks = marks;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMarksSubjectBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_marks_subject, parent, false);
        return new SubjectViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Indexes marks by the holder's current adapter position rather than by the position
        // argument.
        int pos = holder.getBindingAdapterPosition();
        SubjectMarks subjectMarks = marks.get(pos);

        SubjectViewHolder mViewHolder = (SubjectViewHolder) holder;
        // Sends a focus accessibility event each time a row is bound.
        mViewHolder.getBinding().subjectContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

        bindName(mViewHolder, subjectMarks);
        bindNote(mViewHolder, subjectMarks);
        bindConv(mViewHolder, subjectMarks);
        bindCalification(mViewHolder, subjectMarks);


    }

    private void bindNote(SubjectViewHolder mViewHolder, SubjectMarks subjectMarks) {
        // Reset first, because a recycled holder may still carry a pass or fail colour. Rows whose
        // note is empty or not numeric must show the default colour.
        mViewHolder.getBinding().markNote.setTextColor(mViewHolder.defaultNoteColors);
        if (!StringUtils.isEmptyOrNull(subjectMarks.getNote())) {
            try {
                mViewHolder.getBinding().markNote.setText(subjectMarks.getNote());

                // A decimal comma is turned into a dot so Float.parseFloat accepts it; for
                // example, "6,5" becomes "6.5". The displayed text keeps the original comma form.
                String note = subjectMarks.getNote().contains(",") ? subjectMarks.getNote().replace(",", ".") : subjectMarks.getNote();

                applyNoteColor(mViewHolder, note);
            } catch (NumberFormatException e) {
                AppLog.e("MarksAdapter", "onBindViewHolder: " + e.getMessage());
                mViewHolder.getBinding().markNote.setText("-");
            }

        } else {
            // With no note, the qualification in upper case stands in for it. When the
            // qualification is also empty, a dash is shown.
            if (!StringUtils.isEmptyOrNull(subjectMarks.getQualification())) {
                mViewHolder.getBinding().markNote.setText(subjectMarks.getQualification().toUpperCase());
            } else {
                mViewHolder.getBinding().markNote.setText("-");
            }

        }
    }

    private void applyNoteColor(SubjectViewHolder viewHolder, String note) {
        // Exactly 5 counts as passing: 5.0 takes the first branch and 4.99 the second. "NaN"
        // parses but fails both comparisons, so it keeps the default colour.
        if (Float.parseFloat(note) >= 5) {
            setPassingColor(viewHolder);
        } else { // < 5
            if (Float.parseFloat(note) < 5) setFailingColor(viewHolder);
        }
    }

    private void setPassingColor(SubjectViewHolder viewHolder) {
        // Each outcome has a dark-mode and a light-mode colour, chosen from the context's current
        // mode on every bind.
        if (Global.isDarkModeEnabled(context)) {
            viewHolder.getBinding().markNote.setTextColor(Color.parseColor("#079d0d"));
        } else {
            viewHolder.getBinding().markNote.setTextColor(Color.parseColor("#0B830B"));
        }
    }

    private void setFailingColor(SubjectViewHolder viewHolder) {
        if (Global.isDarkModeEnabled(context)) {
            viewHolder.getBinding().markNote.setTextColor(Color.parseColor("#F24C55"));
        } else {
            viewHolder.getBinding().markNote.setTextColor(Color.parseColor("#BC1010"));
        }
    }

    private void bindConv(SubjectViewHolder mViewHolder, SubjectMarks subjectMarks) {
        // When the getV value is empty, the view is hidden and its text cleared, so a recycled
        // holder never shows a previous subject's value.
        if (!StringUtils.isEmptyOrNull(subjectMarks.getV())) {
            mViewHolder.getBinding().markConv.setVisibility(View.VISIBLE);
            mViewHolder.getBinding().markConv.setText(subjectMarks.getV());
        } else {
            mViewHolder.getBinding().markConv.setVisibility(View.GONE);
            mViewHolder.getBinding().markConv.setText("");
        }
    }

    private void bindName(SubjectViewHolder mViewHolder, SubjectMarks subjectMarks) {
        if (!StringUtils.isEmptyOrNull(subjectMarks.getName())) {
            // Builds text such as "Algebra [6 ECTS]". The spans below split it at the name's
            // length: the name stays at normal size, and the suffix, including its leading space,
            // shrinks to 85% in the caption colour.
            String subjectName = subjectMarks.getName() + " " + "[" + subjectMarks.getCredits() + " " + ECTS + "]";
            SpannableString spannableSubjectName = new SpannableString(subjectName);
            spannableSubjectName.setSpan(new RelativeSizeSpan(1f), 0, subjectMarks.getName().length(), 0);
            spannableSubjectName.setSpan(new RelativeSizeSpan(0.85f), subjectMarks.getName().length(), subjectName.length(), 0);
            spannableSubjectName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.caption_text_colour)), subjectMarks.getName().length(), subjectName.length(), 0);

            mViewHolder.getBinding().markName.setVisibility(View.VISIBLE);
            mViewHolder.getBinding().markName.setText(spannableSubjectName);
        } else {
            mViewHolder.getBinding().markName.setVisibility(View.GONE);
            mViewHolder.getBinding().markName.setText("");
        }
    }

    private void bindCalification(SubjectViewHolder mViewHolder, SubjectMarks subjectMarks) {
        // The qualification appears here even when bindNote has already used it as the fallback
        // note text.
        if (!StringUtils.isEmptyOrNull(subjectMarks.getQualification())) {
            mViewHolder.getBinding().markCalification.setVisibility(View.VISIBLE);
            mViewHolder.getBinding().markCalification.setText(subjectMarks.getQualification());
        } else {
            mViewHolder.getBinding().markCalification.setVisibility(View.GONE);
            mViewHolder.getBinding().markCalification.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return marks != null ? marks.size() : 0;
    }

    /**
     * Holds the row binding and the note view's colours as first inflated. The colours are
     * captured before any bind changes them, so bindNote can restore them.
     */
    static class SubjectViewHolder extends RecyclerView.ViewHolder {

        private final ItemMarksSubjectBinding binding;
        private final ColorStateList defaultNoteColors;

        public SubjectViewHolder(@NonNull ItemMarksSubjectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.defaultNoteColors = binding.markNote.getTextColors();
        }

        public ItemMarksSubjectBinding getBinding() {
            return binding;
        }
    }
}
