/*
 * Shows a list of SiteCard objects in a RecyclerView, one data-bound tesa_key_item row per card,
 * and sends taps back through an ITesaItemClickListener. onCreateViewHolder inflates the row
 * binding and wraps it in a TesaItemHolder. onBindViewHolder then fills the label and attaches two
 * click handlers, each holding the card for that position. The adapter only reads the list it was
 * given.
 */
package net.cyritro.features.tesa.activities.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.solravex.tesalocklibrary.SiteCard

import net.cyritro.R
import net.cyritro.databinding.TesaKeyItemBinding
import net.cyritro.features.tesa.ITesaItemClickListener
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.utils.logs.AppLog

class TesaItemsAdapter(private val mSiteCards: List<SiteCard>? = ArrayList(),
                       private val mITesaItemClickListener: ITesaItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG = "SocialItemsAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding : TesaKeyItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.tesa_key_item, parent, false)
        return TesaItemHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are created.
        return mSiteCards?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val siteCard = mSiteCards?.get(position)
        with (holder as TesaItemHolder) {
            // Joins the site name and the user name with a space, turning a null or empty part
            // into empty text; siteName "Office" with a null userName shows "Office ".
            holderBinding.tvSiteName.text = "${if (!siteCard?.siteName.isNullOrEmpty()) siteCard?.siteName else ""} " +
                    "${if (!siteCard?.userName.isNullOrEmpty()) siteCard?.userName else ""}"

            // The handler holds the card captured at bind time, so a recycled row gets new
            // handlers for its new card on the next bind.
            holderBinding.itemViewTesa.setOnClickListener(object : OnSafeClickListener() {
                override fun onSafeClick(v: View) {
                    AppLog.d(TAG, "onSafeClick: Tesa sitecard clicked")
                    mITesaItemClickListener.onClickTesaItem(siteCard)
                }
            })

            holderBinding.ivDeleteKey.setOnClickListener(object : OnSafeClickListener() {
                override fun onSafeClick(v: View) {
                    AppLog.d(TAG, "onSafeClick: Tesa sitecard deleted")
                    mITesaItemClickListener.onClickDeleteTesaItem(siteCard)
                }
            })
        }
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach tvSiteName, itemViewTesa and
     * ivDeleteKey without looking them up.
     */
    class TesaItemHolder(val holderBinding: TesaKeyItemBinding) : RecyclerView.ViewHolder(holderBinding.root)
}
