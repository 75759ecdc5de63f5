/*
 * Converts the device's reported operational mode into the SDK operational mode through a
 * three-entry table built once in the constructor and then made unmodifiable. NORMAL, MASTER and
 * OFFLINE map to their same-named SDK values; a null mode or any other transport constant returns
 * null.
 */
package com.valmerel.droid.argo.sdk.internal.model.device.impl;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceOperationalMode;
import com.valmerel.droid.argo.sdk.internal.model.core.IArgoModelF2AEnumMapper;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceOperationalMode;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Default entity mapper for mapping {@link SbtDeviceOperationalMode} values to
 * {@link ArgoDeviceOperationalMode} values.
 *
 */
class DefaultArgoDeviceOperationalModeEnumMapper
    implements IArgoModelF2AEnumMapper<SbtDeviceOperationalMode, ArgoDeviceOperationalMode> {

  /**
   * Holds exactly the three pairs put in the constructor.
   */
  private final Map<SbtDeviceOperationalMode, ArgoDeviceOperationalMode> sbt2ArgoMap;

  /**
   * Constructor.
   */
  public DefaultArgoDeviceOperationalModeEnumMapper() {
    Map<SbtDeviceOperationalMode, ArgoDeviceOperationalMode> tmpMap = new HashMap<SbtDeviceOperationalMode, ArgoDeviceOperationalMode>();
    tmpMap.put(SbtDeviceOperationalMode.NORMAL, ArgoDeviceOperationalMode.NORMAL);
    tmpMap.put(SbtDeviceOperationalMode.MASTER, ArgoDeviceOperationalMode.MASTER);
    tmpMap.put(SbtDeviceOperationalMode.OFFLINE, ArgoDeviceOperationalMode.OFFLINE);

    this.sbt2ArgoMap = Collections.unmodifiableMap(tmpMap);
  }

  /** {@inheritDoc} */
  @Override
  public ArgoDeviceOperationalMode getArgoValue(final SbtDeviceOperationalMode p_foreignEntity) {
    // No default is substituted, so a mode without an entry reaches the caller as null.
    return p_foreignEntity != null ? this.sbt2ArgoMap.get(p_foreignEntity) : null;
  }

}
