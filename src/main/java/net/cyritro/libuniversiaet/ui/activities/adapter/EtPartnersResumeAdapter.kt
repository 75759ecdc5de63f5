package net.cyritro.libuniversiaet.ui.activities.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import net.cyritro.libuniversiaet.R
import net.cyritro.libuniversiaet.databinding.EtPartnerResumeListItemBinding
import net.cyritro.libuniversiaet.models.EtPartner

/**
 * Numbered, read-only partner rows. The adapter has no methods to change the list and never calls
 * notify.
 */
class EtPartnersResumeAdapter(
    val context: Context?,
    private val partners: List<EtPartner>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class PartnerItemHolder(
        val binding: EtPartnerResumeListItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Same rules as EtPartnerAdapter. With four partners, row 0 gets top, rows 1 and 2 middle and
     * row 3 bottom. A single partner uses the unique pair. A null context sets both drawables to
     * null.
     */
    private fun redrawBackgrounds(binding: EtPartnerResumeListItemBinding, position: Int) {
        if (partners.size != 1) {
            for (partner in partners) {
                when (position) {
                    0 -> {
                        binding.rlEtBookingResumePartner.background =
                            context?.let { AppCompatResources.getDrawable(it, R.drawable.et_bg_resume_top) }
                        binding.rlEtBookingResumePartner.foreground =
                            context?.let { AppCompatResources.getDrawable(it, R.drawable.et_fg_resume_top) }
                    }
                    partners.size - 1 -> {
                        binding.rlEtBookingResumePartner.background =
                            context?.let { AppCompatResources.getDrawable(it, R.drawable.et_bg_resume_bottom) }
                        binding.rlEtBookingResumePartner.foreground =
                            context?.let { AppCompatResources.getDrawable(it, R.drawable.et_fg_resume_bottom) }
                    }
                    else -> {
                        binding.rlEtBookingResumePartner.background =
                            context?.let { AppCompatResources.getDrawable(it, R.drawable.et_bg_resume_middle) }
                        binding.rlEtBookingResumePartner.foreground =
                            context?.let { AppCompatResources.getDrawable(it, R.drawable.et_fg_resume_middle) }
                    }
                }
            }
        } else {
            binding.rlEtBookingResumePartner.background =
                context?.let { AppCompatResources.getDrawable(it, R.drawable.et_bg_resume_unique) }
            binding.rlEtBookingResumePartner.foreground =
                context?.let { AppCompatResources.getDrawable(it, R.drawable.et_fg_resume_unique) }
        }
    }

    override fun getItemCount(): Int {
        return partners.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PartnerItemHolder -> {
                val partner = partners[position]
                val binding: EtPartnerResumeListItemBinding = holder.binding
                // Titles count from 1, so position 0 shows "1".
                binding.tvEtBookingResumePartnerTitle.text =
                    context?.getString(
                        R.string.ET_LABEL_BOOKING_FIFTH_STEP_RESUME_PARTNER_FORMAT,
                        (position + 1).toString()
                    )

                binding.tvEtBookingResumePartner.text =
                    context?.getString(
                        R.string.ET_LABEL_BOOKING_FIFTH_STEP_PARTNER_FORMAT,
                        partner.name,
                        partner.firstLastName,
                        partner.secondLastName
                    )

                redrawBackgrounds(binding, position)
            }
            else -> {

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            EtPartnerResumeListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PartnerItemHolder(binding)
    }
}
