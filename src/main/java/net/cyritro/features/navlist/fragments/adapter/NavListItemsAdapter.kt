/*
 * Binds a possibly null list of Navegable items into RecyclerView rows that show a title, an
 * optional description and a more icon. Rows with children, a URL or an id other than -1 get a
 * click listener that forwards the item to the INavListClickListener. Other rows are left inert.
 */
package net.cyritro.features.navlist.fragments.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.R
import net.cyritro.databinding.NavListItemBinding
import net.cyritro.features.navlist.fragments.INavListClickListener
import net.cyritro.global.models.Navegable
import net.cyritro.libuniversiacore.OnSafeClickListener

class NavListItemsAdapter(
    private val mNavegables: List<Navegable>?,
    private val iNavListClickListener: INavListClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class NavListItemHolder(val binding: NavListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * A null list renders as an empty list rather than failing.
         */
        return mNavegables?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Get the data model based on position
        val navegable = mNavegables?.get(holder.bindingAdapterPosition)
        // Set item views based on views and data model
        val binding = (holder as NavListItemHolder).binding
        binding.itemNavListView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        binding.itemNavListTitle.text = navegable?.name
        // The description view is set to GONE when the text is null or empty, so it takes no
        // space.
        if (!navegable?.description.isNullOrEmpty()) {
            binding.itemNavListDesc.visibility = View.VISIBLE
            binding.itemNavListDesc.text = navegable?.description
        } else {
            binding.itemNavListDesc.visibility = View.GONE
        }

        // Items without sub-items, without URL and with id -1 are not clickable
        if (navegable?.navegables == null && navegable?.url.isNullOrEmpty() && navegable?.id == -1) {
            binding.itemNavListMoreIcon.visibility = View.GONE
            binding.itemNavListView.setOnClickListener(null)
        } else {
            binding.itemNavListMoreIcon.visibility = View.VISIBLE
            binding.itemNavListView.setOnClickListener(object : OnSafeClickListener() {
                override fun onSafeClick(v: View) {
                    iNavListClickListener.onClickNavList(navegable)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NavListItemHolder(
            (DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.nav_list_item, parent, false
            ) as NavListItemBinding)
        )
    }

}
