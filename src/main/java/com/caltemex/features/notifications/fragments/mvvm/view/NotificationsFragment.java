/*
 * Shows a paged list of notifications in one of three modes, chosen from the host activity's
 * intent extras and the app config: commercial notifications, a TwinPush user inbox, or regular
 * notifications. onCreateView resets the list and pagination fields, builds the toolbar and a
 * RecyclerView with at most one adapter, restores any items passed in the intent, then calls
 * onLoadMore to request the first page. Each load adds a null placeholder row to the adapter; a
 * non-empty page removes it after a one-second delay and appends the items, and the
 * InfiniteScrollListener is re-armed for the next load until the data runs out and a footer is
 * added. Item clicks log an analytics event and open a detail activity, and the fragment must be
 * hosted by NotificationsActivity because getActivity() is cast to that type throughout.
 */
package com.caltemex.features.notifications.fragments.mvvm.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.caltemex.AppCrueApplication;
import com.caltemex.R;
import com.caltemex.databinding.FragmentNotificationsBinding;
import com.caltemex.db.DatabaseManager;
import com.caltemex.di.factories.RepositoryFactoryEvolution;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.features.base.BaseFragment;
import com.caltemex.features.notifications.activities.view.NotificationDetailActivity;
import com.caltemex.features.notifications.activities.view.NotificationsActivity;
import com.caltemex.features.notifications.fragments.INotificationsClickListener;
import com.caltemex.features.notifications.fragments.INotificationsCommercialClickListener;
import com.caltemex.features.notifications.fragments.adapter.NotificationsAdapter;
import com.caltemex.features.notifications.fragments.adapter.NotificationsCommercialAdapter;
import com.caltemex.features.notifications.fragments.adapter.TwinPushNotificationsAdapter;
import com.caltemex.features.notifications.fragments.mvvm.repository.NotificationsRepository;
import com.caltemex.features.twinpush.activities.UserInboxDetailActivity;
import com.caltemex.global.datamodels.AppInfoDataModel;
import com.caltemex.global.models.CommercialNotification;
import com.caltemex.global.models.Notification;
import com.caltemex.network.responses.CommercialNotificationsResponse;
import com.caltemex.network.responses.NotificationsResponse;
import com.caltemex.utils.IRefreshListener;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.navigation.NavigationManager;
import com.caltemex.utils.pushes.twinpush.TwinPushErrorListener;
import com.caltemex.utils.pushes.twinpush.TwinPushUtils;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;
import com.caltemex.utils.secure.ciphers.PrefSharedKey;
import com.ralsania.twinpush.sdk.entities.InboxNotification;

import java.util.ArrayList;
import java.util.List;

import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.InfiniteScrollListener;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.PaginationController;

/**
 * The interfaces tie the fragment to its collaborators: the adapters call the click methods, the
 * InfiniteScrollListener calls onLoadMore, and the not-found layout calls onRefreshView when the
 * user retries from the no-connection panel.
 */
public class NotificationsFragment extends BaseFragment implements INotificationsClickListener, INotificationsCommercialClickListener, IRefreshListener, InfiniteScrollListener.OnLoadMoreListener  {

    public static final String TAG = "NotificationsFragment";

    private FragmentNotificationsBinding binding;
    private NotificationsAdapter mNotificationsAdapter;
    private NotificationsCommercialAdapter mCommercialNotificationsAdapter;
    private TwinPushNotificationsAdapter mTwinPushNotificationsAdapter;
    /**
     * Page 1 with a block of 12. The fragment only creates this object and hands it to the regular
     * and commercial repository calls. It never reads or changes the page itself.
     */
    private PaginationController mPagination = new PaginationController(1, 12);
    /**
     * Mirrors the items appended to mNotificationsAdapter; the restore method passes this whole
     * list to the adapter, so it must hold only the restored items at that point.
     */
    private List<Notification> mNotificationsList = new ArrayList<>();
    private List<CommercialNotification> mCommercialNotificationsList = new ArrayList<>();

    private InfiniteScrollListener mInfiniteScrollListener;
    private NotificationsRepository mViewModel;

    //region TWINPUSH_CODE
    private int MAX_TWINPUSH_CALLBACKS = 10000;
    /**
     * Starts at -1 with a block of 12 and is handed to getUserInbox; handleInboxPage compares its
     * block against the offset returned by each inbox callback to decide whether more pages exist.
     */
    private PaginationController mInboxPagination = new PaginationController(-1,12);
    private List<InboxNotification> mInboxList = new ArrayList<>();
    /**
     * Read once from the application singleton when the fragment object is built, and passed to
     * every inbox request.
     */
    private TwinPushUtils mTwinPushUtils = AppCrueApplication.getAppInstance().getTwinpushUtils();
    //endregion
    /**
     * **********************************************************************************************
     * Constructor and Business Logic Methods
     * **********************************************************************************************
     */

    public static NotificationsFragment newInstance() {
        // Takes no arguments because every mode switch is read from the host activity's intent,
        // not from fragment arguments.
        return new NotificationsFragment();
    }

    /**
     * **********************************************************************************************
     * Fragment Lifecycle Methods
     * **********************************************************************************************
     */

    //region LIFECYCLE_METHODS
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs in onCreate, after attachment, so getActivity() already returns the host activity
        // that logScreenOpenAnalytics reads the intent from.
        logScreenOpenAnalytics();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notifications, container, false);
        // Every load and cancel goes through this repository, so it must be assigned before
        // setupViews and onLoadMore below.
        mViewModel = RepositoryFactoryEvolution.getInstance().getRepository(NotificationsRepository.class);

        // The lists are fields, so they survive when the view is destroyed and rebuilt for the
        // same fragment instance. Clearing them keeps a rebuilt view from showing items twice,
        // and resetting the paginations and the inbox sentinel makes it load from the first page.
        this.mNotificationsList.clear();
        this.mCommercialNotificationsList.clear();
        this.mInboxList.clear();
        this.mPagination = new PaginationController(1, 12);
        this.mInboxPagination = new PaginationController(-1,12);
        this.MAX_TWINPUSH_CALLBACKS = 10000;

        // setupViews must run first: it creates the adapter that the restore methods and
        // onLoadMore write into. Restoring before onLoadMore puts the restored items above the
        // loading placeholder that onLoadMore appends.
        setupViews();
        loadPendingNotifications();
        onLoadMore();

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Guarded by a null check on the host, then only the regular notifications call is
        // cancelled through the repository.
        if (getNotificationsActivity() != null) {
            mViewModel.cancelNotificationsCall();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Asks the host to rebuild its options menu, since this fragment contributes to it through
        // setHasOptionsMenu.
        getNotificationsActivity().supportInvalidateOptionsMenu();
    }

    private NotificationsActivity getNotificationsActivity() {
        // Returns null once the fragment is detached; every repository callback checks for that
        // null and returns early, so late responses don't touch the views.
        return (NotificationsActivity) getActivity();
    }
    //endregion

    /**
     * **********************************************************************************************
     * Setup Fragment UI
     * **********************************************************************************************
     */

    //region UI_CONFIGURATION_METHODS
    private void setupViews() {
        setupToolbar();
        setupRecyclerView();
        setupNewMessageButton();
    }

    private void loadPendingNotifications() {
        // Only the presence of this record and its pending info decide whether a restore happens;
        // the items themselves come from the activity intent.
        DatabaseManager.PendingNotificationDataObject pendingNotificationDataObject =
                AppCrueApplication.getAppInstance().getDBManager().getPendingNotification();

        // The same "notificationsCommercial" check appears in setupRecyclerView,
        // logScreenOpenAnalytics and onRefreshView. All four must agree, so that the restore and
        // load paths reach the one adapter that was created.
        boolean isCommercialScreen = getNotificationsActivity().getIntent().getExtras() != null
                && getNotificationsActivity().getIntent().getExtras().containsKey("notificationsCommercial");

        // Branch order matches setupRecyclerView: commercial first, then TwinPush if active in the
        // config, else regular, so each restore method writes to the adapter that exists.
        if (isCommercialScreen) {
            restoreCommercialNotifications(pendingNotificationDataObject);
        } else if (AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().isTwinpushActive()) {
            restoreTwinPushNotifications(pendingNotificationDataObject);
        } else {
            restoreNotifications(pendingNotificationDataObject);
        }
    }

    // Follow-up restore commercial
    private void restoreCommercialNotifications(DatabaseManager.PendingNotificationDataObject pendingNotificationDataObject) {

        // The pending-commercials entry is cleared before anything is checked, so it is removed
        // even when nothing is restored.
        AppCrueCryptedPrefs.getInstance().removePendingNotifications(PrefSharedKey.PENDING_COMMERCIALS);

        if (null!= pendingNotificationDataObject && null!= pendingNotificationDataObject.getNotifPendingInfo()) {
            List<CommercialNotification> notificationsCommercial =
                    getNotificationsActivity().getIntent().getParcelableExtra("notificationsCommercial");

            if (null!= notificationsCommercial) {
                this.mCommercialNotificationsList.addAll(notificationsCommercial);
                // Since onCreateView cleared the list just before, it holds only the intent items
                // here, and the adapter receives them once.
                mCommercialNotificationsAdapter.addNotifications(mCommercialNotificationsList);
            }
        }
    }

    // Follow-up restore twinpush (user inbox)
    private void restoreTwinPushNotifications(DatabaseManager.PendingNotificationDataObject pendingNotificationDataObject) {

        // Uses the same PENDING_NOTIFICATIONS key as restoreNotifications, so the inbox and
        // regular modes share one pending entry.
        AppCrueCryptedPrefs.getInstance().removePendingNotifications(PrefSharedKey.PENDING_NOTIFICATIONS);

        if ( null!= pendingNotificationDataObject && null!= pendingNotificationDataObject.getNotifPendingInfo()) {
            List<InboxNotification> notifications =
                    getNotificationsActivity().getIntent().getParcelableExtra("notifications");

            if (null!= notifications) {
                this.mInboxList.addAll(notifications);
                // The inbox adapter gets the accumulated mInboxList; later pages are appended to
                // both the list and the adapter by removeNullAndAddInboxResponse.
                mTwinPushNotificationsAdapter.addInboxNotifications(mInboxList);
            }
        }
    }

    // Pending notifications PUNI normal
    private void restoreNotifications(DatabaseManager.PendingNotificationDataObject pendingNotificationDataObject) {

        // Cleared up front as in the other restore methods, whether or not the intent carries any
        // notifications.
        AppCrueCryptedPrefs.getInstance().removePendingNotifications(PrefSharedKey.PENDING_NOTIFICATIONS);

        if (null!= pendingNotificationDataObject && null!= pendingNotificationDataObject.getNotifPendingInfo()) {

            List<Notification> notifications =
                    getNotificationsActivity().getIntent().getParcelableExtra("notifications");

            if (null!= notifications) {
                this.mNotificationsList.addAll(notifications);
                mNotificationsAdapter.addNotifications(mNotificationsList);
            }
        }

    }

    private void setupToolbar() {

        // Lets the fragment contribute to the host's options menu, which onPause later
        // invalidates.
        setHasOptionsMenu(true);
        getNotificationsActivity().setSupportActionBar(binding.tbToolbar);

        if (getNotificationsActivity().getSupportActionBar() != null) {

            // A "mDestinytitle" extra overrides the default title. setupNewMessageButton later
            // compares the title with the default string, so it relies on this running first.
            if (getNotificationsActivity().getIntent().getExtras() != null && getNotificationsActivity().getIntent().getExtras().containsKey("mDestinytitle")) {
                getNotificationsActivity().getSupportActionBar().setTitle(getNotificationsActivity().getIntent().getExtras().getString("mDestinytitle"));
            } else {
                getNotificationsActivity().getSupportActionBar().setTitle(getString(R.string.MY_PROFILE_NOTIFICATIONS));
            }

            getNotificationsActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getNotificationsActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The back arrow is tinted with the app's text-and-icon colour using SRC_ATOP, which keeps
        // the arrow's shape and replaces its colour. The assert below only fires when assertions
        // are enabled.
        Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, getNotificationsActivity().getTheme());

        assert upArrow != null;
        upArrow.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat( getNotificationsActivity().getColor(R.color.appCrueColorTextAndIcons),BlendModeCompat.SRC_ATOP )
                );

        // The title colour follows dark mode: white on dark, black otherwise.
        if (Global.isDarkModeEnabled(getNotificationsActivity())) {
            binding.tbToolbar.setTitleTextColor(Color.WHITE);
        } else {
            binding.tbToolbar.setTitleTextColor(Color.BLACK);
        }

        getNotificationsActivity().getSupportActionBar().setHomeAsUpIndicator(upArrow);

        // The toolbar's navigation icon behaves like the system back button by delegating to the
        // host's onBackPressed.
        binding.tbToolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        getNotificationsActivity().onBackPressed();
    }

    private void setupRecyclerView() {

        // With no app config, no adapter is created. onLoadMore then finds all three adapters null
        // and requests nothing, so the list stays empty.
        if (AppInfoDataModel.getInstance().getAppConfig() != null) {

            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getCompatActivity(), RecyclerView.VERTICAL, false);

            binding.rlNotFoundLayout.setVisibility(View.GONE);
            binding.rvNotificationList.setVisibility(View.VISIBLE);

            // The listener calls back into this fragment's onLoadMore when scrolling nears the
            // end. It is marked loaded up front, the same call each page handler makes after
            // appending items.
            this.mInfiniteScrollListener = new InfiniteScrollListener(mLinearLayoutManager, this);
            this.mInfiniteScrollListener.setLoaded();

            binding.rvNotificationList.setLayoutManager(mLinearLayoutManager);
            binding.rvNotificationList.addOnScrollListener(mInfiniteScrollListener);
            // Declares that the RecyclerView's own size does not depend on the adapter's contents,
            // so item changes don't force a resize of the list view.
            binding.rvNotificationList.setHasFixedSize(true);

            // Exactly one of the three adapter fields is set here, which is what lets onLoadMore
            // and onAllItemsLoaded pick the mode by null checks.
            if (getNotificationsActivity().getIntent().getExtras() != null && getNotificationsActivity().getIntent().getExtras().containsKey("notificationsCommercial")) {
                mCommercialNotificationsAdapter = new NotificationsCommercialAdapter(getNotificationsActivity(), this);
                binding.rvNotificationList.setAdapter(mCommercialNotificationsAdapter);
            } else if (AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().isTwinpushActive()) {
                mTwinPushNotificationsAdapter = new TwinPushNotificationsAdapter(getNotificationsActivity(), this);
                binding.rvNotificationList.setAdapter(mTwinPushNotificationsAdapter);
            } else {
                mNotificationsAdapter = new NotificationsAdapter(getNotificationsActivity(), this);
                binding.rvNotificationList.setAdapter(mNotificationsAdapter);
            }
        }
    }

    private void setupNewMessageButton() {

        // The role string only has to contain the PROFESOR role name. The title check is true only
        // when the toolbar shows the default notifications title, i.e. no custom "mDestinytitle"
        // was supplied.
        boolean isUserTypeProfessor = getNotificationsActivity().getAppUserInfo() != null && getNotificationsActivity().getAppUserInfo().getRole().contains(UserInfoResponse.Roles.PROFESOR.toString());
        boolean isNoTypeProperty = getNotificationsActivity().getSupportActionBar() != null && getNotificationsActivity().getSupportActionBar().getTitle() != null && getNotificationsActivity().getSupportActionBar().getTitle().equals(getString(R.string.MY_PROFILE_NOTIFICATIONS));

        // The Boolean config flag is null-checked before it is unboxed. The button appears only
        // when the flag is true, the title is the default and the user is a professor; otherwise
        // it keeps the visibility set in the layout.
        if (AppInfoDataModel.getInstance().getAppConfig() != null && AppInfoDataModel.getInstance().getAppConfig().getHasProfessorStudentNotification() != null && AppInfoDataModel.getInstance().getAppConfig().getHasProfessorStudentNotification() && isNoTypeProperty && isUserTypeProfessor) {

            binding.btnNewMessage.setVisibility(View.VISIBLE);

            // OnSafeClickListener guards against repeated taps. The click builds a bare BaseItem
            // whose destiny type is "messages" and lets NavigationManager resolve the target
            // screen.
            binding.btnNewMessage.setOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                    BaseItem baseItem = new BaseItem();
                    baseItem.setDestinyType("messages");
                    NavigationManager.navigateToDestiny(getNotificationsActivity(), baseItem);
                }
            });
        }
    }
    //endregion

    /**
     * **********************************************************************************************
     * InfiniteScrollListener implementation
     * **********************************************************************************************
     */

    //region INFINITE_SCROLL_METHODS
    @Override
    public void onLoadMore() {

        // The checks run in a fixed order, but only one adapter is ever non-null. Each branch
        // appends the null loading row, scrolls to it (the last position, item count minus one),
        // then starts the request. The inbox branch also uses loadNextPage, which routes by
        // config.
        if (mNotificationsAdapter != null) {
            mNotificationsAdapter.addNullData();
            binding.rvNotificationList.scrollToPosition(mNotificationsAdapter.getItemCount() - 1);
            loadNextPage();
        } else if (mCommercialNotificationsAdapter != null) {
            mCommercialNotificationsAdapter.addNullData();
            binding.rvNotificationList.scrollToPosition(mCommercialNotificationsAdapter.getItemCount() - 1);
            loadCommercialNextPage();
        } else if (mTwinPushNotificationsAdapter != null) {
            mTwinPushNotificationsAdapter.addNullData();
            binding.rvNotificationList.scrollToPosition(mTwinPushNotificationsAdapter.getItemCount() - 1);
            loadNextPage();
        }

    }

    @Override
    public void onAllItemsLoaded() {

        // Separate ifs rather than else-if, but since only one adapter exists a single footer is
        // added per call.
        if (mNotificationsAdapter != null) {
            mNotificationsAdapter.addFooterInfo();
        }

        if (mCommercialNotificationsAdapter != null) {
            mCommercialNotificationsAdapter.addFooterInfo();
        }

        if (mTwinPushNotificationsAdapter != null) {
            mTwinPushNotificationsAdapter.addFooterInfo();
        }
    }
    //endregion

    /**
     * **********************************************************************************************
     * Fragment Analytics Event Logging
     * **********************************************************************************************
     */
    //region ANALYTICS_METHODS
    private void logScreenOpenAnalytics() {

        // Any exception while reading the intent or logging is caught and logged, so an analytics
        // failure cannot stop the fragment from being created.
        try {
            Bundle eventBundle = new Bundle();

            // An event is only sent when the intent carries extras. The screen name follows the
            // commercial key, and "message_id", when present, becomes the identifier.
            if (getNotificationsActivity().getIntent() != null && getNotificationsActivity().getIntent().getExtras() != null) {

                Bundle extras = getNotificationsActivity().getIntent().getExtras();

                if (extras.containsKey("notificationsCommercial")) {
                    eventBundle.putString("screenName", "commercialNotificationsList");
                } else {
                    eventBundle.putString("screenName", "notificationsList");
                }

                if (extras.containsKey("message_id")) {
                    eventBundle.putString("identifier", extras.getString("message_id"));
                }

                logAnalytics(eventBundle, "openScreen");
            }
        } catch (Exception e) {
            AppLog.e(TAG, "setupAnalytics: "+e.getMessage());
        }
    }

    /**
     * The commercial argument takes precedence; when it is null, the regular notification is used
     * and must be non-null. For example, a commercial item with id 7 and title "Exam" yields
     * identifier "7", name "Exam" and event "watchCommercialNotification". A null title becomes
     * the text "null" through String.valueOf.
     */
    private void logWatchEvent(CommercialNotification commercialNotification, Notification notification, String watchType) {

        Bundle eventBundle = new Bundle();

        eventBundle.putString("identifier",
                (null!= commercialNotification) ? String.valueOf(commercialNotification.getId()) : String.valueOf(notification.getId()));

        eventBundle.putString("name",
                (null!= commercialNotification) ? String.valueOf(commercialNotification.getTitle()) : String.valueOf(notification.getTitle()));

        eventBundle.putString("type", watchType);

        logAnalytics(eventBundle, (null!= commercialNotification) ? "watchCommercialNotification" : "watchNotification");
    }

    //endregion

    /**
     * **********************************************************************************************
     * ViewModel Data Requests
     * **********************************************************************************************
     */
    //region VIEWMODEL_REQUESTS
    private void loadCommercialNextPage() {
        fetchCommercialNextPage();
    }

    private void loadNextPage() {
        loadNextPageByType();
    }

    // Comunicado
    private void handleCommercialResponse(CommercialNotificationsResponse response) {
        // Appends the page and refreshes the whole list with notifyDataSetChanged.
        if (mCommercialNotificationsAdapter != null) {

            mCommercialNotificationsAdapter.addNotifications(response.getCommercialList());
            mCommercialNotificationsAdapter.notifyDataSetChanged();

            // The footer is added here only when the response has neither a next nor a previous
            // page, that is, a one-page result. On the last page of a longer result the previous
            // page is set, so no footer is added, and setHasNextPage(false) alone stops further
            // loads.
            if (response.getPagination().getNextPage() == null && response.getPagination().getPrevPage() == null) {
                onAllItemsLoaded();
            }
        }
    }

    //region TWINPUSH (USER INBOX)
    private void handleInboxPage(List<InboxNotification> inboxList, int nextOffset) {

        if (mTwinPushNotificationsAdapter != null) {
            mTwinPushNotificationsAdapter.addInboxNotifications(inboxList);
            mTwinPushNotificationsAdapter.notifyDataSetChanged();
        }

        // For example, with a block of 12, a next offset of 24 means more items exist and the
        // method returns. An offset of 12 or less means the inbox is exhausted, so the footer is
        // added.
        if (nextOffset > mInboxPagination.getPagination().getBlock()) {
            return;
        }

        onAllItemsLoaded();
    }

    private void fetchInbox (List<String> types) {

        // Requests the inbox page described by mInboxPagination, filtered by the given types.
        // Results come back through the listener below.
        mViewModel.getUserInbox(mTwinPushUtils, mInboxPagination, null, types, new NotificationsRepository.UserInboxListener() {
            @Override
            public void onUserInboxListenerReceived(List<InboxNotification> response, int nextOffset) {

                AppLog.i(TAG, "Twinpush callback observeUserInbox Success");

                // A response that arrives after detachment is dropped, because the views and host
                // are gone.
                if (getNotificationsActivity() == null) {
                    return;
                }

                String userInboxString = "";
                if (null!= response && response.size() > 0) {
                    // The pretty-printed JSON is built only to be logged; nothing else reads
                    // userInboxString.
                    Gson gson = new GsonBuilder().setPrettyPrinting().create();
                    userInboxString = gson.toJson(response);
                    AppLog.i(TAG,"observeUserInbox userInbox not null: " + userInboxString);

                    // Handler() binds to the current thread's Looper, so this callback must arrive
                    // on a Looper thread. The one-second delay keeps the loading row visible
                    // before the page replaces it.
                    new Handler().postDelayed(() -> {
                        removeNullAndAddInboxResponse(response, nextOffset);
                    }, 1000);
                } else {
                    AppLog.i(TAG,"observeUserInbox userInbox null");

                    // An empty page removes the loading row at once. If nothing was ever loaded,
                    // the no-data panel replaces the list.
                    mTwinPushNotificationsAdapter.removeNull();

                    if (mInboxList.size()==0) {
                        showNoDataPanel();
                    } else {
                        // Moving the counter off its starting value of 10000 stops
                        // loadNextPageByType from issuing more inbox requests. For example, after
                        // 30 items are loaded the counter becomes 30, and later scroll or refresh
                        // calls fetch nothing.
                        MAX_TWINPUSH_CALLBACKS = mInboxList.size();
                        AppLog.i(TAG, "onSuccess: No hay mas elementos");
                        onAllItemsLoaded();
                    }
                }

            }

            private void removeNullAndAddInboxResponse(List<InboxNotification> inboxList, int nextOffset) {
                mTwinPushNotificationsAdapter.removeNull();
                // Items go into mInboxList before the adapter update. hasNextPage is always set to
                // true here, so the inbox stops only through the empty-page branch or the offset
                // check in handleInboxPage.
                mInboxList.addAll(inboxList);
                mInfiniteScrollListener.setLoaded();
                mInfiniteScrollListener.setHasNextPage(true);

                // Resets the panels in case an earlier error or empty result had replaced the
                // list.
                binding.rlNotFoundLayout.setVisibility(View.GONE);
                binding.rvNotificationList.setVisibility(View.VISIBLE);
                handleInboxPage(inboxList, nextOffset);
            }

            @Override
            public void onUserInboxListenerError(Exception error) {

                if (getNotificationsActivity()==null) {
                    return;
                }

                // TwinPushUtils sorts the error: an unauthorized response restarts the host
                // through doLocaleRestart, and any other error shows the no-connection panel.
                TwinPushUtils.getInstance(getNotificationsActivity()).checkError(error, new TwinPushErrorListener() {
                    @Override
                    public void onUnhauthorized() {
                        getNotificationsActivity().doLocaleRestart(true);
                    }

                    @Override
                    public void onDefaultError() {
                        showNoConnectionPanel();
                    }
                });
            }
        });
    }
    //endregion

    private void loadNextPageByType() {

        // Without app config nothing is requested, matching setupRecyclerView, which creates no
        // adapter in that case.
        if (AppInfoDataModel.getInstance().getAppConfig() != null ) {
            if (AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().isTwinpushActive()) {
                // 10000 is the starting value set in onCreateView; any other value means the inbox
                // was found exhausted, so no request is sent.
                if (MAX_TWINPUSH_CALLBACKS == 10000) {
                    List<String> types = new ArrayList<>();
                    // Only inbox entries of type "commercial_message" are requested.
                    types.add("commercial_message");
                    fetchInbox(types);
                }
            } else {
                fetchNotifications();
            }
        }
    }

    private void fetchNotifications() {

        mViewModel.getUserNotifications(mPagination, new NotificationsRepository.NotificationsListener() {
            @Override
            public void onNotificationsReceived(NotificationsResponse response) {

                if (getNotificationsActivity() == null) {
                    return;
                }

                // A null or invalid response takes the else branch, which ends loading for this
                // request without touching the list.
                if (response!=null && response.hasValidNotifications()) {
                    newBlockOfNotificationsReceived(response);
                } else {
                    // The loading row is removed first, so an item count of zero means no
                    // notification was ever shown, and only then is the footer added.
                    mNotificationsAdapter.removeNull();
                    if (mNotificationsAdapter.getItemCount() == 0) {
                        mNotificationsAdapter.addFooterInfo();
                    }
                }
            }

            private void newBlockOfNotificationsReceived(NotificationsResponse response) {
                // Same one-second delay as the inbox path, so the loading row stays visible
                // briefly before the new items replace it.
                new Handler().postDelayed(() -> {
                    removeNullAndAddNewResponse(response);
                }, 1000);
            }

            private void removeNullAndAddNewResponse(NotificationsResponse response) {
                mNotificationsAdapter.removeNull();
                mNotificationsList.addAll(response.getNotificationsList());
                mInfiniteScrollListener.setLoaded();
                // Further scroll loads are allowed only while the server reports a next page.
                mInfiniteScrollListener.setHasNextPage(response.getPagination().getNextPage() != null);

                // Hides a not-found panel that an earlier error may have left visible, for example
                // after a retry from the no-connection panel.
                binding.rlNotFoundLayout.setVisibility(View.GONE);
                handleNotificationsResponse(response);
            }

            @Override
            public void onNotificationsError(Integer errorCode, String errorMessage) {

                if (getNotificationsActivity() == null) {
                    return;
                }

                // Errors are handled only when both code and message are present. A 401 launches a
                // logout event, a 409 a restart event, and each returns. Any other code toggles
                // the no-connection panel with this fragment as its refresh listener, without
                // changing the panel's or the list's visibility.
                if (null!= errorMessage && null!= errorCode) {
                    if (errorCode == 401) {
                        AppLog.w(TAG,"onNotificationsError:  SENDING EVENT LOGOUT!!");
                        getNotificationsActivity().launchLogoutEvent(true);
                        return;
                    }
                    if (errorCode == 409) {
                        AppLog.w(TAG,"onNotificationsError:  SENDING EVENT LOGOUT!!");
                        getNotificationsActivity().launchRestartEvent();
                        return;
                    }

                    binding.rlNotFoundLayout.toggleNoConnectionPanel(true,
                            NotificationsFragment.this);
                }
            }
        });
    }

    private void handleNotificationsResponse(NotificationsResponse response) {

        if (mNotificationsAdapter != null) {
            mNotificationsAdapter.addNotifications(response.getNotificationsList());
            mNotificationsAdapter.notifyDataSetChanged();
        }

        // Same one-page rule as handleCommercialResponse: any next or previous page skips the
        // footer here.
        if (response.getPagination().getNextPage() != null || response.getPagination().getPrevPage() != null) {
            return;
        }

        onAllItemsLoaded();
    }

    // Comunicado
    private void fetchCommercialNextPage() {
        fetchCommercialNotifications();
    }

    private void fetchCommercialNotifications() {

        // Uses the same mPagination object as the regular path; only one of the two paths runs for
        // a given screen.
        mViewModel.getCommercialNotifications(mPagination, new NotificationsRepository.CommercialNotificationsListener() {
            @Override
            public void onCommercialNotificationsReceived(CommercialNotificationsResponse response) {

                if (getNotificationsActivity() == null) {
                    return;
                }

                if (response != null && response.hasValidCommNotifications()) {
                    newBlockOfNotificationsReceived(response);
                } else {
                    // Same empty-response handling as the regular path: drop the loading row and
                    // show the footer only if the list is empty.
                    mCommercialNotificationsAdapter.removeNull();
                    if (mCommercialNotificationsAdapter.getItemCount() == 0) {
                        mCommercialNotificationsAdapter.addFooterInfo();
                    }
                }
            }

            private void newBlockOfNotificationsReceived(CommercialNotificationsResponse response) {
                new Handler().postDelayed(() -> {
                    removeNullAndAddCommercialNewResponse(response);
                }, 1000);
            }

            private void removeNullAndAddCommercialNewResponse(CommercialNotificationsResponse response) {
                mCommercialNotificationsAdapter.removeNull();
                mCommercialNotificationsList.addAll(response.getCommercialList());
                mInfiniteScrollListener.setLoaded();
                // Only the commercial path passes the server's total count to the scroll listener.
                mInfiniteScrollListener.setTotalItems(response.getPagination().getTotalCount());
                mInfiniteScrollListener.setHasNextPage(response.getPagination().getNextPage() != null);

                binding.rlNotFoundLayout.setVisibility(View.GONE);
                handleCommercialResponse(response);
            }

            @Override
            public void onCommercialNotificationsError(Integer errorCode, String errorMessage) {

                if (getNotificationsActivity() == null) {
                    return;
                }

                // Unlike the regular path, the 401 and 409 branches don't return, so after
                // launching logout or restart the no-connection panel is toggled as well.
                if (null!= errorMessage && null!= errorCode) {
                    if (errorCode == 401) {
                        AppLog.w(TAG,"onCommercialNotificationsError:  SENDING EVENT LOGOUT!!");
                        getNotificationsActivity().launchLogoutEvent(true);
                    } else if (errorCode == 409) {
                        AppLog.w(TAG,"onCommercialNotificationsError:  SENDING EVENT LOGOUT!!");
                        getNotificationsActivity().launchRestartEvent();
                    }

                    binding.rlNotFoundLayout.toggleNoConnectionPanel(true,
                            NotificationsFragment.this);
                }

            }
        });
    }
    //endregion

    /**
     * **********************************************************************************************
     * UI State Handling Generic Methods
     * **********************************************************************************************
     */

    //region UI_STATE_HANDLING_METHODS
    private void showNoDataPanel() {

        // Swaps the list for the no-data panel; removeNullAndAddInboxResponse reverses this when a
        // later page arrives.
        binding.rlNotFoundLayout.setVisibility(View.VISIBLE);
        binding.rlNotFoundLayout.toggleNoDataPanel(true);
        binding.rvNotificationList.setVisibility(View.GONE);
    }

    private void showNoConnectionPanel() {

        binding.rlNotFoundLayout.setVisibility(View.VISIBLE);
        // Passing this fragment as refresh listener routes the panel's retry to onRefreshView.
        binding.rlNotFoundLayout.toggleNoConnectionPanel(true, this);
        binding.rvNotificationList.setVisibility(View.GONE);
    }
    //endregion

    /**
     * **********************************************************************************************
     * IRefreshListener Implementation
     * **********************************************************************************************
     */

    //region IREFRESHLISTENER_IMPLEMENTATION_METHODS
    @Override
    public void onRefreshView(Boolean... refreshType) {

        // refreshType is ignored. The retry requests the next page directly, without the loading
        // row that onLoadMore adds.
        boolean isCommercialScreen = getNotificationsActivity().getIntent().getExtras() != null
                && getNotificationsActivity().getIntent().getExtras().containsKey("notificationsCommercial");

        if (isCommercialScreen) {
            loadCommercialNextPage();
        } else {
            loadNextPage();
        }
    }
    //endregion

    /**
     * **********************************************************************************************
     * INotificationsClickListener and INotificationsCommercialClickListener Implementations
     * **********************************************************************************************
     */

    //region LISTENER_INTERFACES_IMPLEMENTATION_METHODS
    // Notificación item onClick(s)
    @Override
    public void onClickNotificationCommercial(CommercialNotification mCommNotification) {

        // Commercial clicks are dropped while the host disallows clicks or is in its loading
        // state; regular notification clicks have no such guard.
        if (!((BaseActivity)requireActivity()).allowClick() || getNotificationsActivity().isFlagLoadingState()) {
            return;
        }

        // The analytics event is logged before navigation, with "notificationsCommercial" as its
        // type.
        logWatchEvent(mCommNotification, null, "notificationsCommercial");

        Bundle bundle = new Bundle();
        // The item travels as a Parcelable, together with an origin string for the list it was
        // opened from.
        bundle.putParcelable("COMMERCIAL_NOTIFICATION_DETAIL_KEY", mCommNotification);
        bundle.putString("COMMERCIAL_NOTIFICATION_ORIGIN", "commercialNotificationsList");
        NavigationManager.navigateToActivity(getNotificationsActivity(), NotificationDetailActivity.class, bundle, true);
    }

    @Override
    public void onClickNotification(Notification mNotification) {

        logWatchEvent(null, mNotification, "notifications");

        Bundle bundle = new Bundle();
        bundle.putParcelable("NOTIFICATION_DETAIL_KEY", mNotification);
        bundle.putString("NOTIFICATION_ORIGIN", "notificationsList");
        // Unlike the commercial path, this uses getActivity() directly rather than the
        // NotificationsActivity cast.
        NavigationManager.navigateToActivity(getActivity(), NotificationDetailActivity.class, bundle, true);
    }

    //region TWINPUSH (INNBOX LISTENERS)
    @Override
    public void onClickNotificationCommercial(InboxNotification notification) {
        // Both inbox click kinds lead to the same detail screen; no analytics event is logged for
        // inbox items.
        openInboxDetail(notification);
    }

    @Override
    public void onClickNotification(InboxNotification notification) {
        openInboxDetail(notification);
    }
    //endregion

    private void openInboxDetail (InboxNotification notification) {
        Bundle bundle = new Bundle();
        // Only the wrapped notification from getNotification() is passed, as a Serializable under
        // "NOTIF_DETAIL_MODE".
        bundle.putSerializable("NOTIF_DETAIL_MODE", notification.getNotification());
        NavigationManager.navigateToActivity(getNotificationsActivity(), UserInboxDetailActivity.class, bundle,true);
    }
    //endregion

}
