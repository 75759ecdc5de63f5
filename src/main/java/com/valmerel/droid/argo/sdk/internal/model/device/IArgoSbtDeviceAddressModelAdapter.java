/*
 * Converts device addresses in both directions between the Argo model and the SBT MAC and
 * Bluetooth address types. Only the unwrapping methods declare IllegalArgumentException.
 */
package com.valmerel.droid.argo.sdk.internal.model.device;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceAddress;
import com.valmerel.io.btle.api.core.BtDeviceAddress;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceMacAddress;

public interface IArgoSbtDeviceAddressModelAdapter {
  SbtDeviceMacAddress unwrapDeviceAddress(ArgoDeviceAddress address) throws IllegalArgumentException;

  BtDeviceAddress unwrapDeviceAddressBt(ArgoDeviceAddress address) throws IllegalArgumentException;

  ArgoDeviceAddress wrapDeviceAddress(BtDeviceAddress address);

  ArgoDeviceAddress wrapDeviceAddress(SbtDeviceMacAddress address);

}
