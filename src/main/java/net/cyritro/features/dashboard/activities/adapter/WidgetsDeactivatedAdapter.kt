/*
 * Backs the list of deactivated widgets, keeping copies of both lists so that a reactivated widget
 * can be appended to its own active list. Tapping a row's state icon moves that widget from
 * mDeactivated to the end of mActive and passes both lists to the listener. Rows here cannot be
 * dragged.
 */
package net.cyritro.features.dashboard.activities.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.databinding.CustomDashboardWidgetSortableBinding
import net.cyritro.features.dashboard.activities.helper.OnWidgetsListChangedListener
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.OnSafeClickListener

/**
 * The widgets hidden from home. A row's state icon activates it again (it moves to the end of the
 * active list).
 */
class WidgetsDeactivatedAdapter(
    widgetsActive: List<BaseItem>?,
    widgetsDeactivated: List<BaseItem>?,
    private val mListChangedListener: OnWidgetsListChangedListener
) : RecyclerView.Adapter<WidgetsDeactivatedAdapter.DeactivatedViewHolder>() {

    /**
     * These are copies of the given lists, separate from the ones held by WidgetsActiveAdapter; a
     * null list becomes an empty one.
     */
    private val mActive: MutableList<BaseItem> = widgetsActive?.toMutableList() ?: mutableListOf()
    private val mDeactivated: MutableList<BaseItem> = widgetsDeactivated?.toMutableList() ?: mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeactivatedViewHolder =
        DeactivatedViewHolder(CustomDashboardWidgetSortableBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: DeactivatedViewHolder, position: Int) {
        holder.binding.txtWidgetName.text = mDeactivated[position].getName()
        // INVISIBLE rather than GONE hides the handle but keeps its space in the row.
        holder.binding.icWidgetMove.visibility = View.INVISIBLE
        holder.binding.icWidgetState.setImageResource(android.R.drawable.ic_input_add)
        holder.binding.icWidgetState.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                // The position is read at click time because earlier removals shift rows; -1, or
                // an index past the list, ends the click without change.
                val index = holder.bindingAdapterPosition
                if (index < 0 || index >= mDeactivated.size) return
                val widget = mDeactivated.removeAt(index)
                // The widget is flagged as active again and appended to mActive. Only the removal
                // is notified, since this adapter shows mDeactivated alone.
                widget.setDeactivated(false)
                mActive.add(widget)
                notifyItemRemoved(index)
                mListChangedListener.onActiveWidget(mActive, mDeactivated)
            }
        })
    }

    override fun getItemCount(): Int = mDeactivated.size

    class DeactivatedViewHolder(val binding: CustomDashboardWidgetSortableBinding) : RecyclerView.ViewHolder(binding.root)
}
