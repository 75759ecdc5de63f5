/*
 * Body of the open call, holding only the serial number, which is set at construction.
 */
package it.evverel.modules.jagosdk.service.rest.dto;

public class AcsOpenRequestDTO {
  private String serialNumber;

  public AcsOpenRequestDTO(String serialNumber) {
    this.serialNumber = serialNumber;
  }

  public String getSerialNumber() {
    return serialNumber;
  }
}
