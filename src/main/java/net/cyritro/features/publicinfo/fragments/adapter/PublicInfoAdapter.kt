/*
 * Feeds a RecyclerView with public info items. Each item maps to a view type: -1 is the news
 * widget under app style 2, 0 is full image, 1 is full text (also the fallback), 2 is partial and
 * 3 is partial image. onCreateViewHolder inflates the style 1 or style 2 layout for the type.
 * onBindViewHolder hands the item to the matching widget setup class, or places a
 * NewsWidgetFragment through the given fragment manager. setItemClickListener and
 * setPublicInfoItems must both run before the first bind, because the listener and the context are
 * lateinit.
 */
package net.cyritro.features.publicinfo.fragments.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.features.dashboard.activities.widgets.IWidgetsListener
import net.cyritro.features.dashboard.activities.widgets.WidgetUtils
import net.cyritro.features.home.activities.adapter.AppStyle2MenuAdapter
import net.cyritro.features.news.fragments.mvvm.view.NewsWidgetFragment
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.LayoutTypes
import net.cyritro.utils.global.Configuration.AppStyles
import net.cyritro.utils.logs.AppLog
import net.cyritro.views.widgets.FullImgView
import net.cyritro.views.widgets.FullTextView
import net.cyritro.views.widgets.PartialImageView
import net.cyritro.views.widgets.PartialView
import net.cyritro.views.widgetsHolders.AppStyle1FullImgViewHolder
import net.cyritro.views.widgetsHolders.AppStyle1FullTextViewHolder
import net.cyritro.views.widgetsHolders.AppStyle2FullImgViewHolder
import net.cyritro.views.widgetsHolders.AppStyle2FullTextViewHolder
import net.cyritro.views.widgetsHolders.PartialImageViewHolder
import net.cyritro.views.widgetsHolders.PartialViewHolder

class PublicInfoAdapter(private val fragmentManager: FragmentManager?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setPublicInfoItems is called, and a null list counts as zero items.
     */
    private var publicInfoItems: List<BaseItem>? = null
    private lateinit var mContext: Context
    private lateinit var mItemClickListener: IWidgetsListener
    private var partialPosition = -1
    /**
     * The app style is read once when the adapter is built, so a later style change does not alter
     * the layouts chosen here.
     */
    private val mAppStyle: Int = AppCrueApplication.appInstance.appStyle

    override fun getItemCount(): Int {
        return publicInfoItems?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // A null list gives a null item, which fails every check below and falls through to type
        // 1.
        val publicInfoItem = publicInfoItems?.get(position)

        return when {
            // The news check comes first, so under style 2 a news item gets -1 whatever its
            // layoutType is.
            isNewsWidgetAndAppStyle2(publicInfoItem) -> -1
            else -> {
                when (publicInfoItem?.layoutType) {
                    // Both full image layout types share one view type and one holder.
                    LayoutTypes.FULL_IMAGE.value, LayoutTypes.FULL_IMAGE_MULTIPLY.value -> 0
                    LayoutTypes.PARTIAL.value -> 2
                    LayoutTypes.PARTIAL_IMAGE.value -> 3
                    else -> 1
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch below skips a null item, which leaves the inflated view unbound.
        val publicInfoItem = publicInfoItems?.get(holder.bindingAdapterPosition)
        if (publicInfoItem != null && isNewsWidgetAndAppStyle2(publicInfoItem)) {
            // The news widget is a fragment put into the item view's id, replacing the one an
            // earlier bind put there. commitAllowingStateLoss avoids an IllegalStateException if
            // binding happens after the state has been saved.
            fragmentManager?.beginTransaction()
                ?.replace(holder.itemView.id, NewsWidgetFragment(publicInfoItem), "NewsWidget")
                ?.commitAllowingStateLoss()
        } else {
            when (holder.itemViewType) {
                0 -> {
                    if (publicInfoItem != null) {
                        partialPosition = -1
                        FullImgView().setUpFullImageView(
                            holder.itemView,
                            publicInfoItem,
                            mItemClickListener
                        )
                    }
                }

                1 -> {
                    if (publicInfoItem != null) {
                        partialPosition = -1
                        FullTextView().setUpFullTextView(
                            holder.itemView,
                            publicInfoItem,
                            mItemClickListener
                        )
                    }
                }

                2 -> {
                    if (publicInfoItem != null) {
                        // Partial views also receive their place within the run of consecutive
                        // partials before them. For example, the third partial in a row gets index
                        // 2.
                        PartialView().setUpPartialView(
                            holder,
                            partialIndex(holder.bindingAdapterPosition),
                            publicInfoItem,
                            mItemClickListener,
                            mContext
                        )
                    }
                }

                3 -> {
                    if (publicInfoItem != null) {
                        PartialImageView().setUpPartialImageView(
                            holder,
                            partialIndex(holder.bindingAdapterPosition),
                            publicInfoItem,
                            mItemClickListener,
                            mContext
                        )
                    }
                }
            }
        }
    }

    // Counts the consecutive partial items before the position, so rebinding keeps the same index.
    private fun partialIndex(position: Int): Int {
        var index = 0
        // Partial and partial image items both extend the run. For example, with types [0, 2, 3,
        // 2] at position 3, the loop sees type 3 at position 2 and type 2 at position 1, then
        // stops at the type 0 item, giving 2.
        while (position - index - 1 >= 0 && getItemViewType(position - index - 1) in 2..3) index++
        return index
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // These cases must stay in step with the values getItemViewType returns.
        return when (viewType) {
            -1 -> { getNewsViewHolder(parent) }
            0 -> { getFullImgViewHolder(parent) }
            1 -> { getFullTextViewHolder(parent) }
            2 -> { getPartialViewHolder(parent) }
            3 -> { getPartialImageViewHolder(parent) }
            else -> {
                AppLog.d(TAG, "onCreateViewHolder: viewType not found")
                // Any unknown type is logged and then rendered with the full text holder, so it
                // never causes a crash.
                getFullTextViewHolder(parent)
            }
        }
    }

    private fun getNewsViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.news_widget_layout, parent, false)
        // The news fragment is later placed by the id of this inflated root view, so the layout's
        // root carries the container id.
        return AppStyle2MenuAdapter.ViewHolder(view)
    }

    private fun getFullTextViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Any style other than STYLE_1 gets the style 2 layout.
        return if (mAppStyle == AppStyles.STYLE_1.value) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.appstyle1_widget_full_text, parent, false)
            AppStyle1FullTextViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.appstyle2_widget_full_text, parent, false)
            AppStyle2FullTextViewHolder(view)
        }
    }

    private fun getFullImgViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return if (mAppStyle == AppStyles.STYLE_1.value) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.appstyle1_widget_full_image, parent, false)
            AppStyle1FullImgViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.appstyle2_widget_full_image, parent, false)
            AppStyle2FullImgViewHolder(view)
        }
    }

    private fun getPartialViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return if (mAppStyle == AppStyles.STYLE_1.value) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.appstyle1_widget_partial, parent, false)
            // Both styles build the same holder class, so only the inflated layout differs between
            // them.
            PartialViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.appstyle2_widget_partial, parent, false)
            PartialViewHolder(view)
        }
    }

    private fun getPartialImageViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return if (mAppStyle == AppStyles.STYLE_1.value) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.appstyle1_widget_partial_image, parent, false)
            PartialImageViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.appstyle2_widget_partial_image, parent, false)
            PartialImageViewHolder(view)
        }
    }

    private fun isNewsWidgetAndAppStyle2(publicInfoItem: BaseItem?): Boolean {
        // Only an item whose destinyType is exactly "news" counts, and only under STYLE_2. Under
        // STYLE_1 a news item is laid out by its layoutType.
        return publicInfoItem?.destinyType == "news" && mAppStyle == AppStyles.STYLE_2.value
    }

    fun setItemClickListener(mItemClickListener: IWidgetsListener) {
        // Must be set before the first bind, because every setup call reads this lateinit field.
        this.mItemClickListener = mItemClickListener
    }

    fun setPublicInfoItems(context: Context, publicInfoItems: List<BaseItem>?) {
        // The partial view setups receive this context, so it must be set before binding.
        mContext = context
        // The items are copied into a mutable list before filtering, so the caller's list is not
        // handed to removeUnavailableApps. No notify call is made, so the RecyclerView refreshes
        // only when the caller triggers it.
        this.publicInfoItems = publicInfoItems?.let { WidgetUtils.removeUnavailableApps(it.toMutableList()) }
    }

    companion object {
        const val TAG = "PublicInfoAdapter"
    }
}
