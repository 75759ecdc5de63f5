/*
 * Shared base for app activities: on create it makes sure the app configuration is in memory,
 * reloading it from the local cache and fetching an updated config when it is still absent, and it
 * manages a loading dialog that is hidden on pause and stop. Notification navigation callbacks are
 * passed on to NavigationManager, the event bus and the push SDK. checkSession hands a destination
 * to an inner SessionChecker, which compares the stored token expiration with the current time. It
 * then either reports the token as valid or observes the view model's refresh response, saves the
 * renewed token and puts it into the destination URL before notifying the listener.
 */
package com.caltemex.features.base;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.caltemex.AppCrueApplication;
import com.caltemex.R;
import com.caltemex.features.home.activities.mvvm.view.HomeActivity;
import com.caltemex.features.webview.fragments.interfaces.OnRenewTokenListener;
import com.caltemex.features.webview.fragments.mvvm.viewmodel.WebviewBaseFragmentViewModel;
import com.caltemex.global.datamodels.AppInfoDataModel;
import com.caltemex.global.datamodels.UserInfoDataModel;
import com.caltemex.network.responses.AppInfoResponse;
import com.caltemex.network.responses.RefreshUserTokenResponse;
import com.caltemex.utils.alerts.AlertManager;
import com.caltemex.utils.global.Analytics;
import com.caltemex.utils.global.AnalyticsInterface;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.navigation.NavigationManager;
import com.caltemex.utils.notifications.NotificationUtils;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;
import com.caltemex.utils.secure.ciphers.Permissions;
import com.ralsania.twinpush.sdk.TwinPushSDK;
import com.ralsania.twinpush.sdk.notifications.PushNotification;

import java.util.Date;

import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.libuniversiacore.AppCrueBus;
import net.cyritro.libuniversiacore.AppCrueBusNavigationEvent;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.DoubleClickViewController;
import net.cyritro.libuniversiacore.Loader;
import net.cyritro.libuniversiacore.LocaleHelper;

public class BaseActivity extends CoreActivity
		implements AnalyticsInterface, NotificationUtils.NotificationNavigationInterface {
	public static final String TAG = "BaseActivity";

	public static final String TOKEN_PATTERN = "token=";
	public static final String BEARER_PATTERN_VALUE = "<bearer>";
	/**
	 * Placeholder in a destination URL that renewSessionToken replaces with the renewed university
	 * token.
	 */
	public static final String TOKEN_PATTERN_VALUE = "<token>";
	/**
	 * Bundle key set to true by addTokenValidFlag when the stored token has not expired.
	 */
	public static final String TOKEN_VALID = "TOKEN_VALID";

	/**
	 * Created anew in each onCreate; SessionChecker observes its LiveData for token refresh
	 * results, bound to this activity's lifecycle.
	 */
	private WebviewBaseFragmentViewModel viewModel;
	/**
	 * Only stored and exposed through the getter and setter; reset to false on every onCreate.
	 */
	private boolean flagLoadingState = false;
	/**
	 * Built in onCreate only when the application instance exists; otherwise showLoader creates it
	 * on first use.
	 */
	private Loader loader;
	private DoubleClickViewController doubleClickController = new DoubleClickViewController();
	/**
	 * Built lazily by checkSession and replaced whenever a different listener is passed.
	 */
	private SessionChecker sessionChecker;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(newBase);
		// Makes code and resources from on-demand split modules available to this activity; it
		// needs the base context attached first.
		SplitCompat.installActivity(this);
	}

	/**
	 * Resets per-instance state on each onCreate, replacing even the double-click controller built
	 * by the field initializer.
	 */
	private void initActivity() {
		AppLog.d(TAG,"initActivity: ");

		loader = null;
		flagLoadingState = false;
		doubleClickController = new DoubleClickViewController();
		viewModel = new WebviewBaseFragmentViewModel();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initActivity();

		// Without an application instance no config is loaded and the loader stays null.
		if (AppCrueApplication.getAppInstance() != null) {
			AppInfoDataModel instance = AppInfoDataModel.getInstance();
			// With no app info model in memory, reload app info (not user info) from the local
			// cache. The local instance is then read again.
			if (instance == null) {
				AppCrueApplication.getAppInstance()
						.refreshAppInfoAndUserInfoFromCache(true,false);
				instance = AppInfoDataModel.getInstance();
			}

			if (instance == null) {
				AppLog.e(getClass().getSimpleName(), "onAppConfigError: Error trying to get the AppConfig Info");
			} else if (instance.getAppConfig() == null) {
				// Config missing: request an updated one for the locale, and on success store it
				// in the database cache so later cache reloads find it.
				instance.getUpdatedAppConfig(
						LocaleHelper.getInstance(this).getLocaleAppConfig("ucomillas"),
						new AppInfoDataModel.AppConfigDataModelListener() {
							@Override
							public void onAppConfigReceived(AppInfoResponse configReceived) {
								AppCrueApplication.getAppInstance()
										.getDBManager().updateAppInfoCache(configReceived);
							}

							@Override
							public void onAppConfigError(Integer errorCode) {
								AppLog.e(getClass().getSimpleName(), "onAppConfigError: Error trying to get the AppConfig Info");
							}
						});
			}
			loader = new Loader(this);
		} else {
			AppLog.e("BaseActivity", "Error AppInstance is null");
		}
	}

	@Override
	protected void onStop() {
		// Hides the loader before leaving the foreground so the dialog is not left on screen while
		// the activity is not visible.
		showLoader(false);
		super.onStop();

	}

	@Override
	protected void onPause() {
		showLoader(false);
		super.onPause();
	}

	/**
	 * Returns the in-memory user info; if absent, reloads only user info from the cache and reads
	 * the model again, so the result can still be null.
	 */
	public UserInfoResponse getAppUserInfo() {
		if (UserInfoDataModel.getInstance() != null &&
				UserInfoDataModel.getInstance().getUserInfo() != null) {
			return UserInfoDataModel.getInstance().getUserInfo();
		} else {
			AppCrueApplication.getAppInstance().refreshAppInfoAndUserInfoFromCache(false,true);
			if (UserInfoDataModel.getInstance() != null) {
				return UserInfoDataModel.getInstance().getUserInfo();
			} else {
				return null;
			}
		}
	}

	/**
	 * Only the first event name is logged and any others are ignored; a null bundle becomes an
	 * empty one, and no name means nothing is logged.
	 */
	@Override
	public void logAnalytics(Bundle paramsBundle, String... eventName) {
		if (paramsBundle == null) {
			paramsBundle = new Bundle();
		}

		if (eventName != null && eventName.length > 0) {
			Analytics.getInstance(this)
					.logEvent(eventName[0], paramsBundle, "Produccion");
		}
	}

	/**
	 * Creates the loader on demand, then shows or cancels it only when that changes its state and
	 * the activity is neither finishing nor destroyed; any exception is logged and swallowed.
	 */
	public void showLoader(boolean show) {
		try {
			AppLog.d(TAG, "showLoader: " + show);
			if (loader == null) {
				loader = new Loader(this);
			}

			if (show) {
				if (!loader.isShowing() && !isFinishing() && !isDestroyed()) {
					loader.show();
				}
			} else {
				if (loader.isShowing() && !isFinishing() && !isDestroyed()) {
					loader.cancel();
				}
			}
		} catch (Exception exception) {
			AppLog.e(TAG, "showLoader: "+exception.getMessage());
		}

	}

	public boolean isFlagLoadingState() {
		return flagLoadingState;
	}

	/**
	 * Guards against double clicks on view elements.
	 *
	 * @return true if a click is allowed now
	 */
	public boolean allowClick() {
		return doubleClickController.allowClick();
	}

	public void setFlagLoadingState(boolean flagLoadingState) {
		this.flagLoadingState = flagLoadingState;
	}

	/**
	 * Reapplies the stored language on every resume; for HomeActivity only, missing user info is
	 * reloaded from the cache, and the returned value is discarded because the reload fills the
	 * model.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		LocaleHelper instance = LocaleHelper.getInstance(this);
		instance.setLocale(instance.getLanguage());

		if ((this instanceof HomeActivity) &&
				(UserInfoDataModel.getInstance() == null
						|| UserInfoDataModel.getInstance().getUserInfo() == null)) {
			getAppUserInfo();
		}
	}

	@Override
	protected void onDestroy() {
		loader.dismiss();
		super.onDestroy();
	}

	/**
	 * On accept, read storage permission is requested with request code 110; cancel and the custom
	 * button do nothing. showAllowingStateLoss lets the dialog be committed even after the
	 * activity state is saved.
	 */
	public void showConfigPermissionsDialog(){

		AlertManager.getInstance(this)
				.getCustomAlert(AlertManager.AlertType.PERMISSION
						, new AppCrueAlert.AppCrueAlertListener() {
					@Override
					public void onAccept() {
						ActivityCompat.requestPermissions(BaseActivity.this,
								new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
								110);

					}
					@Override
					public void onCancel() {

					}
					@Override
					public void onCustomButtonClicked() {

					}
				}).setDescText(getString(R.string.LABEL_REQUEST_READ_STORAGE))
				.create().build()
				.showAllowingStateLoss(getSupportFragmentManager().beginTransaction(), AppCrueAlert.TAG);

		// Marks the dialog as shown as soon as it is displayed, whatever the user answers.
		AppCrueCryptedPrefs.getInstance().savePermissionDialogShown(Permissions.READ_EXTERNAL_STORAGE_KEY);

	}

	/**
	 * Navigation and push callbacks are forwarded unchanged with this activity as the context.
	 */
	@Override
	public void onGotoScreen(Class screenClass, Bundle extras, Boolean... args) {
		NavigationManager.navigateToActivity(this, screenClass, extras, args);
	}

	@Override
	public void onGoToDestiny(BaseItem destiny) {
		NavigationManager.navigateToDestiny(this, destiny);
	}

	@Override
	public void onPostEvent(AppCrueBusNavigationEvent event) {
		AppCrueBus.postEvent(event, this);
	}

	@Override
	public void onTwinpushNotifOpen(PushNotification notification) {
		TwinPushSDK.getInstance(this).onNotificationOpen(notification);
	}

	/**
	 * The checker is reused while the renewListener stays the same, and rebuilt when a call
	 * passes a different one.
	 */
	public void checkSession(BaseItem destiny,
							  Bundle destinyBundle,
							  OnRenewTokenListener renewListener) {
		AppLog.d(TAG, "**********>>>>>>>> checkSession");
		if (sessionChecker == null || sessionChecker.listener != renewListener) {
			sessionChecker = new SessionChecker(renewListener);
		}
		sessionChecker.checkSessionToken(destiny, destinyBundle);
	}

	/**
	 * Worker who checks if the user token has expired and renews it.
	 *
	 */
	private class SessionChecker {

		private final OnRenewTokenListener listener;

		private SessionChecker(@Nullable OnRenewTokenListener listener) {
			this.listener = listener;
		}

		/**
		 * The expiration is stored in seconds and is multiplied by 1000 to compare with
		 * milliseconds, so 1000 s becomes 1,000,000 ms; a time equal to now still counts as valid
		 * because the test is strict.
		 */
		private void checkSessionToken(@NonNull BaseItem destiny,
									   @Nullable Bundle destinyBundle) {
			AppLog.d(TAG, "**********>>>>>>>> checkSessionToken");
			UserInfoResponse userInfo = null;
			if (UserInfoDataModel.getInstance() != null) {
				userInfo = UserInfoDataModel.getInstance().getUserInfo();
			}

			if (userInfo != null) {
				if (userInfo.getExpirationTokenTime() != null) {

					Date tokenExpiration = new Date(userInfo.getExpirationTokenTime().longValue() * 1000L);

					try {
						// Expired: show the loader and wait for the refresh response; valid: hide
						// the loader and pass the destination with TOKEN_VALID set.
						if (tokenExpiration.getTime() < System.currentTimeMillis()) {
							showLoader(true);
							renewBackendToken(listener, destiny, destinyBundle);
						} else {
							showLoader(false);
							listener.onTokenIsValid(destiny, addTokenValidFlag(destinyBundle));
						}
					} catch (Exception e) {
						showLoader(false);
						listener.onTokenError(e.getMessage());
					}
				} else {
					// With no expiration time the destination is opened directly and the listener
					// is never called.
					NavigationManager.navigateToDestiny(BaseActivity.this, destiny, destinyBundle);

					AppLog.e(TAG, "checkSessionToken: USERINFO expirationTokenTime IS NULL!!!");
				}
			} else {
				// With no user info, nothing is navigated and the listener is not notified.
				AppLog.e(TAG, "checkSessionToken: USERINFO IS NULL!!!");
			}
		}

		@NonNull
		private Bundle addTokenValidFlag(@Nullable Bundle destinyBundle) {
			// The TOKEN_VALID flag is added to the bundle passed in, or to a new one when none is
			// given.
			if (destinyBundle == null) {
				destinyBundle = new Bundle();
			}
			destinyBundle.putBoolean(TOKEN_VALID, true);
			return destinyBundle;
		}

		private void renewBackendToken(@Nullable OnRenewTokenListener listener,
									   @NonNull BaseItem baseItem,
									   @Nullable Bundle destinyBundle) {
			AppLog.d(TAG, "**********>>>>>>>> renewBackendToken");
			// Clearing this activity's error and loading observers before re-adding them keeps one
			// of each when renewal runs repeatedly.
			viewModel.getError().removeObservers(BaseActivity.this);
			viewModel.getLoading().removeObservers(BaseActivity.this);
			// The lambda captures this call's listener, item and bundle; if the LiveData already
			// holds a value, an active observer receives it at once.
			viewModel.getRefreshTokenResponse().observe(BaseActivity.this,
					response -> onRefreshTokenResponse(listener, baseItem, destinyBundle, response));
			viewModel.getError().observe(BaseActivity.this, this::onRefreshTokenError);
			viewModel.getLoading().observe(BaseActivity.this,
					SessionChecker::onLoadingChanged);
		}

		private static void onLoadingChanged(@NonNull Boolean loading) {
			// Loading state changes are ignored
		}

		private void onRefreshTokenResponse(@Nullable OnRenewTokenListener listener,
											@NonNull BaseItem baseItem,
											@Nullable Bundle bundle,
											@NonNull RefreshUserTokenResponse response) {
			// Hides the loader started in checkSessionToken before storing the new token.
			showLoader(false);
			renewSessionToken(listener, response, baseItem, bundle);
		}

		/**
		 * Null or false is ignored; only true logs the failure and calls launchLogoutEvent(false).
		 */
		private void onRefreshTokenError(@Nullable Boolean failure) {
			if (failure != null && failure) {
				AppLog.e(TAG, "failure updating refresh_token in Backend");
				launchLogoutEvent(false);
			}
		}

		/**
		 * Stores the new expiration and token, then replaces every "<token>" in the item's URL, so
		 * "page?t=<token>" with token "abc" becomes "page?t=abc". The bundle is passed on
		 * unchanged, without the TOKEN_VALID flag.
		 */
		private void renewSessionToken(@Nullable OnRenewTokenListener listener,
									   @NonNull RefreshUserTokenResponse refreshTokenResponse,
									   @NonNull BaseItem baseItem,
									   @Nullable Bundle destinyBundle) {
			AppLog.d(TAG, "**********>>>>>>>> renewSessionToken");
			AppCrueApplication.getAppInstance().setTokenExpirationTime(
					refreshTokenResponse.getExpirationTokenTime());
			AppCrueCryptedPrefs.getInstance().saveUniversityToken(
					refreshTokenResponse.getUniversityToken());
			baseItem.setUrl(
					baseItem.getUrl().replace(TOKEN_PATTERN_VALUE, refreshTokenResponse.getUniversityToken()));

			listener.onTokenIsValid(baseItem, destinyBundle);
		}
	}
}
