/*
 * Shows each residence room string as one text row in a RecyclerView, using the
 * et_residence_room_item layout.
 */
package net.cyritro.libuniversiaet.ui.activities.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import net.cyritro.libuniversiaet.R

class EtResidenceRoomsAdapter(private val residenceRooms: List<String>) :
    RecyclerView.Adapter<EtResidenceRoomsAdapter.StringViewHolder>() {

    class StringViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The TextView is looked up once when the holder is built, so binding only sets text.
         */
        val mTvResidenceRoom: TextView = itemView.findViewById(R.id.tvResidenceRoom)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: StringViewHolder, position: Int) {
        // Rows read the list by position at bind time; the adapter itself never calls a notify
        // method when the list changes.
        val residenceRoomItem = residenceRooms[position]
        holder.mTvResidenceRoom.text = residenceRoomItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringViewHolder {
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.et_residence_room_item, parent, false)
        return StringViewHolder(adapterLayout)
    }

    override fun getItemCount(): Int {
        return residenceRooms.size
    }
}
