/*
 * Holds the process-wide application object that sets up networking, dependency injection, storage
 * and push services and restarts the app after a long stay in the background. The init block
 * records the instance and sets the connection library's HTTP log level; onCreate then builds the
 * database manager, preferences, split-install manager, view-model factory, TwinPush and other
 * helpers. initCommsAndDeps configures the connection library, and only when it reports ready does
 * it build the injection component, clear cached info and publish the launcher shortcut. A process
 * lifecycle observer stores a timestamp on pause and compares it on resume to decide whether to
 * relaunch.
 */
package net.cyritro

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.play.core.splitcompat.SplitCompatApplication
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralsania.twinpush.sdk.notifications.PushNotification
import java.net.URI
import java.net.URL
import kotlin.system.exitProcess
import net.cyritro.db.DatabaseManager
import net.cyritro.di.components.AppComponent
import net.cyritro.di.components.DaggerAppComponent
import net.cyritro.di.modules.ContextAppModule
import net.cyritro.di.modules.NetworkModule
import net.cyritro.features.seldatro.activities.SeldatroInitialization
import net.cyritro.features.start.StartActivity
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.global.datamodels.UserInfoDataModel
import net.cyritro.global.models.AppViewModelFactory
import net.cyritro.global.models.FirebaseNotification
import net.cyritro.libuniversiaconnect.ConfigurationInterface
import net.cyritro.libuniversiaconnect.LibConnect
import net.cyritro.libuniversiaconnect.LibConnectConfigData
import net.cyritro.libuniversiaconnect.UserInfoResponse
import net.cyritro.libuniversiacore.AppCrueFirebaseCrashlyticsLogger
import net.cyritro.libuniversiacore.AppCrueSafeKeys
import net.cyritro.libuniversiacore.LocaleHelper
import net.cyritro.network.responses.AppInfoResponse
import net.cyritro.network.responses.HomeInfoResponse
import net.cyritro.utils.global.Configuration
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.logs.LogsViewerService
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.utils.pushes.twinpush.TwinPushUtils
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import net.cyritro.utils.tesa.TesaUtils
import okhttp3.logging.HttpLoggingInterceptor

class AppCrueApplication : SplitCompatApplication() {

	companion object {
		/**
		 * One hour in milliseconds; the resume check halves it to 1,800,000 ms, a 30-minute
		 * background limit.
		 */
		const val HOUR_MS: Int = 3600000
		const val TAG = "AppCrueApplicationReact"

		/**
		 * Written by the init block, so once the system creates the application this points at it;
		 * read from other threads, hence volatile.
		 */
		@Volatile
		private var mInstance: AppCrueApplication? = null

		/**
		 * Double-checked lookup that returns mInstance, with the second null check done inside the
		 * lock.
		 */
		val appInstance: AppCrueApplication
			@JvmName("appInstanceValue") get() {
				if (mInstance == null) {
					synchronized(this) {
						if (mInstance == null) {
							mInstance = AppCrueApplication()
						}
					}
				}
				return mInstance!!
			}

		fun getAppInstance(): AppCrueApplication = appInstance
	}

	/**
	 * Assigned in onCreate; reading it before then throws because it is lateinit.
	 */
	lateinit var appViewModelFactory: AppViewModelFactory
		private set

	/**
	 * Starts at the first configured style value.
	 */
	var appStyle: Int = Configuration.AppStyles.STYLE_1.value

	var homeInfo: HomeInfoResponse? = null

	lateinit var dbManager: DatabaseManager

	/**
	 * Stays null until initDependencyInjection runs while the connection library reports a ready
	 * connection.
	 */
	private var mComponent: AppComponent? = null
	private lateinit var connectComponent: LibConnect
	/**
	 * Set true at construction and on later resumes, and false on every process pause.
	 */
	var isAppResumed: Boolean = false

	/**
	 * Set from the initialization callbacks through mInstance and read by isPanReady.
	 */
	private var mPansReady: Boolean = false

	lateinit var splitInstallManager: SplitInstallManager
		private set

	/**
	 * False until the first resume event, which only flips it, so the background-time check runs
	 * from the second resume on.
	 */
	private var mFirstStartFlag: Boolean = false

	lateinit var twinpushUtils: TwinPushUtils
		private set

	/**
	 * Forwards process-wide resume and pause events to the handlers below and only logs the other
	 * events.
	 */
	private val lifecycleEventObserver: LifecycleEventObserver = LifecycleEventObserver { _, event ->
		when (event) {
			Lifecycle.Event.ON_STOP    -> { AppLog.d(TAG, "LIFECYCLE -> ON_STOP") }
			Lifecycle.Event.ON_START   -> { AppLog.d(TAG, "LIFECYCLE -> ON_START") }
			Lifecycle.Event.ON_RESUME  -> { AppLog.d(TAG, "LIFECYCLE -> ON_RESUME"); lifeCycleOnResume() }
			Lifecycle.Event.ON_PAUSE   -> { AppLog.d(TAG, "LIFECYCLE -> ON_PAUSE"); lifeCycleOnPause() }
			else                       -> { AppLog.d(TAG, "LIFECYCLE -> UNKNOWN STATUS") }
		}
	}

	init {
		mInstance = this
		// The connection library gets this object as soon as it is constructed, before onCreate
		// runs.
		connectComponent = LibConnect.getInstance(this)
		// Full request and response bodies are logged unless isProEnvironment returns true, in
		// which case logging is off.
		if (isProEnvironment().not()) {
			connectComponent.setLogsLevel(HttpLoggingInterceptor.Level.BODY)
		} else {
			connectComponent.setLogsLevel(HttpLoggingInterceptor.Level.NONE)
		}
		this.isAppResumed = true
	}

	@JvmOverloads
	fun openUniversitasModule(origin: Activity, parameters: Bundle? = null) {
		// Only shows a long custom toast on the origin activity.
		NavigationManager.showCustomToast(origin, "openUniversitasModule: Universitas is not configured", Toast.LENGTH_LONG.toInt())
	}

	/**
	 * Copies a stored pending notification, if there is one, into the restart intent under
	 * "firebase_notification" for a Firebase one and "notification" for a TwinPush one, and
	 * returns the same intent object.
	 */
	private fun checkPendingNotifExtras(intentRestart: Intent): Intent {
		// If there are any postponed notifications  -> extras
		dbManager.getPendingNotification()?.apply {
			val firebaseNotif = this.notifPendingInfo?.firebaseNotification
			val twinpushNotif = this.notifPendingInfo?.twinpushNotification
			firebaseNotif?.let { firebaseNot: FirebaseNotification ->
				intentRestart.putExtra("firebase_notification", firebaseNot)
			}

			twinpushNotif?.let { twinPushNot: PushNotification ->
				intentRestart.putExtra("notification", twinPushNot)
			}
		}
		return intentRestart
	}

	/**
	 * Runs only from the ready callback of initCommsAndDeps: it clears cached app and user info,
	 * then publishes the launcher shortcut.
	 */
	private fun continueInitializationApp() {

		// Clean up local Data Cache
		dbManager.clearAppInfoUserInfoCache()
		createAppIconShortCut()
	}

	/**
	 * Builds the single intent for the TUI shortcut: an ACTION_MAIN launch of StartActivity
	 * carrying the ACTION_KEY_TUI extra, with the task cleared.
	 */
	private fun getTuiShortcutsIntents(): Array<Intent> {
		val shortcutExtrasBundle = Bundle()
			.apply {
				putString("ACTION_KEY_TUI", "ACTION_KEY_TUI")
			}

		val shortcutIntent = Intent(Intent.ACTION_MAIN, Uri.EMPTY, this, StartActivity::class.java)
			.apply {
				putExtras(shortcutExtrasBundle)
				addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
			}
		// Clean the task and start from scratch.

		return arrayOf(shortcutIntent)
	}

	// Boolean fun to know if the app is running on Pre environment
	private fun isPreEnvironment(): Boolean = "Preproduccion".equals("Produccion", true)

	// Boolean fun to know if the app is running on Pro environment
	private fun isProEnvironment(): Boolean = "Produccion".equals("Produccion", true)

	/**
	 * Stores the time of going to the background in the database so that a later resume can
	 * measure how long the app was away.
	 */
	private fun lifeCycleOnPause() {
		AppLog.d(TAG, ">>>>>>>>>>>>>>>>>>>> onPause")
		dbManager.updateAppBackgroundTimeStamp()
		AppLog.d(TAG, "************** appInPauseState ************* --> " + System.currentTimeMillis())
		this.isAppResumed = false
	}

	/**
	 * Relaunches the app when it has been in the background for more than 30 minutes.
	 */
	private fun lifeCycleOnResume() {
		AppLog.d(TAG, ">>>>>>>>>>>>>>>>>>>> onResume")

		if (this.mFirstStartFlag.not()) { // First startup we play no role
			this.mFirstStartFlag = true
		} else {
			// Time stamp recorded when the app went to the background
			val appInResumeState = dbManager.appBackgroundTimeStamp
			AppLog.d(TAG, "************** appInResumeState ************* --> $appInResumeState")
			this.isAppResumed = true
			val currentTimeMillis: Long = System.currentTimeMillis()
			// Restart the app after more than half an hour in the background
			if (((appInResumeState + (HOUR_MS / 2)) < currentTimeMillis) && (appInResumeState != 0L)) {
				AppLog.d(TAG, "************** RESTARTING APP ************* (" + (appInResumeState + (HOUR_MS / 2)) + ")")
				restartApp()
			}
		}
	}

	/**
	 * Passes the tertiary colour, used for both colour arguments, and the current locale language
	 * to the Seldatro module.
	 */
	private fun setSeldatroResources() {
		SeldatroInitialization.getInstance().setSeldatroData(
			getColor(R.color.appCrueColorTertiary),
			getColor(R.color.appCrueColorTertiary),
			LocaleHelper.getInstance(this).language)
	}

	/**
	 * setDynamicShortcuts replaces the whole set of dynamic shortcuts, so after this call the TUI
	 * shortcut is the only dynamic one.
	 */
	fun createAppIconShortCut() {
		AppLog.d(TAG, "createAppIconShortCut: CREATING SHORTCUT IN APP ICON....")
		val shortcutManager = getSystemService(ShortcutManager::class.java)

		// SHORTCUT TUI
		val shortcutTui: ShortcutInfo = ShortcutInfo.Builder(this, "TUI")
			.setLongLabel("${getString(net.cyritro.ucomillas.R.string.SHORTCUT_TUI_LONG_TITLE)} ${getString(R.string.appcrue_name)}")
			.setShortLabel(getString(net.cyritro.ucomillas.R.string.SHORTCUT_TUI_SHORT_TITLE))
			.setIcon(Icon.createWithResource(this, R.drawable.ic_tui_shortcut))
			.setIntents(getTuiShortcutsIntents())
			.build()

		// Assign shortcutInfo to dynamic shortcut
		shortcutManager.setDynamicShortcuts(listOf(shortcutTui))
	}

	/**
	 * Finishes and removes every task of this app one at a time, logging and skipping any task
	 * that throws; with no activity manager it ends the process at once.
	 */
	fun exitAndClean() {
		val activityManager = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
		if (activityManager == null) {
			exitProcess(0)
		}
		// exitProcess never returns, so activityManager is known to be non-null from here on.
		val tasks = activityManager.appTasks
		for (i in 0 until tasks.size) {
			try {
				tasks[i].finishAndRemoveTask()
			} catch (e: Exception) {
				AppLog.w(TAG, "exitAndClean: " + e.message)
			}
		}
	}

	/**
	 * Builds the injection component lazily once the connection is ready; until then it returns
	 * the current value, which may be null.
	 */
	val appComponent: AppComponent?
		get() {
			return if (mComponent == null && connectComponent.dataInterface.isConnectionReady()) {
				initDependencyInjection()
			} else mComponent
		}

	/**
	 * Gives the cache timeout from the app config, or 0 when the data model, its config or the
	 * timeout is missing.
	 */
	val appDatabaseCacheTimeout: Long
		get() = AppInfoDataModel.getInstance()?.appConfig?.cacheTimeout?.toLong() ?: 0

	/**
	 * Picks the key for the base URL by environment and region flag: PRO1 or PRO in production,
	 * PRE1 or PRE in preproduction, and PRE otherwise.
	 */
	val baseUrl: String
		get() = if (isProEnvironment()) {
			if (BuildConfig.UNIV_REGION_1) AppCrueSafeKeys().getBaseUrlPaths("PRO1")
			else AppCrueSafeKeys().getBaseUrlPaths("PRO")
		} else if (isPreEnvironment()) {
			if (BuildConfig.UNIV_REGION_1) AppCrueSafeKeys().getBaseUrlPaths("PRE1")
			else AppCrueSafeKeys().getBaseUrlPaths("PRE")
		} else {
			AppCrueSafeKeys().getBaseUrlPaths("PRE")
		}

	/**
	 * Tries to build the injection component first, but returns the connection library whether or
	 * not that succeeded.
	 */
	fun getConnectComponent(): LibConnect {
		if (mComponent == null) initDependencyInjection()
		return connectComponent
	}

	fun getDBManager(): DatabaseManager = dbManager

	fun getExtLoginUrl(): URL? {
		var url: URL? = null
		try {
			// The URL is the base URL, then the login path, then the "ucomillas" suffix, joined
			// with no separator.
			url = URI(String.format("%s%s%s", baseUrl, AppCrueSafeKeys().getLoginUrlPaths("LOGIN"), "ucomillas")).toURL()
			AppLog.i(TAG, "*************************************************************************************************************************")
			AppLog.i(TAG, "*** getExtLoginUrl: -> URL loading ... $url")
			AppLog.i(TAG, "*** getExtLoginUrl: -> Method ... GET")
			AppLog.i(TAG, "*************************************************************************************************************************")
		} catch (e: Exception) {
			AppLog.e(TAG, "getExtLoginUrl:" + e.message)
			// On any failure to build the URL the saved token is cleared and null is returned.
			AppCrueCryptedPrefs.getInstance().clearSavedToken()
		}
		return url
	}

	fun getExtLogoutUrl(): URL? {
		var url: URL? = null
		try {
			// Same layout as the login URL, using the logout path.
			url = URI(String.format("%s%s%s", baseUrl, AppCrueSafeKeys().getLoginUrlPaths("LOGOUT"), "ucomillas")).toURL()
			AppLog.i(TAG, "*************************************************************************************************************************")
			AppLog.i(TAG, "*** getExtLogoutUrl: -> URL loading ... $url")
			AppLog.i(TAG, "*** getExtLogoutUrl: -> Method ... GET")
			AppLog.i(TAG, "*************************************************************************************************************************")
		} catch (e: Exception) {
			AppLog.e(TAG, "getExtLogoutUrl:" + e.message)
			AppCrueCryptedPrefs.getInstance().clearSavedToken()
		}
		return url
	}

	/**
	 * Configures the connection library for the current environment and version, then starts it;
	 * the caller's listener is notified only after this object has updated its own state.
	 */
	fun initCommsAndDeps(listener: ConfigurationInterface.InitializationResultInterface) {
		val configurator = connectComponent.configurator
		val compInterface = configurator.configure {
			val connectConfigData = LibConnectConfigData(
				when {
					isPreEnvironment() -> LibConnectConfigData.Environment.PRE
					isProEnvironment() -> LibConnectConfigData.Environment.PRO
					else               -> LibConnectConfigData.Environment.DEV
				},
				AppCrueSafeKeys().getLoginUrlPaths("LOGIN"),
				baseUrl,
				LocaleHelper.getInstance(this).getLocaleAppConfig("ucomillas"),
				"7.21.3",
				"ucomillas")
			// The base URL is passed to the constructor and also set again on the config object.
			connectConfigData
				.setBaseUrl(baseUrl)
			connectConfigData
		} as ConfigurationInterface

		compInterface.init(object : ConfigurationInterface.InitializationResultInterface {
			override fun onInitError(message: String) {
				AppLog.e(TAG, "onInitError: $message")
				val errorBundle = Bundle()
				errorBundle.putString("ERROR", "LibConnect initialization")
				FirebaseAnalytics.getInstance(this@AppCrueApplication).logEvent("onInitError", errorBundle)
				// Marks the connection as not ready and logs an analytics event before the error
				// is passed on.
				mInstance?.mPansReady = false
				listener.onInitError(message)
			}

			override fun onReady() {
				AppLog.i(TAG, "¡¡¡¡ onLoginReady: Component Comms initialized successfully!!!!")
				// Order matters here: readiness is marked first because initDependencyInjection
				// checks for a ready connection, and the cache cleanup and shortcut run before the
				// caller hears about it.
				mInstance?.mPansReady = true
				initDependencyInjection()
				continueInitializationApp()
				listener.onReady()
			}
		})
	}

	/**
	 * Builds the component only once, and only when the connection is ready; every other call
	 * returns the existing value, which may still be null.
	 */
	fun initDependencyInjection(): AppComponent? {
		AppLog.d(TAG, "initDependencyInjection")
		if (mComponent == null && connectComponent.dataInterface.isConnectionReady()) {
			mComponent = DaggerAppComponent.builder()
				.networkModule(NetworkModule(connectComponent.dataInterface))
				.contextAppModule(ContextAppModule(applicationContext))
				.build()
			return mComponent
		} else {
			return mComponent
		}
	}

	fun isGooglePlayServicesAvailable(): Boolean {
		return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext) == ConnectionResult.SUCCESS
	}

	/**
	 * Reads the flag through the shared instance, not through this object directly.
	 */
	fun isPanReady(): Boolean = appInstance.mPansReady

	override fun onCreate() {
		super.onCreate()
		// The pause and resume handlers of this observer use dbManager, which is assigned a few
		// lines below in this same call.
		ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleEventObserver)

		// Initialize DataBase manager. We'll need a database.
		dbManager = DatabaseManager(this)

		AppCrueCryptedPrefs.getInstance().init(this)
		splitInstallManager = SplitInstallManagerFactory.create(this)

		// The factory receives the shared instance, which the init block has already set to this
		// object.
		appViewModelFactory = AppViewModelFactory(appInstance)

		// Init TwinPush
		twinpushUtils = TwinPushUtils.getInstance(this)

		setSeldatroResources()

		// TESA
		TesaUtils.getInstance().initTesa()
	}

	/**
	 * Copies the stored user info and app info into their data models, each only when asked for,
	 * when the model exists and when a cached value is present; any exception is logged to
	 * Crashlytics and the log rather than thrown.
	 */
	fun refreshAppInfoAndUserInfoFromCache(refreshAppInfo: Boolean, refreshUserInfo: Boolean) {
		try {
			AppLog.d(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ")
			AppLog.d(TAG, ">>>>>>>>>>>>>>>>>> RefreshAppInfoAndUserInfoFromCache >>>>>>>>>>>>>>>>>>>>>>>>>>> ")
			AppLog.d(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ")

			// We must check the CachedUserInfo
			if (refreshUserInfo) {
				val cachedUserInfo: UserInfoResponse? = dbManager.cachedUserInfo
				if (UserInfoDataModel.getInstance() != null && cachedUserInfo != null) {
					AppLog.i(TAG, "refreshAppInfoAndUserInfoFromCache: RECOVERED USERINFO FROM APP DATABASE CACHE!!! ")
					UserInfoDataModel.getInstance().setUserInfo(cachedUserInfo)
				}
			}

			// We must check the CachedAppInfo
			if (refreshAppInfo) {
				val cachedAppInfo: AppInfoResponse? = dbManager.cachedAppInfo
				if (AppInfoDataModel.getInstance() != null && cachedAppInfo != null) {
					AppLog.i(TAG, "refreshAppInfoAndUserInfoFromCache: RECOVERED APPINFO FROM APP DATABASE CACHE!!! ")
					AppInfoDataModel.getInstance().setAppInfo(cachedAppInfo, false)
				}
			}
		} catch (e: Exception) {
			AppCrueFirebaseCrashlyticsLogger.getInstance()
				.logException("AppCrueApplication", "refreshAppInfoAndUserInfoFromCache -> ${e.message}")
			AppLog.e(TAG, "refreshAppInfoAndUserInfoFromCache: Error refreshing appInfo(" + refreshAppInfo + ") and Userinfo(" +
				refreshUserInfo + ") -> " + e.message)
		}
	}

	/**
	 * Relaunches the app's launcher activity in a cleared task, applies only the first extras
	 * bundle passed, adds any pending notification, and then ends the process; if there is no
	 * launch intent, nothing happens.
	 */
	fun restartApp(vararg extraBundle: Bundle) {
		AppLog.d(TAG, "restartApp: ")

		val packageManager: PackageManager = packageManager
		val packageName = packageName
		val intentRestart = packageManager.getLaunchIntentForPackage(packageName)

		if (intentRestart != null) {
			intentRestart.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
			if (extraBundle.isNotEmpty()) intentRestart.putExtras(extraBundle[0])
			startActivity(checkPendingNotifExtras(intentRestart))
			exitProcess(0)
		}
	}

	/**
	 * Starts the logs viewer service with an explicit intent.
	 */
	fun startLogsService() {
		AppLog.d(TAG, "startLogsService: ")
		val startServiceIntent = Intent(this, LogsViewerService::class.java)
		startService(startServiceIntent)
	}
}
