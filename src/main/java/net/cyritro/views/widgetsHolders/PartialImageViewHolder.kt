/*
 * Finds the row's container, background image and title once at creation, so binding needs no
 * further lookups.
 */
package net.cyritro.views.widgetsHolders

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.R

/** Row of a partial widget with a background image. */
class PartialImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Declared non-null, so a row layout lacking any of these ids fails when the holder is built.
     */
    val itemViewPartialImg: View = view.findViewById(R.id.itemViewPartialImg)
    val itemPartialImgBg: AppCompatImageView = view.findViewById(R.id.itemPartialImgBg)
    val itemPartialImgTitle: AppCompatTextView = view.findViewById(R.id.itemPartialImgTitle)
}
