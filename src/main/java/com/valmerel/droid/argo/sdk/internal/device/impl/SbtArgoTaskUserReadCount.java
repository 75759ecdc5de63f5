/*
 * Reads the device's user list information with one FL2 master command and builds a map from Argo
 * user type to list size. Only list kinds the device reports as present get an entry, so a missing
 * key means the device has no such list, not a count of zero. The task needs FL_2 and master mode.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import lombok.SneakyThrows;

import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserType;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl2MasterCmdHandler;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.user.SbtUserListsInfo;

import java.util.HashMap;
import java.util.Map;

class SbtArgoTaskUserReadCount extends AbstractSbtArgoDeviceIoTask<Map<ArgoUserType, Integer>> {

	public static final SbtFeatureLevel FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_2;

	public static final boolean MASTER_MODE_REQUIRED = true;


	protected SbtArgoTaskUserReadCount(final IArgoSbtDeviceIoHandler ioHandler) {
		super(ioHandler);
	}


	@Override
	@SneakyThrows
	public final Map<ArgoUserType, Integer> executeTask() {

		final IArgoSbtDeviceIoHandler h = ioHandler;
		final ISbtClientFl2MasterCmdHandler cmdHandler = h.getFl2MasterCmdHandler();

		final SbtUserListsInfo sbtListsInfo = cmdHandler.getUserListsInfo();

		// A HashMap, so iteration order does not follow the order of the checks below; each of the
		// six types appears at most once.
		final Map<ArgoUserType, Integer> result = new HashMap<ArgoUserType, Integer>();
		// Each check pairs a presence flag with its size getter, and the size is read only when
		// the list exists. Example: a device that reports only Bluetooth and PIN lists, of sizes 3
		// and 5, yields the two-entry map BLUETOOTH=3, PIN=5.
		if (sbtListsInfo.hasAccountUserList()) {
			final int count = sbtListsInfo.getAccountUserListSize();
			result.put(ArgoUserType.ACCOUNT, count);
		}
		if (sbtListsInfo.hasBtUserList()) {
			final int count = sbtListsInfo.getBtUserListSize();
			result.put(ArgoUserType.BLUETOOTH, count);
		}
		if (sbtListsInfo.hasFingerprintUserList()) {
			final int count = sbtListsInfo.getFingerprintUserListSize();
			result.put(ArgoUserType.FINGERPRINT, count);
		}
		if (sbtListsInfo.hasInvitationUserList()) {
			final int count = sbtListsInfo.getInvitationUserListSize();
			result.put(ArgoUserType.INVITATION, count);
		}
		if (sbtListsInfo.hasPinUserList()) {
			final int count = sbtListsInfo.getPinUserListSize();
			result.put(ArgoUserType.PIN, count);
		}
		if (sbtListsInfo.hasRfidUserList()) {
			final int count = sbtListsInfo.getRfidUserListSize();
			result.put(ArgoUserType.RFID, count);
		}

		// The map is empty when the device reports none of the six lists.
		return result;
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
