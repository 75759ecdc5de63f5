/*
 * Renders residence service names, one per row, in a RecyclerView built from the
 * et_residence_service_item layout.
 */
package net.cyritro.libuniversiaet.ui.activities.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import net.cyritro.libuniversiaet.R

class EtResidenceServicesAdapter(private val residenceServices: List<String>) :
    RecyclerView.Adapter<EtResidenceServicesAdapter.StringViewHolder>() {

    class StringViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Found once per holder, so rebinding a recycled row reuses this reference instead of
         * searching the view tree.
         */
        val mTvResidenceService: TextView = itemView.findViewById(R.id.tvResidenceService)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: StringViewHolder, position: Int) {
        // Position maps straight to the list index, and an empty list yields no rows at all.
        val residenceRoomItem = residenceServices[position]
        holder.mTvResidenceService.text = residenceRoomItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringViewHolder {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.et_residence_service_item, parent, false)
        return StringViewHolder(adapterLayout)
    }

    override fun getItemCount(): Int {
        return residenceServices.size
    }
}
