/*
 * Base ListAdapter whose list diffing runs on the diskIO executor from AppExecutors rather than
 * the main thread. Subclasses inflate a ViewBinding in createBinding, which is wrapped in a
 * DataBoundViewHolder, and fill it in bind with the item at each position.
 */
package com.altevel.core.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.altevel.core.util.AppExecutors
import com.altevel.core.util.DataBoundViewHolder

abstract class DataBoundListAdapter<T, V: ViewBinding>(
    appExecutors: AppExecutors,
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, DataBoundViewHolder<out V>>(
    AsyncDifferConfig.Builder(diffCallback)
        .setBackgroundThreadExecutor(appExecutors.diskIO())
        .build()
) {

    override fun onBindViewHolder(holder: DataBoundViewHolder<out V>, position: Int) {
        bind(holder.binding, getItem(position))
    }

    /**
     * viewType is ignored, so every row uses the one binding type that createBinding returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder<V> {
        val binding = createBinding(parent)
        return DataBoundViewHolder(binding)
    }

    abstract fun createBinding(parent: ViewGroup): V

    abstract fun bind(binding: V, item: T)

}
