/*
 * Builds the home dashboard screen: a header with the user's name, photo and a calendar grid, then
 * a vertical list of child widget fragments chosen from the cached home response. On start it
 * compares the response's date with the stored one to show all widgets, only the active and locked
 * ones, or an update alert, and each path that finishes loading ends with the activity's blocking
 * background hidden. Widget building clears old child fragments, adds an assistance card first,
 * then maps each item to a fragment, pairing consecutive partial items. A scroll listener tints
 * the host toolbar past a threshold, and a one-time spotlight tour runs after the first build.
 */
package com.caltemex.features.home.fragments.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.caltemex.AppCrueApplication;
import com.caltemex.R;
import com.caltemex.databinding.ActivityHomeBinding;
import com.caltemex.databinding.FragmentHomeBinding;
import com.caltemex.features.base.BaseFragment;
import com.caltemex.features.challenges.fragments.mvvm.view.ChallengesWidgetFragment;
import com.caltemex.features.contact.fragments.mvvm.view.ContactWidgetFragment;
import com.caltemex.features.dashboard.activities.widgets.IWidgetsListener;
import com.caltemex.features.dashboard.activities.widgets.WidgetsUtils;
import com.caltemex.features.events.fragments.mvvm.view.EventsWidgetFragment;
import com.caltemex.features.home.activities.adapter.HomeCalendarAdapter;
import com.caltemex.features.home.activities.interfaces.TuiClickInterface;
import com.caltemex.features.home.activities.mvvm.view.HomeActivity;
import com.caltemex.features.mycalendar.activities.CalendarActivity;
import com.caltemex.features.news.fragments.mvvm.view.NewsWidgetFragment;
import com.caltemex.features.promotions.fragments.mvvm.view.PromotionsWidgetFragment;
import com.caltemex.global.datamodels.AppInfoDataModel;
import com.caltemex.global.datamodels.UserInfoDataModel;
import com.caltemex.network.responses.HomeInfoResponse;
import com.caltemex.utils.alerts.AlertManager;
import com.caltemex.utils.calendar.CalendarUtils;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.navigation.NavigationManager;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;
import com.caltemex.utils.spotlight.SpotlightStep;
import com.caltemex.utils.spotlight.SpotlightUtils;
import com.caltemex.utils.tesa.TesaUtils;
import com.wooplr.spotlight.utils.SpotlightListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Singleton;

import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.LayoutTypes;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;

@Singleton
public class HomeFragment extends BaseFragment implements IWidgetsListener, HomeCalendarAdapter.HomeCalendarClickListener {
    public static final String TAG = "HomeFragment";

    /**
     * Inflated in onCreateView; the lifecycle callbacks and listeners below read it and assume the
     * view exists.
     */
    private FragmentHomeBinding binding;
    /**
     * Set from outside through setTuiListenerInterface; while it is null, TUI card taps and
     * pending TUI launch flags do nothing, and the flags stay stored.
     */
    private TuiClickInterface tuiListener;
    /**
     * Read once from the application in onCreate; openCustomDashboard and checkDashboardUpdate use
     * this copy, not a fresh read.
     */
    private HomeInfoResponse homeInfo;
    /**
     * Refilled in place by loadWidgetsFromResponse, so the alert's accept callback always builds
     * from the latest loaded list.
     */
    private final List<BaseItem> widgetItems = new ArrayList<>();
    /**
     * Tracks whether the toolbar is currently in its tinted state, so each scroll crossing
     * triggers one animation rather than one per scroll event.
     */
    private boolean tinted = false;
    private Context context;
    /**
     * Kept so onStop can tell whether a spotlight tour is on screen; it stays null until
     * checkSpotlight has run.
     */
    private SpotlightUtils spotlightUtils;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no home response nothing will ever load widgets, so the blocking background is
        // removed right away to leave the screen usable.
        homeInfo = AppCrueApplication.getAppInstance().getHomeInfo();
        if (homeInfo == null) {
            hideBlockBackground();
        }
        logScreenView();
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // Widgets stay invisible until showWidgets runs; if no widgets are ever added, for example
        // when the update alert is cancelled, the container stays hidden.
        binding.lyWidgets.setVisibility(View.INVISIBLE);
        setHeader();
        setupClickListeners();
        return binding.getRoot();
    }

    public void setTuiListenerInterface(TuiClickInterface listener) {
        tuiListener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored so getHomeActivity can still reach the host when getActivity returns null.
        this.context = context;
    }

    /**
     * Logs the analytics event for opening the home screen.
     */
    private void logScreenView() {
        Bundle logBundle = new Bundle();
        logBundle.putString("screenName", "home");
        logAnalytics(logBundle, "openScreen");
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getHomeActivity() != null) {
            // Mirrors the registration in onStart; removing it here keeps a stopped fragment from
            // tinting the toolbar.
            binding.nestedScrollViewHome.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
            getHomeActivity().unTintToolbar();
            getHomeActivity().hideMenuItem();
        }
        // If the tour is still on screen when the fragment stops, the skip button is clicked
        // programmatically so the tour does not stay over another screen.
        if (getHomeActivity() != null && spotlightUtils != null && spotlightUtils.isSpotlightShown() &&
                getHomeActivity().getWindow().getDecorView().findViewById(R.id.skipSpotlightBtn) != null) {
            getHomeActivity().getWindow().getDecorView().findViewById(R.id.skipSpotlightBtn).callOnClick();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset on every start because onStop untints the toolbar, so the flag must match the
        // untinted state again.
        tinted = false;
        binding.nestedScrollViewHome.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        if (AppCrueApplication.getAppInstance().getHomeInfo() != null) {
            // Runs on every start, so returning to the screen re-reads the widgets and compares
            // dates again.
            checkDashboardUpdate();
        }
    }

    private final ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // Scrolling to 140 pixels or more tints once; scrolling back below untints once. For
            // example, 0 to 150 to 100 gives one tint, then one untint.
            if (binding.nestedScrollViewHome.getScrollY() >= 140 && getHomeActivity() != null) {
                if (!tinted) {
                    getHomeActivity().tintToolbarAnimation();
                    tinted = true;
                }
            } else if (getHomeActivity() != null && tinted) {
                getHomeActivity().tintToolbarAnimation(true);
                tinted = false;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        if (getHomeActivity() != null) {
            // Forces the host to rebuild its options menu, since onStop hides a menu item.
            getHomeActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Set the user's header, with photo and name.
     */
    private void setHeader() {
        // The title needs the host and the app config; when either is missing it keeps the
        // layout's text.
        if (getHomeActivity() != null) {
            final AppInfoDataModel appInfoDataModel = AppInfoDataModel.getInstance();
            if (appInfoDataModel != null && appInfoDataModel.getAppConfig() != null) {
                binding.txtHomeTitle.setText(AppInfoDataModel.getInstance().getAppConfig().getUniversityName());
            }
        }

        final UserInfoResponse userInfo = UserInfoDataModel.getInstance().getUserInfo();
        if (userInfo != null) {
            // Loads the avatar with the default user icon as placeholder, using the application
            // context so the load does not hold on to the activity.
            BitmapsUtils.GlideLoadImage(getCompatActivity().getApplicationContext(), userInfo.getAvatar(), R.drawable.ic_user, binding.imgUserCircle, null, null, true, true, null, true);

            binding.txtFirstNameHome.setText(userInfo.getFirstName());
            binding.txtLastNameHome.setText(userInfo.getLastName());

            // Set calendar
            binding.rvGridCalendar.setAdapter(null);
            // The spoken description joins the "today" label with the readable day returned by
            // CalendarUtils for the parsed value.
            binding.rlCalendarHome.setContentDescription(getResources().getString(R.string.DASHBOARD_TODAY) + " " + CalendarUtils.getCalendarReadableDateForDay(Integer.parseInt(CalendarUtils.getCalculatedDate()[4]), context));
            final HomeCalendarAdapter adapter = new HomeCalendarAdapter(getHomeActivity().getBaseContext());
            adapter.setClickListener(this);
            binding.rvGridCalendar.setAdapter(adapter);
            binding.rvGridCalendar.setHasFixedSize(false);
            // A seven-column grid; the adapter calls back onHomeCalendarClicked.
            binding.rvGridCalendar.setLayoutManager(new GridLayoutManager(getHomeActivity(), 7));
        } else {
            // With no user info, name, photo and calendar stay as laid out.
            AppLog.e(TAG, "setHeader: User info es NULL");
        }
    }

    @Override
    public void onHomeCalendarClicked() {
        // The calendar screen receives a bare item whose only content is the destination type,
        // under the key "mBaseInfoItem".
        final BaseItem mBaseInfoItem = new BaseItem();
        mBaseInfoItem.setDestinyType("calendar");
        final Bundle bundle = new Bundle();
        bundle.putParcelable("mBaseInfoItem", mBaseInfoItem);
        NavigationManager.navigateToActivity(getHomeActivity(), CalendarActivity.class, bundle, true);
    }

    /**
     * Set up the clicks on view elements.
     */
    private void setupClickListeners() {
        binding.llTuiHome.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Taps are ignored, including analytics, until a listener is set.
                if (tuiListener != null) {
                    logAnalytics(null, "tui");
                    tuiListener.onTuiCardClick();
                }
            }
        });
        binding.btnCustomDashboard.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                openCustomDashboard();
            }
        });

        final UserInfoResponse userInfo = getHomeActivity().getAppUserInfo();
        if (userInfo != null) {
            // Pre-university users get an invisible TUI card; INVISIBLE keeps its space, so the
            // header layout does not shift.
            binding.llTuiHome.setVisibility(UserInfoResponse.Roles.ROL_PREUNIVERSITARIO.toString().equals(userInfo.getRole()) ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Add ordered widgets to the home screen.
     */
    private void addWidgets(final List<BaseItem> widgets) {
        // The loader is shown here and turned off in showWidgets after the container becomes
        // visible.
        getHomeActivity().showLoader(true);
        final FragmentTransaction clearTransaction = beginChildTransaction();
        // All existing child fragments are removed first, so rebuilding after the update alert or
        // on a later start does not duplicate widgets.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            clearTransaction.remove(child);
        }
        clearTransaction.commitAllowingStateLoss();
        binding.lyWidgets.removeAllViews();
        // The assistance card is added before the loop, so it is always first in the list when it
        // is configured.
        addAssistanceWidget();
        // An AtomicInteger is used so addWidget can advance the shared index when it merges two
        // partial items into one fragment.
        AtomicInteger i = new AtomicInteger(0);
        while (i.get() < widgets.size()) {
            int type;
            // Destination names map to type codes; any other name, including unknown ones, gets -1
            // and is built by layout type in addWidget.
            switch (widgets.get(i.get()).getDestinyType()) {
                case "contact":
                    type = 2;
                    break;
                case "promotions":
                    type = 3;
                    break;
                case "challenges":
                    type = 4;
                    break;
                case "events":
                    type = 1;
                    break;
                case "news":
                    type = 0;
                    break;
                default:
                    type = -1;
            }
            switch (type) {
                case 0:
                    // News
                    beginChildTransaction().add(binding.lyWidgets.getId(), new NewsWidgetFragment(widgets.get(i.get())), "NewsWidget").commitAllowingStateLoss();
                    break;
                case 1:
                    // Events
                    beginChildTransaction().add(binding.lyWidgets.getId(), EventsWidgetFragment.newInstance(widgets.get(i.get())), "EventsWidget").commitAllowingStateLoss();
                    break;
                case 2:
                    // Contact
                    addLayoutWidget(widgets.get(i.get()));
                    break;
                case 3:
                    // Promotions
                    beginChildTransaction().add(binding.lyWidgets.getId(), PromotionsWidgetFragment.newInstance(), "PromotionsWidget").commitAllowingStateLoss();
                    break;
                case 4:
                    // Challenges
                    beginChildTransaction().add(binding.lyWidgets.getId(), ChallengesWidgetFragment.newInstance(), "ChallengesWidget").commitAllowingStateLoss();
                    break;
                default:
                    addWidget(widgets, i);
            }
            i.incrementAndGet();
        }
        // Async "trick"
        new Handler().postDelayed(this::showWidgets, 0);
        // Runs right after the widgets are queued, so the tour's targets belong to the new layout.
        checkSpotlight();
    }


    private void showWidgets() {
        binding.lyWidgets.setVisibility(View.VISIBLE);
        binding.btnCustomDashboard.setVisibility(View.VISIBLE);
        // Animates alpha to fully opaque over 200 ms; the start alpha depends on the layout.
        binding.lyWidgets.animate().alpha(1f).setDuration(200).start();
        getHomeActivity().showLoader(false);
    }

    private void addWidget(final List<BaseItem> widgets, final AtomicInteger i) {
        // App items with no package name are dropped without a fragment.
        if (widgets.get(i.get()).getDestinyType().equals("app") && (widgets.get(i.get()).getPackageApp() == null || widgets.get(i.get()).getPackageApp().isEmpty())) {
            return;
        }
        if (widgets.get(i.get()).getLayoutType() != null && widgets.get(i.get()).getLayoutType().equals(LayoutTypes.FULL_IMAGE.getValue())) {
            beginChildTransaction().add(binding.lyWidgets.getId(),
                    FullImageWidgetFragment.newInstance(widgets.get(i.get()), this), "FullImageWidgetFragment").commitAllowingStateLoss();
        } else if (widgets.get(i.get()).getLayoutType() != null && isPartialLayout(widgets.get(i.get()))) {
            // When two partial items are merged, the index moves one extra step here, and the
            // loop's own increment skips past the second item. For example, [partial A, partial B,
            // partial C] gives one fragment for A and B at index 0, then C alone at index 2.
            final List<BaseItem> items = collectPartialWidgets(widgets, i.get());
            if (items.size() > 1) {
                i.incrementAndGet();
            }
            beginChildTransaction().add(binding.lyWidgets.getId(),
                    PartialWidgetsFragment.newInstance(items, this), "PartialWidgetsFragment").commitAllowingStateLoss();
        } else {
            // ADD FULL TEXT WIDGET BY DEFAULT
            beginChildTransaction().add(binding.lyWidgets.getId(),
                    FullTextWidgetFragment.newInstance(widgets.get(i.get()), this), "FullTextWidgetFragment").commitAllowingStateLoss();
        }
    }

    /**
     * Returns the item at position, plus the next one only when it also has a partial layout, so
     * at most two items are ever collected.
     */
    private List<BaseItem> collectPartialWidgets(List<BaseItem> widgets, int position) {
        List<BaseItem> items = new ArrayList<>();
        items.add(widgets.get(position));
        int nextPosition = position + 1;
        // The bounds check covers a partial item at the end of the list, which then yields a
        // single-item group.
        boolean addSecondPartialToList = nextPosition < widgets.size() && widgets.get(nextPosition).getLayoutType() != null && isPartialLayout(widgets.get(nextPosition));
        if (addSecondPartialToList) {
            items.add(widgets.get(nextPosition));
        }
        return items;
    }

    /**
     * Callers check for a null layout type first, since this compares it directly.
     */
    private boolean isPartialLayout(BaseItem baseItem) {
        return baseItem.getLayoutType().equals(LayoutTypes.PARTIAL.getValue()) ||
                baseItem.getLayoutType().equals(LayoutTypes.PARTIAL_IMAGE.getValue());
    }

    /**
     * Dynamically add 'assistance' Fragment.
     */
    private void addAssistanceWidget() {
        // The card is only added when the config has an assistance value; an empty or null value
        // skips it.
        if (!StringUtils.isEmptyOrNull(AppInfoDataModel.getInstance().getAppConfig().getAssistance())) {
            BaseItem assistanceItem = new BaseItem();
            fillAssistanceItem(assistanceItem);
            assistanceItem.setDestinyType("assistance");
            final FullTextWidgetFragment fragment = FullTextWidgetFragment.newInstance(assistanceItem, this);
            beginChildTransaction().add(binding.lyWidgets.getId(), fragment, "FullTextWidgetFragment").commitAllowingStateLoss();
        }
    }

    /**
     * Both name and icon fall back to local resources when the config leaves them empty.
     */
    private void fillAssistanceItem(BaseItem assistanceItem) {
        String assistanceText = AppInfoDataModel.getInstance().getAppConfig().getAssistanceText();
        if (!StringUtils.isEmptyOrNull(assistanceText)) {
            assistanceItem.setName(assistanceText);
        } else {
            assistanceItem.setName(getString(R.string.ASSISTANCE_TITLE));
        }
        String assistanceIcon = AppInfoDataModel.getInstance().getAppConfig().getAssistanceIcon();
        if (!StringUtils.isEmptyOrNull(assistanceIcon)) {
            assistanceItem.setIcon(assistanceIcon);
        } else {
            assistanceItem.setIconResource(R.drawable.ic_assistance);
        }
    }

    /**
     * Each call opens a new transaction, so every widget is added and committed on its own.
     */
    private FragmentTransaction beginChildTransaction() {
        return getChildFragmentManager().beginTransaction();
    }

    /**
     * Show Spotlight if not shown yet.
     */
    private void checkSpotlight() {
        spotlightUtils = new SpotlightUtils(getHomeActivity());
        // The shown flag is saved before the tour starts, so it runs once even if it is skipped or
        // interrupted.
        if (!spotlightUtils.isSpotlightShown()) {
            spotlightUtils.saveSpotlightShown();
            final List<SpotlightStep> steps = new ArrayList<>();
            final SpotlightListener listener = new SpotlightListener() {
                @Override
                public void onUserClicked(String tag) {
                }

                @Override
                public void onUserSkip(String tag) {
                    AppLog.i(TAG, "onUserSkip: Spotlight");
                    // Skipping at step 4 leaves the view scrolled to the bottom, so it scrolls
                    // back to the top.
                    if (tag.equals("4")) {
                        binding.nestedScrollViewHome.fullScroll(View.FOCUS_UP);
                    }
                    hideBlockBackground();
                }

                @Override
                public void onSpotlightFinished() {
                    AppLog.i(TAG, "onSpotlightFinished: Spotlight");
                    hideBlockBackground();
                }
            };
            steps.add(new SpotlightStep(binding.llTuiHome, "1", SpotlightUtils.ViewType.CIRCLE));
            // Step 2 points at the activity's bottom navigation, outside this fragment's layout.
            steps.add(new SpotlightStep(getHomeActivity().getBinding().bottomNavigation, "2", SpotlightUtils.ViewType.RECTANGLE));
            steps.add(new SpotlightStep(binding.imgSpot, "3", SpotlightUtils.ViewType.CIRCLE));
            // The custom dashboard button sits at the bottom, so the step scrolls down before it
            // is shown and back up after.
            steps.add(new SpotlightStep(binding.flBtnCustomDashboard, "4", SpotlightUtils.ViewType.RECTANGLE, new SpotlightListener.ISpotlightItemActions() {
                @Override
                public void executePrevAction() {
                    binding.nestedScrollViewHome.fullScroll(View.FOCUS_DOWN);
                    try {
                        // Waits 300 ms after the scroll request before the step is highlighted.
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        AppLog.e(TAG, "executePrevAction: " + e.getMessage());
                        // Restores the interrupt flag so code further up the call stack can still
                        // see it.
                        Thread.currentThread().interrupt();
                    }
                }

                @Override
                public void executePostAction() {
                    binding.nestedScrollViewHome.fullScroll(View.FOCUS_UP);
                }
            }));
            spotlightUtils.showSpotlight(steps, listener);
        } else {
            // With no tour, the blocking background is removed at once; otherwise the tour
            // callbacks remove it.
            hideBlockBackground();
            AppLog.i(TAG, "checkSpotlight: Spotlight already shown");
        }
    }


    /**
     * Hides the activity's blocking background view and makes it non-interactive.
     */
    private void hideBlockBackground() {
        // This local binding is the activity's, not the fragment's own field.
        final ActivityHomeBinding binding = getHomeActivity().getBinding();
        if (binding != null) {
            binding.vBlockBackground.setVisibility(View.GONE);
            binding.vBlockBackground.setClickable(false);
            binding.vBlockBackground.setFocusable(false);
        }
    }

    /**
     * Handles contact items: full-image and full-text layouts reuse the generic widgets, and any
     * other layout gets the contact card.
     */
    private void addLayoutWidget(BaseItem widget) {
        final String layoutType = widget.getLayoutType();
        if (layoutType.equals(LayoutTypes.FULL_IMAGE.getValue())) {
            getChildFragmentManager().beginTransaction().add(binding.lyWidgets.getId(), FullImageWidgetFragment.newInstance(widget, this), "FullImageWidgetFragment").commitAllowingStateLoss();
        } else if (layoutType.equals(LayoutTypes.FULL_TEXT.getValue())) {
            getChildFragmentManager().beginTransaction().add(binding.lyWidgets.getId(), FullTextWidgetFragment.newInstance(widget, this), "FullTextWidgetFragment").commitAllowingStateLoss();
        } else {
            // CONTACT
            getChildFragmentManager().beginTransaction().add(binding.lyWidgets.getId(), ContactWidgetFragment.newInstance(widget, this), "ContactWidgetFragment").commitAllowingStateLoss();
        }
    }

    /**
     * Shows an alert dialog informing the user that the Dashboard has been updated
     * and proceed to show it again if accepted.
     */
    public void showUpdateDashboardAlert() {
        AlertManager.getInstance(getHomeActivity()).getCustomAlert(AlertManager.AlertType.DASHBOARD, new AppCrueAlert.AppCrueAlertListener() {
            @Override
            public void onAccept() {
                // Accepting rebuilds with every loaded widget, since the saved active, deactivated
                // and highlighted lists were just cleared.
                addWidgets(widgetItems);
            }

            @Override
            public void onCancel() {
                // Cancelling only unblocks the screen; no widgets are added, so the widget area
                // stays hidden.
                hideBlockBackground();
            }

            @Override
            public void onCustomButtonClicked() {
            }
        }).create().build().showAllowingStateLoss(getHomeActivity().getSupportFragmentManager().beginTransaction(), AppCrueAlert.TAG);
    }

    @Override
    public void onClickWidget(final BaseItem baseItem, boolean isTinted) {
        // Forwards to the host with "dashboardItem" as the source label.
        getHomeActivity().onClickWidget(baseItem, "dashboardItem", isTinted);
    }

    public boolean isTintedFlag() {
        return tinted;
    }

    /**
     * Open Custom Dashboard activity with all saved widgets.
     */
    private void openCustomDashboard() {
        // Uses the widgets from the response cached in onCreate, filtered to the saved ones by
        // WidgetsUtils.
        getHomeActivity().showCustomDashboardActivity(WidgetsUtils.getInstance().getAllSaved(homeInfo.getWidgets()));
    }

    /**
     * We check if the dashboard has changed and update accordingly.
     */
    private void checkDashboardUpdate() {
        // Without widgets in the response there is nothing to build, so the screen is only
        // unblocked.
        if (!loadWidgetsFromResponse()) {
            hideBlockBackground();
            return;
        }
        AppCrueCryptedPrefs appCrueCryptedPrefs = AppCrueCryptedPrefs.getInstance();
        // An empty stored date means this is the first load: the date is saved and every widget is
        // shown.
        if (StringUtils.isEmptyOrNull(appCrueCryptedPrefs.getUpdatedDate())) {
            // FIRST TIME DASHBOARD IS LOADED (we save the dates for further checkup).
            appCrueCryptedPrefs.saveUpdatedDate(homeInfo.getDate());
            addWidgets(widgetItems);
        } else if (appCrueCryptedPrefs.getUpdatedDate() != null && appCrueCryptedPrefs.getUpdatedDate().equals(homeInfo.getDate())) {
            // Same date as stored: only the widgets WidgetsUtils reports as active or locked are
            // shown.
            addWidgets(WidgetsUtils.getInstance().getActiveAndLockedWidgets(widgetItems));
        } else {
            // DASHBOARD IS UPDATED!
            appCrueCryptedPrefs.saveUpdatedDate(homeInfo.getDate());
            appCrueCryptedPrefs.removeActiveWidgets();
            appCrueCryptedPrefs.removeDeactivatedWidgets();
            appCrueCryptedPrefs.removeHightlightedWidgets();
            showUpdateDashboardAlert();
        }
    }

    /**
     * We load the widgets from the homeInfo response into our class fields.
     *
     * @return true if the response contains widgets, false otherwise.
     */
    private boolean loadWidgetsFromResponse() {
        if (homeInfo != null && homeInfo.getWidgets() != null) {
            // Cleared first so repeated starts do not append duplicates; the order is highlighted,
            // then sortable, then footer, and missing groups are skipped.
            widgetItems.clear();
            if (homeInfo.getWidgets().getHighlighted() != null) {
                widgetItems.addAll(homeInfo.getWidgets().getHighlighted());
            }
            if (homeInfo.getWidgets().getSortable() != null) {
                widgetItems.addAll(homeInfo.getWidgets().getSortable());
            }
            if (homeInfo.getWidgets().getFooter() != null) {
                widgetItems.addAll(homeInfo.getWidgets().getFooter());
            }
            // Returns true even when all three groups are null, giving an empty widget list.
            return true;
        }
        return false;
    }

    /**
     * Check if we have a pending action from the app shortcut on the OS home.
     */
    private void checkShortcutTuiAction() {
        // The flag is reset before the card opens, so the shortcut fires once; with no listener it
        // stays set.
        boolean flag = AppCrueCryptedPrefs.getInstance().getLaunchShortcutTui();
        if (tuiListener != null && flag) {
            AppLog.i(TAG, "checkShortcutsPendingActions: *********** OPENING TUI CARD VIA APP ICON SHORTCUT.... **************");
            logAnalytics(null, "tui");
            AppCrueCryptedPrefs.getInstance().setLaunchShortcutTui(false);
            tuiListener.onTuiCardClick();
        }
    }

    /**
     * Check if we have a pending action from the app widget on the OS home.
     */
    private void checkWidgetsPendingActions() {
        boolean flag = AppCrueCryptedPrefs.getInstance().getLaunchWidgetTui();
        if (tuiListener != null && flag) {
            AppLog.i(TAG, "checkWidgetsPendingActions: *********** OPENING TUI CARD VIA APP SYSTEM WIDGET.... **************");
            logAnalytics(null, "tui");
            AppCrueCryptedPrefs.getInstance().setLaunchWidgetTui(false);
            tuiListener.onTuiCardClick();
        }
        // check if tesa is open by widget
        flag = AppCrueCryptedPrefs.getInstance().getLaunchWidgetTesa();
        if (flag) {
            AppLog.i(TAG, "checkWidgetsPendingActions: *********** OPENING TESA VIA APP SYSTEM WIDGET.... **************");
            AppCrueCryptedPrefs.getInstance().setLaunchWidgetTesa(false);
            TesaUtils.getInstance().showTesa(getHomeActivity());
        }
        // check if Evalos is open by widget
        flag = AppCrueCryptedPrefs.getInstance().getLaunchWidgetEvalos();
        if (flag) {
            AppLog.i(TAG, "checkWidgetsPendingActions: *********** OPENING EVALOS VIA APP SYSTEM WIDGET.... **************");
            AppCrueCryptedPrefs.getInstance().setLaunchWidgetEvalos(false);
            final BaseItem baseItem = new BaseItem();
            baseItem.setDestinyType("evalos");
            NavigationManager.navigateToDestiny(getHomeActivity(), baseItem);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Run once the view exists, so pending launches from a shortcut or system widget open on
        // top of the home screen.
        checkShortcutTuiAction();
        checkWidgetsPendingActions();
    }

    public void scrollToTop() {
        // Animates the scroll to the top rather than jumping there.
        binding.nestedScrollViewHome.smoothScrollTo(0, 0);
    }

    public HomeActivity getHomeActivity() {
        // Falls back to the context from onAttach when getActivity returns null; either way the
        // host is cast to HomeActivity, and the result may be null.
        if (this.getActivity() == null && context != null && (context instanceof HomeActivity)) {
            return (HomeActivity) context;
        }
        return (HomeActivity) this.getActivity();
    }
}
