/*
 * Shows SurveyListItem entries as tiles with a title and a background image, passing a tap on a
 * tile's content to an optional SurveyClickListener. Items come from the constructor, setPollsData
 * or addPollItem, or a fresh empty list from resetPollCreationData. None of these notify the
 * RecyclerView, so the caller refreshes it after changing the data.
 */
package net.cyritro.dynsurveys.ui.activities.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.cyritro.dynsurveys.R;
import net.cyritro.dynsurveys.databinding.PollListItemLayoutBinding;
import net.cyritro.dynsurveys.global.listeners.SurveyClickListener;
import net.cyritro.dynsurveys.global.models.SurveyListItem;
import net.cyritro.libuniversiacore.OnSafeClickListener;

public class SurveysCreationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Held by reference, not copied; when null, addPollItem does nothing and getItemCount reports
     * 0.
     */
    private List<SurveyListItem> items;
    private SurveyClickListener clickListener;
    /**
     * Overwritten on every bind, so it holds the binding of whichever holder was bound last, not
     * of any particular row.
     */
    private PollListItemLayoutBinding binding;

    public SurveysCreationAdapter()
    {
        this.items = new ArrayList<>();
    }

    public SurveysCreationAdapter(List<SurveyListItem> pollfragmentWrappers)
    {
        this.items = pollfragmentWrappers;
    }

    /**
     * Appends without notifying the view.
     */
    public void addPollItem(SurveyListItem pollfragmentWrapper)
    {
        if (this.items != null)
            this.items.add(pollfragmentWrapper);
    }

    public void setPollsData(List<SurveyListItem> items)
    {
        this.items = items;
    }

    public void setItemClickListener(SurveyClickListener listener)
    {
        this.clickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        PollListItemLayoutBinding b = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.poll_list_item_layout, parent, false);
        return new PollViewHolder(b);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if (holder instanceof PollViewHolder)
        {
            PollViewHolder pollViewHolder = (PollViewHolder) holder;
            // Captured at bind time, so the click handler reports the item this row showed when it
            // was bound.
            SurveyListItem pollfragmentWrapper = this.items.get(position);
            binding = pollViewHolder.getBinding();

            binding.itemPollTitle.setText(pollfragmentWrapper.getItemTitle());
            // getItemBackgroundRes is used as a drawable resource id.
            binding.itemPollBg.setImageResource(pollfragmentWrapper.getItemBackgroundRes());
            binding.itemPollContent.setOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View v)
                {
                    if (clickListener != null) {
                        clickListener.onPollOptionClick(pollfragmentWrapper);
                    }
                }
            });
        }
    }

    public List<SurveyListItem> getPollCreationItems()
    {
        return items;
    }

    /**
     * Replaces the reference with a new empty list; the previous list object keeps its contents.
     */
    public void resetPollCreationData()
    {
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount()
    {
        return this.items != null ? this.items.size() : 0;
    }

    /**
     * Keeps the binding so binds reach the tile's views without lookups.
     */
    static class PollViewHolder extends RecyclerView.ViewHolder
    {
        private final PollListItemLayoutBinding binding;

        public PollViewHolder(PollListItemLayoutBinding b)
        {
            super(b.getRoot());

            this.binding = b;
        }

        public PollListItemLayoutBinding getBinding()
        {
            return binding;
        }
    }
}
