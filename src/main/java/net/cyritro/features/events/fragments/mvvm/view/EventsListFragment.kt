/*
 * Shows a paged, endlessly scrolling list of events inside an EventsActivity, with category chips
 * that filter it. onCreateView builds the binding, gets the repository, sets up the views and
 * calls onLoadMore, which shows a loader and calls getEvents after 500 ms. Cached and network
 * responses both go through processEventsReceived into loadNextEventsToAdapter, and errors go to
 * checkEventsError. mPagControl, mIsLoading and mQueryFilters are shared by these paths: loading
 * stops once a response has no next page, chip changes are ignored while loading, and a filter
 * change resets paging and the adapter before reloading. Every host access casts to
 * EventsActivity, so the fragment only works inside one.
 */
package net.cyritro.features.events.fragments.mvvm.view

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import java.net.HttpURLConnection.HTTP_CONFLICT
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import kotlin.properties.Delegates
import net.cyritro.databinding.EventsFragmentBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.events.activities.view.EventsActivity
import net.cyritro.features.events.activities.view.EventsDetailActivity
import net.cyritro.features.events.fragments.adapters.EventsListAdapter
import net.cyritro.features.events.fragments.listeners.EventClickListener
import net.cyritro.features.events.fragments.mvvm.repository.EventsRepository
import net.cyritro.features.home.activities.mvvm.view.HomeActivity
import net.cyritro.global.models.CalendarEvent
import net.cyritro.global.models.EventCategory
import net.cyritro.libuniversiacore.ChipView
import net.cyritro.libuniversiacore.ChipViewGroup
import net.cyritro.libuniversiacore.CollapsingToolbarConfigurator
import net.cyritro.libuniversiacore.InfiniteScrollListener
import net.cyritro.network.responses.EventsResponse
import net.cyritro.ucomillas.R
import net.cyritro.utils.IRefreshListener
import net.cyritro.utils.global.PaginationController
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.di.factories.RepositoryFactoryEvolution

class EventsListFragment : BaseFragment(),
    EventClickListener,
    InfiniteScrollListener.OnLoadMoreListener {

    private lateinit var mBinding: EventsFragmentBinding
    private lateinit var mEventsResponse: EventsResponse
    private lateinit var mEventsAdapter: EventsListAdapter
    private lateinit var mInfiniteScrollListener: InfiniteScrollListener

    /**
     * Empty until the first valid response; checkCategories fills it once, so the chips are built
     * a single time.
     */
    private var mEventCategories: List<EventCategory> = ArrayList()

    /**
     * Its full-filled flag gates onLoadMore and getEvents. It is set when a response reports no
     * next page and cleared by restartFlags.
     */
    private val mPagControl = PaginationController(1, MAX_PAGE_ITEMS)

    private lateinit var mEventsRepo: EventsRepository

    /**
     * Empty means no filter; otherwise the names of the enabled chips joined by "|", built in
     * reloadDataWithFilters.
     */
    private var mQueryFilters = ""

    /**
     * Reading this before it is assigned throws. onLoadMore sets it from onCreateView, before any
     * chip exists, because chips are only added after a response.
     */
    private var mIsLoading: Boolean by Delegates.notNull()

    /**
     * Retry action for the no-connection panel. It restores the app bar hidden by the error branch
     * and calls getEvents directly, with no delay and no loader.
     */
    private val mRefreshListener: IRefreshListener =
        IRefreshListener {
            mBinding.appBarPublicEvents.visibility = View.VISIBLE
            hideNoDataPanel()
            getEvents()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupAnalytics()
        // Shows the loader before the view exists. processEventsReceived or checkEventsError hides
        // it.
        getEventsActivity().showLoader(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding =
            DataBindingUtil.inflate(
                inflater,
                net.cyritro.R.layout.events_fragment,
                container,
                false,
            )
        // setupViews must run before onLoadMore, because onLoadMore reads mEventsAdapter and
        // rvEventsItems.
        mEventsRepo = RepositoryFactoryEvolution.getInstance().getRepository(EventsRepository::class.java)
        setupViews()
        onLoadMore()
        return mBinding.root
    }

    /**
     * The end of the list is detected through mPagControl instead.
     */
    override fun onAllItemsLoaded() {}

    override fun onDetach() {
        super.onDetach()
        // Callbacks that arrive after detaching would call getEventsActivity() with no activity,
        // so the pending call is cancelled here.
        mEventsRepo.cancelEventsCall()
    }

    override fun onEventClick(event: CalendarEvent?) {
        // toggleListLoader sets the activity's loading flag, so clicks are ignored while a page is
        // being fetched.
        if (getEventsActivity().allowClick() && getEventsActivity().isNotFlagLoadingState()) {
            logWatchEventDetail(event)
            val bundle =
                Bundle().apply {
                    putParcelable("EVENT_DETAIL_KEY", event)
                    putString("EVENT_ORIGIN", "eventsList")
                }
            NavigationManager.navigateToActivity(
                getEventsActivity(),
                EventsDetailActivity::class.java,
                bundle,
            )
        }
    }

    override fun onEventWidgetClick() {}

    override fun onLoadMore() {
        // Stops further requests once the last page has arrived, even though the scroll listener
        // is always told there is a next page.
        if (mPagControl.isFullFilled()) return
        mIsLoading = true

        // With items already shown, a null placeholder row is added as an inline loader. An empty
        // list gets the full-screen loader instead.
        if (mEventsAdapter.itemCount != 0) {
            toggleListLoader(true)
        } else {
            getEventsActivity().showLoader(true)
        }

        mBinding.rvEventsItems.scrollToPosition(mEventsAdapter.itemCount - 1)
        // The delayed call checks isAdded, because a fragment removed during the 500 ms would have
        // no EventsActivity to cast to.
        Handler(Looper.getMainLooper())
            .postDelayed(
                { if (isAdded) getEvents() },
                500L,
            )
    }

    private fun checkCategories() {
        // If the first response carried no categories, the list stays empty and the next response
        // tries again.
        if (mEventCategories.isEmpty()) {
            mEventCategories = mEventsResponse.listCategories
            setupChipFiltersView(mEventCategories)
        }
    }

    private fun getEvents() {
        // Checked again because mRefreshListener calls this without going through onLoadMore.
        if (mPagControl.isFullFilled()) return
        AppLog.d(TAG, "getEvents from list fragment")
        mEventsRepo.getEvents(
            mPagControl,
            "events",
            true,
            mQueryFilters,
            object : EventsRepository.EventsListener {
                private fun checkEvents(response: EventsResponse?) {
                    processEventsReceived(response)
                }

                // mIsLoading is cleared first so the chips respond again. 401 launches logout, 409
                // launches a restart, and any other code shows the no-connection panel with retry.
                // The loader is hidden in every case.
                private fun checkEventsError(errorCode: Int?) {
                    mIsLoading = false
                    when (errorCode) {
                        HTTP_UNAUTHORIZED -> getEventsActivity().launchLogoutEvent(true)

                        HTTP_CONFLICT -> getEventsActivity().launchRestartEvent()

                        else -> {
                            mBinding.appBarPublicEvents.visibility = View.GONE
                            toggleListLoader(false)
                            showNoConnectionPanel()
                            getEventsActivity().setFlagLoadingState(false)
                        }
                    }
                    getEventsActivity().showLoader(false)
                }

                override fun onEventsCacheRead(eventsCached: EventsResponse?) {
                    checkEvents(eventsCached)
                }

                override fun onEventsError(error: Int?) {
                    checkEventsError(error)
                }

                override fun onEventsReceived(response: EventsResponse?) {
                    checkEvents(response)
                }
            },
            null,
            null,
        )
    }

    /**
     * Throws if the fragment is detached or hosted by another activity type.
     */
    private fun getEventsActivity() = activity as EventsActivity

    private fun hideNoDataPanel() {
        mBinding.rlNotFoundLayout.visibility = View.GONE
        mBinding.rlNotFoundLayout.toggleNoDataPanel(false)
        mBinding.rvEventsItems.visibility = View.VISIBLE
    }

    private fun loadNextEventsToAdapter() {
        // The placeholder row is removed first, so the empty check below counts only real events.
        toggleListLoader(false)
        if (mEventsResponse.hasValidEvens()) {
            // The elvis branch runs when pagination or nextPage is null. For example, a last page
            // with nextPage == null marks paging as full, and later onLoadMore calls return at
            // once.
            mEventsResponse.pagination?.nextPage ?: mPagControl.setFullFilled(true)
            mEventsResponse.eventList?.let { mEventsAdapter.addEventsData(it) }
            checkCategories()
        } else {
            // When the response has no valid events, the adapter gets resetEvents instead of
            // appended data.
            mEventsAdapter.resetEvents()
        }

        mInfiniteScrollListener.setLoaded()
        // Shown only when nothing is left after this page, placeholder excluded.
        if (mEventsAdapter.itemCount == 0) showNoDataPanel()
        mIsLoading = false
    }

    private fun logWatchEventDetail(event: CalendarEvent?) {
        logAnalytics(
            Bundle().apply {
                putString("identifier", event?.id.toString())
                putString("access", "list")
                putString("name", event?.title)
            },
            "watchEvent",
        )
    }

    private fun processEventsReceived(response: EventsResponse?) {
        toggleListLoader(false)
        // The listener always gets a total of 1000 and a next page, so it keeps asking for more.
        // Stopping depends on mPagControl alone.
        mInfiniteScrollListener.setTotalItems(1000)
        mInfiniteScrollListener.setHasNextPage(true)
        mInfiniteScrollListener.setLoaded()

        if (response != null) {
            mEventsResponse = response
            loadNextEventsToAdapter()
        } else {
            // A null response leaves mEventsResponse unchanged and shows the empty panel.
            showNoDataPanel()
            mIsLoading = false
        }

        getEventsActivity().showLoader(false)
    }

    /**
     * The caller has already set mIsLoading. Example: enabled chips "Music" and "Art" give
     * "Music|Art|", and the trailing bar is trimmed to "Music|Art". With no chips the filter is
     * "". Paging is reset before the adapter is cleared and the first page is loaded again.
     */
    private fun reloadDataWithFilters(chipsEnabled: List<ChipView>) {
        hideNoDataPanel()
        mQueryFilters = ""
        restartFlags()
        if (chipsEnabled.isNotEmpty()) {
            chipsEnabled.forEach { chip ->
                mQueryFilters = "$mQueryFilters${chip.chipText}|"
            }
        }
        if (mQueryFilters.endsWith("|")) {
            mQueryFilters = mQueryFilters.substring(0, mQueryFilters.length - 1)
        }
        mEventsAdapter.resetEvents()
        onLoadMore()
    }

    /**
     * The full-filled flag is cleared so the onLoadMore that follows is not cut short.
     */
    private fun restartFlags() {
        mPagControl.withRestart(true)
        mBinding.rlNotFoundLayout.visibility = View.GONE
        mPagControl.setFullFilled(false)
    }

    private fun setupAnalytics() {
        logAnalytics(bundleOf("screen_name" to "eventsList"), "openScreen")
    }

    /**
     * One ChipView per category. It uses the category colour when present and the grey enabled
     * colour otherwise. A null category gets no enabled background.
     */
    private fun setupChipFiltersView(categories: List<EventCategory>) {
        mBinding.appBarPublicEvents.setExpanded(true)
        categories.forEach { category ->
            ChipView(getEventsActivity().applicationContext).apply {
                setChipText(category?.name)
                setChipHeight(48f)
                toggleChipIconVisibility(false)

                setEnabledTextColor(CHIP_ENABLED_TEXT)
                setDisabledTextColor(CHIP_DISABLED_TEXT)

                if (category != null) {
                    if (category.color != null) {
                        setChipBackgroundColorEnabled(category.color)
                    } else {
                        setChipBackgroundColorEnabled(CHIP_ENABLED_BACK)
                    }
                }

                setChipBackgroundColorDisabled(CHIP_DISABLED_BACK)
                mBinding.chipLayout.chipGroup.addChipItem(this)
            }
        }
        mBinding.chipLayout.chipGroup.setMultiselectEnabled(false)
        mBinding.chipLayout.chipGroup
            .setItemClickListener(
                object :
                    ChipViewGroup.OnChipItemClickListener {
                    override fun onChipClicked(chipView: ChipView) {
                        AppLog.d(TAG, "onChipClicked: Is loading: $mIsLoading")
                        // Prevent clicks on loading state
                        if (!mIsLoading) {
                            chipView.apply {
                                // Flips the chip. When enabled, its content description gets the
                                // accessibility "selected" prefix before the chip text.
                                isEnabled = !isEnabled()
                                contentDescription =
                                    if (isEnabled()) getEventsActivity().resources.getString(
                                        R.string.ACCESSIBILITY_ITEM_SELECTED,
                                    ) + " " + chipText else chipText
                                setChipIcon(null)
                                toggleChipIconVisibility(false)
                                setChipEnabled(isEnabled())
                            }
                        } else {
                            mBinding.chipLayout.chipGroup.invalidateLastClick()
                        }
                    }

                    // mIsLoading is set before the reload, so a second change during that load is
                    // ignored.
                    override fun onChipsEnabledChanged(chipsEnabled: List<ChipView>) {
                        if (!mIsLoading) {
                            mIsLoading = true
                            reloadDataWithFilters(chipsEnabled)
                        }
                    }
                },
            )
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(getEventsActivity(), LinearLayoutManager.VERTICAL, false)

        mBinding.rlNotFoundLayout.visibility = View.GONE
        mBinding.rvEventsItems.visibility = View.VISIBLE

        // This fragment is the OnLoadMoreListener, so scrolling near the end calls onLoadMore.
        // setLoaded marks the listener ready for its first trigger.
        mInfiniteScrollListener = InfiniteScrollListener(layoutManager, this)
        mInfiniteScrollListener.setLoaded()

        mBinding.rvEventsItems.layoutManager = layoutManager
        mBinding.rvEventsItems.addOnScrollListener(
            mInfiniteScrollListener,
        )

        mEventsAdapter = EventsListAdapter(getCompatActivity(), this)
        mBinding.rvEventsItems.adapter = mEventsAdapter
    }

    private fun setupToolbar() {
        mBinding.run {
            ctEventsCollapsingToolbar.setExpandedTitleColor(Color.WHITE)
            ctEventsCollapsingToolbar.setCollapsedTitleTextColor(Color.WHITE)

            // The boolean argument is true only when the host is not a HomeActivity.
            CollapsingToolbarConfigurator.setupToolbar(
                getCompatActivity(),
                ctEventsCollapsingToolbar,
                appBarPublicEvents,
                mBinding.tbEventsToolbar,
                null,
                getString(R.string.EVENT_LIST_TITLE),
                80f,
                R.font.lato_regular,
                R.font.lato_bold,
                null,
                getCompatActivity() !is HomeActivity,
                CollapsingToolbarConfigurator.ToolbarAnimationMode.ALPHA_MODE,
            )

            val upArrow =
                ContextCompat.getDrawable(
                    getCompatActivity(),
                    com.altevel.core.R.drawable.abc_ic_ab_back_material,
                )
            // Tints the back arrow white with SRC_ATOP so it matches the white titles.
            upArrow?.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    Color.WHITE,
                    BlendModeCompat.SRC_ATOP,
                )

            getCompatActivity().supportActionBar?.setHomeAsUpIndicator(upArrow)
            mBinding.tbEventsToolbar.setTitleTextColor(Color.WHITE)
        }
    }

    private fun setupViews() {
        setupRecyclerView()
        setupToolbar()
    }

    private fun showNoConnectionPanel() {
        // Swaps the list for the not-found layout in its no-connection mode, wired to
        // mRefreshListener for retry.
        mBinding.rlNotFoundLayout.visibility = View.VISIBLE
        mBinding.rlNotFoundLayout.toggleNoConnectionPanel(true, mRefreshListener)
        mBinding.rvEventsItems.visibility = View.GONE
        AppLog.w(TAG, "setupRecyclerView: Connection Error")
    }

    /**
     * Same swap as above, but in no-data mode and with no retry action.
     */
    private fun showNoDataPanel() {
        mBinding.rlNotFoundLayout.visibility = View.VISIBLE
        mBinding.rlNotFoundLayout.toggleNoDataPanel(true)
        mBinding.rvEventsItems.visibility = View.GONE
        AppLog.d(TAG, "setupRecyclerView: Events data empty!")
    }

    /**
     * true appends a null row and false removes it, so each true needs a matching false. The
     * activity flag it sets is what onEventClick checks.
     */
    private fun toggleListLoader(value: Boolean) {
        if (value) {
            mEventsAdapter.addNullData()
        } else {
            mEventsAdapter.removeNull()
        }
        getEventsActivity().setFlagLoadingState(value)
    }

    /**
     * Chip colours are hex strings passed straight to the ChipView setters. MAX_PAGE_ITEMS is the
     * page size given to mPagControl.
     */
    companion object {
        const val TAG = "EventsListFragment"
        const val CHIP_ENABLED_TEXT = "#FFFFFF"
        const val CHIP_DISABLED_TEXT = "#535353"
        const val CHIP_ENABLED_BACK = "#7D7D7D"
        const val CHIP_DISABLED_BACK = "#E6E6E6"
        private const val MAX_PAGE_ITEMS = 9

        fun newInstance(): EventsListFragment = EventsListFragment()
    }
}
