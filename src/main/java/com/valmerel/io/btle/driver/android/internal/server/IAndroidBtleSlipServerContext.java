package com.valmerel.io.btle.driver.android.internal.server;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.valmerel.iclc.utils.time.ITimestampProvider;

/**
 * SPI: Android slip server context.
 * <p/>
 * Serves as a helper class for {@link IAndroidBtleSlipServerGattIoHandler}, {@link IAndroidBtleSlipServerEvtDispatcher} etc.
 */
public interface IAndroidBtleSlipServerContext
{
	Context getAndroidAppContext();

	ITimestampProvider getUnixTsProvider();

	/**
	 * Tells whether the Bluetooth advertise permission must be granted for this app. Helpers read
	 * it from here.
	 */
	boolean isBtAdvertisePermissionRequired();

	BluetoothManager getAndroidBtMgr();
}
