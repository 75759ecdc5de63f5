/*
 * Converts one Wi-Fi scan result (BSSID, SSID, band, signal strength, capabilities text) between a
 * JSON object map and GwCfgNetWifiScanResult. Decoding reads each property in turn and parses the
 * BSSID into a MAC address. Encoding writes all five keys in a fixed order, which the
 * LinkedHashMap keeps in the output.
 */
package com.valmerel.io.gwcfg.core.model.network.codec;

import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.io.gwcfg.core.model.codec.impl.AbstractGwCfgJsonObjectCodec;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetMacAddress;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetWifiScanResult;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.SneakyThrows;

public class GwCfgNetWifiScanResultJsonObjectCodec extends AbstractGwCfgJsonObjectCodec<GwCfgNetWifiScanResult> {

  public static final String JPN_BSSID = "bssid";
  public static final String JPN_SSID = "ssid";
  public static final String JPN_BAND = "band";
  public static final String JPN_SIGNAL_STRENGTH = "signal";
  public static final String JPN_CAPABILITIES = "capabilities";

  @Override
  @SneakyThrows
  public final GwCfgNetWifiScanResult decodeValue(Map json) {
    String bssidStr = decodeOptionalString(JPN_BSSID, json);
    GwCfgNetMacAddress bssid;
    // A rejected BSSID string is rethrown as InvalidInputException naming the property, escaping
    // through @SneakyThrows.
    try {
      bssid = GwCfgNetMacAddress.fromString(bssidStr);
    } catch (IllegalArgumentException e) {
      throw new InvalidInputException("invalid property value - property: " + JPN_BSSID + ", cause: " + e.getMessage(), e);
    }
    String ssid = decodeOptionalString(JPN_SSID, json);
    String band = decodeOptionalString(JPN_BAND, json);
    // The signal is read through decodeSignal rather than decodeNumber, and its result is narrowed
    // to int; intValue is called directly, so that call must return a non-null Number.
    int signalStrength = decodeSignal(json).intValue();
    String capabilities = decodeOptionalString(JPN_CAPABILITIES, json);

    return new GwCfgNetWifiScanResult(bssid, ssid, band, signalStrength, capabilities);
  }

  @Override
  public final void encodeValue(GwCfgNetWifiScanResult value, LinkedHashMap<String, Object> json) {

    json.put(JPN_BSSID, value.getBssid().toString());
    json.put(JPN_SSID, value.getSsid());
    json.put(JPN_BAND, value.getBand());
    json.put(JPN_SIGNAL_STRENGTH, value.getSignalStrength());
    json.put(JPN_CAPABILITIES, value.getCapabilities());
  }
}
