/*
 * Shows a list of answer strings in a RecyclerView: each row displays its text, passes a row tap
 * to an optional AnswerClickListener, and removes its own entry when the row's delete button is
 * tapped. The list can be given to the constructor, swapped with setAnswers, grown with
 * addAnswerItem or replaceAnswerItem, or reset. Only the delete button notifies the RecyclerView
 * itself, so after the other changes the caller refreshes the view.
 */
package net.cyritro.dynsurveys.ui.activities.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import net.cyritro.dynsurveys.R;
import net.cyritro.dynsurveys.databinding.ItemSurveyAnswerBinding;
import net.cyritro.dynsurveys.global.listeners.AnswerClickListener;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;

public class SurveysAnswersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Backing list, held by reference rather than copied, so callers of the constructor,
     * setAnswers and getAnswerItems all see the same object; when it is null, add and replace do
     * nothing and getItemCount reports 0.
     */
    private List<String> answers;
    /**
     * Optional; row taps are silently ignored while it is null.
     */
    private AnswerClickListener answerClickListener;

    public SurveysAnswersAdapter()
    {
        this.answers = new ArrayList<>();
    }

    public SurveysAnswersAdapter(List<String> answers)
    {
        this.answers = answers;
    }

    public void addAnswerItem(String data)
    {
        if (this.answers != null)
            this.answers.add(data);
    }

    /**
     * Replaces only the first entry equal to item, e.g. ["a","b","a"] with item "a" and
     * replacement "c" becomes ["c","b","a"]; if nothing matches the list is left as it was, and an
     * empty or null item appends replacement instead.
     */
    public void replaceAnswerItem(String item, String replacement)
    {
        if (this.answers != null) {
            if (!StringUtils.isEmptyOrNull(item)) {
                // ListIterator.set swaps the value in place during iteration without index
                // bookkeeping, and the break stops after the first match.
                for (ListIterator<String> iterator = answers.listIterator(); iterator.hasNext(); ) {
                    String answer = iterator.next();

                    if (answer.equals(item)) {
                        iterator.set(replacement);
                        break;
                    }
                }
            } else {
                this.answers.add(replacement);
            }
        }
    }

    public void setAnswers(List<String> answers)
    {
        this.answers = answers;
    }

    public void setItemClickListener(AnswerClickListener listener)
    {
        this.answerClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        ItemSurveyAnswerBinding b = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_survey_answer, parent, false);
        return new AnswerViewHolder(b);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if (holder instanceof AnswerViewHolder)
        {
            AnswerViewHolder answerViewHolder = (AnswerViewHolder) holder;
            // The text is captured at bind time, so a tap reports what the row showed when it was
            // bound.
            String uruEventResponse = this.answers.get(position);
            ItemSurveyAnswerBinding b = answerViewHolder.getBinding();

            b.tvAnswerTitle.setText(uruEventResponse);
            b.rlAnswerItem.setOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View v)
                {
                    if (answerClickListener != null) {
                        answerClickListener.onAnswerClick(uruEventResponse);
                    }
                }
            });
            b.btnDeleteAnswer.setOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View v)
                {
                    // The position is read when the button is clicked, not the bind-time position,
                    // because earlier deletions shift rows; the list is changed before
                    // notifyItemRemoved so the item count already matches when RecyclerView checks
                    // it.
                    answers.remove(answerViewHolder.getBindingAdapterPosition());
                    notifyItemRemoved(answerViewHolder.getBindingAdapterPosition());
                }
            });
        }
    }

    public List<String> getAnswerItems()
    {
        return answers;
    }

    /**
     * Points the adapter at a fresh empty list; the old list object is not cleared and the view is
     * not notified.
     */
    public void resetAnswersData()
    {
        this.answers = new ArrayList<>();
    }

    @Override
    public int getItemCount()
    {
        return this.answers != null ? this.answers.size() : 0;
    }

    /**
     * Keeps the data-binding object so onBindViewHolder reaches the row's views directly.
     */
    static class AnswerViewHolder extends RecyclerView.ViewHolder
    {
        private final ItemSurveyAnswerBinding binding;

        public AnswerViewHolder(ItemSurveyAnswerBinding b)
        {
            super(b.getRoot());

            this.binding = b;
        }

        public ItemSurveyAnswerBinding getBinding()
        {
            return binding;
        }
    }
}
