/*
 * Shared base for the contact location adapters. It inflates contacts_item for every view type,
 * giving location rows a 160dp minimum height, and keeps one binding field that points at the row
 * being filled. The payload overload of onBindViewHolder sets that field from the holder and then
 * calls through to the subclass's two-argument bind, which calls the set* helpers. Those helpers
 * read mBinding rather than a holder, so they must run inside that bind call. On its own the
 * adapter reports zero items.
 */
package net.cyritro.features.contact.fragments.adapter

import android.text.util.Linkify
import android.util.Patterns
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.R
import net.cyritro.databinding.ContactsItemBinding
import net.cyritro.features.contact.fragments.IContactFragmentView
import net.cyritro.global.models.ContactLocations
import net.cyritro.libuniversiacore.PatternUtils

open class ContactsBaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    companion object
    {
        const val VIEW_TYPE_ITEM_LOCATION: Int = 0
        const val VIEW_TYPE_ITEM_NO_LOCATION: Int = 1
    }

    /**
     * Holds the binding as the general ViewDataBinding type; the subclasses cast it to
     * ContactsItemBinding.
     */
    class ContactBaseViewHolder(val binding: ViewDataBinding)
        : RecyclerView.ViewHolder(binding.root)

    /**
     * Reassigned on every onCreateViewHolder and bind call. The set* helpers write into this binding.
     */
    lateinit var mBinding: ContactsItemBinding

    /**
     * RecyclerView calls this overload, and the inherited implementation forwards to the
     * two-argument onBindViewHolder, so mBinding is switched to this holder's binding before any
     * subclass writes to it. A holder with a binding of another type leaves mBinding unchanged.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>)
    {
        ((holder as? ContactBaseViewHolder)?.binding as? ContactsItemBinding)?.let { mBinding = it }
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        // Inflated with attachToRoot false because RecyclerView adds the item view itself.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.contacts_item, parent, false)

        mBinding.rlContactItemCont.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

        // Both branches wrap the same layout; VIEW_TYPE_ITEM_NO_LOCATION and any other type skip
        // the minimum height.
        return when (viewType)
        {
            VIEW_TYPE_ITEM_LOCATION ->
            {
                // 160dp in pixels for the parent's density, for example 480px at density 3.0,
                // applied as a minimum height to location rows only.
                val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        160f,
                        parent.context.resources.displayMetrics).toInt()

                mBinding.rlContactItem.minimumHeight = height

                ContactBaseViewHolder(mBinding)
            }

            else ->
            {
                ContactBaseViewHolder(mBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        // Just override and fill from child
    }

    override fun getItemCount(): Int
    {
        // Just override and fill from child
        return 0
    }

    /**
     * Each set* helper follows the same rule: a null or empty value hides its view with GONE, so a
     * reused row shows no stale text. Otherwise the value is shown, and the content description is
     * the localized label, a space, then the value.
     */
    fun setContactAddress(mActivity: AppCompatActivity, contactLocationsItem: ContactLocations)
    {
        val address = contactLocationsItem.address

        if (!address.isNullOrEmpty())
        {
            mBinding.tvContactAddress.visibility = View.VISIBLE
            mBinding.tvContactAddress.text = address
            mBinding.tvContactAddress.contentDescription = mActivity.resources.getString(net.cyritro.ucomillas.R.string.ACCESSIBILITY_CONTACT_ITEM_ADDRESS) + " $address"
        }
        else
        {
            mBinding.tvContactAddress.visibility = View.GONE
        }
    }

    fun setContactEmail(mActivity: AppCompatActivity, contactLocationsItem: ContactLocations)
    {
        val email = contactLocationsItem.email

        if (!email.isNullOrEmpty())
        {
            mBinding.tvContactMail.visibility = View.VISIBLE
            mBinding.tvContactMail.text = email
            mBinding.tvContactMail.contentDescription = mActivity.resources.getString(net.cyritro.ucomillas.R.string.ACCESSIBILITY_CONTACT_ITEM_MAIL) + " $email"

            // Links are added only when PatternUtils.match accepts the text against Android's
            // email pattern; other non-empty text stays plain.
            if (PatternUtils.match(Patterns.EMAIL_ADDRESS, email))
            {
                Linkify.addLinks(mBinding.tvContactMail, Linkify.EMAIL_ADDRESSES)
            }
        }
        else
        {
            mBinding.tvContactMail.visibility = View.GONE
        }
    }

    fun setContactName(mActivity: AppCompatActivity, contactLocationsItem: ContactLocations)
    {
        val name = contactLocationsItem.name

        if (!name.isNullOrEmpty())
        {
            mBinding.tvContactName.visibility = View.VISIBLE
            mBinding.tvContactName.text = name
            mBinding.tvContactName.contentDescription = mActivity.resources.getString(net.cyritro.ucomillas.R.string.ACCESSIBILITY_CONTACT_ITEM_NAME) + " $name"
        }
        else
        {
            mBinding.tvContactName.visibility = View.GONE
        }
    }

    fun setContactPhone(mActivity: AppCompatActivity, contactLocationsItem: ContactLocations)
    {
        val phone = contactLocationsItem.phone

        if (!phone.isNullOrEmpty())
        {
            mBinding.tvContactPhone.visibility = View.VISIBLE
            mBinding.tvContactPhone.text = phone
            mBinding.tvContactPhone.contentDescription = mActivity.resources.getString(net.cyritro.ucomillas.R.string.ACCESSIBILITY_CONTACT_ITEM_PHONE) + " $phone"

            // Works the same way as for email, using Patterns.PHONE and phone-number links.
            if (PatternUtils.match(Patterns.PHONE, phone))
            {
                Linkify.addLinks(mBinding.tvContactPhone, Linkify.PHONE_NUMBERS)
            }
        }
        else
        {
            mBinding.tvContactPhone.visibility = View.GONE
        }
    }

    /**
     * index is the one-based position text; it is shown in the tag and read out in the tag's
     * content description.
     */
    fun setContainer(mActivity: AppCompatActivity, contactLocationsItem: ContactLocations, index: String, iContactFragmentView: IContactFragmentView?)
    {
        mBinding.tvPosContactItemList.text = index
        mBinding.flTagContainer.contentDescription = mActivity.resources.getString(net.cyritro.ucomillas.R.string.ACCESSIBILITY_CONTACT_ITEM_POSITION) + " $index"

        // Located rows forward the click to iContactFragmentView. When that view is null, the
        // click does nothing.
        if (contactLocationsItem.hasLocation)
        {
            mBinding.rlContactItemCont.setOnClickListener {
                iContactFragmentView?.onLocatedContactItemClick(contactLocationsItem)
            }
        }
        else
        {
            // Cleared explicitly so that a recycled row does not keep the listener from a located
            // entry it showed before.
            mBinding.rlContactItemCont.setOnClickListener(null)
        }
    }
}
