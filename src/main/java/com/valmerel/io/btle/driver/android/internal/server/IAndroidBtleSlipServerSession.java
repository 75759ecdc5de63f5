package com.valmerel.io.btle.driver.android.internal.server;

import com.valmerel.io.btle.api.exception.BtleSlipServerStartFailedException;

/**
 * Internal slip server session instance.<br>
 * <p/>
 * Relevant for strictly initialized instances.
 */
public interface IAndroidBtleSlipServerSession
{
	boolean isActive();

	/**
	 * A failure in init counts as a failure to start the server.
	 */
	void init() throws BtleSlipServerStartFailedException;

	void close();
}
