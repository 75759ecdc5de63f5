/*
 * Converts the details of a connected Wi-Fi network (BSSID, SSID, generation) between a JSON
 * object map and GwCfgNetWifiNetworkInfo. GwCfgNetWifiStatusJsonObjectCodec holds one of these as
 * the codec for its networkInfo sub-object.
 */
package com.valmerel.io.gwcfg.core.model.network.codec;

import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.io.gwcfg.core.model.codec.impl.AbstractGwCfgJsonObjectCodec;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetMacAddress;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetWifiNetworkInfo;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.SneakyThrows;

public class GwCfgNetWifiNetworkInfoJsonObjectCodec extends AbstractGwCfgJsonObjectCodec<GwCfgNetWifiNetworkInfo> {

  public static final String JPN_BSSID = "bssid";
  public static final String JPN_SSID = "ssid";
  public static final String JPN_WIFI_GEN = "wifiGen";

  public GwCfgNetWifiNetworkInfoJsonObjectCodec() {
    super();
  }

  @Override
  @SneakyThrows
  public final GwCfgNetWifiNetworkInfo decodeValue(Map json) {
    String bssidStr = decodeOptionalString(JPN_BSSID, json);
    GwCfgNetMacAddress bssid;
    // The BSSID text is parsed as a MAC address, and a malformed value becomes
    // InvalidInputException naming bssid, thrown through @SneakyThrows.
    try {
      bssid = GwCfgNetMacAddress.fromString(bssidStr);
    } catch (IllegalArgumentException e) {
      throw new InvalidInputException("invalid property value - property: " + JPN_BSSID + ", cause: " + e.getMessage(), e);
    }
    String ssid = decodeOptionalString(JPN_SSID, json);
    // Reading the generation as a Number and narrowing with intValue accepts whatever Number
    // subtype the map holds; for example 6.0 becomes 6.
    Number wifiGenEncoded = decodeNumber(JPN_WIFI_GEN, json);
    // -1 when the generation is not reported
    int wifiGen = wifiGenEncoded != null ? wifiGenEncoded.intValue() : -1;

    return new GwCfgNetWifiNetworkInfo(bssid, ssid, wifiGen);
  }

  @Override
  public final void encodeValue(GwCfgNetWifiNetworkInfo value, LinkedHashMap<String, Object> json) {

    GwCfgNetMacAddress bssid = value.getBssid();
    json.put(JPN_BSSID, bssid.toString());
    json.put(JPN_SSID, value.getSsid());
    // The generation is written as is, so a -1 produced during decoding is emitted as -1 rather
    // than omitted.
    json.put(JPN_WIFI_GEN, value.getWifiGen());
  }
}
