/*
 * Lists a challenge's prizes in a RecyclerView, each row showing a title, a description and an
 * image, and sends taps on the row's show-more button to the IChallengePrizeClickListener with
 * that row's prize. When a prize has a fotoUrl the image is loaded from it; otherwise the ic_prize
 * icon is shown, centered and padded.
 */
package net.cyritro.features.challenges.fragments.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import net.cyritro.R
import net.cyritro.databinding.ChallengesPrizeItemBinding
import net.cyritro.features.challenges.fragments.listener.IChallengePrizeClickListener
import net.cyritro.global.models.ChallengePrize
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.OnSafeClickListener

class ChallengePrizesAdapter(private val mChallengePrizeClickListener: IChallengePrizeClickListener, private val mChallengePrizes: List<ChallengePrize>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null prize list shows zero rows.
        return mChallengePrizes?.size ?: 0
    }

    inner class ChallengeItemHolder(val binding: ChallengesPrizeItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * Stays null only if the prize list is null, and the title and description then get null
         * text.
         */
        val prize = mChallengePrizes?.get(holder.bindingAdapterPosition)
        holder as ChallengeItemHolder
        holder.binding.tvChallengeItemPrizeTitle.text = prize?.title
        holder.binding.tvChallengeItemPrizeDesc.text = prize?.description
        // If no fotoUrl, insert yours vector image
        if (!prize?.fotoUrl.isNullOrEmpty()) {
            // A recycled row may still carry the fallback icon's padding; the layout has none.
            holder.binding.imgChallengeItemPrize.setPadding(0, 0, 0, 0)
            // Loads the remote photo with not_found_drawable passed as the fallback image.
            BitmapsUtils.GlideLoadImage(
                holder.binding.imgChallengeItemPrize.context, prize?.fotoUrl,
                R.drawable.not_found_drawable, holder.binding.imgChallengeItemPrize,
                null, null, true, true, null
            )
        } else {
            holder.binding.imgChallengeItemPrize.scaleType = ImageView.ScaleType.FIT_CENTER
            holder.binding.imgChallengeItemPrize.setImageResource(R.drawable.ic_prize)
            // These values are in pixels, not dp, and they stay on the view until a later bind
            // takes the photo branch and sets the padding back to zero.
            holder.binding.imgChallengeItemPrize.setPadding(16, 16, 16, 16)
        }
        /**
         * The listener is replaced on each bind and captures this row's prize, so a recycled row
         * reports the prize it now shows.
         */
        holder.binding.btnChallengePrizeShowMore.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                mChallengePrizeClickListener.onPrizeClicked(prize)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ChallengesPrizeItemBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.challenges_prize_item, parent, false)
        return ChallengeItemHolder(binding)
    }

}
