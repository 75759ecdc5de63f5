/*
 * Flat form of a credential used in the sync response lists: the fields of CredentialResponseDTO
 * without the nested lock, with dates held as Long. It has no getters, so readers use the public
 * fields.
 */
package it.evverel.modules.jagosdk.service.rest.dto;

import it.evverel.modules.jagosdk.service.rest.util.CredentialRuleType;
import it.evverel.modules.jagosdk.service.rest.util.CredentialState;
import it.evverel.modules.jagosdk.service.rest.util.StandardDeviceType;

public class CredentialSimpleDTO {
  public Long id;
  public Long userId;
  public Long companyId;
  public Long lockId;
  public Long credentialRuleId;
  /**
   * fromDate, toDate and creationDate are boxed Longs, so null means absent rather than zero.
   */
  public Long fromDate;
  public Long toDate;
  public int timeInSecondsFrom;
  public int timeInSecondsTo;
  public boolean mon;
  public boolean tue;
  public boolean wed;
  public boolean thu;
  public boolean fri;
  public boolean sat;
  public boolean sun;
  public boolean deleted;
  public Long creationDate;
  public CredentialState state;
  public CredentialRuleType type;
  public String deviceId;
  public StandardDeviceType deviceType;
  public String serviceName;

  /**
   * Leaves Longs, enums and strings null, ints 0 and booleans false.
   */
  public CredentialSimpleDTO() {
  }

  /**
   * Same order as the field declarations; the 23 arguments include long runs of one type, so order
   * mistakes compile.
   */
  public CredentialSimpleDTO(
      Long id,
      Long userId,
      Long companyId,
      Long lockId,
      Long credentialRuleId,
      Long fromDate,
      Long toDate,
      int timeInSecondsFrom,
      int timeInSecondsTo,
      boolean mon,
      boolean tue,
      boolean wed,
      boolean thu,
      boolean fri,
      boolean sat,
      boolean sun,
      boolean deleted,
      Long creationDate,
      CredentialState state,
      CredentialRuleType type,
      String deviceId,
      StandardDeviceType deviceType,
      String serviceName) {
    this.id = id;
    this.userId = userId;
    this.companyId = companyId;
    this.lockId = lockId;
    this.credentialRuleId = credentialRuleId;
    this.fromDate = fromDate;
    this.toDate = toDate;
    this.timeInSecondsFrom = timeInSecondsFrom;
    this.timeInSecondsTo = timeInSecondsTo;
    this.mon = mon;
    this.tue = tue;
    this.wed = wed;
    this.thu = thu;
    this.fri = fri;
    this.sat = sat;
    this.sun = sun;
    this.deleted = deleted;
    this.creationDate = creationDate;
    this.state = state;
    this.type = type;
    this.deviceId = deviceId;
    this.deviceType = deviceType;
    this.serviceName = serviceName;
  }
}
