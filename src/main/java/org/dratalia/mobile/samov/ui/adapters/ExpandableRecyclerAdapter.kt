/*
 * Bridges the expandable adapter library to view bindings. The library's bind callbacks take the
 * binding stored in each holder, cast it to the subclass's binding type and pass it, with the
 * group or child item, to bindParent or bindChild. Subclasses create the holders and may override
 * getAnimatedView.
 */
package org.dratalia.mobile.samov.ui.adapters

import android.os.Parcelable
import android.view.View
import androidx.viewbinding.ViewBinding
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import org.dratalia.mobile.samov.ui.viewholders.ExpandableChildViewHolder
import org.dratalia.mobile.samov.ui.viewholders.ExpandableParentViewHolder

abstract class ExpandableRecyclerAdapter<ParentBinding : ViewBinding, ChildBinding : ViewBinding>(
    private val parentView: Int,
    private val childView: Int,
    items: List<ExpandableGroup<*>?>
) : ExpandableRecyclerViewAdapter<ExpandableParentViewHolder<out ParentBinding>, ExpandableChildViewHolder<out ChildBinding>>(
    items
) {

    override fun onBindChildViewHolder(
        holder: ExpandableChildViewHolder<out ChildBinding>,
        flatPosition: Int,
        group: ExpandableGroup<*>?,
        childIndex: Int
    ) {
        // When the group is null, the child item passed on is null too.
        bindChild(holder.binding as ChildBinding, group?.items?.get(childIndex) as Parcelable?)
    }

    override fun onBindGroupViewHolder(
        holder: ExpandableParentViewHolder<out ParentBinding>,
        flatPosition: Int,
        group: ExpandableGroup<*>?
    ) {
        if (group != null) {
            // A null group binds nothing, leaving the header's previous content in place.
            bindParent(holder.binding as ParentBinding, group)
        }
    }

    open fun getAnimatedView(binding: ParentBinding): View? {
        return null
    }

    abstract fun bindChild(binding: ChildBinding, item: Parcelable?)
    abstract fun bindParent(binding: ParentBinding, item: ExpandableGroup<*>?)
}
