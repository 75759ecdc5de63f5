package net.cyritro.features.dashboard.activities.helper

import androidx.recyclerview.widget.RecyclerView

/**
 * Lets rows ask the screen that owns the ItemTouchHelper to start dragging.
 */
interface OnStartDragListener {
    /**
     * Invoked when active drag must start
     * @param viewHolder The RecyclerView.ViewHolder associated to the item being dragged
     */
    fun onStartDragActive(viewHolder: RecyclerView.ViewHolder?)
}
