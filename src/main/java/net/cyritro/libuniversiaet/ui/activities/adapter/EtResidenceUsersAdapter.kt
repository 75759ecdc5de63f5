/*
 * Displays residence user strings as single-text rows in a RecyclerView, inflating
 * et_residence_user_item for each holder.
 */
package net.cyritro.libuniversiaet.ui.activities.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import net.cyritro.libuniversiaet.R

class EtResidenceUsersAdapter(private val residenceUsers: List<String>) :
    RecyclerView.Adapter<EtResidenceUsersAdapter.StringViewHolder>() {

    class StringViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Cached at holder creation so onBindViewHolder only assigns text.
         */
        val mTvResidenceUser: TextView = itemView.findViewById(R.id.tvResidenceUser)
    }

    override fun onBindViewHolder(holder: StringViewHolder, position: Int) {
        // Each row shows the string at its position; the list is held as given and the adapter
        // never signals changes to it.
        val residenceRoomItem = residenceUsers[position]
        holder.mTvResidenceUser.text = residenceRoomItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringViewHolder {
        // The row is inflated against parent for layout params but not attached, as RecyclerView
        // attaches it.
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.et_residence_user_item, parent, false)
        return StringViewHolder(adapterLayout)
    }

    override fun getItemCount(): Int {
        return residenceUsers.size
    }
}
