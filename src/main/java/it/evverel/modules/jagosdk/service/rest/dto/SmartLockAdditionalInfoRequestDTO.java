/*
 * Body of updateSmartLockAdditionalInfo, sending only the battery value as an int.
 */
package it.evverel.modules.jagosdk.service.rest.dto;

public class SmartLockAdditionalInfoRequestDTO {
  private int battery;

  public SmartLockAdditionalInfoRequestDTO(int battery) {
    this.battery = battery;
  }

  public int getBattery() {
    return battery;
  }
}
