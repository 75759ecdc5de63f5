/*
 * Shows String labels as header rows, each tinted with the color given at construction, and lets
 * the caller hide or show the label later. The labels are compared by equality for both identity
 * and contents, so an edited label counts as a new row. Only the most recently created binding is
 * kept, so hideHeader and showHeader reach that row's label only.
 */
package org.dratalia.mobile.survey.ui.home.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.altevel.core.ui.adapters.DataBoundListAdapter
import com.altevel.core.util.AppExecutors
import org.dratalia.mobile.survey.databinding.HeaderItemBinding

class HeaderAdapter(
    appExecutors: AppExecutors,
    private val color: Int,
    private val onClickCallback: (String) -> Unit = {}
) : DataBoundListAdapter<String, HeaderItemBinding>(appExecutors,
    object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String):Boolean {
            return oldItem == newItem
        }
        override fun areContentsTheSame(oldItem: String, newItem: String):Boolean {
            return oldItem == newItem
        }
    }
) {

    var headerBinding: HeaderItemBinding? = null
    var isHeaderShowed = false

    override fun bind(binding: HeaderItemBinding, item: String) {
        with(binding) {
            tvHeaderLabel.text = item
            tvHeaderLabel.setTextColor(color)
            binding.root.setOnClickListener {
                onClickCallback(item)
            }
        }
    }

    override fun createBinding(parent: ViewGroup): HeaderItemBinding {
        val binding = HeaderItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        headerBinding = binding
        // isHeaderShowed starts false, so a new row's label is hidden until showHeader runs.
        // Calling showHeader before any binding exists only records the flag, which is applied
        // here.
        if(isHeaderShowed) showHeader()
        else hideHeader()
        return binding
    }

    fun hideHeader() {
        headerBinding?.tvHeaderLabel?.visibility = View.GONE
        isHeaderShowed = false
    }

    fun showHeader() {
        headerBinding?.tvHeaderLabel?.visibility = View.VISIBLE
        isHeaderShowed = true
    }

}
