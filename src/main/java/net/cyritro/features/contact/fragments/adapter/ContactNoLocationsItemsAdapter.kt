/*
 * Lists a contact response's locations with every row shown, reusing the base adapter's helpers
 * for name, address, email, phone and the one-based position tag. No click callback is passed, so
 * rows whose hasLocation is true still get a listener, but that listener does nothing.
 */
package net.cyritro.features.contact.fragments.adapter

import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.network.responses.ContactItemResponse

class ContactNoLocationsItemsAdapter(private val mContactItem: ContactItemResponse,
                                     private val mActivity: AppCompatActivity)
    : ContactsBaseAdapter()
{
    override fun getItemCount(): Int
    {
        return mContactItem.locations?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        // getItemCount returns 0 for a null list, so this lookup only runs when locations exists.
        val contactLocationsItem = mContactItem.locations?.get(holder.bindingAdapterPosition)
        mBinding.rlContactItemCont.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

        if (contactLocationsItem != null)
        {
            setContactName(mActivity, contactLocationsItem)
            setContactAddress(mActivity, contactLocationsItem)
            setContactEmail(mActivity, contactLocationsItem)
            setContactPhone(mActivity, contactLocationsItem)
            setContainer(
                    mActivity,
                    contactLocationsItem,
                    (holder.bindingAdapterPosition + 1).toString(),
                    null)
        }
    }

    override fun getItemViewType(position: Int): Int
    {
        return VIEW_TYPE_ITEM_NO_LOCATION
    }
}
