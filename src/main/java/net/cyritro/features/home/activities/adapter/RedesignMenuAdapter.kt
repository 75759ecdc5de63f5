/*
 * Fills a RecyclerView with one row per BaseItem and shows each item's name. The list comes in
 * through addMenuItems, which also redraws every row. Each bind sets a click handler that marks
 * the row selected and passes the item to the IRedesignMenuClickListener. It also sets a focus
 * handler that changes the label's text style. All rows share one view type and one layout.
 */
package net.cyritro.features.home.activities.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.databinding.Appstyle1MenuItemBinding
import net.cyritro.features.home.activities.interfaces.IRedesignMenuClickListener
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.ucomillas.R

class RedesignMenuAdapter(private val iRedesignMenuClickListener: IRedesignMenuClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class MenuItemItemHolder(val binding: Appstyle1MenuItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    /**
     * Only addMenuItems sets this, so call it before the RecyclerView asks for getItemCount;
     * reading an unset lateinit property throws.
     */
    private lateinit var menuItems: List<BaseItem>

    fun addMenuItems(items: List<BaseItem>) {
        menuItems = items
        /**
         * Redraws every row, because the new list can differ from the old one in both length and
         * order.
         */
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return menuItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MenuItemItemHolder) run {
            val item = menuItems[holder.bindingAdapterPosition]
            val binding = holder.binding
            binding.txtMenuItemName.text = item.name

            // Holders are recycled, so each bind sets new listeners and replaces the ones that
            // held an earlier item.
            binding.rlMenuItem.setOnClickListener(object : OnSafeClickListener() {
                override fun onSafeClick(v: View) {
                    binding.rlMenuItem.isSelected = true
                    iRedesignMenuClickListener.onClickMenuItem(item)
                }
            }
            )

            // A focused label uses the XLarge link style and an unfocused one uses the input-label
            // style.
            binding.txtMenuItemName.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        binding.txtMenuItemName.setTextAppearance(R.style.AppCrueStyleEnlaceXLarge)
                    } else {
                        binding.txtMenuItemName.setTextAppearance(R.style.AppCrueStyleLabelInputFields)
                    }
                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            net.cyritro.R.layout.appstyle1_menu_item, parent, false
        )
        // This cast holds because data binding generates Appstyle1MenuItemBinding for the
        // appstyle1_menu_item layout.
        return MenuItemItemHolder(binding as Appstyle1MenuItemBinding)
    }
}
