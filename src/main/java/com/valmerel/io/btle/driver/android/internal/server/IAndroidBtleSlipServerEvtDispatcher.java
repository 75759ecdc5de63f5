/*
 * Announces slip server start, stop and new client connection events, and exposes an adapter,
 * which is the only non-event member.
 */
package com.valmerel.io.btle.driver.android.internal.server;

import com.valmerel.io.btle.api.IBtleSlipServerConnection;
import com.valmerel.io.btle.driver.android.internal.IAndroidBtleAdapter;

public interface IAndroidBtleSlipServerEvtDispatcher
{

	void dispatchServerStoppedEvent();

	void dispatchServerStartedEvent();

	void dispatchClientConnectedEvent(IBtleSlipServerConnection newConn) throws IllegalArgumentException;

	IAndroidBtleAdapter getAdapter();
}
