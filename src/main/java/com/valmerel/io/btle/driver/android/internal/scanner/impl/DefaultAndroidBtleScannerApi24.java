package com.valmerel.io.btle.driver.android.internal.scanner.impl;

import lombok.SneakyThrows;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.core.BtleFilteredScanSettings;
import com.valmerel.io.btle.api.exception.BtleAdapterExcessiveScanningException;
import com.valmerel.io.btle.driver.android.internal.IAndroidBtleAdapter;
import com.valmerel.io.btle.driver.android.internal.scanner.IAndroidBtleScannerContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Default btle scanner implementation for Android API version 24+.
 * API changes:
 * - scan start op may fail with {@link BtleAdapterExcessiveScanningException}
 * (if an app tries scanning too frequently)
 */
public class DefaultAndroidBtleScannerApi24 extends DefaultAndroidBtleScannerApi23
{
	public static final int MIN_SDK_VERSION = 24;

	/**
	 * At most this many scan start times are kept, oldest first. With the period below, this
	 * allows at most 5 starts in any 30 s window.
	 */
	private static final int NUM_SCAN_TS_KEPT = 5;
	private static final int EXCESSIVE_SCANNING_PERIOD_MS = 30 * 1000;

	private final List<Long> lastScanTsList = new ArrayList<>(NUM_SCAN_TS_KEPT);

	public DefaultAndroidBtleScannerApi24(IAndroidBtleScannerContext context) throws IllegalArgumentException
	{
		super(context);
	}

	@Override
	public final void startPlatformScan(IAndroidBtleAdapter adapter, BtleFilteredScanSettings scanSettings)
	{
		super.startPlatformScan(adapter, scanSettings);

		// Runs only after the platform start has returned, so a start that throws is not counted.
		long nowTs = context.getUnixTsProvider().getMs();
		// Drop the oldest time so the list never grows beyond NUM_SCAN_TS_KEPT.
		if (lastScanTsList.size() >= NUM_SCAN_TS_KEPT)
			lastScanTsList.remove(0);
		lastScanTsList.add(nowTs);
	}

	@Override
	public void checkAdapterEnabled(IAndroidBtleAdapter adapter)
	{
		super.checkAdapterEnabled(adapter);
		checkExcessiveScanning(adapter);    /*check BEFORE current scanning attempt*/
	}

	/**
	 * Fails if the oldest of the kept scan start timestamps lies within the excessive scanning period.
	 */
	@SneakyThrows
	public final void checkExcessiveScanning(IAndroidBtleAdapter adapter)
	{
		ArgUtils.assertNotNull(adapter);

		if (lastScanTsList.size() < NUM_SCAN_TS_KEPT)        //not enough scans accumulated => it's fine
			return;

		long now = context.getUnixTsProvider().getMs();
		// Example: starts at 0, 5, 10, 15 and 20 s. At 25 s, 25000 - 0 < 30000, so this throws. At
		// 31 s it passes.
		if (now - lastScanTsList.get(0) < EXCESSIVE_SCANNING_PERIOD_MS)
		{
			// The earliest time at which the oldest kept start leaves the 30 s window.
			long nextPossibleStartTs = lastScanTsList.get(0) + EXCESSIVE_SCANNING_PERIOD_MS;
			throw new BtleAdapterExcessiveScanningException(nextPossibleStartTs, "app is scanning too frequently, next possible start ts: " + nextPossibleStartTs);
		}
	}
}
