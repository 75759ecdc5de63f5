/*
 * Base fragment that forwards every toolbar call to its hosting activity when that activity
 * implements ToolbarManager, and does nothing otherwise. The host reference is captured in
 * onAttach and cleared in onDetach, so calls made before attach or after detach are silent no-ops.
 * Each time the view is created, the host is asked to initialise its toolbar.
 */
package com.altevel.core.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

open class ToolbarBaseFragment<T : Any, U: ViewBinding>(@LayoutRes fragmentId: Int) :
    BaseFragment<T, U>(fragmentId), ToolbarManager {

    /**
     * Null before attach, after detach, or while the host activity does not implement
     * ToolbarManager.
     */
    var toolbarManager: ToolbarManager? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null instead of throwing when the activity is not a ToolbarManager.
        toolbarManager = activity as? ToolbarManager
    }

    override fun onDetach() {
        super.onDetach()
        toolbarManager = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This goes straight to the host, so a subclass override of initToolbar is not run here.
        toolbarManager?.initToolbar()
    }

    override fun setToolbarVisibility(visible: Boolean) {
        toolbarManager?.setToolbarVisibility(visible)
    }

    override fun setToolbarTitle(title: String) {
        toolbarManager?.setToolbarTitle(title)
    }

    override fun showWebToolbar(title: String, onClickListener: View.OnClickListener) {
        toolbarManager?.showWebToolbar(title, onClickListener)
    }

    override fun showFilterToolbar(title: String, onClickListener: View.OnClickListener) {
        toolbarManager?.showFilterToolbar(title, onClickListener)
    }

    override fun showCalendarToolbar(title: String, onClickListener: View.OnClickListener) {
        toolbarManager?.showCalendarToolbar(title, onClickListener)
    }

    override fun showInfoToolbar(title: String, onClickListener: View.OnClickListener) {
        toolbarManager?.showInfoToolbar(title, onClickListener)
    }

    override fun showBackButton(show: Boolean) {
        toolbarManager?.showBackButton(show)
    }

    override fun filterStatus(isActivated: Boolean) {
        toolbarManager?.filterStatus(isActivated)
    }

    override fun initToolbar() {
        toolbarManager?.initToolbar()
    }
}
