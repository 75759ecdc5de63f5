/*
 * Converts GwCfgSysDeviceInfo to and from a JSON object map with four string keys. Decoding reads
 * each key with decodeOptionalString and passes the result to the matching Builder setter. The
 * value returned for a missing key therefore still goes through that setter's assertNotNull check.
 * Encoding writes the four getters back under the same keys.
 */
package com.valmerel.io.gwcfg.core.model.system.codec;

import com.valmerel.io.gwcfg.core.model.codec.impl.AbstractGwCfgJsonObjectCodec;
import com.valmerel.io.gwcfg.core.model.system.GwCfgSysDeviceInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public class GwCfgSysDeviceInfoJsonObjectCodec extends AbstractGwCfgJsonObjectCodec<GwCfgSysDeviceInfo> {

    public static final String JPN_HOSTNAME = "hostname";
    public static final String JPN_IMAGE = "image";
    public static final String JPN_KERNEL_VERSION = "kernelVersion";
    public static final String JPN_HW_MODEL = "hwModel";

    @Override
    public final GwCfgSysDeviceInfo decodeValue(final Map m) {

        final GwCfgSysDeviceInfo.Builder builder = new GwCfgSysDeviceInfo.Builder();

        // Setter order does not matter here; the builder applies every value only when build is
        // called.
        builder.setHostname(decodeOptionalString(JPN_HOSTNAME, m));
        builder.setImage(decodeOptionalString(JPN_IMAGE, m));
        builder.setKernelVersion(decodeOptionalString(JPN_KERNEL_VERSION, m));
        builder.setHwModel(decodeOptionalString(JPN_HW_MODEL, m));

        return builder.build();
    }

    @Override
    public final void encodeValue(final GwCfgSysDeviceInfo objVal,
                                  final LinkedHashMap<String, Object> map) {

        // The LinkedHashMap keeps insertion order, so keys come out as hostname, image,
        // kernelVersion, hwModel.
        map.put(JPN_HOSTNAME, objVal.getHostname());
        map.put(JPN_IMAGE, objVal.getImage());
        map.put(JPN_KERNEL_VERSION, objVal.getKernelVersion());
        map.put(JPN_HW_MODEL, objVal.getHwModel());
    }
}
