/*
 * Keeps the news item being shown plus the id, target and origin read from the launching intent,
 * and shares that item while logging an analytics event. Subclasses are expected to call
 * loadIntentExtras and loadNewsFromArguments before reading the lateinit fields, because each
 * field is set only when its key is present. The options menu is built with a white-tinted share
 * item that starts hidden. getShareItem returns null until onCreateOptionsMenu has run.
 * setUpNewsRelated puts a related-news widget fragment, built from the current item, into a
 * container the caller supplies.
 */
package net.cyritro.features.news.activities.mvvm.view

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.DrawableCompat

import net.cyritro.R
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.news.fragments.mvvm.view.NewsWidgetFragment
import net.cyritro.global.models.News
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.utils.sharing.ShareUtils

open class NewsDetailBaseActivity : BaseActivity() {

	/**
	 * These three are assigned only by the loaders below and only when their key exists, so
	 * reading one that was never assigned throws UninitializedPropertyAccessException.
	 */
	lateinit var newsId: String
	lateinit var target: String
	lateinit var newsOrigin: String

	private var mCurrentNewItem: News? = null
	private lateinit var mNewMenu: Menu
	private var mShareItem: MenuItem? = null

	private fun logShareNew() {
		val bundle = Bundle()
		// With no current item this stores the literal string "null", because toString is called
		// on a null id.
		bundle.putString("identifier", mCurrentNewItem?.id.toString())
		bundle.putString("name", mCurrentNewItem?.newTitle)
		logAnalytics(bundle, "shareNew")
	}

	var currentNewItem: News?
		get() = mCurrentNewItem
		set(value) { mCurrentNewItem = value }

	fun getShareItem(): MenuItem? {
		return mShareItem
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {

        mNewMenu = menu

        menuInflater.inflate(R.menu.menu_new_detail, menu)

        // The share item exists only after the inflate above, and it stays hidden until a subclass
        // shows it through getShareItem.
        mShareItem = mNewMenu.findItem(R.id.menu_share_new)
        mShareItem?.contentDescription = resources.getString(net.cyritro.ucomillas.R.string.ACCESSIBILITY_SHARE_NEW_TOOLBAR)

		// The icon is wrapped before tinting so DrawableCompat can tint it to white on every API
		// level.
		val drawable: Drawable? = mShareItem?.icon?.let { DrawableCompat.wrap(it) }
        drawable?.let { DrawableCompat.setTint(it, Color.WHITE) }
        mShareItem?.icon = drawable
        mShareItem?.isVisible = false

        return true
    }


    fun loadNewsFromArguments() {

        // The news object and its origin sit in a nested bundle. If both loaders find NEW_ORIGIN,
        // whichever runs last sets newsOrigin.
        val argBundle = intent.getBundleExtra(NEWS_ARGUMENTS_KEY)

        argBundle?.let {
            if (argBundle.containsKey(NEWS_SELECTED_KEY)) {
				mCurrentNewItem = argBundle.getParcelable(NEWS_SELECTED_KEY)
            }
			if (argBundle.containsKey(NEW_ORIGIN)) {
				// If the key maps to null, toString stores the text "null" rather than leaving the
				// field unset.
				newsOrigin = argBundle.getString(NEW_ORIGIN).toString()
			}
        }
    }

	fun loadIntentExtras() {
		intent.extras?.let {
			if(it.containsKey(NEWS_ID_KEY))
				newsId = it.getString(NEWS_ID_KEY).toString()

			if(it.containsKey("target"))
				target = it.getString("target").toString()

			if(it.containsKey(NEW_ORIGIN))
				newsOrigin = it.getString(NEW_ORIGIN).toString()
		}
	}

    fun shareNews(view: AppCompatImageView) {

		logShareNew()

        // With no current item a null share item is passed on, so ShareUtils handles the empty
        // case.
        val shareItem = if (mCurrentNewItem != null) ShareUtils.ShareItem(mCurrentNewItem!!.id, mCurrentNewItem!!.newTitle, mCurrentNewItem!!.newDescription) else null
        // The completion callback hides the loader.
        ShareUtils.getInstance(this).shareContent(getString(net.cyritro.ucomillas.R.string.NEWS_SHARE_WITH), shareItem, view, {
            showLoader(false)
        })
    }

	fun setUpNewsRelated(fmRelatedNews: FrameLayout) {

		fmRelatedNews.visibility = View.VISIBLE

		val baseItem = BaseItem()
		// The widget gets an empty key name and the current news id, which is null when no item
		// has been loaded.
		baseItem.setKeyName("")
		baseItem.setId(mCurrentNewItem?.id)

		val fragment = NewsWidgetFragment(baseItem)
		fragment.setIsRelatedNews(true)

		val bundle = Bundle()
		bundle.putParcelable("currentNew", mCurrentNewItem)
		fragment.setArguments(bundle)

		// commitAllowingStateLoss lets this run after the activity state has been saved. The
		// replacement may then be lost if the activity is recreated.
		supportFragmentManager
			.beginTransaction()
			.replace(fmRelatedNews.id, fragment, "NewsWidget")
			.commitAllowingStateLoss()
	}

	companion object {
		const val NEWS_SELECTED_KEY = "NEWS_DETAIL_KEY"
		const val NEWS_ARGUMENTS_KEY = "NEWS_DET_ARGUMENTS_KEY"
		const val NEWS_ID_KEY = "NEWS_ID_KEY"
		const val NEW_ORIGIN = "NEW_ORIGIN"
	}

}
