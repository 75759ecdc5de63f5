/*
 * Fetches home screen information from the backend and reports it to a HomeInfoListener. The
 * request comes from RequestManager and gets the app locale when a context is available. It is
 * sent asynchronously only if it carries an access token. A successful response with a body also
 * stores its access token before the listener is called. Every other outcome calls onHomeInfoError
 * with a status code.
 */
package net.cyritro.features.home.activities.mvvm.repository;

import androidx.annotation.NonNull;

import java.net.HttpURLConnection;

import net.cyritro.AppCrueApplication;
import net.cyritro.base.repository.BaseRepository;
import net.cyritro.libuniversiacore.LocaleHelper;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.network.managers.RequestManager;
import net.cyritro.network.requests.HomeInfoRequest;
import net.cyritro.network.responses.HomeInfoResponse;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeRepository extends BaseRepository {

	public static final String TAG = "HomeRepository";
	private static HomeRepository mInstance;

	public HomeRepository() {
		// Dependencies are injected from the application component, so this needs the application
		// to have built that component. Otherwise the app is restarted.
		if (AppCrueApplication.Companion.getAppInstance() != null
				&& AppCrueApplication.Companion.getAppInstance().getAppComponent() != null) {
			AppCrueApplication.Companion.getAppInstance().getAppComponent().injectDeps(this);
		} else {
			AppLog.e(TAG, "Error Appinstance is null? : " + (AppCrueApplication.Companion.getAppInstance() == null));
			AppCrueApplication.Companion.getAppInstance().restartApp();
		}
	}

	/**
	 * Lazily creates one shared instance. The class lock makes concurrent first calls build it
	 * only once.
	 */
	public static HomeRepository newInstance() {
		synchronized (HomeRepository.class) {
			if (mInstance == null) {
				mInstance = new HomeRepository();
			}
		}

		return mInstance;
	}

	public void getHomeInfo(HomeInfoListener listener) {
		HomeInfoRequest request = RequestManager.getInstance().getHomeInfoRequest();
		if(getContext() != null){
			request.setLocale(LocaleHelper.getInstance(getContext()).getLocaleAppConfig("ucomillas"));
		}
		// A missing token is reported as 401 without any network call, and
		// clearPendingNotifications is skipped on this path.
		if (StringUtils.isEmptyOrNull(request.getAccessToken())) {
			listener.onHomeInfoError("Token is NULL", 401);
			return;
		}

		Call<HomeInfoResponse> response = null;

		try {
			response = getAPICrueNetwork().getHomeInfo(request);

			response.enqueue(new Callback<HomeInfoResponse>() {
								 @Override
								 public void onResponse(@NonNull Call<HomeInfoResponse> call, @NonNull Response<HomeInfoResponse> response) {

									 switch (response.code()) {
										 case HttpURLConnection.HTTP_OK:
											 HomeInfoResponse body = response.body();
											 if (body != null) {
												 // The body's access token is saved before the
												 // listener runs, so code reacting to the result
												 // already finds it stored.
												 AppCrueCryptedPrefs.getInstance().saveBackendToken(body.getAccessToken());
												 listener.onHomeInfoReceived(body);
											 } else {
												 listener.onHomeInfoError("Error response body or Token is NULL", response.code());
											 }
											 break;
										 default:
											 listener.onHomeInfoError("getHomeInfoError", response.code());
									 }
									 // Runs after the listener for every HTTP response, errors
									 // included; in onFailure it runs before the listener.
									 clearPendingNotifications();
								 }

								 @Override
								 public void onFailure(@NonNull Call<HomeInfoResponse> call, @NonNull Throwable t) {
									 clearPendingNotifications();
									 // -1 marks a failure with no HTTP status, such as a network
									 // or conversion error.
									 listener.onHomeInfoError(t.getMessage(), -1);
								 }
							 }
			);

		} catch (Exception e) {
			// Catches exceptions thrown while building or enqueueing the call and reports them
			// with status -1, the same as transport failures.
			AppLog.e(TAG, "getHomeInfo: " + e.getMessage());
			listener.onHomeInfoError(e.getMessage(), -1);
		}
	}

	public interface HomeInfoListener {
		void onHomeInfoReceived(HomeInfoResponse response);

		void onHomeInfoError(String error, Integer statusCode);
	}
}
