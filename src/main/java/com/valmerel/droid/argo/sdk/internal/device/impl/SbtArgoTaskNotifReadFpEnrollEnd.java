/*
 * Reads the device notification obtained by readNotificationFpEnrollEnd and returns it as
 * SbtNotificationFingerprintData. It specialises AbstractSbtArgoTaskNotifFpData by overriding two
 * members: the minimum feature level, FL_4, and fetchFpNotification, which makes one call on the
 * feature-level-4 master command handler passed in.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl4MasterCmdHandler;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationFingerprintData;

import lombok.SneakyThrows;

class SbtArgoTaskNotifReadFpEnrollEnd
		extends AbstractSbtArgoTaskNotifFpData
{

	/**
	 * Package-private; the I/O handler is forwarded to the base constructor unchanged.
	 */
	SbtArgoTaskNotifReadFpEnrollEnd(final IArgoSbtDeviceIoHandler ioHandler) {
		super(ioHandler);
	}

	// =================================================================================================================
	// Class Constants
	// =================================================================================================================

	public static final SbtFeatureLevel FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_4;


	// =================================================================================================================
	// override AbstractSbtArgoTaskNotifFpData
	// =================================================================================================================

	@Override
	public final SbtFeatureLevel getRequiredFeatureLevel() {
		// FEATURE_LEVEL_MIN is a static constant, so it is already set when this runs, wherever it
		// is declared in the class.
		return FEATURE_LEVEL_MIN;
	}

	@Override
	@SneakyThrows
	public final SbtNotificationFingerprintData fetchFpNotification(final ISbtClientFl4MasterCmdHandler cmdHandler) {
		return cmdHandler.readNotificationFpEnrollEnd();
	}
}
