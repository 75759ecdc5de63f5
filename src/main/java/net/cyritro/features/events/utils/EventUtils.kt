/*
 * Fills the views of one event list item from a CalendarEvent: a date range text, the title, a
 * background image, and a click handler that passes the event to a listener. The class holds no
 * state, so one lazily created instance, kept in the companion object and reachable through
 * instance or getInstance(), can bind any number of items in any order.
 */
package net.cyritro.features.events.utils

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import net.cyritro.features.events.fragments.listeners.EventClickListener
import net.cyritro.global.models.CalendarEvent
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.DateUtils
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.ucomillas.R

class EventUtils {

    companion object {
        const val TAG = "EventUtils"

        private var mInstance: EventUtils? = null

        val instance: EventUtils?
            @JvmName("instance") get() = getInstance()

        /**
         * The first call creates the instance; later calls return that same object.
         */
        fun getInstance(): EventUtils? {
            mInstance = mInstance ?: EventUtils()
            return mInstance
        }
    }

    fun setEventDates(itemEventDate: AppCompatTextView,
                      event: CalendarEvent?, mActivity: Activity) {
        // A null event passes null startsAt and endsAt to the converter.
        val start = DateUtils.getServiceDateInMilis(event?.startsAt)
        val end = DateUtils.getServiceDateInMilis(event?.endsAt)
        // Both ends use the same resource pattern and are joined by " | ", giving text of the form
        // "<start> | <end>".
        itemEventDate.text = String.format(
            "%s | %s",
            DateUtils.getTimeFromDate(
                mActivity.getString(R.string.READABLE_FORMAT_FULL_YEAR_MONTH_HOUR),
                start
            ),
            DateUtils.getTimeFromDate(
                mActivity.getString(R.string.READABLE_FORMAT_FULL_YEAR_MONTH_HOUR),
                end
            )
        )
    }

    fun setEventTitle(itemEventTitle: AppCompatTextView, eventTitle: String?) {
        itemEventTitle.text = eventTitle
    }

    fun setUpEventImg(itemEventBg: AppCompatImageView, eventImgWidgetUrl: String?) {
            // The image is loaded with the view's own context into that same view; the URL may be
            // null, and not_found_drawable is passed along with it.
            BitmapsUtils.GlideLoadImage(
                itemEventBg.context, eventImgWidgetUrl,
                net.cyritro.R.drawable.not_found_drawable, itemEventBg,
                null, null, true, true, null
            )
    }

    fun setUpEventItemContent(
        itemEventContent: CardView, eventItem: CalendarEvent?, mItemClickListener: EventClickListener
    ) {
        // Setting the listener replaces any earlier one on the card, so a rebound card forwards
        // its new event, which may be null, to onEventClick.
        itemEventContent.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                mItemClickListener.onEventClick(eventItem)
            }
        })
    }
}
