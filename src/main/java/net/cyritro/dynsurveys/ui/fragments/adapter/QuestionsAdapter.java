/*
 * Shows survey questions as RecyclerView rows. Each row has the question text, a row tap that
 * reports the question to a QuestionClickListener, and a delete button that removes the question
 * from the backing list and animates the removal. The list passed to the constructor or to
 * setQuestions is kept by reference, so edits made here and by the list's owner act on the same
 * list object. Rows are inflated through data binding and wrapped in QuestionViewHolder, which
 * only carries the binding.
 */
package net.cyritro.dynsurveys.ui.fragments.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.cyritro.dynsurveys.R;
import net.cyritro.dynsurveys.databinding.PollQuestionItemBinding;
import net.cyritro.dynsurveys.global.listeners.QuestionClickListener;
import net.cyritro.dynsurveys.global.models.Survey;
import net.cyritro.libuniversiacore.OnSafeClickListener;

public class QuestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private PollQuestionItemBinding binding;

    private List<Survey.SurveyQuestion> questions = new ArrayList<>();

    private QuestionClickListener clickListener;

    public QuestionsAdapter() {
    }

    public QuestionsAdapter(List<Survey.SurveyQuestion> questions) {
        this.questions = questions;
    }

    /**
     * Appends without notifying the RecyclerView, so the caller must trigger a refresh. If the
     * list was set to null, the item is dropped silently.
     */
    public void addQuestionItem(Survey.SurveyQuestion question) {
        if (questions != null) {
            questions.add(question);
        }
    }

    /**
     * Replaces the backing list by reference and does not notify. Null is allowed and makes
     * getItemCount report zero.
     */
    public void setQuestions(List<Survey.SurveyQuestion> questions) {
        this.questions = questions;
    }

    public void setItemClickListener(QuestionClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        PollQuestionItemBinding itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.poll_question_item, parent, false);

        return new QuestionViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof QuestionViewHolder) {

            QuestionViewHolder viewHolder = (QuestionViewHolder) holder;

            Survey.SurveyQuestion questionItem = questions.get(position);

            binding = viewHolder.getBinding();

            binding.tvQuestionTitle.setText(questionItem.getQuestionText());

            binding.rlQuestionItem.setOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    if (clickListener != null) {
                        clickListener.onQuestionClick(questionItem);
                    }
                }
            });

            binding.btnDeleteQuestion.setOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    // The position is read at click time rather than captured at bind, so after
                    // earlier deletions the row still removes its current entry. For example, with
                    // three questions, deleting row 0 makes the former row 1 report 0. Both reads
                    // happen before notifyItemRemoved, so they yield the same index.
                    questions.remove(viewHolder.getBindingAdapterPosition());
                    notifyItemRemoved(viewHolder.getBindingAdapterPosition());
                }
            });

        }
    }

    public List<Survey.SurveyQuestion> getQuestionItems() {
        return questions;
    }

    /**
     * Swaps in a fresh empty list, which detaches the adapter from the list it shared with its
     * caller. No refresh is issued.
     */
    public void resetQuestionsData() {
        questions = new ArrayList<Survey.SurveyQuestion>();
    }

    @Override
    public int getItemCount() {
        if (questions != null) {
            return questions.size();
        }
        return 0;
    }

    /**
     * Holds the data-bound row so onBindViewHolder can reach its views directly.
     */
    static class QuestionViewHolder extends RecyclerView.ViewHolder {

        private final PollQuestionItemBinding binding;

        public QuestionViewHolder(@NonNull PollQuestionItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public PollQuestionItemBinding getBinding() {
            return binding;
        }
    }
}
