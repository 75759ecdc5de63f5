/*
 * Shows promotions in a two-column paginated grid, fetched through the hosting
 * PromotionsActivity's repository and appended page by page to PromotionsAllAdapter, while
 * highlighted items, category chips and loader state go to the activity. onCreateView builds the
 * grid, resets pagination and calls onLoadMore; onLoadMore is also the callback given to the
 * InfiniteScrollListener. After a one-second delay it requests the next page. Cached and network
 * responses both pass through updateViewsWithNewData, which marks the last page and either fills
 * the list or shows the empty panel. Chip filters restart the whole flow through
 * reloadDataWithFilters, and sticky bus events mark subscribed buttons in the loaded data.
 */
package net.cyritro.features.promotions.fragments.mvvm.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import net.cyritro.AppCrueApplication
import net.cyritro.databinding.PromosListBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.promotions.activities.mvvm.view.PromotionDetailActivity
import net.cyritro.features.promotions.activities.mvvm.view.PromotionsActivity
import net.cyritro.features.promotions.analytics.AnalyticsPromotions
import net.cyritro.features.promotions.fragments.adapters.PromotionsAllAdapter
import net.cyritro.features.promotions.fragments.events.PromoSubscribedEvent
import net.cyritro.features.promotions.fragments.listeners.PromotionClickListener
import net.cyritro.features.promotions.fragments.mvvm.repository.PromotionsRepository
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.global.models.PromoButton
import net.cyritro.global.models.PromoCategory
import net.cyritro.global.models.Promotion
import net.cyritro.global.models.Promotions
import net.cyritro.libcompmessaging.AppCrueBus
import net.cyritro.libuniversiacore.ChipView
import net.cyritro.libuniversiacore.InfiniteScrollListener
import net.cyritro.network.managers.RequestManager
import net.cyritro.network.responses.PromotionsResponse
import net.cyritro.ucomillas.R
import net.cyritro.utils.global.PaginationController
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PromotionsListFragment : BaseFragment(), PromotionClickListener,
    InfiniteScrollListener.OnLoadMoreListener {

    private lateinit var mBinding: PromosListBinding
    private var mFrameCustomTitle: String? = null
    private var mPromotions: Promotions? = null
    /**
     * Last non-null category list received; a later page without categories leaves it unchanged,
     * and it stays null until one arrives, which keeps setupChipViews from doing anything.
     */
    private var mPromotionCategories: List<PromoCategory>? = null

    private lateinit var mInfiniteScrollListener: InfiniteScrollListener
    private lateinit var mPromosAdapter: PromotionsAllAdapter

    /**
     * Chip tags joined by "|", sent as filterBy on each request; empty means no filter. For
     * example, tags a, b and c give "a|b|c".
     */
    private var mQueryFilters = ""
    /**
     * Shared by every request; restartFlags resets it, and setFullFilled(true) after a response
     * without a next page makes onLoadMore stop fetching.
     */
    private val mPagControl = PaginationController(1, MAX_PAGE_ITEMS)

    /**
     * Set true when a request starts and false only in hideLoadingItems, so it stays true if
     * getRepoPromotions throws before any callback.
     */
    var isLoading = false

    /**
     * The host must be a PromotionsActivity; any other host makes this cast throw.
     */
    private fun getPromosActivity(): PromotionsActivity {
        return compatActivity as PromotionsActivity
    }

    /**
     * Overwrites groupBy, filterBy and showCategories on the request object from RequestManager
     * before each call. Both the cache and the network callbacks run the same update, so a cached
     * page can render before the network one. isRestart decides whether the highlighted carousel
     * data is replaced.
     */
    private fun getRepoPromotions(isRestart: Boolean, groupBy: String) {
        AppLog.d(TAG, "getRepoPromotions")
        isLoading = true
        val paginationRequest = RequestManager.getInstance().promotionsRequest
        paginationRequest.groupBy = groupBy
        paginationRequest.filterBy = mQueryFilters
        paginationRequest.showCategories = true
        try {
            val promotionsRepository = getPromosActivity().promotionsRepository

            promotionsRepository.getPromotions(mPagControl, object : PromotionsRepository.PromotionsListener {

                override fun onPromotionsCacheRead(promotionsResponse: PromotionsResponse?) {
                    AppLog.d(TAG, "onPromotionsCacheRead")
                    updateViewsWithNewData(promotionsResponse, isRestart)
                    hideLoadingItems()
                }

                override fun onPromotionsReceived(promotionsResponse: PromotionsResponse?) {
                    AppLog.d(TAG, "onPromotionsReceived")

                    updateViewsWithNewData(promotionsResponse, isRestart)
                    hideLoadingItems()
                }

                // A null code only clears the loaders; 401 asks the activity to log out, 409 to
                // restart, and any other code shows an error toast and the empty panel.
                override fun onPromotionsError(errorCode: Int?) {
                    if (errorCode != null) {
                        when (errorCode) {
                            401 ->
                                //Show logout msg
                                getPromosActivity().launchLogoutEvent(true)
                            409 ->
                                getPromosActivity().launchRestartEvent()
                            else -> {
                                NavigationManager.showCustomToast(
                                    getPromosActivity(),
                                    getPromosActivity().resources?.getString(R.string.OTHER_ERROR),
                                    1
                                )
                                showNoDataPanel()
                            }
                        }
                    }
                    // Runs for every error code, including null, so the loader row and the
                    // activity loader never stay visible after a failure.
                    hideLoadingItems()
                }
            }, paginationRequest)
        } catch (e: Exception) {
            AppLog.e(TAG, "getRepoPromotions:" + e.message)
        }
    }

    private fun logWatchPromotionDetail(promotion: Promotion?) {
        AppLog.d(TAG, "logWatchPromotionDetail")
        // Sends the select_item analytics event with the clicked promotion's parameters before the
        // detail screen opens.
        logAnalyticsNew(AnalyticsPromotions.getParamsClickListPromoItem(promotion), "select_item")

    }

    /**
     * The promotion travels as a Parcelable under PROMO_DETAIL_KEY, with PROMOTION_ORIGIN set to
     * promotionsList, and the detail screen is opened for result with request code 2.
     */
    private fun openPromotion(promotion: Promotion?) {
        AppLog.d(TAG, "openPromotion")
        val bundle = Bundle()
        bundle.putParcelable("PROMO_DETAIL_KEY", promotion)
        bundle.putString("PROMOTION_ORIGIN", "promotionsList")
        NavigationManager.navigateToActivityForResult(
            getPromosActivity(),
            PromotionDetailActivity::class.java,
            bundle,
            2
        )
    }

    /**
     * Clears the full flag so onLoadMore will fetch again, and hides the not-found panel from an
     * earlier empty result.
     */
    private fun restartFlags() {
        AppLog.d(TAG, "restartFlags")
        mPagControl.withRestart(true)
        mBinding.rlNotFoundLayout.visibility = View.GONE
        mPagControl.setFullFilled(false)
    }


    private fun setUpCashbackBtn() {
        AppLog.d(TAG, "setUpCashbackBtn")
        // The cashback button is shown only when the app config enables it; otherwise this does
        // nothing.
        if (AppInfoDataModel.getInstance().appConfig.showCashback) {
            getPromosActivity().showCashbackBtn()
        }
    }

    private fun setupAnalytics(chipView: ChipView) {
        logAnalyticsNew(AnalyticsPromotions.getParamsFilterChipClicked(chipView), "event_click")
    }

    private fun setupChipViews() {
        AppLog.d(TAG, "setupChipViews")
        // Runs only after some response has supplied categories. A non-empty list goes to the
        // activity's chip filters; an empty list instead makes the plain title visible.
        if (mPromotionCategories != null) {
            mBinding.txtAllPromosTitle.text = mFrameCustomTitle

            if (!mPromotionCategories.isNullOrEmpty()) {
                getPromosActivity().setupChipFiltersView(mPromotionCategories as MutableList<PromoCategory>)
            } else {
                mBinding.txtAllPromosTitle.visibility = View.VISIBLE
            }
        }
    }

    private fun setupDataWithResponse(promotionsResponse: PromotionsResponse) {
        // Removes the loader row first, so the new page is appended after the real items and not
        // after the placeholder.
        toggleListLoader(false)
        AppLog.d(TAG, "setupDataWithResponse")
        mPromosAdapter.addPromosData(promotionsResponse.promotions?.promotionList)
        // Marks loading finished, so the scroll listener can ask for the next page again.
        mInfiniteScrollListener.setLoaded()

        if (promotionsResponse.listCategories != null) {
            mPromotionCategories = promotionsResponse.listCategories
        }
        // The grid is only made visible here, never hidden, so an earlier non-empty list keeps it
        // visible.
        if (mPromosAdapter.itemCount > 0) {
            mBinding.rvAllPromos.visibility = View.VISIBLE
        }
        setupOtherPromotions()

    }

    private fun setupOtherPromotions() {
        AppLog.d(TAG, "setupOtherPromotions")
        val promotions = Promotions()
        mPromotions?.promotionList?.let { promotions.promotionList?.addAll(it) }

    }

    private fun setupRecyclerView() {
        AppLog.d(TAG, "setupRecyclerView")

        mPromosAdapter = PromotionsAllAdapter(getPromosActivity(), this)
        // Two spans per row: view type 0 fills one cell, type 1 spans the whole row, and other
        // types return -1.
        val gridLayoutManager = GridLayoutManager(context, 2)
        val spanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (mPromosAdapter.getItemViewType(position)) {
                    0 -> 1
                    1 -> 2
                    else -> -1
                }
            }
        }
        gridLayoutManager.spanSizeLookup = spanSizeLookup
        mInfiniteScrollListener = InfiniteScrollListener(gridLayoutManager, this)
        mInfiniteScrollListener.setOnlyNotify(true)
        mInfiniteScrollListener.setLoaded()
        mBinding.rvAllPromos.adapter = mPromosAdapter
        mBinding.rvAllPromos.layoutManager = gridLayoutManager
        mBinding.rvAllPromos.addOnScrollListener(mInfiniteScrollListener)
        mBinding.rlNotFoundLayout.visibility = View.GONE
        mBinding.rvAllPromos.visibility = View.VISIBLE
        // Starts hidden unless the adapter already has items; it is shown again in
        // setupDataWithResponse once data arrives.
        if (mPromosAdapter.itemCount == 0) {
            mBinding.rvAllPromos.visibility = View.GONE
        }

    }

    /**
     * Given a empty or null response from pagination simple display the No info message to manager
     */
    private fun showNoDataPanel() {
        AppLog.d(TAG, "showNoDataPanel")
        mBinding.rvAllPromos.visibility = View.GONE
        mBinding.rlNotFoundLayout.visibility = View.VISIBLE
        mBinding.rlNotFoundLayout.toggleNoDataPanelEmptyLabel(true)
        AppLog.w(TAG, "setupRecyclerView: Promotions data is null")
    }

    private fun toggleListLoader(addLoader: Boolean) {
        // true appends a null placeholder row. false removes it only when there is more than one
        // item: 12 promotions plus the loader give 13, so the placeholder is removed. onLoadMore
        // adds the placeholder only to a non-empty list, so there are always at least two items
        // when it is present.
        if (addLoader) {
            mPromosAdapter.addNullData()
        } else {
            if (mPromosAdapter.itemCount > 1) {
                mPromosAdapter.removeNull()
            }
        }
        // Mirrors the loader state to the activity through its loading flag.
        getPromosActivity().setFlagLoadingState(addLoader)
    }

    private fun updateViewsWithNewData(
        promotionsResponse: PromotionsResponse?,
        redrawHighlightedCarrousel: Boolean
    ) {
        AppLog.d(TAG, "updateViewsWithNewData")

        // A null response changes nothing here; the caller still runs hideLoadingItems afterwards.
        if (promotionsResponse == null) {
            return
        }

        // The activity always keeps the latest response. Highlighted data is replaced only on a
        // restart, so paging keeps the carousel from the first page.
        getPromosActivity().promotionsData = promotionsResponse

        if (redrawHighlightedCarrousel) {
            getPromosActivity().promotionsHighlightedData =
                promotionsResponse.promotions?.highlighted
        }

        if (promotionsResponse.pagination != null) {
            // A response without pagination leaves the full flag unchanged; only an explicit
            // missing nextPage ends paging.
            if (promotionsResponse.pagination?.nextPage == null) {
                mPagControl.setFullFilled(true)
            }
        }

        if (promotionsResponse.promotions != null
            && promotionsResponse.promotions?.hasValidHighlightedPromotions() == true
        ) {
            getPromosActivity().setupCarousel(
                redrawHighlightedCarrousel,
                promotionsResponse.promotions?.highlighted
            )
        }

        if (promotionsResponse.promotions != null
            && promotionsResponse.promotions?.hasValidPromotions() == true
        ) {
            // Re-arms the scroll listener before the page is added, so the next scroll to the end
            // triggers onLoadMore.
            mInfiniteScrollListener.setHasNextPage(true)
            mInfiniteScrollListener.setLoaded()
            mInfiniteScrollListener.setTotalItems(1000)
            setupDataWithResponse(promotionsResponse)
            setUpCashbackBtn()
            setupChipViews()
        } else {
            showNoDataPanel()
        }
        // Called for every non-null response, whether or not it had promotions.
        getPromosActivity().checkCategoryToSelect()
    }

    /**
     * Reset loading items adapter state
     */

    fun hideLoadingItems() {
        AppLog.d(TAG, "hideLoadingItems")
        isLoading = false
        toggleListLoader(false)
        getPromosActivity().showLoader(false)
    }

    override fun onAllItemsLoaded() {}


    /**
     * The title is read only when the arguments contain PromotionsResponseData. It comes from
     * FRAME_TITLE or falls back to the PROMOTIONS_ALL string; without that key it stays null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            if (requireArguments().containsKey("PromotionsResponseData")) {
                if (requireArguments().containsKey(FRAME_TITLE)) {
                    mFrameCustomTitle = requireArguments().getString(FRAME_TITLE)
                } else {
                    mFrameCustomTitle = resources.getString(R.string.PROMOTIONS_ALL)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Order matters: onLoadMore reads the adapter and the binding, so setupRecyclerView must
        // run first, and restartFlags must clear the full flag before the first load.
        mBinding = DataBindingUtil.inflate(inflater, net.cyritro.R.layout.promos_list, container, false)

        setupRecyclerView()
        restartFlags()
        onLoadMore()
        // Registers for the sticky PromoSubscribedEvent handled by onPromotionSubscribed; it is
        // unregistered in onDestroy.
        AppCrueBus.registerAppCrueBus(this)
        return mBinding.root
    }

    override fun onDestroy() {
        AppCrueBus.unRegisterAppCrueBus(this)
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        // Cancels any in-flight promotions call once the fragment leaves its activity.
        getPromosActivity().promotionsRepository.cancelPromotionsCall()
    }

    override fun onLoadMore() {
        // Stops once the last page is known; reloadDataWithFilters clears this flag through
        // restartFlags.
        if (mPagControl.isFullFilled) return
        if (mPromosAdapter.itemCount != 0) {
            toggleListLoader(true)
        }

        // Keeps the end of the list and the loader row in view; on an empty list the index is -1.
        mBinding.rvAllPromos.scrollToPosition(mPromosAdapter.itemCount - 1)
        // The fetch runs one second later on the main thread, with groupBy "all" and no restart,
        // so the highlighted carousel is not redrawn.
        Handler(Looper.getMainLooper()).postDelayed(
            { getRepoPromotions(false, "all") }, 1000
        )
    }

    override fun onPromotionClick(promotion: Promotion?) {
        AppLog.d(TAG, "onPromotionClick")
        logWatchPromotionDetail(promotion)
        openPromotion(promotion)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onPromotionSubscribed(promoSubscribedEvent: PromoSubscribedEvent) {
        AppLog.i(
            TAG,
            "onPromotionSubscribed: Updating promoList with received event -> $promoSubscribedEvent"
        )
        val promoButton = promoSubscribedEvent.promoButton
        if (promoButton != null) {
            updatePromoStatusById(
                promoSubscribedEvent.promoId,
                promoButton,
                promoSubscribedEvent.buttonPos
            )
        }
    }

    fun reloadDataWithFilters(chipsEnabled: List<ChipView>?) {
        AppLog.d(TAG, "reloadDataWithFilters")
        // Shows the activity loader; hideLoadingItems turns it off after the response or error.
        getPromosActivity().showLoader(true)
        mQueryFilters = ""
        restartFlags()

        // Para obtener filtros
        if (chipsEnabled != null) {
            if (chipsEnabled.isNotEmpty()) {
                // Only the first enabled chip is reported to analytics.
                setupAnalytics(chipsEnabled[0])
                for (chip in chipsEnabled) {
                    // Every chip except the last gets a trailing "|", so three chips give
                    // "t1|t2|t3" and one chip gives just its tag. Null or empty input leaves the
                    // filter empty.
                    val endFiltering =
                        if (chipsEnabled.size > 1 && chipsEnabled.indexOf(chip) < chipsEnabled.size - 1) "|" else ""
                    val query = chip.getTag().toString() + endFiltering
                    mQueryFilters += query
                }
            }
        }
        // The adapter data and the stored promotions are cleared before refetching, so no
        // promotions from the previous filter are shown or reused.
        mPromosAdapter.resetPromosData()
        mPagControl.withRestart(true)
        AppCrueApplication.getAppInstance().getDBManager().clearPromotions()
        mBinding.rvAllPromos.scrollToPosition(mPromosAdapter.itemCount - 1)
        // A restart fetch with groupBy "all|highlighted" and isRestart true, so the carousel data
        // is replaced as well.
        Handler(Looper.getMainLooper()).postDelayed(
            { getRepoPromotions(true, "all|highlighted") }, 1000
        )
    }

    /**
     * Changes the matching promotion models in place, in both the adapter list and the activity's
     * highlighted list. buttonPos 0 selects the first button and any other value selects the
     * second, so 3 maps to index 1.
     */
    fun updatePromoStatusById(promoId: Int, promoButton: PromoButton, buttonPos: Int) {
        AppLog.d(TAG, "updatePromoStatusById")
        for (promotion in mPromosAdapter.getPromotions()) {
            if (promotion != null && promotion.id != null && promoId == promotion.id) {
                promotion.buttons?.get(if (buttonPos == 0) 0 else 1)?.subscribed = true
                promotion.buttons?.get(if (buttonPos == 0) 0 else 1)?.textSubscribed = promoButton.textSubscribed
            }
        }

        // Update highlighted
        val highlightedPromos = getPromosActivity().promotionsHighlightedData
        highlightedPromos?.forEach { highlightedPromo ->
            if (highlightedPromo.id != null && promoId == highlightedPromo.id) {
                highlightedPromo.buttons?.get(if (buttonPos == 0) 0 else 1)?.subscribed = true
                highlightedPromo.buttons?.get(if (buttonPos == 0) 0 else 1)?.textSubscribed = promoButton.textSubscribed
            }
        }
    }

    /**
     * FRAME_TITLE is the argument key for the list title, and MAX_PAGE_ITEMS is the value given to
     * PaginationController.
     */
    companion object {
        const val TAG = "PromotionsListFragment"
        const val FRAME_TITLE = "Title_key"
        private const val MAX_PAGE_ITEMS = 12
    }
}
