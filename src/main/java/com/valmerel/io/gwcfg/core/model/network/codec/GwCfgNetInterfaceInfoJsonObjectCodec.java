/*
 * Maps an interface description (name, MAC address, Wi-Fi flag) between a JSON object map and
 * GwCfgNetInterfaceInfo. The MAC arrives as text and is parsed into GwCfgNetMacAddress, and
 * encoding turns it back into its string form, so the two directions meet through fromString and
 * toString.
 */
package com.valmerel.io.gwcfg.core.model.network.codec;

import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.io.gwcfg.core.model.codec.impl.AbstractGwCfgJsonObjectCodec;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetInterfaceInfo;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetMacAddress;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.SneakyThrows;

public class GwCfgNetInterfaceInfoJsonObjectCodec extends AbstractGwCfgJsonObjectCodec<GwCfgNetInterfaceInfo> {

  public static final String JPN_NAME = "name";
  public static final String JPN_MAC_ADDRESS = "mac";
  public static final String JPN_WIFI_FLAG = "wifi";

  @Override
  @SneakyThrows
  public final GwCfgNetInterfaceInfo decodeValue(Map json) {
    String name = decodeOptionalString(JPN_NAME, json);
    
    String macAddressStr = decodeOptionalString(JPN_MAC_ADDRESS, json);
    GwCfgNetMacAddress macAddress;
    // A parse failure surfaces as IllegalArgumentException; it is rethrown as
    // InvalidInputException naming the mac property, and @SneakyThrows lets that checked exception
    // leave decodeValue without a throws clause.
    try {
      macAddress = GwCfgNetMacAddress.fromString(macAddressStr);
    } catch (IllegalArgumentException e) {
      throw new InvalidInputException("invalid property value - property: " + JPN_MAC_ADDRESS + ", cause: " + e.getMessage(), e);
    }
    
    boolean wifi = decodeOptionalBoolean(JPN_WIFI_FLAG, json);
    
    return new GwCfgNetInterfaceInfo(name, macAddress, wifi);
  }

  @Override
  public final void encodeValue(GwCfgNetInterfaceInfo value, LinkedHashMap<String, Object> json) {

    json.put(JPN_NAME, value.getName());
    json.put(JPN_MAC_ADDRESS, value.getMacAddress().toString());
    json.put(JPN_WIFI_FLAG, value.isWifi());
  }
}
