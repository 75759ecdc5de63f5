/*
 * Stores one user on the device with the FL2 master command handler and returns nothing. Unlike
 * the store-and-read task, it does not read the user back. Signaling follows the handler's silent
 * mode. The task needs FL_2 and master mode.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import lombok.SneakyThrows;

import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl2MasterCmdHandler;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.user.SbtUser;
import com.valmerel.io.simplybt.core.model.user.SbtUserActionSignaling;

class SbtArgoTaskUserStoreSingle extends AbstractSbtArgoDeviceIoTask<Void> {

	public static final SbtFeatureLevel FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_2;

	public static final boolean MASTER_MODE_REQUIRED = true;



	private final SbtUser sbtUser;

	public SbtArgoTaskUserStoreSingle(final IArgoSbtDeviceIoHandler ioHandler_, final SbtUser sbtUser_) {
		super(ioHandler_);
		ArgUtils.assertNotNull(sbtUser_);
		sbtUser = sbtUser_;
	}



	@Override
	@SneakyThrows
	public final Void executeTask() {

		final IArgoSbtDeviceIoHandler h = ioHandler;
		final ISbtClientFl2MasterCmdHandler cmdHandler = h.getFl2MasterCmdHandler();


		// Silent mode calls storeUser without signaling; otherwise SINGLE_ACTION is passed. A
		// command failure propagates through @SneakyThrows.
		if (ioHandler.isUserListSilentMode()) {
			cmdHandler.storeUser(sbtUser);
		}
		else {
			cmdHandler.storeUser(sbtUser, SbtUserActionSignaling.SINGLE_ACTION);
		}

		return null;
	}

	@Override
	public final SbtFeatureLevel getRequiredFeatureLevel() {
		return FEATURE_LEVEL_MIN;
	}

	@Override
	public final boolean requiresMasterMode() {
		return MASTER_MODE_REQUIRED;
	}

}
