/*
 * Converts WPA Wi-Fi credentials (SSID, security type, passphrase, PSK) between a JSON object map
 * and GwCfgNetWifiWpaSettings. The text fields map one to one, while the PSK is held as UBytes and
 * travels in JSON as a plain hex string. Encoding omits empty values, and decoding maps a missing
 * PSK to UBytes.EMPTY, so an empty PSK survives a round trip.
 */
package com.valmerel.io.gwcfg.core.model.network.codec;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.gwcfg.core.model.codec.impl.AbstractGwCfgJsonObjectCodec;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetWifiWpaSettings;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.SneakyThrows;

public class GwCfgNetWifiWpaSettingsJsonObjectCodec extends AbstractGwCfgJsonObjectCodec<GwCfgNetWifiWpaSettings> {

  public static final String JPN_SSID = "ssid";
  public static final String JPN_SECURITY_TYPE = "securityType";
  public static final String JPN_PASSPHRASE = "passphrase";
  public static final String JPN_PSK = "psk";
  
  /**
   * Keeps empty strings out of the output, so unset text fields produce no key at all.
   */
  private void addIfNotEmpty(Map<String, Object> json, String property, String value) {

    if (value.isEmpty()) {
      return;
    }
    json.put(property, value);
  }
  
  public GwCfgNetWifiWpaSettingsJsonObjectCodec() {
    super();
  }
  
  private UBytes doDecodePsk(Map<String, Object> json) throws CodecException {

    String pskStr = decodeString(JPN_PSK, json);
    // A null psk string yields UBytes.EMPTY, which matches encodeValue writing the key only for a
    // non-empty PSK.
    if (pskStr == null) {
      return UBytes.EMPTY;
    }

    // Any RuntimeException from hex parsing is rethrown as the codec's InvalidInputException
    // naming the psk property.
    try {
      return UBytes.createFromPlainHexString(pskStr);
    } catch (RuntimeException e) {
      throw new InvalidInputException("invalid property value  - property: " + JPN_PSK + " - " + e.getMessage(), e);
    }
  }
  
  @Override
  @SneakyThrows
  public final GwCfgNetWifiWpaSettings decodeValue(Map json) {
    return new GwCfgNetWifiWpaSettings.Builder()
        .setSsid(decodeString(JPN_SSID, json))
        .setSecurityType(decodeString(JPN_SECURITY_TYPE, json))
        .setPassphrase(decodeString(JPN_PASSPHRASE, json))
        .setPsk(doDecodePsk(json))
        .build();
  }

  @Override
  public final void encodeValue(GwCfgNetWifiWpaSettings value, LinkedHashMap<String, Object> json) {

    addIfNotEmpty(json, JPN_SSID, value.getSsid());
    addIfNotEmpty(json, JPN_SECURITY_TYPE, value.getSecurityType());
    addIfNotEmpty(json, JPN_PASSPHRASE, value.getPassphrase());

    // Only a non-empty PSK is written, converted from its byte array into a hex string under the
    // psk key.
    if (value.getPsk().length() > 0) {
      json.put(JPN_PSK, HexStringUtils.ubyteArrToSimpleHexString(value.getPsk().toArray()));
    }
  }
}
