/*
 * Keeps one process-wide Android Context in a static field so SDK code can reach it without
 * passing it around; setContext must run before getContext, which throws a V364SdkException with
 * SDK_CONTEXT_ERROR until then.
 */
package com.valmerel.v364droidsdk;

import android.content.Context;

import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.logging.Logger;

/**
 * V364 Service SDK: Android Configuration
 */
public class AndroidContext {
	private final static String TAG = "AndroidContext";
	private final static Logger logger = Logger.getLogger(TAG);

	private static Context context;

	public static Context getContext() throws V364SdkException {
		// A null field means setContext was never called or was last called with null.
		if (context == null) {
			throw new V364SdkException(
				V364SdkErrorCode.SDK_CONTEXT_ERROR,
					"Update the App context in AndroidContext");
		}
		else {
			return context;
		}
	}

	public static void setContext(Context context) {
		AndroidContext.context = context;
	}
}
