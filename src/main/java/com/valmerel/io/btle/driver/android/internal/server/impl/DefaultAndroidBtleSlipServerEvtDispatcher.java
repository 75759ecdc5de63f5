/*
 * Delivers server events to a listener on the thread of an Android Handler rather than on the
 * caller's thread. Each dispatch method wraps one listener call in a Runnable and passes it to
 * post, and every listener call receives the adapter given at construction. If the handler refuses
 * the Runnable or throws, the failure is logged and the event is dropped, so dispatch calls never
 * fail because of posting. Events reach the listener in the order the handler runs its queue.
 */
package com.valmerel.io.btle.driver.android.internal.server.impl;

import android.os.Handler;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.IBtleSlipServerConnection;
import com.valmerel.io.btle.api.IBtleSlipServerListener;
import com.valmerel.io.btle.driver.android.internal.IAndroidBtleAdapter;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServerEvtDispatcher;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultAndroidBtleSlipServerEvtDispatcher implements IAndroidBtleSlipServerEvtDispatcher {

	private static final Logger LOGGER = LoggerFactory.getLogger(DefaultAndroidBtleSlipServerEvtDispatcher.class);

	private final IBtleSlipServerListener listener;

	private final IAndroidBtleAdapter adapter;

	private final Handler androidHandler;

	/**
	 * Static accessors used by the anonymous Runnables to read the dispatcher's adapter and
	 * listener.
	 */
	public static IAndroidBtleAdapter getDispatcherAdapter(DefaultAndroidBtleSlipServerEvtDispatcher dispatcher) {
		return dispatcher.adapter;
	}

	public static IBtleSlipServerListener getDispatcherListener(DefaultAndroidBtleSlipServerEvtDispatcher dispatcher) {
		return dispatcher.listener;
	}

	public DefaultAndroidBtleSlipServerEvtDispatcher(
			IBtleSlipServerListener listener,
			IAndroidBtleAdapter adapter,
			Handler androidHandler)
					throws IllegalArgumentException {
		ArgUtils.assertNotNull(listener);
		ArgUtils.assertNotNull(adapter);
		ArgUtils.assertNotNull(androidHandler);
		this.listener = listener;
		this.adapter = adapter;
		this.androidHandler = androidHandler;
	}

	/**
	 * Handler.post returns false when the message queue cannot take the Runnable, for example when
	 * its looper is quitting; that case and runtime exceptions are only logged.
	 */
	public final void post(Runnable r) {
		try {
			final boolean posted = androidHandler.post(r);
			if (!posted) {
				// could not post
				LOGGER.warn("FAILED to dispatch server event (post returned false)");
			}
		} catch (RuntimeException t) {
			// could not post
			LOGGER.warn("FAILED to dispatch server event", t);
		}
	}

	@Override
	public void dispatchClientConnectedEvent(
			final IBtleSlipServerConnection connection) throws IllegalArgumentException {
		// dispatch callback via the android handler
		post(new Runnable() {
			@Override
			public void run() {
				getDispatcherListener(DefaultAndroidBtleSlipServerEvtDispatcher.this).onClientConnected(
						getDispatcherAdapter(DefaultAndroidBtleSlipServerEvtDispatcher.this), connection);
			}
		});
	}

	@Override
	public void dispatchServerStartedEvent() {
		// dispatch callback via the android handler
		post(new Runnable() {

			@Override
			public void run() {
				getDispatcherListener(DefaultAndroidBtleSlipServerEvtDispatcher.this).onServerStarted(
						getDispatcherAdapter(DefaultAndroidBtleSlipServerEvtDispatcher.this));
			}
		});
	}

	@Override
	public void dispatchServerStoppedEvent() {
		// dispatch callback via the android handler
		post(new Runnable() {

			@Override
			public void run() {
				getDispatcherListener(DefaultAndroidBtleSlipServerEvtDispatcher.this).onServerStopped(
						getDispatcherAdapter(DefaultAndroidBtleSlipServerEvtDispatcher.this));
			}
		});
	}

	@Override
	public IAndroidBtleAdapter getAdapter() {
		return adapter;
	}
}
