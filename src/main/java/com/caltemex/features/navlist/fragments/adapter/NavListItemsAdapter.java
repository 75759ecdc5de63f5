/*
 * Shows a list of Navegable items as item_full_text rows with a name, an optional description and
 * a "next" indicator. A row becomes clickable when its item has a child navegables list or a
 * non-empty url, and a click hands the item to the INavListClickListener given at construction.
 * Other rows show no indicator and have their click listener cleared. The adapter uses the list it
 * receives as it is.
 */
package com.caltemex.features.navlist.fragments.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caltemex.R;
import com.caltemex.databinding.ItemFullTextBinding;
import com.caltemex.features.navlist.fragments.INavListClickListener;
import com.caltemex.global.models.Navegable;

import java.util.List;

import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;

/**
 * Adapter to show the NavListItems of type NavList.
 */
public class NavListItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final INavListClickListener listener;
    /**
     * Assigned directly from the constructor, so it is the caller's list; getItemCount treats null
     * as zero rows.
     */
    private final List<Navegable> items;

    /**
     * Instantiates a new Nav list items adapter.
     *
     * @param items    the items
     * @param listener the listener
     */
    public NavListItemsAdapter(List<Navegable> items, INavListClickListener listener) {
        this.listener = listener;
        this.items = items;
    }

    /**
     * Item view holder to hold an item.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemFullTextBinding binding;

        ItemViewHolder(ItemFullTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemFullTextBinding getBinding() {
            return binding;
        }
    }

    /**
     * On create holder.
     *
     * @param parent   the parent
     * @param viewType the view type
     * @return the view holder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFullTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_full_text, parent, false);
        return new ItemViewHolder(binding);
    }

    /**
     * On bind holder.
     *
     * @param holder   holder
     * @param position position
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binds from the position argument as it is given.
        int pos = position;
        final Navegable item = items.get(pos);
        ItemFullTextBinding binding = ((ItemViewHolder) holder).getBinding();

        binding.itemView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

        binding.itemTitle.setText(item.getName());
        // Every branch sets visibility both ways, so a recycled row never keeps the description
        // state of an earlier item.
        if (!StringUtils.isEmptyOrNull(item.getDescription())) {
            binding.itemInfoDesc.setVisibility(View.VISIBLE);
            binding.itemInfoDesc.setText(item.getDescription());
        } else {
            binding.itemInfoDesc.setVisibility(View.GONE);
        }

        // Gives testView the item's url as its content description, or an empty string when the
        // url is null.
        binding.testView.setContentDescription(item.getUrl() != null ? item.getUrl() : "");

        // The icon is hidden for every item.
        binding.itemFullTextIcon.setVisibility(View.GONE);

        // Any non-null navegables list enables the row, even an empty one, while a url counts only
        // when it is non-empty. For example, url "" with navegables null gives no arrow and no
        // click.
        if (item.getNavegables() != null || (item.getUrl() != null && !item.getUrl().isEmpty())) {
            binding.flFullTextNext.setVisibility(View.VISIBLE);
            binding.itemView.setOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    listener.onClickNavList(item);
                }
            });
        } else {
            binding.flFullTextNext.setVisibility(View.GONE);
            // Clearing the listener matters because a recycled view could otherwise still hold a
            // listener that points at an earlier item.
            binding.itemView.setOnClickListener(null);
        }
    }

    /**
     * Gets item count.
     *
     * @return the item count
     */
    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
