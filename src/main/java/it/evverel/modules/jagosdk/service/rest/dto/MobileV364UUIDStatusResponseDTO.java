/*
 * One entry of the list returned by getMobileV364UuidStatus, pairing a uuid string with its
 * CredentialStatus; the fields are public and also have getters.
 */
package it.evverel.modules.jagosdk.service.rest.dto;

import it.evverel.modules.jagosdk.service.rest.util.CredentialStatus;

public class MobileV364UUIDStatusResponseDTO {
  public String uuid;
  public CredentialStatus status;

  public MobileV364UUIDStatusResponseDTO(String uuid, CredentialStatus status) {
    this.uuid = uuid;
    this.status = status;
  }

  public MobileV364UUIDStatusResponseDTO() {
  }

  public CredentialStatus getStatus() {
    return status;
  }

  public String getUuid() {
    return uuid;
  }
}
