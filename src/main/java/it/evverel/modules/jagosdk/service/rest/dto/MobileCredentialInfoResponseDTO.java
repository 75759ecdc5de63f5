/*
 * Response of getMobileCredentialsInfo, holding one URL string; the empty constructor allows
 * creation before the field is filled.
 */
package it.evverel.modules.jagosdk.service.rest.dto;

public class MobileCredentialInfoResponseDTO {
  private String vegaMasterUrl;

  public MobileCredentialInfoResponseDTO() {
  }

  public MobileCredentialInfoResponseDTO(String vegaMasterUrl) {
    this.vegaMasterUrl = vegaMasterUrl;
  }

  public String getVegaMasterUrl() {
    return vegaMasterUrl;
  }
}
