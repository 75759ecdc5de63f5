/*
 * Maps in the opposite direction from the other mappers here: an SDK open type is turned into the
 * transport-layer open type. The seven SDK values each map to the same-named transport constant
 * through a table fixed at construction, and a null or unlisted value returns null.
 */
package com.valmerel.droid.argo.sdk.internal.model.device.impl;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceOpenType;
import com.valmerel.droid.argo.sdk.internal.model.core.IArgoModelA2FEnumMapper;
import com.valmerel.io.simplybt.core.model.open.SbtOpenType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Default mapper for relating ArgoDeviceOpenType value to their equivalent value in the device layer.
 *
 */
class DefaultArgoDeviceOpenTypeEnumMapper
    implements IArgoModelA2FEnumMapper<SbtOpenType, ArgoDeviceOpenType> {

  /**
   * Keyed by the SDK value because lookups start from the SDK side.
   */
  private final Map<ArgoDeviceOpenType, SbtOpenType> argo2SbtMap;

  /**
   * Constructor.
   */
  public DefaultArgoDeviceOpenTypeEnumMapper() {
    Map<ArgoDeviceOpenType, SbtOpenType> tmpMap = new HashMap<ArgoDeviceOpenType, SbtOpenType>();
    tmpMap.put(ArgoDeviceOpenType.NORMAL, SbtOpenType.NORMAL);
    tmpMap.put(ArgoDeviceOpenType.PASSAGE_MODE_OFF, SbtOpenType.PASSAGE_MODE_OFF);
    tmpMap.put(ArgoDeviceOpenType.PASSAGE_MODE_ON, SbtOpenType.PASSAGE_MODE_ON);
    tmpMap.put(ArgoDeviceOpenType.PASSAGE_MODE_TOGGLE, SbtOpenType.PASSAGE_MODE_TOGGLE);
    tmpMap.put(ArgoDeviceOpenType.VIP_MODE_OFF, SbtOpenType.VIP_MODE_OFF);
    tmpMap.put(ArgoDeviceOpenType.VIP_MODE_ON, SbtOpenType.VIP_MODE_ON);
    tmpMap.put(ArgoDeviceOpenType.VIP_MODE_TOGGLE, SbtOpenType.VIP_MODE_TOGGLE);

    this.argo2SbtMap = Collections.unmodifiableMap(tmpMap);
  }

  /** {@inheritDoc} */
  @Override
  public SbtOpenType getForeignEntity(final ArgoDeviceOpenType p_argoEntity) {
    // Null in gives null out; for example VIP_MODE_TOGGLE gives SbtOpenType.VIP_MODE_TOGGLE.
    return p_argoEntity != null ? this.argo2SbtMap.get(p_argoEntity) : null;
  }

}
