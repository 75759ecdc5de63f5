/*
 * Eager singleton that builds one battery decoder and one smart-lock codec when the class loads,
 * then hands those same instances to every caller through getInstance().
 */
package it.evverel.modules.jagosdk.codec.impl;

public class IseoDeviceCodecProvider {

  private static final IseoDeviceCodecProvider ourInstance = new IseoDeviceCodecProvider();

  private IseoDeviceBatteryPercentageDecoder deviceBatteryPercentageDecoder;
  private IseoSmartLockCodec iseoSmartLockCodec;

  /**
   * Private, so getInstance() is the only way to reach these shared codecs.
   */
  private IseoDeviceCodecProvider() {
    this.deviceBatteryPercentageDecoder = new IseoDeviceBatteryPercentageDecoder();
    this.iseoSmartLockCodec = new IseoSmartLockCodec();
  }

  public static IseoDeviceCodecProvider getInstance() {
    return ourInstance;
  }

  public IseoDeviceBatteryPercentageDecoder getDeviceBatteryPercentageDecoder() {
    return deviceBatteryPercentageDecoder;
  }

  public IseoSmartLockCodec getIseoSmartLockCodec() {
    return iseoSmartLockCodec;
  }
}
