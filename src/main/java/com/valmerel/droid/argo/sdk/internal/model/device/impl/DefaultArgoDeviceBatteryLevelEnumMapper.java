/*
 * Translates SBT battery levels into Argo battery levels through a lookup table that is built once
 * in the constructor and then made read-only. Null input gives null, while any non-null value
 * missing from the table gives LEVEL_NA, so unrecognized readings become "not available" instead
 * of failing.
 */
package com.valmerel.droid.argo.sdk.internal.model.device.impl;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceBatteryLevel;
import com.valmerel.droid.argo.sdk.internal.model.core.IArgoModelF2AEnumMapper;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceBatteryLevel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class DefaultArgoDeviceBatteryLevelEnumMapper
    implements IArgoModelF2AEnumMapper<SbtDeviceBatteryLevel, ArgoDeviceBatteryLevel> {
  //********************************************************************************************************************
  // fields
  //********************************************************************************************************************
  private final Map<SbtDeviceBatteryLevel, ArgoDeviceBatteryLevel> sbt2ArgoMap;
  //********************************************************************************************************************
  // constructor
  //********************************************************************************************************************
  public DefaultArgoDeviceBatteryLevelEnumMapper() {
    Map<SbtDeviceBatteryLevel, ArgoDeviceBatteryLevel> map = new HashMap<SbtDeviceBatteryLevel, ArgoDeviceBatteryLevel>();
    map.put(SbtDeviceBatteryLevel.LEVEL_OK, ArgoDeviceBatteryLevel.LEVEL_OK);
    map.put(SbtDeviceBatteryLevel.LEVEL_LOW, ArgoDeviceBatteryLevel.LEVEL_LOW);
    map.put(SbtDeviceBatteryLevel.LEVEL_VERY_LOW, ArgoDeviceBatteryLevel.LEVEL_VERY_LOW);
    map.put(SbtDeviceBatteryLevel.LEVEL_CRITICAL, ArgoDeviceBatteryLevel.LEVEL_CRITICAL);
    // NOT_AVAILABLE and MEASUREMENT_REQUIRED both map to LEVEL_NA, so the mapping is many-to-one
    // and an Argo value cannot be turned back into a single SBT value.
    map.put(SbtDeviceBatteryLevel.NOT_AVAILABLE, ArgoDeviceBatteryLevel.LEVEL_NA);
    map.put(SbtDeviceBatteryLevel.MEASUREMENT_REQUIRED, ArgoDeviceBatteryLevel.LEVEL_NA);
    map.put(SbtDeviceBatteryLevel.PERMANENT_POWERED_DEVICE, ArgoDeviceBatteryLevel.PERMANENT_POWERED_DEVICE);
    // Only this unmodifiable view is kept and the local HashMap reference does not escape, so the
    // table cannot change after construction.
    this.sbt2ArgoMap = Collections.unmodifiableMap(map);
  }
  //********************************************************************************************************************
  // methods - interface IArgoModelF2AEnumMapper
  //********************************************************************************************************************
  @Override
  public ArgoDeviceBatteryLevel getArgoValue(SbtDeviceBatteryLevel foreignValue) {
    // Null stays null here, unlike the feature-level mapper, which turns null into FL_0.
    if (foreignValue == null) {
      return null;
    }

    ArgoDeviceBatteryLevel batteryLevel = sbt2ArgoMap.get(foreignValue);
    return (batteryLevel == null) ? ArgoDeviceBatteryLevel.LEVEL_NA : batteryLevel;
  }
}
