/*
 * Binds a fixed list of events into widget cards for a RecyclerView. The list is given at
 * construction and never changed here, and every position is an event, so there is a single view
 * type. As in the list adapter, the app style read once at construction chooses the item layout.
 * onBindViewHolder then casts the holder to the class that onCreateViewHolder built for that same
 * style.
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
import net.cyritro.features.dashboard.activities.widgets.WidgetUtils
import net.cyritro.features.events.fragments.listeners.EventClickListener
import net.cyritro.features.events.utils.EventUtils
import net.cyritro.global.models.CalendarEvent
import net.cyritro.utils.global.Configuration

class EventsWidgetAdapter(
        activity: Activity,
        data: List<CalendarEvent>,
        eventClickListener: EventClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mActivity: Activity = activity
    /**
     * Kept by reference to the caller's list; getItemCount reads its size on each call.
     */
    private val mEvents: List<CalendarEvent> = data
    private val mEventClickListener = eventClickListener
    /**
     * Read once; it must stay equal to the value used when the holders were created for the casts
     * in onBindViewHolder to hold.
     */
    private val mAppStyle = AppCrueApplication.appInstance.appStyle


/*
    OVERRIDES
 */

    override fun getItemCount(): Int {
        return mEvents.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val event = mEvents[position]

        /*
            ITEMS
        */
        val itemEventContent: CardView
        val itemEventTitle: AppCompatTextView
        val itemEventBg: AppCompatImageView
        val itemEventDate: AppCompatTextView

        // Both layouts expose the same four views, so after this branch the binding code is
        // shared.
        if (mAppStyle == Configuration.AppStyles.STYLE_1.value){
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

        // Each card's layout params come from WidgetUtils, computed from the application context,
        // the item position and a 0.8 factor, and they replace any params from the inflated
        // layout.
        itemEventContent.layoutParams = WidgetUtils.instance?.getWidgetItemWidthAndMargins(mActivity.applicationContext, position, 0.8)
        // EventUtils then attaches the click listener to the card and fills in the image, title
        // and dates from the event.
        EventUtils.instance?.setUpEventItemContent(itemEventContent, event, mEventClickListener)
        EventUtils.instance?.setUpEventImg(itemEventBg, event?.imgWidget)
        EventUtils.instance?.setEventTitle(itemEventTitle, event?.title)
        EventUtils.instance?.setEventDates(itemEventDate, event, mActivity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Every view type gets the same style-specific holder, since this adapter never shows a
        // loading row.
        return if (mAppStyle == Configuration.AppStyles.STYLE_1.value) {
            val binding = DataBindingUtil.inflate<Appstyle1EventItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.appstyle1_event_item,
                    parent,
                    false
            )
            EventsItemHolderAppStyle1(binding)
        } else {
            val binding = DataBindingUtil.inflate<Appstyle2EventItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.appstyle2_event_item,
                    parent,
                    false
            )
            EventsItemHolderAppStyle2(binding)
        }

    }

/*
    HOLDER
 */

    class EventsItemHolderAppStyle1(val binding: Appstyle1EventItemBinding) : RecyclerView.ViewHolder(binding.root)

    class EventsItemHolderAppStyle2(val binding: Appstyle2EventItemBinding) : RecyclerView.ViewHolder(binding.root)

}
