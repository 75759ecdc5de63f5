/*
 * Lists residence types from an EtResidencesTypesResponse in a RecyclerView. Each row is a
 * view-binding item showing the type's name. A tap passes that type to the
 * EtResidencesTypesClickListener given at construction.
 */
package net.cyritro.libuniversiaet.ui.activities.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.libuniversiaet.databinding.EtResidencesTypesListItemBinding
import net.cyritro.libuniversiaet.network.responses.EtResidencesTypesResponse
import net.cyritro.libuniversiaet.utils.EtResidencesTypesClickListener

class EtResidenceTypesAdapter(private val mResidencesTypes: EtResidencesTypesResponse,
                              val etResidencesTypesClickListener: EtResidencesTypesClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // The row count follows the response's residencesTypes list, so an empty response shows
        // nothing.
        return mResidencesTypes.residencesTypes.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ResidencesTypesItemHolder instances are created below, so every bound holder passes
        // this check.
        if (holder is ResidencesTypesItemHolder) {
            val residenceType = mResidencesTypes.residencesTypes[position]
            // Entries may be null; the safe call then sets a null name on the row.
            holder.binding.tvResidenceTypeListItemName.text = residenceType?.residenceTypename

            // Replacing the listener on every bind keeps a recycled row from reporting the type it
            // showed earlier.
            holder.binding.rlResidenceTypeListItem.setOnClickListener(object : OnSafeClickListener() {
                override fun onSafeClick(v: View) {
                    etResidencesTypesClickListener.onClickResidenceType(residenceType)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = EtResidencesTypesListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ResidencesTypesItemHolder(binding)
    }

    class ResidencesTypesItemHolder(val binding: EtResidencesTypesListItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
