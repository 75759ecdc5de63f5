/*
 * Shows a fixed list of highlighted widgets that cannot be changed. Each row shows the widget's
 * name with a lock icon and a hidden drag handle, and sets no click or touch handling. A null list
 * shows no rows.
 */
package net.cyritro.features.dashboard.activities.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.databinding.CustomDashboardWidgetLockedBinding
import net.cyritro.libuniversiacore.BaseItem

/**
 * The highlighted home widgets: fixed in place, shown locked.
 */
class WidgetsHighlightedAdapter(private val mWidgets: List<BaseItem>?) :
    RecyclerView.Adapter<WidgetsHighlightedAdapter.LockedViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LockedViewHolder =
        LockedViewHolder(CustomDashboardWidgetLockedBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LockedViewHolder, position: Int) {
        // A null list yields a count of 0, so this is only reached with a real list and a position
        // within its size.
        holder.binding.txtWidgetName.text = mWidgets?.get(position)?.getName()
        // The handle stays invisible but still takes its space in the row, as INVISIBLE does,
        // unlike GONE.
        holder.binding.icWidgetMove.visibility = View.INVISIBLE
        holder.binding.icWidgetState.setImageResource(android.R.drawable.ic_lock_lock)
    }

    override fun getItemCount(): Int = mWidgets?.size ?: 0

    class LockedViewHolder(val binding: CustomDashboardWidgetLockedBinding) : RecyclerView.ViewHolder(binding.root)
}
