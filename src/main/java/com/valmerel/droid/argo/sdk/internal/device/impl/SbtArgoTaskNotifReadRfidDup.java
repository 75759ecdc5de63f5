/*
 * Reads the device notification obtained by readNotificationWlDupRfid and returns it as
 * SbtNotificationUserIdData. It specialises AbstractSbtArgoTaskNotifUserIdData by overriding two
 * members: the minimum feature level, FL_2, and fetchUserIdNotification, which makes a single call
 * on the feature-level-4 master command handler type given to it.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl4MasterCmdHandler;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationUserIdData;

import lombok.SneakyThrows;

class SbtArgoTaskNotifReadRfidDup
		extends AbstractSbtArgoTaskNotifUserIdData
{

	/**
	 * Package-private; the I/O handler is handed unchanged to the base constructor.
	 */
	SbtArgoTaskNotifReadRfidDup(final IArgoSbtDeviceIoHandler ioHandler) {
		super(ioHandler);
	}

	// =================================================================================================================
	// Class Constants
	// =================================================================================================================

	public static final SbtFeatureLevel FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_2;
	

	// =================================================================================================================
	// override AbstractSbtArgoTaskNotifUserIdData
	// =================================================================================================================

	@Override
	public final SbtFeatureLevel getRequiredFeatureLevel() {
		// Reports FL_2; because the constant is static it is already set here, even though it is
		// declared below the constructor.
		return FEATURE_LEVEL_MIN;
	}

	@Override
	@SneakyThrows
	public final SbtNotificationUserIdData fetchUserIdNotification(final ISbtClientFl4MasterCmdHandler cmdHandler) {
		return cmdHandler.readNotificationWlDupRfid();
	}
}
