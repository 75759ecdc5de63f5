/*
 * Callback contract for taps on a single calendar event or the events widget.
 */
package net.cyritro.features.events.fragments.listeners

import net.cyritro.global.models.CalendarEvent

interface EventClickListener {

    fun onEventClick(event: CalendarEvent?)

    fun onEventWidgetClick()
}
