/*
 * Builds a slip server's gatt I/O handler from the server context, gatt configuration, connection
 * settings and the event dispatcher it reports to. Creation may fail with
 * BtleSlipServerStartFailedException as well as IllegalArgumentException.
 */
package com.valmerel.io.btle.driver.android.internal.server;

import com.valmerel.io.btle.api.core.BtleSlipServerConnectionSettings;
import com.valmerel.io.btle.api.core.BtleSlipServerGattConfiguration;
import com.valmerel.io.btle.api.exception.BtleSlipServerStartFailedException;

public interface IAndroidBtleSlipServerGattIoHandlerFactory
{
	IAndroidBtleSlipServerGattIoHandler createSlipServerGattIoHandler(IAndroidBtleSlipServerContext serverContext, BtleSlipServerGattConfiguration gattCfg, BtleSlipServerConnectionSettings connectionSettings, IAndroidBtleSlipServerEvtDispatcher evtDispatcher) throws IllegalArgumentException, BtleSlipServerStartFailedException;
}
