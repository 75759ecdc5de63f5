/*
 * Renders survey questions as rows that show each question's text and two status icons, and
 * reports row taps to an optional callback. The text is bold for the item flagged as shown, and
 * its color depends on whether the question is answered. The required and answered icons are
 * tinted with the color passed in. selectQuestion moves the shown flag to one position and redraws
 * every row.
 */
package org.dratalia.mobile.survey.ui.detail.adapters

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.altevel.core.ui.adapters.DataBoundListAdapter
import com.altevel.core.util.AppExecutors
import org.dratalia.mobile.survey.R
import org.dratalia.mobile.survey.data.model.Responses
import org.dratalia.mobile.survey.databinding.ResponseItemBinding

class QuestionsAdapter(
    appExecutors: AppExecutors,
    private val color: Int,
    private val onClickCallback: ((Responses) -> Unit)?
) : DataBoundListAdapter<Responses, ResponseItemBinding>(
    appExecutors = appExecutors,
    diffCallback = object : DiffUtil.ItemCallback<Responses>() {
        override fun areItemsTheSame(oldItem: Responses, newItem: Responses): Boolean {
            // Rows are matched by questionId, so an answered question that changes other fields
            // counts as the same row and is only rebound.
            return oldItem.questionId == newItem.questionId
        }

        override fun areContentsTheSame(oldItem: Responses, newItem: Responses): Boolean {
            // Contents are compared through Responses' own equals.
            return oldItem == newItem
        }
    }
) {
    override fun createBinding(parent: ViewGroup): ResponseItemBinding {
        val binding: ResponseItemBinding = ResponseItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return binding
    }

    override fun bind(binding: ResponseItemBinding, item: Responses) {
        // Passing a null typeface keeps the view's default font family and only switches the
        // style.
        binding.tvCourseName.setTypeface(null, if (item.showed) Typeface.BOLD else Typeface.NORMAL)
        binding.tvCourseName.text = item.enunciate
        binding.tvCourseName.setTextColor(
            binding.root.resources.getColor(if (item.isResponded()) R.color.iconColor else R.color.errorText)
        )
        // INVISIBLE rather than GONE keeps the icon's space in the layout, so the text does not
        // shift when the flag changes.
        binding.ivRequired.visibility = if (item.obligatory) View.VISIBLE else View.INVISIBLE
        binding.ivResponded.visibility = if (item.isResponded()) View.VISIBLE else View.INVISIBLE
        binding.ivResponded.imageTintList = ColorStateList.valueOf(color)
        binding.ivRequired.imageTintList = ColorStateList.valueOf(color)
        // The listener is replaced on every bind so a recycled row reports its current item. With
        // a null callback, taps do nothing.
        binding.root.setOnClickListener {
            onClickCallback?.invoke(item)
        }
    }

    fun selectQuestion(position: Int) {
        // Items are mutated in place, so only the given index ends up shown. For example, position
        // 2 in a four-item list leaves only index 2 true, and a position outside the list leaves
        // all of them false.
        currentList.forEachIndexed { index, item ->
            item.showed = position == index
        }
        // The items were changed in place rather than replaced, so this full refresh is what makes
        // the rows re-read the flag.
        notifyDataSetChanged()
    }
}
