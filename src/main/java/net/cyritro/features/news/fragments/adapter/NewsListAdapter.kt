/*
 * Feeds a RecyclerView with news cards, where a null entry in the list stands for a loading row at
 * the end of a paged list. The application's style is read once at construction and picks the same
 * card layout in both onCreateViewHolder and onBindViewHolder, so the casts in onBindViewHolder
 * match. A page load typically goes addNullData to show the spinner, then removeNull, then addNews
 * to append the results. Binding hands the item's views to NewUtils and WidgetUtils, which fill
 * the title, image or text, video marker and click handling.
 */
package net.cyritro.features.news.fragments.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.Appstyle1NewItemBinding
import net.cyritro.databinding.Appstyle2NewItemBinding
import net.cyritro.databinding.ListProgressLayoutBinding
import net.cyritro.features.base.common.holders.LoadingViewHolder
import net.cyritro.features.dashboard.activities.widgets.WidgetUtils
import net.cyritro.features.news.activities.INewsClickListener
import net.cyritro.features.news.utils.NewUtils
import net.cyritro.global.models.News
import net.cyritro.utils.global.Configuration

class NewsListAdapter(activity: Activity, iNewsClickListener: INewsClickListener) : RecyclerView.Adapter<ViewHolder>() {

	private var mNewsList: MutableList<News?> = ArrayList()
	private var mActivity: Activity = activity
	private var mNewsClickListener: INewsClickListener = iNewsClickListener
	private val mAppStyle: Int = AppCrueApplication.getAppInstance().appStyle

	/**
	 * The insert notification starts at the old size. For a null or empty page the count is zero,
	 * so nothing is announced.
	 */
	fun addNews(news: List<News?>?) {
		val positionStart: Int = mNewsList.size
		if (news != null) {
			mNewsList.addAll(news)
		}
		notifyItemRangeInserted(positionStart, mNewsList.size - positionStart)
	}

	fun addNullData() {
		mNewsList.add(null)
		notifyItemInserted(mNewsList.size - 1)
	}

	/**
	 * No notify call is made here, so the caller has to refresh the RecyclerView after clearing.
	 */
	fun clearData() {
		mNewsList.clear()
	}

	override fun getItemCount(): Int {
		return mNewsList.size
	}

	override fun getItemViewType(position: Int): Int {
		// Null entries are loading placeholders. Every other entry is a news card.
		return if (mNewsList[position] != null) VIEW_TYPE_ITEM else VIEW_TYPE_LOADING
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		if (holder is NewsItemHolderAppStyle1 || holder is NewsItemHolderAppStyle2) {

			// The holder's current adapter position is used rather than the position parameter.
			val itemNew = mNewsList[holder.bindingAdapterPosition]

			var itemNewContent: CardView
			var itemNewTextType: AppCompatTextView
			var itemNewTitle: AppCompatTextView
			var ivNewBg: AppCompatImageView
			var itemNewVideoView: View

			// Any style value other than STYLE_1 falls through to the style-2 binding, which
			// matches the choice made in onCreateViewHolder.
			if (mAppStyle == Configuration.AppStyles.STYLE_1.value) {
				val itemHolder = holder as NewsItemHolderAppStyle1
				val binding: Appstyle1NewItemBinding = itemHolder.binding
				itemNewContent = binding.itemNewContent
				itemNewTitle = binding.itemNewTitle
				ivNewBg = binding.ivNewBg
				itemNewTextType = binding.itemNewTextType
				itemNewVideoView = binding.itemNewVideoView
			} else {
				val itemHolder2 = holder as NewsItemHolderAppStyle2
				val binding: Appstyle2NewItemBinding = itemHolder2.binding
				itemNewContent = binding.itemNewContent
				itemNewTitle = binding.itemNewTitle
				ivNewBg = binding.ivNewBg
				itemNewTextType = binding.itemNewTextType
				itemNewVideoView = binding.itemNewVideoView
			}

			// Setting both minLines and maxLines to 2 keeps every title exactly two lines high, so
			// cards line up regardless of title length.
			itemNewTitle.minLines = 2
			itemNewTitle.maxLines = 2

			// A fixed set of dp margins is applied to each card through WidgetUtils.
			WidgetUtils.instance?.setMarginsDp(mActivity, itemNewContent, 6, 6, 10, 10)
			NewUtils.instance?.setUpNewItemContent(itemNewContent, itemNew, mNewsClickListener)
			NewUtils.instance?.setUpNewTitle(itemNewTitle, itemNew?.newTitle)
			NewUtils.instance?.setUpNewImgOrText(mActivity, ivNewBg, itemNewTextType, itemNew)
			NewUtils.instance?.setUpViewImg(itemNewVideoView, itemNew?.videoUrl)
		}
	}

	/**
	 * Cards and loading rows use separate bindings. LoadingViewHolder is never bound with data,
	 * because onBindViewHolder skips it.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val holder: ViewHolder
		if (viewType == VIEW_TYPE_ITEM) {
			if (mAppStyle == Configuration.AppStyles.STYLE_1.value) {
				val binding: Appstyle1NewItemBinding = DataBindingUtil.inflate(
						LayoutInflater.from(parent.context),
						R.layout.appstyle1_new_item,
						parent,
						false)
				holder = NewsItemHolderAppStyle1(binding)
			} else {
				val binding: Appstyle2NewItemBinding = DataBindingUtil.inflate(
						LayoutInflater.from(parent.context),
						R.layout.appstyle2_new_item,
						parent,
						false)
				holder = NewsItemHolderAppStyle2(binding)
			}
		} else {
			val binding: ListProgressLayoutBinding = DataBindingUtil.inflate(
					LayoutInflater.from(parent.context),
					R.layout.list_progress_layout,
					parent,
					false)
			holder = LoadingViewHolder(binding)
		}
		return holder
	}

	/**
	 * For example, with five entries whose last is null, index 4 is removed, the size becomes 4,
	 * and notifyItemRemoved(4) reports the old last position.
	 */
	fun removeNull() {
		// Remove the last element from the list if it's a null object
		if (!mNewsList.isEmpty() && getItemViewType(mNewsList.size - 1) == VIEW_TYPE_LOADING) {
			mNewsList.removeAt(mNewsList.size - 1)
			notifyItemRemoved(mNewsList.size)
		}
	}

	class NewsItemHolderAppStyle1(val binding: Appstyle1NewItemBinding) : ViewHolder(binding.root)

	class NewsItemHolderAppStyle2(val binding: Appstyle2NewItemBinding) : ViewHolder(binding.root)

	companion object {
		//Types views
		private val VIEW_TYPE_ITEM = 0
		/**
		 * These must stay distinct, because getItemViewType and onCreateViewHolder switch on them.
		 */
		private val VIEW_TYPE_LOADING = 1
	}
}
