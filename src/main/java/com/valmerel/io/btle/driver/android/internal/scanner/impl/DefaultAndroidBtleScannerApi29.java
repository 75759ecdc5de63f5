package com.valmerel.io.btle.driver.android.internal.scanner.impl;

import lombok.SneakyThrows;

import android.content.Context;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.exception.BtleAdapterOpNotPermittedException;
import com.valmerel.io.btle.driver.android.internal.IAndroidBtleAdapter;
import com.valmerel.io.btle.driver.android.internal.scanner.IAndroidBtleScannerContext;
import com.valmerel.io.btle.driver.android.utils.BtleAndroidPermissionUtils;

/**
 * Default btle scanner implementation for Android API version 29+.
 * API changes:
 * - change necessary permission: ACCESS_FINE_LOCATION (instead of ACCESS_COARSE_LOCATION)
 */
public class DefaultAndroidBtleScannerApi29 extends DefaultAndroidBtleScannerApi24
{
	public static final int MIN_SDK_VERSION = 29;

	/*app targeting API level <29 will run with limited privileges even on API level 29+*/
	private final boolean preQApp;

	public DefaultAndroidBtleScannerApi29(IAndroidBtleScannerContext context) throws IllegalArgumentException
	{
		super(context);

		Context androidAppContext = context.getAndroidAppContext();
		int androidTargetSdk = androidAppContext.getApplicationInfo().targetSdkVersion;
		// The target SDK is read once, at construction. Apps targeting below 29 keep the parent's
		// location check.
		preQApp = androidTargetSdk < 29;
	}

	@Override
	@SneakyThrows
	public final void checkLocationPermission(IAndroidBtleAdapter adapter)
	{
		// The API 31 subclass also calls this. For apps targeting 31+ this flag is false, so the
		// fine location check below applies.
		if (preQApp)
		{
			super.checkLocationPermission(adapter);
			return;
		}

		ArgUtils.assertNotNull(adapter);
		// Only fine location counts here. A coarse grant alone makes this throw.
		if (!BtleAndroidPermissionUtils.isFineLocationPermissionGranted(context.getAndroidAppContext()))
			throw new BtleAdapterOpNotPermittedException("ACCESS_FINE_LOCATION permission needed");
	}
}
