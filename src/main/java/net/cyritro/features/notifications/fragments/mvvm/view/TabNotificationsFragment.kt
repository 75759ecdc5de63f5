/*
 * Shows a paginated notifications list in a RecyclerView, fed either from the TwinPush user inbox
 * or from the app's own notifications service, chosen by the app config flag isTwinpushActive.
 * setupRecyclerView creates only one of the two adapters, and later methods pick the path by
 * checking which adapter is non-null or by reading the flag again. Items come first from the
 * arguments under KEY_NTF; when that entry is absent, getNotifications appends a null loading
 * entry and asks NotificationsRepository for a page, and the callbacks append results after a
 * one-second delay and then show the list, a no-data panel or a retry panel. Scrolling to the end
 * calls onLoadMore, which keeps the current pagination, while showing the fragment again or
 * pressing retry restarts it. Clicks log analytics and open a detail activity.
 */
package net.cyritro.features.notifications.fragments.mvvm.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.GsonBuilder
import com.ralsania.twinpush.sdk.entities.InboxNotification

import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.NotificationsFragmentBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.base.CoreActivity
import net.cyritro.features.home.activities.mvvm.view.HomeActivity
import net.cyritro.features.notifications.activities.view.NotificationDetailActivity
import net.cyritro.features.notifications.analytics.AnalyticsNotifications
import net.cyritro.features.notifications.fragments.INotificationsClickListener
import net.cyritro.features.notifications.fragments.adapter.NotificationsAdapter
import net.cyritro.features.notifications.fragments.adapter.TwinPushNotificationsAdapter
import net.cyritro.features.notifications.fragments.mvvm.repository.NotificationsRepository
import net.cyritro.features.twinpush.activities.UserInboxDetailActivity
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.global.datamodels.UserInfoDataModel
import net.cyritro.global.models.Notification
import net.cyritro.libuniversiaconnect.UserInfoResponse
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.InfiniteScrollListener
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.network.responses.NotificationsResponse
import net.cyritro.utils.IRefreshListener
import net.cyritro.utils.global.PaginationController
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.utils.pushes.twinpush.TwinPushErrorListener
import net.cyritro.utils.pushes.twinpush.TwinPushUtils
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import net.cyritro.utils.secure.ciphers.PrefSharedKey
import net.cyritro.di.factories.RepositoryFactoryEvolution

/**
 * The constructor bundle is kept in args only until onCreate copies it into the fragment
 * arguments; every later read goes through requireArguments().
 */
class TabNotificationsFragment(val args: Bundle) : BaseFragment(), INotificationsClickListener,
    InfiniteScrollListener.OnLoadMoreListener {
    /**
     * An empty bundle has no KEY_NTF entry, so a fragment built this way loads its list from the
     * repository instead of from arguments.
     */
    constructor() : this(Bundle())
    companion object {
        const val TAG = "TabNotificationsFragment"
        // Key of a parcelable array list holding Notification items or InboxNotification items,
        // depending on which mode is active.
        const val KEY_NTF = "notifications"

        fun newInstance(arguments: Bundle): TabNotificationsFragment {
            return TabNotificationsFragment(arguments)
        }
    }

    private lateinit var mBinding: NotificationsFragmentBinding
    private lateinit var mInfiniteScrollListener: InfiniteScrollListener
    private var mNotifAdapter: NotificationsAdapter? = null
    private lateinit var mNotificationsRepository: NotificationsRepository

    /**
     * Pagination state for the own-service path; it is handed to getUserNotifications and reset by
     * restartNotifications.
     */
    private val mPageControl: PaginationController = PaginationController(1, 12)
    /**
     * Every item appended so far, so that a restart can remove exactly these items from the
     * adapter before clearing the list.
     */
    private val mAllNotifications: MutableList<Notification> = ArrayList()

    //Twinpush
    private val mTwinpushUtils: TwinPushUtils = AppCrueApplication.getAppInstance().twinpushUtils
    private var mTwinpushNotifAdapter: TwinPushNotificationsAdapter? = null
    /**
     * Pagination state for the inbox path; its getPage() is compared with totalPages to decide
     * when the footer is shown.
     */
    private val mPageControlTwinpush: PaginationController = PaginationController(-1, 12)

    private val mAllTwinpushNotifications: MutableList<InboxNotification> = ArrayList()
    /**
     * Set when an inbox request starts and cleared in each success branch and on error;
     * getNotifications starts no second inbox request while it is true, and in the non-empty case
     * it is only cleared after the one-second delay.
     */
    private var inboxCallInCourse: Boolean = false

    // Retry action of the no-connection panel
    private val mRefreshListener: IRefreshListener = IRefreshListener {
        // Removes the end-of-list footer first, so the restarted load does not leave it above the
        // new items.
        resetInboxList()
        getNotifications(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the constructor bundle into the fragment arguments, unless arguments were already
        // restored, so that requireArguments() in initNotifsList and initTwinPushNotifsList does
        // not throw. This runs before onCreateView.
        if (arguments == null) arguments = args
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The repository must be assigned before initList, because initList can call
        // getNotifications, which uses it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.notifications_fragment, container, false)

        mNotificationsRepository = RepositoryFactoryEvolution.getInstance().getRepository(NotificationsRepository::class.java)

        // The fragment object can outlive its view, and onCreateView runs again for each new view,
        // so the lists are emptied before anything is reloaded.
        mAllNotifications.clear()
        mAllTwinpushNotifications.clear()

        // setUpViews creates the adapter; initList has to run after it, since its adapter calls
        // use safe calls and would do nothing on a null adapter.
        setUpViews()
        initList()

        return mBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Cancels the own-service request through the repository when the fragment leaves its
        // activity.
        mNotificationsRepository.cancelNotificationsCall()
    }

    /**
     * Called when the fragment is hidden or shown through a fragment transaction. Becoming visible
     * drops the footer and reloads with restarted pagination; becoming hidden only removes the
     * footer from whichever adapter exists.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            resetInboxList()
            getNotifications(true)
        } else {
            if (mTwinpushNotifAdapter != null) {
                mTwinpushNotifAdapter!!.removeFooterInfo()
            } else {
                mNotifAdapter?.removeFooterInfo()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The bottom navigation is invalidated only when the host is HomeActivity and the
        // pending-notifications preference reads false; the screen_view event is logged on every
        // resume.
        if (!AppCrueCryptedPrefs.getInstance().getPendingNotifications(PrefSharedKey.PENDING_NOTIFICATIONS) && requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).bottomNavView?.invalidate()
        }
        setupScreenViewAnalytics()
    }

    private fun setUpViews() {
        setupRecyclerView()
        setUpMessagesDiffBtn()
    }

    private fun setUpMessagesDiffBtn() {
        val userFeed: UserInfoResponse? = UserInfoDataModel.getInstance().getUserInfo()
        // The user counts as a professor when the role string contains Roles.PROFESOR; a null user
        // is treated as not a professor.
        val isProfessor = userFeed != null && userFeed.getRole().contains(UserInfoResponse.Roles.PROFESOR.toString())
        val hasPermission: Boolean? = AppInfoDataModel.getInstance().getAppConfig()?.getHasProfessorStudentNotification()
        // The button is shown only when the config flag is true and the user is a professor; in
        // any other case its visibility is left as the layout sets it.
        if (hasPermission != null && hasPermission && isProfessor) {
            mBinding.btnNewMessage.visibility = View.VISIBLE
            mBinding.btnNewMessage.setOnClickListener(object : OnSafeClickListener() {
                override fun onSafeClick(v: View) {
                    val launcher: BaseItem = BaseItem()
                    // Navigation goes through a BaseItem whose destiny type is "messages" rather
                    // than through a direct activity launch.
                    launcher.setDestinyType("messages")
                    NavigationManager.navigateToDestiny(requireActivity() as AppCompatActivity, launcher)
                }
            })
        }
    }

    private fun initList() {
        // The == true comparison treats a null config or null services as false, so that case
        // takes the own-service branch.
        if (AppInfoDataModel.getInstance().getAppConfig()?.getThirdPartyServices()?.isTwinpushActive == true) {
            initTwinPushNotifsList()
        } else {
            initNotifsList()
        }
    }

    private fun initNotifsList() {
        // The pending-notifications entry is removed each time the list is initialised, before the
        // arguments are read.
        AppCrueCryptedPrefs.getInstance().removePendingNotifications(PrefSharedKey.PENDING_NOTIFICATIONS)
        val notifs: MutableList<Notification>? =
            BundleCompat.getParcelableArrayList(requireArguments(), KEY_NTF, Notification::class.java)
        // A list found in the arguments is shown directly and no request is made here; without
        // one, a restarted fetch runs.
        if (notifs != null) {
            mAllNotifications.addAll(notifs)
            // mAllNotifications was cleared in onCreateView, so at this point it holds exactly the
            // items read from the arguments.
            mNotifAdapter?.addNotifications(mAllNotifications)
        } else {
            resetInboxList()
            getNotifications(true)
        }
    }

    /**
     * Same flow as initNotifsList, but for InboxNotification items and the TwinPush adapter.
     */
    private fun initTwinPushNotifsList() {
        AppCrueCryptedPrefs.getInstance().removePendingNotifications(PrefSharedKey.PENDING_NOTIFICATIONS)
        val notifs: MutableList<InboxNotification>? =
            BundleCompat.getParcelableArrayList(requireArguments(), KEY_NTF, InboxNotification::class.java)

        if (notifs != null) {
            mAllTwinpushNotifications.addAll(notifs)
            mTwinpushNotifAdapter?.addInboxNotifications(mAllTwinpushNotifications)
        } else {
            resetInboxList()
            getNotifications(true)
        }
    }

    private fun setupRecyclerView() {
        // Without a config, none of the RecyclerView setup runs: no layout manager, no scroll
        // listener and no adapter is assigned.
        if (AppInfoDataModel.getInstance().getAppConfig() != null) {
            val linearLayoutManager = LinearLayoutManager(compatActivity, LinearLayoutManager.VERTICAL, false)
            mBinding.rlNotFoundLayout.visibility = View.GONE
            mBinding.rvNotificationList.visibility = View.VISIBLE
            mInfiniteScrollListener = InfiniteScrollListener(linearLayoutManager, this)
            // The same setLoaded call the success callbacks make after appending a page.
            mInfiniteScrollListener.setLoaded()
            mBinding.rvNotificationList.layoutManager = linearLayoutManager
            mBinding.rvNotificationList.addOnScrollListener(mInfiniteScrollListener)
            mBinding.rvNotificationList.setHasFixedSize(true)
            // After this branch exactly one of mTwinpushNotifAdapter and mNotifAdapter is
            // non-null, which is what the null checks elsewhere rely on.
            if (AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().isTwinpushActive) {
                mTwinpushNotifAdapter = TwinPushNotificationsAdapter(requireActivity(), this)
                mBinding.rvNotificationList.adapter = mTwinpushNotifAdapter
            } else {
                mNotifAdapter = NotificationsAdapter(requireActivity(), this)
                mBinding.rvNotificationList.adapter = mNotifAdapter
            }
        }
    }

    /**
     * restartPagination is true for first loads and refreshes, and false when called from
     * onLoadMore.
     */
    private fun getNotifications(restartPagination: Boolean) {
        if (AppInfoDataModel.getInstance().getAppConfig() == null) {
            return
        }
        // A null entry is appended as the loading row and the list scrolls to it; with 12 items it
        // becomes position 12, which is itemCount - 1. Each success branch and the inbox default
        // error remove it with removeNull.
        if (mNotifAdapter != null) {
            mNotifAdapter!!.addNullData()
            mBinding.rvNotificationList.scrollToPosition(mNotifAdapter!!.getItemCount() - 1)
        } else {
            if (mTwinpushNotifAdapter != null) {
                mTwinpushNotifAdapter!!.addNullData()
                mBinding.rvNotificationList.scrollToPosition(mTwinpushNotifAdapter!!.itemCount - 1)
            }
        }
        // Only the inbox path is guarded against overlapping requests; the own-service path has no
        // such flag.
        if (AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().isTwinpushActive && !inboxCallInCourse) {
            val noTags: MutableList<String> = ArrayList()
            // The tag "commercial_message" is passed as the noTags argument of getUserInbox.
            noTags.add("commercial_message")
            observeUserInbox(noTags, restartPagination)
        } else if (!AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().isTwinpushActive) {
            observeNotifications(restartPagination)
        }
    }

    private fun observeUserInbox(noTags: List<String>, withRestart: Boolean) {
        inboxCallInCourse = true
        // A restart resets the inbox pagination, removes the items shown so far from the adapter
        // and empties the accumulated list.
        if (withRestart) {
            mPageControlTwinpush?.withRestart(true)
            mPageControlTwinpush?.setFullFilled(false)
            mTwinpushNotifAdapter?.removeInboxNotifications(mAllTwinpushNotifications)
            mAllTwinpushNotifications.clear()
        }

        mNotificationsRepository.getUserInbox(mTwinpushUtils, mPageControlTwinpush, null, noTags, object : NotificationsRepository.UserInboxListener {
            override fun onUserInboxListenerError(ex: Exception?) {
                inboxCallInCourse = false
                // checkError routes the exception: unauthorized is only logged, and the default
                // case removes the loading row and shows the retry panel.
                TwinPushUtils.getInstance(requireContext()).checkError(ex, object : TwinPushErrorListener {
                    override fun onUnhauthorized() {
                        AppLog.e("AppLog", " Twinpush onUserInboxListenerError - ON ERROR ->  UNAUTHORIZED")
                    }
                    override fun onDefaultError() {
                        mTwinpushNotifAdapter?.removeNull()
                        showRetryPanel()
                    }
                })
            }

            override fun onUserInboxListenerReceived(userInbox: List<InboxNotification>?, totalPages: Int) {
                AppLog.i("TabNotificationsFragment", "Twinpush callback observeUserInbox Success")
                // A non-empty page is applied on the main thread after 1000 ms. setHasNextPage is
                // always true here, so the end is detected by showInboxNotifications through
                // totalPages or by a later empty page.
                if (!userInbox.isNullOrEmpty()) {
                    AppLog.i("TabNotificationsFragment", "observeUserInbox userInbox not null: " + GsonBuilder().setPrettyPrinting().create().toJson(userInbox))
                    Handler(Looper.getMainLooper()).postDelayed({
                        mTwinpushNotifAdapter?.removeNull()
                        mAllTwinpushNotifications.addAll(userInbox)
                        mInfiniteScrollListener.setLoaded()
                        mInfiniteScrollListener.setHasNextPage(true)
                        mBinding.rlNotFoundLayout.visibility = View.GONE
                        showInboxNotifications(userInbox, totalPages)
                        inboxCallInCourse = false
                    }, 1000)
                } else {
                    // An empty or null page is handled at once, with no delay: with nothing loaded
                    // yet it shows the no-data panel, and otherwise it adds the end-of-list
                    // footer.
                    AppLog.i("TabNotificationsFragment", "observeUserInbox userInbox null")
                    mTwinpushNotifAdapter?.removeNull()
                    if (mAllTwinpushNotifications.isNullOrEmpty()) {
                       showNoDataPanel()
                    } else {
                        AppLog.i("TabNotificationsFragment", "onSuccess: No hay mas elementos")
                        onAllItemsLoaded()
                    }
                    inboxCallInCourse = false
                }
            }
        })
    }

    /**
     * With restart, earlier items and pagination state are dropped before the request is sent.
     */
    private fun observeNotifications(withRestart: Boolean) {
        if (withRestart)
            restartNotifications()

        mNotificationsRepository.getUserNotifications(mPageControl, object : NotificationsRepository.NotificationsListener {
            override fun onNotificationsReceived(notificationsResponse: NotificationsResponse?) {
                if (notificationsResponse != null && notificationsResponse.hasValidNotifications()) {
                    // Se recibe respuesta válida del servicio
                    Handler(Looper.getMainLooper()).postDelayed(Runnable {
                        mNotifAdapter?.removeNull()
                        if (notificationsResponse.notificationsList != null) {
                            mAllNotifications.addAll(notificationsResponse.notificationsList!!)
                        }
                        mInfiniteScrollListener.setLoaded()
                        // Further loads stay enabled only while the response pagination reports a
                        // next page; a null nextPage stops onLoadMore requests.
                        mInfiniteScrollListener.setHasNextPage(notificationsResponse.pagination?.getNextPage() != null)
                        mBinding.rlNotFoundLayout.visibility = View.GONE
                        showNotifications(notificationsResponse)
                    }, 1000)
                } else {
                    // Se recibe respuesta no válida del servicio
                    mNotifAdapter?.removeNull()
                    // The safe call makes the comparison false when mNotifAdapter is null, so the
                    // footer is added only to an existing, empty adapter.
                    if (mNotifAdapter?.getItemCount() == 0) {
                        mNotifAdapter?.addFooterInfo()
                    }
                }
            }

            // Nothing happens unless both error and code are non-null: 401 sends a logout event,
            // 409 sends a restart event, and any other code shows the retry panel.
            override fun onNotificationsError(code: Int?, error: String?) {
                error?.let {
                    code?.let {
                        when(it) {
                            401 -> {
                                AppLog.w(TAG, "onNotificationsError:  SENDING EVENT LOGOUT!")
                                (requireActivity() as CoreActivity).launchLogoutEvent(true)
                            }
                            409 -> {
                                AppLog.w(TAG, "onNotificationsError:  SENDING EVENT RESTART!")
                                (requireActivity() as CoreActivity).launchRestartEvent()
                            }
                            else -> {
                                showRetryPanel()
                            }
                        }
                    }
                }
            }
        })
    }

   /**
    * Appends only the page just received to the adapter, while mAllNotifications has already been
    * extended with the same items by the caller.
    */
   private fun showNotifications(notificationsResponse: NotificationsResponse) {
        if (mNotifAdapter != null) {
            mNotifAdapter!!.addNotifications(notificationsResponse.notificationsList)
            mNotifAdapter!!.notifyDataSetChanged()
        }
        // Is the last page --> user has scrolled to the end
        if (notificationsResponse.pagination?.getNextPage() == null && notificationsResponse.pagination?.getPrevPage() == null) {
            onAllItemsLoaded()
        }
        mBinding.rvNotificationList.visibility = View.VISIBLE
    }

    internal fun showInboxNotifications(inboxNotifications: List<InboxNotification>, totalPages: Int) {
        if (mTwinpushNotifAdapter != null) {
            mTwinpushNotifAdapter!!.addInboxNotifications(inboxNotifications)
            mTwinpushNotifAdapter!!.notifyDataSetChanged()
        }
        // With totalPages 3, the footer is added once getPage() returns 3 or more; the item count
        // of the page is not checked.
        if (totalPages <= mPageControlTwinpush.getPage()) {
            // Is the last page --> user has scrolled to the end
            onAllItemsLoaded()
        }
        mBinding.rvNotificationList.visibility = View.VISIBLE
    }

    /**
     * Because of the safe call followed by toString(), a null notification sends the string "null"
     * as identifier and name.
     */
    private fun setupAnalyticsNormal(notification: Notification?) {
        val eventBundle = Bundle()
        eventBundle.putString("identifier", notification?.id.toString())
        eventBundle.putString("name", notification?.title.toString())
        eventBundle.putString("type", "notifications")
        logAnalytics(eventBundle, "watchNotification")
    }

    private fun setupAnalyticsInbox(inboxNotification: InboxNotification?) {
        logAnalyticsNew(AnalyticsNotifications.getParamsClickNotification(inboxNotification), "select_item")
    }

    private fun setupScreenViewAnalytics() {
        logAnalyticsNew(AnalyticsNotifications.getParamsShowNotifications(), "screen_view")
    }

    /**
     * Replaces the list with the no-connection panel, whose retry action is mRefreshListener.
     */
    internal fun showRetryPanel() {
        mBinding.rlNotFoundLayout.visibility = View.VISIBLE
        mBinding.rlNotFoundLayout.toggleNoConnectionPanel(true, mRefreshListener)
        mBinding.rvNotificationList.visibility = View.GONE
    }

    /**
     * Replaces the list with the no-data panel, which has no retry action.
     */
    internal fun showNoDataPanel() {
        mBinding.rlNotFoundLayout.visibility = View.VISIBLE
        mBinding.rlNotFoundLayout.toggleNoDataPanel(true)
        mBinding.rvNotificationList.visibility = View.GONE
    }

    /**
     * Only removes the footer from the adapter in use; items and pagination are not touched here.
     */
    private fun resetInboxList() {
        if (mNotifAdapter != null) {
            mNotifAdapter!!.removeFooterInfo()
        } else {
            mTwinpushNotifAdapter?.removeFooterInfo()
        }
    }

    /**
     * Own-service counterpart of the restart branch in observeUserInbox.
     */
    private fun restartNotifications() {
        mPageControl.withRestart(true)
        mPageControl.setFullFilled(false)
        mNotifAdapter?.removeNotifications(mAllNotifications)
        mAllNotifications.clear()
    }

    private fun showInboxNotificationDetail(inboxNotification: InboxNotification?) {
        val args = Bundle()
        // The notification from getNotification() is passed as a Serializable under
        // "NOTIF_DETAIL_MODE".
        args.putSerializable("NOTIF_DETAIL_MODE", inboxNotification?.getNotification())
        NavigationManager.navigateToActivity(requireActivity(), UserInboxDetailActivity::class.java, args)
    }

    /**
     * Both calls are safe calls, and only one adapter is non-null, so the footer goes to the
     * adapter in use. It also runs when showNotifications or showInboxNotifications detect the
     * last page.
     */
    override fun onAllItemsLoaded() {
        mNotifAdapter?.addFooterInfo()
        mTwinpushNotifAdapter?.addFooterInfo()
    }

    /**
     * Invoked by InfiniteScrollListener near the end of the list; passing false keeps the current
     * pagination.
     */
    override fun onLoadMore() {
        getNotifications(false)
    }

    /**
     * Overload used by NotificationsAdapter; the detail activity receives the parcelable
     * notification and an origin marker.
     */
    override fun onClickNotification(notification: Notification?) {
        setupAnalyticsNormal(notification)
        val arguments = Bundle()
        arguments.putParcelable("NOTIFICATION_DETAIL_KEY", notification)
        arguments.putString("NOTIFICATION_ORIGIN", "notificationsList")
        NavigationManager.navigateToActivity(activity, NotificationDetailActivity::class.java, arguments)
    }

    /**
     * Overload used by TwinPushNotificationsAdapter; it logs select_item and then opens
     * UserInboxDetailActivity.
     */
    override fun onClickNotification(inboxNotification: InboxNotification?) {
        setupAnalyticsInbox(inboxNotification)
        showInboxNotificationDetail(inboxNotification)
    }

}
