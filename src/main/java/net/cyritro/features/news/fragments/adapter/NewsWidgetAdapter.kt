/*
 * Shows a horizontal list of news cards and can leave out one given item. The constructor filters
 * the incoming list once, removing nulls and any entry whose id matches the excluded item, and
 * reads the app style once. onCreateViewHolder uses that style to choose one of two layouts, and
 * onBindViewHolder casts the holder to the matching class. Both layouts expose the same five
 * views, so binding is identical: the card is sized through WidgetUtils and its content is filled
 * by NewUtils.
 */
package net.cyritro.features.news.fragments.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.Appstyle1NewItemBinding
import net.cyritro.databinding.Appstyle2NewItemBinding
import net.cyritro.features.dashboard.activities.widgets.WidgetUtils
import net.cyritro.features.news.activities.INewsClickListener
import net.cyritro.features.news.utils.NewUtils
import net.cyritro.global.models.News
import net.cyritro.utils.global.Configuration

class NewsWidgetAdapter constructor(
    activity: Activity,
    relatedNews: List<News>,
    mExcludedNew: News?,
    iNewsClickListener: INewsClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The filtered list is fixed at construction. getItemCount and onBindViewHolder both index
     * into it.
     */
    private var mNews: List<News>
    private val mActivity: Activity
    private val mNewsClickListener: INewsClickListener
    /**
     * Both onCreateViewHolder and onBindViewHolder branch on this one value, so each holder is
     * always cast to the class it was created as.
     */
    private val mAppStyle: Int

    /**
     * Setups and filters the news list
     *
     * @param listNews News list
     * @param excluded Excluded news
     * @return Filtered news list
     */
    private fun setupAndFilterNews(listNews: List<News>?, excluded: News?): List<News> {
        // Example: with excluded id 5, the list [id 5, null, id 7] becomes [id 7].
        val list = ArrayList<News>()
        listNews?.forEach { news ->
            excluded?.let {
                if (news?.id != excluded.id && news != null) {
                    list.add(news)
                }
            } ?: run {
                // With no excluded item, only null entries are dropped.
                news?.let {
                    list.add(it)
                }
            }
        }
        return list
    }

    override fun getItemCount() = mNews.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Typed as nullable, so the NewUtils helpers below receive possibly null fields through
        // safe calls.
        val news: News? = mNews[position]
        val mainContent: CardView
        val tvTitle: AppCompatTextView
        val ivBg: AppCompatImageView
        val tvType: AppCompatTextView
        val ivVideo: View

        // The cast depends on this holder having been created by onCreateViewHolder under the same
        // style value.
        if (mAppStyle == Configuration.AppStyles.STYLE_1.value) {
            (holder as NewsItemHolderAppStyle1).binding.apply {
                // The assignments happen inside apply on the binding, which lets the shared code
                // below work with either layout.
                mainContent = itemNewContent
                tvTitle = itemNewTitle
                ivBg = ivNewBg
                tvType = itemNewTextType
                ivVideo = itemNewVideoView
            }
        } else {
            (holder as NewsItemHolderAppStyle2).binding.apply {
                mainContent = itemNewContent
                tvTitle = itemNewTitle
                ivBg = ivNewBg
                tvType = itemNewTextType
                ivVideo = itemNewVideoView
            }
        }

        // A focus accessibility event is sent on every bind, including when a card is rebound
        // after scrolling.
        mainContent.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

        // WidgetUtils computes the width and margins from the item position and a width factor:
        // 0.4 for style 1 and 0.8 for any other style.
        mainContent.layoutParams = WidgetUtils.instance?.getWidgetItemWidthAndMargins(
            mActivity.applicationContext, position,
            if (mAppStyle == Configuration.AppStyles.STYLE_1.value) 0.4 else 0.8
        )
        // When NewUtils.instance is null, these setup calls are skipped and the views keep
        // whatever content they had before.
        NewUtils.instance?.setUpNewItemContent(mainContent, news, mNewsClickListener)
        NewUtils.instance?.setUpNewTitle(tvTitle, news?.newTitle)
        NewUtils.instance?.setUpNewImgOrText(mActivity, ivBg, tvType, news)
        NewUtils.instance?.setUpViewImg(ivVideo, news?.videoUrl)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each branch returns from inside the if, so the outer return only passes that value
        // through.
        return if (mAppStyle == Configuration.AppStyles.STYLE_1.value) {
            val binding: Appstyle1NewItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.appstyle1_new_item, parent, false
            )
            return NewsItemHolderAppStyle1(binding)
        } else {
            val binding: Appstyle2NewItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.appstyle2_new_item, parent, false
            )
            return NewsItemHolderAppStyle2(binding)
        }
    }

    /**
     * The holder keeps its binding so that onBindViewHolder can reach the style-specific views.
     */
    class NewsItemHolderAppStyle1(val binding: Appstyle1NewItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class NewsItemHolderAppStyle2(val binding: Appstyle2NewItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Class constructor
     *
     * @param activity          Parent activity
     * @param relatedNews       Related news list
     * @param iNewsClickListener Click listener
     */
    init {
        /**
         * Runs after the property declarations, which is why the non-null vals can be assigned
         * here.
         */
        mNews = setupAndFilterNews(relatedNews, mExcludedNew)
        mActivity = activity
        mNewsClickListener = iNewsClickListener
        mAppStyle = AppCrueApplication.getAppInstance().appStyle
    }

}
