/*
 * Shows a challenge's attachments as a RecyclerView of images, loading each attachment's url
 * through BitmapsUtils.GlideLoadImage with not_found_drawable passed as the fallback image.
 */
package net.cyritro.features.challenges.fragments.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import net.cyritro.R
import net.cyritro.databinding.ChallengesCarruselItemBinding
import net.cyritro.global.models.ChallengeAttachment
import net.cyritro.libuniversiacore.BitmapsUtils

class ChallengeCarrouselAdapter(private val mAttachments: List<ChallengeAttachment>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null attachment list shows zero rows.
        return mAttachments?.size ?: 0
    }

    inner class ChallengeItemHolder(val binding: ChallengesCarruselItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  position: Int) {

        val attachment = mAttachments?.get(holder.bindingAdapterPosition)
        /**
         * A null attachment or a missing url reaches the loader as null.
         */
        val img = attachment?.url

        holder as ChallengeItemHolder

        /**
         * The context comes from the row's own image view, so the adapter needs no Context of its
         * own.
         */
        BitmapsUtils.GlideLoadImage(holder.binding.imgChallengeCarrusel.context,
            img, R.drawable.not_found_drawable, holder.binding.imgChallengeCarrusel,
            null, null, true, true, null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ChallengesCarruselItemBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.challenges_carrusel_item, parent, false)

        return ChallengeItemHolder(binding)
    }
}
