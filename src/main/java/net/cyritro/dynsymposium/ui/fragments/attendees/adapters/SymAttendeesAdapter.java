/*
 * Shows the attendees of a list in a RecyclerView, binding each row's data-bound layout to one
 * SymAttendee. The list given to the constructor is kept as is, and a null list makes an empty
 * adapter.
 */
package net.cyritro.dynsymposium.ui.fragments.attendees.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.cyritro.dynsymposium.R;
import net.cyritro.dynsymposium.databinding.SymAttendeeListItemLayoutBinding;
import net.cyritro.dynsymposium.global.models.SymAttendee;

public class SymAttendeesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<SymAttendee> attendees;

    public SymAttendeesAdapter(List<SymAttendee> attendees) {
        this.attendees = attendees;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SymAttendeeListItemLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.sym_attendee_list_item_layout, parent, false);
        return new AttendeeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's adapter position rather than the position argument; both point to the
        // row being bound.
        SymAttendee attendee = attendees.get(holder.getBindingAdapterPosition());
        ((AttendeeViewHolder) holder).getBinding().setAttendee(attendee);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView shows nothing instead of failing.
        return (attendees != null) ? attendees.size() : 0;
    }

    /**
     * True only for a non-null, non-empty list; an empty list gives 0 rows and false.
     */
    public boolean hasAttendees() {
        return attendees != null && attendees.size() > 0;
    }

    /**
     * Keeps the binding so onBindViewHolder can set the attendee without looking up views.
     */
    static class AttendeeViewHolder extends RecyclerView.ViewHolder {
        private final SymAttendeeListItemLayoutBinding binding;

        AttendeeViewHolder(SymAttendeeListItemLayoutBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public SymAttendeeListItemLayoutBinding getBinding() {
            return binding;
        }
    }
}
