/*
 * Feeds a spinner with category strings, using one layout for the selected item and another for
 * the drop-down rows. Both getView and getDropDownView delegate to getCustomView with a type flag,
 * which inflates the matching binding and sets its title from the list.
 */
package net.cyritro.features.notices.activities.mvvm.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import net.cyritro.R
import net.cyritro.databinding.ItemSpinnerClosedBinding
import net.cyritro.databinding.ItemSpinnerOpenedBinding

/**
 * Spinner categories list adapter
 *
 * Adapts categories spinner list
 */
class NoticesCategoriesAdapter (context: Context, private val mNoticeCategories: List<String>) :
    ArrayAdapter<String>(context, 0, mNoticeCategories) {

    /**
     * These flags only select the layout inside getCustomView.
     */
    companion object {
        const val CLOSED = "closed"
        const val OPEN = "open"
    }

    /**
     * Reads the constructor list directly, so an out-of-range position throws.
     */
    override fun getItem(position: Int): String {
        return mNoticeCategories[position]
    }

    /**
     * A new binding is inflated on every call; convertView is not passed here, so rows are not
     * recycled.
     */
    private fun getCustomView(position: Int, parent: ViewGroup, type : String): View {
        // Any type other than CLOSED falls through to the opened layout.
        val view: View = if (type == CLOSED) {
            val bindItem: ItemSpinnerClosedBinding = ItemSpinnerClosedBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            bindItem.txtItemTitleClosed.text = mNoticeCategories[position]
            bindItem.root
        } else {
            val bindItem: ItemSpinnerOpenedBinding = ItemSpinnerOpenedBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            bindItem.txtItemTitleOpen.text = mNoticeCategories[position]
            bindItem.root
        }
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, parent, OPEN)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, parent, CLOSED)
    }
}
