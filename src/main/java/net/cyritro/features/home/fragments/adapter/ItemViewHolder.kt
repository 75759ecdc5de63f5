package net.cyritro.features.home.fragments.adapter

import androidx.recyclerview.widget.RecyclerView
import net.cyritro.databinding.CustomDashboardWidgetLockedBinding

/** Row of the dashboard's widget lists, holding its binding. */
class ItemViewHolder(val binding: CustomDashboardWidgetLockedBinding) : RecyclerView.ViewHolder(binding.root)
