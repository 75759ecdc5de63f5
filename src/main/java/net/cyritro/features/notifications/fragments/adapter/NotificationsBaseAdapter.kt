/*
 * Shared base for the notification list adapters. It creates the holder for each view type, while
 * subclasses supply the data, the item count, the view type of each position and the binding of
 * rows.
 */
package net.cyritro.features.notifications.fragments.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.databinding.ListProgressLayoutBinding
import net.cyritro.databinding.NotificationsCommItemBinding
import net.cyritro.databinding.NotificationsFooterListBinding
import net.cyritro.databinding.NotificationsItemBinding
import net.cyritro.features.base.common.holders.LoadingViewHolder

/**
 * Rows of the notification lists by view type: 0 a notification, 1 a commercial notification,
 * 2 the loading row, 3 the footer.
 */
abstract class NotificationsBaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Notification, commercial and footer rows all share NotificationsBaseViewHolder,
            // which keeps its binding as a plain ViewDataBinding, so a binder must cast it to the
            // concrete binding type.
            0 -> NotificationsBaseViewHolder(NotificationsItemBinding.inflate(inflater, parent, false))
            1 -> NotificationsBaseViewHolder(NotificationsCommItemBinding.inflate(inflater, parent, false))
            // View type 2, and any type not listed here, falls through to the loading row.
            3 -> NotificationsBaseViewHolder(NotificationsFooterListBinding.inflate(inflater, parent, false))
            else -> LoadingViewHolder(ListProgressLayoutBinding.inflate(inflater, parent, false))
        }
    }

    class NotificationsBaseViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
