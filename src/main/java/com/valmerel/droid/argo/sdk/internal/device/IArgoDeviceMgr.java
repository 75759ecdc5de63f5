/*
 * Device-side facade contract. It exposes the local user id and public key, the firmware and
 * time-zone data providers, and the currently connected ArgoDevice. Connections are opened from an
 * address plus settings, or reopened from an existing ArgoDevice. Each comes in a blocking form
 * that throws ArgoDeviceConnectException, IllegalArgumentException or InterruptedException, and in
 * an async form that returns a Future of the device.
 */
package com.valmerel.droid.argo.sdk.internal.device;

import com.valmerel.droid.argo.sdk.api.device.ArgoDevice;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceConnectException;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceConnectionSettings;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceAddress;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserId;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserPublicKey;
import com.valmerel.droid.argo.sdk.internal.fw.IArgoFwFileProvider;
import com.valmerel.droid.argo.sdk.internal.tzdata.IArgoTzDataProvider;

import java.util.concurrent.Future;

/**
 * Nice facade for all the devices stuff.
 *
 */
public interface IArgoDeviceMgr {

	ArgoUserId getSelfUserId();
	ArgoUserPublicKey getSelfUserPublicKey();
	IArgoFwFileProvider getFwFileProvider();
	IArgoTzDataProvider getTzDataProvider();

	// Q : how do I know if now connected to ANY device ?
	ArgoDevice getConnected();

	ArgoDevice reconnect(final ArgoDevice _device)
			throws ArgoDeviceConnectException, IllegalArgumentException, InterruptedException;

	Future<ArgoDevice> reconnectAsync(final ArgoDevice _device);

	ArgoDevice connect(final ArgoDeviceAddress _deviceAddress, final ArgoDeviceConnectionSettings _connectionSettings)
		throws ArgoDeviceConnectException, IllegalArgumentException, InterruptedException;

	Future<ArgoDevice> connectAsync(final ArgoDeviceAddress _deviceAddress, final ArgoDeviceConnectionSettings _connectionSettings);


}
