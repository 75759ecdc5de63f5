/*
 * Per-device session contract over the SBT client: connect and disconnect, info exchange, login
 * password handling and feature level checks. It gives access to an Fl0 firmware update command
 * handler and to Fl2 through Fl5 handlers, each in a normal and a master variant. It also hands
 * out the model adapters, the config raw I/O handler, and the CSR and DFU handlers used for
 * firmware updates. Device I/O is run through submitIoTask and awaited with doWaitIoFutureDone.
 */
package com.valmerel.droid.argo.sdk.internal.device;

import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceConnectException;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceNotificationListener;
import com.valmerel.droid.argo.sdk.internal.fw.IArgoFwFileProvider;
import com.valmerel.droid.argo.sdk.internal.identity.IArgoIdentityUserInfo;
import com.valmerel.droid.argo.sdk.internal.model.cfg.IArgoSbtCfgModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.device.IArgoSbtDeviceModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.fp.IArgoSbtFingerprintModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.log.IArgoSbtLogModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.tp.IArgoSbtTimeProfileModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.user.IArgoSbtUserModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.vfu.IArgoSbtVfuProfileModelAdapter;
import com.valmerel.io.simplybt.client.cfg.ISbtClientCfgRawIoHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl0FwUpdateCmdHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl2MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl2NormalCmdHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl3MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl3NormalCmdHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl4MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl4NormalCmdHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl5MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl5NormalCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwDwnldInfo;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.info.SbtInfoServer;
import com.valmerel.io.simplybt.core.model.login.SbtOemLoginPwd;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * Not entirely this needs to be public class, but the IDEA is that package is
 * JUST the facade
 *
 */
public interface IArgoSbtDeviceIoHandler {

	/**
	 * Connection failure is reported only as ArgoDeviceConnectException.
	 */
	void connect()
			throws ArgoDeviceConnectException;

	boolean isConnected();
	void disconnect();

	/**
	 * isLoginPasswordValid checks a string, and createLoginPwdFromString converts one into
	 * SbtOemLoginPwd, throwing IllegalArgumentException for strings it rejects.
	 */
	boolean isLoginPasswordValid(final String _loginPwd);

	// TODO : conceptually this is a part of connection flow; hence no point in having separate public task
	boolean isDeviceFeatureLevelAtLeast(SbtFeatureLevel _minFeatureLevel)
			throws IllegalArgumentException;

	// last current info exchange
	SbtInfoServer getInfoServer();

	SbtOemLoginPwd createLoginPwdFromString(String _loginPwdStr)
			throws IllegalArgumentException;

	/**
	 * Runs a new info exchange with the device and returns its result. It blocks, so it can throw
	 * InterruptedException, and it also declares not-connected and command failures.
	 */
	SbtInfoServer exchangeInfo()
			throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	IArgoIdentityUserInfo getSelfUserInfo();
	SbtDeviceFwDwnldInfo[] getDeviceFwDwnldInfos();


	// w/e, just promote
	IArgoFwFileProvider getFwFileProvider();
	IArgoNrfDfuDeviceIoHandler getNrfDfuDeviceIoHandler();
	IArgoCsrDeviceIoHandler getCsrDeviceIoHandler();

	/**
	 * Q : Is this STILL needed?
	 */
	int getAttMtu();

	boolean hasTzConfig();


	void setNotifListener(ArgoDeviceNotificationListener _notifListener);

	/**
	 * Each session flag has its own getter and setter pair; the flags are independent of the
	 * connection calls above.
	 */
	boolean isUserListSilentMode();
	void setUserListSilentMode(boolean _silent);

	boolean isFwUpdDeveloperMode();
	void setFwUpdDeveloperMode(boolean _developerMode);


	IArgoSbtDeviceModelAdapter getDeviceModelAdapter();

	IArgoSbtUserModelAdapter getUserModelAdapter();

	IArgoSbtCfgModelAdapter getCfgModelAdapter();

	IArgoSbtTimeProfileModelAdapter getTimeProfileModelAdapter();

	IArgoSbtVfuProfileModelAdapter getVfuProfileModelAdapter();

	IArgoSbtFingerprintModelAdapter getFingerprintModelAdapter();

	IArgoSbtLogModelAdapter getLogModelAdapter();

	/**
	 * This is the only handler getter here that declares SbtClientNotConnectedException; the Fl
	 * command handler getters declare no exceptions.
	 */
	ISbtClientCfgRawIoHandler getCfgRawIoHandler() throws SbtClientNotConnectedException;

	ISbtClientFl2NormalCmdHandler getFl2NormalCmdHandler();
	ISbtClientFl2MasterCmdHandler getFl2MasterCmdHandler();

	ISbtClientFl3NormalCmdHandler getFl3NormalCmdHandler();
	ISbtClientFl3MasterCmdHandler getFl3MasterCmdHandler();

	ISbtClientFl4NormalCmdHandler getFl4NormalCmdHandler();
	ISbtClientFl4MasterCmdHandler getFl4MasterCmdHandler();

	ISbtClientFl5NormalCmdHandler getFl5NormalCmdHandler();
	ISbtClientFl5MasterCmdHandler getFl5MasterCmdHandler();

	// for fw upd
	ISbtClientFl0FwUpdateCmdHandler getFl0FwUpdateCmdHandler();


	<R> Future<R> submitIoTask(final Callable<R> _task)
			throws IllegalArgumentException;

	/**
	 * "PUBLIC" wrapper for nested {@link Future#get()}, throws the nested unwrapped Exceptions
	 */
	<R> R doWaitIoFutureDone(final Future<R> _future) throws ArgoDeviceIoException, InterruptedException;
}
