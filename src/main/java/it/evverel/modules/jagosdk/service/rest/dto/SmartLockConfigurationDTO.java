/*
 * Nested configuration of SmartLockResponseDTO: the open mode as a free-form string, and whether
 * remote opening is enabled, false by default.
 */
package it.evverel.modules.jagosdk.service.rest.dto;

public class SmartLockConfigurationDTO {
  public String openMode;
  public boolean remoteOpenEnabled;

  public SmartLockConfigurationDTO() {
  }

  public SmartLockConfigurationDTO(String openMode, boolean remoteOpenEnabled) {
    this.openMode = openMode;
    this.remoteOpenEnabled = remoteOpenEnabled;
  }
}
