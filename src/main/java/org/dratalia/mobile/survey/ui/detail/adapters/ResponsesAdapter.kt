/*
 * Displays the answer options for a question, using each option's value as the title and its label
 * as the subtitle, and passes taps to a callback that does nothing by default. A selected option
 * gets the supplied color as its background with white text. Other options get the unselected
 * background with errorText-colored text. The adapter never changes selection itself: a row's
 * highlight only changes when bind runs again with a different selected flag.
 */
package org.dratalia.mobile.survey.ui.detail.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.altevel.core.ui.adapters.DataBoundListAdapter
import com.altevel.core.util.AppExecutors
import org.dratalia.mobile.survey.R
import org.dratalia.mobile.survey.data.model.Response
import org.dratalia.mobile.survey.databinding.SelectResponseItemBinding

class ResponsesAdapter(
    appExecutors: AppExecutors,
    private val color: Int,
    private val onClickCallback: ((Response) -> Unit) = {}
) : DataBoundListAdapter<Response, SelectResponseItemBinding>(
    appExecutors = appExecutors,
    diffCallback = object : DiffUtil.ItemCallback<Response>() {
        override fun areItemsTheSame(oldItem: Response, newItem: Response): Boolean {
            // Identity uses the same full equality as contents. Any difference seen by Response's
            // equals therefore makes two rows distinct items rather than an update to one row.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Response, newItem: Response): Boolean {
            return oldItem == newItem
        }
    }
) {
    override fun createBinding(parent: ViewGroup): SelectResponseItemBinding {
        val binding: SelectResponseItemBinding = SelectResponseItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return binding
    }

    override fun bind(binding: SelectResponseItemBinding, item: Response) {
        binding.tvResponseTitle.text = item.value
        binding.tvResponseSubtitle.text = item.label
        // Both branches set the background and both text colors because recycled rows keep their
        // previous colors. Dropping one call would let a selected row's white text leak into an
        // unselected row.
        if (item.selected) {
            binding.responseContainer.setBackgroundColor(color)
            binding.tvResponseTitle.setTextColor(
                ContextCompat.getColor(binding.root.context, R.color.white)
            )
            binding.tvResponseSubtitle.setTextColor(
                ContextCompat.getColor(binding.root.context, R.color.white)
            )
        } else {
            binding.responseContainer.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context, R.color.unselectedResponseBackground
                )
            )
            binding.tvResponseTitle.setTextColor(
                ContextCompat.getColor(binding.root.context, R.color.errorText)
            )
            binding.tvResponseSubtitle.setTextColor(
                ContextCompat.getColor(binding.root.context, R.color.errorText)
            )
        }
        // The listener is reset on each bind so a recycled row passes its current option.
        binding.root.setOnClickListener {
            onClickCallback.invoke(item)
        }
    }
}
