/*
 * Reads the device notification obtained by readNotificationWlDupFingerprint and hands it back as
 * SbtNotificationUserIdData. It specialises AbstractSbtArgoTaskNotifUserIdData by overriding two
 * members: the minimum feature level, FL_4, and fetchUserIdNotification, which issues a single
 * call on the feature-level-4 master command handler supplied to it.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl4MasterCmdHandler;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationUserIdData;

import lombok.SneakyThrows;

class SbtArgoTaskNotifReadFpDup
		extends AbstractSbtArgoTaskNotifUserIdData
{

	/**
	 * Package-private; only the I/O handler is taken, and it is passed to the base constructor.
	 */
	SbtArgoTaskNotifReadFpDup(final IArgoSbtDeviceIoHandler ioHandler) {
		super(ioHandler);
	}

	// =================================================================================================================
	// Class Constants
	// =================================================================================================================

	public static final SbtFeatureLevel FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_4;


	// =================================================================================================================
	// override AbstractSbtArgoTaskNotifUserIdData
	// =================================================================================================================

	@Override
	public final SbtFeatureLevel getRequiredFeatureLevel() {
		// The static constant is initialised with the class, before any instance exists, even
		// though it is declared after the constructor.
		return FEATURE_LEVEL_MIN;
	}

	@Override
	@SneakyThrows
	public final SbtNotificationUserIdData fetchUserIdNotification(final ISbtClientFl4MasterCmdHandler cmdHandler) {
		return cmdHandler.readNotificationWlDupFingerprint();
	}
}
