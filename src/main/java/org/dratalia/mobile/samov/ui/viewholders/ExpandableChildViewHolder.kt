/*
 * Expandable-list child holder that keeps its view binding and shows the binding's root view.
 */
package org.dratalia.mobile.samov.ui.viewholders

import androidx.viewbinding.ViewBinding
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder

class ExpandableChildViewHolder<T : ViewBinding>(val binding: T) : ChildViewHolder(binding.root)
