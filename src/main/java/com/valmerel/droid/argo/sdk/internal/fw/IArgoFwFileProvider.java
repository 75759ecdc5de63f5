/*
 * Contract for listing the firmware versions available for a device type and generation, picking
 * one by a string key, loading its file, plus a no-argument clearCache; every lookup declares
 * IllegalArgumentException for arguments it does not accept.
 */
package com.valmerel.droid.argo.sdk.internal.fw;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceFirmwareInfo;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceGeneration;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceType;

import java.io.IOException;

public interface IArgoFwFileProvider {

  /*
   * Returns an array of available firmware infos for a given device type and generation
   */
  ArgoDeviceFirmwareInfo[] getAvailable(final ArgoDeviceType devType,
      final ArgoDeviceGeneration generation) throws IllegalArgumentException;

  ArgoDeviceFirmwareInfo getAvailable(final ArgoDeviceType devType,
      final ArgoDeviceGeneration generation, final String fileNameOrDeviceId)
        throws IllegalArgumentException;

  /**
   * Also declares IOException, so reading the file can fail apart from argument checks.
   */
  IArgoFwFile load(final ArgoDeviceType devType, final ArgoDeviceFirmwareInfo fwInfo)
      throws IllegalArgumentException, IOException;

  void clearCache();

  // EOC

}
