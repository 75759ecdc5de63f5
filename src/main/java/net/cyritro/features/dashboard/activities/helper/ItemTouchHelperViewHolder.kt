/*
 * Hooks for a view holder's selected and cleared states.
 */
package net.cyritro.features.dashboard.activities.helper

interface ItemTouchHelperViewHolder {
    fun onItemSelected()

    fun onItemClear()
}
