/*
 * Shows commercial notifications as a paged list in a RecyclerView, behind a subscription panel
 * that is skipped when the stored disclaimer flag is set. onCreateView inflates a layout chosen by
 * app style, gets the repository and binds views; setupRecyclerView builds the adapter and scroll
 * listener only when app config exists. A load runs onLoadMore, which adds a placeholder row, then
 * calls the repository with the shared PaginationController; the callback either appends the page
 * after a one-second delay or clears the placeholder. Errors can raise logout or restart events
 * and show a panel whose retry listener repeats the request.
 */
package net.cyritro.features.notifications.fragments.mvvm.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.db.DatabaseManager
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.base.CoreActivity
import net.cyritro.features.notifications.activities.view.NotificationDetailActivity
import net.cyritro.features.notifications.activities.view.NotificationsActivity
import net.cyritro.features.notifications.analytics.AnalyticsNotifications
import net.cyritro.features.notifications.fragments.INotificationsCommercialClickListener
import net.cyritro.features.notifications.fragments.adapter.NotificationsCommercialAdapter
import net.cyritro.features.notifications.fragments.mvvm.repository.NotificationsRepository
import net.cyritro.features.promotions.analytics.AnalyticsPromotions
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.global.models.CommercialNotification
import net.cyritro.libuniversiacore.InfiniteScrollListener
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary
import net.cyritro.network.responses.CommercialNotificationsResponse
import net.cyritro.utils.IRefreshListener
import net.cyritro.utils.global.Configuration
import net.cyritro.utils.global.PaginationController
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import net.cyritro.utils.secure.ciphers.PrefSharedKey
import net.cyritro.utils.views.NotFoundRelativeLayout
import net.cyritro.di.factories.RepositoryFactoryEvolution

/**
 * The bundle passed in is kept in args and copied into the fragment arguments in onCreate when
 * none were set.
 */
class TabCommNotificationsFragment(val args: Bundle) : BaseFragment(),
    INotificationsCommercialClickListener, InfiniteScrollListener.OnLoadMoreListener {
    /**
     * The no-argument constructor lets the framework recreate the fragment; it then falls back to
     * an empty bundle.
     */
    constructor() : this(Bundle())

    /**
     * Set only in setupRecyclerView, and only when app config is present, so code that reaches
     * these before that point would fail on an uninitialized lateinit.
     */
    private lateinit var mInfiniteScrollListener: InfiniteScrollListener
    private lateinit var mNotifCommercialAdapter: NotificationsCommercialAdapter
    private lateinit var mNotificationsRepository: NotificationsRepository

    // UI
    private lateinit var rvNotificationList: RecyclerView
    /**
     * The not-found panel doubles as the no-connection panel shown on request errors.
     */
    private lateinit var rlNotFoundLayout: NotFoundRelativeLayout
    private lateinit var rlNonSubscribedPanel: RelativeLayout
    private lateinit var btnSubscribe: CustomButtonPrimary

    // Customs
    private val mPageControl = PaginationController(1, 12)
    /**
     * Collects items from the launching intent and from every received page; it is cleared in
     * onCreateView so a rebuilt view does not keep items from an earlier one.
     */
    private val mAllNotifsCommercial = mutableListOf<CommercialNotification>()
    private var mAppStyle: Int = Configuration.AppStyles.STYLE_1.value

    /**
     * Given to the no-connection panel so its retry repeats the request with the current page
     * control.
     */
    private val mRefreshListener: IRefreshListener = IRefreshListener {
        loadNotificationsCommercialList()
    }

    private fun getCommercialNotifications() = observeCommercialNotifications()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are filled from args only if nothing set them first, so framework-supplied
        // arguments win.
        if (arguments == null) arguments = args
        mAppStyle = AppCrueApplication.getAppInstance().appStyle
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Only STYLE_1 picks the style-1 layout; any other style value gets the style-2 layout.
        val layout = if (mAppStyle == Configuration.AppStyles.STYLE_1.value) R.layout.appstyle1_notifications_fragment else R.layout.appstyle2_notifications_fragment
        val rootView: View = inflater.inflate(layout, container, false)
        mNotificationsRepository = RepositoryFactoryEvolution.getInstance().getRepository(NotificationsRepository::class.java)
        // Clearing here keeps the accumulated list in step with the new, empty adapter built by
        // setUpViews.
        mAllNotifsCommercial.clear()
        setUpViews(rootView)
        return rootView
    }

    override fun onDetach() {
        super.onDetach()
        // Asks the repository to cancel the pending request once the fragment leaves its activity.
        mNotificationsRepository.cancelNotificationsCall()
    }

    private fun handleCommercialNotificationsError(code: Int?, error: String?) {
        // Nothing happens unless both code and error are non-null; 401 and 409 add a logout or
        // restart event, and every handled error shows the no-connection panel.
        if (error != null && code != null) {
            if (code == 401) {
                AppLog.w(TAG, "onCommercialNotificationsError:  SENDING EVENT LOGOUT!")
                (requireActivity() as CoreActivity).launchLogoutEvent(true)
            } else if (code == 409) {
                AppLog.w(TAG, "onCommercialNotificationsError:  SENDING EVENT RESTART!")
                (requireActivity() as CoreActivity).launchRestartEvent()
            }
            rlNotFoundLayout.toggleNoConnectionPanel(true, mRefreshListener)
        }
    }

    /**
     * Called when the response is null or has no valid notifications; it drops the placeholder row
     * and, if the list is then empty, adds the footer.
     */
    private fun handleNoValidCommercialNotifications() {
        mNotifCommercialAdapter.removeNull()
        if (mNotifCommercialAdapter.itemCount == 0) {
            mNotifCommercialAdapter.addFooterInfo()
        }
    }

    private fun handleValidCommercialNotifications(commercialNotificationsResponse: CommercialNotificationsResponse) {
        // All updates run on the main looper after 1000 ms, and the placeholder is removed only
        // then.
        Handler(Looper.getMainLooper()).postDelayed({
            mNotifCommercialAdapter.removeNull()
            commercialNotificationsResponse.commercialList?.let { mAllNotifsCommercial.addAll(it) }
            mInfiniteScrollListener.setLoaded()
            // The total item count reaches the scroll listener only when both pagination and
            // totalCount are present.
            if (commercialNotificationsResponse.pagination != null && commercialNotificationsResponse.pagination!!.totalCount != null) {
                mInfiniteScrollListener.setTotalItems(commercialNotificationsResponse.pagination!!.totalCount!!.toInt())
            }
            //Check if we have to stay loading!
            mInfiniteScrollListener.setHasNextPage(commercialNotificationsResponse.pagination?.nextPage != null)
            // Hides a no-connection panel left over from an earlier failed request.
            rlNotFoundLayout.visibility = View.GONE
            showCommercialNotifs(commercialNotificationsResponse)
        }, 1000)
    }

    /**
     * Reached from setupNonSubscribePanel when the disclaimer flag is set, or from the disclaimer
     * accept callback.
     */
    fun hideSubscriptionPanelAndLoadCommercialNotifications() {
        rvNotificationList.visibility = View.VISIBLE
        rlNonSubscribedPanel.visibility = View.GONE
        // Without app config setupRecyclerView built no adapter, so nothing is loaded.
        if (!::mNotifCommercialAdapter.isInitialized) return
        // initList runs before onLoadMore so items carried by the intent enter the adapter ahead
        // of the first requested page.
        initList()
        onLoadMore()
    }

    /**
     * The stored pending commercials are removed on every call; intent items are added only when
     * the database pending object has notifPendingInfo.
     */
    private fun initCommNotifsList(pendingObj: DatabaseManager.PendingNotificationDataObject?) {
        val crypted = AppCrueCryptedPrefs.getInstance()
        crypted.removePendingNotifications(PrefSharedKey.PENDING_COMMERCIALS)
        if (pendingObj != null && pendingObj.notifPendingInfo != null) {
            val fromNotification =
                requireActivity().intent.getParcelableExtra<Parcelable>(KEY_NTF_COMM) as List<CommercialNotification>?
            if (fromNotification != null) {
                mAllNotifsCommercial.addAll(fromNotification)
            }
            // The whole accumulated list is passed, not just the intent items.
            mNotifCommercialAdapter.addNotifications(mAllNotifsCommercial)
        }
    }

    /**
     * Intent items are loaded only when the launching intent's extras contain KEY_NTF_COMM.
     */
    private fun initList() {
        val dbInst = AppCrueApplication.getAppInstance().dbManager
        val pendingObj = dbInst.getPendingNotification()
        var loadComms = false
        if (requireActivity().intent.extras != null) {
            val bundle = requireActivity().intent.extras
            if (bundle != null) {
                loadComms = bundle.containsKey(KEY_NTF_COMM)
            }
        }
        if (loadComms) {
            initCommNotifsList(pendingObj)
        }
    }

    private fun loadNotificationsCommercialList() = getCommercialNotifications()

    /**
     * A received response goes to handleValidCommercialNotifications only if
     * shouldHandleNotificationsResponse accepts it; otherwise the placeholder is cleaned up.
     */
    private fun observeCommercialNotifications() {
        mNotificationsRepository.getCommercialNotifications(
            mPageControl,
            object : NotificationsRepository.CommercialNotificationsListener {
                override fun onCommercialNotificationsError(code: Int?, error: String?) {
                    handleCommercialNotificationsError(code, error)
                }

                override fun onCommercialNotificationsReceived(commsNotificationsResponse: CommercialNotificationsResponse) {
                    if (shouldHandleNotificationsResponse(commsNotificationsResponse)) {
                        handleValidCommercialNotifications(
                            commsNotificationsResponse
                        )
                    } else {
                        handleNoValidCommercialNotifications()
                    }
                }
            })
    }

    /**
     * Views are bound before either setup step because setupNonSubscribePanel can call
     * hideSubscriptionPanelAndLoadCommercialNotifications at once, which reads rvNotificationList
     * and rlNonSubscribedPanel.
     */
    private fun setUpViews(rootView: View) {
        rlNonSubscribedPanel = rootView.findViewById(R.id.rlNonSubscribedPanel)
        btnSubscribe = rootView.findViewById(R.id.btnSubscribe)
        rlNotFoundLayout = rootView.findViewById(R.id.rlNotFoundLayout)
        rvNotificationList = rootView.findViewById(R.id.rvNotificationList)
        setupRecyclerView()
        setupNonSubscribePanel(rootView)
    }

    private fun setupAnalyticsCommercial(commNotification: CommercialNotification?) {
        logAnalyticsNew(
            AnalyticsNotifications.getParamsClickCommercialNotif(
                commNotification
            ),
            "select_item"
        )
    }

    /**
     * With the disclaimer flag set, loading starts at once; otherwise a screen_view event is
     * logged, the panel is shown, and the subscribe button asks the activity to check disclaimers.
     */
    private fun setupNonSubscribePanel(rootView: View) {
        val rlExpired = rootView.findViewById<RelativeLayout>(R.id.rlNonSubscribedPanel)
        val btnSubscribe =
            rootView.findViewById<CustomButtonPrimary>(R.id.btnSubscribe)

        if (AppCrueCryptedPrefs.getInstance().getVentajasDisclaimer()) {
            hideSubscriptionPanelAndLoadCommercialNotifications()
        } else {
            logAnalyticsNew(
                AnalyticsPromotions.getParamsShowNotSubscribed(),
                "screen_view"
            )
            rlExpired.visibility = View.VISIBLE
            btnSubscribe.setOnCustomClickListener(object : OnSafeClickListener() {
                override fun onSafeClick(v: View?) {
                    super.onSafeClick(v)
                    logAnalyticsNew(
                        AnalyticsPromotions.getParamsSubscribeToBenefits(),
                        "event_click"
                    )
                    (activity as NotificationsActivity).checkDisclaimers(object : CoreActivity.DisclaimerCallback {
                        // Accepting the disclaimers hides the panel and starts the first load;
                        // cancelling leaves the panel in place.
                        override fun onAccept() {
                            hideSubscriptionPanelAndLoadCommercialNotifications()
                        }

                        override fun onCancel() {
                            //nothing to do!
                        }
                    })
                }
            })
        }
    }

    private fun setupRecyclerView() {
        // Without app config no layout manager, scroll listener or adapter is created, and loading
        // is later skipped by the isInitialized check.
        if (AppInfoDataModel.getInstance().appConfig != null) {
            val mActivity = compatActivity
            val mLayoutManager = LinearLayoutManager(mActivity)
            rlNotFoundLayout.visibility = View.GONE
            rvNotificationList.visibility = View.VISIBLE
            // The fragment itself is the load-more listener, so scrolling near the end calls
            // onLoadMore.
            mInfiniteScrollListener =
                InfiniteScrollListener(mLayoutManager, this)
            mInfiniteScrollListener.setLoaded()
            rvNotificationList.layoutManager = mLayoutManager
            rvNotificationList.addOnScrollListener(mInfiniteScrollListener)
            rvNotificationList.setHasFixedSize(true)
            mNotifCommercialAdapter =
                NotificationsCommercialAdapter(requireActivity(), this)
            rvNotificationList.adapter = mNotifCommercialAdapter
        }
    }

    private fun setupScreenViewAnalytics() {
        logAnalyticsNew(
            AnalyticsNotifications.getParamsShowCommercialNotifications(),
            "screen_view"
        )
    }

    /**
     * A null response, or one whose hasValidCommNotifications returns false, is treated as having
     * nothing to show.
     */
    private fun shouldHandleNotificationsResponse(commercialNotificationsResponse: CommercialNotificationsResponse?): Boolean {
        return commercialNotificationsResponse != null && commercialNotificationsResponse.hasValidCommNotifications()
    }

    /**
     * The footer is added here only when pagination has neither nextPage nor prevPage; for
     * example, the last of several pages has a prevPage, so no footer is added from this call.
     */
    private fun showCommercialNotifs(commercialNotificationsResponse: CommercialNotificationsResponse) {
        mNotifCommercialAdapter.addNotifications(commercialNotificationsResponse.commercialList)
        mNotifCommercialAdapter.notifyDataSetChanged()
        if (commercialNotificationsResponse.pagination?.nextPage == null && commercialNotificationsResponse.pagination?.prevPage == null) {
            onAllItemsLoaded()
        }
    }

    /**
     * Also called by the scroll listener, so the footer can come from either path.
     */
    override fun onAllItemsLoaded() {
        mNotifCommercialAdapter.addFooterInfo()
    }

    override fun onClickNotificationCommercial(notification: CommercialNotification?) {
        // Both the activity's click throttle and its loading flag must allow the click before
        // analytics are logged and the detail screen opens.
        if ((requireActivity() as BaseActivity).allowClick()) {
            if ((requireActivity() as NotificationsActivity).isNotFlagLoadingState()) {
                setupAnalyticsCommercial(notification)
                val vBundle = Bundle()
                // The detail screen receives the notification plus an origin string naming this
                // list.
                vBundle.putParcelable("COMMERCIAL_NOTIFICATION_DETAIL_KEY", notification)
                vBundle.putString("COMMERCIAL_NOTIFICATION_ORIGIN", "commercialNotificationsList")
                NavigationManager.navigateToActivity(
                    requireActivity(),
                    NotificationDetailActivity::class.java,
                    vBundle
                )
            }
        }
    }

    override fun onLoadMore() {
        // The null row is a placeholder that removeNull takes out when the response arrives.
        mNotifCommercialAdapter.addNullData()
        // Scrolls to the new last row; with five items plus the placeholder, itemCount is 6 and
        // the target position is 5.
        rvNotificationList.scrollToPosition(mNotifCommercialAdapter.itemCount - 1)
        loadNotificationsCommercialList()
    }

    override fun onResume() {
        super.onResume()
        // A screen_view event is logged on every resume, not just the first.
        setupScreenViewAnalytics()
    }

    companion object {
        const val TAG = "CommNotificationsFragment"
        /**
         * Intent extra key whose presence makes initList load commercial notifications carried by
         * the launching intent.
         */
        const val KEY_NTF_COMM = "notificationsCommercial"
        fun newInstance(arguments: Bundle): TabCommNotificationsFragment {
            return TabCommNotificationsFragment(arguments)
        }
    }
}
