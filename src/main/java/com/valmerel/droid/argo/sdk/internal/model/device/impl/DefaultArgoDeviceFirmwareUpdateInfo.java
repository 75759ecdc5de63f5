/*
 * Immutable pairing of a device's current firmware info with an available firmware info, each
 * required to be non-null at construction. It stores both as given and does not compare them or
 * decide whether an update is needed.
 */
package com.valmerel.droid.argo.sdk.internal.model.device.impl;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceFirmwareInfo;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceFirmwareUpdateInfo;
import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class DefaultArgoDeviceFirmwareUpdateInfo
    extends AbstractSimplePojo
    implements ArgoDeviceFirmwareUpdateInfo {
  //********************************************************************************************************************
  // fields
  //********************************************************************************************************************
  private final ArgoDeviceFirmwareInfo availableFirmwareInfo;
  private final ArgoDeviceFirmwareInfo currentFirmwareInfo;
  //********************************************************************************************************************
  // constructor
  //********************************************************************************************************************
  public DefaultArgoDeviceFirmwareUpdateInfo(ArgoDeviceFirmwareInfo currentFirmwareInfo, ArgoDeviceFirmwareInfo availableFirmwareInfo)
      throws IllegalArgumentException {
    // The parameter order is current first, then available, the reverse of the field declarations.
    // Because both parameters have the same type, swapped arguments at a call site would not be
    // caught.
    ArgUtils.assertNotNull(currentFirmwareInfo);
    ArgUtils.assertNotNull(availableFirmwareInfo);

    this.currentFirmwareInfo = currentFirmwareInfo;
    this.availableFirmwareInfo = availableFirmwareInfo;
  }
  //********************************************************************************************************************
  // methods
  //********************************************************************************************************************
  @Override
  public ArgoDeviceFirmwareInfo getAvailableFirmwareInfo() {
    return availableFirmwareInfo;
  }

  @Override
  public ArgoDeviceFirmwareInfo getCurrentFirmwareInfo() {
    return currentFirmwareInfo;
  }
}
