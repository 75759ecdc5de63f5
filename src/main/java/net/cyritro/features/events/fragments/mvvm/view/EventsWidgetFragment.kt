/*
 * Shows a horizontal widget of calendar events inside a host screen, and opens either the full
 * events list or one event's detail on tap. onCreateView inflates the binding, restores the widget
 * item from saved state when setWidget was not called, and takes the repository from the factory.
 * onViewCreated then shows the loader and asks the repository for the first page. Results come
 * back through the anonymous listener, which fills the list on valid data, hides the whole widget
 * otherwise, and maps error codes to logout, restart or a retry panel. mWidget must be set before
 * a valid response reaches setupViews, because it is read there.
 */
package net.cyritro.features.events.fragments.mvvm.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.net.HttpURLConnection
import javax.inject.Singleton
import net.cyritro.R
import net.cyritro.databinding.EventsWidgetLayoutBinding
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.events.activities.view.EventsActivity
import net.cyritro.features.events.activities.view.EventsDetailActivity
import net.cyritro.features.events.fragments.adapters.EventsWidgetAdapter
import net.cyritro.features.events.fragments.listeners.EventClickListener
import net.cyritro.features.events.fragments.mvvm.repository.EventsRepository
import net.cyritro.global.models.CalendarEvent
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.network.responses.EventsResponse
import net.cyritro.utils.global.PaginationController
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.di.factories.RepositoryFactoryEvolution

@Singleton
class EventsWidgetFragment : BaseFragment(), EventClickListener {

    /**
     * Not injected here; onCreateView assigns it from RepositoryFactoryEvolution, so it can only
     * be used after the view is created.
     */
    lateinit var mEventsRepository: EventsRepository

    /**
     * Starts at page 1 with MAX_PAGE_ITEMS (9) per page; the retry path reuses this same
     * controller through withRestart(true).
     */
    private val mPagControl = PaginationController(1, MAX_PAGE_ITEMS)
    /**
     * Assigned only from a response that passes hasValidEvens, right before setupViews reads it.
     */
    private lateinit var mEventsData: EventsResponse
    private lateinit var mWidget: BaseItem
    private lateinit var mBinding: EventsWidgetLayoutBinding

    private val mEventsResponseListener = object : EventsRepository.EventsListener {
        override fun onEventsReceived(events: EventsResponse?) {

            // Callbacks can arrive after the fragment has lost its activity; returning here avoids
            // casting a null activity and updating views that are not shown.
            if (compatActivity == null) {
                return
            }

            processEventsResponse(events)
        }

        // Cached and network results share processEventsResponse, so each one that arrives
        // rebuilds the adapter.
        override fun onEventsCacheRead(eventsCached: EventsResponse?) {

            if (compatActivity == null) {
                return
            }
            processEventsResponse(eventsCached)
        }

        override fun onEventsError(error: Int?) {

            if (compatActivity == null) {
                return
            }

            mBinding.frameEventsLoader.imgLoader.visibility = INVISIBLE
            // A 401 logs the user out and a 409 restarts the app. A null code brings back the list
            // without a panel. Any other code, such as 500, shows the retry panel and hides the
            // list.
            when (error) {
                HttpURLConnection.HTTP_UNAUTHORIZED -> (compatActivity as BaseActivity).launchLogoutEvent(true)
                HttpURLConnection.HTTP_CONFLICT -> {
                    (compatActivity as BaseActivity).launchRestartEvent()
                }
                null -> {
                    mBinding.frameEventsLoader.rlNotFoundWidgetLayout.visibility = INVISIBLE
                    mBinding.txtWidgetSeeAllEvents.visibility = VISIBLE
                    mBinding.rvEvents.visibility = VISIBLE
                }
                else -> {

                    mBinding.frameEventsLoader.rlNotFoundWidgetLayout.visibility = VISIBLE
                    mBinding.frameEventsLoader.rlNotFoundWidgetLayout.toggleErrorPanel(true) {
                        // Retry from the first page
                        AppLog.d(TAG, "getEvents")
                        mEventsRepository.getEvents(mPagControl.withRestart(true), "events", true, null, this, null, null)
                    }
                    mBinding.txtWidgetSeeAllEvents.visibility = INVISIBLE
                    mBinding.rvEvents.visibility = GONE
                }
            }
        }

        private fun processEventsResponse(eventsResponse: EventsResponse?) {
            // A null response, or one without valid events, hides the whole widget container
            // instead of showing the error panel.
            if (eventsResponse != null && eventsResponse.hasValidEvens()) {
                compatActivity?.let {
                    mBinding.rlEventsWidget.visibility = VISIBLE
                    mBinding.rvEvents.visibility = VISIBLE
                    mBinding.frameEventsLoader.rlNotFoundWidgetLayout.visibility = INVISIBLE
                    mBinding.txtWidgetSeeAllEvents.visibility = VISIBLE
                    mEventsData = eventsResponse
                    setupViews()
                }
            } else {
                mBinding.rlEventsWidget.visibility = GONE
            }

            // Runs in both branches, so the loader always disappears once a response has been
            // processed.
            mBinding.frameEventsLoader.imgLoader.visibility = INVISIBLE
        }

        private fun setupViews() {
            // When eventList is null the adapter is null, and the RecyclerView has no adapter, so
            // it shows nothing.
            val mAdapter = mEventsData.eventList?.let {
                EventsWidgetAdapter(
                    compatActivity,
                    it,
                    this@EventsWidgetFragment
                )
            }
            mBinding.rvEvents.adapter = mAdapter

            // The list is horizontal and not reversed; initialPrefetchItemCount sets how many
            // items are prefetched when this list sits inside another scrolling list.
            val mLayoutManager = LinearLayoutManager(compatActivity, RecyclerView.HORIZONTAL, false)
            mLayoutManager.apply {
                initialPrefetchItemCount = 2
            }
            mBinding.rvEvents.layoutManager = (mLayoutManager)
            with(mWidget) {
                // When the widget has no name, the title keeps its text from the layout.
                if (mWidget.name != null) {
                    mBinding.txtWidgetTitle.text = (name)
                }
                // Accessibility
                mBinding.txtWidgetSeeAllEvents.contentDescription =
                    getString(net.cyritro.ucomillas.R.string.MY_PROFILE_NOTIFICATIONS_SEE_MORE) +
                            " " + getString(net.cyritro.ucomillas.R.string.EVENT_LIST_TITLE)
            }


            mBinding.txtWidgetSeeAllEvents.setOnClickListener(object : OnSafeClickListener() {
                override fun onSafeClick(v: View) {
                    val finalBundle = Bundle()
                    // EventsActivity gets a BaseItem whose only non-null value is "events", stored
                    // under the key mBaseInfoItem.
                    finalBundle.putParcelable("mBaseInfoItem", BaseItem(null, null, "events"))
                    NavigationManager.navigateToActivity(
                        compatActivity,
                        EventsActivity::class.java,
                        finalBundle
                    )
                }
            })
        }
    }

    companion object {

        private const val MAX_PAGE_ITEMS = 9

        /**
         * Sets the widget before the fragment is attached; onSaveInstanceState keeps it so the
         * fragment can get it back after recreation.
         */
        fun newInstance(widget: BaseItem): EventsWidgetFragment {
            val newEventsWidgetFragment = EventsWidgetFragment()
            newEventsWidgetFragment.setWidget(widget)
            return  newEventsWidgetFragment
        }

        const val TAG = "EventsWidget"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.events_widget_layout,
            container,
            false
        )
        // After recreation, the system builds the fragment without calling setWidget, so mWidget
        // is read from the bundle under "mWidget". If that key is missing, mWidget stays
        // uninitialized.
        if (!::mWidget.isInitialized) {
            savedInstanceState?.getParcelable<BaseItem>("mWidget")?.let { mWidget = it }
        }
        // The repository is looked up again each time the view is created.
        mEventsRepository = RepositoryFactoryEvolution.getInstance().getRepository(
            EventsRepository::class.java
        )
        val view = mBinding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The error panel starts hidden; observeEventsData then shows the loader until a callback
        // hides it.
        mBinding.frameEventsLoader.rlNotFoundWidgetLayout.visibility = INVISIBLE
        observeEventsData()
    }

    override fun onEventClick(event: CalendarEvent?) {
        logWatchEventDetail(event)
        val finalBundle = Bundle()
        finalBundle.putParcelable("EVENT_DETAIL_KEY", event)
        // Tells EventsDetailActivity that the detail screen was opened from this widget.
        finalBundle.putString("EVENT_ORIGIN", "eventsWidget")
        NavigationManager.navigateToActivity(compatActivity, EventsDetailActivity::class.java, finalBundle)
    }

    /**
     * Clicks on the widget itself do nothing here; only single events and the see-all link
     * navigate.
     */
    override fun onEventWidgetClick() {}

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The check keeps a fragment that never got a widget from throwing when it saves its
        // state.
        if (::mWidget.isInitialized) {
            outState.putParcelable("mWidget", mWidget)
        }
    }

    fun setWidget(widget: BaseItem) {
        mWidget = widget
    }

    // GET EVENTS

    private fun observeEventsData() {

        mBinding.frameEventsLoader.imgLoader.visibility = VISIBLE
        AppLog.d(TAG, "getEvents")
        mEventsRepository.getEvents(mPagControl, "events", true, null, mEventsResponseListener, null, null)
    }


    // ANALYTICS

    private fun logWatchEventDetail(event: CalendarEvent?) {

        val params = Bundle().apply {
            // For a null event, event?.id is null and toString() gives the string "null", while
            // name is stored as null.
            putString("identifier", event?.id.toString())
            putString("access", "widget")
            putString("name", event?.title)
        }
        logAnalytics(params, "watchEvent")
    }
}
