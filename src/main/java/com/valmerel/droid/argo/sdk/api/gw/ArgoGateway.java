/*
 * Declares the operations a caller can run against one connected gateway: reading its Bluetooth
 * address and ATT MTU, checking the connection and disconnecting, ping, system info and reboot,
 * authentication, and network interface and Wi-Fi management. Most operations come in pairs. The
 * blocking form returns the result or throws ArgoGatewayIoException or InterruptedException, and
 * the Async form returns a Future instead. getIoFutureResult leads back from any such Future to
 * its result and reports failures as ArgoGatewayIoException.
 */
package com.valmerel.droid.argo.sdk.api.gw;

import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwAuthState;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwBtAddress;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetInterfaceCfg;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetInterfaceInfo;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetWifiScanResult;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetWifiStatus;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwSysBackendInfo;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwSysDeviceInfo;

import java.util.concurrent.Future;

public interface ArgoGateway
{
	/**
	 * These three methods declare no checked exceptions and have no Async form, unlike the rest of
	 * the interface.
	 */
	public ArgoGwBtAddress getGatewayBtAddress();
	public int getAttMtu();

	public boolean isConnected();
	/**
	 * Declares only InterruptedException, not ArgoGatewayIoException, so callers need no I/O
	 * failure handling around a disconnect.
	 */
	public boolean disconnect()
		throws InterruptedException;
	public Future<Boolean> disconnectAsync();

	public boolean ping()
		throws ArgoGatewayIoException, InterruptedException;
	public Future<Boolean> pingAsync();

	public ArgoGwSysDeviceInfo
		getSystemDeviceInfo()
		throws ArgoGatewayIoException, InterruptedException;
	public Future<ArgoGwSysDeviceInfo>
		getSystemDeviceInfoAsync();
	
	public ArgoGwSysBackendInfo
		getSystemBackendInfo()
		throws ArgoGatewayIoException, InterruptedException;
	public Future<ArgoGwSysBackendInfo>
		getSystemBackendInfoAsync();
	
	public void triggerSystemReboot()
		throws ArgoGatewayIoException, InterruptedException;
	public Future<Void>
		triggerSystemRebootAsync();
	
	public ArgoGwAuthState
		getAuthState()
		throws ArgoGatewayIoException, InterruptedException;
	/**
	 * Async forms declare IllegalArgumentException on the call itself; an unchecked exception
	 * thrown there reaches the caller directly, before any Future is returned.
	 */
	public Future<ArgoGwAuthState>
		getAuthStateAsync()
		throws IllegalArgumentException;
	
	public void
		performAuthLogin(
			final String password)
		throws
			ArgoGatewayIoException,
			IllegalArgumentException,
			InterruptedException;
	public Future<Void>
		performAuthLoginAsync(
			final String password)
		throws IllegalArgumentException;
	
	public void
		performAuthLogout()
		throws ArgoGatewayIoException, InterruptedException;
	public Future<Void>
		performAuthLogoutAsync()
		throws IllegalArgumentException;
	
	public void
		changeAuthPassword(
			final String oldPassword,
			final String newPassword)
		throws ArgoGatewayIoException, IllegalArgumentException, InterruptedException;
	public Future<Void>
		changeAuthPasswordAsync(
			final String oldPassword,
			final String newPassword)
		throws IllegalArgumentException;
	
	public ArgoGwNetInterfaceInfo[]
		getNetInterfaces()
		throws ArgoGatewayIoException, InterruptedException;
	public Future<ArgoGwNetInterfaceInfo[]>
		getNetInterfacesAsync();
	
	public ArgoGwNetWifiStatus
		getNetWifiStatus(
			final String ifaceName)
		throws ArgoGatewayIoException, IllegalArgumentException, InterruptedException;
	public Future<ArgoGwNetWifiStatus>
		getNetWifiStatusAsync(
			final String ifaceName)
		throws IllegalArgumentException;
	
	public ArgoGwNetWifiScanResult[]
		getNetWifiScanResults(
			final String wifiIfaceName)
		throws ArgoGatewayIoException, IllegalArgumentException, InterruptedException;
	public Future<ArgoGwNetWifiScanResult[]>
		getNetWifiScanResultsAsync(
			final String wifiIfaceName)
		throws IllegalArgumentException;

	/**
	 * Triggering a scan and reading scan results are separate calls, each naming the Wi-Fi
	 * interface by string.
	 */
	public void
		triggerNetWifiScan(
			final String wifiIfaceName)
		throws ArgoGatewayIoException, IllegalArgumentException, InterruptedException;
	public Future<Void>
		triggerNetWifiScanAsync(
			final String wifiIfaceName)
		throws IllegalArgumentException;

	public void
		setNetInterfaceCfg(
			final ArgoGwNetInterfaceCfg net_cfg)
		throws
			ArgoGatewayIoException,
			IllegalArgumentException,
			InterruptedException;
	public Future<Void>
		setNetInterfaceCfgAsync(
			final ArgoGwNetInterfaceCfg net_cfg)
		throws IllegalArgumentException;

	/**
	 * Unwraps a Future from the Async methods with its result type R kept. It declares no
	 * InterruptedException, so an interrupted wait cannot surface here as that checked exception.
	 */
	public <R> R
		getIoFutureResult(
			final Future<R> future)
		throws IllegalArgumentException, ArgoGatewayIoException;
}
