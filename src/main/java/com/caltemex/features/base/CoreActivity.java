/*
 * Serves as a shared base activity that applies the language stored in LocaleHelper on creation,
 * listens on the app-wide event bus while resumed, and shows a toast for finished system downloads
 * while started. Navigation, data and UI events arrive through three subscriber methods. Before
 * acting, navigation and data events get an access level from Configuration, based on whether the
 * sender package is in an allow list and whether the action is in the matching extended or default
 * set. Bus registration follows onResume and onPause, while the download receiver follows onResume
 * and onStop, with two fields tracking it. Logout, restart, store, reveal-animation and custom
 * navigation icon helpers are offered to subclasses.
 */
package com.caltemex.features.base;

import android.animation.Animator;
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
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caltemex.AppCrueApplication;
import com.caltemex.R;
import com.caltemex.databinding.ActivityHomeBinding;
import com.caltemex.features.home.activities.mvvm.view.HomeActivity;
import com.caltemex.features.marks.activities.MarksActivity;
import com.caltemex.features.promotions.activities.mvvm.view.PromotionsActivity;
import com.caltemex.features.publicinfo.activities.PublicInfoActivity;
import com.caltemex.features.splash.fragments.mvvm.view.SplashFragment;
import com.caltemex.global.datamodels.AppInfoDataModel;
import com.caltemex.global.datamodels.UserInfoDataModel;
import com.caltemex.utils.global.Configuration;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.navigation.NavigationManager;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;

import java.util.Locale;
import java.util.Set;

import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.libuniversiacore.AppCrueBus;
import net.cyritro.libuniversiacore.AppCrueBusDataEvent;
import net.cyritro.libuniversiacore.AppCrueBusNavigationEvent;
import net.cyritro.libuniversiacore.AppCrueBusUiEvent;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.DrawableUtils;
import net.cyritro.libuniversiacore.LocaleHelper;
import net.cyritro.libuniversiacore.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base Activity for the whole application.
 * Implements all the basic necessities to controls the core.
 *
 */
public class CoreActivity extends AppCompatActivity {

    /**
     * Set only after registerReceiver succeeds and cleared again when unregistering; together with
     * downloadReceiver it keeps the receiver from being registered twice when onResume repeats
     * without an onStop in between.
     */
    protected boolean isDownReceiverRegistered = false;
    private BroadcastReceiver downloadReceiver;
    /**
     * Within this class the field is only ever set to null, by initActivity and clearParameters,
     * so callers of getParameters must handle null.
     */
    private Bundle parameters;

    /**
     * Static, so the icon loaded by setCusNavigationIcon outlives the activity that loaded it and
     * is shared by all instances; it stays null until a load succeeds.
     */
    public static Drawable mCustomBottomBarNavItem;

    public static final String LOG_MESSAGE_ACCESS_LEVEL = " Access Package Level -> ";

    public static final String TAG = "CoreActivity";
    /**
     * Resets the receiver and parameter state of the activity.
     */
    private void initActivity(){
        AppLog.d(TAG, "initActivity: ");
        downloadReceiver = null;
        parameters = null;
        isDownReceiverRegistered = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initActivity runs before setLocale, so the receiver fields start empty and the stored
        // language is applied before control returns to a subclass's onCreate.
        initActivity();
        setLocale();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLog.i(TAG,"onResume: registerAppCrueBus");
        // Registered on every resume and removed in onPause, so bus events reach this activity
        // only while it is resumed.
        AppCrueBus.registerAppCrueBus(this);
        // initReceivers is protected so subclasses can add receivers. registerDownloadReceiver
        // does nothing when a receiver is already held, which matters when the activity resumes
        // again without having stopped.
        initReceivers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppLog.i(TAG,"onPause: unRegisterAppCrueBus");
        // UnRegistering AppCrue EventBus
        AppCrueBus.unRegisterAppCrueBus(this);
    }

    /**
     * Method to get the bundle containing variables sent by another activity
     * @return Variables bundle
     */
    public Bundle getParameters(){
        return this.parameters;
    }

    /**
     * Removing the saved parameters.
     */
    public void clearParameters(){
        this.parameters = null;
    }

    /**
     * Unregistering the receivers
     */
    private void unregisterAllReceivers(){

        AppLog.d(TAG,"unregisterAllReceivers: ");

        //Unregister the download manager
        try{
            // Both checks are needed: the flag stays false when registerReceiver threw, and
            // Android throws IllegalArgumentException when asked to unregister a receiver that was
            // never registered.
            if (isDownReceiverRegistered && downloadReceiver != null) {
                unregisterReceiver(downloadReceiver);
                isDownReceiverRegistered = false;
                downloadReceiver = null;
            }
        }
        catch (Exception errorUnregDownReceiver){
            // Failures are only logged. The label says onStop because onStop is the only caller in
            // this class.
            AppLog.e(TAG, "onStop: "+errorUnregDownReceiver.getMessage());
        }

    }

    /**
     * This method is in charge of all the receivers initiation.
     */
    protected void initReceivers(){
        AppLog.d(TAG,"initReceivers: ");
        //Register needed Receivers
        registerDownloadReceiver();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The visibility flag is applied again each time the window gains focus rather than once
        // at creation.
        if(hasFocus) {
            hideSystemUi();
        }
    }

    private void hideSystemUi() {
        // setSystemUiVisibility replaces the whole flag value with SYSTEM_UI_FLAG_LAYOUT_STABLE,
        // which keeps insets stable. No hiding flag is set, so the status and navigation bars stay
        // visible.
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE); //Keep a stable layout
    }

    /**
     * This method initializes the download receiver
     */
    private void registerDownloadReceiver(){
        AppLog.d(TAG,"registerDownloadReceiver:");
        //If the download receiver doesn't exist
        if(downloadReceiver == null && !isDownReceiverRegistered) {
            //Create the download broadcast receiver
            downloadReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Shows the same completion toast for every broadcast received, without
                    // reading the download id carried in the intent.
                    NavigationManager.showCustomToast(CoreActivity.this, getString(R.string.FILE_DOWNLOAD_COMPLETED), Toast.LENGTH_LONG);
                }
            };
            //Register the receiver
            try{
                // Filters on ACTION_DOWNLOAD_COMPLETE only. The flag is set after the call, so
                // when registration throws it stays false and unregisterAllReceivers leaves the
                // receiver alone.
                registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                isDownReceiverRegistered = true;
            }
            catch (Exception ignored){
                AppLog.e(TAG,"registerDownloadReceiver: "+ ignored.getMessage());
            }

        }
    }

    /**
     * This method is in charge of opening the Google Play store from browser/phone
     * also it shows a message when no app is available to open the store.
     */
    public void showAppInPlayStore() {
        // A market URI with this app's package name targets an installed store app. When nothing
        // can handle it, ActivityNotFoundException is caught and a toast is shown instead.
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        //Try to open in store APP
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            String message = getString(R.string.NO_APP_AVAILABLE_MESSAGE);
            NavigationManager.showCustomToast(this,message, Toast.LENGTH_LONG);
        }
    }

    /**
     * Posts a logout event, showing the expired session message first when requested.
     */
    public void launchLogoutEvent(Boolean... expiredToken) {
        // Varargs lets callers omit the flag. The message appears only when the first argument is
        // Boolean.TRUE, so no argument, a null array, null or false all skip it. The logout event
        // is posted in every case. Its handler in onEventNavigationReceived calls doLogout without
        // consulting the access level.
        if(expiredToken!=null && expiredToken.length > 0 && Boolean.TRUE.equals(expiredToken[0])) {
            showExpiredSessionMessage();
        }
        AppCrueBus.postEvent(new AppCrueBusNavigationEvent("logout"), this);
    }

    public void showExpiredSessionMessage(){
        Resources resources;
        android.content.res.Configuration configuration;
        DisplayMetrics displayMetrics;
        configuration = this.getResources().getConfiguration();
        // A separate Resources object built with the LocaleHelper language supplies the toast
        // text, so the message follows the stored language. The DisplayMetrics passed to it is
        // newly constructed rather than the activity's own.
        configuration.locale = new Locale(LocaleHelper.getInstance(getApplicationContext()).getLanguage());
        displayMetrics = new DisplayMetrics();
        resources = new Resources(getAssets(), displayMetrics, configuration);
        NavigationManager.showCustomToast(this,resources.getString(R.string.SESSION_EXPIRED), Toast.LENGTH_LONG);
    }

    public void doLocaleRestart(Boolean... showDialog){
        if(showDialog!=null && showDialog.length > 0 && Boolean.TRUE.equals(showDialog[0])) {
            showExpiredSessionMessage();
        }
        // Uses the same optional flag rule as launchLogoutEvent. The token, password and saved
        // credentials are cleared, and onboarding is marked shown so the restarted app does not
        // show it again. The restart is posted 1500 ms later through a Handler built on the
        // calling thread's Looper, so this method must be called from a thread that has one,
        // normally the main thread.
        AppCrueCryptedPrefs appCrueCryptedPrefs = AppCrueCryptedPrefs.getInstance();
        //Clears the backend access token from the prefs
        appCrueCryptedPrefs.clearSavedToken();
        //Clears the saved password from the prefs
        appCrueCryptedPrefs.clearPassword();
        //Clear the credentials in case they were stored
        appCrueCryptedPrefs.clearSavedCredentials();
        //Marks the onboarding as already shown
        appCrueCryptedPrefs.saveOnboardingShown();
        //Restart the app after a short delay.
        new Handler().postDelayed(CoreActivity::restartApplication, 1500);

    }

    private static void restartApplication() {
        // Static, so the method reference given to the delayed Handler does not capture the
        // activity; the restart itself goes through the application singleton.
        AppCrueApplication.getAppInstance().restartApp();
    }

    /**
     * Applies the language stored in the LocaleHelper to the activity resources.
     */
    public void setLocale() {
        // Locale.setDefault also changes the process-wide default locale used for formatting.
        // updateConfiguration then applies the same locale to this activity's Resources in place,
        // which is why onCreate calls this before any views are inflated.
        Locale myLocale = new Locale(LocaleHelper.getInstance(this).getLanguage());
        Locale.setDefault(myLocale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration conf = res.getConfiguration();
        conf.setLocale(myLocale);
        res.updateConfiguration(conf, dm);
    }

    public void launchRestartEvent() {
        // Unlike doLocaleRestart this clears no stored data. The restart happens when the event
        // reaches onEventNavigationReceived, whose restart case calls restartApp without checking
        // the access level.
        AppCrueBus.postEvent(new AppCrueBusNavigationEvent("restart"), this);
    }

    public void navigateToHome() {
        NavigationManager.navigateToActivity(CoreActivity.this, HomeActivity.class, null, true, true);
    }


    @Override
    protected void onStop() {
        // Receivers are dropped on stop but the bus is dropped on pause. Between onPause and
        // onStop the download toast can still appear, while bus events are no longer delivered.
        super.onStop();
        //Unregister all needed receivers
        unregisterAllReceivers();
    }

    /**
     * Perform the navigation action if access is granted
     * @param eventAction   Event Bus Fired Action
     */
    @Subscribe
    public void onEventNavigationReceived(AppCrueBusNavigationEvent eventAction) {
        // A plain @Subscribe uses the POSTING thread mode, so this runs on whichever thread posted
        // the event. The access level is computed for every action, but restart, logout and exit
        // act without consulting it. Only the screen-opening cases require it.
        Configuration.PackageEventAccessType accessPackageLevel= Configuration.PackageEventAccessType.NONE;
        AppLog.i(TAG, ">>>>>>>> onEventNavigationReceived <<<<<<<< ");
        accessPackageLevel = checkIfPackageIsAllowedForExtendedNavigationActions(eventAction.getPackageSender(), eventAction.getAction().getValue());
        Bundle bundle = new Bundle();
        // A token counts as present only when the last stored token is neither null nor empty.
        boolean isThereSavedToken = !StringUtils.isEmptyOrNull(AppCrueCryptedPrefs.getInstance().getLastStoredToken());
        String accessDeniedMessage;
        switch (eventAction.getAction().getValue()) {
            case "restart":
                AppLog.w(TAG,"RESTART APP DUE TO EVENT BUS FROM PACKAGE "+eventAction.getPackageSender());
                AppCrueApplication.getAppInstance().restartApp();
                break;
            case "logout":
                AppLog.w(TAG,"LOGGING OUT FROM APP DUE TO EVENT BUS FROM PACKAGE "+eventAction.getPackageSender());
                AppInfoDataModel.getInstance().doLogout(CoreActivity.this);
                break;
            case "exit":
                AppLog.w(TAG,"FINISHING APP DUE TO EVENT BUS FROM PACKAGE "+eventAction.getPackageSender());
                finish();
                break;
            case "open_news_screen":
            case "open_home_screen":
            case "open_profile_screen":
            case "open_academic_screen":
                // These four actions switch tabs in HomeActivity's bottom navigation. They act
                // only when the receiving instance is a HomeActivity and access is granted; any
                // other subclass, or a denied request, only logs.
                if(this instanceof HomeActivity && !isAccessDenied(accessPackageLevel,isThereSavedToken)) {
                    handleHomeNavigationEvent(eventAction);
                }else {
                    AppLog.d(TAG, "Can't open " + eventAction.getAction().getValue() + "  in HomeActivity DUE TO EVENT BUS FROM PACKAGE " + eventAction.getPackageSender() + " Or token NOT exist -> Exist: (" + isThereSavedToken + ")");
                }
                break;
            case "open_promo_screen":
                if(isAccessDenied(accessPackageLevel,isThereSavedToken)){
                    accessDeniedMessage = "Can't open Promotions (PromotionsActivity) WITH BUS EVENT, TOKEN exist? -> " + isThereSavedToken + " Access Package Level -> " + accessPackageLevel;
                    AppLog.e(TAG, accessDeniedMessage);
                } else {
                    AppLog.d(TAG,"Promotions in PromotionsActivity DUE TO EVENT BUS FROM PACKAGE "+eventAction.getPackageSender());
                    NavigationManager.navigateToActivity(CoreActivity.this, PromotionsActivity.class, null, true);
                }
                break;
            case "open_public_screen":
                if(isAccessDenied(accessPackageLevel,isThereSavedToken)){
                    accessDeniedMessage = "Can't open PublicInfoActivity WITH BUS EVENT, TOKEN exist? -> " + isThereSavedToken + " Access Package Level -> " + accessPackageLevel;
                    AppLog.e(TAG, accessDeniedMessage);
                }else {
                    AppLog.d(TAG, "Open Public Info in PublicInfoActivity DUE TO EVENT BUS  FROM PACKAGE " + eventAction.getPackageSender());
                    NavigationManager.navigateToActivity(CoreActivity.this, PublicInfoActivity.class, null, true);
                }
                break;
            case "open_marks_screen":
                if(isAccessDenied(accessPackageLevel,isThereSavedToken)){
                    accessDeniedMessage = "Can't open Marks (MarksActivity) WITH BUS EVENT, TOKEN exist? -> " + isThereSavedToken + " Access Package Level -> " + accessPackageLevel;
                    AppLog.e(TAG, accessDeniedMessage);
                }else {
                    AppLog.d(TAG,"Open Academic in MarksActivity DUE TO EVENT BUS FROM PACKAGE "+eventAction.getPackageSender());
                    // The bundle created above is filled only in this case; every other navigation
                    // call passes null extras.
                    bundle.putParcelable("mBaseInfoItem", new BaseItem(null, null, "marks"));
                    NavigationManager.navigateToActivity(CoreActivity.this, MarksActivity.class, bundle, true);
                }
                break;
            case "open_tui_screen":
                if(isAccessDenied(accessPackageLevel,isThereSavedToken)){
                    accessDeniedMessage = "Can't open Card (Tui) WITH BUS EVENT, TOKEN exist? -> " + isThereSavedToken + " Access Package Level -> " + accessPackageLevel;
                    AppLog.e(TAG, accessDeniedMessage);
                }else {
                    AppLog.w(TAG, "OPEN TUI DUE TO EVENT BUS FROM PACKAGE " + eventAction.getPackageSender());
                    NavigationManager.launchTUI(CoreActivity.this,false);
                }
                break;

            default:
                // Unknown actions, including differently-cased spellings of known ones since the
                // switch compares exactly, are only logged.
                AppLog.w(TAG,"THE ACTION <<"+ eventAction.getAction().getValue() + ">> IS NOT RECOGNIZED FROM <<"+eventAction.getPackageSender()+ ">>");
        }
    }

    private void handleHomeNavigationEvent(AppCrueBusNavigationEvent eventAction) {
        // The caller checks instanceof HomeActivity first, so the cast holds. equalsIgnoreCase
        // adds nothing here, because the switch has already matched the exact lower-case action.
        ActivityHomeBinding binding = ((HomeActivity)this).getBinding();
        String action = eventAction.getAction().getValue();

        if ("open_news_screen".equalsIgnoreCase(action)) {
            AppLog.d(TAG, "Open News in HomeActivity  DUE TO EVENT BUS FROM PACKAGE " + eventAction.getPackageSender());
            showNewsOrCustomTab(binding);
        } else if ("open_home_screen".equalsIgnoreCase(action)) {
            AppLog.d(TAG, "Open Home in HomeActivity  DUE TO EVENT BUS FROM PACKAGE " + eventAction.getPackageSender());
            binding.bottomNavigation.setSelectedItemId(R.id.menu_home);
        } else if ("open_profile_screen".equalsIgnoreCase(action)) {
            AppLog.d(TAG, "Open Profile in HomeActivity  DUE TO EVENT BUS FROM PACKAGE " + eventAction.getPackageSender());
            binding.bottomNavigation.setSelectedItemId(R.id.menu_perfil);
        } else if ("open_academic_screen".equalsIgnoreCase(action)) {
            AppLog.d(TAG, "Open Academic in HomeActivity  DUE TO EVENT BUS FROM PACKAGE " + eventAction.getPackageSender());
            binding.bottomNavigation.setSelectedItemId(R.id.menu_clases);
        }
    }

    private void showNewsOrCustomTab(ActivityHomeBinding binding) {
        // Null user info, or info without navigation buttons, selects the custom tab in the bottom
        // bar; otherwise news opens as a separate destination through NavigationManager.
        if (UserInfoDataModel.getInstance().getUserInfo() != null && UserInfoDataModel.getInstance().getUserInfo().hasNavigationButtons()) {
            NavigationManager.navigateToDestiny(this, new BaseItem("news"));
        } else {
            binding.bottomNavigation.setSelectedItemId(R.id.menu_custom);
        }
    }

    private boolean isAccessDenied(Configuration.PackageEventAccessType accessPackageLevel, boolean isThereSavedToken) {
        // Access is granted only when the level is EXTENDED and a token exists. For example,
        // DEFAULT with a token is denied, EXTENDED without a token is denied, and EXTENDED with a
        // token is allowed. A DEFAULT level can therefore never open a screen.
        return !Configuration.PackageEventAccessType.EXTENDED.equals(accessPackageLevel) || !isThereSavedToken;
    }

    /**
     * Perform the data action if access is granted
     * @param eventAction   Event Bus Fired Action
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventDataReceived(AppCrueBusDataEvent eventAction) {
        // ThreadMode.BACKGROUND delivers off the main thread, so this method touches no views. It
        // only reads or writes the encrypted prefs and posts events.
        Configuration.PackageEventAccessType packageAccessLevel = checkIfPackageIsAllowedForExtendedDataActions(eventAction.getPackageSender(), eventAction.getAction().getValue());
        AppLog.i(TAG, "onEventDataReceived: Calling Package Access LEVEL -> " + packageAccessLevel);
        String keyAccessToken;
        Set<String> keysEvent = eventAction.getData().keySet();
        //Look up the "accessToken" key in the received data
        String accessToken = (keysEvent)
                .stream()
                .filter("accessToken"::equals)
                .findFirst()
                .orElse(null);

        // The stream only checks whether the data holds the key accessToken. When it does,
        // keyAccessToken is that same string; otherwise it is null. All three actions require the
        // key, so get_data and clear_data also need an accessToken entry, although they ignore its
        // value.
        keyAccessToken = accessToken;
        Bundle bundleToSend;
        String dataAction = eventAction.getAction().getValue();
        AppCrueCryptedPrefs appCrueCryptedPrefs = AppCrueCryptedPrefs.getInstance();
        // get_data answers with a save_data event carrying the stored token, which may be null or
        // empty. The answer goes out on the shared bus like any other event.
        if (dataAction.equalsIgnoreCase("get_data") && Configuration.PackageEventAccessType.EXTENDED.equals(packageAccessLevel) && keyAccessToken != null) {
            //Send the stored token back through the event bus
            bundleToSend = new Bundle();
            String accessTokenFromPrefs = appCrueCryptedPrefs.getLastStoredToken();
            bundleToSend.putString("accessToken", accessTokenFromPrefs);
            AppCrueBus.postEvent(new AppCrueBusDataEvent("save_data", bundleToSend), this);
        } else if (dataAction.equalsIgnoreCase("save_data") && Configuration.PackageEventAccessType.EXTENDED.equals(packageAccessLevel) && keyAccessToken != null) {
            //Save the received token
            String token = eventAction.getData().get(keyAccessToken).toString();
            // The value is converted with toString before saving, so a null value stored under
            // accessToken throws at this point.
            appCrueCryptedPrefs.saveBackendToken(token);
        } else if (dataAction.equalsIgnoreCase("clear_data") && Configuration.PackageEventAccessType.EXTENDED.equals(packageAccessLevel) && keyAccessToken != null) {
            //Clear the saved token
            appCrueCryptedPrefs.clearSavedToken();
        } else {
            // Ends here for any other action, for a level below EXTENDED, or when the key is
            // missing. A DEFAULT level therefore never performs a data action.
            AppLog.e(TAG, "onEventDataReceived: Action not recognized!!" + dataAction + " or package level is not EXTENDED (" + packageAccessLevel + ") or keyAccessToken is NULL (" + keyAccessToken + ")");
        }
    }

    /**
     * Perform the UI action if access is granted
     * @param eventAction   Event Bus Fired Action
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUiReceived(AppCrueBusUiEvent eventAction) {
        AppLog.i(TAG, "onEventUiReceived: ");
        // ThreadMode.MAIN delivers on the main thread. UI events are forwarded only by
        // HomeActivity; every other subclass drops them.
        if(this instanceof HomeActivity) {
            ((HomeActivity)this).dispatchMessage( eventAction.getUiData());
        }
    }

    /**
     * Check if the calling package is allowed to perform the requested navigation action.
     * @param packageNameCaller String
     * @param action    String
     * @return access level granted to the package
     */
    private Configuration.PackageEventAccessType checkIfPackageIsAllowedForExtendedNavigationActions(String packageNameCaller, String action) {
        Configuration.PackageEventAccessType accessPackageLevel = Configuration.PackageEventAccessType.NONE;
        AppLog.i(TAG, "checkIfPackageIsAllowedForExtendedNavigationActions: Requesting package -> " + packageNameCaller);
        // Access is checked in two tiers. When the sender is on the navigation allow list, the
        // first match returns EXTENDED if the action is in the extended navigation set, otherwise
        // NONE, and the default set is never checked. For example, an allowed package asking for
        // an action that is only in the default set gets NONE. A null sender matches no entry,
        // because equals is called on the list entry.
        for (String specialPackage : Configuration.getInstance().getEventNavigationAllowedPackages()) {
            if (specialPackage != null && specialPackage.equals(packageNameCaller)) {
                //Grant access to extended navigation actions (e.g. open a fragment/activity)
                AppLog.i(TAG, "checkIfPackageIsAllowedForExtendedNavigationActions: ACCESS GRANTED TO EXTENDED NAVIGATION ACTIONS!!");
                accessPackageLevel = Configuration.getInstance().getExtendedNavigationEvents().contains(action) ? Configuration.PackageEventAccessType.EXTENDED : Configuration.PackageEventAccessType.NONE;
                return accessPackageLevel;
            }
        }
        //Default action is allowed for every package
        AppLog.i(TAG, "checkIfPackageIsAllowedForExtendedDataActions: ACCESS GRANTED TO RESTRICTED ACTIONS!!");
        // Any sender not on the allow list gets DEFAULT when the action is in the default
        // navigation set, otherwise NONE.
        accessPackageLevel = Configuration.getInstance().getDefaultNavigationEvents().contains(action) ? Configuration.PackageEventAccessType.DEFAULT : Configuration.PackageEventAccessType.NONE;
        return accessPackageLevel;
    }

    /**
     * Check if the calling package is allowed to perform the requested data action.
     * @param packageNameCaller String
     * @param action    String
     * @return access level granted to the package
     */
    private Configuration.PackageEventAccessType checkIfPackageIsAllowedForExtendedDataActions(String packageNameCaller, String action) {
        Configuration.PackageEventAccessType accessPackageLevel = Configuration.PackageEventAccessType.NONE;
        AppLog.i(TAG, "checkIfPackageIsAllowedForExtendedDataActions: Requesting package -> " + packageNameCaller);
        // Mirrors the navigation check using the data allow list and the extended data set. The
        // first matching entry decides and returns at once.
        for (String specialPackage : Configuration.getInstance().getEventDataAllowedPackages()) {
            if (specialPackage != null && specialPackage.equals(packageNameCaller)) {
                //Grant access to extended data actions
                AppLog.i(TAG, "checkIfPackageIsAllowedForExtendedDataActions: ACCESS GRANTED TO EXTENDED DATA ACTIONS!!");
                accessPackageLevel = Configuration.getInstance().getExtendedDataEvents().contains(action) ? Configuration.PackageEventAccessType.EXTENDED : Configuration.PackageEventAccessType.NONE;
                return accessPackageLevel;
            }
        }
        //Default action is allowed for every package
        AppLog.i(TAG, "checkIfPackageIsAllowedForExtendedDataActions: ACCESS GRANTED TO RESTRICTED ACTIONS!!");
        // Senders not on the data allow list get DEFAULT for actions in the default data set,
        // otherwise NONE. onEventDataReceived rejects DEFAULT in every case.
        accessPackageLevel = Configuration.getInstance().getDefaultDataEvents().contains(action) ? Configuration.PackageEventAccessType.DEFAULT : Configuration.PackageEventAccessType.NONE;
        return accessPackageLevel;
    }

    /**
     * Triggers the logout animation to animate leaving the app.
     * @param flTamper  View to animate.
     * @param messageContainer  View that contains the texts to know where to animate.
     * @param listener  Listener with this Animator - for system-wide events.
     */
    public void showLogoutRevealView(View flTamper, View messageContainer, Animator.AnimatorListener listener){
        int cx, cy;
        float startRadius = 20.0f;
        //Setup the central circle for the animation.
        int finalRadius = (int) (flTamper.getWidth() * 1.5);
        int totalRadius = (int) (flTamper.getHeight() * 1.5);
        // The end radius is the hypotenuse of 1.5 times the width and 1.5 times the height. For a
        // 1080 by 1920 view this is hypot(1620, 2880), about 3304 px. That exceeds the view's own
        // diagonal of about 2203 px, so the circle covers the whole view from any centre inside
        // it.
        float diagonalPython = (float) Math.hypot(finalRadius, totalRadius);
        int[] locMessageContainer =  new int[2];
        messageContainer.getLocationOnScreen(locMessageContainer);

        // The centre is messageContainer's top-left position in screen coordinates, and it is
        // passed to createCircularReveal as a point within flTamper.
        cx = locMessageContainer[0];
        cy = locMessageContainer[1];

        Animator anim =
                ViewAnimationUtils.createCircularReveal(flTamper, cx, cy, startRadius, diagonalPython);
        anim.setDuration(600);
        if(listener!=null) {
            anim.addListener(listener);
        }

        // The view is made visible before the animation starts so the expanding circle is drawn.
        // The animation grows from a 20 px radius over 600 ms.
        flTamper.setVisibility(View.VISIBLE);
        anim.start();
    }

    /**
     * Set the navigation icon from a provided URL.
     * The icon will be displayed in the Home pager.
     * @param userInfo  UserInfoResponse to get the URL from.
     * @param listener  Notified with the loaded icon.
     * @see BaseItem
     */
    public void setCusNavigationIcon(UserInfoResponse userInfo, SplashFragment.OnLoadResourceListener listener) {
        // Only the first navigation button's icon is loaded, so userInfo must contain at least one
        // button or get(0) throws. Glide delivers the drawable later through the CustomTarget. It
        // is stored in the static field and then handed to the listener. No failure callback is
        // overridden, so the listener is not called when loading fails.
        DrawableUtils.getDrawableFromUrl(getApplicationContext(), userInfo.getNavigationButtons().get(0).getIcon(), new CustomTarget() {
            @Override
            public void onResourceReady(Object resource, Transition transition) {
                applyCustomNavItem((Drawable) resource, transition);
            }
            public void applyCustomNavItem(Drawable resource, Transition<? super Drawable> transition) {
                AppLog.d(TAG, "setUpCustomNavItem: " + resource);
                mCustomBottomBarNavItem = resource;
                listener.onLoaded(mCustomBottomBarNavItem);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }

}
