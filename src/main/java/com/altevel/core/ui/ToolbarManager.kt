/*
 * Contract for a toolbar host: visibility, title, back button, a filter activation flag,
 * initialisation, and four titled toolbar variants that each take a click listener.
 */
package com.altevel.core.ui

import android.view.View

interface ToolbarManager {

    fun setToolbarVisibility(visible: Boolean)

    fun setToolbarTitle(title: String)

    fun showWebToolbar(title: String, onClickListener: View.OnClickListener)

    fun showFilterToolbar(title: String, onClickListener: View.OnClickListener)

    fun showCalendarToolbar(title: String, onClickListener: View.OnClickListener)

    fun showInfoToolbar(title: String, onClickListener: View.OnClickListener)

    fun showBackButton(show: Boolean)

    fun filterStatus(isActivated: Boolean)

    fun initToolbar()
}
