/*
 * Shows a paged list of events in a RecyclerView, where a null entry at the end of the list stands
 * for a loading row. Callers append pages with addEventsData, show the spinner with addNullData,
 * take it away with removeNull and clear everything with resetEvents. The app style read at
 * construction picks one of two item layouts. That same value decides both which holder
 * onCreateViewHolder builds and which holder type onBindViewHolder casts to, so the two stay in
 * step.
 */
package net.cyritro.features.events.fragments.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.Appstyle1EventItemBinding
import net.cyritro.databinding.Appstyle2EventItemBinding
import net.cyritro.databinding.ListProgressLayoutBinding
import net.cyritro.features.base.common.holders.LoadingViewHolder
import net.cyritro.features.dashboard.activities.widgets.WidgetUtils
import net.cyritro.features.events.fragments.listeners.EventClickListener
import net.cyritro.features.events.utils.EventUtils
import net.cyritro.global.models.CalendarEvent
import net.cyritro.utils.global.Configuration

class EventsListAdapter(
        activity: Activity,
        itemClickListener: EventClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_LOADING = 1
    }

    /**
     * Nullable because null marks the loading row; getItemViewType maps non-null entries to
     * VIEW_TYPE_ITEM and null to VIEW_TYPE_LOADING.
     */
    private var mEvents: MutableList<CalendarEvent?> = mutableListOf()
    private val mActivity: Activity = activity
    private val mEventClickListener = itemClickListener
    /**
     * Read once per adapter; the binding casts below assume it matches the style used when the
     * holders were created.
     */
    private val mAppStyle = AppCrueApplication.appInstance.appStyle


/*
    EVENTS DATA
*/

    fun addEventsData(events: List<CalendarEvent>) {
        // Appends after any existing entries, so a trailing loading null that is still present
        // ends up between pages.
        mEvents.addAll(events)
        notifyDataSetChanged()
    }

    fun addNullData() {
        // Adds the loading placeholder at the end; for example, with 10 events it lands at index
        // 10 and only that position is announced as inserted.
        mEvents.add(null)
        notifyItemInserted(mEvents.size - 1)
    }

/*
    OVERRIDES
*/


    override fun getItemCount(): Int {
        return mEvents.size
    }


    override fun getItemViewType(position: Int): Int {
        return if (mEvents[position] != null) VIEW_TYPE_ITEM else VIEW_TYPE_LOADING
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        /*
            ITEMS
         */
        if (holder is EventsItemHolderAppStyle1 || holder is EventsItemHolderAppStyle2) {
            val event = mEvents[position]

            val itemEventContent: CardView
            val itemEventTitle: AppCompatTextView
            val itemEventBg: AppCompatImageView
            val itemEventDate: AppCompatTextView

            if (mAppStyle == Configuration.AppStyles.STYLE_1.value) {
                val binding = (holder as EventsItemHolderAppStyle1).binding
                itemEventContent = binding.itemEventContent
                itemEventTitle = binding.itemEventTitle
                itemEventBg = binding.itemEventBg
                itemEventDate = binding.itemEventDate
            } else {
                val binding = (holder as EventsItemHolderAppStyle2).binding
                itemEventContent = binding.itemEventContent
                itemEventTitle = binding.itemEventTitle
                itemEventBg = binding.itemEventBg
                itemEventDate = binding.itemEventDate
            }

            itemEventContent.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

            // Margins in dp are passed straight to WidgetUtils. EventUtils then lays out the
            // event, its widget image, title and dates, and also wires up the click listener.
            WidgetUtils.instance?.setMarginsDp(mActivity, itemEventContent, 6, 6, 10, 10)
            EventUtils.instance?.setUpEventItemContent(itemEventContent, event, mEventClickListener)
            EventUtils.instance?.setUpEventImg(itemEventBg, event?.imgWidget)
            EventUtils.instance?.setEventTitle(itemEventTitle, event?.title)
            EventUtils.instance?.setEventDates(itemEventDate, event, mActivity)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        // Item rows use the style-specific data-binding layout; every other view type inflates the
        // progress layout into a LoadingViewHolder.
        if (viewType == VIEW_TYPE_ITEM) {
            if (mAppStyle == Configuration.AppStyles.STYLE_1.value) {
                val binding = DataBindingUtil.inflate<Appstyle1EventItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.appstyle1_event_item,
                        parent,
                        false
                )
                viewHolder = EventsItemHolderAppStyle1(binding)
            } else {
                val binding = DataBindingUtil.inflate<Appstyle2EventItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.appstyle2_event_item,
                        parent,
                        false
                )
                viewHolder = EventsItemHolderAppStyle2(binding)
            }
        } else {
            val binding = DataBindingUtil.inflate<ListProgressLayoutBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.list_progress_layout,
                    parent,
                    false
            )
            viewHolder = LoadingViewHolder(binding)
        }
        return viewHolder
    }

    fun removeNull() {
        if (mEvents.isNotEmpty()) {
            val lastPosition = mEvents.size - 1
            // 1 is VIEW_TYPE_LOADING, so only a trailing null is removed. With 5 entries and a
            // null at index 4, removal leaves size 4, and notifyItemRemoved(4) reports the old
            // last index.
            if (getItemViewType(lastPosition) == 1) {
                mEvents.removeAt(mEvents.size - 1)
                notifyItemRemoved(mEvents.size)
            }
        }

    }

    fun resetEvents() {
        // Swaps in a new empty list, dropping events and any loading placeholder alike.
        mEvents = mutableListOf()
        notifyDataSetChanged()
    }


/*
    HOLDER
*/

    class EventsItemHolderAppStyle1(val binding: Appstyle1EventItemBinding) : RecyclerView.ViewHolder(binding.root)

    class EventsItemHolderAppStyle2(val binding: Appstyle2EventItemBinding) : RecyclerView.ViewHolder(binding.root)

}
