/*
 * Immutable snapshot of the current time, the time zone short name and an uptime timestamp. The
 * constructor checks each argument with ArgUtils.assertNotNull before assigning it.
 */
package com.valmerel.io.gwcfg.core.model.system;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

/**
 * Time info.
 */
public class GwCfgSysTimeInfo extends AbstractSimplePojo {

    private final GwCfgTimestamp nowTs;
    private final GwCfgTimestamp uptimeTs;
    private final String tzShortName;

    /**
     * The parameter order (now, zone name, uptime) differs from the field order, so callers must
     * pass the zone string second.
     */
    public GwCfgSysTimeInfo(final GwCfgTimestamp nowTs, final String tzShortName, final GwCfgTimestamp uptimeTs)
            throws IllegalArgumentException {

        ArgUtils.assertNotNull(nowTs);
        ArgUtils.assertNotNull(tzShortName);
        ArgUtils.assertNotNull(uptimeTs);
        this.nowTs = nowTs;
        this.tzShortName = tzShortName;
        this.uptimeTs = uptimeTs;
    }

    public GwCfgTimestamp getNowTs() {
        return nowTs;
    }

    public String getTzShortName() {
        return tzShortName;
    }

    public GwCfgTimestamp getUptimeTs() {
        return uptimeTs;
    }
}
