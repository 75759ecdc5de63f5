/*
 * Body of updateCredentialsSyncedStatus, reporting two lists of Long ids, removed and inserted,
 * matching the toBeRemoved and toBeInserted lists of SyncCredentialResponseDTO.
 */
package it.evverel.modules.jagosdk.service.rest.dto;

import java.util.List;

public class SyncCredentialRequestDTO {
  private List<Long> removed;
  private List<Long> inserted;

  public SyncCredentialRequestDTO() {
  }

  public SyncCredentialRequestDTO(List<Long> removed, List<Long> inserted) {
    this.removed = removed;
    this.inserted = inserted;
  }

  public List<Long> getInserted() {
    return inserted;
  }

  public List<Long> getRemoved() {
    return removed;
  }
}
