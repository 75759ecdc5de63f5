/*
 * Converts a network interface configuration to and from a JSON object map: the interface name
 * sits under a plain key, and any WPA settings are nested as a sub-object handled by a separate
 * codec held in a field. Decoding assembles the value through its Builder, while encoding writes
 * the name first and the WPA block only when the value has one.
 */
package com.valmerel.io.gwcfg.core.model.network.codec;

import com.valmerel.io.gwcfg.core.model.codec.impl.AbstractGwCfgJsonObjectCodec;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetInterfaceCfg;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetWifiWpaSettings;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.SneakyThrows;

public class GwCfgNetInterfaceCfgJsonObjectCodec extends AbstractGwCfgJsonObjectCodec<GwCfgNetInterfaceCfg> {

  public static final String JPN_INTF_NAME = "intfName";
  public static final String JPN_WPA_SETTINGS = "wpaSettings";
  
  /**
   * Created once per instance and reused for both decoding and encoding the nested WPA object.
   */
  public final GwCfgNetWifiWpaSettingsJsonObjectCodec wpaSettingsCodec;
  
  public GwCfgNetInterfaceCfgJsonObjectCodec() {
    super();
    wpaSettingsCodec = new GwCfgNetWifiWpaSettingsJsonObjectCodec();
  }
  
  @Override
  public final GwCfgNetInterfaceCfg decodeValue(Map json) {
    String intfName = decodeOptionalString(JPN_INTF_NAME, json);
    GwCfgNetWifiWpaSettings wpaSettings = (GwCfgNetWifiWpaSettings) decodeObject(json, JPN_WPA_SETTINGS, wpaSettingsCodec); 
    
    return new GwCfgNetInterfaceCfg.Builder()
        .setIntfName(intfName)
        .setWifiWpaSettings(wpaSettings)
        .build();
  }

  @Override
  @SneakyThrows
  public final void encodeValue(GwCfgNetInterfaceCfg value, LinkedHashMap<String, Object> json) {

    json.put(JPN_INTF_NAME, value.getIntfName());
    // Without settings the wpaSettings key is left out entirely rather than written as null.
    if (value.hasWifiWpaSettings()) {
      json.put(JPN_WPA_SETTINGS, wpaSettingsCodec.encode(value.getWifiWpaSettings()));
    }
  }
}
