/*
 * Maps GwCfgSysBackendInfo to and from a JSON object map under the keys "name" and "version". Both
 * keys are read with decodeOptionalString, so the decoded values come from that helper's handling
 * of missing keys.
 */
package com.valmerel.io.gwcfg.core.model.system.codec;

import com.valmerel.io.gwcfg.core.model.codec.impl.AbstractGwCfgJsonObjectCodec;
import com.valmerel.io.gwcfg.core.model.system.GwCfgSysBackendInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public class GwCfgSysBackendInfoJsonObjectCodec extends AbstractGwCfgJsonObjectCodec<GwCfgSysBackendInfo> {

    public static final String JPN_NAME = "name";
    public static final String JPN_VERSION = "version";

    @Override
    public final GwCfgSysBackendInfo decodeValue(final Map m) {

        final String name = decodeOptionalString(JPN_NAME, m);
        final String version = decodeOptionalString(JPN_VERSION, m);

        // The constructor takes name first, then version.
        return new GwCfgSysBackendInfo(name, version);
    }

    @Override
    public final void encodeValue(final GwCfgSysBackendInfo objVal,
                                  final LinkedHashMap<String, Object> map) {

        // Insertion order into the LinkedHashMap fixes the output key order as name, then version.
        map.put(JPN_NAME, objVal.getName());
        map.put(JPN_VERSION, objVal.getVersion());
    }
}
