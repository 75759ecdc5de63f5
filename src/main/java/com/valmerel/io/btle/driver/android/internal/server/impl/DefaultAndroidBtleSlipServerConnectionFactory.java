/*
 * Builds server connections for a client device, handing each one the timeout factory fixed at
 * construction; the other arguments go straight to the connection constructor, which checks them
 * for null.
 */
package com.valmerel.io.btle.driver.android.internal.server.impl;

import android.bluetooth.BluetoothDevice;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.time.ITimeoutFactory;
import com.valmerel.io.btle.api.core.BtleSlipServerConnectionSettings;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServerConnection;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServerConnectionFactory;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServerGattIoHandler;

public class DefaultAndroidBtleSlipServerConnectionFactory implements IAndroidBtleSlipServerConnectionFactory {

	public final ITimeoutFactory timeoutFactory;

	/**
	 * The timeout factory must be non-null; it is shared by every connection this factory creates.
	 */
	public DefaultAndroidBtleSlipServerConnectionFactory(ITimeoutFactory timeoutFactory) throws IllegalArgumentException {
		ArgUtils.assertNotNull(timeoutFactory);
		ArgUtils.assertNotNull(timeoutFactory);
		this.timeoutFactory = timeoutFactory;
	}

	@Override
	public IAndroidBtleSlipServerConnection createSlipServerConnection(BtleSlipServerConnectionSettings connectionSettings,
			IAndroidBtleSlipServerGattIoHandler serverGattIoHandler, BluetoothDevice androidClientDevice)
			throws IllegalArgumentException {
		return new DefaultAndroidBtleSlipServerConnection(connectionSettings, serverGattIoHandler, androidClientDevice, timeoutFactory);
	}
}
