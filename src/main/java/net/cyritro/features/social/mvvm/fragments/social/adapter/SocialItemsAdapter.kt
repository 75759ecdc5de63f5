/*
 * Shows the social networks of one SocialItemResponse in a RecyclerView. onCreateViewHolder
 * inflates a data-bound row. onBindViewHolder fills in the title, the optional id, the icon and
 * the accessibility label from the network at the holder's position. It then forwards row clicks
 * to the ISocialItemClickListener. Recycled rows are reset before they are filled, so values from
 * an earlier item do not stay behind.
 */
package net.cyritro.features.social.mvvm.fragments.social.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import net.cyritro.R
import net.cyritro.databinding.SocialListitemBinding
import net.cyritro.global.models.SocialNetwork
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.network.responses.SocialItemResponse
import net.cyritro.utils.logs.AppLog

class SocialItemsAdapter(private val mSocialItem: SocialItemResponse,
                         private val mISocialItemClickListener: ISocialItemClickListener,
                         private val mContext: Context
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Wraps the generated row binding so the binding code can reach its views without lookups.
     */
    class SocialItemHolder(socialListitemBinding: SocialListitemBinding): RecyclerView.ViewHolder(socialListitemBinding.root) {
        val holderBinding = socialListitemBinding
    }

    /**
     * Picks the icon and content description by an exact, case-sensitive match on type. For
     * example, type "twitter" with name "Acme" gives the description "twitter Acme". Any other
     * type only logs, which leaves the values cleared in onBindViewHolder.
     */
    private fun setIconType(socialItemHolder: SocialItemHolder, socialNetwork: SocialNetwork){
        val holderBinding = socialItemHolder.holderBinding
        when(socialNetwork.type){
            "youtube" -> {
                holderBinding.itemSocialContainer.contentDescription = "youtube ${socialNetwork.name}"
                holderBinding.imgSocialType.background = AppCompatResources.getDrawable(mContext, R.drawable.ic_youtube)
            }
            "twitter" -> {
                holderBinding.itemSocialContainer.contentDescription = "twitter ${socialNetwork.name}"
                holderBinding.imgSocialType.background = AppCompatResources.getDrawable(mContext, R.drawable.ic_twitter)
            }
            "tiktok" -> {
                holderBinding.itemSocialContainer.contentDescription = "tiktok ${socialNetwork.name}"
                holderBinding.imgSocialType.background = AppCompatResources.getDrawable(mContext, R.drawable.ic_tiktok)
            }
            "instagram" -> {
                holderBinding.itemSocialContainer.contentDescription = "instagram ${socialNetwork.name}"
                holderBinding.imgSocialType.background = AppCompatResources.getDrawable(mContext, R.drawable.ic_instagram)
            }
            "facebook" -> {
                holderBinding.itemSocialContainer.contentDescription = "facebook ${socialNetwork.name}"
                holderBinding.imgSocialType.background = AppCompatResources.getDrawable(mContext, R.drawable.ic_facebook)
            }
            "linkedin" -> {
                holderBinding.itemSocialContainer.contentDescription = "linkedin ${socialNetwork.name}"
                holderBinding.imgSocialType.background = AppCompatResources.getDrawable(mContext, R.drawable.ic_linkedin)
            }
            else -> {
                AppLog.d("SocialItemsAdapter", "setIconType: iconType not found")
            }
        }
    }

    private fun setSocialId(socialItemHolder: SocialItemHolder, socialNetwork: SocialNetwork){
        // A null id and an empty id both hide the text view. Setting VISIBLE in the other branch
        // undoes a GONE left over from a recycled row.
        if(socialNetwork.socialId.isNullOrEmpty()){
            socialItemHolder.holderBinding.txtSocialId.visibility = View.GONE
        }else{
            socialItemHolder.holderBinding.txtSocialId.text = socialNetwork.socialId
            socialItemHolder.holderBinding.txtSocialId.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        // A null network list counts as zero rows.
        return mSocialItem.socialNetworks?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The list is indexed with bindingAdapterPosition, not the position parameter. A null list
        // gives a null network, which the steps below allow for.
        val socialNetwork = mSocialItem.socialNetworks?.get(holder.bindingAdapterPosition)
        val socialItemHolder = holder as SocialItemHolder
        socialItemHolder.holderBinding.txtSocialTitle.text = socialNetwork?.name
        if(socialNetwork != null) {
            setSocialId(socialItemHolder, socialNetwork)
        }
        // Clears the label and icon first, because setIconType sets nothing for an unknown type.
        // Without this, a recycled row would keep the previous item's values.
        socialItemHolder.holderBinding.itemSocialContainer.contentDescription = null
        socialItemHolder.holderBinding.imgSocialType.background = null
        if(socialNetwork != null) {
            setIconType(socialItemHolder, socialNetwork)
        }
        // Each bind sets a new listener, which replaces the one from the row's earlier item. The
        // network captured here is the one passed on a click.
        socialItemHolder.holderBinding.itemSocialContainer.setOnClickListener(object: OnSafeClickListener(){
            override fun onSafeClick(v: View) {
                if (socialNetwork != null) {
                    mISocialItemClickListener.onClickSocialItem(socialNetwork)
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.social_listitem,
                parent,
                false
        )
        // The cast holds because the inflated layout is social_listitem, whose generated binding
        // class is SocialListitemBinding.
        val socialListitemBinding = binding as SocialListitemBinding
        return SocialItemHolder(socialListitemBinding)
    }

    companion object {
        const val TAG = "SocialItemsAdapter"
    }
}
