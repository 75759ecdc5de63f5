/*
 * Enrolls a Bluetooth user on the device with an invitation code, then reads that user back. The
 * result is converted into an ArgoUserBtAuthInfo through the handler's user model adapter. It uses
 * the FL3 normal command handler, so master mode is not needed, but feature level FL_3 is. The
 * enroll call comes before the read so that the read returns the data of the user just enrolled.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import lombok.SneakyThrows;

import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserBtAuthInfo;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl3NormalCmdHandler;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserInvitationCode;
import com.valmerel.io.simplybt.core.model.user.SbtUserLimitedBtData;
import com.valmerel.io.simplybt.core.model.user.SbtUserType;

class SbtArgoTaskUserInvitationEnroll extends AbstractSbtArgoDeviceIoTask<ArgoUserBtAuthInfo> {

	public static final SbtFeatureLevel FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_3;

	public static final boolean MASTER_MODE_REQUIRED = false;


	private final SbtUserId sbtBtUserId;
	private final SbtUserInvitationCode sbtInvitationCode;

	public SbtArgoTaskUserInvitationEnroll(final IArgoSbtDeviceIoHandler ioHandler_, final SbtUserId sbtBtUserId_, final SbtUserInvitationCode sbtInvitationCode_) {
		super(ioHandler_);

		ArgUtils.assertNotNull(sbtBtUserId_);
		// Only ids of type BLUETOOTH are accepted; any other type is rejected here with
		// IllegalArgumentException, before any device call.
		if (!SbtUserType.BLUETOOTH.equals(sbtBtUserId_.getType())) {
			throw new IllegalArgumentException("invalid user id");
		}

		sbtBtUserId = sbtBtUserId_;
		// The invitation code is stored without a null check and handed as-is to the enroll
		// command.
		sbtInvitationCode = sbtInvitationCode_;
	}


	@Override
	@SneakyThrows
	public final ArgoUserBtAuthInfo executeTask() {

		final IArgoSbtDeviceIoHandler h = ioHandler;
		final ISbtClientFl3NormalCmdHandler cmdHandler = h.getFl3NormalCmdHandler();

		// A failure from either command propagates through @SneakyThrows; if enrollment throws,
		// the read is never attempted.
		cmdHandler.enrollBtUserViaInvitation(sbtBtUserId, sbtInvitationCode);
		final SbtUserLimitedBtData readUserRes = cmdHandler.readBtUser(sbtBtUserId);

		// Returns only the limited Bluetooth data the device reports on read-back, wrapped by the
		// adapter.
		return h.getUserModelAdapter().wrapUserLimitedBtData(readUserRes);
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
