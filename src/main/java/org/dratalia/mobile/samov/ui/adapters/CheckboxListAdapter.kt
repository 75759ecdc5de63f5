/*
 * Shows a list of CheckboxItem rows as checkboxes where checking one unchecks every other row, so
 * at most one stays checked. bind wires each row's listener, which recolours the box through
 * paint, writes the new state into the item, reports it to the callback and clears the other
 * items. getSelectedCheckbox then reads the choice back from currentList.
 */
package org.dratalia.mobile.samov.ui.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.DiffUtil
import com.altevel.core.ui.adapters.DataBoundListAdapter
import com.altevel.core.util.AppExecutors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.dratalia.mobile.samov.R
import org.dratalia.mobile.samov.data.models.CheckboxItem
import org.dratalia.mobile.samov.databinding.FilterItemBinding

/**
 * intColor and csl colour a checked row; an unchecked row uses the samovValue colour resource.
 */
class CheckboxListAdapter(
    appExecutors: AppExecutors,
    val intColor: Int,
    val csl: ColorStateList,
    val context: Context,
    private val checkboxClickCallback: ((checkboxItem: CheckboxItem) -> Unit)?
) :
    DataBoundListAdapter<CheckboxItem, FilterItemBinding>(appExecutors, object :
        DiffUtil.ItemCallback<CheckboxItem>() {
        override fun areItemsTheSame(oldItem: CheckboxItem, newItem: CheckboxItem): Boolean {
            // Rows are matched by id, so a changed label or checked state on the same id is
            // treated as an update of that row.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CheckboxItem, newItem: CheckboxItem): Boolean {
            return oldItem == newItem
        }
    }) {

    override fun createBinding(parent: ViewGroup): FilterItemBinding {
        return FilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bind(binding: FilterItemBinding, item: CheckboxItem) {
        binding.cbYear.text = item.value
        // A recycled row first drops the previous item's listener; its colours follow the new state.
        binding.cbYear.setOnCheckedChangeListener { checkbox, isChecked -> paint(checkbox, isChecked) }
        // The state is assigned while only the painting listener is attached, so binding a row
        // never reports to the callback or unchecks other rows.
        binding.cbYear.isChecked = item.isChecked
        binding.cbYear.setOnCheckedChangeListener { checkbox, isChecked ->
            run {
                paint(checkbox, isChecked)
                item.isChecked = isChecked
                checkboxClickCallback?.invoke(item)
                // Only one checkbox stays checked: uncheck and refresh the others
                if (isChecked) {
                    for (other in currentList) {
                        if (other.id != item.id) {
                            other.isChecked = false
                            // Each refresh is posted to the main dispatcher rather than run inside
                            // this listener, and the row's position is looked up only when the
                            // posted block runs.
                            CoroutineScope(Dispatchers.Main).launch {
                                notifyItemChanged(currentList.indexOf(other))
                            }
                        }
                    }
                }
            }
        }
    }

    private fun paint(checkbox: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            checkbox.buttonTintList = csl
            checkbox.setTextColor(intColor)
        } else {
            val color = context?.resources?.getColor(R.color.samovValue) ?: intColor
            checkbox.buttonTintList = ColorStateList.valueOf(color)
            checkbox.setTextColor(color)
        }
    }

    // Returns the first checked item in list order, or null when the list is empty or nothing is
    // checked.
    fun getSelectedCheckbox(): CheckboxItem? {
        val results = ArrayList<CheckboxItem>()
        for (candidate in currentList) {
            if (candidate.isChecked) {
                results.add(candidate)
            }
        }
        return results.firstOrNull()
    }
}
