/*
 * Converts an IseoLegacyScanLock scan result into the SmartLockIseo DTO by copying each of its
 * thirteen fields through SmartLockIseo.Builder.
 */
package it.evverel.modules.jagosdk.codec.impl;

import it.evverel.modules.argosdk.commons.lockservice.model.IseoLegacyScanLock;
import it.evverel.modules.jagosdk.codec.ISimpleCodec;
import it.evverel.modules.jagosdk.dto.SmartLockIseo;

public class IseoSmartLockCodec implements ISimpleCodec<SmartLockIseo, IseoLegacyScanLock> {

  @Override
  public SmartLockIseo decode(IseoLegacyScanLock value) {
    // Battery level and percentage are copied exactly as the scan reports them, and
    // IseoDeviceBatteryPercentageDecoder is not applied here. A null value throws
    // NullPointerException on the first getter call.
    return new SmartLockIseo.Builder()
            .setName(value.getName())
            .setSerialNumber(value.getSerialNumber())
            .setMacAddress(value.getMacAddress())
            .setDeviceVendor(value.getDeviceVendor())
            .setBatteryLevel(value.getBatteryLevel())
            .setBatteryPercentage(value.getBatteryPercentage())
            .setRssi(value.getRssi())
            .setDeviceType(value.getDeviceType())
            .setMasterState(value.isMasterState())
            .setPrivacyOperation(value.isPrivacyOperation())
            .setVipOperation(value.isVipOperation())
            .setOfficeOperation(value.isOfficeOperation())
            .setOfflineState(value.isOfflineState())
            .build();
  }

  @Override
  public IseoLegacyScanLock encode(SmartLockIseo value) throws Exception {
    throw new Exception("Not Implemented");
  }
}
