package com.valmerel.io.btle.driver.android.internal.scanner.impl;

import lombok.SneakyThrows;

import android.content.Context;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.exception.BtleAdapterOpNotPermittedException;
import com.valmerel.io.btle.driver.android.internal.IAndroidBtleAdapter;
import com.valmerel.io.btle.driver.android.internal.scanner.IAndroidBtleScannerContext;
import com.valmerel.io.btle.driver.android.utils.BtleAndroidPermissionUtils;

/**
 * Default btle scanner implementation for Android API version 31+.
 * API changes:
 * - change necessary permission:
 * BLUETOOTH_SCAN & BLUETOOTH_CONNECT if `neverForLocation` flag set in manifest
 * - ACCESS_FINE_LOCATION otherwise (if `neverForLocation` not set in manifest)
 */
public class DefaultAndroidBtleScannerApi31 extends DefaultAndroidBtleScannerApi29
{
	public static final int MIN_SDK_VERSION = 31;

	/*app targeting API level <31 will run with limited privileges even on API level 31+*/
	private final boolean preSApp;
	/*ACCESS_FINE_LOCATION permission is needed if "neverForLocation" flag not set in the AndroidManifest*/
	private final boolean locationPermissionRequired;

	public DefaultAndroidBtleScannerApi31(IAndroidBtleScannerContext context) throws IllegalArgumentException
	{
		super(context);

		Context androidAppContext = context.getAndroidAppContext();

		int androidTargetSdk = androidAppContext.getApplicationInfo().targetSdkVersion;
		preSApp = androidTargetSdk < 31;

		// Computed once, here. The manifest flag is not read again on later checks.
		locationPermissionRequired = isLocationPermissionRequired(androidAppContext);
	}

	/**
	 * Check whether location (ACCESS_FINE_LOCATION) permission checking is required for given (validated) androidAppContext.
	 * <p/>
	 * Location permission check is required if context's app targets API level <31
	 * OR "neverForLocation" flag is <b>not set</b> in the AndroidManifest.
	 */
	public static boolean isLocationPermissionRequired(Context ctx) throws IllegalArgumentException, IllegalStateException
	{
		ArgUtils.assertNotNull(ctx);

		/*app targeting API level <31 will run with limited privileges even on API level 31+*/
		int androidTargetSdk = ctx.getApplicationInfo().targetSdkVersion;
		// A target below 31 always needs location, whatever the manifest says.
		if (androidTargetSdk < 31)
			return true;

		return !BtleAndroidPermissionUtils.isBtScanPermissionWithNeverForLocationFlag(ctx);
	}

	@Override
	@SneakyThrows
	public final void checkAdapterEnabled(IAndroidBtleAdapter adapter)
	{
		if (preSApp)        //app running on API level 31+ but targeting <31
		{
			super.checkAdapterEnabled(adapter);
			return;
		}

		// For apps targeting 31+ the checks are done here instead of in the parent. Order:
		// Bluetooth enabled, BLUETOOTH_SCAN, BLUETOOTH_CONNECT, location if required, then scan
		// rate. The first failing check throws.
		AbstractAndroidBtleScanner.assertBtEnabled(adapter);

		if (!preSApp)
		{
			ArgUtils.assertNotNull(adapter);
			Context androidAppContext = context.getAndroidAppContext();
			if (!BtleAndroidPermissionUtils.isBtScanPermissionGranted(androidAppContext))
				throw new BtleAdapterOpNotPermittedException("BLUETOOTH_SCAN permission needed");
		}

		if (!preSApp)
		{
			ArgUtils.assertNotNull(adapter);
			Context androidAppContext = context.getAndroidAppContext();
			if (!BtleAndroidPermissionUtils.isBtConnectPermissionGranted(androidAppContext))
				throw new BtleAdapterOpNotPermittedException("BLUETOOTH_CONNECT permission needed");
		}

		// Uses the API 29 check, which for a 31+ target requires ACCESS_FINE_LOCATION.
		if (locationPermissionRequired) {
			checkLocationPermission(adapter);
		}

		// The rate check runs last, after all permission checks, and before the platform start
		// records a new time.
		checkExcessiveScanning(adapter);
	}
}
