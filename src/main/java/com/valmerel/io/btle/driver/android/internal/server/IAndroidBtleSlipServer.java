package com.valmerel.io.btle.driver.android.internal.server;

import com.valmerel.io.btle.api.IBtleSlipServerListener;
import com.valmerel.io.btle.api.core.BtleSlipServerSettings;
import com.valmerel.io.btle.api.exception.BtleSlipServerStartFailedException;
import com.valmerel.io.btle.driver.android.internal.IAndroidBtleAdapter;

/**
 * {@link android.bluetooth.BluetoothGattServer} based slip server implementation spec.
 */
public interface IAndroidBtleSlipServer
{
	boolean isSupported();

	/**
	 * start throws IllegalStateException when this instance is already started, so callers can
	 * check this first.
	 */
	boolean isRunning();

	/**
	 * @throws IllegalStateException in case this slip server instance is already started.
	 */
	void start(IAndroidBtleAdapter btAdapter, BtleSlipServerSettings settings, IBtleSlipServerListener listener) throws IllegalArgumentException, IllegalStateException, BtleSlipServerStartFailedException;

	void stop();
}
