/*
 * Shows subscription categories as rows with a switch, plus a loading row for any entry that is
 * null or has no title. A caller adds a null placeholder with addNullData and removes it with
 * removeNull, and both change the list given to the constructor in place. Touching a switch does
 * not change it directly. Each touch asks the ISubscriptionCheckListener for the opposite state
 * and passes a callback that the listener can invoke to set the switch.
 */
package net.cyritro.features.settings.activities.subscribe.activities.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import net.cyritro.databinding.ListProgressLayoutBinding
import net.cyritro.databinding.SettingsSubscriptionCategoryBinding
import net.cyritro.features.base.common.holders.LoadingViewHolder
import net.cyritro.features.settings.activities.subscribe.ISubscriptionCheckListener
import net.cyritro.features.settings.activities.subscribe.ISubscriptionUpdateListener
import net.cyritro.global.models.SubscriptionCategory
import net.cyritro.ucomillas.R

class UserSubscriptionsAdapter(
    private val mContext: Context,
    private val mSubscriptionCategories: List<SubscriptionCategory?>?,
    private val iCategoriesClickListener: ISubscriptionCheckListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Requires the constructor list to be a mutable list, and the added null shows as a loading
     * row at the new last index.
     */
    fun addNullData() {
        (mSubscriptionCategories as MutableList<SubscriptionCategory?>).add(null)
        notifyItemInserted(mSubscriptionCategories.size - 1)
    }

    /**
     * Removes the last entry whatever it holds, so it only matches a preceding addNullData when
     * nothing was added after it.
     */
    fun removeNull() {
        (mSubscriptionCategories as MutableList<SubscriptionCategory?>).removeAt(mSubscriptionCategories.size - 1)
        // After removal the size equals the old last index, so with 5 entries the entry at index 4
        // is removed and index 4 is reported.
        notifyItemRemoved(mSubscriptionCategories.size)
    }


    override fun getItemCount(): Int {
        return mSubscriptionCategories?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {

        // An entry becomes a category row only when both the entry and its title are non-null, and
        // anything else, including the null placeholder, becomes a loading row.
        if (position >= 0) {
            val tag = mSubscriptionCategories?.get(position)
            tag?.title?.let {
                return VIEW_TYPE_ITEM
            }
        }
        return VIEW_TYPE_LOADING
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        if (viewHolder is CategoriesViewHolder) {

            // Reads the entry at the holder's current binding position instead of using pos.
            val category = mSubscriptionCategories?.get(viewHolder.bindingAdapterPosition)
            val binding = viewHolder.binding

            binding.txtSwitchCategorySubscribe.text = category?.title

            binding.switchCategorySubscribe.contentDescription =
                "${mContext.resources.getString(R.string.ACCESSIBILITY_TOGGLE_NEWSLETTER_SUB)}${category?.title}"

            binding.switchCategorySubscribe.isChecked = category?.acceptation == true
            // Because clicking is off, a touch does not toggle the switch by itself, and its state
            // changes only through the callbacks below or a rebind.
            binding.switchCategorySubscribe.isClickable = false
            binding.switchCategorySubscribe.setOnTouchListener { _, event ->

                if (event.action == MotionEvent.ACTION_DOWN) {
                    // The requested state is the opposite of the current one, and the callback
                    // passed to the listener sets the switch to that state.
                    if (binding.switchCategorySubscribe.isChecked) {
                        iCategoriesClickListener.onCheckedCategory(category,
                            false,
                            ISubscriptionUpdateListener { binding.switchCategorySubscribe.isChecked = false }
                        )
                    } else {
                        iCategoriesClickListener.onCheckedCategory(category,
                            true,
                            ISubscriptionUpdateListener { binding.switchCategorySubscribe.isChecked = true }
                        )
                    }
                }
                // Returning false leaves the touch event unconsumed.
                false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Any view type other than VIEW_TYPE_ITEM gets the progress layout.
        return if (viewType == VIEW_TYPE_ITEM) {
            val binding = SettingsSubscriptionCategoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            CategoriesViewHolder(binding)
        } else {
            val binding = ListProgressLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            LoadingViewHolder(binding)
        }
    }

    class CategoriesViewHolder(val binding: SettingsSubscriptionCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * View type values returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_LOADING = 1
    }

}
