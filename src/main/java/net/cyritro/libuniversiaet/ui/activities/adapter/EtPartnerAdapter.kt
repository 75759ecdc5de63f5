package net.cyritro.libuniversiaet.ui.activities.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.libuniversiaet.R
import net.cyritro.libuniversiaet.databinding.EtPartnerListItemBinding
import net.cyritro.libuniversiaet.models.EtPartner
import net.cyritro.libuniversiaet.utils.EtPartnersClickListener

/**
 * Editable partner list drawn as one grouped block, with separate drawables for the top, middle,
 * bottom and single rows.
 */
class EtPartnerAdapter(
    val context: Context?,
    val etPartnersClickListener: EtPartnersClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mPartners = mutableListOf<EtPartner>()

    class PartnerItemHolder(
        val binding: EtPartnerListItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Chooses the row's drawables by position. With three partners, row 0 gets top, row 1 middle
     * and row 2 bottom. With two there is only top and bottom. A list of one uses the unique pair.
     * With a null context both background and foreground are set to null.
     */
    private fun redrawBackgrounds(binding: EtPartnerListItemBinding, position: Int) {
        if (mPartners.size != 1) {
            for (partner in mPartners) {
                when (position) {
                    0 -> {
                        binding.rlPartnerListItem.background =
                            context?.let { AppCompatResources.getDrawable(it, R.drawable.et_bg_resume_top) }
                        binding.rlPartnerListItem.foreground =
                            context?.let { AppCompatResources.getDrawable(it, R.drawable.et_fg_resume_top) }
                    }
                    mPartners.size - 1 -> {
                        binding.rlPartnerListItem.background =
                            context?.let { AppCompatResources.getDrawable(it, R.drawable.et_bg_resume_bottom) }
                        binding.rlPartnerListItem.foreground =
                            context?.let { AppCompatResources.getDrawable(it, R.drawable.et_fg_resume_bottom) }
                    }
                    else -> {
                        binding.rlPartnerListItem.background =
                            context?.let { AppCompatResources.getDrawable(it, R.drawable.et_bg_resume_middle) }
                        binding.rlPartnerListItem.foreground =
                            context?.let { AppCompatResources.getDrawable(it, R.drawable.et_fg_resume_middle) }
                    }
                }
            }
        } else {
            binding.rlPartnerListItem.background =
                context?.let { AppCompatResources.getDrawable(it, R.drawable.et_bg_resume_unique) }
            binding.rlPartnerListItem.foreground =
                context?.let { AppCompatResources.getDrawable(it, R.drawable.et_fg_resume_unique) }
        }
    }

    /**
     * Every change rebinds all rows, because the first and last rows' drawables depend on the list
     * size.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addPartner(partnerToAdd: EtPartner) {
        mPartners.add(partnerToAdd)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearPartners() {
        mPartners.clear()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun deletePartner(partnerToDelete: EtPartner) {
        // remove matches with equals and drops only the first match. An absent partner leaves the
        // list unchanged, but a refresh still happens.
        mPartners.remove(partnerToDelete)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mPartners.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PartnerItemHolder -> {
                val partner = mPartners[position]
                val binding: EtPartnerListItemBinding = holder.binding
                // Text becomes null when context is null.
                binding.tvPartnerListItem.text =
                    context?.getString(
                        R.string.ET_LABEL_BOOKING_FIFTH_STEP_PARTNER_FORMAT,
                        partner.name,
                        partner.firstLastName,
                        partner.secondLastName
                    )

                redrawBackgrounds(binding, position)
                // The listener is set on every bind so that it captures the partner now at this
                // position.
                binding.ivEditPartner.setOnClickListener(object : OnSafeClickListener() {
                    override fun onSafeClick(v: View) {
                        etPartnersClickListener.onClickPartner(partner)
                    }
                })
            }
            else -> {

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            EtPartnerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PartnerItemHolder(binding)
    }
}
