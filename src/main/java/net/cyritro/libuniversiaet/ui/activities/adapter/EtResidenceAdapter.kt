/*
 * Lists residences from an EtResidencesResponse in a RecyclerView. onCreateViewHolder inflates a
 * view-binding row, and onBindViewHolder fills in its name and place text. A tap hands that row's
 * residence to the caller's EtResidencesClickListener.
 */
package net.cyritro.libuniversiaet.ui.activities.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.libuniversiaet.R
import net.cyritro.libuniversiaet.databinding.EtResidenceListItemBinding
import net.cyritro.libuniversiaet.network.responses.EtResidencesResponse
import net.cyritro.libuniversiaet.utils.EtResidencesClickListener

class EtResidenceAdapter(val context: Context?,
                             private val mResidences: EtResidencesResponse,
                             val etResidencesClickListener: EtResidencesClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * An empty residences list shows no rows.
     */
    override fun getItemCount(): Int {
        return mResidences.residences.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder always builds a ResidenceItemHolder, so this check passes for every
        // row.
        if (holder is ResidenceItemHolder) {
            val residence = mResidences.residences[position]
            holder.binding.tvResidenceListItemName.text = residence?.name
            // City fills the first format argument and province the second; a null context leaves
            // the text null.
            holder.binding.tvResidenceListItemPlace.text = context?.getString(R.string.ET_LABEL_RESIDENCES_PLACE_FORMAT,
                residence?.city, residence?.province)

            // Each bind replaces the previous listener, so a recycled row reports the residence it
            // now shows.
            holder.binding.rlResidenceListItem.setOnClickListener(object : OnSafeClickListener() {
                override fun onSafeClick(v: View) {
                    etResidencesClickListener.onClickResidence(residence)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = EtResidenceListItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ResidenceItemHolder(binding)
    }

    class ResidenceItemHolder(val binding: EtResidenceListItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
