/*
 * Extends the API 21 scanner: the adapter check also requires a location permission, and the scan
 * settings ask for every matching advertisement, matched aggressively.
 * isLocationRequiredForScanResults is a standalone helper. It reads a boolean resource from the
 * system Bluetooth package and falls back to a default supplied by the caller.
 */
package com.valmerel.io.btle.driver.android.internal.scanner.impl;

import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.core.BtleFilteredScanSettings;
import com.valmerel.io.btle.api.exception.BtleAdapterOpNotPermittedException;
import com.valmerel.io.btle.driver.android.internal.IAndroidBtleAdapter;
import com.valmerel.io.btle.driver.android.internal.scanner.IAndroidBtleScannerContext;
import com.valmerel.io.btle.driver.android.utils.BtleAndroidPermissionUtils;

import lombok.SneakyThrows;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultAndroidBtleScannerApi23 extends DefaultAndroidBtleScannerApi21 {

    public static final  int    MIN_SDK_VERSION = 23;
    private static final Logger LOGGER          = LoggerFactory.getLogger(SCANNER_INTERFACE_NAME);

    public DefaultAndroidBtleScannerApi23(IAndroidBtleScannerContext ctx) throws IllegalArgumentException {
        super(ctx);
    }

    /**
     * getIdentifier returns 0 when the resource does not exist, and a missing package or a lookup
     * error is logged. In both cases def is returned; for example, def true yields true on a
     * device without the flag.
     */
    public static boolean isLocationRequiredForScanResults(Context androidCtx, boolean def) throws IllegalArgumentException {
        ArgUtils.assertNotNull(androidCtx);
        try {
            Resources btRes = androidCtx.getPackageManager().getResourcesForApplication("com.android.bluetooth");
            int resId = btRes.getIdentifier("com.android.bluetooth:bool/strict_location_check", null, null);
            if (resId != 0) {
                return btRes.getBoolean(resId);
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException rx) {
            LOGGER.warn("FAILED to retrieve 'strict_location_check' flag value", rx);
        }
        return def;
    }

    @Override
    public void checkAdapterEnabled(IAndroidBtleAdapter adapter) {
        // The enabled check runs first, so a powered-off adapter reports
        // BtleAdapterNotPoweredException even when no permission is granted.
        assertBtEnabled(adapter);
        checkLocationPermission(adapter);
    }

    @Override
    public final void configureSettings(ScanSettings.Builder settingsBldr,
            BtleFilteredScanSettings scanSetting) {
        super.configureSettings(settingsBldr, scanSetting);
        settingsBldr.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
        settingsBldr.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
        settingsBldr.setNumOfMatches(ScanSettings.MATCH_NUM_MAX_ADVERTISEMENT);
    }

    @SneakyThrows
    public void checkLocationPermission(IAndroidBtleAdapter androidAdapter) {
        ArgUtils.assertNotNull(androidAdapter);
        Context appCTX = this.context.getAndroidAppContext();
        if (BtleAndroidPermissionUtils.isCoarseLocationPermissionGranted(appCTX)) {
            return;
        }
        if (!BtleAndroidPermissionUtils.isFineLocationPermissionGranted(appCTX)) {
            throw new BtleAdapterOpNotPermittedException("ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission needed");
        }
    }
}
