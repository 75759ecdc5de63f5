/*
 * Converts Wi-Fi connection status (WPA state, the rsna4WayHsFailures count, optional network
 * details) between a JSON object map and GwCfgNetWifiStatus. The network details form a nested
 * object handled by a GwCfgNetWifiNetworkInfoJsonObjectCodec held in a field. They are written
 * only when the status carries them.
 */
package com.valmerel.io.gwcfg.core.model.network.codec;

import com.valmerel.io.gwcfg.core.model.codec.impl.AbstractGwCfgJsonObjectCodec;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetWifiNetworkInfo;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetWifiStatus;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.SneakyThrows;

public class GwCfgNetWifiStatusJsonObjectCodec extends AbstractGwCfgJsonObjectCodec<GwCfgNetWifiStatus> {

  public static final String JPN_NETWORK_INFO = "networkInfo";
  public static final String JPN_WPA_STATE = "wpaState";
  public static final String JPN_RSNA_4WAY_HS_FAILURES = "rsna4WayHsFailures";
  
  public final GwCfgNetWifiNetworkInfoJsonObjectCodec networkInfoCodec;
  
  public GwCfgNetWifiStatusJsonObjectCodec() {
    super();
    networkInfoCodec = new GwCfgNetWifiNetworkInfoJsonObjectCodec();
  }
  
  @Override
  public final GwCfgNetWifiStatus decodeValue(Map json) {
    String wpaState = decodeOptionalString(JPN_WPA_STATE, json);
    Number _4WayHsFailuresEncoded = decodeNumber(JPN_RSNA_4WAY_HS_FAILURES, json);
    // -1 when the failure count is not reported
    int rsna4WayHsFailures = _4WayHsFailuresEncoded != null 
        ? _4WayHsFailuresEncoded.intValue() 
        : -1;
    // The result of decodeObject with networkInfoCodec is cast back to GwCfgNetWifiNetworkInfo,
    // the type that codec's decodeValue returns.
    GwCfgNetWifiNetworkInfo networkInfo = (GwCfgNetWifiNetworkInfo) decodeObject(json, JPN_NETWORK_INFO, networkInfoCodec);

    return new GwCfgNetWifiStatus(wpaState, rsna4WayHsFailures, networkInfo);
  }

  @Override
  @SneakyThrows
  public final void encodeValue(GwCfgNetWifiStatus value, LinkedHashMap<String, Object> json) {
    json.put(JPN_WPA_STATE, value.getWpaState());
    // The count is always written, including a -1 that decoding produced for a missing value.
    json.put(JPN_RSNA_4WAY_HS_FAILURES, value.getRsna4WayHsFailures());
    if (value.hasNetworkInfo()) {
      json.put(JPN_NETWORK_INFO, networkInfoCodec.encode(value.getNetworkInfo()));
    }
  }
}
