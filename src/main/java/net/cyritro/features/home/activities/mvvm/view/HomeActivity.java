/*
 * Runs the home screen. It inflates one of two layouts chosen by the app style and wires a
 * toolbar, an end-side drawer and a bottom navigation bar that switches among home, news, lessons
 * or calendar fragments. onCreate resets state and maps views. Each onResume calls
 * observeHomeData, which either asks the repository for home info (answered through
 * onHomeInfoReceived or onHomeInfoError) or reuses the copy cached on the application. Once the
 * fragments exist, checkSceneries runs one step of a chain: pending notification, tutorial,
 * onboarding, then enrollment. Clicks from drawer items, highlighted action buttons and the custom
 * tab all go through onClickWidget, and the show methods share selectedBottomItem and
 * mActiveFragment.
 */
package net.cyritro.features.home.activities.mvvm.view;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.ralsania.twinpush.sdk.notifications.PushNotification;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import net.cyritro.AppCrueApplication;
import net.cyritro.BuildConfig;
import net.cyritro.R;
import net.cyritro.db.DatabaseManager;
import net.cyritro.features.actions.view.ActionsFragment;
import net.cyritro.features.base.BaseActivity;
import net.cyritro.features.base.BaseFragment;
import net.cyritro.features.base.CoreActivity;
import net.cyritro.features.dashboard.activities.view.CustomDashboardActivity;
import net.cyritro.features.dashboard.activities.widgets.WidgetUtils;
import net.cyritro.features.seldatro.activities.SeldatroActivity;
import net.cyritro.features.seldatro.activities.SeldatroInitialization;
import net.cyritro.features.home.activities.adapter.AppStyle2MenuAdapter;
import net.cyritro.features.home.activities.adapter.GridSpacingItemDecoration;
import net.cyritro.features.home.activities.adapter.RedesignMenuAdapter;
import net.cyritro.features.home.activities.interfaces.IRedesignMenuClickListener;
import net.cyritro.features.home.activities.interfaces.TuiClickInterface;
import net.cyritro.features.home.activities.mvvm.model.HomeViewModel;
import net.cyritro.features.home.activities.mvvm.repository.HomeRepository;
import net.cyritro.features.home.fragments.view.HomeFragment;
import net.cyritro.features.lessons.mvvm.view.LessonsFragment;
import net.cyritro.features.mycalendar.activities.CalendarActivity;
import net.cyritro.features.mycalendar.fragments.mvvm.view.MyCalendarFragment;
import net.cyritro.features.news.fragments.mvvm.view.NewsListFragment;
import net.cyritro.features.notifications.activities.view.NotificationsActivity;
import net.cyritro.features.notifications.analytics.AnalyticsNotifications;
import net.cyritro.features.onboardbiometrics.OnboardTuiOptions;
import net.cyritro.features.onboardbiometrics.activities.mvvm.views.OnboardTuiActivity;
import net.cyritro.features.promotions.activities.mvvm.view.PromotionsActivity;
import net.cyritro.features.promotions.analytics.AnalyticsPromotions;
import net.cyritro.features.settings.activities.SettingsActivity;
import net.cyritro.features.tutorial.fragments.mvvm.view.TutorialDialogFragment;
import net.cyritro.features.tutorial.fragments.mvvm.viewmodel.TutorialsViewModel;
import net.cyritro.features.tutorial.listeners.TutorialClickListener;
import net.cyritro.features.webview.fragments.interfaces.OnRenewTokenListener;
import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.global.datamodels.UserInfoDataModel;
import net.cyritro.global.models.FirebaseNotification;
import net.cyritro.global.models.Widgets;
import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.DrawableUtils;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.libuniversiacore.custombuttons.ButtonBase;
import net.cyritro.network.responses.HomeInfoResponse;
import net.cyritro.network.responses.TutorialsResponse;
import net.cyritro.utils.IRefreshListener;
import net.cyritro.utils.alerts.AlertManager;
import net.cyritro.utils.global.Configuration;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.navigation.NavigationManager;
import net.cyritro.utils.notifications.NotifPendingInfo;
import net.cyritro.utils.notifications.NotificationUtils;
import net.cyritro.utils.onboarding.OnboardingUtils;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;
import net.cyritro.utils.secure.ciphers.PrefSharedKey;
import net.cyritro.utils.sharing.DeleteTempSharedFilesThread;
import net.cyritro.utils.tutorial.TutorialUtils;
import net.cyritro.utils.views.NotFoundRelativeLayout;
import net.cyritro.utils.views.RateDialogUtils;

/**
 * Serves as the listener for home info results, token checks, the TUI card, drawer item clicks and
 * refresh requests, so all of those callbacks land on this one instance.
 */
public class HomeActivity extends BaseActivity implements IRefreshListener, TuiClickInterface, OnRenewTokenListener, HomeRepository.HomeInfoListener, IRedesignMenuClickListener {

    public static final String TAG = "HomeActivity";
    /**
     * Bundle key under which a BaseItem is passed to PromotionsActivity and CalendarActivity.
     */
    public static final String BASE_INFO_ITEM = "mBaseInfoItem";
    /**
     * Name given to the BaseItem that showPromosActivity builds for the promotions screen.
     */
    public static final String PROMOS = "promos";
    public View topBarAlphaImage;

    private ImageView ivMenuLogo;
    public ScrollView scrollGlobal;
    /**
     * Read from the application in initActivity and compared with STYLE_1 or STYLE_2 to pick the
     * layout, the options menu, the badge layouts and the drawer item layout.
     */
    public Integer mAppStyle;
    public CardView cvBtnCalendar;

    private ImageButton ivTop;
    private AppBarLayout appBarHome;
    private Toolbar toolbar;

    /**
     * Set in onCreate to the tertiary color when dark mode is on and to white otherwise.
     */
    private int menuItemsColor;
    private ImageButton homeSideCloseMenuBtn;
    private LinearLayout homeSideMenuSettingsBtn;
    private ButtonBase homeSideMenuCloseSessionBtn;
    private LinearLayout homeSideMenuHelpBtn;
    private NavigationView homeSideMenuNavigationView;
    private RecyclerView rvMenuItems;

    private RelativeLayout bottomToolbarItems;
    private ImageView toolbarBackgroundImage;
    private ImageView ivOpenMenu;
    private TextView tvToolbarTitle;

    private NestedScrollView nestedScroll;
    private LinearLayout lyReveal;
    private TextView tvCalendarDate;

    private LinearLayout llHighlighted;
    private RelativeLayout rlToolbar;
    private ImageView ivUnivLogo;

    private BottomNavigationView bottomNavigation;
    private RelativeLayout container;
    private CoordinatorLayout coordinatorLayout;
    private NotFoundRelativeLayout rlNotFoundLayout;
    private DrawerLayout drawerLayout;
    private FrameLayout flContainerHome;
    /**
     * True after onCreate or onRestoreInstanceState and false after onSaveInstanceState or
     * initActivity; showRateAlert opens its dialog only while this is true.
     */
    private boolean mStateInstanceOk = false;
    /**
     * A single dialog instance reused for the whole activity; showTutorialDialog checks isAdded so
     * it is not shown twice, and checkSceneries skips onboarding while it is visible or added.
     */
    private TutorialDialogFragment mTutorialDialogFragment = new TutorialDialogFragment();
    /**
     * Nulled by initActivity and created later in onCreate; observeHomeInfoModel does not call it
     * while it is null.
     */
    private HomeRepository mHomeRepo;

    /**
     * Resource id of the bottom tab currently shown. Each show method passes it to
     * setAnimationTransaction as the tab being left before overwriting it, and onBackPressed
     * treats any value other than home as "go back to home".
     */
    private int selectedBottomItem = R.id.menu_home;
    private Menu mHomeMenu;
    private MenuItem mPromosMenuItem, mNotifMenuItem;
    private View mNotificationBadge;
    /**
     * First action buttons of the user info, filled by addHighLightedItems; null when there is no
     * user info.
     */
    private List<BaseItem> toolbarActionButtonsData;

    private ActionBarDrawerToggle toggle;
    /**
     * Closing the tutorial dismisses the dialog synchronously and then runs checkSceneries again,
     * so the chain can go on to its next step.
     */
    public final TutorialClickListener tutorialClickListener = new TutorialClickListener() {
        @Override
        public void onCloseClick(TutorialDialogFragment fragment) {
            fragment.dismissNow();
            // Runs after dismissNow so the dialog is already removed when checkSceneries checks
            // mTutorialDialogFragment.isVisible and isAdded.
            checkSceneries();
        }
    };

    /**
     * Registry of the navigation fragments. getFragment finds entries by exact class, setFragment
     * appends to it, and createNavFragments clears and rebuilds it.
     */
    private List<BaseFragment> mListFragments = new ArrayList<>();
    /**
     * Fragment the next tab switch hides. It is only ever set to one of the four navigation
     * fragments or to null.
     */
    private BaseFragment mActiveFragment;
    private boolean mMenuSideOptionFlag = true;
    /**
     * True when the user info has navigation buttons. In that case the second bottom tab opens the
     * first of those buttons instead of showing news.
     */
    private boolean hasCustomNavItem = false;

    /**
     * Overlay hidden once home info arrives or fails to load.
     */
    private LinearLayout vBlockBackground;

    /**
     * Rebuilds the highlighted action row from the user info. With no user info or an empty list
     * the method returns before removeAllViews, so any row built earlier stays on screen.
     */
    private void addHighLightedItems() {

        UserInfoResponse userInfo = UserInfoDataModel.getInstance().getUserInfo();
        // The row reads the same action button list that setActionButton checks when it decides
        // whether to keep the Actions tab.
        toolbarActionButtonsData = userInfo != null ? userInfo.getActionButtons() : null;

        if (toolbarActionButtonsData != null && toolbarActionButtonsData.size() > 0) {

            // The inflater is created once and shared by the up to three addHighlightedItem calls
            // that follow.
            LayoutInflater inflater = LayoutInflater.from(this);

            // Clear existing views in the container
            llHighlighted.removeAllViews();

            // Show only the first 3 items
            toolbarActionButtonsData.stream()
                    .limit(3)
                    .forEach(s -> addHighlightedItem(inflater, s));
        }
    }

    /**
     * Builds one cell of the highlighted row. Each cell gets width 0 and weight 1, so the cells
     * split the row evenly: with three items each takes a third, and with two items each takes
     * half.
     */
    private void addHighlightedItem(LayoutInflater inflater, BaseItem item) {

        // Inflated with attachToRoot false so the layout params set below replace the ones from
        // the XML before the view is added at the end of the method.
        View itemView = inflater.inflate(R.layout.appstyle2_template_highlight_item, llHighlighted, false);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1.0f // weight = 1 for equal width
        );
        itemView.setLayoutParams(params);

        // Icono del elemento
        ImageView ivItemIco = itemView.findViewById(R.id.ivItemIco);

        if (item.getIcon() != null) {
            // The icon is loaded with Glide only when the item has one; otherwise the ImageView
            // keeps whatever the template sets.
            BitmapsUtils.GlideLoadImage(this, item.getIcon(), null, ivItemIco, null, null, false, false, null);
        }

        // Actualizar el ColorFilter de la imagen
        ivItemIco.setColorFilter(ContextCompat.getColor(this, R.color.appCrueColorTertiary));

        // Set the name
        TextView tvName = itemView.findViewById(R.id.tvItemTopText);
        tvName.setText(item.getName());

        // OnSafeClickListener is the app's click wrapper. Each tap logs two events:
        // "navMenuActions" here with an empty bundle, then "clickActionsItem" from
        // checkAnalyticsSource inside onClickWidget.
        itemView.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                Bundle fields = new Bundle();
                logAnalytics(fields, "navMenuActions");

                onClickWidget(item, "actionButton", false);
            }
        });

        // Cells are appended in list order, so the first action button ends up at the left.
        llHighlighted.addView(itemView);
    }

    /**
     * Builds the analytics bundle from the access point and logs it, then returns it so
     * onClickWidget can add navigation extras and pass it on as the destination bundle. Every
     * event gets "access" and "name". "dashboardItem" also adds the item id and destiny, and
     * "button" adds the destiny. Any other access point, such as the localized label used by
     * showCustomDestiny, adds no extra keys and keeps the initial event name.
     */
    private Bundle checkAnalyticsSource(BaseItem mBaseInfoItem, String accessPoint) {

        AppLog.d(TAG, "checkAnalyticsSource: ");

        Bundle fields = new Bundle();
        fields.putString("access", accessPoint);
        fields.putString("name", mBaseInfoItem.getName());

        String analyticsEvent = "";
        switch (accessPoint) {
            case "sideMenuItem" :
                analyticsEvent = "clickSideMenuItem";
                break;
            case "actionButton" :
                analyticsEvent = "clickActionsItem";
                break;
            case "dashboardItem" :
                // The id is converted to a String here, while onClickWidget later stores the same
                // id as an int under "idKey".
                fields.putString("identifier", String.valueOf(mBaseInfoItem.getId()));
                fields.putString("destiny", mBaseInfoItem.getDestinyType());
                analyticsEvent = "clickDashBoardItem";
                break;
            case "button" :
                fields.putString("destiny", mBaseInfoItem.getDestinyType());
                analyticsEvent = "clickButton";
                break;
            case "list" :
                analyticsEvent = "clickListItem";
                break;
        }

        // Logging happens before navigation, so the event is recorded even if the destination does
        // not open.
        logAnalytics(fields, analyticsEvent);

        return fields;
    }

    /**
     * Plays a view animation resource on the bottom bar for the given duration in milliseconds.
     * With setVisible the alpha is forced to 1 as the animation starts. onCreate and
     * onHomeInfoError use slide_down with duration 0 to park the bar off screen at once, and
     * setUpCustomNavItem slides it back up over 500 ms.
     */
    private void animateBottomBar(int resources, int duration, boolean setVisible) {
        AppLog.d(TAG, "animateBottomBar");
        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), resources);
        animation.setDuration(duration);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if(setVisible){
                    bottomNavigation.setAlpha(1.0f);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        bottomNavigation.startAnimation(animation);
    }

    /**
     * Routes a clicked item by its destiny type. A URL holding "token=" that would open in a
     * browser tab has its session checked first, and the answer comes back through onTokenIsValid
     * or onTokenError. A "promotions" destiny opens the promotions screen. Every other case goes
     * straight to NavigationManager.
     */
    private void checkDestinyType(final BaseItem mBaseInfoItem, Bundle fields) {
        AppLog.d(TAG, "checkDestinyType: ");

        String targetType = mBaseInfoItem.getDestinyType();
        // True for "webviewExternal", or for "webview" when the CUSTOM_TABS build flag is on and
        // the item uses GET. For example, "webview" with POST is false and goes to
        // NavigationManager even if its URL has a token.
        boolean goToChromeTab = targetType.equals("webviewExternal") || (targetType.equals("webview") && BuildConfig.CUSTOM_TABS && mBaseInfoItem.getMethod().equals("GET"));
        if (goToChromeTab && mBaseInfoItem.getUrl().contains("token=")) {
            // Verificamos la sesión antes de navegar a una URL con token
            checkSession(mBaseInfoItem, fields, HomeActivity.this);
        } else if (targetType.equals("promotions")) {
            // The toolbar is made visible with its color and set non-collapsible before the
            // promotions screen opens, so home does not keep its transparent header behind it.
            enableToolbar();
            toggleMenuItemsVisibility(false, true, true);
            showPromosActivity();
        } else {
            NavigationManager.navigateToDestiny(this, mBaseInfoItem, fields);
        }
    }

    /**
     * Pops one back stack entry when the ActionsFragment overlay is present. showActionsFragment
     * adds that overlay on the back stack, so every tab switch closes it first.
     */
    private void checkHideActions() {
        AppLog.d(TAG, "checkHideActions: ");

        if (getSupportFragmentManager().findFragmentByTag("ActionsFragment") != null) {
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Caches the promotions and notifications items from the stored options menu. Until
     * onCreateOptionsMenu has stored a menu, both fields keep their earlier values.
     */
    private void checkMenuItemsVisibility() {
        if (mHomeMenu != null) {
            mPromosMenuItem = mHomeMenu.findItem(R.id.toolbarItemPromotions);
            mNotifMenuItem = mHomeMenu.findItem(R.id.toolbarItemNotifications);
        }
    }

    /**
     * Comprueba si hay notificaciones push pendientes o deeplinks.
     *
     * @return Bean object con la información de la notificación pendiente, o NULL si no hay
     */
    private NotifPendingInfo checkPendingNotifs() {
        AppLog.i(TAG, "checkPendingNotifs");

        NotifPendingInfo notifPendingInfo = null;

        // Comprobar si hay notificación pendiente en la BD
        DatabaseManager.PendingNotificationDataObject notification = AppCrueApplication.Companion.getAppInstance().getDBManager().getPendingNotification();
        if (notification != null) {
            notifPendingInfo = notification.getNotifPendingInfo();
            if (notifPendingInfo != null && notifPendingInfo.hasPendingNotification()) {
                return notifPendingInfo;
            }
        }

        return null;
    }

    /**
     * RateDialogUtils decides whether the dialog is due; showRateAlert then also requires that
     * instance state is not saved.
     */
    private void checkRateAlert() {
        AppLog.d(TAG, "checkRateAlert");

        RateDialogUtils rateDialogUtils = RateDialogUtils.getInstance();
        if (rateDialogUtils.mustShow()) {
            showRateAlert();
        }
    }

    /**
     * Comprueba diferentes elementos en el orden siguiente:
     * - Notificaciones pendientes
     * - Si se muestra el tutorial
     * - Onboarding digital
     * - Enrolamiento del usuario
     */
    private void checkSceneries() {
        AppLog.i(TAG, "checkSceneries");

        // Comprobar si hay notificación pendiente en la BD
        NotifPendingInfo notifPendingInfo = checkPendingNotifs();
        // The pending row is handled here unless the shared NotifPendingInfo singleton, not the
        // returned object, marks it as a home notification; in that case the call falls through to
        // the tutorial check.
        if (notifPendingInfo != null && !NotifPendingInfo.getInstance().isHomeNotification()) {
            NotificationUtils.getInstance().checkNotification(notifPendingInfo, this);
        } else if (TutorialUtils.Companion.getInstance().mustShowTutorial()) {
            observeTutorial();
        } else if (!mTutorialDialogFragment.isVisible() && !mTutorialDialogFragment.isAdded() && OnboardingUtils.Companion.getInstance().verifyLaunchDigitalOnboarding(false)) {
            // Onboarding opens only when the configured view filter equals the HOME or BOTH value,
            // ignoring case. With any other filter this pass does nothing, and the enrollment
            // check in the last branch is not reached.
            String viewFilters = AppInfoDataModel.getInstance().getAppConfig().getOnboarding().getViewFilters();
            if (OnboardTuiOptions.HOME.getValue().equalsIgnoreCase(viewFilters) || OnboardTuiOptions.BOTH.getValue().equalsIgnoreCase(viewFilters)) {
                NavigationManager.navigateToActivity(HomeActivity.this, OnboardTuiActivity.class, null, true);
            }
        } else {
            checkUserEnrollment();
        }
    }

    /**
     * Passes -1 as the badge value, which shows the badge without a number because
     * showBadgeOnBottomBar hides the number for values of 0 or less.
     */
    private void checkShowPendingNotificationsBadge() {
        AppLog.d(TAG, "checkShowPendingNotificationsBadge: ");

        if (shoulSetBadgeOnNotifications()) {
            showBadgeOnBottomBar(R.id.menu_notifications, -1);
        } else {
            removeBadgeOnBottomToolbar(R.id.menu_notifications);
        }
    }

    /**
     * Muestra el badge de promociones pendientes en el BottomNavView.
     */
    private void checkShowPendingPromotionsBadge() {
        AppLog.d(TAG, "checkShowPendingPromotionsBadge: ");

        if (shouldSetBadgeOnPromotions()) {
            showBadgeOnBottomBar(R.id.menu_promotions, -1);
        } else {
            removeBadgeOnBottomToolbar(R.id.menu_promotions);
        }
    }

    /**
     * Once enrollment has been shown in this process, both TUI launch flags are cleared and
     * nothing else happens. Otherwise the check is asynchronous, and onEnabled marks enrollment as
     * shown before navigating, so a later checkSceneries pass returns early. onDestroy clears that
     * mark again.
     */
    private void checkUserEnrollment() {

        AppLog.i(TAG, "checkUserEnrollment");
        if (SeldatroInitialization.Companion.getInstance().isEnrollmentShown()) {
            AppCrueCryptedPrefs.getInstance().setLaunchShortcutTui(false);
            AppCrueCryptedPrefs.getInstance().setLaunchWidgetTui(false);
            return;
        }

        SeldatroInitialization.Companion.getInstance().checkEnrollment(new SeldatroInitialization.SeldatroEnrollListener() {
            @Override
            public void onDisabled() {
              // No need to do anything
            }

            @Override
            public void onEnabled(Bundle bundle) {
                SeldatroInitialization.Companion.getInstance().setEnrollmentShown(true);
                NavigationManager.navigateToActivity(HomeActivity.this, SeldatroActivity.class, bundle);
                AppCrueCryptedPrefs.getInstance().setLaunchShortcutTui(false);
                AppCrueCryptedPrefs.getInstance().setLaunchWidgetTui(false);
            }
        });
    }

    /**
     * The drawer sits at the END edge. This is called from both onPause and onResume, so the
     * activity never resumes with the menu left open.
     */
    private void closeSideMenu() {
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        }
    }

    /**
     * Creates and registers the calendar fragment the first time. Only then is the classes tab
     * relabeled with the calendar icon and title. The fragment is added hidden to R.id.container
     * under its tag, and the tag check stops a second add when the FragmentManager already holds
     * it.
     */
    private void createCalendarFragment(FragmentManager fragmentManager) {

        AppLog.d(TAG, "createCalendarFragment: ");

        MyCalendarFragment myCalendarFragment = (MyCalendarFragment) getFragment(MyCalendarFragment.class);
        if (myCalendarFragment == null) {
            myCalendarFragment = new MyCalendarFragment();
            bottomNavigation.getMenu().findItem(R.id.menu_clases).setIcon(R.drawable.bottom_nav_calendar);
            bottomNavigation.getMenu().findItem(R.id.menu_clases).setTitle(net.cyritro.ucomillas.R.string.TAB_BAR_CALENDAR);
            setFragment(myCalendarFragment, false);
        }

        // isDestroyed guards against beginning a transaction on a manager whose activity is gone.
        if (!fragmentManager.isDestroyed() && fragmentManager.findFragmentByTag("MyCalendarFragment") == null) {
            fragmentManager
                .beginTransaction()
                .add(R.id.container, myCalendarFragment, "MyCalendarFragment")
                .hide(myCalendarFragment)
                .commit();
        }
    }

    /**
     * Returns the home fragment, creating it if the list has none. A new instance gets this
     * activity as its TUI listener, so card taps reach onTuiCardClick. Unlike the others, it is
     * added visible to flContainerHome, and createNavFragments makes the returned instance the
     * active fragment.
     */
    private BaseFragment createHomeFragment(FragmentManager fragmentManager) {
        AppLog.d(TAG, "createHomeFragment: ");

        HomeFragment homeFragment = (HomeFragment) getFragment(HomeFragment.class);
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            homeFragment.setTuiListenerInterface(this);
            setFragment(homeFragment);
        }
        // commitAllowingStateLoss lets this add go through even if state was already saved; the
        // fragment is only added when no fragment with the "HomeFragment" tag exists.
        if (!fragmentManager.isDestroyed() && fragmentManager.findFragmentByTag("HomeFragment") == null) {
            fragmentManager
                    .beginTransaction()
                    .add(R.id.flContainerHome, homeFragment, "HomeFragment")
                    .commitAllowingStateLoss();
        }
        return homeFragment;
    }

    /**
     * Same pattern as the calendar: created and registered once, then added hidden to
     * R.id.container unless a "LessonsFragment" tag already exists.
     */
    private void createLessonsFragment(FragmentManager fragmentManager) {
        AppLog.d(TAG, "createLessonsFragment: ");

        LessonsFragment lessonsFragment = (LessonsFragment) getFragment(LessonsFragment.class);
        if (lessonsFragment == null) {
            lessonsFragment = new LessonsFragment();
            setFragment(lessonsFragment, false);
        }

        if (!fragmentManager.isDestroyed() && fragmentManager.findFragmentByTag("LessonsFragment") == null) {
            fragmentManager
                .beginTransaction()
                .add(R.id.container, lessonsFragment, "LessonsFragment")
                .hide(lessonsFragment)
                .commit();
        }
    }

    /**
     * Order matters. News and lessons/calendar are added hidden to R.id.container, and home goes
     * into flContainerHome and becomes mActiveFragment. The list is rebuilt from the fragments the
     * FragmentManager already holds; its tag checks keep a fragment from being added twice under
     * the same tag.
     */
    private void createNavFragments() {
        AppLog.d(TAG, "createNavFragments: ");

        // Clearing first and then registering what the FragmentManager already holds with
        // reset=true keeps one entry per class, so the create methods below reuse those fragments
        // instead of building new ones.
        mListFragments.clear();
        final FragmentManager fragmentManager = getSupportFragmentManager();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof BaseFragment) {
                setFragment((BaseFragment) fragment, true);
            }
        }
        // News is created before home, so home's transaction is the last to add to the screen.
        createNewsFragment(fragmentManager);
        mActiveFragment = createHomeFragment(fragmentManager);
        // A missing user or a null role gets lessons. A role that contains neither the ESTUDIANTE
        // nor the PROFESOR value gets the calendar. For example, a role string containing
        // ESTUDIANTE gets lessons.
        if (getAppUserInfo() == null || getAppUserInfo().getRole() == null) {
            createLessonsFragment(fragmentManager);
        } else if (!getAppUserInfo().getRole().contains(UserInfoResponse.Roles.ESTUDIANTE.toString()) 
                && !getAppUserInfo().getRole().contains(UserInfoResponse.Roles.PROFESOR.toString())) {
            createCalendarFragment(fragmentManager);
        } else {
            createLessonsFragment(fragmentManager);
        }
        // Leaves home selected in the bottom bar, whatever tab was selected before the rebuild.
        showHomeFragment();
    }

    /**
     * Same pattern as lessons, but the add runs inside a try block. An exception from commit, such
     * as the IllegalStateException the FragmentManager throws once state is saved, is only logged,
     * and the fragment then exists only in mListFragments.
     */
    private void createNewsFragment(FragmentManager fragmentManager) {

        AppLog.d(TAG, "createNewsFragment: ");

        NewsListFragment newsListFragment = (NewsListFragment) getFragment(NewsListFragment.class);
        if (newsListFragment == null) {
            newsListFragment = new NewsListFragment();
            setFragment(newsListFragment, false);
        }

        try {
            if (!fragmentManager.isDestroyed() && fragmentManager.findFragmentByTag("NewsListFragment") == null) {
                fragmentManager
                        .beginTransaction()
                        .add(R.id.container, newsListFragment, "NewsListFragment")
                        .hide(newsListFragment)
                        .commit();
            }
        } catch (Exception e) {
            AppLog.e(TAG, e.getMessage());
        }
    }

    /**
     * Muestra de nuevo la Toolbar con su color de fondo.
     */
    private void enableToolbar() {
        // Undoes showHomeFragment, which makes the toolbar transparent; the lessons tab and the
        // promotions route call this before they show their own title.
        toolbar.setVisibility(View.VISIBLE);
        int colorRed = ContextCompat.getColor(this, R.color.appCrueToolbarColor);
        toolbar.setBackgroundColor(colorRed);
    }

    /**
     * Logs out on the backend only when all three hold: user info is loaded, the app config
     * enables external logout, and the intent carries a data URI or extras. Called from onCreate
     * and onNewIntent.
     */
    private void evaluateExternalLogout(Intent intent) {

        AppLog.i(TAG, "evaluateExternalLogout");

        UserInfoResponse userInfoResponse = UserInfoDataModel.getInstance().getUserInfo();
        if (userInfoResponse != null && AppInfoDataModel.getInstance().getAppConfig().isExternalLogout()
                && (intent.getData() != null || intent.getExtras() != null)) {
            AppInfoDataModel.getInstance().doBackendLogout(HomeActivity.this);
        }
    }

    /**
     * Uses reflection to set DrawerLayout's private minimum margin to 0 so the drawer can cover
     * the full width. If the field cannot be read or written, the stack trace is printed and the
     * drawer keeps its normal margin.
     */
    private void fixDrawerMargin(DrawerLayout drawerLayout) {
        try {
            // Runs on every setupRedesignMenuDrawer call, which happens in onCreate and again in
            // each onResume.
            Field mDragger = DrawerLayout.class.getDeclaredField("mMinDrawerMargin");
            mDragger.setAccessible(true);
            mDragger.set(drawerLayout, 0); // default 64dp

            // requestLayout makes the new margin apply to the next measure pass instead of waiting
            // for some other layout change.
            drawerLayout.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Layout used as the notifications action view in the toolbar; STYLE_1 gets its own layout and
     * every other style the style-2 one.
     */
    private int getNotificationsBadge() {
        AppLog.d(TAG, "getNotificationsBadge");
        if (mAppStyle == Configuration.AppStyles.STYLE_1.getValue()) {
            return R.layout.appstyle1_notifications_pending_home;
        } else {
            return R.layout.appstyle2_notifications_pending_home;
        }
    }

    /**
     * Layout used as the promotions action view, chosen by style in the same way.
     */
    private int getPromotionsBadge() {
        AppLog.d(TAG, "getPromotionsBadge");
        if (mAppStyle == Configuration.AppStyles.STYLE_1.getValue()) {
            return R.layout.appstyle1_notifications_pending_home;
        } else {
            return R.layout.appstyle2_notifications_pending_home;
        }
    }

    /**
     * Maps a menu id to the child index inside the BottomNavigationMenuView. This relies on the
     * menu order home, custom, actions, classes, notifications, where setActionButton may have
     * removed actions. Any other id returns -1, and the badge methods then do nothing.
     */
    private int getToolbarIndexById(int itemId) {
        // Read live from the menu, so results change once setActionButton removes menu_acciones.
        // For example, menu_notifications maps to 4 while Actions exists and to 3 after it is
        // removed, and menu_clases maps to 3 and then 2.
        boolean hasActions = bottomNavigation.getMenu().findItem(R.id.menu_acciones) != null;

        if (itemId == R.id.menu_home) {
            return 0;
        } else if (itemId == R.id.menu_custom) {
            return 1;
        } else if (itemId == R.id.menu_acciones) {
            return hasActions ? 2 : -1;
        } else if (itemId == R.id.menu_clases) {
            return hasActions ? 3 : 2;
        } else if (itemId == R.id.menu_notifications) {
            return hasActions ? 4 : 3;
        }
        return -1;
    }

    /**
     * Runs before any view or fragment is built. It clears the cached home info so observeHomeData
     * fetches fresh data for this instance, removes every fragment the FragmentManager restored,
     * and resets all navigation state.
     */
    private void initActivity() {
        AppLog.d(TAG, "initActivity: ");

        // Borrado de HomeInfo de memoria
        AppCrueApplication.Companion.getAppInstance().setHomeInfo(null);

        // Forzado borrado de los fragments creados anteriormente, si acaso los tuviera
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Each fragment is removed in its own transaction with commit, which runs asynchronously,
        // so the removals complete after this method returns.
        for (Fragment fragment : fragmentManager.getFragments()) {
            AppLog.d(TAG, "initActivity: removed -> " + fragment.getTag());
            fragmentManager.beginTransaction().remove(fragment).commit();
        }

        // The fields are reset because a final onCreate can run on an activity whose state was
        // restored; mHomeRepo is created again later in onCreate.
        mStateInstanceOk = false;
        mHomeRepo = null;
        selectedBottomItem = R.id.menu_home;
        mHomeMenu = null;
        mPromosMenuItem = null;
        mNotifMenuItem = null;
        mNotificationBadge = null;
        mListFragments = new ArrayList<>();
        mActiveFragment = null;
        hasCustomNavItem = false;
        // mAppStyle has to be set here because mapAppStyleViews, which runs next in onCreate, uses
        // it to pick the layout.
        mAppStyle = AppCrueApplication.Companion.getAppInstance().getAppStyle();
    }

    /**
     * STYLE_1 shows or hides the promotions toolbar item per the app config and adds its badge
     * when promotions are pending. Any other style always installs the notifications action view.
     */
    private void initHomeMenu() {
        AppLog.d(TAG, "initHomeMenu: ");

        if (mAppStyle == Configuration.AppStyles.STYLE_1.getValue()) {
            if (mHomeMenu != null && mPromosMenuItem != null) {
                // Visibility comes only from the config's mustShowPromotions; the badge check runs
                // whether or not the item ends up visible.
                mPromosMenuItem.setVisible(AppInfoDataModel.getInstance().getAppConfig().mustShowPromotions());
                AppCrueCryptedPrefs.getInstance();
                if (shouldSetBadgeOnPromotions()) {
                    updatePromotionsBadge(true);
                }
            }
        } else {
            // Notifications Badge
            updateNotificationsBadge(true);
        }
    }

    /**
     * Tutorial loading failed, so the tutorial is marked as shown before checkSceneries runs
     * again; otherwise mustShowTutorial would route the chain back into the tutorial.
     */
    void observeTutorialSeenAction(Integer error) {
        TutorialUtils.Companion.getInstance().setTutorialAsShown(true);
        checkSceneries();
    }

    /**
     * Shows only the first tutorial in the response.
     */
    void showTutorialDialog(TutorialsResponse response) {

        //TODO Iterar esta lista con un index que tenga la última pantalla mostrada

        if (!mTutorialDialogFragment.isAdded()) {
            // get(0) assumes the response holds at least one tutorial.
            mTutorialDialogFragment.setTutorial(response.getTutorials().get(0));
            mTutorialDialogFragment.setItemClickListener(tutorialClickListener);
            // The isAdded guard above stops a second show when the LiveData delivers again.
            // showAllowingStateLoss avoids the exception a normal show throws once state has been
            // saved.
            mTutorialDialogFragment.showAllowingStateLoss(getSupportFragmentManager(), "TutorialDialogFragment");
            TutorialUtils.Companion.getInstance().setTutorialAsShown(true);
        }
    }

    /**
     * Compares the server's last promotion time, in seconds, with the stored timestamp in
     * milliseconds. For example, a value of 1700 becomes 1,700,000 ms; if the stored value is
     * smaller, the promos pending flag is set, the stored timestamp is updated and true is
     * returned.
     */
    private boolean lastPromotionValidTime() {
        AppLog.d(TAG, "lastPromotionValidTime");
        if (getAppUserInfo() != null && getAppUserInfo().getLastPromotionTime() != null) {
            long lastPromoTime = getAppUserInfo().getLastPromotionTime() * 1000L;
            // Both writes happen in this method, so every call that reaches it, including badge
            // checks, can change stored state.
            if (AppCrueCryptedPrefs.getInstance().getLastPromoTimestamp() < lastPromoTime) {
                AppCrueCryptedPrefs.getInstance().setPendingNotifications(PrefSharedKey.PENDING_PROMOS);
                AppCrueCryptedPrefs.getInstance().setLastPromoTimestamp();
                return true;
            }
        }
        return false;
    }

    private void logOpenNotificationsAnalytics() {
        AppLog.d(TAG, "logOpenNotificationsAnalytics");
        logAnalyticsNew(AnalyticsNotifications.Companion.getParamsOpenNotifications(), "event_click");
    }

    private void logOpenPromotionsAnalytics() {
        AppLog.d(TAG, "logOpenPromotionsAnalytics");
        logAnalyticsNew(AnalyticsPromotions.Companion.getParamsOpenPromotions(), "event_click");
    }

    /**
     * Mapeos de las referencias de las Views para distribuir los diferentes estilos de Home
     */
    private void mapAppStyleViews() {
        AppLog.d(TAG, "mapAppStyleViews: ");

        // Map Layout
        if (mAppStyle == Configuration.AppStyles.STYLE_1.getValue()) {
            // setContentView has to come before every findViewById below, or they all return null.
            setContentView(R.layout.appstyle1_home_activity);
        } else {
            setContentView(R.layout.appstyle2_home_activity);
        }

        homeSideCloseMenuBtn = findViewById(R.id.ivCloseMenuSide);
        homeSideMenuSettingsBtn = findViewById(R.id.btnSettings);
        homeSideMenuCloseSessionBtn = findViewById(R.id.btnCloseSession);
        homeSideMenuHelpBtn = findViewById(R.id.btnNeedHelp);
        homeSideMenuNavigationView = findViewById(R.id.homeNavigationView);
        bottomToolbarItems = findViewById(R.id.rlBottomBarItems);
        toolbarBackgroundImage = findViewById(R.id.ivTopBarBackgroundImage);
        topBarAlphaImage = findViewById(R.id.ivTopBarBackgroundTransLayer);
        ivOpenMenu  = findViewById(R.id.ivMenuOpen);
        tvToolbarTitle  = findViewById(R.id.tvToolbarTitle);
        cvBtnCalendar = findViewById(R.id.cvCalButton);
        tvCalendarDate  = findViewById(R.id.tvCalendarDate);
        ivMenuLogo = findViewById(R.id.ivMenuLogo);
        rvMenuItems = findViewById(R.id.rvMenuItems);
        rlToolbar = findViewById(R.id.rlToolbar);
        ivUnivLogo = findViewById(R.id.ivUnivLogo);
        rlNotFoundLayout = findViewById(R.id.rlNotFoundLayout);
        drawerLayout = findViewById(R.id.homeDrawerLayout);
        appBarHome = findViewById(R.id.appBarHome);
        toolbar = findViewById(R.id.tbHomeToolbar);
        flContainerHome = findViewById(R.id.flContainerHome);
        bottomNavigation = findViewById(R.id.bottomNavigation);
        vBlockBackground = findViewById(R.id.vBlockBackground);
        lyReveal = findViewById(R.id.lyReveal);
        scrollGlobal = findViewById(R.id.scrollGlobal);
        nestedScroll = findViewById(R.id.nestedScrollViewHome);
        llHighlighted = findViewById(R.id.lyHighlighted);

    }

    /**
     * Muestra o no las pantallas del Tutorial
     */
    private void observeTutorial() {
        AppLog.i(TAG, "observeTutorial");

        TutorialsViewModel tutorialsViewModel = AppCrueApplication.Companion.getAppInstance().getAppViewModelFactory().getTutorialsViewModel();
        tutorialsViewModel.getTutorials().observe(this, response -> {
            showTutorialDialog(response);
        });
        // The error path is what keeps a failed load from stopping checkSceneries at the tutorial
        // step.
        tutorialsViewModel.getError().observe(this, error -> {
            observeTutorialSeenAction(error);
        });
        tutorialsViewModel.getLoading().observe(this, isLoading -> {
            if (isLoading) {
                showLoader(true);
            } else {
                showLoader(false);
            }
        });
    }

    /**
     * Removes the Actions tab only when user info exists and has no action buttons. With no user
     * info the tab stays, and getToolbarIndexById reads the menu to adjust the indices that follow
     * it.
     */
    private void setActionButton() {
        AppLog.d(TAG, "setActionButton: ");

        UserInfoResponse userInfo = UserInfoDataModel.getInstance().getUserInfo();

        if (userInfo != null && (userInfo.getActionButtons() == null || userInfo.getActionButtons().isEmpty())) {
            bottomNavigation.getMenu().removeItem(R.id.menu_acciones);
        }
    }

    /**
     * Drawable for the news tab by style, used when the custom tab falls back to news.
     */
    private int setNewsIcon() {

        AppLog.d(TAG, "setNewsIcon");
        if (mAppStyle == Configuration.AppStyles.STYLE_1.getValue()) {
            return R.drawable.appstyle1_bottom_nav_news;
        } else {
            return R.drawable.appstyle2_bottom_nav_news;
        }
    }

    /**
     * Maps five commercial and promotion types, ignoring case, to "commercial_message" and every
     * other value, including null, to "notification". For example, "PROMOTION" becomes
     * "commercial_message" and "news" becomes "notification".
     */
    private String setTargetType(String targetType) {
        AppLog.d(TAG, "setTargetType: " + targetType);

        boolean mustGoToPromotions = targetType != null && (targetType.equalsIgnoreCase("commercial_message") || targetType.equalsIgnoreCase("commercial_notification") || targetType.equalsIgnoreCase("commercial_notifications_list")
                || targetType.equalsIgnoreCase("promotions_list") || targetType.equalsIgnoreCase("promotion"));
        targetType = mustGoToPromotions ? "commercial_message" : "notification";

        return targetType;
    }

    private void setTransStatusBar() {
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) //if >Android 10
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
    }

    /**
     * Returning true lets BottomNavigationView mark the tapped item as selected, and returning
     * false keeps the old highlight. Actions, notifications and promotions return false because
     * they open an overlay or another screen. Home, custom and the other three tabs fall to the
     * last branch when tapped again, which returns true and does nothing.
     */
    private void setUpBottomBar() {
        AppLog.d(TAG, "setUpBottomBar");

        bottomNavigation.setOnItemSelectedListener(item -> {

            Bundle fields = new Bundle();
            fields.putString("access", "bottomBarItem");

            int itemId = item.getItemId();

            // The selectedBottomItem checks also stop loops: showHomeFragment updates
            // selectedBottomItem before calling setSelectedItemId, so this listener is called
            // again but lands in the last branch.
            if (itemId == R.id.menu_home && selectedBottomItem != R.id.menu_home) {
                setupHomeBarItem(fields);
                return true;

            } else if (itemId == R.id.menu_custom && selectedBottomItem != R.id.menu_custom) {
                return setupCustomBarItem(fields);

            } else if (itemId == R.id.menu_acciones) {
                // No return here, so this goes to the return false at the end.
                setupActionsBarItem(fields);

            } else if (itemId == R.id.menu_clases) {
                // Classes has no selected check, so tapping it again reaches setupClassesBarItem,
                // which scrolls the lessons list to the top.
                setupClassesBarItem(fields);
                return true;

            } else if (itemId == R.id.menu_notifications && selectedBottomItem != R.id.menu_notifications) {
                setupNotificationsBarItem(fields);

            } else if (itemId == R.id.menu_promotions && selectedBottomItem != R.id.menu_promotions) {
                setupPromotionsBarItem(fields);

            } else {
                // Handles a tap on the tab already shown, and any id not listed above.
                return true;
            }

            return false;
        });
    }

    /**
     * The custom tab shows the first navigation button's name and CoreActivity.customNavIcon, or
     * the news title and style icon. It is called from onCreate and again after home info arrives,
     * and each call ends by sliding the bottom bar up with alpha 1.
     */
    private void setUpCustomNavItem(boolean hasCustomItem) {
        AppLog.d(TAG, "setUpCustomNavItem");

        MenuItem customItem = bottomNavigation.getMenu().findItem(R.id.menu_custom);
        if (hasCustomItem) {
            AppLog.d(TAG, "setUpCustomNavItem: " + CoreActivity.customNavIcon);
            // Only called with true when hasNavigationButtons was true, which this code relies on
            // for index 0 to exist.
            customItem.setTitle(getAppUserInfo().getNavigationButtons().get(0).getName());
            customItem.setIcon(CoreActivity.customNavIcon);
        } else {
            customItem.setTitle(net.cyritro.ucomillas.R.string.TAB_BAR_NEWS);
            customItem.setIcon(setNewsIcon());
        }

        animateBottomBar(R.anim.slide_up, 500, true);
    }

    /**
     * Shows the help footer only when home info holds a need-help widget; otherwise the button
     * keeps its layout visibility. Callers check first that home info is not null.
     */
    private void setUpMenuFooterHelp() {
        AppLog.e(TAG, "setUpMenuFooterHelp: ");

        BaseItem helpWidget = AppCrueApplication.Companion.getAppInstance().getHomeInfo().getNeedHelpWidget();
        if (helpWidget != null) {
            homeSideMenuHelpBtn.setVisibility(View.VISIBLE);
            homeSideMenuHelpBtn.setOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                    // Ayuda.
                    showNeedHelp();
                }

                private void showNeedHelp() {
                    // Help clicks go through onClickWidget as a side-menu item, so they are routed
                    // like any other drawer entry.
                    onClickWidget(helpWidget, "sideMenuItem", false);
                }
            });
        }
    }

    /**
     * Logs a top bar event under the localized settings title and then opens SettingsActivity.
     */
    private void setUpMenuFooterSettings() {
        AppLog.d(TAG, "setUpMenuFooterSettings: ");

        homeSideMenuSettingsBtn.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                showSettings();
            }
            
            private void showSettings() {
                AppLog.d("OnSafeClickListener", "showSettings");

                Bundle fields = new Bundle();
                fields.putString("access", "topBarItem");
                fields.putString("name", getResources().getString(net.cyritro.ucomillas.R.string.SETTINGS_TITLE));
                logAnalytics(fields, "clickTopBarItem");

                NavigationManager.navigateToActivity(HomeActivity.this, SettingsActivity.class, null);
            }
        });
    }

    /**
     * STYLE_1 drawer list: a vertical list of secondary options with unavailable apps filtered
     * out. The help widget is taken out so it appears only as the footer button.
     */
    private void setUpMenuItemsStyle1() {
        AppLog.d(TAG, "setUpMenuItemsStyle1");

        if (AppCrueApplication.Companion.getAppInstance().getHomeInfo() != null
                && AppCrueApplication.Companion.getAppInstance().getHomeInfo().getSecondaryOptions() != null) {
            setUpMenuFooterHelp();
            List<BaseItem> secondaryOptions = WidgetUtils.Companion
                    .removeUnavailableApps(AppCrueApplication.Companion.getAppInstance()
                            .getHomeInfo().getSecondaryOptions());
            BaseItem toRemove = AppCrueApplication.Companion.getAppInstance().getHomeInfo().getNeedHelpWidget();
            // List.remove(Object) drops the first element equal to the help widget; if none is
            // equal, the list is unchanged.
            secondaryOptions.remove(toRemove);

            final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rvMenuItems.setLayoutManager(layoutManager);
            RedesignMenuAdapter prAdapter = new RedesignMenuAdapter(this);
            rvMenuItems.setAdapter(prAdapter);

            prAdapter.addMenuItems(secondaryOptions);
        }
    }

    /**
     * STYLE_2 drawer: a two-column grid built from the same filtered options, without the help
     * widget.
     */
    private void setUpMenuItemsStyle2() {
        AppLog.d(TAG, "setUpMenuItemsStyle2");

        if (AppCrueApplication.Companion.getAppInstance().getHomeInfo() != null
                && AppCrueApplication.Companion.getAppInstance().getHomeInfo().getSecondaryOptions() != null) {
            setUpMenuFooterHelp();

            List<BaseItem> secondaryOptions = WidgetUtils.Companion
                    .removeUnavailableApps(AppCrueApplication.Companion.getAppInstance()
                            .getHomeInfo().getSecondaryOptions());
            BaseItem toRemove = AppCrueApplication.Companion.getAppInstance().getHomeInfo().getNeedHelpWidget();
            secondaryOptions.remove(toRemove);

            // For an odd item count the last cell spans both columns. For example, with 5 items
            // positions 0 to 3 take one column each and position 4 takes the whole last row; with
            // 4 items every cell takes one column.
            GridLayoutManager lLayout = new GridLayoutManager(this, 2);
            lLayout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int sizeList = rvMenuItems.getAdapter().getItemCount();
                    // The size is read from the adapter on each lookup, so it follows the
                    // adapter's current item count.
                    if (position == sizeList - 1) {
                        if (sizeList % 2 != 0) {
                            return 2;
                        } else {
                            return 1;
                        }
                    } else {
                        return 1;
                    }
                }
            });
            rvMenuItems.setLayoutManager(lLayout);
            rvMenuItems.addItemDecoration(new GridSpacingItemDecoration(2, 10, true));

            AppStyle2MenuAdapter prAdapter = new AppStyle2MenuAdapter(secondaryOptions, this);
            rvMenuItems.setAdapter(prAdapter);
        }
    }

    /**
     * With a logo URL the image loads asynchronously into ivMenuLogo, and onLoadCleared leaves the
     * last image in place. Without a URL, STYLE_1 tints the layout's own logo white.
     */
    private void setUpMenuLogo() {

        String logoUrl = AppInfoDataModel.getInstance().getAppConfig().getMenuLogo();

        if (!StringUtils.isEmptyOrNull(logoUrl) && ivMenuLogo != null) {
            DrawableUtils.getDrawableFromUrl(this, logoUrl, new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable res, @Nullable Transition<? super Drawable> transition) {
                    ivMenuLogo.setImageDrawable(res);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        } else if (ivMenuLogo != null && mAppStyle == Configuration.AppStyles.STYLE_1.getValue()) {
            ivMenuLogo.setColorFilter(Color.WHITE);
        }
    }

    /**
     * Opens the Actions overlay and then selects the previous tab again, so the bar keeps
     * highlighting the tab under the overlay. That call re-enters the listener, which ignores a
     * tab that is already selected.
     */
    private void setupActionsBarItem(Bundle fields) {
        AppLog.d(TAG, "setupActionsBarItem");

        if (selectedBottomItem != 0) {
            showActionsFragment();
            bottomNavigation.setSelectedItemId(selectedBottomItem);

            fields.putString("name", getString(net.cyritro.ucomillas.R.string.BOTTOM_BAR_DESTACADOS));
        }

        logAnalytics(fields, "clickBottomBarItem");
    }

    private void setupClassesBarItem(Bundle fields) {
        AppLog.d(TAG, "setupClassesBarItem");

        // A second tap on the classes tab looks up the "LessonsFragment" tag and scrolls it to the
        // top; showTop ignores a calendar fragment, and this path logs no event.
        if (selectedBottomItem == R.id.menu_clases) {
            showTop(getSupportFragmentManager().findFragmentByTag("LessonsFragment"));
        } else {
            // A missing user or a null role gets lessons, as in createNavFragments.
            if (getAppUserInfo() == null || getAppUserInfo().getRole() == null
                    || getAppUserInfo().getRole().contains(UserInfoResponse.Roles.ESTUDIANTE.toString())
                    || getAppUserInfo().getRole().contains(UserInfoResponse.Roles.PROFESOR.toString())) {
                // The analytics name follows the fragment shown: the academic label for lessons
                // and the calendar label for the calendar.
                fields.putString("name", getString(net.cyritro.ucomillas.R.string.BOTTOM_BAR_ACADEMICO));
                showLessonsFragment();
            } else {
                fields.putString("name", getString(net.cyritro.ucomillas.R.string.BOTTOM_BAR_CALENDARIO));
                showMyCalendarFragment();
            }
            logAnalytics(fields, "clickBottomBarItem");
        }
    }

    /**
     * With a custom item, the first navigation button is opened through onClickWidget and the
     * previous tab is selected again, returning false. Without one, the tab shows news with a
     * capitalized title and a non-collapsible toolbar and returns true.
     */
    private boolean setupCustomBarItem(Bundle fields) {
        AppLog.d(TAG, "setupCustomBarItem");

        if (hasCustomNavItem) {
            showCustomDestiny(getAppUserInfo().getNavigationButtons().get(0));
            fields.putString("name", getAppUserInfo().getNavigationButtons().get(0).getName());
            logAnalytics(fields, "clickBottomBarItem");

            bottomNavigation.setSelectedItemId(selectedBottomItem);
            return false;
        } else {

            String newsTitle = getString(net.cyritro.ucomillas.R.string.BOTTOM_BAR_NOTICIAS);
            fields.putString("name", newsTitle);
            logAnalytics(fields, "clickBottomBarItem");
            if (tvToolbarTitle != null) {
                tvToolbarTitle.setVisibility(View.VISIBLE);
                tvToolbarTitle.setText(StringUtils.capitalize(newsTitle));
            }
            toggleMenuItemsVisibility(false, true, false);
            showNewsFragment();
        }
        return true;
    }

    /**
     * Home tab: shows the home fragment, then logs with the localized home label.
     */
    private void setupHomeBarItem(Bundle fields) {
        AppLog.d(TAG, "setupHomeBarItem");

        showHomeFragment();
        fields.putString("name", getString(net.cyritro.ucomillas.R.string.BOTTOM_BAR_HOME));
        logAnalytics(fields, "clickBottomBarItem");
    }

    private void setupNotificationsBarItem(Bundle fields) {
        AppLog.d(TAG, "setupNotificationsBarItem");

        // The badge is removed before the screen opens, so it is already gone when the user comes
        // back.
        removeBadgeOnBottomToolbar(R.id.menu_notifications);
        fields.putString("name", getResources().getString(net.cyritro.ucomillas.R.string.BOTTOM_BAR_NOTIFICATIONS));
        logAnalytics(fields, "clickBottomBarItem");
        showNotificationsActivity();
    }

    /**
     * Same order for promotions: clear badge, log, then open the screen.
     */
    private void setupPromotionsBarItem(Bundle fields) {
        AppLog.d(TAG, "setupPromotionsBarItem");

        removeBadgeOnBottomToolbar(R.id.menu_promotions);
        fields.putString("name", getResources().getString(net.cyritro.ucomillas.R.string.BOTTOM_BAR_PROMOCIONES));
        logAnalytics(fields, "clickBottomBarItem");
        showPromosActivity();
    }

    /**
     * Called from onCreate and again from every onResume, so the listeners below are replaced each
     * time rather than added again.
     */
    private void setupRedesignMenuDrawer() {
        fixDrawerMargin(drawerLayout);

        homeSideCloseMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();
            }
        });
        // The logout button is a ButtonBase; that view goes on to showLogoutRevealView, which
        // reads its touch point to center the reveal.
        homeSideMenuCloseSessionBtn.setOnCustomClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                onLogoutClicked(view);
            }
        });

        setUpMenuFooterSettings();
    }

    /**
     * Only layouts with svContent get this effect. Scrolling down past the app bar height
     * collapses the bar, and it expands again only at scrollY 0. For example, with a 200 px bar,
     * scrolling down to 150 keeps it expanded, 250 collapses it, and scrolling back up to 100
     * leaves it collapsed.
     */
    private void setupScrollingEffect() {
        NestedScrollView scrollView = findViewById(R.id.svContent); // Your content inside a ScrollView
        if (scrollView != null) {
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                // Kept per listener so expand runs once when the list returns to the top instead
                // of on every scroll event at 0.
                private boolean appBarHidden = false;
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY == 0) {
                        // Si el scroll está en la parte superior, mostramos el AppBarLayout
                        if (appBarHidden) {
                            appBarHome.setExpanded(true, true);
                            appBarHidden = false;
                        }
                    } else if (scrollY > oldScrollY) {
                        // Si el scroll está hacia abajo, ocultamos el AppBarLayout
                        if (scrollY > appBarHome.getHeight()) {
                            appBarHome.setExpanded(false, true);
                            appBarHidden = true;
                        }
                    }
                }
            });
        }
    }

    private boolean shoulSetBadgeOnNotifications() {
        // Pending commercials count for the notifications badge as well as plain notifications.
        return AppCrueCryptedPrefs.getInstance().getPendingNotifications(PrefSharedKey.PENDING_NOTIFICATIONS)
                || AppCrueCryptedPrefs.getInstance().getPendingNotifications(PrefSharedKey.PENDING_COMMERCIALS);
    }

    private boolean shouldSetBadgeOnPromotions() {
        // The checks run in order and stop at the first true one, so lastPromotionValidTime, which
        // writes preferences, runs only when both pending flags are false.
        return AppCrueCryptedPrefs.getInstance().getPendingNotifications(PrefSharedKey.PENDING_COMMERCIALS)
                || AppCrueCryptedPrefs.getInstance().getPendingNotifications(PrefSharedKey.PENDING_PROMOS)
                || lastPromotionValidTime();
    }

    /**
     * Adds the ActionsFragment overlay under the "ActionsFragment" tag and puts it on the back
     * stack. That tag and back stack entry are what checkHideActions and onBackPressed use to
     * close it.
     */
    private void showActionsFragment() {
        AppLog.d(TAG, "showActionsFragment: ");

        int mainContainerId = R.id.flContainerHome;

        // En STYLE_2 el Fragment se añade sobre el contenedor global
        if (mAppStyle == Configuration.AppStyles.STYLE_2.getValue()) {
            // STYLE_2 places the overlay over the whole rlGlobalContent area instead of only the
            // home container.
            mainContainerId = R.id.rlGlobalContent;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ActionsFragment actionsFragment = new ActionsFragment();
        transaction.setCustomAnimations(R.anim.push_alpha_down, R.anim.push_alpha_up);
        // findFragmentById returns the fragment most recently added to the container, so a second
        // tap while the overlay is on top adds nothing.
        if (!(getSupportFragmentManager().findFragmentById(mainContainerId) instanceof ActionsFragment)) {
            transaction.add(mainContainerId, actionsFragment, "ActionsFragment");
            transaction.addToBackStack("ActionsFragment");
            transaction.commitAllowingStateLoss();
        }
    }


    /**
     * Muestra la alerta de CERRAR SESIÓN
     */
    private void showLogoutAlert() {
        AppLog.d(TAG, "showLogoutAlert");

        AlertManager.Companion.getInstance(HomeActivity.this).getCustomAlert(AlertManager.AlertType.LOGOUT, new AppCrueAlert.AppCrueAlertListener() {
            @Override
            public void onAccept() {
                AppInfoDataModel.getInstance().doLogout(HomeActivity.this);
            }

            @Override
            public void onCancel() {
                AppLog.d(TAG, "onCancel: LOGOUT NO -> PRESSED!!");
            }

            @Override
            public void onCustomButtonClicked() { }
        }).create().build().showAllowingStateLoss(getSupportFragmentManager().beginTransaction(), AppCrueAlert.TAG);
    }

    private void showMyCalendarFragment() {
        AppLog.d(TAG, "showMyCalendarFragment: ");

        // The transaction is created while selectedBottomItem still holds the tab being left,
        // which sets the slide direction.
        FragmentTransaction transaction = setAnimationTransaction(selectedBottomItem, R.id.menu_clases);
        selectedBottomItem = R.id.menu_clases;
        MyCalendarFragment myCalendarFragment = (MyCalendarFragment) getFragment(MyCalendarFragment.class);
        checkHideActions();
        if (myCalendarFragment != null && mActiveFragment != null) {
            // commitNow applies the hide and show at once, unlike the other tab switches, which
            // commit asynchronously.
            transaction.hide(mActiveFragment).show(myCalendarFragment).commitNow();
        }

        if (tvToolbarTitle != null) {
            tvToolbarTitle.setText(getString(net.cyritro.ucomillas.R.string.TAB_BAR_CALENDAR));
        }

        mActiveFragment = myCalendarFragment;

        // The calendar is reloaded for the current month and year each time this tab is shown.
        myCalendarFragment.readCalendars(CalendarDay.today().getMonth() + 1, CalendarDay.today().getYear());
    }

    /**
     * Clears the toolbar promotions badge before the disclaimer flow. The promotions screen opens
     * only from onAccept, with a BaseItem named PROMOS and destiny "promotions"; cancelling leaves
     * the user on home.
     */
    private void showPromosActivity() {
        updatePromotionsBadge(false);
        openPromotionsWithDisclaimer(getSupportFragmentManager(), this, new DisclaimerCallback() {
            @Override
            public void onAccept() {
                Bundle bundle = new Bundle();
                bundle.putParcelable(BASE_INFO_ITEM, new BaseItem(PROMOS, "", "promotions"));
                NavigationManager.navigateToActivity(HomeActivity.this, PromotionsActivity.class, bundle);
            }

            @Override
            public void onCancel() { }
        });
    }

    /**
     * Counts the showing before the dialog appears. Accepting or cancelling both mark the user as
     * rated, while "not now" only logs, so the rated flag stays unset.
     */
    private void showRateAlert() {
        AppLog.d(TAG, "showRateAlert: ");

        if (mStateInstanceOk) {
            AppCrueCryptedPrefs.getInstance().setDialogShownCount();
            AlertManager.Companion.getInstance(HomeActivity.this).getCustomAlert(AlertManager.AlertType.RATE, new AppCrueAlert.AppCrueAlertListener() {
                @Override
                public void onAccept() {
                    AppCrueCryptedPrefs.getInstance().setUserRated();
                    showAppInPlayStore();
                }

                @Override
                public void onCancel() { AppCrueCryptedPrefs.getInstance().setUserRated(); }

                @Override
                public void onCustomButtonClicked() {
                    //Not now
                    AppLog.d(TAG, "onClose: RATE NOT NOW -> PRESSED!!");
                }
            }).create().build().showAllowingStateLoss(getSupportFragmentManager().beginTransaction(), AppCrueAlert.TAG);

        }
    }

    /**
     * Scrolls home, news or lessons to the top; any other fragment, including null or the
     * calendar, is ignored.
     */
    private void showTop(Fragment fragment) {
        AppLog.d(TAG, "showTop");

        if(fragment instanceof  HomeFragment){
            ((HomeFragment) fragment).scrollToTop();
        }
        else if(fragment instanceof  NewsListFragment){
            ((NewsListFragment) fragment).scrollToTop();
        }
        else if(fragment instanceof LessonsFragment){
            ((LessonsFragment) fragment).scrollToTop();
        }
    }

    /**
     * Finds the fragment of the active type by tag and sets importantForAccessibility on its root
     * view. Nothing changes unless that fragment is added and has a view.
     */
    private void toggleAccessibility(int flag) {
        AppLog.d(TAG, "toggleAccessibility: " + flag);

        FragmentManager fm = getSupportFragmentManager();

        Fragment fragment;
        if (mActiveFragment instanceof HomeFragment) {
            fragment = fm.findFragmentByTag("HomeFragment");
        } else if (mActiveFragment instanceof NewsListFragment) {
            fragment = fm.findFragmentByTag("NewsListFragment");
        } else if (mActiveFragment instanceof LessonsFragment) {
            fragment = fm.findFragmentByTag("LessonsFragment");
        } else if (mActiveFragment instanceof MyCalendarFragment) {
            fragment = fm.findFragmentByTag("MyCalendarFragment");
        } else {
            fragment = fm.findFragmentByTag("");
        }

        if (fragment != null) {
        	if (fragment.isAdded()) {
				if (fragment.getView() != null) {
                    fragment.getView().setImportantForAccessibility(flag);
				}
			}
        }
    }

    /**
     * Shows or hides the three header views that make up the expanded home toolbar; each one is
     * null-checked because not every layout has it.
     */
    private void toggleToolbarHomeViews(Boolean expand) {

        if (bottomToolbarItems != null) {
            bottomToolbarItems.setVisibility(expand ? View.VISIBLE : View.GONE);
        }
        if (toolbarBackgroundImage != null) {
            toolbarBackgroundImage.setVisibility(expand ? View.VISIBLE : View.GONE);
        }
        if (topBarAlphaImage != null) {
            topBarAlphaImage.setVisibility(expand ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public void onBackPressed() {
        AppLog.d(TAG, "onBackPressed");

        // Back first closes an open drawer, then closes the Actions overlay on home, and only then
        // exits the app.
        if (drawerLayout.isDrawerOpen(Gravity.END)) { // Si tenemos el menú lateral abierto, prefiere cerrarlo en el primer onBack
            drawerLayout.closeDrawer(Gravity.END);
        } else if (selectedBottomItem == R.id.menu_home) {
            if (getSupportFragmentManager().findFragmentByTag("ActionsFragment") != null) {
                getSupportFragmentManager().popBackStack();
            } else {
                // exitAndClean runs instead of the normal back handling, so back on home with
                // nothing open leaves the app.
                AppLog.d(TAG, "onBackPressed: FINISHING AND REMOVING TASK, AND EXIT APP");
                // Salimos de la app
                AppCrueApplication.Companion.getAppInstance().exitAndClean();
            }
        } else {
            // On any tab other than home, back returns to home instead of leaving.
            resetHome();
        }
    }

    /**
     * Activa o desactiva la accesibilidad del fragment activo al cambiar el back stack.
     */
    public void addOnBackStackChangedListener() {
        AppLog.d(TAG, "addOnBackStackChangedListener: ");

        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            AppLog.i(TAG, "Back Stack Changed ");
            if (mActiveFragment instanceof ActionsFragment) {
                if (((ActionsFragment) mActiveFragment).isVisible()) {
                    toggleAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                }
            } else {
                toggleAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            }
        });
    }

    /**
     * Collapses the app bar. STYLE_1 also turns the scroll flags back on, which shows the header
     * views through toggleToolbarHomeViews.
     */
    public void collapseToolbar() {
        AppLog.d(TAG, "collapseToolbar: ");

        if(appBarHome != null) {
            appBarHome.setExpanded(false);
            if (mAppStyle == Configuration.AppStyles.STYLE_1.getValue()) {
                toggleToolbarCollapsable(true);
            }
        }
    }

    /**
     * Stores an incoming push in the NotifPendingInfo singleton and refreshes the notifications
     * badge. The Firebase payload is read as a Parcelable and the other push payload as a
     * Serializable. With neither key, only the badge is refreshed.
     */
    public void dispatchMessage(Bundle data) {
        AppLog.d(TAG, "dispatchMessage: " + data);

        NotifPendingInfo notifPendingInfo = NotifPendingInfo.getInstance();
        if (data.containsKey("FIREBASE_NOTIFICATION")) {
            FirebaseNotification notification = data.getParcelable("FIREBASE_NOTIFICATION");
            notifPendingInfo.setFirebaseNotification(notification);
        } else if (data.containsKey("TWINPUSH_FIREBASE_NOTIFICATION")) {
            PushNotification notification = (PushNotification) data.getSerializable("TWINPUSH_FIREBASE_NOTIFICATION");
            notifPendingInfo.setTwinpushNotification(notification);
        }
        checkShowPendingNotificationsBadge();
    }

    /**
     * Expands the app bar. On STYLE_1 the toolbar scrolls away only while home is the active
     * fragment; on other tabs it stays pinned.
     */
    public void expandToolbar() {
        AppLog.d(TAG, "expandToolbar: ");

        if(appBarHome != null) {
            appBarHome.setExpanded(true);

            if (mAppStyle == Configuration.AppStyles.STYLE_1.getValue()) {
                toggleToolbarCollapsable(getActiveFragment() instanceof HomeFragment);
            }
        }
    }

    public BaseFragment getActiveFragment() {
        return mActiveFragment;
    }

    public BottomNavigationView getBottomNavView(){
        return bottomNavigation;
    }

    public BottomNavigationView getBottomNavigationBar() {
        return bottomNavigation;
    }

    /**
     * Matches exact classes with ==, so a subclass is not found. The first match in list order is
     * returned, and null when none matches.
     */
    public BaseFragment getFragment(Class classFragment) {
        AppLog.d(TAG, "getFragment: ");

        List<BaseFragment> fragmentsFound = mListFragments.stream().filter(baseFragment -> baseFragment.getClass() == classFragment).collect(Collectors.toList());
        if (fragmentsFound.size() > 0) {
            return fragmentsFound.get(0);
        } else {
            return null;
        }
    }

    /**
     * Also turns off clickable and focusable; nothing changes when the view is already not
     * VISIBLE.
     */
    public void hideBackgroundBlockView() {
        AppLog.d(TAG, "hideBackgroundBlockView: ");

        if (vBlockBackground.getVisibility() == View.VISIBLE) {
            vBlockBackground.setVisibility(View.GONE);
            vBlockBackground.setClickable(false);
            vBlockBackground.setFocusable(false);
        }
    }

    /**
     * Only true hides the reveal layer; false leaves it as it is.
     */
    public void hideLogoutRevealView(Boolean visibility) {
        if(visibility) lyReveal.setVisibility(View.GONE);
    }

    /**
     * Redesign HomeActivity templates
     * @param title título de la toolbar
     */
    public void initRedesignToolbar(String title) {
        AppLog.d(TAG, "initRedesignToolbar");

        setTransStatusBar();

        if (toolbar != null) {
            setSupportActionBar(toolbar);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setHomeActionContentDescription(net.cyritro.ucomillas.R.string.ACCESSIBILITY_MENU_OPEN);
                toolbar.setNavigationContentDescription(net.cyritro.ucomillas.R.string.ACCESSIBILITY_MENU_OPEN);

                // Set title
                if (title != null && tvToolbarTitle != null) {
                    tvToolbarTitle.setText(title);
                }
            }

        } else {
            return;
        }

        // Botón del menú lateral
        if (ivOpenMenu != null) {
            ivOpenMenu.setOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                    openDrawerSideMenu();
                }
            });
        }

        // Botón del calendario
        if (cvBtnCalendar != null) {
            cvBtnCalendar.setOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                    onHomeCalendarClicked();
                }
            });

            // setAlphaComponent replaces the alpha instead of multiplying it, so repeated calls
            // from resetHome keep the card at 200 rather than fading it further.
            int newColor = ColorUtils.setAlphaComponent(cvBtnCalendar.getCardBackgroundColor().getDefaultColor(), 200); // Opacidad 200 de 255
            cvBtnCalendar.setCardBackgroundColor(newColor);
        }

        if (tvCalendarDate != null) { // Fecha actual para el calendario
            // The pattern gives the weekday, the day number, a literal "de" and the month name in
            // the device's default locale.
            SimpleDateFormat sdf = new SimpleDateFormat("EEEE, d 'de' MMMM", Locale.getDefault());
            Long calNow = Calendar.getInstance().getTimeInMillis();
            String dateNow = sdf.format(new Date(calNow));
            tvCalendarDate.setText(dateNow);
        }

        if (llHighlighted != null) {
            // Reads the action buttons again each time, so the row follows the current user info.
            addHighLightedItems();
        }

        setupScrollingEffect();
    }

    /**
     * Runs on every onResume. Without cached home info it starts a network load. With the cache it
     * hides the loader, builds the fragments only if the registry is empty, and runs
     * checkSceneries. Either way the rate dialog check runs.
     */
    public void observeHomeData() {
        AppLog.d(TAG, "observeHomeData");
        // Solo obtenemos la info de home si no está ya en memoria
        if (AppCrueApplication.Companion.getAppInstance().getHomeInfo() == null) {
            AppLog.i(TAG, "-> Getting HomeInfo from service....");
            observeHomeInfoModel();
        } else {
            showLoader(false);
            // The size check keeps a resume from rebuilding fragments that are already registered.
            if (mListFragments.size() == 0) createNavFragments();
            checkSceneries();
        }

        // Runs on every resume, separate from both branches above.
        checkRateAlert();

    }

    public void observeHomeInfoModel() {
        AppLog.d(TAG, "observeHomeInfoModel: ");
        // The loader is hidden again in onHomeInfoReceived or onHomeInfoError.
        showLoader(true);
        if (mHomeRepo != null) {
            mHomeRepo.getHomeInfo(HomeActivity.this);
        }
    }

    /**
     * Called by the drawer adapters: routes the item as a side-menu click and then closes the
     * drawer.
     */
    @Override
    public void onClickMenuItem(@NonNull BaseItem menuItem) {
        onClickWidget(menuItem, "sideMenuItem", false);
        drawerLayout.closeDrawers();
    }

    /**
     * Ignores a null item. Otherwise it adds the item's id (only when not null), URL, name, access
     * point and, only when true, the animation flag to the analytics bundle, then routes the item
     * by destiny type.
     */
    public void onClickWidget(final BaseItem mBaseInfoItem, String accessPoint, boolean animation) {
        AppLog.d(TAG, "onClickWidget: ");

        if (mBaseInfoItem == null) {
            return;
        }

        Bundle fields = checkAnalyticsSource(mBaseInfoItem, accessPoint);

        // Bundle con la info del BaseItem clickado
        if (mBaseInfoItem.getId() != null) {
            fields.putInt("idKey", mBaseInfoItem.getId());
        }
        fields.putString("urlKey", mBaseInfoItem.getUrl());
        fields.putString("nameKey", mBaseInfoItem.getName());
        fields.putString("sourceKey", accessPoint);
        // The animation key is absent when false, so whoever reads the bundle finds either true or
        // no entry.
        if (animation) {
            fields.putBoolean("animationKey", animation);
        }

        checkDestinyType(mBaseInfoItem, fields);
    }

    /**
     * @param newConfig The new device configuration.
     */
    @Override
    public void onConfigurationChanged(@NonNull android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        AppLog.i(TAG, "onConfigurationChanged: <<<<<<<<< DARK MODE CHANGED!!!!! <<<<<<<<<<<<<");
        if (AppCrueApplication.Companion.getAppInstance() != null) {
            // Reiniciamos la App al cambiar la configuración (p. ej. modo noche)
            AppCrueApplication.Companion.getAppInstance().restartApp();
        }
    }

    /**
     * Order matters. External logout is checked first. initActivity must run before
     * mapAppStyleViews, which needs mAppStyle. The bottom bar is parked off screen so
     * setUpCustomNavItem can slide it in. The repository exists before onResume calls
     * observeHomeData.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.d(TAG, "onCreate: ");

        // Evaluar logout externo con la información cargada en el Intent
        Intent intent = getIntent();
        if (intent != null) {
            evaluateExternalLogout(intent);
        }

        initActivity();
        mapAppStyleViews();

        // Comprobamos color de elementos según dark mode o no
        menuItemsColor = Global.isDarkModeEnabled(this) ? ContextCompat.getColor(this, R.color.appCrueColorTertiary) : Color.WHITE;

        // Ponemos la barra inferior fuera de la pantalla para animación de entrada
        animateBottomBar(R.anim.slide_down, 0, false);

        // Comprobar tipo Alert Notificaciones pendientes
        if (mAppStyle == Configuration.AppStyles.STYLE_1.getValue()) {
            // STYLE_1 shows the notifications badge on the bottom bar here, while other styles
            // show the promotions badge.
            checkShowPendingNotificationsBadge();
        } else {
            checkShowPendingPromotionsBadge();
        }

        setUpMenuLogo();
        setUpBottomBar();

        mStateInstanceOk = true;
        mHomeRepo = new HomeViewModel().getRepository();

        // Read once here and reused in onHomeInfoReceived, so later changes to the user's
        // navigation buttons are not picked up until the activity is recreated.
        hasCustomNavItem = getAppUserInfo() != null && getAppUserInfo().hasNavigationButtons();
        setUpCustomNavItem(hasCustomNavItem);

        // An empty title is passed; each tab sets its own title later when shown.
        initRedesignToolbar("");

        setupRedesignMenuDrawer();

        // Borrado de los ficheros temporales compartidos
        new DeleteTempSharedFilesThread(HomeActivity.this,null).start();
    }

    /**
     * Inflates the style's toolbar menu and stores it. The items must be cached by
     * checkMenuItemsVisibility before initHomeMenu, which returns early when they are null.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        AppLog.d(TAG, "onCreateOptionsMenu: ");

        int startId = mAppStyle == Configuration.AppStyles.STYLE_2.getValue() ? R.menu.appstyle2_menu_home_toolbar : R.menu.appstyle1_menu_home_toolbar;
        getMenuInflater().inflate(startId, menu);
        mHomeMenu = menu;

        checkMenuItemsVisibility();
        initHomeMenu();

        return true;

    }
    /**
     * Clears the three once-per-session flags, so a new HomeActivity runs the enrollment,
     * onboarding and tutorial checks again.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppLog.d(TAG, "onDestroy: ");
        SeldatroInitialization.Companion.getInstance().setEnrollmentShown(false);
        OnboardingUtils.Companion.getInstance().setOnboardingAsShown(false);
        TutorialUtils.Companion.getInstance().setTutorialAsShown(false);
    }

    /**
     * Opens CalendarActivity with a new BaseItem whose destiny is "calendar", passed under
     * BASE_INFO_ITEM.
     */
    public void onHomeCalendarClicked() {
        AppLog.d(TAG, "onHomeCalendarClicked");

        BaseItem mBaseInfoItem = new BaseItem();
        mBaseInfoItem.setDestinyType("calendar");
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, mBaseInfoItem);
        NavigationManager.navigateToActivity(HomeActivity.this, CalendarActivity.class, bundle);
    }

    /**
     * A 401 triggers the logout event and a 409 the restart event. Any other code shows the
     * no-connection panel, whose retry reaches onRefreshView through this activity, and slides the
     * bottom bar away. The block view is hidden in every case.
     */
    @Override
    public void onHomeInfoError(String error, Integer errorCode) {

        AppLog.d(TAG, "onHomeInfoError: Error:" + error + ", Code:" + errorCode);

        if (errorCode == 401) {
            showLoader(false);
            launchLogoutEvent(true);

        } else if (errorCode == 409){
            showLoader(false);
            launchRestartEvent();

        } else {

            // The panel gets the home error image and the home subtitle before it is shown.
            rlNotFoundLayout.configureNoConnectionView(R.drawable.home_error, net.cyritro.ucomillas.R.string.NO_INTERNET_SUBTITLE_HOME);
            rlNotFoundLayout.setVisibility(View.VISIBLE);
            rlNotFoundLayout.toggleNoConnectionPanel(true, this);
            animateBottomBar(R.anim.slide_down, 0, false);
            showLoader(false);
        }
        hideBackgroundBlockView();
    }

    /**
     * A null response keeps the previous cache and the error panel as they are, but setup still
     * runs on whatever home info is cached.
     */
    @Override
    public void onHomeInfoReceived(HomeInfoResponse responseHomeInfo) {
        AppLog.d(TAG, "onHomeInfoReceived: ");

        // The response is cached before the drawer setup below, which reads it back from the
        // application.
        if (responseHomeInfo != null) {
            AppCrueApplication.Companion.getAppInstance().setHomeInfo(responseHomeInfo);
            rlNotFoundLayout.setVisibility(View.GONE);
        }

        // Configuración Home
        setActionButton();

        // Creación de los Fragments (Home, Lessons y News)
        createNavFragments();

        // setActionButton has already run, so the bottom tab indices are final before any badge
        // code uses them.
        if (mAppStyle == Configuration.AppStyles.STYLE_1.getValue()) {
            setUpMenuItemsStyle1();
        } else {
            setUpMenuItemsStyle2();
        }

        // Quitamos barra de progreso y ponemos la barra inferior en su sitio final
        showLoader(false);

        // Configuración BottomNavigationView
        setUpCustomNavItem(hasCustomNavItem);

        // checkSceneries runs after the fragments exist, so a tutorial or onboarding opens over a
        // built home screen.
        checkSceneries();
        hideBackgroundBlockView();

    }

    /**
     * Hides the reveal layer, then plays the circular reveal from the tapped button; the logout
     * dialog opens only when the animation ends.
     */
    public void onLogoutClicked(View view) {
        AppLog.d(TAG, "onLogoutClicked");

        lyReveal.setVisibility(View.INVISIBLE);
        showLogoutRevealView(lyReveal, view, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) { }
            @Override
            public void onAnimationEnd(Animator animator) {
                showLogoutAlert();
            }
            @Override
            public void onAnimationCancel(Animator animator) { }
            @Override
            public void onAnimationRepeat(Animator animator) { }
        });
    }

    /**
     * Handles intents sent to the existing instance; only the external logout check runs again.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppLog.d(TAG, "On New Intent ->" + intent.toString());

        evaluateExternalLogout(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        AppLog.d(TAG, "onOptionsItemSelected");

        // The notifications item is not handled here because its action view carries its own click
        // listener.
        switch (item.getItemId()) {
            case R.id.toolbarItemOpenMenu:
                // Opens the drawer by passing the NavigationView itself, rather than the END
                // gravity that closeSideMenu uses.
                drawerLayout.openDrawer(homeSideMenuNavigationView); // menu lateral
                return true;
            case R.id.toolbarItemPromotions:
                logOpenPromotionsAnalytics();
                showPromosActivity();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        AppLog.d(TAG, "onPause: ");
        // The drawer is closed before super.onPause, so it is already shut when the activity
        // returns.
        closeSideMenu();
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Refreshes the cached item references from the stored menu, not from the menu passed in.
        checkMenuItemsVisibility();
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Retry from the no-connection panel: hides the panel and requests home info again; the
     * argument is not read.
     */
    @Override
    public void onRefreshView(Boolean... isCalendar) {
        AppLog.d(TAG, "onRefreshView: ");

        rlNotFoundLayout.setVisibility(View.GONE);
        observeHomeInfoModel();
    }

    /**
     * The bundle is emptied before super runs, so the superclass restores nothing from it;
     * together with onSaveInstanceState, which also clears its bundle, a recreated activity starts
     * from fresh state.
     */
    @Override
    public final void onRestoreInstanceState(final Bundle savedInstanceState) {
        mStateInstanceOk = true;
        // Marking the state usable first lets showRateAlert open its dialog again after a restore.
        savedInstanceState.clear();
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppLog.d(TAG, "onResume: ");

        closeSideMenu();
        observeHomeData();
        setupRedesignMenuDrawer();
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        mStateInstanceOk = false;
        super.onSaveInstanceState(outState);
        // Cleared after super has written into it, so the bundle ends up empty when it is stored.
        outState.clear();
    }

    @Override
    public final void onStart() {
        AppLog.d(TAG, "onStart: ");
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        AppLog.d(TAG, "onStop: ");
        clearParameters();
    }

    @Override
    public void onTokenError(String message) {

        AppLog.e(TAG, "onTokenError: " + message);
        // User info is cleared at once, while the logout below waits 1500 ms on the main looper.
        UserInfoDataModel.getInstance().resetUserInfo();
        // En el Home forzamos una pausa de 1.5s antes del logout
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Forzado logout
                AppInfoDataModel.getInstance().doLogout(HomeActivity.this);
            }
        }, 1500);

    }

    /**
     * Success path of checkSession: hides the loader and opens the destination with the bundle
     * that onClickWidget built.
     */
    @Override
    public void onTokenIsValid(BaseItem mBaseInfoItem, Bundle fields) {
        AppLog.d(TAG, "onTokenIsValid");

        showLoader(false);
        if (mBaseInfoItem != null) {
            NavigationManager.navigateToDestiny(this, mBaseInfoItem, fields);
        } else {
            AppLog.e(TAG, "Base item es nulo, no se puede navegar a ninguna pantalla!!!!!!!!!");
        }
    }

    /**
     * tuiAlreadyExist comes from the base class. When digital onboarding applies and no TUI exists
     * yet, onboarding opens only for the TUI or BOTH filters and otherwise nothing happens. In
     * every other case the TUI launches directly.
     */
    @Override
    public void onTuiCardClick() {
        AppLog.d(TAG, "onTuiCardClick: ");

        // Comprobar Onboarding del TUI
        if (OnboardingUtils.Companion.getInstance().verifyLaunchDigitalOnboarding(true) && !tuiAlreadyExist) {
            String viewFilters = AppInfoDataModel.getInstance().getAppConfig().getOnboarding().getViewFilters();
            if (OnboardTuiOptions.TUI.getValue().equalsIgnoreCase(viewFilters) || OnboardTuiOptions.BOTH.getValue().equalsIgnoreCase(viewFilters)) {
                NavigationManager.navigateToActivity(HomeActivity.this, OnboardTuiActivity.class, null, true);
            }
        } else {
            NavigationManager.launchTUI(this, false);
        }
    }

    public void openDrawerSideMenu() {
        drawerLayout.openDrawer(homeSideMenuNavigationView);
    }

    public void popBackStack() {
        // Pops every entry, including the Actions overlay if it is on the stack.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Elimina el badge de notificaciones pendientes del BottomNavView en el icono de Notificaciones.
     *
     * @param identifier Item id del BottonNavView
     */
    public void removeBadgeOnBottomToolbar(int identifier) {
        AppLog.d(TAG, "removeBadgeOnBottomToolbar");

        if (mNotificationBadge == null) return;

        // Menu items without a mapped index get -1 and stop here with an error log.
        int notificationItemIndex = getToolbarIndexById(identifier);

        if (notificationItemIndex == -1) {
            AppLog.e(TAG, "Index icon <" + notificationItemIndex + "> to show badge in Navigation Bottom Bar is not available!!");
            return;
        }

        // Child 0 of BottomNavigationView is its menu view, and each child of that holds one tab,
        // matching the indices from getToolbarIndexById.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigation.getChildAt(0);
        BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(notificationItemIndex);
        if (itemView != null) {
            // Looks up the badge by id across the whole activity and removes whatever that lookup
            // returns from this tab's view.
            View parentLayout = findViewById(R.id.frameNotifBadge);
            itemView.removeView(parentLayout);
            itemView.refreshDrawableState();
            itemView.invalidate();
        }
    }

    /**
     * Brings the screen back to home. The toolbar and home fragment are rebuilt, and the bars fade
     * back in over 150 ms only when their alpha is exactly 0.
     */
    public void resetHome() {
        showLoader(true);

        AppLog.d(TAG, "resetHome");
        initRedesignToolbar("");
        showHomeFragment();
        if (bottomNavigation.getAlpha() == 0) {
            bottomNavigation.animate()
                    .translationY(0)
                    .alpha(1.0f)
                    .setDuration(150);
        }
        if (toolbar.getAlpha() == 0) {
            toolbar.animate()
                    .translationY(0)
                    .alpha(1.0f)
                    .setDuration(150);
        }
        // selectedBottomItem is already home after showHomeFragment, so this call only re-syncs
        // the highlight.
        bottomNavigation.setSelectedItemId(selectedBottomItem);
        showLoader(false);
    }

    /**
     * Callers pass the tab being left first and the target second. Leaving home for classes gives
     * (menu_home, menu_clases), the first condition holds, and the new fragment slides in from the
     * right. Going from classes to home matches no condition and slides in from the left.
     */
    public FragmentTransaction setAnimationTransaction(int newId, int selectedId) {
        AppLog.d(TAG, "setAnimationTransaction: ");

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if ((newId == R.id.menu_home && selectedId != R.id.menu_home)
                || (newId == R.id.menu_custom && selectedId != R.id.menu_home)
                || (newId == R.id.menu_clases && selectedId == R.id.menu_notifications)
                || (newId == 0 && (selectedId == R.id.menu_notifications || selectedId == R.id.menu_clases))) {
            transaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left);
        } else {
            transaction.setCustomAnimations(R.anim.slide_from_left, R.anim.slide_to_right);
        }
        return transaction;
    }

    public void setFragment(BaseFragment fragment, Boolean... reset) {

        AppLog.d(TAG, "setFragment: ");
        // With reset true, a class already in the registry is skipped. Without the flag, or with
        // false, the fragment is appended even if its class is present, and getFragment still
        // returns the first one.
        if (reset.length > 0 && Boolean.TRUE.equals(reset[0])) {
            BaseFragment finalFragment = fragment;
            if (getFragment(fragment.getClass()) != null) {
                AppLog.d(TAG, "setFragment: Fragment " + finalFragment + " already exists.");
                return;
            }
        }

        mListFragments.add(fragment);
    }

    /**
     * Muestra el badge de notificaciones pendientes en el BottomNavView.
     *
     * @param identifier Item id del BottomNavView
     * @param badgeValue >0 muestra el número; en otro caso se oculta el número
     */
    public void showBadgeOnBottomBar(int identifier, int badgeValue) {
        AppLog.d(TAG, "showBadgeOnBottomToolbar");

        int notificationItemIndex = getToolbarIndexById(identifier);

        if (notificationItemIndex == -1) {
            AppLog.e(TAG, "Index icon <" + notificationItemIndex + "> to show badge in Navigation Bottom Bar is not available!!");
            return;
        }

        BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigation.getChildAt(0);
        BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(notificationItemIndex);

        // Inflated with attachToRoot false, so the badge is attached only by the addView below.
        mNotificationBadge = LayoutInflater.from(this).inflate(R.layout.home_navbar_notification_badge, bottomNavigation, false);
        TextView tvBadgeNumber = mNotificationBadge.findViewById(R.id.tvBadgeNumber);

        if (badgeValue > 0) {
            String badge = String.valueOf(badgeValue);
            tvBadgeNumber.setText(badge);
            tvBadgeNumber.setVisibility(View.VISIBLE);
        } else {
            tvBadgeNumber.setVisibility(View.INVISIBLE);
        }

        // A badge is added only when the tab has no tvBadgeNumber yet, so repeated calls do not
        // stack badges on one tab.
        if(itemView != null && itemView.findViewById(R.id.tvBadgeNumber) == null) {
            itemView.addView(mNotificationBadge);
        }
    }

    public void showCustomDashboardActivity(Widgets widgets) {

        AppLog.d(TAG, "showCustomDashboardActivity: ");

        Bundle bundle = new Bundle();
        // The widgets object is the only extra passed to CustomDashboardActivity.
        bundle.putParcelable("", widgets);

        NavigationManager.navigateToActivity(HomeActivity.this, CustomDashboardActivity.class, bundle);
    }

    public void showCustomDestiny(BaseItem customNavDestiny) {

        AppLog.d(TAG, "showCustomDestiny");
        // Passes the localized custom-tab label as the access point, which matches none of the
        // cases in checkAnalyticsSource.
        onClickWidget(customNavDestiny, getString(net.cyritro.ucomillas.R.string.BOTTOM_BAR_CUSTOM_NAVIGATION), false);
    }

    public void showHomeFragment() {

        AppLog.d(TAG, "showHomeFragment");

        // The direction is set from the tab being left before selectedBottomItem is overwritten
        // two lines below.
        final FragmentTransaction transaction = setAnimationTransaction(selectedBottomItem, R.id.menu_home);
        HomeFragment homeFragment = (HomeFragment) getFragment(HomeFragment.class);

        // The Actions overlay is closed before the switch so it does not remain over the home
        // fragment.
        checkHideActions();
        // Updated before setSelectedItemId so the listener call that follows lands in its no-op
        // branch instead of calling this method again.
        selectedBottomItem = R.id.menu_home;
        if (homeFragment != null && mActiveFragment != null) {
            transaction.hide(mActiveFragment).show(homeFragment).commitAllowingStateLoss();
        }
        mActiveFragment = homeFragment;
        bottomNavigation.setSelectedItemId(R.id.menu_home);

        if (toolbar != null) {
            // Home uses a transparent, flat toolbar over its header image; enableToolbar brings
            // the color back for other tabs.
            toolbar.setBackgroundColor(Color.TRANSPARENT);
            toolbar.setElevation(0);

            // Asegurarse de que se muestren los elementos del Home cuando selectedItem es HomeFragment
            toggleMenuItemsVisibility(true, true, true);
        }
    }

    public void showLessonsFragment() {
        AppLog.d(TAG, "showLessonsFragment: ");

        final FragmentTransaction transaction = setAnimationTransaction(selectedBottomItem, R.id.menu_clases);
        selectedBottomItem = R.id.menu_clases;
        // Only one scroller is reset: scrollGlobal when the layout has it, otherwise the nested
        // scroll view.
        if (scrollGlobal != null)  {
            scrollGlobal.scrollTo(0, 0);
        } else if (nestedScroll != null) {
            nestedScroll.scrollTo(0, 0);
        }
        LessonsFragment lessonsFragment = (LessonsFragment) getFragment(LessonsFragment.class);
        checkHideActions();
        if (lessonsFragment != null && mActiveFragment != null) {
            transaction.hide(mActiveFragment).show(lessonsFragment).commitAllowingStateLoss();
        }
        enableToolbar();
        if(tvToolbarTitle != null) {
            tvToolbarTitle.setText(getString(net.cyritro.ucomillas.R.string.TAB_BAR_MY_CLASSES));
        }
        // Lessons uses a titled, non-collapsible toolbar with the menu button hidden.
        toggleMenuItemsVisibility(false, true, false);

        mActiveFragment = lessonsFragment;
    }

    public void showLogoutRevealView(View rView, View touchView, Animator.AnimatorListener animatorListener) {

        // get the center for the clipping circle
        float cx = ((ButtonBase) touchView).getTouchX();
        // The touch point comes from ButtonBase, so touchView must be that type or the cast fails.
        float cy = ((ButtonBase) touchView).getTouchY();

        // get the final radius for the clipping circle
        float radius = (float) Math.hypot(2 * rView.getWidth(), 2 * rView.getHeight());

        // The button's screen position is added to its touch point to set the reveal center.
        int[] loc = new int[2];
        touchView.getLocationOnScreen(loc);

        // The end radius is twice the view's diagonal, large enough to cover the view from any
        // center inside it. For example, a 1080 x 1920 view gives hypot(2160, 3840), about 4406.
        Animator animator = ViewAnimationUtils.createCircularReveal(rView, loc[0]+(int)cx, loc[1]+(int)cy, 0, radius);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(600);
        if (animatorListener != null) {
            animator.addListener(animatorListener);
        }

        rView.setVisibility(View.VISIBLE);
        animator.start();
    }

    /**
     * Same switch pattern as the other tabs. The toolbar is not changed here; setupCustomBarItem
     * sets its title and mode before calling this.
     */
    public void showNewsFragment() {

        AppLog.d(TAG, "showNewsFragment: ");

        final FragmentTransaction transaction = setAnimationTransaction(selectedBottomItem, R.id.menu_custom);
        selectedBottomItem = R.id.menu_custom;

        if (scrollGlobal != null)  {
            scrollGlobal.scrollTo(0, 0);
        } else if (nestedScroll != null) {
            // Uses setScrollY here, while showLessonsFragment uses scrollTo; both move the nested
            // view to the top.
            nestedScroll.setScrollY(0);
        }

        NewsListFragment newsListFragment = (NewsListFragment) getFragment(NewsListFragment.class);
        checkHideActions();

        if (newsListFragment != null && mActiveFragment != null) {
            transaction.hide(mActiveFragment).show(newsListFragment).commitAllowingStateLoss();
        }
        mActiveFragment = newsListFragment;
    }

    public void showNotificationsActivity() {

        AppLog.d(TAG, "showNotificationsActivity");
        Bundle bundle = new Bundle();
        // The value is null either way. Only the key differs: "notificationsCommercial" while
        // commercials are pending and "notifications" otherwise.
        bundle.putParcelable(AppCrueCryptedPrefs.getInstance().getPendingNotifications(PrefSharedKey.PENDING_COMMERCIALS) ? "notificationsCommercial" : "notifications", null);
        NavigationManager.navigateToActivity(HomeActivity.this, NotificationsActivity.class, bundle);
    }

    /**
     * Does nothing while the toolbar is not VISIBLE. collapsable selects the home header: logo and
     * menu button shown, title hidden and no padding. Otherwise the title is shown, the menu
     * button and logo are hidden, and a left padding of 20 pixels is set.
     */
    public void toggleMenuItemsVisibility(Boolean searchVisible, Boolean sideOptionsVisible, Boolean collapsable) {
        AppLog.d(TAG, "toggleMenuItemsVisibility: ");

        // Solo si la toolbar es visible
        if(toolbar.getVisibility() == View.VISIBLE){

            mMenuSideOptionFlag = sideOptionsVisible;
            // The scroll flags are applied before the views are switched, so the header views and
            // the toolbar behavior change together.
            toggleToolbarCollapsable(collapsable);

            if (collapsable) {
                if (tvToolbarTitle != null) {
                    tvToolbarTitle.setVisibility(View.GONE);
                }
                if (ivOpenMenu != null) {
                    ivOpenMenu.setVisibility(View.VISIBLE);
                }
                toolbar.setPadding(0, 0, 0, 0);
                ivUnivLogo.setVisibility(View.VISIBLE);
            } else {
                if (tvToolbarTitle != null) {
                    tvToolbarTitle.setVisibility(View.VISIBLE);
                }
                if (ivOpenMenu != null) {
                    ivOpenMenu.setVisibility(View.GONE);
                }
                ivUnivLogo.setVisibility(View.GONE);
                toolbar.setPadding(20, 0, 0, 0);
            }

        }
    }

    /**
     * Layouts with rlToolbar scroll it with enter-always and snap and show the home header views
     * when collapsable. Layouts without it set the same flags, minus snap, on the toolbar itself.
     * Flags of 0 pin either one in place.
     */
    public void toggleToolbarCollapsable(Boolean collapsable) {

        AppLog.d(TAG, "toggleToolbarCollapsable: ");

        if (rlToolbar != null) {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) rlToolbar.getLayoutParams();

            if (collapsable) {
                params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS |
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);

                toggleToolbarHomeViews(true);

            } else {
                params.setScrollFlags(0);

                toggleToolbarHomeViews(false);
            }
        } else if (toolbar != null) {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
            if (collapsable) {
                params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
            } else {
                params.setScrollFlags(0);
            }
        }
    }

    /**
     * Muestra el Badge en el menu de opciones del toolbar. Cambiamos el layout por un Layout
     * que contiene un ImageView y un TextView.
     */
    public void updateNotificationsBadge(boolean isVisible) {
        AppLog.d(TAG, "updateNotificationsBadge");

        if (mHomeMenu == null || mNotifMenuItem == null) return;

        if (isVisible) {
            mNotifMenuItem.setActionView(getNotificationsBadge());
            // getActionView returns the view just inflated from the layout id, so the listener has
            // to be attached again after each call with true.
            mNotifMenuItem.getActionView().setOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    logOpenNotificationsAnalytics();
                    showNotificationsActivity();
                }
            });
        } else {
            mNotifMenuItem.setActionView(null);
        }
    }

    /**
     * Muestra el Badge en el menu de opciones del toolbar. Cambiamos el layout por un Layout
     * que contiene un ImageView y un TextView.
     */
    public void updatePromotionsBadge(boolean isVisible) {
        AppLog.d(TAG, "updatePromotionsBadge");

        if (mHomeMenu == null || mPromosMenuItem == null) return;

        if (isVisible) {
            // The layout comes from getPromotionsBadge, chosen by style in the same way as the
            // notifications badge.
            mPromosMenuItem.setActionView(getPromotionsBadge());
            mPromosMenuItem.getActionView().setOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    logOpenPromotionsAnalytics();
                    showPromosActivity();
                }
            });
        } else {
            mPromosMenuItem.setActionView(null);
        }
    }
}
