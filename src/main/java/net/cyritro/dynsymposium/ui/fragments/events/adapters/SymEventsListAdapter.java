/*
 * Displays a paged list of events in a RecyclerView, with a loading row at the end while the next
 * page is fetched. A null entry in the list marks that loading row. getItemViewType maps a null
 * entry to type 1, onCreateViewHolder inflates the progress layout for it, and onBindViewHolder
 * fills in only event rows. Callers add a null with addNullData before a request and remove it
 * with removeNull when the page arrives. They then append the page with addEvents, or clear
 * everything with removesAll for a fresh load. Tapping an event row passes that event to the
 * listener given to the constructor.
 */
package net.cyritro.dynsymposium.ui.fragments.events.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import net.cyritro.global.datamodels.AppInfoDataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.cyritro.dynsymposium.R;
import net.cyritro.dynsymposium.databinding.SymEventListItemLayoutBinding;
import net.cyritro.dynsymposium.databinding.SymItemListProgressLayoutBinding;
import net.cyritro.dynsymposium.global.models.SymEvent;
import net.cyritro.dynsymposium.utils.texts.SymDateUtils;
import net.cyritro.dynsymposium.utils.texts.SymUrlUtils;
import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.StringUtils;

public class SymEventsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = SymEventsListAdapter.class.getSimpleName();

    // Main members
    private final List<SymEvent> events = new ArrayList<>();
    private final IEventsClickListener listener;
    private final Context context;

    public interface IEventsClickListener {
        void onClickEvent(SymEvent symEvent);
    }

    public SymEventsListAdapter(Context context, IEventsClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Notifies just the inserted position; with 10 events the null goes to index 10 and row 10 is
     * reported as inserted.
     */
    public void addNullData() {
        events.add(null);
        notifyItemInserted(events.size() - 1);
    }

    public void removeNull() {
        // Removes the last entry only if it is a null placeholder, so a second call, or a call
        // after events were appended, leaves the events in place.
        if (events.size() > 0 && getItemViewType(events.size() - 1) == 1) {
            events.remove(events.size() - 1);
            // After removal the size equals the removed index; 11 entries become 10 and row 10 is
            // reported as removed.
            notifyItemRemoved(events.size());
        }
    }

    public void addEvents(List<SymEvent> data) {
        // Refreshes the whole list rather than a range; data must be non-null or addAll throws.
        events.addAll(data);
        notifyDataSetChanged();
    }

    public void removesAll() {
        events.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // getItemViewType returns 0 for an event and 1 for a null entry; any type other than 0
        // gets the progress layout.
        if (viewType == 0) {
            SymEventListItemLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.sym_event_list_item_layout, parent, false);
            return new EventViewHolder(binding);
        } else {
            SymItemListProgressLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.sym_item_list_progress_layout, parent, false);
            // Tints the loading animation with the primary colour taken from another module's
            // resources.
            BitmapsUtils.changeLottieAnimatioColor(binding.listItemLoader, context.getColor(net.cyritro.ucomillas.R.color.appCrueColorPrimary));
            return new ProgressViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Progress rows have nothing to bind, so only event holders are filled in.
        if (holder instanceof EventViewHolder) {
            final SymEvent eventItem = getItem(holder.getBindingAdapterPosition());
            final SymEventListItemLayoutBinding currentEventBinding = ((EventViewHolder) holder).getBinding();
            currentEventBinding.itemEventContent.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            // Manage image of the event
            if (StringUtils.isEmptyOrNull(eventItem.getImage())) {
                currentEventBinding.itemEventBg.setBackgroundResource(R.drawable.symposium_pattern);
                Glide.with(context).clear(currentEventBinding.itemEventBg);
                currentEventBinding.itemEventBg.setImageResource(0);
            } else {
                // The image URL is switched to the https protocol before it is loaded through the
                // shared Glide helper.
                BitmapsUtils.GlideLoadImage(context, SymUrlUtils.changeUrlProtocol(eventItem.getImage(), "https"), R.drawable.symposium_pattern, currentEventBinding.itemEventBg, R.drawable.symposium_pattern, null,
                        true, true, new RequestListener() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                // Hides the dark overlay when the image fails; returning false
                                // lets Glide carry on with its normal failure handling.
                                currentEventBinding.overlayHeaderView.setVisibility(View.GONE);
                                return false;
                            }
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        });
            }

            // Overlay visibility follows the app-wide dark image setting and is set on every bind,
            // which also restores an overlay hidden on a recycled row.
            currentEventBinding.overlayHeaderView.setVisibility((AppInfoDataModel.getInstance().getAppConfig().getDarkImage()) ? View.VISIBLE : View.GONE);
            currentEventBinding.itemEventTitle.setText(eventItem.getTitle());
            // The opening date is multiplied by 1000 with a long literal to get milliseconds
            // without int overflow; 1700000000 becomes 1700000000000. It is then formatted in the
            // event's own timezone.
            currentEventBinding.itemEventOpeningDate.setText(SymDateUtils.getLocaleDateString(eventItem.getOpeningDate() * 1000L, "dd MMM yyyy, HH:mm", Locale.getDefault().getLanguage(), eventItem.getTimezone()));
            currentEventBinding.itemEventLocation.setText(eventItem.getPlace());

            // The lambda captures this bind's event, so a tap reports the event the row showed
            // when it was bound.
            currentEventBinding.itemEventContent.setOnClickListener(v -> onEventClicked(eventItem, v));
        }
    }

    private void onEventClicked(SymEvent eventItem, View view) {
        listener.onClickEvent(eventItem);
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    public SymEvent getItem(int position) {
        return events.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is a progress row (1); every other entry is an event row (0).
        return (events.get(position) != null) ? 0 : 1;
    }

    static class EventViewHolder extends RecyclerView.ViewHolder {

        private final SymEventListItemLayoutBinding binding;

        EventViewHolder(SymEventListItemLayoutBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public SymEventListItemLayoutBinding getBinding() {
            return binding;
        }
    }

    static class  ProgressViewHolder extends RecyclerView.ViewHolder {

        private final SymItemListProgressLayoutBinding binding;

        public ProgressViewHolder(SymItemListProgressLayoutBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
