/*
 * Performs an OEM password login on the device, then runs an optional follow-up hook. executeTask
 * sends the password through the feature-level-2 master command handler. A command failure is
 * converted into an ArgoDeviceIoException whose failure code is chosen from the device status
 * value, and the hook runs only when the login returned normally. The task needs FL_2 but not
 * master mode.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoFailureCode;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl2MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdFailureException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.login.SbtOemLoginPwd;

import lombok.SneakyThrows;

class SbtArgoTaskLoginPassword
		extends AbstractSbtArgoDeviceIoTask<Void>
{
	// =================================================================================================================
	// Class Constants
	// =================================================================================================================

	public static final boolean MASTER_MODE_REQUIRED = false;

	public static final SbtFeatureLevel FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_2;


	// =================================================================================================================
	// Members
	// =================================================================================================================

	private final SbtOemLoginPwd sbtLoginPwd;

	/**
	 * May be null. The constructor stores a LoginHookDispatcher here, so that type must be
	 * assignable to this class's nested PostExecutionHook.
	 */
	private final PostExecutionHook postExecutionHook;


	// =================================================================================================================
	// Constructors
	// =================================================================================================================

	public SbtArgoTaskLoginPassword(
			final IArgoSbtDeviceIoHandler ioHandler,
			final SbtOemLoginPwd sbtOemLoginPwd,
			final LoginHookDispatcher postExecutionHook
	)
	{
		super(ioHandler);

		// Only the password is required; a null hook is accepted and simply skipped later.
		ArgUtils.assertNotNull(sbtOemLoginPwd);
		
		this.sbtLoginPwd = sbtOemLoginPwd;
		
		this.postExecutionHook = postExecutionHook;
	}

	
	// =================================================================================================================
	// override AbstractSbtArgoDeviceIoTask
	// =================================================================================================================

	@Override
	@SneakyThrows
	public final Void executeTask() {
		final ISbtClientFl2MasterCmdHandler cmdHandler = ioHandler.getFl2MasterCmdHandler();

		// Only SbtClientCmdFailureException is caught here; exceptions of any other type from
		// performOemLogin are not caught and leave undeclared through @SneakyThrows.
		try {
			cmdHandler.performOemLogin(sbtLoginPwd);
		} catch (final SbtClientCmdFailureException e){

			final int statusCodeValue = e.getCmdStatus().getValue();

			// Status 71 maps to CMD_EC_SYSTEM_BLOCKED, 105 to CMD_EC_LOGIN_REFUSED and any other
			// value to CMD_EC_PASSWORD_AUTHENTICATION; each keeps the original message and
			// exception as cause.
			if (71 == statusCodeValue) {
				throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.CMD_EC_SYSTEM_BLOCKED, e.getMessage(), e);
			} else if (105 == statusCodeValue) { // Login Refused Exception
				throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.CMD_EC_LOGIN_REFUSED, e.getMessage(), e);
			} else { // General Password Authentication Exception
				throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.CMD_EC_PASSWORD_AUTHENTICATION, e.getMessage(), e);
			}
		}

		// Reached only after a successful login, since every catch branch throws.
		if (postExecutionHook != null) {
			postExecutionHook.afterLogin();
		}

		// Void result; null is the only value returned.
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
		 * Checked exceptions thrown from afterLogin reach the caller of executeTask unchanged.
		 */
		void afterLogin()
				throws ArgoDeviceIoException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;
	}

}
