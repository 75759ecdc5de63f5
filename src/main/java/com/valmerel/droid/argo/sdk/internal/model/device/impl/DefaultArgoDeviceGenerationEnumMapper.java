/*
 * Translates SBT device generations to Argo generations using a read-only table that maps GEN_1
 * and GEN_2 to their namesakes. Null input returns null, while a non-null value outside the table
 * returns UNKNOWN, so null and unknown remain distinct outcomes.
 */
package com.valmerel.droid.argo.sdk.internal.model.device.impl;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceGeneration;
import com.valmerel.droid.argo.sdk.internal.model.core.IArgoModelF2AEnumMapper;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceGeneration;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class DefaultArgoDeviceGenerationEnumMapper
    implements IArgoModelF2AEnumMapper<SbtDeviceGeneration, ArgoDeviceGeneration> {
  //********************************************************************************************************************
  // fields
  //********************************************************************************************************************
  private final Map<SbtDeviceGeneration, ArgoDeviceGeneration> sbt2ArgoMap;
  //********************************************************************************************************************
  // constructor
  //********************************************************************************************************************
  public DefaultArgoDeviceGenerationEnumMapper() {
    Map<SbtDeviceGeneration, ArgoDeviceGeneration> map = new HashMap<SbtDeviceGeneration, ArgoDeviceGeneration>();
    map.put(SbtDeviceGeneration.GEN_1, ArgoDeviceGeneration.GEN_1);
    map.put(SbtDeviceGeneration.GEN_2, ArgoDeviceGeneration.GEN_2);
    // The table is made unmodifiable, so its two entries stay fixed after construction.
    this.sbt2ArgoMap = Collections.unmodifiableMap(map);
  }
  //********************************************************************************************************************
  // methods - interface IArgoModelF2AEnumMapper
  //********************************************************************************************************************
  @Override
  public ArgoDeviceGeneration getArgoValue(SbtDeviceGeneration foreignValue) {
    // Null passes through as null, separate from UNKNOWN, so callers can tell "no value" apart
    // from "unrecognized value".
    if (foreignValue == null) {
      return null;
    }

    ArgoDeviceGeneration generation = sbt2ArgoMap.get(foreignValue);
    // Any SBT generation other than GEN_1 and GEN_2 falls back to UNKNOWN.
    return (generation == null) ? ArgoDeviceGeneration.UNKNOWN : generation;
  }
}
