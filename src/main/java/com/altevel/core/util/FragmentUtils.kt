/*
 * Adds Fragment extension functions that open other apps through implicit intents. createEvent
 * opens the calendar's insert screen filled in with a title, a description, times and the all-day
 * flag. openEmail offers a chooser of apps for writing to one address.
 */
package com.altevel.core.util

import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import androidx.fragment.app.Fragment

@Suppress("KDocUnresolvedReference", "MISSING_DEPENDENCY_SUPERCLASS_WARNING")
object FragmentUtils {
    /**
     * Calendar Events
     */
    fun Fragment.createEvent(
        title: String,
        description: String,
        fullDayEvent: Boolean,
        timeStart: Long,
        timeEnd: Long
    ) {
        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, timeStart)
            .putExtra(CalendarContract.Events.TITLE, title)
            .putExtra(CalendarContract.Events.DESCRIPTION, description)
            .putExtra(CalendarContract.Events.ALL_DAY, fullDayEvent)
        // An all-day event sends only its begin time. The end time is added only for timed events,
        // so timeEnd is ignored when fullDayEvent is true.
        if (!fullDayEvent) {
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, timeEnd)
        }

        startActivity(intent)
    }


    /**
     * Open Email
     */
    fun Fragment.openEmail(email: String) {
        // ACTION_SENDTO with a mailto URI puts the address in the recipient field and matches only
        // apps that handle that scheme.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
        startActivity(Intent.createChooser(intent, ""))
    }


}
