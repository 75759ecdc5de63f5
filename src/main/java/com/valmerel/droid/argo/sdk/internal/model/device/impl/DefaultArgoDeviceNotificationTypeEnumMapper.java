/*
 * Converts a notification identifier from the device transport layer into the SDK notification
 * type of the same name, using a fixed one-to-one enum table filled once in the constructor.
 * Eleven identifiers are covered, and the table is wrapped unmodifiable so it stays fixed. A null
 * identifier, or one with no entry, returns null rather than a default, so callers must handle
 * null.
 */
package com.valmerel.droid.argo.sdk.internal.model.device.impl;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceNotificationType;
import com.valmerel.droid.argo.sdk.internal.model.core.IArgoModelF2AEnumMapper;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationId;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Default entity mapper for mapping {@link SbtNotificationId} values to
 * {@link ArgoDeviceNotificationType} values.
 *
 */
class DefaultArgoDeviceNotificationTypeEnumMapper
    implements IArgoModelF2AEnumMapper<SbtNotificationId, ArgoDeviceNotificationType> {

  /**
   * Keyed by the enum constant itself; an SbtNotificationId constant not put here has no SDK
   * equivalent.
   */
  private final Map<SbtNotificationId, ArgoDeviceNotificationType> sbt2ArgoMap;

  /**
   * Constructor.
   */
  public DefaultArgoDeviceNotificationTypeEnumMapper() {
    Map<SbtNotificationId, ArgoDeviceNotificationType> tmpMap = new HashMap<SbtNotificationId, ArgoDeviceNotificationType>();
    tmpMap.put(SbtNotificationId.CFG_CHANGED, ArgoDeviceNotificationType.CFG_CHANGED);
    tmpMap.put(SbtNotificationId.FINGERPRINT_ENROLL_END, ArgoDeviceNotificationType.FINGERPRINT_ENROLL_END);
    tmpMap.put(SbtNotificationId.FINGERPRINT_ENROLL_START, ArgoDeviceNotificationType.FINGERPRINT_ENROLL_START);
    tmpMap.put(SbtNotificationId.FINGERPRINT_ENROLL_STEP, ArgoDeviceNotificationType.FINGERPRINT_ENROLL_STEP);
    tmpMap.put(SbtNotificationId.WL_ADD_FINGERPRINT, ArgoDeviceNotificationType.WL_ADD_FINGERPRINT);
    tmpMap.put(SbtNotificationId.WL_ADD_PIN, ArgoDeviceNotificationType.WL_ADD_PIN);
    tmpMap.put(SbtNotificationId.WL_ADD_RFID, ArgoDeviceNotificationType.WL_ADD_RFID);
    tmpMap.put(SbtNotificationId.WL_CHANGED, ArgoDeviceNotificationType.WL_CHANGED);
    tmpMap.put(SbtNotificationId.WL_DUP_FINGERPRINT, ArgoDeviceNotificationType.WL_DUP_FINGERPRINT);
    tmpMap.put(SbtNotificationId.WL_DUP_PIN, ArgoDeviceNotificationType.WL_DUP_PIN);
    tmpMap.put(SbtNotificationId.WL_DUP_RFID, ArgoDeviceNotificationType.WL_DUP_RFID);

    this.sbt2ArgoMap = Collections.unmodifiableMap(tmpMap);
  }

  /** {@inheritDoc} */
  @Override
  public ArgoDeviceNotificationType getArgoValue(final SbtNotificationId p_foreignEntity) {
    // Returns the mapped constant, for example WL_DUP_PIN gives WL_DUP_PIN; both a null argument
    // and an unlisted identifier give null.
    return p_foreignEntity != null ? this.sbt2ArgoMap.get(p_foreignEntity) : null;
  }

}
