/*
 * Treats a time-set request as a single timestamp stored under the key "newTs". Decoding and
 * encoding both go through GwCfgTimestampNumberCodec, so the value travels as a plain number.
 */
package com.valmerel.io.gwcfg.core.model.system.codec;

import com.valmerel.io.gwcfg.core.model.codec.impl.AbstractGwCfgJsonObjectCodec;
import com.valmerel.io.gwcfg.core.model.system.GwCfgTimestamp;

import lombok.SneakyThrows;

import java.util.LinkedHashMap;
import java.util.Map;

public class GwCfgSysTimeSetRequestJsonObjectCodec extends AbstractGwCfgJsonObjectCodec<GwCfgTimestamp> {

    public static final String JPN_NEW_TS = "newTs";

    private final GwCfgTimestampNumberCodec tsNumberCodec = new GwCfgTimestampNumberCodec();

    @Override
    public final GwCfgTimestamp decodeValue(final Map m) {

        // The cast is needed because the inherited decodeTimestamp result is not typed as
        // GwCfgTimestamp.
        return (GwCfgTimestamp) decodeTimestamp(m, JPN_NEW_TS, this.tsNumberCodec);
    }

    @SneakyThrows
    @Override
    public final void encodeValue(final GwCfgTimestamp objVal,
                                  final LinkedHashMap<String, Object> map) {

        map.put(JPN_NEW_TS, this.tsNumberCodec.encode(objVal));
    }
}
