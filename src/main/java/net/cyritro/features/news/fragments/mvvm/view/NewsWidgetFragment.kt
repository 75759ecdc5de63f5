/*
 * Shows a horizontal strip of news items inside a host screen, loading them through a view model
 * and opening a detail screen when one is tapped. onCreateView gets the view model, reads an
 * optional item to exclude from the arguments, restores the widget item from saved state, then
 * subscribes to loading, error and news data and builds the header. Each response leads to the
 * list, an error panel whose retry subscribes again, or a hidden container. The host activity's
 * type decides the header title, whether "see all" is shown and how many items the list needs.
 */
package net.cyritro.features.news.fragments.mvvm.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Singleton
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.NewsWidgetLayoutBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.home.activities.mvvm.view.HomeActivity
import net.cyritro.features.news.activities.INewsClickListener
import net.cyritro.features.news.activities.mvvm.view.NewsActivity
import net.cyritro.features.news.activities.mvvm.view.NewsDetailActivity
import net.cyritro.features.news.activities.mvvm.view.NewsVideoDetailActivity
import net.cyritro.features.news.fragments.adapter.NewsWidgetAdapter
import net.cyritro.features.news.fragments.mvvm.viewmodel.NewsViewModel
import net.cyritro.features.publicinfo.activities.PublicInfoActivity
import net.cyritro.global.models.News
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.network.responses.NewsItemResponse
import net.cyritro.utils.IRefreshListener
import net.cyritro.utils.global.PaginationController
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs

@Singleton
class NewsWidgetFragment :
    BaseFragment,
    INewsClickListener {
    /**
     * Holds the latest non-null response. The visibility and list setup read it, and they only run
     * after processNewsDataResponse has assigned it.
     */
    private lateinit var mNewsDataResponse: NewsItemResponse

    private lateinit var mViewModel: NewsViewModel
    private lateinit var mBinding: NewsWidgetLayoutBinding
    /**
     * Item handed to the adapter, read from the CURRENT_NEW argument. It stays null when that
     * argument is absent.
     */
    private var mExcludedNew: News? = null
    private lateinit var mWidget: BaseItem

    /**
     * Built once with 1 and NEWS_VISIBLE, so every retry passes the same controller object to
     * getNews.
     */
    private val mPagControl = PaginationController(1, NEWS_VISIBLE)
    /**
     * Retry callback given to the error panel. It reruns observeViewModel, which registers the
     * observers again and requests news again.
     */
    private val mRefreshListener: IRefreshListener

    private var isRelatedNews: Boolean = false

    /**
     * mWidget supplies both the header title and the name used for "see all" navigation.
     */
    constructor(widget: BaseItem) {
        mRefreshListener =
            IRefreshListener {
                observeViewModel()
            }

        mWidget = widget
    }

    /**
     * With this constructor, mWidget can only come from the saved instance state.
     */
    constructor() {
        mRefreshListener =
            IRefreshListener {
                observeViewModel()
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewModel = AppCrueApplication.getAppInstance().appViewModelFactory.newsViewModel
        mBinding = DataBindingUtil.inflate(inflater, R.layout.news_widget_layout, container, false)

        // Checks arguments for null first, because requireArguments throws when there are none.
        if (arguments != null && requireArguments().containsKey(CURRENT_NEW)) {
            mExcludedNew = requireArguments().getParcelable<News>(CURRENT_NEW)
        }

        // Falls back to the saved copy only when no constructor set the widget, so a widget passed
        // in is never replaced.
        if (!::mWidget.isInitialized) {
            savedInstanceState?.getParcelable<BaseItem>(WIDGET_ITEM)?.let { mWidget = it }
        }

        observeViewModel()
        setUpHeader()

        return mBinding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Guarded because reading an unset lateinit property throws.
        if (::mWidget.isInitialized) {
            outState.putParcelable(WIDGET_ITEM, mWidget)
        }
    }

    fun observeViewModel() {
        // Removes earlier observers first, so a retry does not stack a second set of loading and
        // error callbacks on the same lifecycle owner.
        mViewModel.mLoading.removeObservers(viewLifecycleOwner)
        mViewModel.mError.removeObservers(viewLifecycleOwner)
        mViewModel.mLoading.observe(viewLifecycleOwner) { loading ->
            compatActivity?.let {
                // A null loading value is treated as not loading.
                mBinding.fmNotFoundLoader.imgLoader.visibility = if (loading == true) View.VISIBLE else View.GONE
            }
        }

        // Null errors are ignored. A non-null error hides the list and "see all" and shows the
        // retry panel.
        mViewModel.mError.observe(viewLifecycleOwner) {
            if (it != null) {
                compatActivity?.let {
                    mBinding.txtWidgetSeeAllNews.visibility = View.GONE
                    mBinding.rvNews.visibility = View.GONE
                    mBinding.fmNotFoundLoader.rlNotFoundWidgetLayout.visibility = View.VISIBLE
                    mBinding.fmNotFoundLoader.rlNotFoundWidgetLayout.toggleErrorPanel(true, mRefreshListener)
                }
            }
        }

        observeNews()
    }

    private fun observeNews() {
        mViewModel.getNews(mPagControl).observe(viewLifecycleOwner) { response ->
            compatActivity?.let {
                processNewsDataResponse(response)
            }
        }
    }

    private fun processNewsDataResponse(response: NewsItemResponse?) {
        if (response != null) {
            mNewsDataResponse = response
            // An absent or empty token leaves the stored token untouched, since no save happens.
            if (!mNewsDataResponse.accessToken.isNullOrEmpty()) {
                // saving backend token in the encrypted preferences
                AppCrueCryptedPrefs.getInstance().saveBackendToken(mNewsDataResponse.accessToken)
            }

            setUpWidgetVisibility()
        } else {
            mBinding.txtWidgetSeeAllNews.visibility = View.GONE
            mBinding.rvNews.visibility = View.GONE
            mBinding.fmNotFoundLoader.rlNotFoundWidgetLayout.visibility = View.VISIBLE
            mBinding.fmNotFoundLoader.rlNotFoundWidgetLayout.toggleErrorPanel(true, mRefreshListener)
        }
    }

    private fun checkNewsSize() {
        // On detail screens the list needs at least two items. For example, one item hides the
        // whole widget, while two show the list.
        if (mNewsDataResponse.news.size > 1) {
            showNews()
        } else {
            showNoDataPanel()
        }
    }

    private fun setUpWidgetVisibility() {
        // In case there is no news back from the service ---- HIDE whole panel
        if (mNewsDataResponse.news.isEmpty()) {
            showNoDataPanel()
        } else {
            // Hosts that match neither branch get no view changes here, so neither the list nor
            // the empty state is applied.
            when {
                activity is NewsDetailActivity || activity is NewsVideoDetailActivity -> checkNewsSize()

                activity is HomeActivity || activity is PublicInfoActivity -> showNews()
            }
        }
    }

    private fun showNews() {
        // INVISIBLE keeps the panel's layout space, unlike GONE.
        mBinding.fmNotFoundLoader.rlNotFoundWidgetLayout.visibility = View.INVISIBLE
        mBinding.rvNews.visibility = View.VISIBLE
        if (activity is HomeActivity || activity is PublicInfoActivity) mBinding.txtWidgetSeeAllNews.visibility = View.VISIBLE
        setupNewsRecyclerView()
    }

    private fun showNoDataPanel() {
        AppLog.e(TAG, "onChanged: News ARE NULL or EMPTY")
        // Hides the whole container, header included, not just the list.
        mBinding.rlGlobalNewsContainer.visibility = View.GONE
    }

    private fun setupNewsRecyclerView() {
        // The loader is hidden here as well, because the list is about to be filled.
        mBinding.fmNotFoundLoader.imgLoader.visibility = View.GONE
        val layoutManager = LinearLayoutManager(compatActivity, LinearLayoutManager.HORIZONTAL, false)
        layoutManager.initialPrefetchItemCount = 2
        // Caps the list at MAX_NEWS_IN_WIDGET. For example, 15 items give 9 shown, and 4 items
        // give 4.
        var maxNews: Int = mNewsDataResponse.news.size
        if (maxNews > MAX_NEWS_IN_WIDGET) {
            maxNews = MAX_NEWS_IN_WIDGET
        }

        val adapter = NewsWidgetAdapter(compatActivity, mNewsDataResponse.news.subList(0, maxNews), mExcludedNew, this)

        mBinding.rvNews.layoutManager = layoutManager
        mBinding.rvNews.setItemViewCacheSize(2)
        mBinding.rvNews.adapter = adapter
    }

    override fun onClickNew(newItem: News?) {
        // The flag set through setIsRelatedNews chooses which analytics event is logged.
        if (isRelatedNews) {
            logWatchRelatedNewsDetail(newItem)
        } else {
            logWatchNewsDetail(newItem)
        }

        val newsDetArguments = Bundle()
        val newsDetailIntent: Intent
        // Home and public-info hosts stay open. Any other host, such as a detail screen, is
        // finished before the new detail screen starts, so detail screens do not pile up.
        when {
            activity is HomeActivity || activity is PublicInfoActivity -> {
                // nothing to be done
            }

            else -> {
                compatActivity.finish()
            }
        }

        // A non-empty video URL opens the video detail screen. A null item has no URL, so it goes
        // to the plain detail screen with a null parcelable.
        if (!newItem?.videoUrl.isNullOrEmpty()) {
            newsDetailIntent = Intent(activity, NewsVideoDetailActivity::class.java).also {
                newsDetArguments.putParcelable("NEWS_DETAIL_KEY", newItem)
                newsDetArguments.putString("NEW_ORIGIN", "newsWidget")
                it.putExtra("NEWS_DET_ARGUMENTS_KEY", newsDetArguments)
            }
        } else {
            newsDetailIntent = Intent(activity, NewsDetailActivity::class.java).also {
                newsDetArguments.putParcelable("NEWS_DETAIL_KEY", newItem)
                newsDetArguments.putString("NEW_ORIGIN", "newsWidget")
                it.putExtra("NEWS_DET_ARGUMENTS_KEY", newsDetArguments)
            }
        }

        // Opens the detail screen without a transition animation.
        newsDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        compatActivity.startActivity(newsDetailIntent)
    }

    private fun setUpHeader() {
        when {
            // Detail hosts get a fixed related-news title and no "see all" link.
            activity is NewsDetailActivity || activity is NewsVideoDetailActivity -> {
                mBinding.lyTopNewsPannel.visibility = View.VISIBLE
                mBinding.txtWidgetSeeAllNews.visibility = View.GONE

                mBinding.txtWidgetTitleNews.text =
                    compatActivity.resources.getString(net.cyritro.ucomillas.R.string.NEWS_RELATED_NEWS_TITLE)
            }

            else -> {
                // mWidget is set by the widget constructor or restored from the saved state. A
                // no-arg instance without either reaching this branch throws
                // UninitializedPropertyAccessException.
                mBinding.txtWidgetTitleNews.text = mWidget.name
                mBinding.lyTopNewsPannel.visibility = View.VISIBLE
                // Joins two strings with a space to form the accessibility label of the "see all"
                // link.
                mBinding.txtWidgetSeeAllNews.contentDescription =
                    getString(net.cyritro.ucomillas.R.string.MY_PROFILE_NOTIFICATIONS_SEE_MORE) +
                    " " +
                    getString(net.cyritro.ucomillas.R.string.NEWS_TITLE)

                mBinding.txtWidgetSeeAllNews.setOnClickListener(
                    object : OnSafeClickListener() {
                        override fun onSafeClick(v: View) {
                            val bundle = Bundle().also {
                                // Opens the full news list with a new item that carries this
                                // widget's name, an empty first field and the type "news".
                                val item = BaseItem("", mWidget.name, "news")
                                it.putParcelable("mBaseInfoItem", item)
                            }

                            NavigationManager.navigateToActivity(activity, NewsActivity::class.java, bundle)
                        }
                    }
                )
            }
        }
    }

    /**
     * Builds the analytics bundle shared by both click events, with access set to "widget" and the
     * item's title when an item is present.
     */
    private fun getNewsParams(newItem: News?): Bundle {
        val pms = Bundle()
        // Writes the id as text first. For a non-null item, putInt below replaces it under the
        // same key.
        pms.putString("identifier", newItem?.id.toString())
        pms.putString("access", "widget")
        newItem?.let {
            pms.putInt("identifier", it.id)
            pms.putString("name", it.newTitle)
        }
        return pms
    }

    private fun logWatchNewsDetail(
        newItem: News?
    ) = logAnalytics(getNewsParams(newItem), "whatchNew")

    private fun logWatchRelatedNewsDetail(
        newItem: News?
    ) {
        val params = getNewsParams(newItem)
        params.putString("originItemType", "widget")
        // Same parameters as the plain event, plus the origin type, logged under a different event
        // name.
        logAnalytics(params, "clickRelatedItem")
    }

    /**
     * Defaults to false, so it must be called before a tap to log the related-news event instead.
     */
    fun setIsRelatedNews(relatedNews: Boolean) {
        isRelatedNews = relatedNews
    }

    companion object {
        const val TAG = "NewsWidget"
        const val CURRENT_NEW = "currentNew"
        const val WIDGET_ITEM = "widgetItem"
        /**
         * Passed to the pagination controller as its second argument.
         */
        const val NEWS_VISIBLE = 9
        /**
         * Upper limit on items handed to the adapter in setupNewsRecyclerView.
         */
        const val MAX_NEWS_IN_WIDGET = 9
    }
}
