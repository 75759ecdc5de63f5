/*
 * Gives a typed method for each gateway configuration command, covering the core, auth, network
 * and system groups. The constructor fetches every command spec once from the spec factory and
 * keeps them in final fields. Each public method passes its spec and request to the execution
 * strategy's execAndProcessCmd, which does the encoding, I/O, error mapping and decoding. Methods
 * without input pass GwCfgEmpty.INSTANCE, and void methods discard the decoded result. After a
 * successful reboot command the handler also closes the connection.
 */
package com.valmerel.io.gwcfg.client.cmd.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.gwcfg.client.cmd.IGwCfgClientCmdExecutionStrategy;
import com.valmerel.io.gwcfg.client.cmd.exception.GwCfgClientCmdException;
import com.valmerel.io.gwcfg.client.exception.GwCfgClientNotConnectedException;
import com.valmerel.io.gwcfg.core.cmd.GwCfgEmpty;
import com.valmerel.io.gwcfg.core.cmd.IGwCfgCmdSpec;
import com.valmerel.io.gwcfg.core.cmd.IGwCfgCmdSpecFactory;
import com.valmerel.io.gwcfg.core.model.auth.GwCfgAuthLoginRequest;
import com.valmerel.io.gwcfg.core.model.auth.GwCfgAuthPwdChangeRequest;
import com.valmerel.io.gwcfg.core.model.auth.GwCfgAuthState;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetInterfaceCfg;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetInterfaceInfo;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetWifiScanResult;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetWifiStatus;
import com.valmerel.io.gwcfg.core.model.system.GwCfgSysBackendInfo;
import com.valmerel.io.gwcfg.core.model.system.GwCfgSysDeviceInfo;
import com.valmerel.io.gwcfg.core.model.system.GwCfgSysTimeInfo;
import com.valmerel.io.gwcfg.core.model.system.GwCfgTimestamp;

/**
 * Every command uses the one strategy given at construction, so all calls share that strategy's
 * connection and context.
 */
public class DefaultGwCfgClientCmdHandler implements com.valmerel.io.gwcfg.client.cmd.IGwCfgClientCmdHandler {

	

	
	// -----------------------------------------------------------------------------------------------------------------
	// Internal Fields -----------------------------------------------------------------------------------------
	// -----------------------------------------------------------------------------------------------------------------
	
	public final IGwCfgClientCmdExecutionStrategy strategy;
	
	
	/**
	 * Each spec fixes the request and response types of one command. GwCfgEmpty on the input side
	 * means the caller supplies no data, and on the output side it means the result is discarded.
	 */
	public final IGwCfgCmdSpec<GwCfgEmpty, String[]> getSupportedCmdsSpec;

	public final IGwCfgCmdSpec<GwCfgAuthLoginRequest, GwCfgEmpty> loginSpec;
	public final IGwCfgCmdSpec<GwCfgEmpty, GwCfgEmpty> logoutSpec;
	public final IGwCfgCmdSpec<GwCfgEmpty, GwCfgAuthState> authStateSpec;
	public final IGwCfgCmdSpec<GwCfgAuthPwdChangeRequest, GwCfgEmpty> changePasswordSpec;
	
	public final IGwCfgCmdSpec<GwCfgEmpty, GwCfgNetInterfaceInfo[]> getInterfacesSpec;
	public final IGwCfgCmdSpec<GwCfgNetInterfaceCfg, GwCfgEmpty> setInterfaceCfgSpec;
	public final IGwCfgCmdSpec<String, GwCfgNetWifiScanResult[]> wifiScanResultsSpec;
	public final IGwCfgCmdSpec<String, GwCfgNetWifiStatus> wifiStatusSpec;
	public final IGwCfgCmdSpec<String, GwCfgEmpty> wifiTriggerScanSpec;
	
	public final IGwCfgCmdSpec<GwCfgEmpty, GwCfgSysBackendInfo> backendInfoSpec;
	public final IGwCfgCmdSpec<GwCfgEmpty, GwCfgSysDeviceInfo> deviceInfoSpec;
	public final IGwCfgCmdSpec<GwCfgEmpty, GwCfgSysTimeInfo> timeSpec;
	public final IGwCfgCmdSpec<GwCfgTimestamp, GwCfgSysTimeInfo> setTimeSpec;
	public final IGwCfgCmdSpec<GwCfgEmpty, GwCfgEmpty> rebootSpec;
	
	
	
	
	// -----------------------------------------------------------------------------------------------------------------
	// Construction --------------------------------------------------------------------------------------------
	// -----------------------------------------------------------------------------------------------------------------
	
	public DefaultGwCfgClientCmdHandler(IGwCfgClientCmdExecutionStrategy strategy, IGwCfgCmdSpecFactory cmdSpecFactory) throws IllegalArgumentException
	{
		// assert arguments
		ArgUtils.assertNotNull(strategy);
		ArgUtils.assertNotNull(cmdSpecFactory);
		// All specs are created here, once per handler, so later command calls never go back to
		// the spec factory.
		this.strategy = strategy;
		
		
		
		// -----------------------------------------------------------------------------------------------------------------
		// retrieve all command specs -------------------------------------------------------------------------------------
		// -----------------------------------------------------------------------------------------------------------------
		
		// core
		this.getSupportedCmdsSpec = cmdSpecFactory.createCoreGetSupportedCommandsCmdSpec();
		
		// auth
		this.loginSpec = cmdSpecFactory.createAuthLoginCmdSpec();
		// The four auth specs below are fetched in the same order as their fields are declared.
		// Changing a spec's type on the factory side means changing the matching field type here.
		this.logoutSpec = cmdSpecFactory.createAuthLogoutCmdSpec();
		this.authStateSpec = cmdSpecFactory.createAuthGetStateCmdSpec();
		this.changePasswordSpec = cmdSpecFactory.createAuthChangePasswordCmdSpec();
		
		// network
		this.getInterfacesSpec = cmdSpecFactory.createNetworkGetInterfacesCmdSpec();
		// The WiFi specs take the interface name as a plain String request, while the set-config
		// spec takes a full GwCfgNetInterfaceCfg object.
		this.setInterfaceCfgSpec = cmdSpecFactory.createNetworkSetInterfaceCfgCmdSpec();
		this.wifiScanResultsSpec = cmdSpecFactory.createNetworkWifiGetScanResultsCmdSpec();
		this.wifiStatusSpec = cmdSpecFactory.createNetworkWifiGetStatusCmdSpec();
		this.wifiTriggerScanSpec = cmdSpecFactory.createNetworkWifiTriggerScanCmdSpec();

		// system
		this.backendInfoSpec = cmdSpecFactory.createSystemGetBackendInfoCmdSpec();
		this.deviceInfoSpec = cmdSpecFactory.createSystemGetDeviceInfoCmdSpec();
		this.timeSpec = cmdSpecFactory.createSystemGetTimeCmdSpec();
		this.setTimeSpec = cmdSpecFactory.createSystemSetTimeCmdSpec();
		this.rebootSpec = cmdSpecFactory.createSystemTriggerRebootCmdSpec();
	}
	
	
	
	
	// -----------------------------------------------------------------------------------------------------------------
	// IGwCfgClientCmdHandler Interface Implementation --------------------------------------------------------------
	// -----------------------------------------------------------------------------------------------------------------
	
	@Override
	public IGwCfgClientCmdExecutionStrategy getCmdExecutionStrategy()
	{
		return strategy;
	}
	
	
	@Override
	public String[] getCoreSupportedCmds() throws InterruptedException, GwCfgClientNotConnectedException, GwCfgClientCmdException
	{
		// A non-null GwCfgEmpty.INSTANCE is passed, so the strategy's request null check passes
		// even if this spec declares a request payload.
		return getCmdExecutionStrategy().execAndProcessCmd(
				getSupportedCmdsSpec,
				GwCfgEmpty.INSTANCE);
	}

	
	@Override
	public void performAuthLogin(String password) throws IllegalArgumentException, InterruptedException, GwCfgClientNotConnectedException, GwCfgClientCmdException
	{
		// perform login
		GwCfgAuthLoginRequest loginReq = new GwCfgAuthLoginRequest(password);
		// The password is wrapped before sending, and the strategy only checks that the wrapper
		// object is not null. The decoded GwCfgEmpty result is discarded, so success just means no
		// exception was thrown.
		getCmdExecutionStrategy().execAndProcessCmd(
				loginSpec,
				loginReq);
	}
	
	
	@Override
	public void performAuthLogout() throws InterruptedException, GwCfgClientNotConnectedException, GwCfgClientCmdException
	{
		// perform logout
		getCmdExecutionStrategy().execAndProcessCmd(
				logoutSpec,
				GwCfgEmpty.INSTANCE);
	}
	
	
	@Override
	public GwCfgAuthState getAuthState() throws InterruptedException, GwCfgClientNotConnectedException, GwCfgClientCmdException
	{
		// retrieve state
		return getCmdExecutionStrategy().execAndProcessCmd(
				authStateSpec,
				GwCfgEmpty.INSTANCE);
	}
	
	
	/**
	 * The explicit null check rejects a missing request even when the spec declares no request
	 * payload, a case in which the strategy would not check it.
	 */
	@Override
	public void changeAuthPassword(GwCfgAuthPwdChangeRequest passwordChangeReq) throws IllegalArgumentException, InterruptedException, GwCfgClientNotConnectedException, GwCfgClientCmdException
	{
		// assert req
		ArgUtils.assertNotNull(passwordChangeReq);
		
		// issue change request
		getCmdExecutionStrategy().execAndProcessCmd(
				changePasswordSpec,
				passwordChangeReq);
	}

	
	@Override
	public GwCfgNetInterfaceInfo[] getNetworkInterfaces() throws InterruptedException, GwCfgClientNotConnectedException, GwCfgClientCmdException
	{
		return getCmdExecutionStrategy().execAndProcessCmd(
				getInterfacesSpec,
				GwCfgEmpty.INSTANCE);
	}
	
	
	@Override
	public void setNetworkInterfaceCfg(GwCfgNetInterfaceCfg ifaceCfg) throws IllegalArgumentException, InterruptedException, GwCfgClientNotConnectedException, GwCfgClientCmdException
	{
		// There is no local null check, so a null ifaceCfg is rejected only if the spec declares a
		// request payload, as decided in the strategy.
		getCmdExecutionStrategy().execAndProcessCmd(
				setInterfaceCfgSpec,
				ifaceCfg);
	}

	
	@Override
	public GwCfgNetWifiScanResult[] getNetworkWifiScanResults(String wifiIfaceName) throws IllegalArgumentException, InterruptedException, GwCfgClientNotConnectedException, GwCfgClientCmdException
	{
		// The interface name is passed through as the request object without any local check, so a
		// null name is caught only by the strategy's payload-based check.
		return getCmdExecutionStrategy().execAndProcessCmd(
				wifiScanResultsSpec,
				wifiIfaceName);
	}


	@Override
	public GwCfgNetWifiStatus getNetworkWifiStatus(String wifiIfaceName) throws IllegalArgumentException, InterruptedException, GwCfgClientNotConnectedException, GwCfgClientCmdException
	{
		return getCmdExecutionStrategy().execAndProcessCmd(
				wifiStatusSpec,
				wifiIfaceName);
	}


	@Override
	public void triggerNetworkWifiScan(String wifiIfaceName) throws IllegalArgumentException, InterruptedException, GwCfgClientNotConnectedException, GwCfgClientCmdException
	{
		// Only starts a scan and returns nothing. Results are fetched later through
		// getNetworkWifiScanResults with the same interface name.
		getCmdExecutionStrategy().execAndProcessCmd(
				wifiTriggerScanSpec,
				wifiIfaceName);
	}
	
	
	@Override
	public GwCfgSysBackendInfo getSystemBackendInfo() throws InterruptedException, GwCfgClientNotConnectedException, GwCfgClientCmdException
	{
		return getCmdExecutionStrategy().execAndProcessCmd(
				backendInfoSpec,
				GwCfgEmpty.INSTANCE);
	}


	@Override
	public GwCfgSysDeviceInfo getSystemDeviceInfo() throws InterruptedException, GwCfgClientNotConnectedException, GwCfgClientCmdException
	{
		return getCmdExecutionStrategy().execAndProcessCmd(
				deviceInfoSpec,
				GwCfgEmpty.INSTANCE);
	}


	@Override
	public GwCfgSysTimeInfo getSystemTime() throws InterruptedException, GwCfgClientNotConnectedException, GwCfgClientCmdException
	{
		return getCmdExecutionStrategy().execAndProcessCmd(
				timeSpec,
				GwCfgEmpty.INSTANCE);
	}


	@Override
	public GwCfgSysTimeInfo setSystemTime(GwCfgTimestamp time) throws IllegalArgumentException, InterruptedException, GwCfgClientNotConnectedException, GwCfgClientCmdException
	{
		// The timestamp is checked here as well as in the strategy, so a null time fails before
		// any request is built.
		ArgUtils.assertNotNull(time);
		
		return getCmdExecutionStrategy().execAndProcessCmd(
				setTimeSpec,
				time);
	}


	@Override
	public void triggerSystemReboot() throws InterruptedException, GwCfgClientNotConnectedException, GwCfgClientCmdException
	{
		// If this command throws, the disconnect below is skipped. In the not-connected case the
		// strategy has already disconnected.
		getCmdExecutionStrategy().execAndProcessCmd(
				rebootSpec,
				GwCfgEmpty.INSTANCE);
		
		// The reboot command has to succeed first. Closing the connection straight away means no
		// further command is sent to a device that is going down.
		getCmdExecutionStrategy().getConnection().disconnect();
	}
}
