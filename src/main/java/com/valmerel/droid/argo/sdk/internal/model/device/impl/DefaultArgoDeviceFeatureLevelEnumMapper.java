/*
 * Translates SBT feature levels FL_0 through FL_6 one-to-one into the Argo levels of the same
 * name, using a read-only table filled in the constructor. Neither null nor an unmapped value
 * produces null or an error: both give FL_0, the lowest level, so callers always receive a
 * non-null level.
 */
package com.valmerel.droid.argo.sdk.internal.model.device.impl;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceFeatureLevel;
import com.valmerel.droid.argo.sdk.internal.model.core.IArgoModelF2AEnumMapper;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class DefaultArgoDeviceFeatureLevelEnumMapper
    implements IArgoModelF2AEnumMapper<SbtFeatureLevel, ArgoDeviceFeatureLevel> {
  //********************************************************************************************************************
  // fields
  //********************************************************************************************************************
  private final Map<SbtFeatureLevel, ArgoDeviceFeatureLevel> sbt2ArgoMap;
  //********************************************************************************************************************
  // constructor
  //********************************************************************************************************************
  public DefaultArgoDeviceFeatureLevelEnumMapper() {
    Map<SbtFeatureLevel, ArgoDeviceFeatureLevel> map = new HashMap<SbtFeatureLevel, ArgoDeviceFeatureLevel>();
    map.put(SbtFeatureLevel.FL_0, ArgoDeviceFeatureLevel.FL_0);
    map.put(SbtFeatureLevel.FL_1, ArgoDeviceFeatureLevel.FL_1);
    map.put(SbtFeatureLevel.FL_2, ArgoDeviceFeatureLevel.FL_2);
    map.put(SbtFeatureLevel.FL_3, ArgoDeviceFeatureLevel.FL_3);
    map.put(SbtFeatureLevel.FL_4, ArgoDeviceFeatureLevel.FL_4);
    map.put(SbtFeatureLevel.FL_5, ArgoDeviceFeatureLevel.FL_5);
    map.put(SbtFeatureLevel.FL_6, ArgoDeviceFeatureLevel.FL_6);
    // The table is stored unmodifiable, so it is fixed once construction finishes.
    this.sbt2ArgoMap = Collections.unmodifiableMap(map);
  }
  //********************************************************************************************************************
  // methods - interface IArgoModelF2AEnumMapper
  //********************************************************************************************************************
  @Override
  public ArgoDeviceFeatureLevel getArgoValue(SbtFeatureLevel foreignValue) {
    // Null is treated as the lowest level instead of being passed on, unlike the battery and
    // generation mappers.
    if (foreignValue == null) {
      return ArgoDeviceFeatureLevel.FL_0;
    }

    ArgoDeviceFeatureLevel featureLevel = sbt2ArgoMap.get(foreignValue);
    // Any SBT level absent from the table drops to FL_0, not to the nearest mapped level.
    return (featureLevel == null) ? ArgoDeviceFeatureLevel.FL_0 : featureLevel;
  }
}
