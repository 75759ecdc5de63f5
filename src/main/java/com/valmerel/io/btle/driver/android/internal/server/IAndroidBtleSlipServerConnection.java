package com.valmerel.io.btle.driver.android.internal.server;

import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.btle.api.IBtleSlipServerConnection;

public interface IAndroidBtleSlipServerConnection extends IBtleSlipServerConnection
{
	/**
	 * Called with the MTU the platform reports for this connection.
	 */
	void onMtuChanged(int mtu);

	/**
	 * Called with the transmit and receive PHY values the platform reports.
	 */
	void onPhyUpdate(int txPhy, int rxPhy);

	/**
	 * Enqueue extra input (SLIP-level) data into given connection's data buffer.
	 */
	boolean enqueueExtraInputData(UBytes slipInputData) throws IllegalArgumentException;

	/**
	 * Enqueue input raw data into given connection.
	 */
	boolean enqueueInputData(UBytes data) throws IllegalArgumentException;
}
