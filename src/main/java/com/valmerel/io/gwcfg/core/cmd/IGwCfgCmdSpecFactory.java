/*
 * Factory for typed command specs, one method per command. The type arguments give the request
 * payload type and then the response payload type. GwCfgEmpty marks a side that carries no
 * payload, and in the three wifi methods String is the request type.
 */
package com.valmerel.io.gwcfg.core.cmd;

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

public interface IGwCfgCmdSpecFactory {
	
	public IGwCfgCmdSpec<GwCfgAuthPwdChangeRequest, GwCfgEmpty> createAuthChangePasswordCmdSpec();
	
	public IGwCfgCmdSpec<GwCfgEmpty, GwCfgAuthState> createAuthGetStateCmdSpec();
	
	public IGwCfgCmdSpec<GwCfgAuthLoginRequest, GwCfgEmpty> createAuthLoginCmdSpec();
	
	public IGwCfgCmdSpec<GwCfgEmpty, GwCfgEmpty> createAuthLogoutCmdSpec();

	/**
	 * The default implementation reads this response as a plain String array through a JSON array
	 * codec.
	 */
	public IGwCfgCmdSpec<GwCfgEmpty, String[]> createCoreGetSupportedCommandsCmdSpec();
	
	public IGwCfgCmdSpec<GwCfgEmpty, GwCfgNetInterfaceInfo[]> createNetworkGetInterfacesCmdSpec();
	
	/**
	 * In the default implementation this method pairs with the network.setCfg command name.
	 */
	public IGwCfgCmdSpec<GwCfgNetInterfaceCfg, GwCfgEmpty> createNetworkSetInterfaceCfgCmdSpec();
	
	/**
	 * In the default implementation the String request of this and the next two wifi methods goes
	 * through an interface-name codec.
	 */
	public IGwCfgCmdSpec<String, GwCfgNetWifiScanResult[]> createNetworkWifiGetScanResultsCmdSpec();
	
	public IGwCfgCmdSpec<String, GwCfgNetWifiStatus> createNetworkWifiGetStatusCmdSpec();
	
	public IGwCfgCmdSpec<String, GwCfgEmpty> createNetworkWifiTriggerScanCmdSpec();
	
	public IGwCfgCmdSpec<GwCfgEmpty, GwCfgSysBackendInfo> createSystemGetBackendInfoCmdSpec();

	public IGwCfgCmdSpec<GwCfgEmpty, GwCfgSysDeviceInfo> createSystemGetDeviceInfoCmdSpec();
	
	public IGwCfgCmdSpec<GwCfgEmpty, GwCfgSysTimeInfo> createSystemGetTimeCmdSpec();

	/**
	 * Takes a GwCfgTimestamp request and, unlike the other commands that change settings, also
	 * returns a payload, GwCfgSysTimeInfo.
	 */
	public IGwCfgCmdSpec<GwCfgTimestamp, GwCfgSysTimeInfo> createSystemSetTimeCmdSpec();

	public IGwCfgCmdSpec<GwCfgEmpty, GwCfgEmpty> createSystemTriggerRebootCmdSpec();

}
