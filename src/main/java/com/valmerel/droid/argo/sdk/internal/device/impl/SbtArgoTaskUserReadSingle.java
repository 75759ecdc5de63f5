/*
 * Reads one user by id from the device with the FL2 master command handler and converts it to an
 * ArgoUser through the handler's user model adapter. The id is checked non-null at construction.
 * The task needs FL_2 and master mode.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import lombok.SneakyThrows;

import com.valmerel.droid.argo.sdk.api.model.user.ArgoUser;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl2MasterCmdHandler;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.user.SbtUser;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;

class SbtArgoTaskUserReadSingle extends AbstractSbtArgoDeviceIoTask<ArgoUser> {

	public static final SbtFeatureLevel FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_2;

	public static final boolean MASTER_MODE_REQUIRED = true;


	private final SbtUserId sbtUserId;

	public SbtArgoTaskUserReadSingle(final IArgoSbtDeviceIoHandler ioHandler_, final SbtUserId sbtUserId_) {
		super(ioHandler_);
		ArgUtils.assertNotNull(sbtUserId_);
		sbtUserId = sbtUserId_;
	}



	@Override
	@SneakyThrows
	public final ArgoUser executeTask() {

		final IArgoSbtDeviceIoHandler h = ioHandler;
		final ISbtClientFl2MasterCmdHandler cmdHandler = h.getFl2MasterCmdHandler();


		// Any command failure propagates unchanged through @SneakyThrows; no status is treated as
		// success here.
		final SbtUser readUserRes = cmdHandler.readUser(sbtUserId);
		// Unlike the block read, an IllegalArgumentException from the adapter is not caught and
		// reaches the caller.
		return h.getUserModelAdapter().wrapUser(readUserRes);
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
