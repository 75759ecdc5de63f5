/*
 * Callback invoked when a calendar item in a form is clicked.
 */
package net.cyritro.libuniversiaet.utils

interface EtFormCalendarItemClickListener {

    fun onCalendarItemClick()
}
