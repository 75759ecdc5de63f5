/*
 * Translates a status frame from the device transport layer into an SDK failure code by looking up
 * the status's integer value in a fixed table built once in the constructor. Many status values
 * share one failure code, so the mapping cannot be reversed. A null status and any value absent
 * from the table both come back as CMD_EC_GENERIC, so getArgoValue never returns null, unlike the
 * other enum mappers in this package.
 */
package com.valmerel.droid.argo.sdk.internal.model.device.impl;

import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoFailureCode;
import com.valmerel.droid.argo.sdk.internal.model.core.IArgoModelF2AEnumMapper;
import com.valmerel.io.simplybt.core.frame.SbtStatus;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Default entity mapper for mapping {@link SbtStatus} values to
 * {@link ArgoDeviceIoFailureCode} values.
 *
 */
class DefaultArgoDeviceIoFailureCmdEcEnumMapper
    implements IArgoModelF2AEnumMapper<SbtStatus, ArgoDeviceIoFailureCode> {

  /**
   * Keyed by the integer value of the status rather than by the status object, so each lookup goes
   * through getValue() and two status instances with the same value map alike.
   */
  private final Map<Integer, ArgoDeviceIoFailureCode> sbt2ArgoMap;

  /**
   * Constructor.
   */
  public DefaultArgoDeviceIoFailureCmdEcEnumMapper() {
    // Keys run 1 to 10 and 64 to 105 with no gaps or repeats in those ranges; a value such as 11
    // or 63 has no entry and falls back to CMD_EC_GENERIC. HashMap.put replaces on a repeated key,
    // so adding a duplicate line would silently drop the earlier code.
    Map<Integer, ArgoDeviceIoFailureCode> tmpMap = new HashMap<Integer, ArgoDeviceIoFailureCode>();
    tmpMap.put(77, ArgoDeviceIoFailureCode.CMD_EC_ALREADY_OPEN);
    tmpMap.put(82, ArgoDeviceIoFailureCode.CMD_EC_ALREADY_OPEN_PASSAGE_MODE);
    // Values 6 and 4 both collapse to IO_GENERIC; likewise 2, 89, 9, 66 and 83 all become
    // CMD_INVALID_REQUEST.
    tmpMap.put(6, ArgoDeviceIoFailureCode.IO_GENERIC);
    tmpMap.put(87, ArgoDeviceIoFailureCode.CMD_EC_DENIED);
    tmpMap.put(4, ArgoDeviceIoFailureCode.IO_GENERIC);
    tmpMap.put(10, ArgoDeviceIoFailureCode.CMD_EC_DENIED);
    // Value 1 maps explicitly to CMD_EC_GENERIC, the same code the fallback gives unknown values.
    tmpMap.put(1, ArgoDeviceIoFailureCode.CMD_EC_GENERIC);
    tmpMap.put(7, ArgoDeviceIoFailureCode.CMD_EC_INDEX);
    tmpMap.put(98, ArgoDeviceIoFailureCode.CMD_EC_DENIED_INVITATION_CODE_NOT_VALID);
    tmpMap.put(101, ArgoDeviceIoFailureCode.CMD_EC_DENIED_INVITATION_PERMISSIONS_INSUFFICIENT);
    tmpMap.put(97, ArgoDeviceIoFailureCode.CMD_EC_DENIED_INVITATION_TIMEPROFILE_NOT_FULFILLED);
    tmpMap.put(96, ArgoDeviceIoFailureCode.CMD_EC_DENIED_INVITATION_VALIDITY_END_EXCEEDED);
    tmpMap.put(95, ArgoDeviceIoFailureCode.CMD_EC_DENIED_INVITATION_VALIDITY_START_NOT_REACHED);
    tmpMap.put(2, ArgoDeviceIoFailureCode.CMD_INVALID_REQUEST);
    tmpMap.put(5, ArgoDeviceIoFailureCode.MASTER_MODE_REQUIRED);
    tmpMap.put(8, ArgoDeviceIoFailureCode.CMD_EC_USER_LIST_FULL);
    tmpMap.put(94, ArgoDeviceIoFailureCode.CMD_EC_PASSWORD_AUTHENTICATION);
    tmpMap.put(3, ArgoDeviceIoFailureCode.CMD_UNSUPPORTED);
    tmpMap.put(85, ArgoDeviceIoFailureCode.CMD_EC_OPEN_FAULT_EXTRA_LOW_BATTERY);
    tmpMap.put(90, ArgoDeviceIoFailureCode.CMD_EC_OPEN_FAULT_PRECONDITION);
    tmpMap.put(89, ArgoDeviceIoFailureCode.CMD_INVALID_REQUEST);
    tmpMap.put(99, ArgoDeviceIoFailureCode.CMD_EC_DENIED_PASSAGE_MODE_DISABLED);
    tmpMap.put(65, ArgoDeviceIoFailureCode.CMD_EC_DENIED_PIN_MISMATCH);
    tmpMap.put(79, ArgoDeviceIoFailureCode.CMD_EC_DENIED_PIN_NOT_CHANGEABLE);
    tmpMap.put(78, ArgoDeviceIoFailureCode.CMD_EC_DENIED_PIN_NOT_DISABLEABLE);
    tmpMap.put(74, ArgoDeviceIoFailureCode.CMD_EC_DENIED_PIN_REQUIRED);
    tmpMap.put(86, ArgoDeviceIoFailureCode.CMD_EC_DENIED_PRIVACY);
    tmpMap.put(71, ArgoDeviceIoFailureCode.CMD_EC_SYSTEM_BLOCKED);
    tmpMap.put(73, ArgoDeviceIoFailureCode.CMD_EC_DENIED_USER_TOGGLE_PM_NOT_ENABLED);
    tmpMap.put(9, ArgoDeviceIoFailureCode.CMD_INVALID_REQUEST);
    tmpMap.put(66, ArgoDeviceIoFailureCode.CMD_INVALID_REQUEST);
    tmpMap.put(68, ArgoDeviceIoFailureCode.CMD_EC_USER_LIST_IO);
    tmpMap.put(67, ArgoDeviceIoFailureCode.CMD_EC_USER_LIST_FULL);
    tmpMap.put(70, ArgoDeviceIoFailureCode.CMD_EC_USER_LIST_IO);
    tmpMap.put(83, ArgoDeviceIoFailureCode.CMD_INVALID_REQUEST);
    tmpMap.put(100, ArgoDeviceIoFailureCode.CMD_EC_DENIED_USER_AUTH_MISMATCH);
    tmpMap.put(64, ArgoDeviceIoFailureCode.CMD_EC_DENIED_USER_ID_NOT_FOUND);
    tmpMap.put(93, ArgoDeviceIoFailureCode.CMD_EC_DENIED_USER_TIMEPROFILE_NOT_FULFILLED);
    tmpMap.put(84, ArgoDeviceIoFailureCode.CMD_EC_USER_LIST_IO);
    tmpMap.put(92, ArgoDeviceIoFailureCode.CMD_EC_DENIED_USER_VALIDITY_END_EXCEEDED);
    tmpMap.put(91, ArgoDeviceIoFailureCode.CMD_EC_DENIED_USER_VALIDITY_START_NOT_REACHED);
    tmpMap.put(81, ArgoDeviceIoFailureCode.CMD_EC_DENIED_VIP);
    tmpMap.put(72, ArgoDeviceIoFailureCode.CMD_EC_DENIED_USER_VIP_PLUS_NOT_ENABLED);
    tmpMap.put(80, ArgoDeviceIoFailureCode.CMD_EC_INDEX);
    tmpMap.put(69, ArgoDeviceIoFailureCode.CMD_EC_INDEX);
    tmpMap.put(75, ArgoDeviceIoFailureCode.FIRMWARE_UPD_GENERIC);
    tmpMap.put(88, ArgoDeviceIoFailureCode.FIRMWARE_UPD_DENIED_LOW_BATTERY);
    tmpMap.put(76, ArgoDeviceIoFailureCode.FIRMWARE_UPD_GENERIC);
    tmpMap.put(102, ArgoDeviceIoFailureCode.CMD_EC_DENIED_USER_PASSWORD_MISMATCH);
    tmpMap.put(103, ArgoDeviceIoFailureCode.CMD_EC_DENIED_USER_OPEN_INHIBITED);
    tmpMap.put(104, ArgoDeviceIoFailureCode.CMD_EC_OP_NOT_ALLOWED);
    tmpMap.put(105, ArgoDeviceIoFailureCode.CMD_EC_LOGIN_REFUSED);

    // Only the unmodifiable view is kept and tmpMap is not referenced afterwards, so the table
    // cannot change after construction.
    this.sbt2ArgoMap = Collections.unmodifiableMap(tmpMap);
  }

  /** {@inheritDoc} */
  @Override
  public ArgoDeviceIoFailureCode getArgoValue(final SbtStatus p_foreignEntity) {
    // A null status skips the lookup; otherwise, for example, value 88 yields
    // FIRMWARE_UPD_DENIED_LOW_BATTERY, while value 50 yields null from the map.
    ArgoDeviceIoFailureCode result = p_foreignEntity != null ? this.sbt2ArgoMap.get(p_foreignEntity.getValue()) : null;
    // Both a null status and an unmapped value arrive here as null and are replaced by
    // CMD_EC_GENERIC.
    if (result == null) {
      result = ArgoDeviceIoFailureCode.CMD_EC_GENERIC;
    }
    return result;
  }

}
