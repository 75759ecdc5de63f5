/*
 * Response of getCredentialsToSync: credentials to remove and to insert, as CredentialSimpleDTO
 * lists that stay null when not filled.
 */
package it.evverel.modules.jagosdk.service.rest.dto;

import java.util.List;

public class SyncCredentialResponseDTO {
  public List<CredentialSimpleDTO> toBeRemoved;
  public List<CredentialSimpleDTO> toBeInserted;

  public SyncCredentialResponseDTO() {
  }

  public SyncCredentialResponseDTO(
      List<CredentialSimpleDTO> toBeRemoved, List<CredentialSimpleDTO> toBeInserted) {
    this.toBeRemoved = toBeRemoved;
    this.toBeInserted = toBeInserted;
  }
}
