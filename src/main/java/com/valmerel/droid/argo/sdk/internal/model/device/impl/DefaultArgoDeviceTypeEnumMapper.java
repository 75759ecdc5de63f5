/*
 * Converts the transport-layer device type into the SDK device type through a seven-entry table
 * built once in the constructor and made unmodifiable. Each listed type maps to the SDK constant
 * of the same name; a null type or one without an entry returns null.
 */
package com.valmerel.droid.argo.sdk.internal.model.device.impl;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceType;
import com.valmerel.droid.argo.sdk.internal.model.core.IArgoModelF2AEnumMapper;
import com.valmerel.io.simplybt.core.model.device.ESbtDeviceType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Default entity mapper for mapping {@link ESbtDeviceType} values to
 * {@link ArgoDeviceType} values.
 *
 */
class DefaultArgoDeviceTypeEnumMapper
    implements IArgoModelF2AEnumMapper<ESbtDeviceType, ArgoDeviceType> {

  /**
   * Keyed by the transport enum; a transport type left out here has no SDK counterpart.
   */
  private final Map<ESbtDeviceType, ArgoDeviceType> sbt2ArgoMap;

  /**
   * Constructor.
   */
  public DefaultArgoDeviceTypeEnumMapper() {
    Map<ESbtDeviceType, ArgoDeviceType> tmpMap = new HashMap<ESbtDeviceType, ArgoDeviceType>();
    tmpMap.put(ESbtDeviceType.ARIES, ArgoDeviceType.ARIES);
    tmpMap.put(ESbtDeviceType.LIBRA, ArgoDeviceType.LIBRA);
    tmpMap.put(ESbtDeviceType.LOCKER, ArgoDeviceType.LOCKER);
    tmpMap.put(ESbtDeviceType.SMART_RELAY, ArgoDeviceType.SMART_RELAY);
    tmpMap.put(ESbtDeviceType.STYLOS_KD, ArgoDeviceType.STYLOS_KD);
    tmpMap.put(ESbtDeviceType.STYLOS_LED, ArgoDeviceType.STYLOS_LED);
    tmpMap.put(ESbtDeviceType.X1R_EVO, ArgoDeviceType.X1R_EVO);

    this.sbt2ArgoMap = Collections.unmodifiableMap(tmpMap);
  }

  /** {@inheritDoc} */
  @Override
  public ArgoDeviceType getArgoValue(final ESbtDeviceType p_foreignEntity) {
    // For example LOCKER yields ArgoDeviceType.LOCKER; no default replaces a missing entry.
    return p_foreignEntity != null ? this.sbt2ArgoMap.get(p_foreignEntity) : null;
  }

}
