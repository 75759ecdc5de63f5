/*
 * Renders a list of calendar events as widget cards, each sized through WidgetsUtils with the
 * stored context. The list is kept by reference, so changes made through the caller's list show up
 * once the caller notifies the adapter. Each bind fills the title and date range, sets the dark
 * overlay from the app config, loads the background image or a placeholder, and passes card taps
 * to the click listener.
 */
package com.caltemex.features.events.fragments.adapters;

import android.content.Context;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caltemex.R;
import com.caltemex.databinding.EventsWidgetItemLayoutBinding;
import com.caltemex.features.dashboard.activities.widgets.WidgetsUtils;
import com.caltemex.features.events.fragments.listeners.EventClickListener;
import com.caltemex.global.datamodels.AppInfoDataModel;
import com.caltemex.global.models.CalendarEvent;

import java.util.Date;
import java.util.List;

import net.cyritro.libuniversiacore.DateUtils;
import net.cyritro.libuniversiacore.OnSafeClickListener;

public class EventsWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used on every bind to compute the card's width and margins.
     */
    private Context context;
    private List<CalendarEvent> events;
    private EventClickListener eventClickListener;

    public EventsWidgetAdapter(Context context, List<CalendarEvent> events){
        init(context, events);
    }

    public void setEventClickListener(EventClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
    }

    /**
     * Stores the caller's list itself rather than a copy, so counting and binding follow whatever
     * that list holds.
     */
    private void init(Context context, List<CalendarEvent> events){
        this.context = context;
        this.events = events;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        EventsWidgetItemLayoutBinding eventsWidgetItemLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.events_widget_item_layout, parent, false);
        return new WidgetItemViewHolder(eventsWidgetItemLayoutBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every view type gets a WidgetItemViewHolder, so this cast holds. The list must not
        // contain null entries, because event fields are read right away.
        EventsWidgetItemLayoutBinding eventsWidgetItemLayoutBinding = ((WidgetItemViewHolder) holder).getBinding();
        final CalendarEvent event = events.get(position);
        eventsWidgetItemLayoutBinding.itemEventContent.sendAccessibilityEvent(View.GONE);
        // Layout params are set on each bind, since a recycled holder can be reused at any
        // position.
        eventsWidgetItemLayoutBinding.itemEventContent.setLayoutParams(WidgetsUtils.getInstance().getWidgetItemWidthAndMargins(context));

        Date startsDate = net.cyritro.libuniversiacore.DateUtils.getServiceDateInMilis(event.getStartsAt());
        Date endsAt = net.cyritro.libuniversiacore.DateUtils.getServiceDateInMilis(event.getEndsAt());
        eventsWidgetItemLayoutBinding.itemEventTitle.setText(event.getTitle());

        // When start and end render alike under READABLE_FORMAT, the text is the day, then the
        // start and end hours joined by ". " and " - ". Otherwise both full date-times are joined
        // by " a ", with single spaces, unlike the list adapter.
        if (net.cyritro.libuniversiacore.DateUtils.getDateFormat(net.cyritro.libuniversiacore.DateUtils.DateFormat.READABLE_FORMAT.getValue(), startsDate).equalsIgnoreCase(DateUtils.getDateFormat(DateUtils.DateFormat.READABLE_FORMAT.getValue(), endsAt))){
            eventsWidgetItemLayoutBinding.itemEventDate.setText(String.format("%s. %s - %s", net.cyritro.libuniversiacore.DateUtils.getDateFormat(net.cyritro.libuniversiacore.DateUtils.DateFormat.READABLE_FORMAT_DAYWEEK_DAYMONTH_MONTH.getValue(), startsDate), net.cyritro.libuniversiacore.DateUtils.getDateFormat(net.cyritro.libuniversiacore.DateUtils.DateFormat.FORMAT_ONLY_HOUR.getValue(), startsDate), net.cyritro.libuniversiacore.DateUtils.getDateFormat(net.cyritro.libuniversiacore.DateUtils.DateFormat.FORMAT_ONLY_HOUR.getValue(), endsAt)));
        }else{
            eventsWidgetItemLayoutBinding.itemEventDate.setText(String.format("%s a %s", net.cyritro.libuniversiacore.DateUtils.getDateFormat(net.cyritro.libuniversiacore.DateUtils.DateFormat.READABLE_FORMAT_FULL_MONTH_HOUR.getValue(), startsDate), net.cyritro.libuniversiacore.DateUtils.getDateFormat(net.cyritro.libuniversiacore.DateUtils.DateFormat.READABLE_FORMAT_FULL_MONTH_HOUR.getValue(), endsAt)));
        }

        // Taps are taken on the whole card container and do nothing until setEventClickListener
        // has been called.
        eventsWidgetItemLayoutBinding.rlGlobalCardContent.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (eventClickListener != null){
                    eventClickListener.onEventClick(event);
                }
            }
        });

        // The overlay over the background follows the app-wide dark image flag, which must be
        // non-null to unbox.
        Boolean imgIsDark = AppInfoDataModel.getInstance().getAppConfig().getDarkImage();
        eventsWidgetItemLayoutBinding.overlayHeaderView.setVisibility(imgIsDark ? View.VISIBLE : View.GONE);

        // Only a value that PatternUtils.match accepts against Patterns.WEB_URL is passed to
        // Glide. Any other value shows the not-found drawable directly, without a load request.
        if (net.cyritro.libuniversiacore.PatternUtils.match(Patterns.WEB_URL, event.getImgWidget())) {
            net.cyritro.libuniversiacore.BitmapsUtils.GlideLoadImage(eventsWidgetItemLayoutBinding.itemEventBg.getContext(), event.getImgWidget(), R.drawable.not_found_drawable, eventsWidgetItemLayoutBinding.itemEventBg,null,null,true, true, null);
        }else{
            eventsWidgetItemLayoutBinding.itemEventBg.setImageResource(R.drawable.not_found_drawable);
        }

    }

    @Override
    public int getItemCount() {
        // Counts the shared list at call time, so the caller must notify the adapter after
        // changing it.
        return events.size();
    }

    static class WidgetItemViewHolder extends RecyclerView.ViewHolder {

        private final EventsWidgetItemLayoutBinding binding;

        public WidgetItemViewHolder(EventsWidgetItemLayoutBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        public EventsWidgetItemLayoutBinding getBinding() {
            return binding;
        }
    }
}
