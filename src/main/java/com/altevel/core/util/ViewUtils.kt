/*
 * Sets a view's margins. Each side left out keeps its current margin, or 0 when the params carry
 * none. Reassigning layoutParams then makes the view request a new layout.
 */
package com.altevel.core.util

import android.view.View
import android.view.ViewGroup

fun View.setMargins(
    left: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
    top: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    right: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
    bottom: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
) {
    // This cast throws ClassCastException unless the view's params are MarginLayoutParams.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(left, top, right, bottom)
    layoutParams = params
}
