/*
 * Position-based callbacks for moving, dismissing and inserting list items.
 */
package net.cyritro.features.dashboard.activities.helper

interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int)
    fun onItemDismiss(position: Int)
    fun onItemInserted(position: Int)
}
