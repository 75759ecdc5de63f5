/*
 * Shows the titles of a form response's content entries as a list of full-text rows and passes a
 * tapped entry to the click listener. The row count comes from the response's content list. Each
 * bind looks up the entry at the holder's adapter position, sets its title and hides the row icon.
 */
package com.caltemex.features.form.fragments.general;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caltemex.R;
import com.caltemex.databinding.ItemFullTextBinding;
import com.caltemex.global.models.Content;
import com.caltemex.network.responses.FormItemResponse;

import net.cyritro.libuniversiacore.OnSafeClickListener;

public class FormItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final FormItemResponse response;
    private final IFormItemClickListener clickListener;

    public FormItemsAdapter(FormItemResponse response, IFormItemClickListener clickListener) {
        this.clickListener = clickListener;
        this.response = response;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFullTextBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_full_text, parent, false);
        return new FullTextViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Reads the holder's current adapter position rather than the position argument. When
        // getContent() is null the count is 0, so no row is bound and this lookup is not reached.
        Content content = response.getContent().get(holder.getBindingAdapterPosition());
        ItemFullTextBinding binding = ((FullTextViewHolder) holder).getBinding();

        binding.itemFullTextIcon.setVisibility(View.GONE);
        binding.itemTitle.setText(content.getTitle());

        // A new listener is set on every bind, so a recycled row reports the entry it shows now
        // and not the one it was first bound to.
        binding.itemView.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                clickListener.onClickFormItem(content);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (response.getContent() != null) {
            return response.getContent().size();
        }
        return 0;
    }

    static class FullTextViewHolder extends RecyclerView.ViewHolder {

        private final ItemFullTextBinding binding;

        FullTextViewHolder(ItemFullTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemFullTextBinding getBinding() {
            return binding;
        }
    }

}
