/*
 * Stores one user on the device, then reads it back by its id and returns the device's record
 * wrapped as an ArgoUser. The read comes after the store so that the result is what the device
 * holds rather than the object passed in. Signaling follows the handler's silent mode. The task
 * needs FL_2 and master mode.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import lombok.SneakyThrows;

import com.valmerel.droid.argo.sdk.api.model.user.ArgoUser;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl2MasterCmdHandler;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.user.SbtUser;
import com.valmerel.io.simplybt.core.model.user.SbtUserActionSignaling;

class SbtArgoTaskUserStoreReadSingle extends AbstractSbtArgoDeviceIoTask<ArgoUser> {

	public static final SbtFeatureLevel FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_2;

	public static final boolean MASTER_MODE_REQUIRED = true;



	/**
	 * Unlike the other single-user tasks, this field is not final and is not null-checked at
	 * construction.
	 */
	private SbtUser sbtUser;

	protected SbtArgoTaskUserStoreReadSingle(final IArgoSbtDeviceIoHandler ioHandler, final SbtUser sbtUser_) {
		super(ioHandler);
		sbtUser = sbtUser_;
	}



	@Override
	@SneakyThrows
	public final ArgoUser executeTask() {

		final IArgoSbtDeviceIoHandler h = ioHandler;
		final ISbtClientFl2MasterCmdHandler cmdHandler = h.getFl2MasterCmdHandler();


		// Silent mode uses the storeUser overload without signaling; otherwise SINGLE_ACTION is
		// passed.
		if (ioHandler.isUserListSilentMode()) {
			cmdHandler.storeUser(sbtUser);
		}
		else {
			cmdHandler.storeUser(sbtUser, SbtUserActionSignaling.SINGLE_ACTION);
		}

		// Reads back by the stored user's own id; a failed store throws before this point, so the
		// read only follows a successful store.
		final SbtUser readUserRes = cmdHandler.readUser(sbtUser.getId());
		return ioHandler.getUserModelAdapter().wrapUser(readUserRes);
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
