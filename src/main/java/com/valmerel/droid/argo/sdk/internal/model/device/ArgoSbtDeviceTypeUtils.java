/*
 * Maps an SBT info server to an Argo device type by reading its firmware info, extracting the
 * firmware name and comparing it case-insensitively against a fixed set of names. A missing
 * server, missing firmware info or unrecognized name yields null rather than an exception, so
 * callers must handle null. One name is shared by two device types, which are told apart by the
 * server's pin capability.
 */
package com.valmerel.droid.argo.sdk.internal.model.device;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceType;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceCapabilities;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFirmwareInfo;
import com.valmerel.io.simplybt.core.model.info.SbtInfoServer;

import java.util.Locale;

public final class ArgoSbtDeviceTypeUtils {
  //********************************************************************************************************************
  // constants
  //********************************************************************************************************************
  private static final String NAME_ARIES = "MH0Z5";
  private static final String NAME_LIBRA = "MH0Z4";
  private static final String NAME_LOCKER = "MH128";
  private static final String NAME_SMART_RELAY = "MH129";
  private static final String NAME_STYLOS_KD = "MH10L";
  private static final String NAME_X1R_EVO = "MH0YX";
  //********************************************************************************************************************
  // constructor/destructor
  //********************************************************************************************************************
  private ArgoSbtDeviceTypeUtils() {
  }
  //********************************************************************************************************************
  // methods
  //********************************************************************************************************************
  public static ArgoDeviceType identifyDeviceType(SbtInfoServer server) {
    if (server == null) {
      return null;
    }

    SbtDeviceFirmwareInfo firmwareInfo = server.getFirmwareInfo();
    if (firmwareInfo == null) {
      return null;
    }

    // Upper-casing with a fixed English locale makes the match independent of the device's default
    // locale, whose case rules could otherwise alter letters.
    String firmwareName = SbtDeviceFirmwareInfo.extractFirmwareName(firmwareInfo).toUpperCase(Locale.ENGLISH);

    // The checks run in a fixed order, but the names are distinct, so at most one can match.
    if (NAME_ARIES.equals(firmwareName)) {
      return ArgoDeviceType.ARIES;
    }

    if (NAME_LIBRA.equals(firmwareName)) {
      return ArgoDeviceType.LIBRA;
    }

    if (NAME_LOCKER.equals(firmwareName)) {
      return ArgoDeviceType.LOCKER;
    }

    if (NAME_SMART_RELAY.equals(firmwareName)) {
      return ArgoDeviceType.SMART_RELAY;
    }

    if (NAME_STYLOS_KD.equals(firmwareName)) {
      SbtDeviceCapabilities deviceCapabilities = server.getDeviceCapabilities();
      // A missing capabilities object counts as no pin capability, so the result falls back to
      // STYLOS_LED.
      if ((deviceCapabilities != null) && deviceCapabilities.isPinCapability()) {
        return ArgoDeviceType.STYLOS_KD;
      }
      else {
        return ArgoDeviceType.STYLOS_LED;
      }
    }

    if (NAME_X1R_EVO.equals(firmwareName)) {
      return ArgoDeviceType.X1R_EVO;
    }

    // Any firmware name not listed among the constants above reaches this point.
    return null;
  }
}
