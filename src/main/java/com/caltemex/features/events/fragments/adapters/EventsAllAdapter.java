/*
 * Feeds a RecyclerView with calendar events plus an optional trailing loading row for paged lists.
 * A null entry in the list stands for that loading row: getItemViewType maps it to type 1,
 * onCreateViewHolder inflates the progress layout for it, and onBindViewHolder leaves it alone.
 * The supported order is addNullData while a page loads, removeNull once it arrives, then
 * addEventsData. Event rows show a title, a date range and a background image, and pass taps to
 * the click listener.
 */
package com.caltemex.features.events.fragments.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caltemex.R;
import com.caltemex.databinding.EventsListItemLayoutBinding;
import com.caltemex.databinding.ListProgressLayoutBinding;
import com.caltemex.features.base.common.holders.LoadingViewHolder;
import com.caltemex.features.events.fragments.listeners.EventClickListener;
import com.caltemex.global.datamodels.AppInfoDataModel;
import com.caltemex.global.models.CalendarEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.cyritro.libuniversiacore.DateUtils;
import net.cyritro.libuniversiacore.OnSafeClickListener;

public class EventsAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CalendarEvent> events = new ArrayList<>();
    private EventClickListener itemClickListener;
    private LastItemBindedListener lastItemBindedListener;
    /**
     * When set, events with the same title as this one, ignoring case, are left out, but only at
     * construction.
     */
    private CalendarEvent currentEvent;


    public EventsAllAdapter(){}

    public EventsAllAdapter(List<CalendarEvent> events, CalendarEvent currentEvent){
        this.currentEvent = currentEvent;
        addFilteredEvents(events);
    }

    public void setItemClickListener(EventClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Copies the given events and skips each one whose title equals currentEvent's title ignoring
     * case, so several matches are all dropped. A null list adds nothing. Titles must be non-null
     * while currentEvent is set.
     */
    private void addFilteredEvents(List<CalendarEvent> events){
        if (events != null){
            for (CalendarEvent tempEvent : events) {
                if (currentEvent != null) {
                    if (!tempEvent.getTitle().equalsIgnoreCase(currentEvent.getTitle())){
                        this.events.add(tempEvent);
                    }
                } else {
                    this.events.add(tempEvent);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 0){
            EventsListItemLayoutBinding eventsListItemLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.events_list_item_layout, parent, false);
            return new ItemViewHolder(eventsListItemLayoutBinding);
        }else{
            ListProgressLayoutBinding rowChannelProgressLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_progress_layout, parent, false);
            return new LoadingViewHolder(rowChannelProgressLayoutBinding);
        }

    }

    /**
     * Appends the null placeholder so a loading row appears at the end. For example, 10 events
     * become 11 items, with index 10 as the loader.
     */
    public void addNullData(){
        events.add(null);
        notifyItemInserted(events.size() - 1);
    }


    public void removeNull(){

        // Removes the last item only if it is the null placeholder. After removal, events.size()
        // equals the old last index, so 11 items shrink to 10 and index 10 is reported removed.
        if (events.size() > 0 && getItemViewType(events.size() - 1) == 1){
            events.remove(events.size() - 1);
            notifyItemRemoved(events.size());
        }
    }

    /**
     * Appends without the currentEvent title filter and redraws the whole list.
     */
    public void addEventsData(List<CalendarEvent> events){
        this.events.addAll(events);
        notifyDataSetChanged();
    }

    /**
     * Drops any loading placeholder too. clearData does the same thing.
     */
    public void resetEvents(){
        this.events = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Placeholder rows hold a LoadingViewHolder and need no binding, so only event rows are
        // filled.
        if (holder instanceof ItemViewHolder){
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            final CalendarEvent event = events.get(position);
            EventsListItemLayoutBinding eventsListItemLayoutBinding = itemViewHolder.getBinding();
            eventsListItemLayoutBinding.itemEventContent.sendAccessibilityEvent(View.GONE);
            Date startsDate = net.cyritro.libuniversiacore.DateUtils.getServiceDateInMilis(event.getStartsAt());
            Date endsAt = net.cyritro.libuniversiacore.DateUtils.getServiceDateInMilis(event.getEndsAt());
            eventsListItemLayoutBinding.itemEventTitle.setText(event.getTitle());

            // If start and end render the same under READABLE_FORMAT, the text is the day, then
            // the start and end hours joined by " | " and " - ". Otherwise both full date-times
            // are joined by "  a ".
            if (net.cyritro.libuniversiacore.DateUtils.getDateFormat(net.cyritro.libuniversiacore.DateUtils.DateFormat.READABLE_FORMAT.getValue(), startsDate).equalsIgnoreCase(DateUtils.getDateFormat(DateUtils.DateFormat.READABLE_FORMAT.getValue(), endsAt))){
                eventsListItemLayoutBinding.itemDate.setText(String.format("%s | %s - %s", net.cyritro.libuniversiacore.DateUtils.getDateFormat(net.cyritro.libuniversiacore.DateUtils.DateFormat.READABLE_FORMAT_DAYWEEK_DAYMONTH_MONTH.getValue(), startsDate), net.cyritro.libuniversiacore.DateUtils.getDateFormat(net.cyritro.libuniversiacore.DateUtils.DateFormat.FORMAT_ONLY_HOUR.getValue(), startsDate), net.cyritro.libuniversiacore.DateUtils.getDateFormat(net.cyritro.libuniversiacore.DateUtils.DateFormat.FORMAT_ONLY_HOUR.getValue(), endsAt)));
            }else{
                eventsListItemLayoutBinding.itemDate.setText(String.format("%s  a  %s", net.cyritro.libuniversiacore.DateUtils.getDateFormat(net.cyritro.libuniversiacore.DateUtils.DateFormat.READABLE_FORMAT_FULL_MONTH_HOUR.getValue(), startsDate), net.cyritro.libuniversiacore.DateUtils.getDateFormat(net.cyritro.libuniversiacore.DateUtils.DateFormat.READABLE_FORMAT_FULL_MONTH_HOUR.getValue(), endsAt)));
            }

            // The app config decides whether an overlay covers the background image. getDarkImage
            // must be non-null because it is unboxed for the ternary.
            Boolean imgIsDark = AppInfoDataModel.getInstance().getAppConfig().getDarkImage();

            eventsListItemLayoutBinding.overlayHeaderView.setVisibility(imgIsDark ? View.VISIBLE : View.GONE);


            net.cyritro.libuniversiacore.BitmapsUtils.GlideLoadImage(eventsListItemLayoutBinding.itemEventBg.getContext(), event.getImgWidget(), R.drawable.not_found_drawable, eventsListItemLayoutBinding.itemEventBg,null,null,true, true, null);

            // The event is captured as final so each row reports its own event. A tap does nothing
            // while no click listener is set.
            eventsListItemLayoutBinding.itemEventContent.setOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    if (itemClickListener != null){
                        itemClickListener.onEventClick(event);
                    }
                }
            });

            // Fires only when the bound row is the last item. While the loading placeholder sits
            // at the end, the last position is that placeholder, so no event row triggers this.
            if (position == (getItemCount() - 1) && lastItemBindedListener != null){
                lastItemBindedListener.onLastItemBinded(event, position);
            }

        }

    }

    @Override
    public int getItemCount() {

        if (events != null){
            return events.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {

        // A null entry is the loading placeholder (type 1), and any event is type 0.
        if (events.get(position) != null){
            return 0;
        }else{
            return 1;
        }

    }

    public void clearData(){
        this.events = new ArrayList<>();
        notifyDataSetChanged();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        private final EventsListItemLayoutBinding binding;

        public ItemViewHolder(EventsListItemLayoutBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        public EventsListItemLayoutBinding getBinding() {
            return binding;
        }
    }

    /**
     * Told about the last event row being bound, with that event and its adapter position.
     */
    public interface LastItemBindedListener {

        public void onLastItemBinded(CalendarEvent event, int position);
    }

}
