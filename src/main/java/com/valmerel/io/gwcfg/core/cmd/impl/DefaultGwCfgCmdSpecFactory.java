/*
 * Builds a new DefaultGwCfgCmdSpec on every call. Each spec pairs a command name from
 * GwCfgCmdConstants with an authentication flag and newly created codecs, so two calls return
 * distinct spec and codec objects. A side with no payload gets a null codec, which the spec then
 * reports through its has-methods. Codecs for single response objects are wrapped in
 * SimpleGwCfgJsonObjectCodecAdapter, while the array codecs are passed directly. The four auth
 * commands, the supported-commands query and the backend info query skip authentication; every
 * network command and the other system commands require it.
 */
package com.valmerel.io.gwcfg.core.cmd.impl;

import com.valmerel.io.gwcfg.core.cmd.GwCfgCmdConstants;
import com.valmerel.io.gwcfg.core.cmd.GwCfgEmpty;
import com.valmerel.io.gwcfg.core.cmd.IGwCfgCmdSpec;
import com.valmerel.io.gwcfg.core.cmd.IGwCfgCmdSpecFactory;
import com.valmerel.io.gwcfg.core.model.auth.GwCfgAuthLoginRequest;
import com.valmerel.io.gwcfg.core.model.auth.GwCfgAuthPwdChangeRequest;
import com.valmerel.io.gwcfg.core.model.auth.GwCfgAuthState;
import com.valmerel.io.gwcfg.core.model.auth.codec.GwCfgAuthLoginRequestJsonObjectCodec;
import com.valmerel.io.gwcfg.core.model.auth.codec.GwCfgAuthPwdChangeRequestJsonObjectCodec;
import com.valmerel.io.gwcfg.core.model.auth.codec.GwCfgAuthStateJsonObjectCodec;
import com.valmerel.io.gwcfg.core.model.codec.impl.SimpleGwCfgJsonObjectCodecAdapter;
import com.valmerel.io.gwcfg.core.model.codec.impl.SimpleGwCfgJsonStringJsonArrayCodec;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetInterfaceCfg;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetInterfaceInfo;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetWifiScanResult;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetWifiStatus;
import com.valmerel.io.gwcfg.core.model.network.codec.GwCfgNetInterfaceCfgJsonObjectCodec;
import com.valmerel.io.gwcfg.core.model.network.codec.GwCfgNetInterfaceInfoJsonArrayCodec;
import com.valmerel.io.gwcfg.core.model.network.codec.GwCfgNetInterfaceNameJsonObjectCodec;
import com.valmerel.io.gwcfg.core.model.network.codec.GwCfgNetWifiScanResultJsonArrayCodec;
import com.valmerel.io.gwcfg.core.model.network.codec.GwCfgNetWifiStatusJsonObjectCodec;
import com.valmerel.io.gwcfg.core.model.system.GwCfgSysBackendInfo;
import com.valmerel.io.gwcfg.core.model.system.GwCfgSysDeviceInfo;
import com.valmerel.io.gwcfg.core.model.system.GwCfgSysTimeInfo;
import com.valmerel.io.gwcfg.core.model.system.GwCfgTimestamp;
import com.valmerel.io.gwcfg.core.model.system.codec.GwCfgSysBackendInfoJsonObjectCodec;
import com.valmerel.io.gwcfg.core.model.system.codec.GwCfgSysDeviceInfoJsonObjectCodec;
import com.valmerel.io.gwcfg.core.model.system.codec.GwCfgSysTimeInfoJsonObjectCodec;
import com.valmerel.io.gwcfg.core.model.system.codec.GwCfgSysTimeSetRequestJsonObjectCodec;

/**
 * Holds no instance state, so the order in which its factory methods are called does not matter.
 */
public class DefaultGwCfgCmdSpecFactory implements IGwCfgCmdSpecFactory {
	
	/**
	 * Named flags make the second spec constructor argument readable at each call site.
	 */
	private static final boolean AUTH_REQUIRED = true;
	
	private static final boolean NO_AUTH_REQUIRED = false;
	
	// ======================================================================
	// Construction
	// ======================================================================
	
	public DefaultGwCfgCmdSpecFactory() {/* NOP */}
	
	// ======================================================================
	// Implementation of IGwCfgCmdSpecFactory
	// ======================================================================

	@Override
	public IGwCfgCmdSpec<GwCfgAuthPwdChangeRequest, GwCfgEmpty> createAuthChangePasswordCmdSpec() {
		// TODO-IMPL - use singletons?
		GwCfgAuthPwdChangeRequestJsonObjectCodec reqEncoder = new GwCfgAuthPwdChangeRequestJsonObjectCodec();
		// Password change has a request codec but expects no payload back, so its response codec
		// is null; it is built without an authentication requirement.
		return new DefaultGwCfgCmdSpec<GwCfgAuthPwdChangeRequest, GwCfgEmpty>(
					GwCfgCmdConstants.CMD_NAME_AUTH_CHANGE_PASSWORD, NO_AUTH_REQUIRED, reqEncoder, null);
	}

	@Override
	public IGwCfgCmdSpec<GwCfgEmpty, GwCfgAuthState> createAuthGetStateCmdSpec() {
		// TODO-IMPL - use singletons?
		GwCfgAuthStateJsonObjectCodec delegate = new GwCfgAuthStateJsonObjectCodec();
		
		// TODO-IMPL - use singletons?
		SimpleGwCfgJsonObjectCodecAdapter<GwCfgAuthState> respDecoder = new SimpleGwCfgJsonObjectCodecAdapter<GwCfgAuthState>(delegate);
		
		// Only a response codec is set: the state object is read through the adapter, and the
		// request side stays null.
		return new DefaultGwCfgCmdSpec<GwCfgEmpty, GwCfgAuthState>(
					GwCfgCmdConstants.CMD_NAME_AUTH_STATE, NO_AUTH_REQUIRED, null, respDecoder);
	}

	@Override
	public IGwCfgCmdSpec<GwCfgAuthLoginRequest, GwCfgEmpty> createAuthLoginCmdSpec() {
		// TODO-IMPL - use singletons?
		GwCfgAuthLoginRequestJsonObjectCodec reqEncoder = new GwCfgAuthLoginRequestJsonObjectCodec();
		// Login has a request codec and no response payload, and it is built with
		// NO_AUTH_REQUIRED.
		return new DefaultGwCfgCmdSpec<GwCfgAuthLoginRequest, GwCfgEmpty>(
					GwCfgCmdConstants.CMD_NAME_AUTH_LOGIN, NO_AUTH_REQUIRED, reqEncoder, null);
	}
	
	@Override
	public IGwCfgCmdSpec<GwCfgEmpty, GwCfgEmpty> createAuthLogoutCmdSpec() {
		// Logout carries neither payload, so both codecs are null and both codec getters of the
		// resulting spec throw IllegalStateException.
		return new DefaultGwCfgCmdSpec<GwCfgEmpty, GwCfgEmpty>(
					GwCfgCmdConstants.CMD_NAME_AUTH_LOGOUT, NO_AUTH_REQUIRED, null, null);
	}

	@Override
	public IGwCfgCmdSpec<GwCfgEmpty, String[]> createCoreGetSupportedCommandsCmdSpec() {
		// TODO-IMPL - use singleton?
		SimpleGwCfgJsonStringJsonArrayCodec codec = new SimpleGwCfgJsonStringJsonArrayCodec();
		
		// The string-array codec is passed directly as the response codec, without the adapter
		// used for single objects.
		return new DefaultGwCfgCmdSpec<GwCfgEmpty, String[]>(
					GwCfgCmdConstants.CMD_NAME_CORE_GET_SUPPORTED_CMDS, NO_AUTH_REQUIRED, null, codec);
	}

	@Override
	public IGwCfgCmdSpec<GwCfgEmpty, GwCfgNetInterfaceInfo[]> createNetworkGetInterfacesCmdSpec() {
		// TODO-IMPL - use singleton?
		GwCfgNetInterfaceInfoJsonArrayCodec codec = new GwCfgNetInterfaceInfoJsonArrayCodec();
		
		// This is the first command in the factory that requires authentication; the
		// interface-info array codec goes in without an adapter.
		return new DefaultGwCfgCmdSpec<GwCfgEmpty, GwCfgNetInterfaceInfo[]>(
					GwCfgCmdConstants.CMD_NAME_NETWORK_GET_INTERFACES, AUTH_REQUIRED, null, codec);
	}

	@Override
	public IGwCfgCmdSpec<GwCfgNetInterfaceCfg, GwCfgEmpty> createNetworkSetInterfaceCfgCmdSpec() {
		// TODO-IMPL - use singleton?
		GwCfgNetInterfaceCfgJsonObjectCodec reqEncoder = new GwCfgNetInterfaceCfgJsonObjectCodec();
		
		// Pairs the set-interface-config method with the network.setCfg name; the request uses the
		// interface config codec, and no response payload is expected.
		return new DefaultGwCfgCmdSpec<GwCfgNetInterfaceCfg, GwCfgEmpty>(
					GwCfgCmdConstants.CMD_NAME_NETWORK_SET_CFG, AUTH_REQUIRED, reqEncoder, null);
	}
	
	@Override
	public IGwCfgCmdSpec<String, GwCfgNetWifiScanResult[]> createNetworkWifiGetScanResultsCmdSpec() {
		// TODO-IMPL - use singletons?
		GwCfgNetInterfaceNameJsonObjectCodec reqEncoder = new GwCfgNetInterfaceNameJsonObjectCodec();
		// Each of the three wifi methods creates its own interface-name request codec, which is
		// why their request type is String.
		GwCfgNetWifiScanResultJsonArrayCodec respDecoder = new GwCfgNetWifiScanResultJsonArrayCodec();
		
		return new DefaultGwCfgCmdSpec<String, GwCfgNetWifiScanResult[]>(
					GwCfgCmdConstants.CMD_NAME_NETWORK_GET_WIFI_SCAN_RESULTS, AUTH_REQUIRED, reqEncoder, respDecoder);
	}
	
	@Override
	public IGwCfgCmdSpec<String, GwCfgNetWifiStatus> createNetworkWifiGetStatusCmdSpec() {
		// TODO-IMPL - use singletons?
		GwCfgNetInterfaceNameJsonObjectCodec reqEncoder = new GwCfgNetInterfaceNameJsonObjectCodec();
		// Wifi status is a single object, so its codec goes through the adapter, unlike the scan
		// result array codec above.
		GwCfgNetWifiStatusJsonObjectCodec delegate = new GwCfgNetWifiStatusJsonObjectCodec();
		
		// TODO-IMPL - use singletons?
		SimpleGwCfgJsonObjectCodecAdapter<GwCfgNetWifiStatus> respDecoder = new SimpleGwCfgJsonObjectCodecAdapter<GwCfgNetWifiStatus>(delegate);
		
		return new DefaultGwCfgCmdSpec<String, GwCfgNetWifiStatus>(
					GwCfgCmdConstants.CMD_NAME_NETWORK_GET_WIFI_STATUS, AUTH_REQUIRED, reqEncoder, respDecoder);
	}
	
	@Override
	public IGwCfgCmdSpec<String, GwCfgEmpty> createNetworkWifiTriggerScanCmdSpec() {
		// TODO-IMPL - use singletons?
		GwCfgNetInterfaceNameJsonObjectCodec reqEncoder = new GwCfgNetInterfaceNameJsonObjectCodec();
		
		// Triggering a scan sends only the interface name and expects no payload back.
		return new DefaultGwCfgCmdSpec<String, GwCfgEmpty>(
					GwCfgCmdConstants.CMD_NAME_NETWORK_TRIGGER_WIFI_SCAN, AUTH_REQUIRED, reqEncoder, null);
	}

	@Override
	public IGwCfgCmdSpec<GwCfgEmpty, GwCfgSysBackendInfo> createSystemGetBackendInfoCmdSpec() {
		// TODO-IMPL - use singleton?
		GwCfgSysBackendInfoJsonObjectCodec delegate = new GwCfgSysBackendInfoJsonObjectCodec();
		

		// TODO-IMPL - use singletons?
		SimpleGwCfgJsonObjectCodecAdapter<GwCfgSysBackendInfo> respDecoder = new SimpleGwCfgJsonObjectCodecAdapter<GwCfgSysBackendInfo>(delegate);
		
		// Backend info is the only system command built with NO_AUTH_REQUIRED.
		return new DefaultGwCfgCmdSpec<GwCfgEmpty, GwCfgSysBackendInfo>(
					GwCfgCmdConstants.CMD_NAME_SYSTEM_GET_BACKEND_INFO, NO_AUTH_REQUIRED, null, respDecoder);
	}

	@Override
	public IGwCfgCmdSpec<GwCfgEmpty, GwCfgSysDeviceInfo> createSystemGetDeviceInfoCmdSpec() {
		// TODO-IMPL - use singletons?
		GwCfgSysDeviceInfoJsonObjectCodec delegate = new GwCfgSysDeviceInfoJsonObjectCodec();
		
		// TODO-IMPL - use singletons?
		SimpleGwCfgJsonObjectCodecAdapter<GwCfgSysDeviceInfo> respDecoder = new SimpleGwCfgJsonObjectCodecAdapter<GwCfgSysDeviceInfo>(delegate);
		
		// Unlike backend info, device info requires authentication.
		return new DefaultGwCfgCmdSpec<GwCfgEmpty, GwCfgSysDeviceInfo>(
					GwCfgCmdConstants.CMD_NAME_SYSTEM_GET_DEVICE_INFO, AUTH_REQUIRED, null, respDecoder);
	}
	
	@Override
	public IGwCfgCmdSpec<GwCfgEmpty, GwCfgSysTimeInfo> createSystemGetTimeCmdSpec() {
		// TODO-IMPL - use singletons?
		GwCfgSysTimeInfoJsonObjectCodec delegate = new GwCfgSysTimeInfoJsonObjectCodec();

		// TODO-IMPL - use singletons?
		SimpleGwCfgJsonObjectCodecAdapter<GwCfgSysTimeInfo> respDecoder = new SimpleGwCfgJsonObjectCodecAdapter<GwCfgSysTimeInfo>(delegate);
		
		// getTime and setTime use the same time info codec class for their responses, each with
		// its own instance.
		return new DefaultGwCfgCmdSpec<GwCfgEmpty, GwCfgSysTimeInfo>(
					GwCfgCmdConstants.CMD_NAME_SYSTEM_GET_TIME, AUTH_REQUIRED, null, respDecoder);
	}

	@Override
	public IGwCfgCmdSpec<GwCfgTimestamp, GwCfgSysTimeInfo> createSystemSetTimeCmdSpec() {
		// TODO-IMPL - use singletons?
		GwCfgSysTimeSetRequestJsonObjectCodec reqEncoder = new GwCfgSysTimeSetRequestJsonObjectCodec();

		// TODO-IMPL - use singletons?
		GwCfgSysTimeInfoJsonObjectCodec delegate = new GwCfgSysTimeInfoJsonObjectCodec();
		
		// TODO-IMPL - use singletons?
		SimpleGwCfgJsonObjectCodecAdapter<GwCfgSysTimeInfo> respDecoder = new SimpleGwCfgJsonObjectCodecAdapter<GwCfgSysTimeInfo>(delegate);
		
		// Both codecs are present: the timestamp request uses the time-set request codec, and the
		// reply is read as time info through the adapter.
		return new DefaultGwCfgCmdSpec<GwCfgTimestamp, GwCfgSysTimeInfo>(
					GwCfgCmdConstants.CMD_NAME_SYSTEM_SET_TIME, AUTH_REQUIRED, reqEncoder, respDecoder);
	}
	
	@Override
	public IGwCfgCmdSpec<GwCfgEmpty, GwCfgEmpty> createSystemTriggerRebootCmdSpec() {
		// Like logout, reboot has no payloads, but it requires authentication.
		return new DefaultGwCfgCmdSpec<GwCfgEmpty, GwCfgEmpty>(
					GwCfgCmdConstants.CMD_NAME_SYSTEM_TRIGGER_REBOOT, AUTH_REQUIRED, null, null);
	}

}
