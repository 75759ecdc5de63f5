/*
 * Stores a list of users on the device in one batch, using an SBT client store task, and passes
 * that task's progress on to this task's progress listener. executeTask builds the store task from
 * the FL2 master command handler, registers itself as the task's listener and runs it through
 * runSbtTask. It clears the listener afterwards. SbtClientTaskException is rewrapped as
 * ArgoDeviceIoException with INTERNAL_ERROR. The task needs FL_2 and master mode.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import lombok.SneakyThrows;

import com.valmerel.droid.argo.sdk.api.ArgoTaskProgressListener;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoFailureCode;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl2MasterCmdHandler;
import com.valmerel.io.simplybt.client.task.ISbtClientTaskListener;
import com.valmerel.io.simplybt.client.task.exception.SbtClientTaskException;
import com.valmerel.io.simplybt.client.task.impl.AbstractSbtClientTask;
import com.valmerel.io.simplybt.client.task.impl.SbtClientFl2StoreUsersTask;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.user.SbtUser;
import com.valmerel.io.simplybt.core.model.user.SbtUserActionSignaling;

import java.util.ArrayList;
import java.util.List;

class SbtArgoTaskUserStoreBlock
		extends AbstractSbtArgoDeviceIoTaskWithProgress<Void>
		implements ISbtClientTaskListener {

	public static final SbtFeatureLevel FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_2;

	public static final boolean MASTER_MODE_REQUIRED = true;


	/**
	 * Holds the list passed to the constructor by reference after a non-null check; the store task
	 * receives this same list.
	 */
	private final List<SbtUser> sbtUsers;

	public SbtArgoTaskUserStoreBlock(final IArgoSbtDeviceIoHandler ioHandler_, final ArgoTaskProgressListener progressListener_, final ArrayList<SbtUser> sbtUsers_) {
		super(ioHandler_, progressListener_);
		ArgUtils.assertNotNull(sbtUsers_);
		sbtUsers = sbtUsers_;
	}


	@Override
	@SneakyThrows
	public final Void executeTask() {
		// An empty list skips the device entirely and returns null.
		if (!sbtUsers.isEmpty()) {

			final ISbtClientFl2MasterCmdHandler cmdHandler = ioHandler.getFl2MasterCmdHandler();

			// In silent mode both signaling values are null; otherwise the store task gets
			// BURST_ACTION as the initial signal and SINGLE_ACTION as the final one.
			final SbtUserActionSignaling initialSignaling = ioHandler.isUserListSilentMode() ? null : SbtUserActionSignaling.BURST_ACTION;
			final SbtUserActionSignaling finalSignaling = ioHandler.isUserListSilentMode() ? null : SbtUserActionSignaling.SINGLE_ACTION;

			@SuppressWarnings("unchecked")
			final AbstractSbtClientTask<Integer> task = new SbtClientFl2StoreUsersTask(cmdHandler, sbtUsers, initialSignaling, finalSignaling);
			// Being the listener makes the store task's progress callbacks drive reportProgress
			// during runSbtTask.
			task.setListener(this);
			try {
				runSbtTask(task);
			}
			catch (final SbtClientTaskException ste_) {
				// Only SbtClientTaskException is wrapped; other exceptions leave through
				// @SneakyThrows unchanged.
				throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.INTERNAL_ERROR, ste_.getMessage(), ste_);
			}
			finally {
				// Runs on success and on failure, so no callbacks reach this task once executeTask
				// has returned or thrown.
				task.setListener(null);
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

	@Override
	public void onTaskStarted() {
		// NO-OP
	}

	@Override
	public void onTaskProgress(final int done_, final int total_) {
		// Counts from the store task are forwarded as they come, with no scaling.
		reportProgress(done_, total_);
	}

	@Override
	public void onTaskFinished() {
		// NO-OP
	}

}
