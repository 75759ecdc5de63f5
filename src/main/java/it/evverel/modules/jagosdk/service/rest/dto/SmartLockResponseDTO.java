/*
 * Describes one smart lock: identity, hardware and protocol details, power and connection type,
 * the linked gateway and hyperTagId, and a nested configuration. It is the element of
 * SmartLocksResponseDTO pages, the nested lock of CredentialResponseDTO, the value handed to
 * HyperTagReadCallback and the response of updateSmartLockAdditionalInfo.
 */
package it.evverel.modules.jagosdk.service.rest.dto;

import it.evverel.modules.jagosdk.service.rest.util.PowerSourceType;
import it.evverel.modules.jagosdk.service.rest.util.SmartLockConnectionType;
import it.evverel.modules.jagosdk.service.rest.util.SmartLockVendor;

public class SmartLockResponseDTO {
  private Long id;
  private String name;
  private String serialNumber;
  private String timeZone;
  /**
   * Primitive, so an absent battery value reads as 0.
   */
  private int battery;
  private String model;
  private SmartLockVendor vendor;
  private String firmwareVersion;
  private String protocolType;
  private String protocolName;
  private String protocolVersion;
  private PowerSourceType powerSourceType;
  /**
   * Timestamps are kept as raw strings, unlike the Date fields of CredentialResponseDTO, so any
   * parsing happens in the caller.
   */
  private String creationDate;
  private String updatedAt;
  private SmartLockConnectionType connectionType;
  private Long gatewayId;
  private String hyperTagId;
  private SmartLockConfigurationDTO configuration;

  /**
   * Leaves references null and battery 0.
   */
  public SmartLockResponseDTO() {
  }

  /**
   * Parameter order differs from field order: gatewayId and hyperTagId come right after model and
   * before vendor, so arguments copied from the field list would land in the wrong slots.
   */
  public SmartLockResponseDTO(
      Long id,
      String name,
      String serialNumber,
      String timeZone,
      int battery,
      String model,
      Long gatewayId,
      String hyperTagId,
      SmartLockVendor vendor,
      String firmwareVersion,
      String protocolType,
      String protocolName,
      String protocolVersion,
      PowerSourceType powerSourceType,
      String creationDate,
      String updatedAt,
      SmartLockConnectionType connectionType,
      SmartLockConfigurationDTO configuration) {
    this.id = id;
    this.name = name;
    this.serialNumber = serialNumber;
    this.timeZone = timeZone;
    this.battery = battery;
    this.model = model;
    this.vendor = vendor;
    this.firmwareVersion = firmwareVersion;
    this.protocolType = protocolType;
    this.protocolName = protocolName;
    this.protocolVersion = protocolVersion;
    this.powerSourceType = powerSourceType;
    this.creationDate = creationDate;
    this.updatedAt = updatedAt;
    this.connectionType = connectionType;
    this.gatewayId = gatewayId;
    this.hyperTagId = hyperTagId;
    this.configuration = configuration;
  }

  /**
   * Getters only, over private fields, so an instance can't change once built.
   */
  public int getBattery() {
    return battery;
  }

  public SmartLockConfigurationDTO getConfiguration() {
    return configuration;
  }

  public SmartLockConnectionType getConnectionType() {
    return connectionType;
  }

  public String getCreationDate() {
    return creationDate;
  }

  public String getFirmwareVersion() {
    return firmwareVersion;
  }

  public Long getGatewayId() {
    return gatewayId;
  }

  public String getHyperTagId() {
    return hyperTagId;
  }

  public Long getId() {
    return id;
  }

  public String getModel() {
    return model;
  }

  public String getName() {
    return name;
  }

  public PowerSourceType getPowerSourceType() {
    return powerSourceType;
  }

  public String getProtocolName() {
    return protocolName;
  }

  public String getProtocolType() {
    return protocolType;
  }

  public String getProtocolVersion() {
    return protocolVersion;
  }

  public String getSerialNumber() {
    return serialNumber;
  }

  public String getTimeZone() {
    return timeZone;
  }

  public String getUpdatedAt() {
    return updatedAt;
  }

  public SmartLockVendor getVendor() {
    return vendor;
  }
}
