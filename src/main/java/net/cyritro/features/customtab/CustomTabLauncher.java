/*
 * Opens a web item's URL in a Custom Tab, checking the user session first when the session has an
 * expiration time. openCustomTab stores the launch Bundle and its BaseItem in static fields via
 * setLaunchParams, logs an openScreen analytics event, then either launches at once or asks the
 * BaseActivity to check the session, with this object as the OnRenewTokenListener. On a valid
 * token, every "<token>" in the item's URL is replaced with the university token before launch. On
 * a token error the user data is cleared and a logout follows after a delay.
 */
package net.cyritro.features.customtab;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

import net.cyritro.R;
import net.cyritro.features.base.BaseActivity;
import net.cyritro.features.webview.fragments.interfaces.OnRenewTokenListener;
import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.global.datamodels.UserInfoDataModel;
import net.cyritro.utils.global.BaseAnalytics;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.navigation.NavigationManager;

import net.cyritro.libuniversiacore.AppCrueFirebaseCrashlyticsLogger;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.Global;

public class CustomTabLauncher implements OnRenewTokenListener {

    public static final String TAG = "CustomTabLauncher";
    public static final String BASE_INFO_ITEM = "mBaseInfoItem";

    /**
     * Static and shared by every call: each openCustomTab overwrites it, and the token callbacks
     * read it.
     */
    private static BaseItem baseItem;
    private static Bundle launchParams;
    private AppCompatActivity activity;

    private static CustomTabLauncher instance;

    /**
     * Creates the single instance lazily and rebinds it to the given activity on every call, so
     * later callbacks act on the activity from the latest call.
     */
    public static CustomTabLauncher getInstance(AppCompatActivity activity) {

        if (instance == null) {
            instance = new CustomTabLauncher();
        }

        instance.activity = activity;
        return instance;
    }

    /**
     * Takes either a parcelable BaseItem under BASE_INFO_ITEM, whose name and URL are then copied
     * into the passed Bundle as "nameKey" and "urlKey", or those two string keys, from which a new
     * BaseItem is built. With neither, baseItem keeps its previous value.
     */
    public static void setLaunchParams(Bundle launchParams) {
        CustomTabLauncher.launchParams = launchParams;

        if (CustomTabLauncher.launchParams != null) {
            if (CustomTabLauncher.launchParams.containsKey(BASE_INFO_ITEM)) {
                baseItem = CustomTabLauncher.launchParams.getParcelable(BASE_INFO_ITEM);

                CustomTabLauncher.launchParams.putString("nameKey", baseItem.getName());
                CustomTabLauncher.launchParams.putString("urlKey", baseItem.getUrl());

            } else if (CustomTabLauncher.launchParams.containsKey("urlKey") && CustomTabLauncher.launchParams.containsKey("nameKey")) {
                baseItem = new BaseItem();
                baseItem.setName(CustomTabLauncher.launchParams.getString("nameKey"));
                baseItem.setUrl(CustomTabLauncher.launchParams.getString("urlKey"));
            }
        }
    }

    /**
     * Reads the static launchParams, so setLaunchParams must already have run with a non-null
     * Bundle. The identifier comes from "idKey" if it is an Integer or String, otherwise from
     * "message_id"; an idKey of any other type adds no identifier.
     */
    public static void logAnalytics(Context context) {
        Bundle bundle = new Bundle();

        bundle.putString("name", launchParams.getString("nameKey"));
        bundle.putString("url", launchParams.getString("urlKey"));

        if (launchParams.containsKey("idKey")) {
            if (launchParams.get("idKey") instanceof Integer) {
                bundle.putInt("identifier", launchParams.getInt("idKey"));
            } else {
                if (launchParams.get("idKey") instanceof String) {
                    bundle.putString("identifier", launchParams.getString("idKey"));
                }
            }
        } else if (launchParams.containsKey("message_id")) {
            bundle.putString("identifier", launchParams.getString("message_id"));
        }

        bundle.putString("originItemType", launchParams.getString("sourceKey"));
        bundle.putString("screenName", "webview");

        BaseAnalytics.Companion.getInstance(context).logEvent("openScreen", bundle);
    }

    public void openCustomTab(Bundle launchParams) {

        CustomTabLauncher.setLaunchParams(launchParams);

        logAnalytics(activity.getApplicationContext());

        // With no expiration time there is no session check. With one, a "TOKEN_VALID" key skips
        // the check; otherwise checkSession answers through onTokenIsValid or onTokenError.
        if (!UserInfoDataModel.getInstance().hasExpirationTime()) {

            launchCustomTab(activity);

        } else {
            // The cast requires the stored activity to be a BaseActivity.
            if (!launchParams.containsKey("TOKEN_VALID")) {
                ((BaseActivity) activity).checkSession(baseItem, null, this);
            } else {
                launchCustomTab(activity);
            }
        }
    }

    private static void launchCustomTab(Activity context) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        // Only dark mode sets a black toolbar; otherwise the default colour scheme is used.
        if (Global.isDarkModeEnabled(context)) {
            builder.setDefaultColorSchemeParams(
                    new CustomTabColorSchemeParams.Builder()
                            .setToolbarColor(Color.BLACK)
                            .build());
        }

        builder.setShowTitle(true);

        String loadingURL = baseItem.getUrl();

        AppLog.i(TAG, "*************************************************************************************************************************");
        AppLog.i(TAG, "*** loadCustomTab: -> URL loading ... " + loadingURL);
        AppLog.i(TAG, "*************************************************************************************************************************");

        // The intent is pinned to the browser package chosen by CustomTabsHelper for this URL.
        String packageName = CustomTabsHelper.getPackageNameToUse(context, loadingURL);

        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage(packageName);

        // If launchUrl throws, the user sees an error toast and the failure is reported with the
        // URL.
        try {
            customTabsIntent.launchUrl(context, Uri.parse(loadingURL));

        } catch (Exception e) {

            NavigationManager.showCustomToast(context, context.getResources().getString(net.cyritro.ucomillas.R.string.WEB_VIEW_ERROR_MESSAGE), Toast.LENGTH_LONG);
            logLoadError(e.toString(), loadingURL);
        }
    }

    /**
     * Message and URL are recorded as custom keys before the exception is logged; a null URL is
     * stored as the text "null".
     */
    private static void logLoadError(String title, String url) {
        AppCrueFirebaseCrashlyticsLogger.getInstance()
                .addCustomKey("Message", title)
                .addCustomKey("Url", url == null ? "null" : url)
                .logException(TAG, "Loading custom tab error");
    }

    @Override
    public void onTokenIsValid(BaseItem baseItem, Bundle queryParams) {
        AppLog.d(TAG, "onTokenIsValid");
        // Copies the URL from the callback's item into the static item, then replaces every
        // "<token>" in it with the user's university token. For example, a URL ending in
        // "?t=<token>" ends in "?t=" followed by the token.
        CustomTabLauncher.baseItem.setUrl(baseItem.getUrl());

        CustomTabLauncher.baseItem.setUrl(CustomTabLauncher.baseItem.getUrl().replace("<token>", UserInfoDataModel.getInstance().getUserInfo().getUniversityToken()));

        launchCustomTab(activity);
    }

    @Override
    public void onTokenError(String message) {
        // The logout runs 1500 ms later on the looper of the thread that calls this method.
        AppLog.e(TAG, "onTokenError: " + message);

        // Borramos los datos del usuario de la memoria
        UserInfoDataModel.getInstance().resetUserInfo();

        // Logout actions
        new Handler().postDelayed(this::logout, 1500);
    }

    /**
     * The cast requires the stored activity to be a CoreActivity.
     */
    private void logout() {
        AppInfoDataModel.getInstance().doLogout((net.cyritro.features.base.CoreActivity) activity);
    }
}
