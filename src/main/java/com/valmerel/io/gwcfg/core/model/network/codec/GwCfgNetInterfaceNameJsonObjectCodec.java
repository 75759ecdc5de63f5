/*
 * Encodes a bare interface name as a single-property JSON object under intfName and decodes it
 * back, with the String itself as the value and no model class involved.
 */
package com.valmerel.io.gwcfg.core.model.network.codec;

import com.valmerel.io.gwcfg.core.model.codec.impl.AbstractGwCfgJsonObjectCodec;

import java.util.LinkedHashMap;
import java.util.Map;

public class GwCfgNetInterfaceNameJsonObjectCodec extends AbstractGwCfgJsonObjectCodec<String> {

  public static final String JPN_INTF_NAME = "intfName";

  @Override
  public final String decodeValue(Map json) {
    return decodeOptionalString(JPN_INTF_NAME, json);
  }

  @Override
  public final void encodeValue(String value, LinkedHashMap<String, Object> json) {

    json.put(JPN_INTF_NAME, value);
  }
}
