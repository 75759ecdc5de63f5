/*
 * Converts GwCfgSysTimeInfo to and from a JSON object map. The two timestamps are stored as
 * numbers through one shared GwCfgTimestampNumberCodec, and the zone name is stored as a plain
 * string. Decoding reads the three keys and passes them to the constructor, whose null checks
 * apply to the decoded values.
 */
package com.valmerel.io.gwcfg.core.model.system.codec;

import com.valmerel.io.gwcfg.core.model.codec.impl.AbstractGwCfgJsonObjectCodec;
import com.valmerel.io.gwcfg.core.model.system.GwCfgSysTimeInfo;
import com.valmerel.io.gwcfg.core.model.system.GwCfgTimestamp;

import lombok.SneakyThrows;

import java.util.LinkedHashMap;
import java.util.Map;

public class GwCfgSysTimeInfoJsonObjectCodec extends AbstractGwCfgJsonObjectCodec<GwCfgSysTimeInfo> {

    public static final String JPN_NOW_TS = "nowTs";
    public static final String JPN_UPTIME_TS = "uptimeTs";
    public static final String JPN_TZ_SHORT_NAME = "tzShortName";

    /**
     * One number codec per object codec, reused for both timestamp fields in both directions.
     */
    private final GwCfgTimestampNumberCodec tsNumberCodec = new GwCfgTimestampNumberCodec();

    @Override
    public final GwCfgSysTimeInfo decodeValue(final Map m) {

        // decodeTimestamp is inherited and takes the key and the number codec; its result must be
        // cast to GwCfgTimestamp.
        final GwCfgTimestamp nowTs = (GwCfgTimestamp) decodeTimestamp(m, JPN_NOW_TS, this.tsNumberCodec);
        final String tzShortName = decodeOptionalString(JPN_TZ_SHORT_NAME, m);
        final GwCfgTimestamp uptimeTs = (GwCfgTimestamp) decodeTimestamp(m, JPN_UPTIME_TS, this.tsNumberCodec);

        // Arguments follow the constructor order: now, zone name, uptime.
        return new GwCfgSysTimeInfo(nowTs, tzShortName, uptimeTs);
    }

    @SneakyThrows
    @Override
    public final void encodeValue(final GwCfgSysTimeInfo objVal,
                                  final LinkedHashMap<String, Object> map) {

        // Output key order is nowTs, tzShortName, uptimeTs because of LinkedHashMap insertion
        // order.
        map.put(JPN_NOW_TS, this.tsNumberCodec.encode(objVal.getNowTs()));
        map.put(JPN_TZ_SHORT_NAME, objVal.getTzShortName());
        map.put(JPN_UPTIME_TS, this.tsNumberCodec.encode(objVal.getUptimeTs()));
    }
}
