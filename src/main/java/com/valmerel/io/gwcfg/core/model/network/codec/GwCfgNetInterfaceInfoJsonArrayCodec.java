/*
 * Binds the JSON array codec base to GwCfgNetInterfaceInfo elements, handing it the element class
 * and a new per-entry object codec.
 */
package com.valmerel.io.gwcfg.core.model.network.codec;

import com.valmerel.io.gwcfg.core.model.codec.impl.AbstractGwCfgJsonArrayCodec;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetInterfaceInfo;

import java.util.Map;

public class GwCfgNetInterfaceInfoJsonArrayCodec 
    extends AbstractGwCfgJsonArrayCodec<GwCfgNetInterfaceInfo, Map<String, Object>> {

  public GwCfgNetInterfaceInfoJsonArrayCodec() {
    super(GwCfgNetInterfaceInfo.class, new GwCfgNetInterfaceInfoJsonObjectCodec());
  }

}
