/*
 * Creates slip server sessions from an adapter, server context, settings and listener, and also
 * keeps an Android Handler for dispatching server events.
 */
package com.valmerel.io.btle.driver.android.internal.server;

import android.os.Handler;

import com.valmerel.io.btle.api.IBtleSlipServerListener;
import com.valmerel.io.btle.api.core.BtleSlipServerSettings;
import com.valmerel.io.btle.driver.android.internal.IAndroidBtleAdapter;

public interface IAndroidBtleSlipServerSessionFactory
{
	IAndroidBtleSlipServerSession createSlipServerSession(IAndroidBtleAdapter btAdapter, IAndroidBtleSlipServerContext serverContext, BtleSlipServerSettings settings, IBtleSlipServerListener listener) throws IllegalArgumentException;

	/**
	 * Declared to reject an unusable handler with IllegalArgumentException.
	 */
	void setServerEvtDispatchHandler(Handler serverEvtDispatchHandler) throws IllegalArgumentException;

	Handler getServerEvtDispatchHandler();
}
