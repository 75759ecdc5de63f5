/*
 * Base activity that screens build on: it sets up a loading dialog and a double-click guard, and
 * makes sure app configuration is present, reloading it from cache or fetching it when missing.
 * Navigation and push-notification callbacks are handed to NavigationManager, TwinPush and
 * AppCrueBus. checkSession keeps one RefreshDataSession per listener, which reads the cached user
 * info's token expiry. A valid token goes straight back to the listener with a TOKEN_VALID flag.
 * An expired one shows the loader and observes the webview view model, and when a refreshed token
 * arrives it is saved and put into the widget URL before the listener is called.
 */
package net.cyritro.features.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Observer
import com.google.android.play.core.splitcompat.SplitCompat
import com.ralsania.twinpush.sdk.TwinPushSDK
import com.ralsania.twinpush.sdk.notifications.PushNotification
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Date
import kotlin.properties.Delegates
import net.cyritro.AppCrueApplication
import net.cyritro.features.home.activities.mvvm.view.HomeActivity
import net.cyritro.features.webview.fragments.interfaces.OnRenewTokenListener
import net.cyritro.features.webview.fragments.mvvm.viewmodel.WebviewBaseFragmentViewModel
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.global.datamodels.UserInfoDataModel
import net.cyritro.libcompmessaging.AppCrueBus
import net.cyritro.libcompmessaging.AppCrueBusNavigationEvent
import net.cyritro.libuniversiaconnect.UserInfoResponse
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.DoubleClickViewController
import net.cyritro.libuniversiacore.LocaleHelper
import net.cyritro.network.responses.AppInfoResponse
import net.cyritro.network.responses.RefreshUserTokenResponse
import net.cyritro.utils.global.AnalyticsInterface
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.utils.notifications.NotificationUtils
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import net.cyritro.utils.views.Loader

open class BaseActivity : CoreActivity(), AnalyticsInterface,
    NotificationUtils.NotificationNavigationInterface {
    /**
     * Set in onCreate and recreated lazily by showLoader; null before onCreate.
     */
    private var mLoader: Loader? = null
    /**
     * With Delegates.notNull, reading this before initActivity assigns it throws
     * IllegalStateException.
     */
    private var mFlagLoadingState by Delegates.notNull<Boolean>()
    private var mClickController = DoubleClickViewController()
    /**
     * Open so subclasses can change click gating; by default the DoubleClickViewController decides
     * whether this click may proceed.
     */
    open fun allowClick(): Boolean {
        return mClickController.allowClick()
    }

    /**
     * Assigned only in initActivity, so using it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mWebViewModel: WebviewBaseFragmentViewModel
    /**
     * Stays null until the first checkSession call.
     */
    private var mRefreshDataSessionManager: RefreshDataSession? = null
    /**
     * Runs from onCreate right after super.onCreate, so each creation of the activity starts with
     * a fresh click controller and view model.
     */
    private fun initActivity() {
        AppLog.d(TAG, "initActivity: ")
        mLoader = null
        mFlagLoadingState = false
        mClickController = DoubleClickViewController()
        mWebViewModel = WebviewBaseFragmentViewModel()
    }

    open fun setFlagLoadingState(flag: Boolean) {
        mFlagLoadingState = flag
    }

    fun isNotFlagLoadingState(): Boolean {
        return !mFlagLoadingState
    }

    /**
     * SplitCompat.installActivity must follow super.attachBaseContext so that code and resources
     * from installed split modules can be reached from this activity.
     */
    public override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        SplitCompat.installActivity(this)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initActivity()
        val appInfoDataModelInstance = AppInfoDataModel.getInstance()
        // When no AppInfoDataModel exists, the application reloads from cache with the flags
        // reversed compared with the user-info reload in appUserInfo.
        if (appInfoDataModelInstance == null) {
            //If we don't have the Appconfig Data Model instance, we reload it from the cache
            AppCrueApplication.Companion.getAppInstance().refreshAppInfoAndUserInfoFromCache(true, false)
        }

        // There are three cases: no model only logs an error, a model without appConfig fetches
        // it, and a model that already has a config does nothing.
        if (appInfoDataModelInstance == null) {
            AppLog.e(
                javaClass.simpleName,
                "onAppConfigError: Error trying to get the AppConfig Info"
            )
        } else if (appInfoDataModelInstance.appConfig == null) {
            // The fetch is keyed by LocaleHelper's locale config, and a successful response is
            // written to the database cache through updateAppInfoCache.
            appInfoDataModelInstance.getUpdatedAppConfig(
                LocaleHelper.getInstance(this).getLocaleAppConfig("ucomillas"),
                object : AppInfoDataModel.AppConfigDataModelListener {
                    override fun onAppConfigReceived(config: AppInfoResponse) {
                        AppCrueApplication.Companion.getAppInstance().getDBManager().updateAppInfoCache(config)
                    }

                    override fun onAppConfigError(error: Int) {
                        AppLog.e(
                            javaClass.simpleName,
                            "onAppConfigError: Error trying to get the AppConfig Info"
                        )
                    }
                }
            )
        }
        // Replaces the null set by initActivity so showLoader has a dialog ready.
        mLoader = Loader(this)
    }

    public override fun onResume() {
        super.onResume()
        val localeHelper = LocaleHelper.getInstance(this)
        // Re-applies the stored language on every resume.
        localeHelper.setLocale(localeHelper.language)
        // The getter is read only for its side effect on HomeActivity: when user info is missing
        // it triggers the cache reload, and the result is discarded.
        if (this is HomeActivity && UserInfoDataModel.getInstance().userInfo == null) {
            appUserInfo
        }
    }

    override fun onGoToDestiny(item: BaseItem) {
        NavigationManager.navigateToDestiny(this, item)
    }

    override fun onGotoScreen(
        activity: Class<out Activity?>?,
        arguments: Bundle?,
        vararg flags: Boolean?
    ) {
        NavigationManager.navigateToActivity(this, activity, arguments, *flags)
    }

    public override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so that it is not left attached to the
        // window of a destroyed activity.
        if (null != mLoader) {
            mLoader!!.dismiss()
        }
        super.onDestroy()
    }

    public override fun onPause() {
        // Hides any visible loader so it is not left showing while the activity is in the
        // background.
        showLoader(false)
        super.onPause()
    }

    public override fun onStop() {
        showLoader(false)
        super.onStop()
    }

    override fun onTwinpushNotifOpen(notification: PushNotification) {
        TwinPushSDK.getInstance(this).onNotificationOpen(notification)
    }

    override fun onPostEvent(event: AppCrueBusNavigationEvent) {
        AppCrueBus.postEvent(event, this)
    }

    /**
     * Creates the loader if needed, then shows it only when it is hidden and the activity is
     * neither finishing nor destroyed, and cancels it only when it is showing under the same
     * conditions. Any exception is logged and swallowed.
     */
    open fun showLoader(showLoading: Boolean) {
        try {
            AppLog.d(TAG, "showLoader: $showLoading")
            if (null == mLoader) {
                mLoader = Loader(this)
            }
            if (showLoading) {
                if (null != mLoader && !mLoader!!.isShowing && !isFinishing && !isDestroyed) {
                    mLoader!!.show()
                }
            } else {
                if (null != mLoader && mLoader!!.isShowing && !isFinishing && !isDestroyed) {
                    mLoader!!.cancel()
                }
            }
        } catch (e: Exception) {
            AppLog.e(TAG, "showLoader: " + e.message)
        }
    }

    fun checkSession(widget: BaseItem, params: Bundle?, onRenewTokenListener: OnRenewTokenListener) {
        AppLog.d(TAG, "**********>>>>>>>> checkSession")
        // Created again when a call passes a different listener, so each caller gets its own result.
        if (mRefreshDataSessionManager == null || mRefreshDataSessionManager?.mRefreshListener !== onRenewTokenListener) {
            mRefreshDataSessionManager = RefreshDataSession(onRenewTokenListener)
        }
        mRefreshDataSessionManager?.checkSessionToken(widget, params)
    }

    /**
     * Returns the in-memory user info. Otherwise it reloads from cache and reads again, and the
     * result can still be null.
     */
    val appUserInfo: UserInfoResponse?
        get() {
            var userInfo: UserInfoResponse? = null
            userInfo = if (UserInfoDataModel.getInstance() != null && UserInfoDataModel.getInstance().userInfo != null) {
                UserInfoDataModel.getInstance().userInfo
            } else {
                AppCrueApplication.Companion.getAppInstance().refreshAppInfoAndUserInfoFromCache(false, true)
                if (UserInfoDataModel.getInstance() != null) UserInfoDataModel.getInstance().userInfo else null
            }
            return userInfo
        }

    /**
     * Declared inner so it can reach showLoader, mWebViewModel and the activity as a lifecycle
     * owner.
     */
    inner class RefreshDataSession
        (val mRefreshListener: OnRenewTokenListener) {
        
        /**
         * Checks whether the user's token is still valid and renews it when it has expired
         * @param mWidget -> BaseItem to open
         * @param params -> parameters
         */
        fun checkSessionToken(mWidget: BaseItem, params: Bundle?) {
            AppLog.d(TAG, "**********>>>>>>>> checkSessionToken")
            val userInfo: UserInfoResponse? =
                if (UserInfoDataModel.getInstance() != null) UserInfoDataModel.getInstance().userInfo else null
            // There are three outcomes: no user info only logs and never calls the listener; no
            // expiry navigates directly, without the TOKEN_VALID flag; an expiry is compared with
            // the current time.
            if (userInfo != null) {
                val expirationTokenTime = userInfo.expirationTokenTime
                if (expirationTokenTime != null) {
                    // The expiry is in seconds and is scaled to milliseconds, so 90 becomes 90000
                    // ms after the epoch.
                    val tokenDate = Date(expirationTokenTime * 1000)
                    try {
                        // The token counts as expired only when its time is strictly earlier than
                        // now; an equal time is still valid.
                        if (tokenDate.time < System.currentTimeMillis()) {
                            showLoader(true)
                            renewBackendToken(mRefreshListener, mWidget, params)
                        } else {
                            showLoader(false)
                            mRefreshListener.onTokenIsValid(mWidget, addValidTokenKey(params))
                        }
                    } catch (e: Exception) {
                        // On any failure the loader is hidden and the listener gets the exception
                        // message.
                        showLoader(false)
                        mRefreshListener.onTokenError(e.message)
                    }
                } else {
                    NavigationManager.navigateToDestiny(this@BaseActivity, mWidget, params)
                    AppLog.e(
                        TAG,
                        "checkSessionToken: USERINFO expirationTokenTime IS NULL!"
                    )
                }
            } else {
                AppLog.e(TAG, "checkSessionToken: USERINFO IS NULL!")
            }
        }

        private fun addValidTokenKey(params: Bundle?): Bundle? {
            var params = params
            // TOKEN_VALID is added to the bundle passed in, or to a new one when none is given.
            if (params == null) {
                params = Bundle()
            }
            params.putBoolean(TOKEN_VALID, true)
            return params
        }

        private fun renewBackendToken(mRefreshListener: OnRenewTokenListener, mWidget: BaseItem, params: Bundle?) {
            AppLog.d(TAG, "**********>>>>>>>> renewBackendToken")
            // Error and loading observers this activity attached earlier are removed before new
            // ones are added.
            mWebViewModel.getError().removeObservers(this@BaseActivity)
            mWebViewModel.getLoading().removeObservers(this@BaseActivity)
            // The response is delivered through LiveData bound to the activity lifecycle. If the
            // view model returns null here, no response observer is attached.
            mWebViewModel.getRefreshTokenResponse()
                ?.observe(this@BaseActivity, Observer { refreshUserTokenResponse ->
                    showLoader(false)
                    renewSessionToken(mRefreshListener, refreshUserTokenResponse, mWidget, params)
                })
            mWebViewModel.getError().observe(this@BaseActivity, Observer { event ->
                if (null != event && event) {
                    AppLog.e(
                        TAG,
                        "failure updating refresh_token in Backend"
                    )
                    launchLogoutEvent(false)
                }
            })
            // Loading changes are ignored here
            mWebViewModel.getLoading().observe(this@BaseActivity, Observer { _ -> })
        }

        // Saves the new token, then puts it into the widget URL. For example, token "a b" turns
        // "x?t=<token>" into "x?t=a b". For "x?u=<url_token>", the first replace finds nothing,
        // and the url_token branch then gives "x?u=a+b".
        fun renewSessionToken(
            mRefreshListener: OnRenewTokenListener,
            refreshUserTokenResponse: RefreshUserTokenResponse,
            mWidget: BaseItem,
            params: Bundle?,
        ) {
            AppLog.d(TAG, "**********>>>>>>>> renewSessionToken")
            AppCrueCryptedPrefs.getInstance().saveUniversityToken(refreshUserTokenResponse.universityToken)
            val changedUrl: String? = mWidget.url
            val token = refreshUserTokenResponse.universityToken
            // A widget without a URL keeps a null URL.
            var widgetUrl: String? = changedUrl?.replace(TOKEN_PATTERN_VALUE, token)
            if (widgetUrl == null) {
                AppLog.e(TAG, "renewSessionToken: widget url is null")
            } else if (widgetUrl.contains(TOKEN_PATTERN_VALUE)) {
                widgetUrl = widgetUrl.replace(TOKEN_PATTERN_VALUE, token)
            } else if (widgetUrl.contains(URL_TOKEN_PATTERN_VALUE)) {
                try {
                    // URLEncoder uses form encoding, so spaces become "+" and reserved characters
                    // are percent-encoded.
                    val encodedToken = URLEncoder.encode(token, "UTF-8")
                    widgetUrl = widgetUrl.replace(URL_TOKEN_PATTERN_VALUE, encodedToken)
                } catch (e: UnsupportedEncodingException) {
                    AppLog.e("AppLog", "URL Encoder exception -> " + e.message)
                }
            }
            // Writes the URL back into the caller's widget object, which is passed on unchanged.
            // The params go out without the TOKEN_VALID flag.
            mWidget.url = widgetUrl
            mRefreshListener.onTokenIsValid(mWidget, params)
        }
    }

    companion object {
        /**
         * The angle-bracket values are placeholders that renewSessionToken replaces in widget
         * URLs. TOKEN_VALID is the bundle key that addValidTokenKey sets.
         */
        const val TAG = "BaseActivity"
        const val TOKEN_PATTERN = "token="
        const val TOKEN_PATTERN_VALUE = "<token>"
        const val BEARER_PATTERN_VALUE = "<bearer>"
        const val URL_TOKEN_PATTERN = "url_token="
        const val URL_TOKEN_PATTERN_VALUE = "<url_token>"
        const val TOKEN_VALID = "TOKEN_VALID"
    }
}
