/*
 * Fills a RecyclerView with an event's date ranges, one data-bound row per date showing a
 * formatted range and a title. The list and timezone given to the constructor are kept, and every
 * row is formatted when it is bound.
 */
package net.cyritro.dynsymposium.ui.fragments.introduction.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import net.cyritro.dynsymposium.R;
import net.cyritro.dynsymposium.databinding.SymDateListItemLayoutBinding;
import net.cyritro.dynsymposium.global.models.SymEvent;
import net.cyritro.dynsymposium.utils.texts.SymDateUtils;

public class SymDatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; getItemCount and hasDates both treat null as an empty list.
     */
    private final List<SymEvent.Date> dates;
    private final String timezone;

    public SymDatesAdapter(List<SymEvent.Date> dates, String timezone) {
        this.dates = dates;
        this.timezone = timezone;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SymDateListItemLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.sym_date_list_item_layout, parent, false);
        return new DateViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the holder's current binding position rather than the position argument, and uses
        // it to index the list.
        int pos = holder.getBindingAdapterPosition();
        SymEvent.Date date = dates.get(pos);
        SymDateListItemLayoutBinding binding = ((DateViewHolder) holder).getBinding();
        // Dates come in seconds and are converted to milliseconds. The L suffix makes the product
        // a long, so 1,700,000,000 s becomes 1,700,000,000,000 ms with no int overflow. Formatting
        // uses the device language and the event's timezone rather than the device zone.
        String dateIni = SymDateUtils.getLocaleDateString(date.getDateIni() * 1000L, "dd MMM yyyy, HH:mm", Locale.getDefault().getLanguage(),timezone);
        String dateEnd = SymDateUtils.getLocaleDateString(date.getDateEnd() * 1000L, "dd MMM yyyy, HH:mm", Locale.getDefault().getLanguage(),timezone);
        // An end of 0 marks a date with no end, so only the start is shown. Otherwise the row
        // reads "start - end".
        binding.itemDateRange.setText(date.getDateEnd() != 0 ? String.format("%s - %s", dateIni, dateEnd) : dateIni);
        binding.itemDateTitle.setText(date.getTitle());
    }

    @Override
    public int getItemCount() {
        return dates != null ? dates.size() : 0;
    }

    /**
     * Lets the caller skip attaching the adapter and showing the section when there is nothing to
     * list.
     */
    public boolean hasDates() {
        return dates != null && dates.size() > 0;
    }

    static class DateViewHolder extends RecyclerView.ViewHolder {

        private final SymDateListItemLayoutBinding binding;

        DateViewHolder(SymDateListItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public SymDateListItemLayoutBinding getBinding() {
            return binding;
        }
    }
}
