/*
 * Creates a DFU I/O handler for one device address; a bad address is rejected with
 * IllegalArgumentException.
 */
package com.valmerel.droid.argo.sdk.internal.device;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceAddress;

public interface IArgoNrfDfuFactory {

	IArgoNrfDfuDeviceIoHandler createDeviceIoHandler(final ArgoDeviceAddress _deviceAddress)
			throws IllegalArgumentException;

}
