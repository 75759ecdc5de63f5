/*
 * Reads the whole user list from the device in blocks through the FL2 master handler. Each device
 * user becomes an ArgoUser, and users the adapter rejects are skipped. Each block's response gives
 * the users transferred and the users remaining, and these set the next index and count.
 * Cancellation is checked before each block and before each user, and progress is reported after
 * each block.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import lombok.SneakyThrows;

import com.valmerel.droid.argo.sdk.api.ArgoTaskProgressListener;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUser;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl2MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdFailureException;
import com.valmerel.io.simplybt.core.frame.SbtStatus;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.user.SbtUser;
import com.valmerel.io.simplybt.core.model.user.SbtUsersReadResponse;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class SbtArgoTaskUserReadAll extends AbstractSbtArgoDeviceIoTaskWithProgress<List<ArgoUser>> {

	private static final Logger LOGGER = LoggerFactory.getLogger(SbtArgoTaskUserReadAll.class);

	public static final SbtFeatureLevel FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_2;

	public static final boolean MASTER_MODE_REQUIRED = true;


	protected SbtArgoTaskUserReadAll(final IArgoSbtDeviceIoHandler ioHandler, final ArgoTaskProgressListener progressListener) {
		super(ioHandler, progressListener);
	}


	@Override
	@SneakyThrows
	public final List<ArgoUser> executeTask() {

		final IArgoSbtDeviceIoHandler h = ioHandler;
		final ISbtClientFl2MasterCmdHandler cmdHandler = h.getFl2MasterCmdHandler();

		final List<ArgoUser> argoUsers = new ArrayList<ArgoUser>();

		int userIdx = 0;
		// 65535 is only the first request count; after the first block, userCnt becomes the
		// remaining count the device reports, and the loop ends when that reaches zero.
		int userCnt = 65535;
		while (userCnt > 0) {
			checkCanceled();

			LOGGER.debug("reading block - index: {}", userIdx);
			final SbtUsersReadResponse usersRes;
			try {
				usersRes = cmdHandler.readUsers(userIdx, userCnt);
			}
			catch (final SbtClientCmdFailureException cfe_) {
				// ERROR_USER_INDEX on the first block means the device has no users, so the empty
				// list is returned; the same status at a later index is rethrown.
				if (userIdx == 0 && SbtStatus.ERROR_USER_INDEX.equals(cfe_.getCmdStatus())) {
					// invalid user index on the first block - return empty list
					return argoUsers;
				}
				throw cfe_;
			}

			// Example: a first response with 20 transferred and 30 remaining moves userIdx to 20
			// and asks for 30 from there; a response with 0 remaining ends the loop.
			userIdx += usersRes.getTransferred();
			userCnt = usersRes.getRemaining();
			final SbtUser[] sbtUsers = usersRes.getUsers();

			LOGGER.debug("received - remaining: {}, transferred: {}, unsupported: {}", usersRes.getRemaining(), usersRes.getTransferred(), usersRes.getUnsupported());

			for (final SbtUser sbtUser : sbtUsers) {
				checkCanceled();
				try {
					final ArgoUser argoUser = h.getUserModelAdapter().wrapUser(sbtUser);
					argoUsers.add(argoUser);
				}
				catch (final IllegalArgumentException iae_) {
					LOGGER.debug("skipping unsupported user - {}", iae_.toString());
				}
			}

			// The total is recomputed every block as done plus remaining; with the example above
			// this reports 20 of 50, then 50 of 50.
			reportProgress(userIdx, userIdx + userCnt);
		}

		return argoUsers;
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
