package com.valmerel.io.gwcfg.client.cmd;

import com.valmerel.io.gwcfg.client.cmd.exception.GwCfgClientCmdException;
import com.valmerel.io.gwcfg.client.exception.GwCfgClientNotConnectedException;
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
 * GwCfg client command handler.
 */
public interface IGwCfgClientCmdHandler {
  /**
   * Returns the associated command execution strategy which is used by 
   * this instance.
   *
   * @return The command execution strategy. Never null.
   */
  IGwCfgClientCmdExecutionStrategy getCmdExecutionStrategy();
  
  /**
   * Returns the identifiers of all supported core commands.
   * <p>
   * The returned identifiers represent the basic GwCfg commands 
   * supported natively by the underlying GwCfg implementation.
   *
   * @return The supported core command identifiers. Can be null or 
   *    empty in case of an empty set.
   * @throws InterruptedException If the calling thread is interrupted while waiting 
   *    for completion or another event.
   * @throws GwCfgClientNotConnectedException If there is no connection to the 
   *    remote end point.
   * @throws GwCfgClientCmdException In case of other command (I/O) errors, like 
   *    timeout errors, invalid data, error responses, etc.
   */
  String[] getCoreSupportedCmds() 
      throws InterruptedException, GwCfgClientNotConnectedException, 
          GwCfgClientCmdException;
  
  /**
   * Performs an authentication state query by interacting with the remote 
   * end point.
   *
   * @return The associated (backup) authentication runtime state. Never null.
   * @throws InterruptedException If the calling thread is interrupted while waiting 
   *    for completion or another event.
   * @throws GwCfgClientNotConnectedException If there is no connection to the 
   *    remote end point.
   * @throws GwCfgClientCmdException In case of other command (I/O) errors, like 
   *    timeout errors, invalid data, error responses, etc.
   */
  GwCfgAuthState getAuthState() 
      throws InterruptedException, GwCfgClientNotConnectedException, 
          GwCfgClientCmdException;
  
  /**
   * Retrieves the network interface information of all available interfaces 
   * from the remote end point.
   *
   * @return The network interface information array. Can be null or empty in 
   *    case of an empty set.
   * @throws InterruptedException If the calling thread is interrupted while waiting 
   *    for completion or another event.
   * @throws GwCfgClientNotConnectedException If there is no connection to the 
   *    remote end point.
   * @throws GwCfgClientCmdException In case of other command (I/O) errors, like 
   *    timeout errors, invalid data, error responses, etc.
   */
  GwCfgNetInterfaceInfo[] getNetworkInterfaces() 
      throws InterruptedException, GwCfgClientNotConnectedException, 
          GwCfgClientCmdException;
  
  /**
   * Returns the WiFi scan result information of the given interface name.
   *
   * @param ifName The non-empty network interface name.
   * @return The corresponding WiFi scan results. Can be null or empty in case 
   *    of an empty set.
   * @throws IllegalArgumentException In case of an invalid argument error.
   * @throws InterruptedException If the calling thread is interrupted while waiting 
   *    for completion or another event.
   * @throws GwCfgClientNotConnectedException If there is no connection to the 
   *    remote end point.
   * @throws GwCfgClientCmdException In case of other command (I/O) errors, like 
   *    timeout errors, invalid data, error responses, etc.
   */
  GwCfgNetWifiScanResult[] getNetworkWifiScanResults(String ifName) 
      throws IllegalArgumentException, InterruptedException, 
          GwCfgClientNotConnectedException, GwCfgClientCmdException;
  
  /**
   * Performs a WiFi status query of the given interface name.
   *
   * @param ifName The non-empty network interface name.
   * @return The corresponding WiFi network info, or null in case the 
   *    interface name is unknown.
   * @throws IllegalArgumentException In case of an invalid argument error.
   * @throws InterruptedException If the calling thread is interrupted while waiting 
   *    for completion or another event.
   * @throws GwCfgClientNotConnectedException If there is no connection to the 
   *    remote end point.
   * @throws GwCfgClientCmdException In case of other command (I/O) errors, like 
   *    timeout errors, invalid data, error responses, etc.
   */
  GwCfgNetWifiStatus getNetworkWifiStatus(String ifName) 
      throws IllegalArgumentException, InterruptedException, 
          GwCfgClientNotConnectedException, GwCfgClientCmdException;
  
  /**
   * Performs an IOIP (backend) service info query by interacting with the 
   * remote end point.
   *
   * @return The corresponding backend info response item (if available). 
   *    Otherwise null in case the backend feature is not supported.
   * @throws InterruptedException If the calling thread is interrupted while waiting 
   *    for completion or another event.
   * @throws GwCfgClientNotConnectedException If there is no connection to the 
   *    remote end point.
   * @throws GwCfgClientCmdException In case of other command (I/O) errors, like 
   *    timeout errors, invalid data, error responses, etc.
   */
  GwCfgSysBackendInfo getSystemBackendInfo() 
      throws InterruptedException, GwCfgClientNotConnectedException, 
          GwCfgClientCmdException;
  
  /**
   * Performs a remote device info query by interacting with the remote end point.
   *
   * @return The corresponding device info (optional). Otherwise null in case the 
   *    system information feature is not supported by the backend.
   * @throws InterruptedException If the calling thread is interrupted while waiting 
   *    for completion or another event.
   * @throws GwCfgClientNotConnectedException If there is no connection to the 
   *    remote end point.
   * @throws GwCfgClientCmdException In case of other command (I/O) errors, like 
   *    timeout errors, invalid data, error responses, etc.
   */
  GwCfgSysDeviceInfo getSystemDeviceInfo() 
      throws InterruptedException, GwCfgClientNotConnectedException, 
          GwCfgClientCmdException;
  
  /**
   * Retrieves the current system time, timezone and capability info 
   * from the remote end point.
   *
   * @return The corresponding time info (optional, depends on the underlying 
   *    hardware). Otherwise null in case the system time feature is not supported.
   * @throws InterruptedException If the calling thread is interrupted while waiting 
   *    for completion or another event.
   * @throws GwCfgClientNotConnectedException If there is no connection to the 
   *    remote end point.
   * @throws GwCfgClientCmdException In case of other command (I/O) errors, like 
   *    timeout errors, invalid data, error responses, etc.
   */
  GwCfgSysTimeInfo getSystemTime() 
      throws InterruptedException, GwCfgClientNotConnectedException, 
          GwCfgClientCmdException;
  
  /**
   * Performs an authentication password change request by interacting with 
   * the remote end point.
   *
   * @param changeRequest The non-null change request.
   * @throws IllegalArgumentException In case of an invalid argument error.
   * @throws InterruptedException If the calling thread is interrupted while waiting 
   *    for completion or another event.
   * @throws GwCfgClientNotConnectedException If there is no connection to the 
   *    remote end point.
   * @throws GwCfgClientCmdException In case of other command (I/O) errors, like 
   *    timeout errors, invalid data, error responses, etc.
   */
  void changeAuthPassword(GwCfgAuthPwdChangeRequest changeRequest) 
      throws IllegalArgumentException, InterruptedException, 
          GwCfgClientNotConnectedException, GwCfgClientCmdException;
  
  /**
   * Performs an authentication login by interacting with the remote end point.
   *
   * @param password The login password value (plain text).
   * @throws IllegalArgumentException In case of an invalid argument error.
   * @throws InterruptedException If the calling thread is interrupted while waiting 
   *    for completion or another event.
   * @throws GwCfgClientNotConnectedException If there is no connection to the 
   *    remote end point.
   * @throws GwCfgClientCmdException In case of other command (I/O) errors, like 
   *    timeout errors, invalid data, error responses, etc.
   */
  void performAuthLogin(String password) 
      throws IllegalArgumentException, InterruptedException, 
          GwCfgClientNotConnectedException, GwCfgClientCmdException;
  
  /**
   * Performs an authentication logout by interacting with the remote end point.
   *
   * @throws InterruptedException If the calling thread is interrupted while waiting 
   *    for completion or another event.
   * @throws GwCfgClientNotConnectedException If there is no connection to the 
   *    remote end point.
   * @throws GwCfgClientCmdException In case of other command (I/O) errors, like 
   *    timeout errors, invalid data, error responses, etc.
   */
  void performAuthLogout() 
      throws InterruptedException, GwCfgClientNotConnectedException, 
          GwCfgClientCmdException;
  
  /**
   * Sends the given network interface settings to the remote end point of 
   * the given interface name.
   *
   * @param ifCfg The non-null configuration object.
   * @throws IllegalArgumentException In case of an invalid argument error.
   * @throws InterruptedException If the calling thread is interrupted while waiting 
   *    for completion or another event.
   * @throws GwCfgClientNotConnectedException If there is no connection to the 
   *    remote end point.
   * @throws GwCfgClientCmdException In case of other command (I/O) errors, like 
   *    timeout errors, invalid data, error responses, etc.
   */
  void setNetworkInterfaceCfg(GwCfgNetInterfaceCfg ifCfg) 
      throws IllegalArgumentException, InterruptedException, 
          GwCfgClientNotConnectedException, GwCfgClientCmdException;
  
  /**
   * Sends the given time information to the remote end point in order to update the 
   * system time.
   *
   * @param time The non-null time request instance.
   * @return The corresponding system time response (optional, depends on the 
   *    implementation of the backend). Otherwise a null (without errors) response 
   *    from the remote end point.
   * @throws IllegalArgumentException In case of an invalid argument error.
   * @throws InterruptedException If the calling thread is interrupted while waiting 
   *    for completion or another event.
   * @throws GwCfgClientNotConnectedException If there is no connection to the 
   *    remote end point.
   * @throws GwCfgClientCmdException In case of other command (I/O) errors, like 
   *    timeout errors, invalid data, error responses, etc.
   */
  GwCfgSysTimeInfo setSystemTime(GwCfgTimestamp time) 
      throws IllegalArgumentException, InterruptedException, 
          GwCfgClientNotConnectedException, GwCfgClientCmdException;
  
  /**
   * Triggers a new network scan of the given WiFi interface.
   *
   * @param ifName The non-empty network interface name.
   * @throws IllegalArgumentException In case of an invalid argument error.
   * @throws InterruptedException If the calling thread is interrupted while waiting 
   *    for completion or another event.
   * @throws GwCfgClientNotConnectedException If there is no connection to the 
   *    remote end point.
   * @throws GwCfgClientCmdException In case of other command (I/O) errors, like 
   *    timeout errors, invalid data, error responses, etc.
   */
  void triggerNetworkWifiScan(String ifName) 
      throws IllegalArgumentException, InterruptedException, 
          GwCfgClientNotConnectedException, GwCfgClientCmdException;
  
  /**
   * Performs a system reboot request by interacting with the remote end point.
   *
   * @throws InterruptedException If the calling thread is interrupted while waiting 
   *    for completion or another event.
   * @throws GwCfgClientNotConnectedException If there is no connection to the 
   *    remote end point.
   * @throws GwCfgClientCmdException In case of other command (I/O) errors, like 
   *    timeout errors, invalid data, error responses, etc.
   */
  void triggerSystemReboot() 
      throws InterruptedException, GwCfgClientNotConnectedException, 
          GwCfgClientCmdException;
}
