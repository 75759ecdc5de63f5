/*
 * Backs the sortable list of active widgets and keeps its own copies of both the active and the
 * deactivated lists. A drag starts from a row's handle through OnStartDragListener. The
 * ItemTouchHelperAdapter callbacks then reorder mActive, and the state icon moves a widget into
 * mDeactivated. After each change, the listener receives the adapter's current lists.
 */
package net.cyritro.features.dashboard.activities.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import net.cyritro.databinding.CustomDashboardWidgetSortableBinding
import net.cyritro.features.dashboard.activities.helper.ItemTouchHelperAdapter
import net.cyritro.features.dashboard.activities.helper.ItemTouchHelperViewHolder
import net.cyritro.features.dashboard.activities.helper.OnStartDragListener
import net.cyritro.features.dashboard.activities.helper.OnWidgetsListChangedListener
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.OnSafeClickListener

/**
 * The active home widgets, in home order. A row is reordered by dragging its handle, and its state
 * icon deactivates it (it moves to the end of the deactivated list).
 */
class WidgetsActiveAdapter(
    widgetsActive: List<BaseItem>?,
    widgetsDeactivated: List<BaseItem>?,
    private val mDragListener: OnStartDragListener,
    private val mListChangedListener: OnWidgetsListChangedListener
) : RecyclerView.Adapter<WidgetsActiveAdapter.ActiveViewHolder>(), ItemTouchHelperAdapter {

    /**
     * toMutableList copies the given list, so reordering here leaves the caller's list untouched;
     * a null list becomes an empty one.
     */
    private val mActive: MutableList<BaseItem> = widgetsActive?.toMutableList() ?: mutableListOf()
    private val mDeactivated: MutableList<BaseItem> = widgetsDeactivated?.toMutableList() ?: mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveViewHolder =
        ActiveViewHolder(CustomDashboardWidgetSortableBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ActiveViewHolder, position: Int) {
        val widget = mActive[position]
        holder.binding.txtWidgetName.text = widget.getName()
        holder.binding.icWidgetMove.visibility = View.VISIBLE
        // Only ACTION_DOWN starts the drag. Returning false leaves the touch event unconsumed.
        holder.binding.icWidgetMove.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) mDragListener.onStartDragActive(holder)
            false
        }
        holder.binding.icWidgetState.setImageResource(android.R.drawable.ic_delete)
        holder.binding.icWidgetState.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                // The position is read at click time through bindingAdapterPosition, because rows
                // shift after moves and removals.
                onItemDismiss(holder.bindingAdapterPosition)
            }
        })
    }

    override fun getItemCount(): Int = mActive.size

    /**
     * Positions come from bindingAdapterPosition, which is -1 when a holder is no longer bound, so
     * negative values are ignored.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition < 0 || toPosition < 0) return
        // Swaps the two entries, notifies the move, and then reports the whole reordered list.
        Collections.swap(mActive, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        mListChangedListener.onActiveWidgetsListChanged(mActive)
    }

    override fun onItemDismiss(position: Int) {
        // The bounds check rejects -1 and positions made stale by an earlier removal.
        if (position < 0 || position >= mActive.size) return
        val widget = mActive.removeAt(position)
        // The widget is flagged as deactivated and appended to the end of mDeactivated before its
        // row is removed. The listener then receives both lists.
        widget.setDeactivated(true)
        mDeactivated.add(widget)
        notifyItemRemoved(position)
        mListChangedListener.onDeactiveWidget(mActive, mDeactivated)
    }

    /**
     * Only notifies the insertion and adds nothing to mActive, so the item must already be in the
     * list.
     */
    override fun onItemInserted(position: Int) {
        notifyItemInserted(position)
    }

    class ActiveViewHolder(val binding: CustomDashboardWidgetSortableBinding) :
        RecyclerView.ViewHolder(binding.root), ItemTouchHelperViewHolder {

        /**
         * The row is dimmed to DRAGGED_ALPHA while picked up, and onItemClear restores full
         * opacity when it is dropped.
         */
        override fun onItemSelected() {
            itemView.alpha = DRAGGED_ALPHA
        }

        override fun onItemClear() {
            itemView.alpha = 1f
        }
    }

    companion object {
        private const val DRAGGED_ALPHA = 0.6f
    }
}
