package net.cyritro.features.base.common.holders

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Row shown at the end of a paged list while the next page loads.
 */
class LoadingViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
