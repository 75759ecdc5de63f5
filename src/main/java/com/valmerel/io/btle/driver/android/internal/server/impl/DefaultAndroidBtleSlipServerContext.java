/*
 * Immutable holder of what the Android SLIP server needs from its environment: the application
 * context, the Bluetooth manager, a timestamp provider and a flag saying whether the Bluetooth
 * advertise permission is required. The constructor rejects null objects, and each getter returns
 * the value passed in.
 */
package com.valmerel.io.btle.driver.android.internal.server.impl;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.time.ITimestampProvider;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServerContext;

public class DefaultAndroidBtleSlipServerContext extends AbstractSimplePojo implements IAndroidBtleSlipServerContext {

	private final Context androidAppContext;

	private final BluetoothManager androidBtMgr;

	private final ITimestampProvider unixTsProvider;

	private final boolean btAdvertisePermissionRequired;

	@Override
	public Context getAndroidAppContext() {
		return androidAppContext;
	}

	@Override
	public BluetoothManager getAndroidBtMgr() {
		return androidBtMgr;
	}

	@Override
	public ITimestampProvider getUnixTsProvider() {
		return unixTsProvider;
	}

	@Override
	public boolean isBtAdvertisePermissionRequired() {
		return btAdvertisePermissionRequired;
	}

	/**
	 * The context, manager and timestamp provider must be non-null; the permission flag is stored
	 * as given.
	 */
	public DefaultAndroidBtleSlipServerContext(Context androidAppContext,
			BluetoothManager androidBtMgr, boolean btAdvertisePermissionRequired, ITimestampProvider unixTsProvider)
			throws IllegalArgumentException {
		ArgUtils.assertNotNull(androidAppContext);
		ArgUtils.assertNotNull(androidBtMgr);
		ArgUtils.assertNotNull(unixTsProvider);
		this.androidAppContext = androidAppContext;
		this.androidBtMgr = androidBtMgr;
		this.btAdvertisePermissionRequired = btAdvertisePermissionRequired;
		this.unixTsProvider = unixTsProvider;
	}

}
