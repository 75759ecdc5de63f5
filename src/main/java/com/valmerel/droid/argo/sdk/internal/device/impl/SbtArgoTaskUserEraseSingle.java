/*
 * Erases one user from the device through the FL2 master command handler and picks signaling from
 * the handler's silent mode. A command failure with status ERROR_UUID_NOT_ENABLED is swallowed, so
 * erasing such a user ends normally; any other failure is rethrown. The task needs FL_2 and master
 * mode.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import lombok.SneakyThrows;

import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl2MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdFailureException;
import com.valmerel.io.simplybt.core.frame.SbtStatus;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.user.SbtUserActionSignaling;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;

class SbtArgoTaskUserEraseSingle extends AbstractSbtArgoDeviceIoTask<Void> {

	public static final SbtFeatureLevel FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_2;

	public static final boolean MASTER_MODE_REQUIRED = true;


	private final SbtUserId sbtUserId;

	public SbtArgoTaskUserEraseSingle(final IArgoSbtDeviceIoHandler ioHandler_, final SbtUserId sbtUserId_) {
		super(ioHandler_);
		ArgUtils.assertNotNull(sbtUserId_);
		sbtUserId = sbtUserId_;
	}


	@Override
	@SneakyThrows
	public final Void executeTask() {

		final ISbtClientFl2MasterCmdHandler cmdHandler = ioHandler.getFl2MasterCmdHandler();

		try {
			// Silent mode calls the eraseUser overload that takes no signaling argument; otherwise
			// SINGLE_ACTION is passed.
			if (ioHandler.isUserListSilentMode()) {
				cmdHandler.eraseUser(sbtUserId);
			}
			else {
				cmdHandler.eraseUser(sbtUserId, SbtUserActionSignaling.SINGLE_ACTION);
			}
		}
		catch (final SbtClientCmdFailureException cfe_) {
			// ERROR_UUID_NOT_ENABLED is treated as success, so execution falls through to return
			// null; every other status rethrows the original exception unchanged.
			if (!SbtStatus.ERROR_UUID_NOT_ENABLED.equals(cfe_.getCmdStatus())) {
				throw cfe_;
			}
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
