/*
 * Groups protocol error codes, a default command timeout in milliseconds and dotted command names;
 * the spec factory passes the command names into its command specs. Every member is a compile-time
 * constant.
 */
package com.valmerel.io.gwcfg.core.cmd;

/**
 * Final with a private constructor, so it serves only as a holder of static constants and is never
 * instantiated.
 */
public final class GwCfgCmdConstants {
	
	// ======================================================================
	// Int Constants - Error Codes
	// ======================================================================

	public static final int EC_CORE_PARSE_ERROR				= -32700;
	/**
	 * These negative core codes, with the parse error code of -32700 declared just above, have the
	 * same values as the reserved error codes of JSON-RPC 2.0.
	 */
	public static final int EC_CORE_INVALID_REQUEST			= -32600;
	public static final int EC_CORE_METHOD_NOT_FOUND		= -32601;
	public static final int EC_CORE_INVALID_PARAMS			= -32602;
	public static final int EC_CORE_INTERNAL_ERROR			= -32603;
	
	/**
	 * Authentication codes are small positive values spaced ten apart, so they cannot collide with
	 * the negative core codes.
	 */
	public static final int EC_AUTH_PERMISSION_DENIED		=  10;
	public static final int EC_AUTH_PASSWORD_INVALID		=  20;
	public static final int EC_AUTH_PASSWORD_CHANGE_REJECTED=  30;	
	
	// ======================================================================
	// Int Constants - Other
	// ======================================================================
	
	public static final int DEFAULT_CMD_TIMEOUT_MS = 5000;
	
	// ======================================================================
	// String Constants
	// ======================================================================

	// String Constants - Commands
	
	public static final String CMD_NAME_AUTH_CHANGE_PASSWORD		= "auth.changePassword";
	/**
	 * Command names follow a group.action pattern and are meant as the non-empty cmdName of a
	 * request or spec; DefaultGwCfgCmdSpecFactory passes most of them into its specs.
	 */
	public static final String CMD_NAME_AUTH_LOGIN					= "auth.login";
	public static final String CMD_NAME_AUTH_LOGOUT					= "auth.logout";
	public static final String CMD_NAME_AUTH_STATE					= "auth.state";

	/**
	 * The factory builds this command without an authentication requirement and reads its result
	 * as a String array.
	 */
	public static final String CMD_NAME_CORE_GET_SUPPORTED_CMDS		= "core.getSupportedCommands";

	public static final String CMD_NAME_NETWORK_GET_CFG				= "network.getCfg";
	public static final String CMD_NAME_NETWORK_GET_INTERFACES		= "network.getInterfaces";
	public static final String CMD_NAME_NETWORK_GET_WIFI_SCAN_RESULTS=	"network.getWifiScanResults";
	public static final String CMD_NAME_NETWORK_GET_WIFI_STATUS		= "network.getWifiStatus";
	/**
	 * Used by createNetworkSetInterfaceCfgCmdSpec, so the factory method name and the command name
	 * differ.
	 */
	public static final String CMD_NAME_NETWORK_SET_CFG				= "network.setCfg";
	public static final String CMD_NAME_NETWORK_TRIGGER_WIFI_SCAN	= "network.triggerWifiScan";
	
	/**
	 * Of the system commands, only this one is built by the factory with NO_AUTH_REQUIRED.
	 */
	public static final String CMD_NAME_SYSTEM_GET_BACKEND_INFO		= "system.getBackendInfo";
	public static final String CMD_NAME_SYSTEM_GET_DEVICE_INFO		= "system.getDeviceInfo";
	public static final String CMD_NAME_SYSTEM_GET_TIME				= "system.getTime";
	public static final String CMD_NAME_SYSTEM_SET_TIME				= "system.setTime";
	public static final String CMD_NAME_SYSTEM_TRIGGER_REBOOT		= "system.triggerReboot";

	// ======================================================================
	// Construction
	// ======================================================================
	
	private GwCfgCmdConstants() {}

}
