/*
 * Binds the JSON array codec base to GwCfgNetWifiScanResult elements, handing it the element class
 * and a new per-entry object codec.
 */
package com.valmerel.io.gwcfg.core.model.network.codec;

import com.valmerel.io.gwcfg.core.model.codec.impl.AbstractGwCfgJsonArrayCodec;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetWifiScanResult;

import java.util.Map;

public class GwCfgNetWifiScanResultJsonArrayCodec 
    extends AbstractGwCfgJsonArrayCodec<GwCfgNetWifiScanResult, Map<String, Object>> {

  public GwCfgNetWifiScanResultJsonArrayCodec() {
    super(GwCfgNetWifiScanResult.class, new GwCfgNetWifiScanResultJsonObjectCodec());
  }

}
