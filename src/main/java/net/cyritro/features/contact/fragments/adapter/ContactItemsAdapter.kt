/*
 * Lists the locations of one contact response, optionally narrowed to a single row. Binding goes
 * through the base adapter's shared binding and its set* helpers. This class adds the rule that,
 * when mTagPos is given, only the row whose one-based position matches it is laid out at 160dp,
 * and every other row is collapsed. It also passes the fragment view so that located rows react to
 * clicks.
 */
package net.cyritro.features.contact.fragments.adapter

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.databinding.ContactsItemBinding
import net.cyritro.features.contact.fragments.IContactFragmentView
import net.cyritro.network.responses.ContactItemResponse

class ContactItemsAdapter(private val mContactItem: ContactItemResponse,
                          private val mIContactFragmentView: IContactFragmentView,
                          private val mTagPos: String?,
                          private val mActivity: AppCompatActivity)
    : ContactsBaseAdapter()
{

    override fun getItemCount(): Int
    {
        // A null locations list counts as empty, so no rows are created or bound.
        return mContactItem.locations?.size ?: 0
    }

    /**
     * Sets both GONE and a zero height, then reassigns the params so the container lays out again
     * with the new size.
     */
    private fun hideItems(itemHolder: ContactBaseViewHolder)
    {
        (itemHolder.binding as ContactsItemBinding).rlContactItemCont.visibility = View.GONE

        val layoutParams = (itemHolder.binding as ContactsItemBinding).rlContactItemCont.layoutParams

        layoutParams.height = 0
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

        (itemHolder.binding as ContactsItemBinding).rlContactItemCont.layoutParams = layoutParams
    }

    /**
     * Undoes hideItems on a reused row by restoring visibility and the 160dp height, since a
     * holder collapsed for one position can later be bound to a shown one.
     */
    private fun showItems(itemHolder: ContactBaseViewHolder)
    {
        (itemHolder.binding as ContactsItemBinding).rlContactItemCont.visibility = View.VISIBLE

        val layoutParams = (itemHolder.binding as ContactsItemBinding).rlContactItemCont.layoutParams

        // 160dp converted to pixels for the current density; at density 2.0 this gives 320px,
        // truncated to an Int.
        layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                160f,
                mActivity.resources.displayMetrics)
                .toInt()

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

        (itemHolder.binding as ContactsItemBinding).rlContactItemCont.layoutParams = layoutParams
        (itemHolder.binding as ContactsItemBinding).rlContactItemCont.visibility = View.VISIBLE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        val contactLocationsItem = mContactItem.locations?.get(holder.bindingAdapterPosition)
        mBinding.rlContactItemCont.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

        // One-based index as text, so adapter position 0 becomes "1". It is compared with mTagPos
        // and also shown as the row's position tag.
        val posItem = (holder.bindingAdapterPosition + 1).toString()
        // A null mTagPos shows every row. With mTagPos "2" and three locations, rows "1" and "3"
        // are collapsed and only "2" is shown.
        if (mTagPos == null || mTagPos == posItem)
        {
            showItems(holder as ContactBaseViewHolder)
        }
        else
        {
            hideItems(holder as ContactBaseViewHolder)
        }

        // A null entry in the list skips the helpers, leaving the row's text views as they were
        // last bound.
        if (contactLocationsItem != null)
        {
            setContactName(mActivity, contactLocationsItem)
            setContactAddress(mActivity, contactLocationsItem)
            setContactEmail(mActivity, contactLocationsItem)
            setContactPhone(mActivity, contactLocationsItem)
            setContainer(mActivity, contactLocationsItem, posItem, mIContactFragmentView)
        }
    }

    override fun getItemViewType(position: Int): Int
    {
        return VIEW_TYPE_ITEM_LOCATION
    }
}
