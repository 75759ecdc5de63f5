/*
 * Base activity for the app's screens. On resume it joins the app-wide AppCrueBus and registers a
 * download-complete receiver; on pause it leaves the bus, and on stop it drops the receiver. While
 * registered, it routes incoming analytics, data, navigation and UI bus events, gating data and
 * navigation actions by the sender's package and by the access lists held in Configuration. It
 * also runs the promotions disclaimer flow: an explanation dialog, then the disclaimer dialog
 * filled from DisclaimersViewModel, then the decision sent through UserDataViewModel, and finally
 * a DisclaimerCallback. Locale, status-bar colour, system-bar visibility and small navigation and
 * analytics helpers complete it.
 */
package net.cyritro.features.base;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solravex.tesalocklibrary.TESALockLib;

import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import net.cyritro.AppCrueApplication;
import net.cyritro.R;
import net.cyritro.features.disclaimer.fragments.mvvm.view.AlertDisclaimerExplanationFragment;
import net.cyritro.features.disclaimer.fragments.mvvm.view.AlertDisclaimerFragment;
import net.cyritro.features.disclaimer.fragments.mvvm.viewmodel.DisclaimersViewModel;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.login.activities.mvvm.viewmodel.UserDataViewModel;
import net.cyritro.features.marks.activities.MarksActivity;
import net.cyritro.features.profile.fragments.profile.mvvm.view.activities.ProfileActivity;
import net.cyritro.features.promotions.activities.mvvm.view.PromotionDetailActivity;
import net.cyritro.features.promotions.activities.mvvm.view.PromotionsActivity;
import net.cyritro.features.promotions.analytics.AnalyticsPromotions;
import net.cyritro.features.publicinfo.activities.PublicInfoActivity;
import net.cyritro.features.splash.fragments.mvvm.view.SplashFragment;
import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.global.datamodels.UserInfoDataModel;
import net.cyritro.libcompmessaging.AppCrueBus;
import net.cyritro.libcompmessaging.AppCrueBusAnalyticsEvent;
import net.cyritro.libcompmessaging.AppCrueBusDataEvent;
import net.cyritro.libcompmessaging.AppCrueBusNavigationEvent;
import net.cyritro.libcompmessaging.AppCrueBusUiEvent;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse;
import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.libuniversiacore.AppCrueFirebaseCrashlyticsLogger;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.DrawableUtils;
import net.cyritro.libuniversiacore.LocaleHelper;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.utils.global.BaseAnalytics;
import net.cyritro.utils.global.Configuration;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.navigation.NavigationManager;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;
import net.cyritro.utils.tesa.TesaUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses inherit every bus handler below. Behaviour specific to HomeActivity, such as
 * bottom-tab selection and UI message dispatch, is chosen by checking this against HomeActivity at
 * runtime.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class CoreActivity extends AppCompatActivity {

    // Tag used by every AppLog call in this class, including those in the static helpers.
    public static final String TAG = "CoreActivity";
    // Placed between the token state and the access level in the refusal logs of
    // onEventNavigationReceived.
    public static final String LOG_MESSAGE_ACCESS_LEVEL = " Access Package Level -> ";

    // Returned as is by getParameters. initActivity and clearParameters set it to null.
    private Bundle mActivityParameters;
    // True only between a successful registerReceiver call and unregisterAllReceivers. Together
    // with mDownloadReceiver, it keeps the download receiver from being registered twice.
    public boolean receiverRegistered = false;
    // Created lazily in registerDownloadReceiver and set back to null once it has been
    // unregistered.
    private BroadcastReceiver mDownloadReceiver;

    public static boolean tuiAlreadyExist = false;
    // Static, so all instances share it for the life of the process. It is filled by the Glide
    // callback in setCusNavigationIcon.
    public static Drawable customNavIcon; // for splash purpose

    // When the stored user info has navigation buttons, the "news" request becomes a
    // NavigationManager destiny instead of a tab change. Otherwise, and also when no user info is
    // stored, the custom tab is selected. The null check short-circuits before
    // hasNavigationButtons is called.
    private void checkCustomItem(BottomNavigationView bottomNavigationView) {
        if (UserInfoDataModel.getInstance().getUserInfo() != null && UserInfoDataModel.getInstance().getUserInfo().hasNavigationButtons()) {
            NavigationManager.navigateToDestiny(this, new BaseItem("news"));
        } else {
            bottomNavigationView.setSelectedItemId(R.id.menu_custom);
        }
    }

    // Returns the access level a sender has for a data action. The first allowed package that
    // matches decides the result. A match is an exact name or a sub-package at a dot boundary:
    // allowed "org.demo" matches "org.demo.app" but not "org.demoapp". A matched sender gets
    // EXTENDED only if the action is in the extended data events, and NONE otherwise, with no
    // fallback to the default list. Unmatched senders, including a null package, get DEFAULT if
    // the action is in the default data events, and NONE otherwise.
    private Configuration.PackageEventAccessType checkIfPackageIsAllowedForExtendedDataActions(String packageName, String actionBusValue) {
        AppLog.i(TAG, "checkIfPackageIsAllowedForExtendedDataActions: Requesting package -> " + packageName);
        for (String item : (Configuration.getInstance().getEventDataAllowedPackages())) {
            // The trailing dot appended to item stops a package that merely starts with the same
            // letters from matching.
            if (packageName != null && (packageName.equals(item) || packageName.startsWith(item + "."))) { // the sender is the posting class (AppCrueBus)
                AppLog.i(TAG, "checkIfPackageIsAllowedForExtendedDataActions: ACCESS GRANTED TO EXTENDED DATA ACTIONS!!");
                if (Configuration.getInstance().getExtendedDataEvents().contains(actionBusValue)) {
                    return Configuration.PackageEventAccessType.EXTENDED;
                } else {
                    return Configuration.PackageEventAccessType.NONE;
                }
            }
        }
        // Reached only when no allowed package matched the sender.
        AppLog.i(TAG, "checkIfPackageIsAllowedForExtendedDataActions: ACCESS GRANTED TO RESTRICTED ACTIONS!!");
        if (Configuration.getInstance().getDefaultDataEvents().contains(actionBusValue)) {
            return Configuration.PackageEventAccessType.DEFAULT;
        } else {
            return Configuration.PackageEventAccessType.NONE;
        }
    }

    // Same matching rules as the data check above, but it reads the navigation package list and
    // the extended and default navigation event lists. Example: sender "org.demo.x" with allowed
    // package "org.demo" and action "spec" listed as extended returns EXTENDED. If "spec" is not
    // listed, it returns NONE, even when "spec" is in the default navigation list.
    private Configuration.PackageEventAccessType checkIfPackageIsAllowedForExtendedNavigationActions(String packageName, String actionBusValue) {
        AppLog.i(TAG, "checkIfPackageIsAllowedForExtendedNavigationActions: Requesting package -> " + packageName);
        for (String item : Configuration.getInstance().getEventNavigationAllowedPackages()) {
            if (packageName != null && (packageName.equals(item) || packageName.startsWith(item + "."))) { // the sender is the posting class (AppCrueBus)
                AppLog.i(TAG, "checkIfPackageIsAllowedForExtendedNavigationActions: ACCESS GRANTED TO EXTENDED NAVIGATION ACTIONS!!");
                if (Configuration.getInstance().getExtendedNavigationEvents().contains(actionBusValue)) {
                    return Configuration.PackageEventAccessType.EXTENDED;
                } else {
                    return Configuration.PackageEventAccessType.NONE;
                }

            }
        }
        AppLog.i(TAG, "checkIfPackageIsAllowedForExtendedDataActions: ACCESS GRANTED TO RESTRICTED ACTIONS!!");
        if (Configuration.getInstance().getDefaultNavigationEvents().contains(actionBusValue)) {
            return Configuration.PackageEventAccessType.DEFAULT;
        } else {
            return Configuration.PackageEventAccessType.NONE;
        }
    }

    // Returns false only for an EXTENDED access level together with a logged-in user. Every caller
    // negates the result and runs the action on false. So EXTENDED with a stored token runs the
    // action, while DEFAULT, NONE or an empty token is refused and logged.
    private boolean checkSuitableForExecution(Configuration.PackageEventAccessType accessLevel, boolean isLogged) {
        return accessLevel != Configuration.PackageEventAccessType.EXTENDED || !isLogged;
    }

    // Static bridge to the private error handler. It is used as the error observer in
    // observeUpdateDisclaimer.
    public static void handleUpdateDisclaimerError(CoreActivity coreActivity, Integer errorCode) {
        coreActivity.showUpdateDisclaimerError(errorCode);
    }

    // Static entry point to applyPromotionPrivacyDisclaimer. setupDisclaimerView calls it for each
    // disclaimer LiveData emission.
    public static void showPromotionPrivacyDisclaimer(String pid, @NonNull AlertDisclaimerFragment alertDisclaimerFragment,
                                                      @NonNull FragmentManager fragmentManager,
                                                      LibConnectDisclaimersInfoResponse info) {
        applyPromotionPrivacyDisclaimer(pid, alertDisclaimerFragment, fragmentManager, info);
    }

    // Runs first in onCreate, so the receiver state and parameters start cleared before the first
    // onResume registers anything.
    private void initActivity() {
        AppLog.d(TAG, "initActivity: ");
        mDownloadReceiver = null;
        mActivityParameters = null;
        receiverRegistered = false;
    }

    // The flag vl is the user's choice: true from the accept button and false from the cancel
    // button. It is forwarded unchanged as the option sent to the server.
    public static void notifyDisclaimerDecision(DisclaimerCallback callback, CoreActivity coreActivity, AlertDisclaimerFragment alertDisclaimerFragment, boolean vl) {
        coreActivity.observeUpdateDisclaimer(vl, alertDisclaimerFragment, callback);
    }

    /**
     * Configure all the receivers
     **/
    private void registerDownloadReceiver() {
        // Runs on every onResume. The null and flag checks let it register only when no receiver
        // is held. If registration throws, the exception is only logged.
        AppLog.d(TAG, "registerDownloadReceiver:");
        if (mDownloadReceiver == null && !receiverRegistered) {

            mDownloadReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {

                    // Shown for every download-complete broadcast the receiver gets. The intent's
                    // download id is not inspected.
                    NavigationManager.showCustomToast(CoreActivity.this, CoreActivity.this.getString(net.cyritro.ucomillas.R.string.FILE_DOWNLOAD_COMPLETED), Toast.LENGTH_LONG);

                }
            };
            try {
                registerReceiver(mDownloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                receiverRegistered = true;
            } catch (Exception e) {
                AppLog.w(TAG, "registerDownloadReceiver: " + e);
            }
        }
    }

    // Casts this to HomeActivity, so the caller must have checked that first;
    // onEventNavigationReceived does. Matching is case-insensitive: "OPEN_HOME_SCREEN" selects
    // menu_home. The news action goes through checkCustomItem. Any other value changes nothing.
    private void setBottomNavigationItem(AppCrueBusNavigationEvent event) {

        BottomNavigationView bottomNavigationBar = null;
        bottomNavigationBar = ((HomeActivity) this).getBottomNavigationBar();

        if (bottomNavigationBar != null) {
            final String value = event.getAction().getValue();
            if ("open_news_screen".equalsIgnoreCase(value)) {
                AppLog.d(TAG, "Open News in HomeActivity  DUE TO EVENT BUS FROM PACKAGE " + event.getPackageSender());
                checkCustomItem(bottomNavigationBar);
                return;
            } else if ("open_home_screen".equalsIgnoreCase(value)) {
                AppLog.d(TAG, "Open Home in HomeActivity  DUE TO EVENT BUS FROM PACKAGE " + event.getPackageSender());
                bottomNavigationBar.setSelectedItemId(R.id.menu_home);
                return;
            } else if ("open_notifications_screen".equalsIgnoreCase(value)) {
                AppLog.d(TAG, "Open Notifications in HomeActivity  DUE TO EVENT BUS FROM PACKAGE " + event.getPackageSender());
                bottomNavigationBar.setSelectedItemId(R.id.menu_notifications);
                return;
            } else if ("open_academic_screen".equalsIgnoreCase(value)) {
                AppLog.d(TAG, "Open Academic in HomeActivity  DUE TO EVENT BUS FROM PACKAGE " + event.getPackageSender());
                bottomNavigationBar.setSelectedItemId(R.id.menu_clases);
                return;
            }
        } else {
            // A null bar means HomeActivity has no bottom navigation yet, so the request is only
            // logged.
            AppLog.d(TAG, "Bottom Navigation Bar is NULL " + event.getPackageSender());
        }

    }

    // Prepares the disclaimer dialog texts and the close button, then observes the disclaimer
    // LiveData for the lifetime of this activity. Each emission fills the dialog and shows it. The
    // click listener then turns accept or cancel into a server update through
    // notifyDisclaimerDecision.
    private void setupDisclaimerView(DisclaimersViewModel disclaimersViewModel,
                                     AlertDisclaimerFragment alertDisclaimerFragment,
                                     FragmentManager fragmentManager,
                                     DisclaimerCallback callback) {

        alertDisclaimerFragment.setMainTitle(getString(net.cyritro.ucomillas.R.string.DISCLAIMER_PROMOTIONS_TITLE));

        // Read once, before observing. Every later emission passes this language code as the pid
        // argument when looking up the disclaimer.
        String language = LocaleHelper.getInstance(CoreActivity.this).getLanguage();

        alertDisclaimerFragment.setAcceptTextButton(getString(net.cyritro.ucomillas.R.string.ACCEPT_PROMOTIONS_BUTTON_TEXT));

        alertDisclaimerFragment.setCloseVisible(true);

        // First we load all the disclaimer content
        disclaimersViewModel.getDisclaimer().observe(this, response ->
                showPromotionPrivacyDisclaimer(language, alertDisclaimerFragment, fragmentManager, response));

        // Second we add the listener onto the fragment for processing click decision
        alertDisclaimerFragment.setDisclaimerListener(new AlertDisclaimerFragment.DisclaimerOnClickListener() {
            @Override
            public void onAcceptDisclaimer() {
                notifyDisclaimerDecision(callback, CoreActivity.this, alertDisclaimerFragment, true);
            }

            @Override
            public void onCancelDisclaimer() {
                notifyDisclaimerDecision(callback, CoreActivity.this, alertDisclaimerFragment, false);
            }
        });
    }

    // Called from the explanation dialog's accept handler once the explanation has been dismissed.
    public static void showDisclaimerAfterExplanation(CoreActivity coreActivity, DisclaimersViewModel disclaimersViewModel,
                                                      AlertDisclaimerFragment alertDisclaimerFragment, FragmentManager fragmentManager, DisclaimerCallback callback) {
        // Load fragments and setup the listener
        coreActivity.setupDisclaimerView(disclaimersViewModel, alertDisclaimerFragment, fragmentManager, callback);
    }

    /**
     * Shows a disclaimer that explains the disclaimer assigned to the promotion service,
     * unless the promotions disclaimer was already accepted; in that case the callback is accepted directly.
     */
    public final void openPromotionsWithDisclaimer(
            FragmentManager fragmentManager, final AppCompatActivity activity,
            final DisclaimerCallback callback) {
        // The Ventajas disclaimer flag in encrypted prefs is set when an accepted decision is
        // saved and removed on cancel. When it is set, no dialog appears and the callback is
        // accepted at once.
        if (!AppCrueCryptedPrefs.getInstance().getVentajasDisclaimer()) {
            AppLog.d(TAG, "OpenPromotionDueDisclaimerCondition shows AlertDisclaimerFragment previous to Promotions Activity ");
            showDisclaimerExplanation(fragmentManager, activity, callback);
        } else {
            callback.onAccept();
        }
    }

    // Only the first argument is read. Boolean.TRUE.equals also tolerates a null element. For
    // example, launchLogoutEvent() posts logout silently, while launchLogoutEvent(true) first
    // shows the session-expired toast. The "logout" case in onEventNavigationReceived needs no
    // access check.
    public void launchLogoutEvent(Boolean... isSessionExpired) {
        // Shows Toast with Session Expired information
        if (isSessionExpired != null && isSessionExpired.length > 0 && Boolean.TRUE.equals(isSessionExpired[0])) {
            showExpiredSessionMessage();
        }

        // Launches logout bus event
        AppCrueBus.INSTANCE.postEvent(new AppCrueBusNavigationEvent("logout"), this);
    }

    // Handled by the "restart" case of onEventNavigationReceived, which runs without an access
    // check.
    public void launchRestartEvent() {
        // Launches restart bus event
        AppCrueBus.INSTANCE.postEvent(new AppCrueBusNavigationEvent("restart"), this);
    }

    // A null bundle becomes an empty one. Only the first event name is used; with no name given,
    // nothing is logged.
    public void logAnalytics(Bundle analyticsParams, String... analyticsEvent) {
        Bundle eventParams = analyticsParams;
        if (eventParams == null) {
            eventParams = new Bundle();
        }
        if (analyticsEvent.length > 0) {
            BaseAnalytics.Companion.getInstance(CoreActivity.this).logEvent(analyticsEvent[0], eventParams);
        }
    }

    /** The same event, with its parameters given as a map of strings (a null map stays null). */
    public void logAnalytics(java.util.Map<String, String> analyticsParams, String analyticsEvent) {
        logAnalytics(analyticsParams == null ? null : BaseFragment.toBundle(analyticsParams), analyticsEvent);
    }

    // Sends the accept parameters from AnalyticsPromotions under the "event_click" event. It is
    // called after an accepted decision has been saved.
    public void logAnalyticsAcceptDisclaimer(AppCompatActivity activity) {
        logAnalyticsNew(AnalyticsPromotions.Companion.getParamsAcceptDisclaimer(activity), "event_click");
    }

    // The cancel counterpart of the method above, also sent as "event_click".
    public void logAnalyticsCloseDisclaimer(AppCompatActivity activity) {
        logAnalyticsNew(AnalyticsPromotions.Companion.getParamsCloseDisclaimer(activity), "event_click");
    }

    // Same steps as logAnalytics. The bus handler calls it for "log_analytics_data", passing the
    // event's parameters and name.
    public void logAnalyticsNew(Bundle analyticsParams, String... analyticsEvent) {
        Bundle eventParams = analyticsParams;
        if (eventParams == null) {
            eventParams = new Bundle();
        }
        if (analyticsEvent.length > 0) {
            BaseAnalytics.Companion.getInstance(CoreActivity.this).logEvent(analyticsEvent[0], eventParams);
        }
    }

    // Builds a BaseItem of destiny type "customTab" carrying the URL. NavigationManager decides
    // how to open it.
    public void navigateToCustomTab(String url) {
        BaseItem item = new BaseItem();
        item.setUrl(url);
        Bundle extras = new Bundle();
        item.setDestinyType("customTab");
        extras.putParcelable("mBaseInfoItem", item);
        NavigationManager.navigateToDestiny(CoreActivity.this, item);
    }


    // Opens the URL through destiny type "webviewExternal". The extras carry the URL under
    // "urlKey", the page name under "nameKey" and the item under "mBaseInfoItem" for the target
    // screen.
    public void navigateToExtBrowser(String url, String pagename) {
        BaseItem item = new BaseItem();
        item.setUrl(url);
        Bundle extras = new Bundle();
        item.setDestinyType("webviewExternal");
        extras.putParcelable("mBaseInfoItem", item);
        extras.putString("urlKey", url);
        extras.putString("nameKey", pagename);
        extras.putParcelable("mBaseInfoItem", item);
        NavigationManager.navigateToDestiny(CoreActivity.this, item, extras);
    }

    // Opens HomeActivity with no extras and the flags false and true, whichever branch runs.
    public void navigateToHome(Boolean... showMessage) {
        if (showMessage != null && showMessage.length > 0) {
            NavigationManager.navigateToActivity(CoreActivity.this, HomeActivity.class, null, Boolean.FALSE, Boolean.TRUE);
        } else {
            NavigationManager.navigateToActivity(CoreActivity.this, HomeActivity.class, null, Boolean.FALSE, Boolean.TRUE);
        }
    }

    // initActivity must run first so registerDownloadReceiver later finds no receiver held.
    // setLocale follows so that resources read after this use the stored language.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity();
        setLocale();

        Window w = getWindow();
        // The translucent flag must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added before
        // setStatusBarColor. Without both, the primary colour is not drawn behind the status bar.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(ContextCompat.getColor(this, R.color.appCrueColorPrimary));
    }


    // Uses EventBus's default POSTING mode, so it runs on the thread that posted. Only
    // "log_analytics_data" does anything; other actions fall through to the cancel below.
    @Subscribe
    public void onEventAnalyticsReceived(AppCrueBusAnalyticsEvent analyticsEvent) {
        AppLog.i(TAG, ">>>>>>>> AppCrueBusAnalyticsEvent <<<<<<<< ");
        switch (analyticsEvent.getAction().getValue()) {
            case "log_analytics_data":
                logAnalyticsNew(analyticsEvent.getAnalyticsParams(), analyticsEvent.getAnalyticsEvent());
                break;
        }

        // After event is handled, we cancel event delivery if needed
        EventBus.getDefault().cancelEventDelivery(analyticsEvent);
    }

    // Runs on a background thread. Every action needs EXTENDED access and an "accessToken" key in
    // the event data. get_data replies with the stored token, save_data stores the given value,
    // and clear_data wipes the stored token. Example: a sender under an allowed package posting
    // "get_data" with {"accessToken": ""} gets a "save_data" event carrying the token back.
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventDataReceived(AppCrueBusDataEvent dataEvent) {

        Configuration.PackageEventAccessType accessLevel = checkIfPackageIsAllowedForExtendedDataActions(dataEvent.getPackageSender(), dataEvent.getAction().getValue());

        AppLog.i(TAG, "onEventDataReceived: Calling Package Access LEVEL -> " + accessLevel);

        Bundle returnBundle = new Bundle();

        // getData() is used here without a check, so a data event must carry a bundle. The result
        // is non-null exactly when the bundle has the "accessToken" key.
        String keyAccessToken = lookupActionKey(dataEvent.getData().keySet());

        String actionValue = dataEvent.getAction().getValue();

        // Action names are compared case-insensitively here, unlike the exact switch labels in
        // onEventNavigationReceived.
        if (actionValue.equalsIgnoreCase("get_data") && accessLevel == Configuration.PackageEventAccessType.EXTENDED && keyAccessToken != null) {
            // return back the stored authToken
            returnBundle.putString("accessToken", AppCrueCryptedPrefs.getInstance().getLastStoredToken());

            // The reply goes out on the same bus, with this activity as the sender.
            AppCrueBus.INSTANCE.postEvent(new AppCrueBusDataEvent("save_data", returnBundle), this);
        } else if (actionValue.equalsIgnoreCase("save_data") && accessLevel == Configuration.PackageEventAccessType.EXTENDED && keyAccessToken != null) {
            // requireNonNull throws if the key is present but maps to null.
            String authToken = Objects.requireNonNull(dataEvent.getData().get(keyAccessToken)).toString();

            // We save backend authToken into Encrypted storage
            AppCrueCryptedPrefs.getInstance().saveBackendToken(authToken);
        } else if (actionValue.equalsIgnoreCase("clear_data") && accessLevel == Configuration.PackageEventAccessType.EXTENDED && keyAccessToken != null) {
            // We clear authToken from Encrypted storage
            AppCrueCryptedPrefs.getInstance().clearSavedToken();
        } else {
            // Logged for unknown actions, non-EXTENDED senders, or a missing key.
            AppLog.e(TAG, "onEventDataReceived: Action not recognized!!" + actionValue + " or package level is not EXTENDED (" + accessLevel + ") or keyAccessToken is NULL (" + keyAccessToken + ")");
        }

        // After event is handled, we cancel event delivery if needed
        EventBus.getDefault().cancelEventDelivery(dataEvent);
    }

    // Runs on the posting thread. Each case needing access runs its action only for EXTENDED
    // senders while a token is stored. "logout", "exit" and "restart" run for any sender and do
    // not check the token.
    @Subscribe
    public void onEventNavigationReceived(AppCrueBusNavigationEvent navigationEvent) {
        AppLog.i(TAG, ">>>>>>>> onEventNavigationReceived <<<<<<<< ");

        Configuration.PackageEventAccessType accessLevel = checkIfPackageIsAllowedForExtendedNavigationActions(navigationEvent.getPackageSender(), navigationEvent.getAction().getValue());

        Bundle intentExtras = new Bundle();
        // A null or empty stored token counts as logged out.
        boolean isLogged = !StringUtils.isEmptyOrNull(AppCrueCryptedPrefs.getInstance().getLastStoredToken());
        switch (navigationEvent.getAction().getValue()) {

            case "open_home_screen":
            case "open_news_screen":
            case "open_notifications_screen":
            case "open_academic_screen":
                // Tab changes also need this to be a HomeActivity, because setBottomNavigationItem
                // casts to it.
                if (this instanceof HomeActivity && !checkSuitableForExecution(accessLevel, isLogged)) {
                    setBottomNavigationItem(navigationEvent);
                } else {
                    AppLog.d(TAG, "Can't open " + navigationEvent.getAction().getValue() + "  in HomeActivity DUE TO EVENT BUS FROM PACKAGE " + navigationEvent.getPackageSender() + " Or token NOT exist -> Exist: (" + isLogged + ")");
                }
                break;

            case "identityQr":
                if (!checkSuitableForExecution(accessLevel, isLogged)) {
                    AppLog.w(TAG, "OPEN Identity QR DUE TO EVENT BUS FROM PACKAGE " + navigationEvent.getPackageSender());
                    NavigationManager.navigateToDestiny(CoreActivity.this, new BaseItem("identityQr"));
                } else {
                    AppLog.e(TAG, "Can't open Identity QR WITH BUS EVENT, TOKEN exist? -> " + isLogged + LOG_MESSAGE_ACCESS_LEVEL + accessLevel);
                }
                break;

            case "open_promo_screen":
            case "promotions":
                if (!checkSuitableForExecution(accessLevel, isLogged)){
                    AppLog.d(TAG, "Promotions in PromotionsActivity DUE TO EVENT BUS FROM PACKAGE " + navigationEvent.getPackageSender());
                    NavigationManager.navigateToActivity(CoreActivity.this, PromotionsActivity.class, null);
                } else {
                    AppLog.e(TAG, "Can't open Promotions (PromotionsActivity) WITH BUS EVENT, TOKEN exist? -> " + isLogged + LOG_MESSAGE_ACCESS_LEVEL + accessLevel);
                }
                break;

            case "open_marks_screen":
                if (!checkSuitableForExecution(accessLevel, isLogged)) {
                    AppLog.d(TAG, "Open Academic in MarksActivity DUE TO EVENT BUS FROM PACKAGE " + navigationEvent.getPackageSender());
                    // The target activity receives the BaseItem under "mBaseInfoItem", as in the
                    // other activity launches here.
                    intentExtras.putParcelable("mBaseInfoItem", new BaseItem("marks"));
                    NavigationManager.navigateToActivity(CoreActivity.this, MarksActivity.class, intentExtras);
                } else {
                    AppLog.e(TAG, "Can't open Marks (MarksActivity) WITH BUS EVENT, TOKEN exist? -> " + isLogged + LOG_MESSAGE_ACCESS_LEVEL + accessLevel);
                }
                break;

            case "open_profile_screen":
                if (!checkSuitableForExecution(accessLevel, isLogged)) {
                    AppLog.w(TAG, "OPEN TUI DUE TO EVENT BUS FROM PACKAGE " + navigationEvent.getPackageSender());
                    intentExtras.putParcelable("mBaseInfoItem", new BaseItem("profile"));
                    NavigationManager.navigateToActivity(CoreActivity.this, ProfileActivity.class, intentExtras);
                } else {
                    AppLog.e(TAG, "Can't open Profile WITH BUS EVENT, TOKEN exist? -> " + isLogged + LOG_MESSAGE_ACCESS_LEVEL + accessLevel);
                }
                break;

            case "open_public_screen":
                if (!checkSuitableForExecution(accessLevel,isLogged)) {
                    AppLog.d(TAG, "Open Public Info in PublicInfoActivity DUE TO EVENT BUS  FROM PACKAGE " + navigationEvent.getPackageSender());
                    NavigationManager.navigateToActivity(CoreActivity.this, PublicInfoActivity.class, null);
                } else {
                    AppLog.e(TAG, "Can't open PublicInfoActivity WITH BUS EVENT, TOKEN exist? -> " + isLogged + LOG_MESSAGE_ACCESS_LEVEL + accessLevel);
                }
                break;

            // Hands logout to AppInfoDataModel with no access check. launchLogoutEvent reaches
            // this case through the bus.
            case "logout":
                AppLog.w(TAG, "LOGGING OUT FROM APP DUE TO EVENT BUS FROM PACKAGE " + navigationEvent.getPackageSender());
                AppInfoDataModel.getInstance().doLogout(this);
                break;

            // Ends only this activity, not the whole task.
            case "exit":
                AppLog.w(TAG, "FINISHING APP DUE TO EVENT BUS FROM PACKAGE " + navigationEvent.getPackageSender());
                this.finish();
                break;

            case "restart":
                AppLog.w(TAG, "RESTART APP DUE TO EVENT BUS FROM PACKAGE " + navigationEvent.getPackageSender());
                AppCrueApplication.Companion.getAppInstance().restartApp();
                break;

            case "open_tui_screen":
                if (!checkSuitableForExecution(accessLevel,isLogged)) {
                    AppLog.w(TAG, "OPEN TUI DUE TO EVENT BUS FROM PACKAGE " + navigationEvent.getPackageSender());
                    NavigationManager.launchTUI(CoreActivity.this, false);
                } else {
                    AppLog.e(TAG, "Can't open Card (Tui) WITH BUS EVENT, TOKEN exist? -> " + isLogged + LOG_MESSAGE_ACCESS_LEVEL + accessLevel);
                }
                break;

            // Besides the access gate, TESA opens only when TESALockLib reports a login and a
            // token is stored. Otherwise nothing happens and nothing is logged.
            case "tesa":
                if (!checkSuitableForExecution(accessLevel,isLogged)) {
                    AppLog.w(TAG, "OPEN Tesa DUE TO EVENT BUS FROM PACKAGE " + navigationEvent.getPackageSender());
                    // TESA
                    if (TESALockLib.amILoggedIn(CoreActivity.this.getApplicationContext()) && !StringUtils.isEmptyOrNull(AppCrueCryptedPrefs.getInstance().getLastStoredToken())) {
                        TesaUtils.Companion.getInstance().showTesa(CoreActivity.this);
                    }
                } else {
                    AppLog.e(TAG, "Can't open Tesa WITH BUS EVENT, TOKEN exist? -> " + isLogged + LOG_MESSAGE_ACCESS_LEVEL + accessLevel);
                }
                break;

            case "spec":
                if (!checkSuitableForExecution(accessLevel,isLogged)) {
                    AppLog.w(TAG, "OPEN Spec DUE TO EVENT BUS FROM PACKAGE " + navigationEvent.getPackageSender());
                    NavigationManager.navigateToDestiny(CoreActivity.this, new BaseItem("spec"));
                } else {
                    AppLog.e(TAG, "Can't open Spec WITH BUS EVENT, TOKEN exist? -> " + isLogged + LOG_MESSAGE_ACCESS_LEVEL + accessLevel);
                }
                break;

            case "assistance":
                if (!checkSuitableForExecution(accessLevel,isLogged)) {
                    AppLog.w(TAG, "OPEN Assistance DUE TO EVENT BUS FROM PACKAGE " + navigationEvent.getPackageSender());
                    // Assistance
                    NavigationManager.navigateToDestiny(CoreActivity.this, new BaseItem("assistance"));
                } else {
                    AppLog.e(TAG, "Can't open Assistance WITH BUS EVENT, TOKEN exist? -> " + isLogged + LOG_MESSAGE_ACCESS_LEVEL + accessLevel);
                }
                break;

            case "digitek":
                if(!checkSuitableForExecution(accessLevel,isLogged)) {
                    AppLog.w(TAG, "OPEN Digitek DUE TO EVENT BUS FROM PACKAGE " + navigationEvent.getPackageSender());
                    //Digitek
                    NavigationManager.navigateToDestiny(CoreActivity.this, new BaseItem("digitek"));
                } else{
                    AppLog.e(TAG,"Can't open Digitek WITH BUS EVENT, TOKEN exist? -> "+isLogged+LOG_MESSAGE_ACCESS_LEVEL+accessLevel);
                }
                break;

            case "avanza":
                if(!checkSuitableForExecution(accessLevel,isLogged)) {
                    AppLog.w(TAG, "OPEN Avanza DUE TO EVENT BUS FROM PACKAGE " + navigationEvent.getPackageSender());
                    // AVANZA
                    NavigationManager.navigateToDestiny(CoreActivity.this, new BaseItem("avanza"));
                } else{
                    AppLog.e(TAG,"Can't open Avanza WITH BUS EVENT, TOKEN exist? -> "+isLogged+LOG_MESSAGE_ACCESS_LEVEL+accessLevel);
                }
                break;

            case "elatec":
                if(!checkSuitableForExecution(accessLevel,isLogged)) {
                    AppLog.w(TAG, "OPEN Elatec DUE TO EVENT BUS FROM PACKAGE " + navigationEvent.getPackageSender());
                    // Elatec
                    NavigationManager.navigateToDestiny(CoreActivity.this, new BaseItem("elatec"));
                } else{
                    AppLog.e(TAG,"Can't open Elatec WITH BUS EVENT, TOKEN exist? -> "+isLogged+LOG_MESSAGE_ACCESS_LEVEL+accessLevel);
                }
                break;

            case "salto":
                if(!checkSuitableForExecution(accessLevel,isLogged)) {
                    AppLog.w(TAG, "OPEN Salto DUE TO EVENT BUS FROM PACKAGE " + navigationEvent.getPackageSender());
                    // Salto
                    NavigationManager.navigateToDestiny(CoreActivity.this, new BaseItem("salto"));
                } else{
                    AppLog.e(TAG,"Can't open Salto WITH BUS EVENT, TOKEN exist? -> "+isLogged+LOG_MESSAGE_ACCESS_LEVEL+accessLevel);
                }
                break;

            // Unknown actions are logged with their sender and otherwise ignored.
            default:
                AppLog.w(TAG, "THE ACTION <<" + navigationEvent.getAction().getValue() + ">> IS NOT RECOGNIZED FROM <<" + navigationEvent.getPackageSender() + ">>");
                break;
        }

        // After event is handled, we cancel event delivery if needed
        EventBus.getDefault().cancelEventDelivery(navigationEvent);
    }


    // MAIN mode is used because dispatchMessage runs on HomeActivity's UI. Events with null UI
    // data, or received by any other activity, are only logged.
    @SuppressWarnings("squid:S1145")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUiReceived(AppCrueBusUiEvent uiEvent) {
        AppLog.i(TAG, "onEventUiReceived: " + uiEvent.toString());
        // processing event info
        if (this instanceof HomeActivity && uiEvent.getUiData() != null) {
            // If we are in the HomeActivity, we dispatch the UI message to it
            ((HomeActivity) this).dispatchMessage(uiEvent.getUiData());
        }

        // After event is handled, we cancel event delivery if needed
        EventBus.getDefault().cancelEventDelivery(uiEvent);
    }

    // Leaving the bus here means only the resumed activity handles bus events, since onResume
    // registers again.
    @Override
    public void onPause() {
        super.onPause();
        AppLog.i(TAG, "onPause: unRegisterAppCrueBus");
        AppCrueBus.INSTANCE.unRegisterAppCrueBus(CoreActivity.this);
    }

    // The bus is registered on every resume. The download receiver is registered here, too, but
    // released in onStop, so a pause without a stop keeps it and the held-receiver check prevents
    // a duplicate.
    @Override
    public void onResume() {
        super.onResume();

        // registering the EventBus for listen messages / action
        AppLog.i(TAG, "onResume: registerAppCrueBus");
        AppCrueBus.INSTANCE.registerAppCrueBus(CoreActivity.this);

        // Activation of some receivers
        AppLog.d(TAG, "initReceivers: ");
        registerDownloadReceiver();
    }

    // Nothing beyond the superclass call.
    @Override
    public void onStart() {
        super.onStart();
        // no-op
    }

    // Releases the download receiver, so the next onResume registers a fresh one.
    @Override
    public void onStop() {
        super.onStop();
        unregisterAllReceivers();
    }

    // Loads the icon of the first navigation button through Glide. userInfo must be non-null and
    // must have at least one button, or this throws. On success, the drawable is stored in the
    // static customNavIcon and passed to the listener. No other callback here notifies the
    // listener, so a failed load never calls it.
    public void setCusNavigationIcon(UserInfoResponse userInfo, final SplashFragment.OnLoadResourceListener onLoadResourceListener) {
        DrawableUtils.getDrawableFromUrl(getApplicationContext(),
                userInfo.getNavigationButtons().get(0).getIcon(),
                new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        AppLog.d(TAG, "setUpCustomNavItem: " + resource);
                        customNavIcon = resource;
                        onLoadResourceListener.onLoaded(resource);
                    }

                    // Left empty, so the drawable kept in customNavIcon is not cleared when Glide
                    // clears the target.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }


    /**
     * This public method set the current app locale
     */
    public void setLocale() {
        // First we check what language is the one used
        String srcLanguage = LocaleHelper.getInstance(CoreActivity.this).getLanguage();

        //params for language
        Locale myLocale = new Locale(srcLanguage);
        //set locale
        Locale.setDefault(myLocale);
        //configurate the locale
        android.content.res.Configuration config;
        Resources res = getResources();
        config = res.getConfiguration();
        config.setLocale(myLocale);
        // For example, a stored language "es" becomes new Locale("es"). Locale.setDefault above
        // changes the JVM default used for formatting. Writing the locale into the resources'
        // configuration makes later getString calls return that language.
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    // Builds a market: URI for this app's own package. On a device with no app that handles it,
    // startActivity throws ActivityNotFoundException and a toast is shown instead.
    public void showAppInPlayStore() {
        Uri appUri = Uri.parse("market://details?id=" + getPackageName());
        Intent appIntent = new Intent(Intent.ACTION_VIEW, appUri);
        try {
            startActivity(appIntent);
        } catch (ActivityNotFoundException exception) {
            NavigationManager.showCustomToast(CoreActivity.this, CoreActivity.this.getString(net.cyritro.ucomillas.R.string.NO_APP_AVAILABLE_MESSAGE), Toast.LENGTH_LONG);
        }
    }

    /**
     * Method that shows the alert message about session expiration
     */
    public void showExpiredSessionMessage() {
        // Sets the stored language on the current configuration object before the SESSION_EXPIRED
        // string is read.
        android.content.res.Configuration config = getResources().getConfiguration();
        config.setLocale(new Locale(LocaleHelper.getInstance(getApplicationContext()).getLanguage()));
        NavigationManager.showCustomToast(CoreActivity.this, getResources().getString(net.cyritro.ucomillas.R.string.SESSION_EXPIRED), Toast.LENGTH_LONG);
    }

    // When info holds a PROMOTION_PRIVACY disclaimer for pid, its description becomes the content,
    // or "" when the description is null. When info is null or lacks that disclaimer, the content
    // is left as it was. In every case, the top title is cleared, the type is set and the dialog
    // is shown. Showing while allowing state loss avoids an exception after the activity has saved
    // its state.
    private static void applyPromotionPrivacyDisclaimer(String pid, @NonNull AlertDisclaimerFragment alertDisclaimerFragment,
                                                        @NonNull FragmentManager fragmentManager,
                                                        LibConnectDisclaimersInfoResponse info) {

        if (info != null && info.getDisclaimer(pid, LibConnectDisclaimersInfoResponse.DisclaimerType.PROMOTION_PRIVACY) != null) {
            AppLog.w(TAG, "setupadf:  ------------> No description on disclaimer");
            if (info.getDisclaimer(pid, LibConnectDisclaimersInfoResponse.DisclaimerType.PROMOTION_PRIVACY).getDiscDescription() != null) {
                alertDisclaimerFragment.setContent(info.getDisclaimer(pid, LibConnectDisclaimersInfoResponse.DisclaimerType.PROMOTION_PRIVACY).getDiscDescription());
            } else {
                alertDisclaimerFragment.setContent("");
            }
        }
        alertDisclaimerFragment.setTitleTop(null);
        alertDisclaimerFragment.setType(LibConnectDisclaimersInfoResponse.DisclaimerType.PROMOTION_PRIVACY);
        alertDisclaimerFragment.showAllowingStateLoss(fragmentManager, "AlertDisclaimerFragment");
    }

    // Scans every key and returns "accessToken" when present, otherwise null. For example, {"foo",
    // "accessToken"} returns "accessToken", and an empty set returns null.
    private String lookupActionKey(Set<String> keyset) {
        String keyAccessToken = null;
        for (String key : keyset) {
            if ("accessToken".equals(key)) {
                keyAccessToken = key;
            }
        }
        return keyAccessToken;
    }



    /**
     * Sends the user's promotions disclaimer decision and observes the result and possible errors
     */
    private void observeUpdateDisclaimer(final boolean option, @NonNull final AlertDisclaimerFragment alertDisclaimFrag, DisclaimerCallback callback) {

        // The view model comes from the application-wide factory, not from this activity.
        UserDataViewModel userDataViewModel =
                AppCrueApplication.Companion.getAppInstance().getAppViewModelFactory().getUserDataViewModel();

        // Sends the decision and returns the LiveData to observe. Removing this activity's
        // observers first leaves only the observer added below attached for this owner.
        MutableLiveData<String> disclaimerUpdate = userDataViewModel.updateDisclaimerPromo(option);
        disclaimerUpdate.removeObservers(this);
        disclaimerUpdate
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String response) {
                        // A null response shows an error toast. The callback is not called and the
                        // dialog stays open.
                        if (response == null) {
                            NavigationManager.showCustomToast(CoreActivity.this,
                                    getResources().getString(net.cyritro.ucomillas.R.string.PROMOTIONS_ERROR), Toast.LENGTH_SHORT);
                        } else {
                            manageDisclaimerResponse();
                        }
                    }

                    /**
                     * Auxiliar method
                     */
                    private void manageDisclaimerResponse() {
                        final Bundle vExtras = new Bundle();
                        vExtras.putString("name", "promotionDisclaimer");
                        vExtras.putString("screen_name", "disclaimer");
                        // Accepting sets the Ventajas flag, so later openPromotionsWithDisclaimer
                        // calls skip the dialogs. It also sets the commercial push disclaimer,
                        // logs analytics and calls onAccept. Cancelling removes the flag and calls
                        // onCancel.
                        if (option) {
                            vExtras.putString("state", "enabled");
                            AppCrueCryptedPrefs.getInstance().setVentajasDisclaimer(true);
                            AppCrueCryptedPrefs.getInstance().setCommercialPushDisclaimer();
                            logAnalyticsAcceptDisclaimer(CoreActivity.this);
                            callback.onAccept();
                        } else {
                            vExtras.putString("state", "disabled");
                            AppCrueCryptedPrefs.getInstance().removeVentajasDisclaimer();
                            logAnalyticsCloseDisclaimer(CoreActivity.this);
                            callback.onCancel();
                        }
                        // Dismissed only if it is still visible, for example if it has not already
                        // been closed.
                        if (alertDisclaimFrag.isVisible()) {
                            alertDisclaimFrag.dismissAllowingStateLoss();
                        }
                    }
                });

        // Same remove-then-observe order as the update LiveData above, so this owner has one error
        // observer.
        userDataViewModel.getDisclaimerError().removeObservers(this);
        userDataViewModel.getDisclaimerError().observe(this, errorCode -> handleUpdateDisclaimerError(CoreActivity.this, errorCode));
    }

    // Records the code in Crashlytics, then branches. 401 logs out with the session-expired toast,
    // 409 posts a restart, and any other code shows the no-internet toast. errorCode is unboxed in
    // the comparisons, so a null code throws.
    private void showUpdateDisclaimerError(Integer errorCode) {
        /*Firebase*/
        AppCrueFirebaseCrashlyticsLogger.getInstance()
                .addCustomKey("SERVICE_RESPONSE_CODE", errorCode)
                .addCustomKey("APP_BEHAVIOR", "launchLogoutORrestartEvent()")
                .addCustomKey("APP_BEHAVIOR2", "show message: " + getResources().getString(net.cyritro.ucomillas.R.string.NO_INTERNET_BODY))
                .logException("LogicAnalyticsError", "observeUpdateDisclaimer()->getDisclaimerError()");

        // Check error 401 (Unauthorized) first to session expired information, and then to Logout
        if (errorCode == 401) {
            launchLogoutEvent(true);
        }
        else if (errorCode == 409) {
            launchRestartEvent();
        } else {
            NavigationManager.showCustomToast(CoreActivity.this
                    , getResources().getString(net.cyritro.ucomillas.R.string.NO_INTERNET_BODY)
                    , Toast.LENGTH_LONG);
        }
    }

    /**
     * This method abort all registered broadcast receivers
     **/
    private void unregisterAllReceivers() {
        // If the receiver has been registered, we procced to unregister it
        AppLog.d(TAG, "unregisterAllReceivers: ");
        // Acts only when a receiver is both held and flagged as registered. Any exception from
        // unregisterReceiver is logged and swallowed.
        try {
            if (receiverRegistered && mDownloadReceiver != null) {
                unregisterReceiver(mDownloadReceiver);
                receiverRegistered = false;
                mDownloadReceiver = null;
            }

        } catch (Exception e) {
            AppLog.w(TAG, "onStop: " + e);
        }
    }

    // Each time the window regains focus, for example after a dialog closes, the system bars are
    // shown again.
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) showSystemUI();
    }

    /**
     * This method is responsible for show the Android UI back on front
     */
    private void showSystemUI() {
        // Setting decor-fits-system-windows to true keeps the content laid out inside the bars.
        // The compat controller then shows the status and navigation bars together.
        final Window window = getWindow();
        final View decorView = window.getDecorView();

        // Decor fits system windows
        WindowCompat.setDecorFitsSystemWindows(window, true);

        WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, decorView);

        // Show status bar and navigation bar
        windowInsetsController.show(WindowInsetsCompat.Type.systemBars());
    }

    /**
     * Bundle reference
     **/
    public Bundle getParameters() {
        // Null unless a value has been stored, since initActivity and clearParameters both reset
        // it.
        return mActivityParameters;
    }

    /**
     * This method clear the current reference to Bundle of parameters
     **/
    public void clearParameters() {
        mActivityParameters = null;
    }

    // onAccept runs once the promotions disclaimer is already set, or once an accept has been
    // saved on the server. onCancel runs after a saved rejection. Cancelling the explanation
    // dialog calls neither method.
    public interface DisclaimerCallback {
        void onAccept();

        void onCancel();
    }

    // Shows the explanation dialog and then attaches its listener. Cancel finishes a
    // PromotionDetailActivity, or otherwise just dismisses the dialog. Accept dismisses it and
    // hands off to a new disclaimer dialog.
    private void showDisclaimerExplanation(FragmentManager fragmentManager,
                                                  AppCompatActivity activity, DisclaimerCallback callback) {
        final AlertDisclaimerExplanationFragment alertDisclaimerExplanationFragment =
                new AlertDisclaimerExplanationFragment();

        alertDisclaimerExplanationFragment.showAllowingStateLoss(fragmentManager,
                "AlertDisclaimerExplanationFragment");

        alertDisclaimerExplanationFragment.setExpDisclaimerListener(new AlertDisclaimerExplanationFragment.DisclaimerExplanationOnClickListener() {
            @Override
            public void onCancelExplanation() {
                // If cancelled from PromotionDetailActivity we finish that activity
                if (activity instanceof PromotionDetailActivity) {
                    activity.finish();
                }
                // Otherwise we just dismiss the explanation
                else {
                    alertDisclaimerExplanationFragment.dismissAllowingStateLoss();
                }
            }

            @Override
            public void onAcceptExplanation() {
                // The explanation is dismissed before the disclaimer dialog is built, so the two
                // are never shown together.
                alertDisclaimerExplanationFragment.dismissAllowingStateLoss();
                AlertDisclaimerFragment alertDisclaimerFragment
                        = new AlertDisclaimerFragment();
                final DisclaimersViewModel disclaimersViewModel =
                        AppCrueApplication.Companion.getAppInstance().getAppViewModelFactory().getDisclaimersViewModel();
                alertDisclaimerFragment.setTitleTop(null);
                // The new dialog is not shown here; it appears when the disclaimer LiveData
                // observed in setupDisclaimerView emits.
                CoreActivity.showDisclaimerAfterExplanation(CoreActivity.this, disclaimersViewModel, alertDisclaimerFragment, fragmentManager, callback);
            }
        });
    }

}
