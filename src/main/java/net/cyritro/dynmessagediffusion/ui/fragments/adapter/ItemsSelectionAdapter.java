/*
 * Shows one check box per item and keeps the checked items in a set owned by the adapter, so
 * recycled rows are redrawn with the right state. Binding a row first removes the old change
 * listener, then restores the checked state and text. It then installs a new listener that updates
 * the set and forwards the choice. The title is combined with each item name to form its
 * accessibility description.
 */
package net.cyritro.dynmessagediffusion.ui.fragments.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.cyritro.databinding.SubjectsMessageSelectionItemBinding;
import net.cyritro.dynmessagediffusion.network.responses.NotificationTargetsResponse;
import net.cyritro.dynmessagediffusion.utils.ITargetSelectionClickListener;

/**
 * The items of one kind of target, each with a check box that reports its choice.
 */
public class ItemsSelectionAdapter extends RecyclerView.Adapter<ItemsSelectionAdapter.ItemViewHolder> {

    private final String title;
    private final List<NotificationTargetsResponse.Item> items;
    private final ITargetSelectionClickListener listener;
    /**
     * Membership relies on Item's equals and hashCode. The set starts empty, so every box starts
     * unchecked.
     */
    private final Set<NotificationTargetsResponse.Item> checkedItems = new HashSet<>();

    public ItemsSelectionAdapter(String title, List<NotificationTargetsResponse.Item> items, ITargetSelectionClickListener listener) {
        this.title = title;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(SubjectsMessageSelectionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        NotificationTargetsResponse.Item item = items.get(position);
        // Detaching first matters because calling setChecked on a recycled box would otherwise
        // fire the previous row's listener and report a false change for another item.
        holder.binding.cbTarget.setOnCheckedChangeListener(null);
        holder.binding.cbTarget.setChecked(checkedItems.contains(item));
        holder.binding.cbTarget.setText(item.getName());
        // For example, a title of "Groups" and an item named "Class A" are read out as "Groups
        // Class A".
        holder.binding.cbTarget.setContentDescription(title + " " + item.getName());
        holder.binding.cbTarget.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                checkedItems.add(item);
            } else {
                checkedItems.remove(item);
            }
            // Called on each user toggle after the set has been updated, passing the same item and
            // its new state.
            listener.onSelected(item, checked);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final SubjectsMessageSelectionItemBinding binding;

        ItemViewHolder(SubjectsMessageSelectionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
