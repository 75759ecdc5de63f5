/*
 * Finds the row's container, icon and title once at creation, so an adapter binds them without
 * further lookups.
 */
package net.cyritro.views.widgetsHolders

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.R

/** Row of a partial (icon and title) widget. */
class PartialViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Non-null types make a row layout missing any of these ids fail at construction.
     */
    val itemViewPartial: View = view.findViewById(R.id.itemViewPartial)
    val itemPartialIcon: AppCompatImageView = view.findViewById(R.id.itemPartialIcon)
    val itemPartialTitle: AppCompatTextView = view.findViewById(R.id.itemPartialTitle)
}
