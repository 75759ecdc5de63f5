/*
 * Abstract RecyclerView adapter that inflates every row from the locked dashboard widget layout,
 * whatever its viewType, and sizes the list from mWidgets. Subclasses must still bind each row.
 */
package net.cyritro.features.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.R
import net.cyritro.databinding.CustomDashboardWidgetLockedBinding
import net.cyritro.features.home.fragments.adapter.ItemViewHolder
import net.cyritro.libuniversiacore.BaseItem

abstract class BaseWidgetsAdapter : RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * A null list counts as empty, so the adapter reports zero items until it is assigned.
     */
    var mWidgets: MutableList<BaseItem>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: CustomDashboardWidgetLockedBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.custom_dashboard_widget_locked,
                parent,
                false
            )

        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return if (mWidgets == null) 0 else mWidgets!!.size
    }
}
