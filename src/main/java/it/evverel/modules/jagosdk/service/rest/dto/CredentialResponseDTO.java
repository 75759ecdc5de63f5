/*
 * Holds one credential from the paginated getCredentials response: owning user, company and lock,
 * a validity window, per-weekday flags and the nested lock. Fields are public and also have
 * getters; with no setters, changes are made by assigning fields directly.
 */
package it.evverel.modules.jagosdk.service.rest.dto;

import it.evverel.modules.jagosdk.service.rest.util.CredentialRuleType;
import it.evverel.modules.jagosdk.service.rest.util.CredentialState;
import it.evverel.modules.jagosdk.service.rest.util.StandardDeviceType;

import java.util.Date;

public class CredentialResponseDTO {
  /**
   * Boxed ids stay null when absent, unlike the primitive fields below, which default to 0 or
   * false.
   */
  public Long id;
  public Long userId;
  public Long companyId;
  public Long lockId;
  public Long credentialRuleId;
  /**
   * Dates are java.util.Date here, whereas CredentialSimpleDTO holds the same-named fields as
   * Long.
   */
  public Date fromDate;
  public Date toDate;
  /**
   * Primitive ints, so a missing value reads as 0 and can't be told apart from an explicit 0.
   */
  public int timeInSecondsFrom;
  public int timeInSecondsTo;
  /**
   * One flag per weekday, each false unless set.
   */
  public boolean mon;
  public boolean tue;
  public boolean wed;
  public boolean thu;
  public boolean fri;
  public boolean sat;
  public boolean sun;
  public boolean deleted;
  public Date creationDate;
  public CredentialState state;
  public CredentialRuleType type;
  public String deviceId;
  public StandardDeviceType deviceType;
  public String serviceName;
  /**
   * The full lock record, which CredentialSimpleDTO does not have.
   */
  public SmartLockResponseDTO smartLock;

  /**
   * Leaves every field at its default so an instance can be created before its fields are filled.
   */
  public CredentialResponseDTO() {
  }

  /**
   * Parameters follow the field declaration order one to one; with 24 arguments in runs of the
   * same type, swapping two Longs or two booleans still compiles.
   */
  public CredentialResponseDTO(
          Long id,
          Long userId,
          Long companyId,
          Long lockId,
          Long credentialRuleId,
          Date fromDate,
          Date toDate,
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
          Date creationDate,
          CredentialState state,
          CredentialRuleType type,
          String deviceId,
          StandardDeviceType deviceType,
          String serviceName,
          SmartLockResponseDTO smartLock) {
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
    this.smartLock = smartLock;
  }

  /**
   * Getters return the stored objects, Date values included, so changing a returned Date changes
   * this credential.
   */
  public Long getCompanyId() {
    return companyId;
  }

  public Date getCreationDate() {
    return creationDate;
  }

  public Long getCredentialRuleId() {
    return credentialRuleId;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public StandardDeviceType getDeviceType() {
    return deviceType;
  }

  public Date getFromDate() {
    return fromDate;
  }

  public Long getId() {
    return id;
  }

  public Long getLockId() {
    return lockId;
  }

  public String getServiceName() {
    return serviceName;
  }

  public SmartLockResponseDTO getSmartLock() {
    return smartLock;
  }

  public CredentialState getState() {
    return state;
  }

  public int getTimeInSecondsFrom() {
    return timeInSecondsFrom;
  }

  public int getTimeInSecondsTo() {
    return timeInSecondsTo;
  }

  public Date getToDate() {
    return toDate;
  }

  public CredentialRuleType getType() {
    return type;
  }

  public Long getUserId() {
    return userId;
  }

  public boolean isDeleted() {
    return deleted;
  }

  public boolean isFri() {
    return fri;
  }

  public boolean isMon() {
    return mon;
  }

  public boolean isSat() {
    return sat;
  }

  public boolean isSun() {
    return sun;
  }

  public boolean isThu() {
    return thu;
  }

  public boolean isTue() {
    return tue;
  }

  public boolean isWed() {
    return wed;
  }
}
