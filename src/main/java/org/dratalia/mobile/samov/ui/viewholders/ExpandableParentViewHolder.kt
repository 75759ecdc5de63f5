/*
 * Group row view holder for the expandable recycler view library that rotates an optional
 * indicator view half a turn about its centre whenever the library expands or collapses the group;
 * a null view gets no animation.
 */
package org.dratalia.mobile.samov.ui.viewholders

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.viewbinding.ViewBinding
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder

class ExpandableParentViewHolder<T : ViewBinding>(val binding: T, private val viewAnimation: View?) : GroupViewHolder(binding.root) {

    override fun collapse() {
        // Turning from 360 to 180 degrees with fillAfter keeping the end angle leaves the
        // indicator flipped after collapsing, and expand turns it back.
        RotateAnimation(360f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 300
            fillAfter = true
            viewAnimation?.setAnimation(this)
        }
    }

    override fun expand() {
        RotateAnimation(180f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 300
            fillAfter = true
            viewAnimation?.setAnimation(this)
        }
    }
}
