/*
 * Maps the Argo SDK's coarse battery-level enum onto a percentage, returning -1 when the level is
 * not available and 100 for permanently powered devices.
 */
package it.evverel.modules.jagosdk.codec.impl;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceBatteryLevel;

import it.evverel.modules.jagosdk.codec.ISimpleDecoder;

public class IseoDeviceBatteryPercentageDecoder implements ISimpleDecoder<ArgoDeviceBatteryLevel, Integer> {

  @Override
  public Integer decode(ArgoDeviceBatteryLevel value) throws IllegalArgumentException {
    Integer result;
    // A null value makes this switch throw NullPointerException, and any constant not listed below
    // reaches default and throws IllegalArgumentException.
    switch (value) {
      case LEVEL_CRITICAL:
        result = 0;
        break;
      case LEVEL_VERY_LOW:
        result = 25;
        break;
      case LEVEL_LOW:
        result = 50;
        break;
      case LEVEL_OK:
        result = 100;
        break;
      case LEVEL_NA:
        result = -1;
        break;
      case PERMANENT_POWERED_DEVICE:
        result = 100;
        break;
      default:
        throw new IllegalArgumentException("invalid battery level " + value);
    }
    return result;
  }
}
