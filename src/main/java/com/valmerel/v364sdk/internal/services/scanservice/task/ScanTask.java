/*
 * Runs a Bluetooth LE scan until cancelled, stopping and restarting it on a fixed cycle. call()
 * blocks in a loop that sleeps 100 ms per pass and counts the passes. When the count reaches the
 * period it stops the adapter scan and starts a new one if the adapter allows it. In low-power
 * mode the new scan is a background scan with service-data filters; otherwise it is unfiltered.
 * stopTask() sets a volatile flag that ends the loop and stops the adapter scan.
 */
package com.valmerel.v364sdk.internal.services.scanservice.task;

import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.btle.api.IBtleAdapter;
import com.valmerel.io.btle.api.IBtleScanListener;
import com.valmerel.io.btle.api.core.BtUuid;
import com.valmerel.io.btle.api.core.BtleFilteredScanSettings;
import com.valmerel.io.btle.api.core.BtleScanFilter;
import com.valmerel.io.btle.api.exception.BtleAdapterException;

import java.util.concurrent.Callable;
import java.util.logging.Logger;

public class ScanTask implements Callable<Void> {
	private static final String TAG = "ScanTask";
	private final Logger logger = Logger.getLogger(TAG);

	/**
	 * The 16-bit UUID 0x180A is paired with each entry of the array below to make one service-data
	 * scan filter per entry.
	 */
	private static final BtUuid F9K_180A_SVC_UUID = BtUuid.fromUuid16Value(0x180A);
	private static final UBytes[] F9K_180A_SVC_DATA_ARR = {
		UBytes.createFromHexString("F0 03 F0 45 01"),
		UBytes.createFromHexString("00 01 00 01 00 01 00 00 00 01"),
	};

	/**
	 * Volatile so that a stopTask() call on another thread is seen by the loop in call().
	 */
	private volatile Boolean cancelled = false;
	private IBtleAdapter btleAdapter;
	private IBtleScanListener btleScanListener;
	private boolean lowPower;

	public ScanTask(IBtleAdapter btleAdapter, IBtleScanListener scanListener, boolean lowPower) {
		super();
		this.btleAdapter = btleAdapter;
		this.btleScanListener = scanListener;
		this.lowPower = lowPower;
	}

	@Override
	public Void call() throws Exception {
		// The flag is cleared on entry, so a stopTask() made before call() starts running has no
		// effect on the loop.
		this.cancelled = false;

		BtleFilteredScanSettings currSettings = null;
		if (this.lowPower) {
			// Filters for low power mode
			BtleFilteredScanSettings.Builder scanBuilder = new BtleFilteredScanSettings.Builder()
					.setBackgroundScan(true);

			for (UBytes svcData : F9K_180A_SVC_DATA_ARR) {
				BtleScanFilter filter = new BtleScanFilter.Builder().setServiceData(F9K_180A_SVC_UUID, svcData).build();
				scanBuilder.addScanFilter(filter);
			}

			currSettings = scanBuilder.build();
		}

		// One pass is one 100 ms sleep, so 12000 passes is 1,200,000 ms (20 minutes) and 600
		// passes is 60 s.
		final int MILLISEC_PERIOD = this.lowPower ? 12000 : 600; // Restart period, counted in 100 ms sleeps
		int currMillisec = MILLISEC_PERIOD; // Force scan start immediately the first time

		do {
			// If canStartAsyncScan() returns false, the counter is still reset, so the next start
			// attempt waits a full period.
			if (currMillisec >= MILLISEC_PERIOD) {
				// It's time to restart the scan
				btleAdapter.stopAsyncScan();
				if (btleAdapter.canStartAsyncScan()) {
					if (this.lowPower) {
						logger.info("ScanTask startAsyncScan low power mode");
						btleAdapter.startAsyncScan(btleScanListener, currSettings);
					}
					else {
						logger.info("ScanTask startAsyncScan default mode");
						btleAdapter.startAsyncScan(btleScanListener);
					}
				}

				currMillisec = 0;
			}

			// After stopTask() the loop ends within about one sleep, because the flag is checked
			// after each pass. An interrupt during the sleep throws InterruptedException out of
			// call().
			Thread.sleep(100);
			currMillisec++;
		}
		while (!this.cancelled);

		return null;
	}

	/**
	 * Stopping the adapter scan here ends the current scan right away, without waiting for the
	 * loop to notice the flag.
	 */
	public void stopTask() throws BtleAdapterException {
		this.cancelled = true;
		this.btleAdapter.stopAsyncScan();
	}
}
