/*
 * Starts a login for the supplied credentials. doLogin first asks Firebase Messaging for the
 * device token, then handleFirebaseToken saves that token through TesaUtils and builds
 * LoginParameters for either the external-token login or the user/password login of the LibConnect
 * executor. Results reach the caller only through the ServicesCallbacks.Login given to the
 * constructor. When no connect component was supplied, onFailed is called at once.
 */
package net.cyritro.features.login;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import net.bytebuddy.agent.builder.LogHelpers;
import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.libuniversiaconnect.LibConnect;
import net.cyritro.libuniversiaconnect.LoginParameters;
import net.cyritro.libuniversiaconnect.ServicesCallbacks;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.tesa.TesaUtils;

public class LoginConfigurator {
	private static final String TAG = "LoginConfigurator";

	private final ServicesCallbacks.Login mServicesCallbacks;
	private final Context mContext;
	private final LibConnect mConnectComponent;

	public LoginConfigurator(Context pContext, @NonNull  LibConnect pConnectComponent,
							 @NonNull ServicesCallbacks.Login pServicesCallbacks)
	{
		mContext = pContext;
		mConnectComponent = pConnectComponent;
		mServicesCallbacks = pServicesCallbacks;
	}

	private static void logLoginFailureDetails(Exception e) {
		// Traza del error al obtener el token de Firebase
		LogHelpers.logWarning(e, new StringBuilder("doLogin: "), TAG);
	}

	/**
	 * Runs when the token request completes, whether or not it succeeded. A failed task leaves the
	 * token null, which is saved as "-", and the login still goes ahead.
	 */
	private void handleFirebaseToken(String[] args, String user, String deviceId, String pwd, Task<String> task) {
		String firebaseToken = null;
		if (task.isSuccessful()) {
			firebaseToken = task.getResult();
			AppLog.d(TAG,"doLogin: -firebaseToken:"+firebaseToken);
		}

		TesaUtils.Companion.getInstance().saveToken(mContext, firebaseToken != null ? firebaseToken : "-");


		//Si twinpush está activo se pasa null como firebaseToken
		if (AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().isTwinpushActive())
			firebaseToken = null;


		LibConnect.Executor exeInterface = mConnectComponent.getExeInterface();
		// With at least one extra argument and an empty or null user, args[0] is sent as the
		// external token and user and password go as null. Otherwise the trimmed user and password
		// are sent with no external token.
		if (args.length > 0 && StringUtils.isEmptyOrNull(user)) {
			AppLog.d(TAG,"doLogin: -external");
			LoginParameters loginParameters = new LoginParameters(null, null, deviceId, args[0], firebaseToken);
			exeInterface.doLoginWithExternalToken(loginParameters, mServicesCallbacks);
		} else {
			AppLog.d(TAG,"doLogin: -internal");
			LoginParameters loginParameters = new LoginParameters(user.trim(), pwd.trim(), deviceId, null, firebaseToken);
			exeInterface.doLogin(loginParameters, mServicesCallbacks);
		}
	}

	public void doLogin(String user, String pwd, String deviceId, String... args) {

		AppLog.d(TAG, "doLogin: -user:" +user+", -pwd:"+"***"+" -deviceID:"+deviceId);

		// A null connect component stops here, before any Firebase request, reporting error code
		// 0.
		boolean comp = mConnectComponent != null;
		if (comp) {
			FirebaseMessaging.getInstance().getToken()
					.addOnCompleteListener(task -> { //used to retrieve the token of the device
						handleFirebaseToken(args, user, deviceId, pwd, task);
					}).addOnFailureListener(e -> logLoginFailureDetails(e));
		} else {
			mServicesCallbacks.onFailed("Connect component not initialized", 0);
		}
	}
}
