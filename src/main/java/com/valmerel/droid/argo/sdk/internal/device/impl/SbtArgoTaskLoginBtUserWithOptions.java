/*
 * Logs a Bluetooth user into the device with an extra PIN plus a set of login options, then runs
 * an optional follow-up hook. The constructor requires a non-null id, PIN and options, and an id
 * of type BLUETOOTH, so invalid input fails before any device I/O. executeTask passes all three to
 * the feature-level-4 master command handler and calls afterLogin only when the login returned
 * without throwing. The task needs FL_4 but not master mode.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.login.SbtLoginOptions;
import com.valmerel.io.simplybt.core.model.user.SbtUserExtraPin;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserType;

import lombok.SneakyThrows;

class SbtArgoTaskLoginBtUserWithOptions
		extends AbstractSbtArgoDeviceIoTask<Void>
{
	// =================================================================================================================
	// Class Constants
	// =================================================================================================================

	public static final boolean MASTER_MODE_REQUIRED = false;

	public static final SbtFeatureLevel FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_4;
	
	
	// =================================================================================================================
	// Members
	// =================================================================================================================

	private final SbtUserId sbtBtUserId;
	private final SbtUserExtraPin sbtLoginPin;
	/**
	 * Passed through unchanged as the third argument of performBtUserLogin.
	 */
	private final SbtLoginOptions sbtLoginOptions;

	/**
	 * May be null, and then no follow-up runs. The LoginHookDispatcher taken by the constructor is
	 * stored here, so it must be assignable to this class's nested PostExecutionHook.
	 */
	private final PostExecutionHook postExecutionHook;


	// =================================================================================================================
	// Constructors
	// =================================================================================================================

	public SbtArgoTaskLoginBtUserWithOptions(
			final IArgoSbtDeviceIoHandler ioHandler,
			final SbtUserId sbtBtUserId, final SbtUserExtraPin sbtLoginPin,
			final SbtLoginOptions sbtLoginOptions,
			final LoginHookDispatcher postExecutionHook)
	{
		super(ioHandler);

		ArgUtils.assertNotNull(sbtBtUserId);
		ArgUtils.assertNotNull(sbtLoginPin);
		ArgUtils.assertNotNull(sbtLoginOptions);

		// A wrong id type fails here with IllegalArgumentException, at task creation rather than
		// at execution.
		if (!SbtUserType.BLUETOOTH.equals(sbtBtUserId.getType())) {
			throw new IllegalArgumentException("invalid user id");
		}

		this.sbtBtUserId = sbtBtUserId;
		this.sbtLoginPin = sbtLoginPin;
		this.sbtLoginOptions = sbtLoginOptions;

		this.postExecutionHook = postExecutionHook;
	}

	
	// =================================================================================================================
	// override AbstractSbtArgoDeviceIoTask
	// =================================================================================================================

	@Override
	@SneakyThrows
	public final Void executeTask() {
		// A failing login propagates undeclared through @SneakyThrows, so the hook below never
		// runs for a failed login.
		ioHandler.getFl4MasterCmdHandler().performBtUserLogin(sbtBtUserId, sbtLoginPin, sbtLoginOptions);

		if (postExecutionHook != null) {
			postExecutionHook.afterLogin();
		}
		
		// Void result; null is the only value this task returns.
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


	// =================================================================================================================
	// Inner Classes
	// =================================================================================================================

	@FunctionalInterface
	public interface PostExecutionHook {
		/**
		 * Checked exceptions thrown from afterLogin reach the caller of executeTask as they are.
		 */
		void afterLogin()
				throws ArgoDeviceIoException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;
	}
}
