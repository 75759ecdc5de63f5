/*
 * Runs the main screen: a data-bound layout with a toolbar, a side drawer menu and a bottom
 * navigation bar whose tabs swap a set of fragments tracked in fragmentList and the support
 * FragmentManager. onCreate resets state and builds the bars. Each onResume calls refreshHomeData,
 * which either requests the home info through HomeRepository (answered by onHomeInfoReceived or
 * onHomeInfoError) or, once it is cached on the application object, fills the drawer and creates
 * the tab fragments. Tab switches hide currentFragment, show the target and store
 * selectedNavItemId; these two fields then drive back handling, toolbar items, badges and message
 * bubbles.
 */
package com.caltemex.features.home.activities.mvvm.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.livefront.bridge.Bridge;
import com.caltemex.AppCrueApplication;
import com.caltemex.BuildConfig;
import com.caltemex.R;
import com.caltemex.databinding.ActivityHomeBinding;
import com.caltemex.db.DatabaseManager;
import com.caltemex.features.actions.view.ActionsFragment;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.features.base.BaseFragment;
import com.caltemex.features.dashboard.activities.view.CustomDashboardActivity;
import com.caltemex.features.dashboard.fragments.profile.mvvm.view.ProfileFragment;
import com.caltemex.features.seldatro.activities.SeldatroActivity;
import com.caltemex.features.seldatro.activities.SeldatroInitialization;
import com.caltemex.features.home.activities.adapter.MenuAdapter;
import com.caltemex.features.home.activities.interfaces.TuiClickInterface;
import com.caltemex.features.home.activities.mvvm.model.HomeViewModel;
import com.caltemex.features.home.activities.mvvm.repository.HomeRepository;
import com.caltemex.features.home.fragments.view.HomeFragment;
import com.caltemex.features.lessons.mvvm.view.LessonsFragment;
import com.caltemex.features.mycalendar.fragments.mvvm.view.MyCalendarFragment;
import com.caltemex.features.news.fragments.mvvm.view.NewsListFragment;
import com.caltemex.features.promotions.activities.mvvm.view.PromotionsActivity;
import com.caltemex.features.settings.activities.profile.mvvm.view.EditProfileActivity;
import com.caltemex.features.webview.fragments.interfaces.OnRenewTokenListener;
import com.caltemex.global.datamodels.AppInfoDataModel;
import com.caltemex.global.datamodels.UserInfoDataModel;
import com.caltemex.global.models.Widgets;
import com.caltemex.network.responses.FirebaseNotification;
import com.caltemex.network.responses.HomeInfoResponse;
import com.caltemex.utils.IRefreshListener;
import com.caltemex.utils.alerts.AlertManager;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.navigation.NavigationManager;
import com.caltemex.utils.notifications.NotifPendingInfo;
import com.caltemex.utils.notifications.NotificationUtils;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;
import com.caltemex.utils.secure.ciphers.PrefSharedKey;
import com.caltemex.utils.sharing.DeleteTempSharedFilesThread;
import com.caltemex.utils.views.DuoMenuView;
import com.caltemex.utils.views.RateDialogUtils;
import com.caltemex.utils.widgets.DuoDrawerToggle;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.ralsania.twinpush.sdk.notifications.PushNotification;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.DrawableUtils;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;

public class HomeActivity extends BaseActivity implements TuiClickInterface,
        HomeRepository.HomeInfoListener, OnRenewTokenListener,
        IRefreshListener, DuoMenuView.OnMenuClickListener {

    /**
     * Bundle key under which the promotions BaseItem is passed to PromotionsActivity, both from
     * the toolbar item and from the badge action view.
     */
    public static final String BASE_INFO_ITEM = "mBaseInfoItem";
    public static final String TAG = "HomeActivity";
    /**
     * Used as the BaseItem name when opening PromotionsActivity and as the analytics "name" for
     * the toolbar promotions tap.
     */
    public static final String PROMOS = "promos";
    /**
     * Delay in milliseconds before the profile badge timeout shows the notification bubble, used
     * by setUpHomeFragmentToolbar when promotions are pending; otherwise the delay is 0.
     */
    private static final long BADGE_DELAY_MS = 3200;

    private HomeRepository homeRepository;
    private ActivityHomeBinding binding;
    private DuoDrawerToggle drawerToggle;
    private Menu optionsMenu;
    private View badgeView;
    /**
     * Id of the bottom-bar tab last shown. It picks the slide direction, turns a tap on the
     * already selected tab into no navigation, and decides whether back exits or returns home.
     */
    private int selectedNavItemId = R.id.menu_home;
    /**
     * Fragment of the visible tab. Every show*Fragment2 method hides it before showing the next
     * one, so it must be set (createNavFragments sets it to home) before any of them runs.
     */
    private BaseFragment currentFragment;
    /**
     * Holds one instance per tab class; getFragment searches it by exact class. createNavFragments
     * empties it before rebuilding, and refreshHomeData builds fragments only while it is empty.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * The pending badge timeout, kept so that a new showBadgeOnBottomToolbar call can cancel the
     * previous one before posting its own.
     */
    private Runnable badgeHideRunnable;
    /**
     * Set in onCreate and cleared in onSaveInstanceState; showRateAlert shows its dialog only
     * while it is true.
     */
    private boolean isActive = false;
    /**
     * True when the user info reports navigation buttons. The custom tab then opens the first
     * button's destination instead of the news fragment.
     */
    private boolean hasCustomNavItem = false;

    /**
     * Returns null while no layout is bound, that is before onCreate sets binding or after
     * initActivity clears it.
     */
    public BottomNavigationView getBottomNavView() {
        return binding != null ? binding.bottomNavigation : null;
    }

    /**
     * Runs at the start of onCreate. Clearing the cached home info makes refreshHomeData fetch it
     * again, and removing every attached fragment keeps fragments restored from an earlier
     * instance from sitting in the container beside the ones createNavFragments adds.
     */
    private void initActivity() {
        AppLog.d(TAG, "initActivity: ");

        // Clear the cached home info
        AppCrueApplication.getAppInstance().setHomeInfo(null);

        // Remove all attached fragments
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            AppLog.d(TAG, "initActivity: removed -> " + fragment.getTag());
            // Each fragment is removed in its own transaction; commit() is asynchronous, so the
            // removals run on a later main-thread pass.
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }

        // Reset stateful fields to defaults
        isActive = false;
        homeRepository = null;
        binding = null;
        drawerToggle = null;
        selectedNavItemId = R.id.menu_home;
        optionsMenu = null;
        badgeView = null;
        fragmentList = new ArrayList<>();
        currentFragment = null;
        hasCustomNavItem = false;
        handler = new Handler();
        badgeHideRunnable = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.d(TAG, "onCreate: ");
        // Restores the fields saved by Bridge.saveInstanceState in onSaveInstanceState.
        Bridge.restoreInstanceState(this, savedInstanceState);

        // Reset default values
        initActivity();

        // Reset state of bubbles
        clearBubbleFlag("notification");
        clearBubbleFlag("commercial_message");

        // Every method that touches binding depends on this line, since initActivity has just set
        // binding to null.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        // Plays slide_down with zero duration so the bar starts in that animation's state;
        // setUpCustomNavItem later plays slide_up over 500 ms and sets alpha to 1 when it starts.
        animateBottomBar(R.anim.slide_down, 0, false);
        showLoader(true);
        setUpBottomBar();
        isActive = true;
        // Until this assignment homeRepository is null, and observeHomeInfoModel sends no request.
        homeRepository = new HomeViewModel().getRepository();

        initDrawer();
        // The null check short-circuits, so a missing user info gives false and the custom tab
        // falls back to news.
        hasCustomNavItem = getAppUserInfo() != null && getAppUserInfo().hasNavigationButtons();
        setUpCustomNavItem(hasCustomNavItem);
        new DeleteTempSharedFilesThread(this, null).start();
    }

    /**
     * Loads an animation resource and overrides its duration. When setAlpha is true the bar's
     * alpha is forced to 1 as the animation starts, so a bar that was faded out appears as it
     * slides.
     */
    private void animateBottomBar(int anim, int duration, boolean setAlpha) {
        Animation slideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), anim);
        slideAnimation.setDuration(duration);
        slideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (setAlpha) binding.bottomNavigation.setAlpha(1);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.bottomNavigation.startAnimation(slideAnimation);
    }

    /**
     * This callback only runs for configuration changes the activity declares it handles itself.
     * Instead of reapplying resources in place, it asks the application object to restart the app
     * whenever that object exists.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppLog.i(TAG, "onConfigurationChanged: <<<<<<<<< DARK MODE CHANGED!!!!! <<<<<<<<<<<<<");
        if (AppCrueApplication.getAppInstance() != null) {
            AppCrueApplication.getAppInstance().restartApp();
        }
    }

    /**
     * Asks Seldatro whether enrollment is enabled. If it is, SeldatroActivity opens and the shortcut and
     * widget launch flags are cleared so they are not acted on again.
     */
    private void unregisterAllReceivers() {
        SeldatroInitialization.getInstance().checkEnrollment(new SeldatroInitialization.SeldatroEnrollListener() {
            @Override
            public void onEnabled(Bundle destinyBundle) {
                NavigationManager.navigateToActivity(HomeActivity.this, SeldatroActivity.class, destinyBundle, true);

                // Reset shortcut and widget flag
                AppCrueCryptedPrefs.getInstance().setLaunchShortcutTui(false);
                AppCrueCryptedPrefs.getInstance().setLaunchWidgetTui(false);
            }

            @Override
            public void onDisabled() {
                // Do nothing
            }
        });
    }

    /**
     * Reads the pending notification stored in the database. When one is waiting,
     * NotificationUtils handles it and the method returns, skipping the Seldatro enrollment check
     * for this pass; otherwise unregisterAllReceivers runs that check.
     */
    private void hideSystemUi() {
        DatabaseManager.PendingNotificationDataObject dataItem = AppCrueApplication.getAppInstance().getDBManager().getPendingNotification();
        if (dataItem != null) {
            NotifPendingInfo notifPendingInfo = dataItem.getNotifPendingInfo();

            // If there was a notification propagated and it was awaiting to deeplink is time to do it!
            if (notifPendingInfo != null && notifPendingInfo.hasPendingNotification()) {
                NotificationUtils.getInstance().checkNotification(notifPendingInfo, this);
                return;
            }
        }

        unregisterAllReceivers();
    }

    /**
     * Only the two strings handled here are recognised. Any other value, such as the empty target
     * produced by dispatchMessage for an unknown payload, clears nothing.
     */
    private void clearBubbleFlag(String type) {
        if (type.equals("notification")) {
            AppCrueCryptedPrefs.getInstance().removeBubbleShown(PrefSharedKey.NOTIFICATIONS_BUBBLE);
        } else if (type.equals("commercial_message")) {
            AppCrueCryptedPrefs.getInstance().removeBubbleShown(PrefSharedKey.COMM_NOTIFICATIONS_BUBBLE);
        }
    }

    /**
     * Keeps the menu so that badge and visibility changes can reach it later; all such methods do
     * nothing while optionsMenu is null. After tinting the settings icon, registerDownloadReceiver
     * shows or hides items according to the fragment currently on screen.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        AppLog.d(TAG, "onCreateOptionsMenu: ");
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.home_toolbar_items, menu);
        Drawable icon = DrawableCompat.wrap(menu.findItem(R.id.menu_settings).getIcon());
        DrawableCompat.setTint(icon, ContextCompat.getColor(this, R.color.appCrueColorTextAndIcons));
        menu.findItem(R.id.menu_settings).setIcon(icon);
        // Prepare top toolbar
        registerDownloadReceiver();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        AppLog.d(TAG, "onOptionsItemSelected");
        // android.R.id.home is the toolbar navigation icon; here it opens or closes the duo
        // drawer.
        if (item.getItemId() == android.R.id.home) {
            if (binding.mDuoDrawerLayout.isDrawerOpen()) {
                binding.mDuoDrawerLayout.closeDrawer();
            } else {
                binding.mDuoDrawerLayout.openDrawer();
            }
        } else if (item.getItemId() == R.id.menu_promos) {
            BaseItem baseItemItem = new BaseItem(PROMOS, "", "promotions");
            Bundle bundle = new Bundle();
            bundle.putParcelable(BASE_INFO_ITEM, baseItemItem);
            NavigationManager.navigateToActivity(this, PromotionsActivity.class, bundle, true);
            Bundle analyticsBundle = new Bundle();
            analyticsBundle.putString("access", "topBarItem");
            analyticsBundle.putString("name", PROMOS);
            logAnalytics(analyticsBundle, "clickTopBarItem");
        } else if (item.getItemId() == R.id.menu_settings) {
            Bundle analyticsBundle = new Bundle();
            analyticsBundle.putString("access", "topBarItem");
            analyticsBundle.putString("name", "settings");
            logAnalytics(analyticsBundle, "clickTopBarItem");
            NavigationManager.navigateToActivity(this, EditProfileActivity.class, null, true);
        }

        // Every item, handled or not, is still passed to super, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the toolbar items for the current fragment. On home, promotions is shown and settings
     * hidden; on profile, the reverse. Any other fragment leaves the items as they are.
     */
    private void registerDownloadReceiver() {
        AppLog.d(TAG, "setUpHomeToolbar: ");
        if (currentFragment instanceof HomeFragment) {
            setUpHomeFragmentToolbar();
        } else if (currentFragment instanceof ProfileFragment) {
            setUpProfileToolbar();
        }

    }

    /**
     * With true, the promotions item gets an action view with the pending marker and a click
     * listener that opens PromotionsActivity; unlike the onOptionsItemSelected path, that listener
     * logs no analytics event. With false, the action view is removed and the plain item returns.
     */
    public void updatePromotionsBadge(boolean showNotifications) {
        if (optionsMenu == null) return;
        if (showNotifications) {
            optionsMenu.findItem(R.id.menu_promos).setActionView(R.layout.notifications_pending_home);
            optionsMenu.findItem(R.id.menu_promos).getActionView().setOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    BaseItem baseItemItem = new BaseItem(PROMOS, "", "promotions");
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(BASE_INFO_ITEM, baseItemItem);
                    NavigationManager.navigateToActivity(HomeActivity.this, PromotionsActivity.class, bundle, true);
                }
            });
        } else {
            optionsMenu.findItem(R.id.menu_promos).setActionView(null);
        }
    }

    /**
     * Converts lastPromotionTime from seconds to milliseconds and compares it with the stored
     * promotion timestamp. When it is newer, it marks promotions as pending, updates the stored
     * timestamp and returns true. Example: 50 seconds gives 50,000 ms; with 40,000 stored, the
     * result is true. The long literal keeps the product in long arithmetic.
     */
    private boolean restartApplication() {
        if (getAppUserInfo() != null && getAppUserInfo().getLastPromotionTime() != null) {
            long newPromoTimestamp = getAppUserInfo().getLastPromotionTime() * 1000L;
            long oldPromoTimestamp = AppCrueCryptedPrefs.getInstance().getLastPromoTimestamp();
            if (oldPromoTimestamp < newPromoTimestamp) {
                AppCrueCryptedPrefs.getInstance().setPendingNotifications(PrefSharedKey.PENDING_PROMOS);
                AppCrueCryptedPrefs.getInstance().setLastPromoTimestamp();
                return true;
            }
        }

        return false;
    }

    /**
     * Called from refreshHomeData, so RateDialogUtils is asked again on every resume.
     */
    private void maybeShowRateDialog() {
        RateDialogUtils rateDialogUtils = RateDialogUtils.getInstance();
        boolean mustShowRateAlert = rateDialogUtils.mustShow();

        if (mustShowRateAlert) {
            showRateAlert();
        }
    }

    /**
     * Maps the menu id to a child index of the BottomNavigationMenuView, which is the first child
     * of the bar, then inflates a badge. A count above 0 is shown as text; 0 or the -1 passed by
     * callers leaves a badge frame with no number. The badge is attached only if the item has none
     * yet, so repeated calls do not stack badges. badgeView is replaced either way, and the
     * timeout is rescheduled: 3200 fires about 3.2 s later, 0 on the next handler pass.
     */
    public void showBadgeOnBottomToolbar(int menuItemId, int pendingNotifications, int mBadgeDelay) {
        AppLog.d(TAG, "showBadgeOnBottomToolbar");
        int notifIndexIconBar = getNavIndex(menuItemId);
        if (notifIndexIconBar == -1) {
            AppLog.e(TAG, "Index icon <" + notifIndexIconBar + "> to show badge in Navigation Bottom Bar is not available!!");
            return;
        }
        final BottomNavigationMenuView menuView = (BottomNavigationMenuView) binding.bottomNavigation.getChildAt(0);
        final BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(notifIndexIconBar);
        badgeView = LayoutInflater.from(this).inflate(R.layout.navbar_notification_badge, binding.bottomNavigation, false);
        TextView tvBadge = badgeView.findViewById(R.id.tvBadgeNumber);

        if (pendingNotifications > 0) {
            tvBadge.setText(String.valueOf(pendingNotifications));
            tvBadge.setVisibility(View.VISIBLE);
        } else {
            tvBadge.setVisibility(View.INVISIBLE);
        }

        if (itemView != null && itemView.findViewById(R.id.tvBadgeNumber) == null) {
            itemView.addView(badgeView);
        }

        if (badgeHideRunnable != null) {
            handler.removeCallbacks(badgeHideRunnable);
        }
        // Show the notifications bubble once the delay has passed
        badgeHideRunnable = this::onBadgeTimeout;
        // Reset runnable with a new delay milliseconds
        handler.postDelayed(badgeHideRunnable, mBadgeDelay);
    }

    /**
     * Shows the notification bubble; showMessageBubble skips it once its stored flag says it was
     * already shown.
     */
    private void onBadgeTimeout() {
        AppLog.d(TAG, "setUpHomeFragmentToolbar: RUN");
        showMessageBubble("notification");
    }

    /**
     * Does nothing unless a badge was inflated during this instance. It looks up frameNotifBadge
     * anywhere in the activity's views, removes it from the item view and redraws the item.
     * badgeView keeps its old reference.
     */
    public void removeBadgeOnBottomToolbar(int menuItemId) {
        AppLog.d(TAG, "removeBadgeOnBottomToolbar");
        if (badgeView != null) {
            int notifIndexIconBar = getNavIndex(menuItemId);
            if (notifIndexIconBar == -1) {
                AppLog.e(TAG, "Index icon <" + notifIndexIconBar + "> to show badge in Navigation Bottom Bar is not available!!");
                return;
            }
            final BottomNavigationMenuView menuView = (BottomNavigationMenuView) binding.bottomNavigation.getChildAt(0);
            final BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(notifIndexIconBar);

            if (itemView != null) {
                View viewBadgeBubble = findViewById(R.id.frameNotifBadge);
                itemView.removeView(viewBadgeBubble);
                itemView.refreshDrawableState();
                itemView.invalidate();
            }
        }
    }

    /**
     * Each bubble appears at most once until its stored flag is cleared, which onCreate and
     * dispatchMessage do: the flag is checked, the bubble shown, then the flag set. The commercial
     * bubble also needs the home fragment to be current. Types are compared ignoring case, and any
     * other string shows nothing.
     */
    private void showMessageBubble(String type) {
        AppLog.d(TAG, "checkMessageBubble: " + type);
        boolean isTypeComm = type.equalsIgnoreCase("commercial_message");
        boolean isTypeNotif = type.equalsIgnoreCase("notification");

        if (!AppCrueCryptedPrefs.getInstance().getBubbleShown(PrefSharedKey.NOTIFICATIONS_BUBBLE) && isTypeNotif) {
            binding.lyMsgBubbleBottom.setVisibility(View.VISIBLE);
            animateBubble(binding.lyMsgBubbleBottom);
            AppCrueCryptedPrefs.getInstance().setBubbleShown(PrefSharedKey.NOTIFICATIONS_BUBBLE);
        } else if (!AppCrueCryptedPrefs.getInstance().getBubbleShown(PrefSharedKey.COMM_NOTIFICATIONS_BUBBLE) && isTypeComm && currentFragment instanceof HomeFragment) {
            binding.lyMsgBubbleTop.setVisibility(View.VISIBLE);
            animateBubble(binding.lyMsgBubbleTop);
            AppCrueCryptedPrefs.getInstance().setBubbleShown(PrefSharedKey.COMM_NOTIFICATIONS_BUBBLE);
        }
    }

    /**
     * Fades the bubble in, waits 3000 ms after the fade-in ends, then fades it out; the fade-out
     * sets it to GONE. The top bubble fades out only while the promotions item is visible. A
     * bubble already hidden by hideMessageBubbles is GONE, so the delayed check skips it.
     */
    private void animateBubble(View bubble) {
        AppLog.d(TAG, "animateBubble: ");
        Animation fadeInAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        Animation fadeOutAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        fadeInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                new Handler().postDelayed(() -> {
                    // The reference comparison with the two bound layouts decides which visibility
                    // rule applies.
                    if (bubble == binding.lyMsgBubbleTop) {
                        if (binding.lyMsgBubbleTop.getVisibility() == View.VISIBLE && optionsMenu.findItem(R.id.menu_promos).isVisible()) {
                            bubble.startAnimation(fadeOutAnim);
                        }
                    } else if (bubble == binding.lyMsgBubbleBottom) {
                        if (binding.lyMsgBubbleBottom.getVisibility() == View.VISIBLE)
                            bubble.startAnimation(fadeOutAnim);
                    }
                }, 3000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        fadeOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bubble.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        bubble.startAnimation(fadeInAnim);
    }

    /**
     * Hides both bubbles at once without animation. It runs on every bottom-bar tap, reselects
     * included, and in onStop.
     */
    private void hideMessageBubbles() {
        AppLog.d(TAG, "hideMessageBubbles: ");
        binding.lyMsgBubbleTop.setVisibility(View.GONE);
        binding.lyMsgBubbleBottom.setVisibility(View.GONE);
    }

    /**
     * super is never called. On the home tab, back first closes an open actions overlay and
     * otherwise exits the app through exitAndClean. On any other tab it goes back to home.
     */
    @Override
    public void onBackPressed() {
        if (selectedNavItemId == R.id.menu_home) {
            if (getSupportFragmentManager().findFragmentByTag("ActionsFragment") != null) {
                getSupportFragmentManager().popBackStack();
            } else {
                AppLog.d(TAG, "onBackPressed: FINISHING AND REMOVING TASK, AND EXIT APP");
                AppCrueApplication.getAppInstance().exitAndClean();
            }
        } else {
            resetHome();
        }
    }

    /**
     * Resets the toolbar to a blank title and a white drawer icon, since -1 as an ARGB int is
     * 0xFFFFFFFF, then shows home. The bar and toolbar are faded back in over 150 ms only if their
     * alpha is exactly 0. Reselecting home runs onBottomNavItemSelected again, but that call only
     * hides bubbles because selectedNavItemId is already home.
     */
    public void resetHome() {
        showLoader(true);
        AppLog.d(TAG, "resetHome");
        handleToolbar("", -1, -1);
        showHomeFragment2();
        if (binding.bottomNavigation.getAlpha() == 0) binding.bottomNavigation.animate().translationY(0).alpha(1).setDuration(150);
        if (binding.toolbar.getAlpha() == 0) binding.toolbar.animate().translationY(0).alpha(1).setDuration(150);
        binding.bottomNavigation.setSelectedItemId(selectedNavItemId);
        showLoader(false);
    }

    /**
     * Sets the toolbar as the action bar on every call. A null title leaves title and title color
     * unchanged. A null txtColorId picks white or black by dark mode; any other value goes
     * straight to setTitleTextColor, so it is a color int. accent tints the drawer icon, which
     * only happens once initDrawer has created drawerToggle.
     */
    public void handleToolbar(String title, int accent, Integer txtColorId) {
        AppLog.d(TAG, "handleToolbar");
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeActionContentDescription(R.string.ACCESSIBILITY_MENU_OPEN);
            binding.toolbar.setNavigationContentDescription(R.string.ACCESSIBILITY_MENU_OPEN);
            if (title != null) {
                getSupportActionBar().setTitle(title);
                if (txtColorId == null) {
                    binding.toolbar.setTitleTextColor(Global.isDarkModeEnabled(this) ? Color.WHITE : Color.BLACK);
                } else {
                    binding.toolbar.setTitleTextColor(txtColorId);
                }
            }
            if (drawerToggle != null) {
                drawerToggle.setHomeAsUpIndicator(tintAndSetDrawerIcon(accent));
            }
        }
    }

    /**
     * Only the length of the varargs is checked. Any argument, even false, animates from the
     * primary color to transparent; no argument animates from transparent to the primary color
     * over 400 ms. Errors are logged, not thrown.
     */
    public void tintToolbarAnimation(Boolean... tint) {
        AppLog.d(TAG, "tintToolbarAnimation");
        try {
            int startColor, endColor;
            if (tint != null && tint.length > 0) {
                startColor = ContextCompat.getColor(this, R.color.appCrueColorPrimary);
                endColor = ContextCompat.getColor(this, R.color.transparent);
            } else {
                startColor = ContextCompat.getColor(this, R.color.transparent);
                endColor = ContextCompat.getColor(this, R.color.appCrueColorPrimary);
            }

            ValueAnimator colorAnimator = ValueAnimator.ofArgb(startColor, endColor);
            colorAnimator.setDuration(400);
            colorAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            colorAnimator.addUpdateListener(this::updateToolbarColor);
            colorAnimator.start();

        } catch (Exception e) {
            AppLog.e(TAG, "tintToolbarAnimation: " + e.getMessage());
        }
    }

    /**
     * Runs on each animation frame; ofArgb supplies the interpolated ARGB int as an Integer.
     */
    private void updateToolbarColor(ValueAnimator animator) {
        binding.toolbar.setBackgroundColor((Integer) animator.getAnimatedValue());
    }

    public void unTintToolbar() {
        AppLog.d(TAG, "unTintToolbar: ");
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
    }

    /**
     * Hides both toolbar items; it has no effect before onCreateOptionsMenu has stored the menu.
     */
    public void hideMenuItem() {
        if (optionsMenu != null) {
            optionsMenu.findItem(R.id.menu_promos).setVisible(false);
            optionsMenu.findItem(R.id.menu_settings).setVisible(false);
        }
    }

    private void setUpBottomBar() {
        AppLog.d(TAG, "setUpBottomBar");
        // The listener's return value decides whether the tapped item stays highlighted.
        binding.bottomNavigation.setOnNavigationItemSelectedListener(this::onBottomNavItemSelected);
    }

    /**
     * Bubbles are hidden on every tap. Reselecting home, profile or the news-style custom tab
     * matches no branch and returns true with no navigation. The actions tab and a custom button
     * return false so the highlight stays on the tab underneath. A lessons reselect is handled
     * inside navigateToLessonsTab.
     */
    private boolean onBottomNavItemSelected(MenuItem menuItem) {
        hideMessageBubbles();

        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putString("access", "bottomBarItem");

        if (menuItem.getItemId() == R.id.menu_home && selectedNavItemId != R.id.menu_home) {
            navigateToHomeTab(analyticsBundle);
        } else if (menuItem.getItemId() == R.id.menu_custom && selectedNavItemId != R.id.menu_custom) {
            return navigateToCustomTab(analyticsBundle);
        } else if (menuItem.getItemId() == R.id.menu_acciones) {
            navigateToActionsTab(analyticsBundle);
            return false;
        } else if (menuItem.getItemId() == R.id.menu_clases) {
            navigateToLessonsTab(analyticsBundle);
        } else if (menuItem.getItemId() == R.id.menu_perfil && selectedNavItemId != R.id.menu_perfil) {
            navigateToProfileTab(analyticsBundle);
        }
        return true;
    }

    /**
     * Opening the profile tab clears its notification badge.
     */
    private void navigateToProfileTab(Bundle analyticsBundle) {
        showMyProfileFragment2();
        removeBadgeOnBottomToolbar(R.id.menu_perfil);
        analyticsBundle.putString("name", getString(R.string.BOTTOM_BAR_MI_PERFIL));
        logAnalytics(analyticsBundle, "clickBottomBarItem");
    }

    /**
     * A null role, or one containing the student or professor role string, opens lessons; any
     * other role, or missing user info, opens the calendar. Tapping the tab while it is already
     * selected scrolls LessonsFragment to the top, which scrollFragmentToTop ignores when the
     * calendar is in use.
     */
    private void navigateToLessonsTab(Bundle analyticsBundle) {
        if (selectedNavItemId != R.id.menu_clases) {
            if (getAppUserInfo() != null &&
                    (getAppUserInfo().getRole() == null
                            || getAppUserInfo().getRole().contains(UserInfoResponse.Roles.ESTUDIANTE.toString())
                            || getAppUserInfo().getRole().contains(UserInfoResponse.Roles.PROFESOR.toString()))) {

                analyticsBundle.putString("name", getString(R.string.BOTTOM_BAR_ACADEMICO));
                showLessonsFragment2();

            } else {
                analyticsBundle.putString("name", getString(R.string.BOTTOM_BAR_CALENDARIO));
                showCalendarFragment();
            }
            logAnalytics(analyticsBundle, "clickBottomBarItem");
        } else {
            Fragment lessonsFragment = getSupportFragmentManager().findFragmentByTag("LessonsFragment");
            scrollFragmentToTop(lessonsFragment);
        }
    }

    /**
     * Adds the actions overlay over the current tab without changing selectedNavItemId, then
     * reselects that id to keep the highlight. The reselect runs onBottomNavItemSelected again,
     * which the reselect guards turn into no navigation, or a scroll to top on the lessons tab.
     * The click is logged even when no name was added.
     */
    private void navigateToActionsTab(Bundle analyticsBundle) {
        if (selectedNavItemId != 0) {
            showActionsFragment();
            binding.bottomNavigation.setSelectedItemId(selectedNavItemId);
            analyticsBundle.putString("name", getString(R.string.BOTTOM_BAR_DESTACADOS));
        }
        logAnalytics(analyticsBundle, "clickBottomBarItem");

    }

    /**
     * With a custom button, opens the destination of the first navigation button and keeps the
     * previous tab highlighted by returning false. Without one, the tab acts as news and returns
     * true.
     */
    private boolean navigateToCustomTab(Bundle analyticsBundle) {
        if (hasCustomNavItem) {
            showCustomDestiny(getAppUserInfo().getNavigationButtons().get(0));
            analyticsBundle.putString("name", getAppUserInfo().getNavigationButtons().get(0).getName());
            logAnalytics(analyticsBundle, "clickBottomBarItem");
            binding.bottomNavigation.setSelectedItemId(selectedNavItemId);
            return false;
        } else {
            analyticsBundle.putString("name", getString(R.string.BOTTOM_BAR_NOTICIAS));
            logAnalytics(analyticsBundle, "clickBottomBarItem");
            showNewsFragment2();
            return true;
        }
    }

    private void navigateToHomeTab(Bundle analyticsBundle) {
        showHomeFragment2();
        analyticsBundle.putString("name", getString(R.string.BOTTOM_BAR_HOME));
        logAnalytics(analyticsBundle, "clickBottomBarItem");
    }

    /**
     * Labels the custom tab from the first navigation button and uses mCustomBottomBarNavItem as
     * its icon, or falls back to the news title and icon. The 500 ms slide_up then reveals the bar
     * hidden by onCreate's zero-length slide_down.
     */
    private void setUpCustomNavItem(boolean hasButton) {
        if (hasButton) {
            MenuItem item = binding.bottomNavigation.getMenu().findItem(R.id.menu_custom);
            item.setTitle(getAppUserInfo().getNavigationButtons().get(0).getName());
            AppLog.d(TAG, "setUpCustomNavItem: " + mCustomBottomBarNavItem);
            item.setIcon(mCustomBottomBarNavItem);
        } else {
            binding.bottomNavigation.getMenu().findItem(R.id.menu_custom).setTitle(R.string.TAB_BAR_NEWS);
            binding.bottomNavigation.getMenu().findItem(R.id.menu_custom).setIcon(R.drawable.ic_noticias);
        }
        animateBottomBar(R.anim.slide_up, 500, true);
    }

    /**
     * Only these three fragment types can scroll to top; any other type, or null, is ignored.
     */
    private void scrollFragmentToTop(Fragment fragmentToScroll) {
        if (fragmentToScroll instanceof HomeFragment) {
            ((HomeFragment) fragmentToScroll).scrollToTop();
        } else if (fragmentToScroll instanceof NewsListFragment) {
            ((NewsListFragment) fragmentToScroll).scrollToTop();
        } else if (fragmentToScroll instanceof LessonsFragment) {
            ((LessonsFragment) fragmentToScroll).scrollToTop();
        }
    }

    /**
     * Uses a toggle with its built-in indicator off and a white drawer icon. The listener swaps
     * accessibility so screen readers reach only the drawer while it is open and only the content
     * and bottom bar while it is closed, and it also updates the open/close descriptions. The
     * drawer starts hidden from accessibility, and syncState runs last.
     */
    private void initDrawer() {
        AppLog.d(TAG, "initDrawer");
        drawerToggle = new DuoDrawerToggle(this, binding.mDuoDrawerLayout, binding.toolbar, R.string.ACCESSIBILITY_MENU_OPEN, R.string.ACCESSIBILITY_MENU_CLOSE);
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerToggle.setHomeAsUpIndicator(tintAndSetDrawerIcon(Color.WHITE));

        binding.mDuoDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                //Do nothing
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                Bundle analyticsBundle = new Bundle();
                analyticsBundle.putString("state", "open");
                logAnalytics(analyticsBundle, "navHamburguer");
                if (getSupportActionBar() != null) {
                    binding.mDuoMenuView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    binding.container.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                    binding.bottomNavigation.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                    getSupportActionBar().setHomeActionContentDescription(R.string.ACCESSIBILITY_MENU_CLOSE);
                    binding.toolbar.setNavigationContentDescription(R.string.ACCESSIBILITY_MENU_CLOSE);
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                Bundle analyticsBundle = new Bundle();
                analyticsBundle.putString("state", "close");
                logAnalytics(analyticsBundle, "navHamburguer");
                if (getSupportActionBar() != null) {
                    binding.mDuoMenuView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                    binding.container.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    binding.bottomNavigation.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    getSupportActionBar().setHomeActionContentDescription(R.string.ACCESSIBILITY_MENU_OPEN);
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                //Do nothing
            }
        });

        binding.mDuoMenuView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        setUpDrawerLogo();
        drawerToggle.syncState();
    }

    //Check if app uses a default drawable on the mDuoMenuView to show the logo when darkMode is not enabled or not
    private void setUpDrawerLogo() {
        // getIdentifier returns 0 when no drawable named menu_logo_dark exists in this build,
        // which sends dark mode to the else branch.
        int logo_drawable = getResources().getIdentifier("menu_logo_dark", "drawable", getPackageName());

        //Check if darkMode is enabled and if there is a drawable for dark mode
        if (Global.isDarkModeEnabled(this) && logo_drawable != 0) {
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), logo_drawable, getTheme());
            binding.mDuoMenuView.setCustomHeaderLogo(drawable);
        } else {
            //Not using drawable
            String menuLogoUrl = AppInfoDataModel.getInstance().getAppConfig().getMenuLogo();
            if (!StringUtils.isEmptyOrNull(menuLogoUrl)) {
                // The remote logo loads asynchronously, so the header keeps its current logo until
                // onResourceReady sets the new one.
                DrawableUtils.getDrawableFromUrl(getApplicationContext(), menuLogoUrl, new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        AppLog.d(TAG, "initDrawer: " + drawable);
                        binding.mDuoMenuView.setCustomHeaderLogo(drawable);
                    }
                });
            } else {
                binding.mDuoMenuView.setCustomHeaderLogo(ResourcesCompat.getDrawable(getResources(), R.drawable.menu_logo, getTheme()));
            }
        }
    }

    /**
     * The click listener is always set. The adapter is replaced only when cached home info with
     * secondary options exists; otherwise the drawer keeps whatever adapter it had.
     */
    private void setUpMenu() {
        AppLog.d(TAG, "setUpMenu");
        binding.mDuoMenuView.setOnMenuClickListener(HomeActivity.this);
        if (AppCrueApplication.getAppInstance().getHomeInfo() != null) {
            if (AppCrueApplication.getAppInstance().getHomeInfo().getSecondaryOptions() != null)
                binding.mDuoMenuView.setAdapter(new MenuAdapter(AppCrueApplication.getAppInstance().getHomeInfo().getSecondaryOptions()));
        }
    }

    /**
     * The drawer's help entry goes through the same path as other items, with sideMenuItem as the
     * analytics source.
     */
    @Override
    public void onNeedHelpClicked(BaseItem baseItem) {
        AppLog.d(TAG, "onNeedHelpClicked");
        onClickWidget(baseItem, "sideMenuItem", false);
    }

    /**
     * On accept, the loader appears and after 1000 ms the logout event is logged and launched with
     * false. On cancel, the reveal overlay shown by onLogoutClicked is hidden. The dialog is shown
     * allowing state loss.
     */
    private void showLogoutAlert() {
        AlertManager.getInstance(this).getCustomAlert(AlertManager.AlertType.LOGOUT, new AppCrueAlert.AppCrueAlertListener() {
            @Override
            public void onAccept() {
                showLoader(true);
                // Delay the logout so the loader can be shown
                new Handler().postDelayed(this::performLogout, 1000);
            }

            private void performLogout() {
                Bundle analyticsBundle = new Bundle();
                analyticsBundle.putString("access", "sideMenuItem");
                analyticsBundle.putString("name", "logout");
                logAnalytics(analyticsBundle, "clickSideMenuItem");
                launchLogoutEvent(false);
            }

            @Override
            public void onCancel() {
                binding.lyReveal.setVisibility(View.GONE);
            }

            @Override
            public void onCustomButtonClicked() {
                //Do nothing
            }
        }).create().build().showAllowingStateLoss(getSupportFragmentManager().beginTransaction(), AppCrueAlert.TAG);
    }

    /**
     * The overlay starts invisible and is revealed from the tapped view; the logout alert opens
     * only after that animation ends.
     */
    @Override
    public void onLogoutClicked(View view) {
        binding.lyReveal.setVisibility(View.INVISIBLE);
        showLogoutRevealView(binding.lyReveal, view, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Do nothing
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                showLogoutAlert();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Do nothing
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // Do nothing
            }
        });
    }

    /**
     * Requests the home info if it is missing, otherwise sets up the menu and the navigation fragments
     */
    public void refreshHomeData() {
        if (AppCrueApplication.getAppInstance().getHomeInfo() == null) {
            AppLog.i(TAG, "-> Getting HomeInfo from service....");
            observeHomeInfoModel();
        } else {
            showLoader(false);
            setUpMenu();
            if (fragmentList.size() == 0) createNavFragments();
        }
        maybeShowRateDialog();
    }

    /**
     * Does nothing until the options menu exists. The condition short-circuits, so
     * restartApplication runs only when neither flag is set, and it may set the promotions flag
     * itself. The badge is cleared only after checking both flags again, so a promotion found here
     * keeps its badge. Example: no flags and a newer lastPromotionTime give a badge, the flag
     * stays set, and scheduleBadge(3200) follows.
     */
    private void setUpHomeFragmentToolbar() {
        AppLog.d(TAG, "setUpHomeFragmentToolbar: ");
        AppCrueCryptedPrefs appCruePreferences = AppCrueCryptedPrefs.getInstance();
        boolean pendingPromotions = false;

        if (optionsMenu != null) {
            optionsMenu.findItem(R.id.menu_promos).setVisible(true);
            optionsMenu.findItem(R.id.menu_settings).setVisible(false);
            if (appCruePreferences.getPendingNotifications(PrefSharedKey.PENDING_COMMERCIALS) || appCruePreferences.getPendingNotifications(PrefSharedKey.PENDING_PROMOS) || restartApplication()) {
                pendingPromotions = true;
                updatePromotionsBadge(true);
            }

            if (appCruePreferences.getPendingNotifications(PrefSharedKey.PENDING_COMMERCIALS))
                showMessageBubble("commercial_message");

            // Repeats refreshHomeData's fetch-or-build step, so showing the home tab also triggers
            // the fetch when no home info is cached.
            if (AppCrueApplication.getAppInstance().getHomeInfo() == null) {
                AppLog.i(TAG, "-> Getting HomeInfo from service....");
                observeHomeInfoModel();
            } else {
                showLoader(false);
                setUpMenu();
                if (fragmentList.size() == 0) createNavFragments();
            }

            if (!appCruePreferences.getPendingNotifications(PrefSharedKey.PENDING_COMMERCIALS) &&
                    !appCruePreferences.getPendingNotifications(PrefSharedKey.PENDING_PROMOS)) {
                updatePromotionsBadge(false);
            }

            scheduleBadge(pendingPromotions ? BADGE_DELAY_MS : 0);
        }
    }

    /**
     * When the pending-notifications flag is set, shows a badge with no number on the profile tab
     * and starts its bubble timeout after delayMs; otherwise it removes the badge.
     */
    private void scheduleBadge(long delayMs) {
        boolean hasPendingNotification = AppCrueCryptedPrefs.getInstance().getPendingNotifications(PrefSharedKey.PENDING_NOTIFICATIONS);
        if (hasPendingNotification) {
            showBadgeOnBottomToolbar(R.id.menu_perfil, -1, (int) delayMs);
        } else {
            removeBadgeOnBottomToolbar(R.id.menu_perfil);
        }
    }

    /**
     * Each resume runs refreshHomeData, so fragments are built at most while fragmentList is empty
     * and the rate prompt is checked again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AppLog.d(TAG, "onResume: ");
        refreshHomeData();
    }

    /**
     * The transaction is created before selectedNavItemId is overwritten, because its animation
     * depends on the previous tab. The actions overlay is popped, currentFragment is hidden and
     * home shown, and the title is set once the commit runs. Called from createNavFragments,
     * currentFragment is already home, so hide and show act on the same fragment and leave it
     * shown. Home's tint flag then decides the toolbar color.
     */
    public void showHomeFragment2() {
        AppLog.d(TAG, "showHomeFragment");
        FragmentTransaction fragmentTransaction = setAnimationTransaction(selectedNavItemId, R.id.menu_home);
        selectedNavItemId = R.id.menu_home;

        fragmentTransaction.runOnCommit(this::setHomeTitle);

        HomeFragment homeFragment = (HomeFragment) getFragment(HomeFragment.class);
        popActionsFragment();

        fragmentTransaction.hide(currentFragment)
                .show(homeFragment)
                .commitAllowingStateLoss();

        currentFragment = homeFragment;
        binding.bottomNavigation.setSelectedItemId(R.id.menu_home);

        setUpHomeFragmentToolbar();
        if (homeFragment.isTintedFlag()) {
            tintToolbarAnimation();
        } else {
            unTintToolbar();
        }
    }

    /**
     * Blank title, and -1 tints the drawer icon opaque white.
     */
    private void setHomeTitle() {
        handleToolbar("", -1, -1);
    }

    /**
     * Removes the actions tab when user info exists but has no action buttons; getNavIndex then
     * shifts the later tabs down by one. When user info is null, the tab stays.
     */
    private void doLogout2() {
        AppLog.d(TAG, "setActionButton: ");
        UserInfoResponse userInfoItem = UserInfoDataModel.getInstance().getUserInfo();

        if (userInfoItem != null && (userInfoItem.getActionButtons() == null || userInfoItem.getActionButtons().isEmpty())) {
            binding.bottomNavigation.getMenu().removeItem(R.id.menu_acciones);
        }
    }

    /**
     * The source is a localized string, so buildAnalyticsBundle takes its default branch unless
     * that string equals one of its listed source keys.
     */
    public void showCustomDestiny(BaseItem navigationButton) {
        onClickWidget(navigationButton, getString(R.string.BOTTOM_BAR_CUSTOM_NAVIGATION), false);
    }

    /**
     * Follows the same hide/show order as showHomeFragment2, but does not set up toolbar items and
     * always removes the toolbar tint.
     */
    public void showNewsFragment2() {
        AppLog.d(TAG, "showNewsFragment2: ");
        FragmentTransaction fragmentTransaction = setAnimationTransaction(selectedNavItemId, R.id.menu_custom);
        selectedNavItemId = R.id.menu_custom;

        fragmentTransaction.runOnCommit(this::setNewsTitle);

        NewsListFragment newsListFragment = (NewsListFragment) getFragment(NewsListFragment.class);
        popActionsFragment();

        fragmentTransaction.hide(currentFragment)
                .show(newsListFragment)
                .commitAllowingStateLoss();

        unTintToolbar();
        currentFragment = newsListFragment;
    }

    private void setNewsTitle() {
        handleToolbar("", -1, -1);
    }

    /**
     * Adds a new ActionsFragment over the container and puts it on the back stack, so back or
     * popActionsFragment removes it. The add is skipped when the container's current fragment is
     * already an ActionsFragment. The tab below stays shown, and currentFragment is not changed.
     */
    private void showActionsFragment() {
        AppLog.d(TAG, "showActionsFragment: ");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        ActionsFragment actionsFragment = new ActionsFragment();
        fragmentTransaction.setCustomAnimations(R.anim.push_alpha_down, R.anim.push_alpha_up);

        if (!(getSupportFragmentManager().findFragmentById(R.id.container) instanceof ActionsFragment)) {
            fragmentTransaction.add(R.id.container, actionsFragment, "ActionsFragment");
            fragmentTransaction.addToBackStack("ActionsFragment");
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Same order as the other tab switches: pick the animation from the old id, store the new id,
     * pop the overlay, hide, show, then remove the tint.
     */
    public void showLessonsFragment2() {
        AppLog.d(TAG, "showLessonsFragment2: ");
        FragmentTransaction fragmentTransaction = setAnimationTransaction(selectedNavItemId, R.id.menu_clases);
        selectedNavItemId = R.id.menu_clases;

        fragmentTransaction.runOnCommit(this::setLessonsTitle);

        LessonsFragment lessonsFragment = (LessonsFragment) getFragment(LessonsFragment.class);
        popActionsFragment();

        fragmentTransaction.hide(currentFragment)
                .show(lessonsFragment)
                .commitAllowingStateLoss();

        unTintToolbar();
        currentFragment = lessonsFragment;
    }

    private void setLessonsTitle() {
        handleToolbar("", -1, -1);
    }

    /**
     * Uses commitNow, so the calendar is shown synchronously before readCalendars loads today's
     * month and year. It shares the lessons tab id, so the animation and reselect rules treat it
     * as that tab.
     */
    private void showCalendarFragment() {
        AppLog.d(TAG, "showMyCalendarFragment2: ");
        FragmentTransaction fragmentTransaction = setAnimationTransaction(selectedNavItemId, R.id.menu_clases);
        selectedNavItemId = R.id.menu_clases;

        fragmentTransaction.runOnCommit(this::setCalendarTitle);

        MyCalendarFragment calendarFragment = (MyCalendarFragment) getFragment(MyCalendarFragment.class);
        popActionsFragment();

        fragmentTransaction.hide(currentFragment)
                .show(calendarFragment)
                .commitNow();

        unTintToolbar();
        currentFragment = calendarFragment;
        calendarFragment.readCalendars(CalendarDay.today().getMonth(), CalendarDay.today().getYear());
    }

    /**
     * Sets a real title, and uses the text-and-icon color for the drawer icon, with null choosing
     * the title color by dark mode.
     */
    private void setCalendarTitle() {
        handleToolbar(getResources().getString(R.string.TAB_BAR_CALENDAR), getColor(R.color.appCrueColorTextAndIcons), null);
    }

    /**
     * On profile, settings is visible and promotions hidden; nothing changes before the menu
     * exists.
     */
    private void setUpProfileToolbar() {
        if (optionsMenu != null) {
            optionsMenu.findItem(R.id.menu_promos).setVisible(false);
            optionsMenu.findItem(R.id.menu_settings).setVisible(true);
        }
    }

    /**
     * Same switch order; the toolbar items are set after currentFragment points at profile.
     */
    public void showMyProfileFragment2() {
        AppLog.d(TAG, "showMyProfileFragment2: ");
        FragmentTransaction fragmentTransaction = setAnimationTransaction(selectedNavItemId, R.id.menu_perfil);
        selectedNavItemId = R.id.menu_perfil;

        fragmentTransaction.runOnCommit(this::setProfileTitle);

        ProfileFragment profileFragment = (ProfileFragment) getFragment(ProfileFragment.class);
        popActionsFragment();

        fragmentTransaction.hide(currentFragment)
                .show(profileFragment)
                .commitAllowingStateLoss();

        unTintToolbar();
        currentFragment = profileFragment;
        setUpProfileToolbar();
    }

    private void setProfileTitle() {
        handleToolbar(getResources().getString(R.string.TAB_BAR_MY_PROFILE), getColor(R.color.appCrueColorTextAndIcons), null);
    }

    /**
     * popBackStack is asynchronous and removes the top back-stack entry. showActionsFragment is
     * the only method here that adds entries, so that entry is the overlay.
     */
    private void popActionsFragment() {
        if (getSupportFragmentManager().findFragmentByTag("ActionsFragment") != null) {
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Slides right-to-left when leaving home for another tab, leaving custom for anything but
     * home, going from lessons to profile, or starting from id 0 toward profile or lessons; every
     * other move slides left-to-right. Examples: home→profile and custom→lessons go right-to-left;
     * profile→lessons, lessons→custom and home→home go left-to-right.
     */
    public FragmentTransaction setAnimationTransaction(int currentItem, int itemClicked) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if ((currentItem == R.id.menu_home && itemClicked != R.id.menu_home)
                || (currentItem == R.id.menu_custom && itemClicked != R.id.menu_home)
                || (currentItem == R.id.menu_clases && itemClicked == R.id.menu_perfil)
                || (currentItem == 0 && (itemClicked == R.id.menu_perfil || itemClicked == R.id.menu_clases))) {
            fragmentTransaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left);
        } else {
            fragmentTransaction.setCustomAnimations(R.anim.slide_from_left, R.anim.slide_to_right);
        }
        return fragmentTransaction;
    }

    public ActivityHomeBinding getBinding() {
        return this.binding;
    }

    /**
     * Passes the widget as a parcelable under "widgets".
     */
    public void showCustomDashboardActivity(Widgets currentWidget) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("widgets", currentWidget);
        NavigationManager.navigateToActivity(this, CustomDashboardActivity.class, bundle, true);
    }

    /**
     * The drawer adapter's items must be BaseItem instances for this cast to hold. The drawer
     * closes after navigation has started.
     */
    @Override
    public void onOptionClicked(int position, Object objectClicked, String title) {
        BaseItem baseItem = (BaseItem) objectClicked;
        onClickWidget(baseItem, "sideMenuItem", false);
        binding.mDuoDrawerLayout.closeDrawer();
    }

    /**
     * A null item is ignored. The analytics bundle built first also carries the navigation extras:
     * idKey only for a non-null id, urlKey, nameKey, sourceKey, and animationKey only when origin
     * is true, so a false origin leaves that key out.
     */
    public void onClickWidget(BaseItem baseItem, String fromLocation, boolean origin) {
        if (baseItem == null) return;
        Bundle destinyBundle = buildAnalyticsBundle(baseItem, fromLocation);

        if (baseItem.getId() != null) {
            destinyBundle.putInt("idKey", baseItem.getId());
        }

        destinyBundle.putString("urlKey", baseItem.getUrl());
        destinyBundle.putString("nameKey", baseItem.getName());
        destinyBundle.putString("sourceKey", fromLocation);

        if (origin) {
            destinyBundle.putBoolean("animationKey", origin);
        }

        openDestiny(baseItem, destinyBundle);
    }

    /**
     * A URL counts as external for webviewExternal, or for webview when the CUSTOM_TABS build flag
     * is on and the method is GET. An external URL containing "token=" is checked by checkSession,
     * which answers through onTokenIsValid or onTokenError; any other item navigates directly.
     * Example: webview, CUSTOM_TABS on, GET, a URL with token= goes to checkSession; the same item
     * with POST navigates directly.
     */
    private void openDestiny(BaseItem baseItem, Bundle destinyBundle) {
        String baseItemDestinyType = baseItem.getDestinyType();
        boolean isExternalUrl = baseItemDestinyType.equals("webviewExternal") ||
                (baseItemDestinyType.equals("webview") && BuildConfig.CUSTOM_TABS && baseItem.getMethod().equals("GET"));

        if (isExternalUrl && baseItem.getUrl().contains("token=")) {
            checkSession(baseItem, destinyBundle, this);
        } else {
            NavigationManager.navigateToDestiny(this, baseItem, destinyBundle);
        }
    }

    /**
     * Maps the source to an analytics event name and logs it immediately, before navigation.
     * dashboardItem and button also record the destiny type, and dashboardItem records the key
     * name. An unknown source is logged with an empty event name.
     */
    private Bundle buildAnalyticsBundle(BaseItem baseItem, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("access", source);
        bundle.putString("name", baseItem.getName());
        String analyticType;
        switch (source) {
            case "sideMenuItem":
                analyticType = "clickSideMenuItem";
                break;
            case "actionButton":
                analyticType = "clickActionsItem";
                break;
            case "dashboardItem":
                analyticType = "clickDashBoardItem";
                bundle.putString("identifier", baseItem.getKeyName());
                bundle.putString("destiny", baseItem.getDestinyType());
                break;
            case "list":
                analyticType = "clickListItem";
                break;
            case "button":
                analyticType = "clickButton";
                bundle.putString("destiny", baseItem.getDestinyType());
                break;
            default:
                analyticType = "";
                break;
        }
        logAnalytics(bundle, analyticType);
        return bundle;
    }

    /**
     * Loads the drawer icon and applies a SRC_ATOP color filter, which recolors it while keeping
     * its shape. Example: -1 gives opaque white.
     */
    public Drawable tintAndSetDrawerIcon(int color) {
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_drawer, getTheme());
        assert drawable != null;
        drawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP));
        return drawable;
    }

    /**
     * The loader stays visible if homeRepository is still null, because then no request is made.
     * Results arrive through the HomeInfoListener callbacks.
     */
    public void observeHomeInfoModel() {
        showLoader(true);
        if (homeRepository != null) homeRepository.getHomeInfo(this);
    }

    /**
     * A null response is treated as a failed connection: the panel is shown with this activity as
     * its refresh listener and the method returns. Otherwise the response is cached, the actions
     * tab pruned, the menu filled and the fragments rebuilt; createNavFragments empties
     * fragmentList itself, so no size check is needed.
     */
    @Override
    public void onHomeInfoReceived(HomeInfoResponse homeInfoResponse) {
        if (homeInfoResponse != null) {
            AppCrueApplication.getAppInstance().setHomeInfo(homeInfoResponse);
            binding.rlNotFoundLayout.setVisibility(View.GONE);
        } else {
            binding.rlNotFoundLayout.setVisibility(View.VISIBLE);
            binding.rlNotFoundLayout.toggleNoConnectionPanel(true, HomeActivity.this);
            showLoader(false);
            return;
        }

        doLogout2();
        setUpMenu();
        createNavFragments();
        showLoader(false);

        DuoMenuView.setFooterView();
    }

    /**
     * 401 launches a logout with true and 409 a restart event. Any other error shows the
     * no-connection panel, prunes tabs and refills the menu. The current tab is kept when it is
     * not home; otherwise, if fragments exist, home is shown again.
     */
    @Override
    public void onHomeInfoError(String errorMessage, Integer errorCode) {
        if (errorCode == 401) {
            showLoader(false);
            launchLogoutEvent(true);
        } else if (errorCode == 409) {
            showLoader(false);
            launchRestartEvent();
        } else {
            binding.rlNotFoundLayout.setVisibility(View.VISIBLE);
            binding.rlNotFoundLayout.toggleNoConnectionPanel(true, HomeActivity.this);
            doLogout2();
            setUpMenu();
            if (selectedNavItemId == R.id.menu_custom ||
                    selectedNavItemId == R.id.menu_acciones ||
                    selectedNavItemId == R.id.menu_clases ||
                    selectedNavItemId == R.id.menu_perfil
            ) {
                // Keep the previously selected option
            } else if (currentFragment != null) {
                showHomeFragment2();
            }

            showLoader(false);
        }
    }

    /**
     * Retry from the no-connection panel. The panel is hidden before the request, and the home
     * info callbacks decide whether it comes back. The arguments are ignored.
     */
    @Override
    public void onRefreshView(Boolean... showForced) {
        // Update layout of no connection panel
        binding.rlNotFoundLayout.setVisibility(View.GONE);
        observeHomeInfoModel();
    }

    @Override
    public void onTuiCardClick() {
        NavigationManager.launchTUI(this, false);
    }

    /**
     * isActive is cleared before super saves state, so showRateAlert will not show a dialog after
     * that point.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        isActive = false;
        super.onSaveInstanceState(outState);
        Bridge.saveInstanceState(this, outState);
    }

    /**
     * Each dialog shown increments the stored count. Accept and cancel both mark the user as
     * rated, and accept also opens the store page; the custom button only logs.
     */
    private void showRateAlert() {
        if (isActive) {
            AppCrueCryptedPrefs.getInstance().setDialogShownCount();

            AppCrueAlert.AppCrueAlertListener rateAlertListener = new AppCrueAlert.AppCrueAlertListener() {
                @Override
                public void onAccept() {
                    AppCrueCryptedPrefs.getInstance().setUserRated();
                    showAppInPlayStore();
                }

                @Override
                public void onCancel() {
                    AppCrueCryptedPrefs.getInstance().setUserRated();
                }

                @Override
                public void onCustomButtonClicked() {
                    AppLog.d(TAG, "onClose: RATE NOT NOW -> PRESSED!!");
                }
            };

            AlertManager.getInstance(this).getCustomAlert(AlertManager.AlertType.RATE, rateAlertListener).create().build()
                    .showAllowingStateLoss(getSupportFragmentManager().beginTransaction(), AppCrueAlert.TAG);
        }
    }

    /**
     * The Firebase key is checked before the TwinPush key, and the notification is stored on
     * NotifPendingInfo even when it is null. The target becomes "notification" or
     * "commercial_message"; with neither key it stays empty, and the three calls below do nothing.
     * The bubble flag is cleared before showing, so each push can show the bubble again. Example:
     * a TwinPush target "promotion" becomes commercial_message, which adds the promotions badge
     * and bubble while home is visible.
     */
    public void dispatchMessage(Bundle pushData) {
        NotifPendingInfo notifPendingInfo = NotifPendingInfo.getInstance();
        String notificationTarget = "";

        if (pushData.containsKey("FIREBASE_NOTIFICATION")) {
            FirebaseNotification firebaseNotification = pushData.getParcelable("FIREBASE_NOTIFICATION");
            notifPendingInfo.setFirebaseNotification(firebaseNotification);
            if (firebaseNotification != null) {
                notificationTarget = firebaseNotification.getTargetType();
                notificationTarget = resolveTargetType(notificationTarget);
            } else {
                AppLog.e(TAG, "dispatchMessage: firebaseNotification is null");
            }
        } else if (pushData.containsKey("TWINPUSH_FIREBASE_NOTIFICATION")) {
            PushNotification pushNotification = (PushNotification) pushData.getSerializable("TWINPUSH_FIREBASE_NOTIFICATION");
            notifPendingInfo.setTwinpushNotification(pushNotification);
            if (pushNotification != null) {
                notificationTarget = pushNotification.getCustomProperties().get("target");
                notificationTarget = resolveTargetType(notificationTarget);
            } else {
                AppLog.e(TAG, "dispatchMessage: pushNotification is null");
            }
        }

        updateBadgesForTarget(notificationTarget);
        clearBubbleFlag(notificationTarget);
        showMessageBubble(notificationTarget);
    }

    /**
     * Five commercial target names match case-insensitively; anything else, null included, becomes
     * "notification". Example: "PROMOTIONS_LIST" gives commercial_message.
     */
    private String resolveTargetType(String notificationTarget) {
        boolean isCommercial = notificationTarget != null && (
                notificationTarget.equalsIgnoreCase("commercial_message")
                        || notificationTarget.equalsIgnoreCase("commercial_notification")
                        || notificationTarget.equalsIgnoreCase("commercial_notifications_list")
                        || notificationTarget.equalsIgnoreCase("promotions_list")
                        || notificationTarget.equalsIgnoreCase("promotion")
        );
        return !isCommercial ? "notification" : "commercial_message";
    }

    /**
     * Badges change only while the home or profile tab is current and its fragment, found by tag,
     * is visible. On home, commercial targets mark promotions and notifications badge the profile
     * tab; on profile, a notification shows the bell and the badge. Other tabs get no badge.
     */
    private void updateBadgesForTarget(String notificationTarget) {
        if (currentFragment instanceof HomeFragment) {
            HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("HomeFragment");
            if (homeFragment != null && homeFragment.isVisible() && notificationTarget.equalsIgnoreCase("commercial_message")) {
                updatePromotionsBadge(true);
            } else if (homeFragment != null && homeFragment.isVisible() && notificationTarget.equalsIgnoreCase("notification")) {
                updateNotificationPerfilBadge();
            }
        } else if (currentFragment instanceof ProfileFragment) {
            ProfileFragment profileFragment = (ProfileFragment) getSupportFragmentManager().findFragmentByTag("ProfileFragment");
            if (profileFragment != null && profileFragment.isVisible() && notificationTarget.equalsIgnoreCase("notification")) {
                profileFragment.showNotificationsBell();
                updateNotificationPerfilBadge();
            }
        }
    }

    /**
     * Each call registers another listener, so repeated calls run onBackStackChanged once per
     * registration on every change.
     */
    public void addOnBackStackChangedListener() {
        getSupportFragmentManager().addOnBackStackChangedListener(this::onBackStackChanged);
    }

    /**
     * Hides the current tab's views from accessibility while a visible ActionsFragment is current;
     * in every other case it exposes them again.
     */
    private void onBackStackChanged() {
        AppLog.i(TAG, "Back Stack Changed ");
        if (currentFragment instanceof ActionsFragment) {
            if (((ActionsFragment) currentFragment).isVisible()) {
                setFragmentsAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            }
        } else {
            setFragmentsAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    /**
     * For each known tab type, the fragment attached under that type's tag is fetched again, so
     * the view changed is the one the manager holds; any other type is used as it is. Views of
     * fragments not added or without a view are left alone.
     */
    private void setFragmentsAccessibility(int accessibility) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = currentFragment;
        if (fragment instanceof HomeFragment) {
            fragment = fragmentManager.findFragmentByTag("HomeFragment");
        }
        if (fragment instanceof NewsListFragment) {
            fragment = fragmentManager.findFragmentByTag("NewsListFragment");
        }
        if (fragment instanceof LessonsFragment) {
            fragment = fragmentManager.findFragmentByTag("LessonsFragment");
        }
        if (fragment instanceof ProfileFragment) {
            fragment = fragmentManager.findFragmentByTag("ProfileFragment");
        }
        if (fragment instanceof MyCalendarFragment) {
            fragment = fragmentManager.findFragmentByTag("MyCalendarFragment");
        }
        if (fragment != null && fragment.isAdded() && fragment.getView() != null) {
            fragment.getView().setImportantForAccessibility(accessibility);
        }
    }

    @Override
    protected void onStart() {
        AppLog.d(TAG, "onStart: ");
        super.onStart();
    }

    @Override
    protected void onPause() {
        AppLog.d(TAG, "onPause: ");
        super.onPause();
    }

    /**
     * clearParameters comes from the base activity. Bubbles are hidden so they are not still
     * showing when the screen returns, and a pending fade-out then finds them GONE and skips.
     */
    @Override
    protected void onStop() {
        super.onStop();
        AppLog.d(TAG, "onStop: ");
        clearParameters();
        hideMessageBubbles();
    }

    @Override
    protected void onDestroy() {
        // Drops the state Bridge saved for this instance.
        super.onDestroy();
        Bridge.clear(this);
        AppLog.d(TAG, "onDestroy: ");
    }

    /**
     * Shows the profile badge with no number and no delay, so the bubble timeout fires on the next
     * handler pass if its flag allows it.
     */
    public void updateNotificationPerfilBadge() {
        showBadgeOnBottomToolbar(R.id.menu_perfil, -1, 0);
    }

    /**
     * A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, which here means any
     * actions overlay.
     */
    public void popBackStack() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onHeaderClicked() {
        // Do nothing
    }

    /**
     * Builds the tab fragments in a fixed order: news and profile, then home as the current
     * fragment, then lessons or calendar by role. Home is then shown, and only after that are
     * pending notifications or the Seldatro check handled. Each call empties fragmentList first.
     */
    private void createNavFragments() {
        AppLog.d(TAG, "createNavFragments: ");
        // Clearing first means each call rebuilds the list instead of appending a second set of
        // instances.
        fragmentList.clear();
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Create the news fragment
        addNewsFragment(fragmentManager);

        // Initialize profile fragment
        addProfileFragment(fragmentManager);

        // currentFragment must be set before showHomeFragment2 below, which hides it before
        // showing home.
        currentFragment = addHomeFragment(fragmentManager);

        // Missing user info or a null role chooses lessons here, as does a student or professor
        // role; any other role gets the calendar.
        if (getAppUserInfo() == null || getAppUserInfo().getRole() == null
                || getAppUserInfo().getRole().contains(UserInfoResponse.Roles.ESTUDIANTE.toString())
                || getAppUserInfo().getRole().contains(UserInfoResponse.Roles.PROFESOR.toString())) {
            addLessonsFragment(fragmentManager);
        } else {
            addCalendarFragment(fragmentManager);
        }
        showHomeFragment2();

        // Runs after the tabs exist, so a pending notification deep link or a Seldatro redirect opens
        // on top of a built home screen.
        hideSystemUi();
    }

    /**
     * Reuses the instance already in fragmentList, or creates one and appends it; passing false
     * always appends. The fragment is added hidden, and only when the manager is alive and no
     * fragment has the tag yet. Transactions run in commit order, so this add comes before the
     * show that showHomeFragment2 commits later.
     */
    private void addLessonsFragment(FragmentManager fragmentManager) {
        LessonsFragment lessonsFragmentToAdd = (LessonsFragment) getFragment(LessonsFragment.class);
        if (lessonsFragmentToAdd == null) {
            lessonsFragmentToAdd = new LessonsFragment();
            lessonsFragmentToAdd.setTitle(getString(R.string.TAB_BAR_MY_CLASSES));
            setFragment(lessonsFragmentToAdd, false);
        }

        // Init the primary fragments of the app, just one time
        if (!fragmentManager.isDestroyed() && fragmentManager.findFragmentByTag("LessonsFragment") == null) {
            fragmentManager.beginTransaction()
                    .add(R.id.container, lessonsFragmentToAdd, "LessonsFragment")
                    .hide(lessonsFragmentToAdd)
                    .commit();
        }
    }

    /**
     * The lessons tab is relabeled with the calendar icon and title only when a new calendar
     * instance is created; a reused one keeps the current labels.
     */
    private void addCalendarFragment(FragmentManager fragmentManager) {
        MyCalendarFragment lessonsFragmentToAdd = (MyCalendarFragment) getFragment(MyCalendarFragment.class);
        if (lessonsFragmentToAdd == null) {
            lessonsFragmentToAdd = new MyCalendarFragment();
            binding.bottomNavigation.getMenu().findItem(R.id.menu_clases).setIcon(R.drawable.ic_calendar);
            binding.bottomNavigation.getMenu().findItem(R.id.menu_clases).setTitle(R.string.TAB_BAR_CALENDAR);
            setFragment(lessonsFragmentToAdd, false);
        }

        // Init the primary fragments of the app, just one time
        if (!fragmentManager.isDestroyed() && fragmentManager.findFragmentByTag("MyCalendarFragment") == null) {
            fragmentManager.beginTransaction()
                    .add(R.id.container, lessonsFragmentToAdd, "MyCalendarFragment")
                    .hide(lessonsFragmentToAdd)
                    .commit();
        }
    }

    /**
     * Calling setFragment with no flag always appends. Unlike the other tabs, home is added
     * without hide, since it is the tab shown first; the returned instance becomes
     * currentFragment.
     */
    private BaseFragment addHomeFragment(FragmentManager fragmentManager) {
        // Init the primary fragments of the app, just one time
        HomeFragment homeFragmentToAdd = (HomeFragment) getFragment(HomeFragment.class);
        if (homeFragmentToAdd == null) {
            homeFragmentToAdd = new HomeFragment();
            homeFragmentToAdd.setTuiListenerInterface(HomeActivity.this);
            setFragment(homeFragmentToAdd);
        }

        if (!fragmentManager.isDestroyed()
                && fragmentManager.findFragmentByTag("HomeFragment") == null) {
            fragmentManager.beginTransaction()
                    .add(R.id.container, homeFragmentToAdd, "HomeFragment")
                    .commit();
        }
        return homeFragmentToAdd;
    }

    /**
     * Exceptions from the add transaction are logged and not rethrown, so the remaining tabs are
     * still created.
     */
    private void addProfileFragment(FragmentManager fragmentManager) {
        ProfileFragment profileFragmentToAdd = (ProfileFragment) getFragment(ProfileFragment.class);
        if (profileFragmentToAdd == null) {
            profileFragmentToAdd = new ProfileFragment();
            profileFragmentToAdd.setTuiListenerInterface(HomeActivity.this);
            setFragment(profileFragmentToAdd, false);
        }

        try {
            if (!fragmentManager.isDestroyed() && fragmentManager.findFragmentByTag("ProfileFragment") == null) {
                fragmentManager.beginTransaction()
                        .add(R.id.container, profileFragmentToAdd, "ProfileFragment")
                        .hide(profileFragmentToAdd)
                        .commit();
            }
        } catch (Exception e) {
            AppLog.e(TAG, e.getMessage());
        }
    }

    /**
     * Creates the news fragment with its tab title, then adds it hidden under its tag, logging any
     * exception from the transaction.
     */
    private void addNewsFragment(FragmentManager fragmentManager) {
        NewsListFragment productsFragmentToAdd = (NewsListFragment) getFragment(NewsListFragment.class);
        if (productsFragmentToAdd == null) {
            productsFragmentToAdd = new NewsListFragment(getString(R.string.TAB_BAR_NEWS));
            setFragment(productsFragmentToAdd, false);
        }
        try {
            if (!fragmentManager.isDestroyed() && fragmentManager.findFragmentByTag("NewsListFragment") == null) {
                fragmentManager.beginTransaction()
                        .add(R.id.container, productsFragmentToAdd, "NewsListFragment")
                        .hide(productsFragmentToAdd)
                        .commit();
            }
        } catch (Exception e) {
            AppLog.e(TAG, e.getMessage());
        }
    }

    /**
     * Needs an exact class match, so a subclass instance does not count as the given class.
     */
    private static boolean hasFragmentClass(Class fragmentClass, BaseFragment baseFragment) {
        return baseFragment.getClass() == fragmentClass;
    }

    /**
     * Returns the first match in insertion order, or null; callers cast the result to the class
     * they asked for.
     */
    public BaseFragment getFragment(Class fragmentClass) {
        List<BaseFragment> foundFragments = fragmentList.stream().filter(frg -> hasFragmentClass(fragmentClass, frg)).collect(Collectors.toList());
        if (foundFragments.size() > 0) {
            return foundFragments.get(0);
        } else {
            return null;
        }
    }

    /**
     * A duplicate is skipped only when the first flag is TRUE and an instance of the same class is
     * already listed; false or no flag always appends. Example: setFragment(f, true) twice keeps
     * one entry.
     */
    public void setFragment(BaseFragment fragment, Boolean... canAddDuplicate) {
        if (canAddDuplicate.length > 0 && Boolean.TRUE.equals(canAddDuplicate[0]) && getFragment(fragment.getClass()) != null) {
            AppLog.d(TAG, "setFragment: Fragment " + fragment + " already exists.");
            return;
        }
        fragmentList.add(fragment);
    }

    /**
     * Called after checkSession accepts the token. The loader is hidden and navigation uses the
     * bundle built in onClickWidget; a null item only logs.
     */
    @Override
    public void onTokenIsValid(BaseItem baseItemObj, Bundle destinyBundle) {
        AppLog.d(TAG, "onTokenIsValid");
        showLoader(false);
        if (baseItemObj != null) {
            NavigationManager.navigateToDestiny(this, baseItemObj, destinyBundle);
        } else {
            AppLog.e(TAG, "Base item es nulo, no se puede navegar a ninguna pantalla!!!!!!!!!");
        }
    }

    /**
     * Resets the user info at once and logs out through AppInfoDataModel 1500 ms later.
     */
    @Override
    public void onTokenError(String errorMessage) {
        AppLog.e(TAG, "onTokenError: " + errorMessage);
        UserInfoDataModel.getInstance().resetUserInfo();
        new Handler().postDelayed(this::doLogout, 1500);
    }

    private void doLogout() {
        AppInfoDataModel.getInstance().doLogout(this);
    }

    /**
     * Positions follow the bar order home, custom, actions, lessons, profile, where the actions
     * tab may have been removed. Example: profile is index 4 with actions and 3 without. The
     * actions id without its tab, or an unknown id, gives -1, and callers log it and return.
     */
    private int getNavIndex(int menuItemId) {
        boolean hasActions = binding.bottomNavigation.getMenu().findItem(R.id.menu_acciones) != null;
        if (menuItemId == R.id.menu_home) {
            return 0;
        } else if (menuItemId == R.id.menu_custom) {
            return 1;
        } else if (menuItemId == R.id.menu_acciones) {
            return hasActions ? 2 : -1;
        } else if (menuItemId == R.id.menu_clases) {
            return hasActions ? 3 : 2;
        } else if (menuItemId == R.id.menu_perfil) {
            return hasActions ? 4 : 3;
        }
        return -1; // No menu item with the specified ID exists
    }
}
