/*
 * Pairs a zone name with a sync mode. The constructor rejects an empty name and a null mode, so
 * both getters return set values.
 */
package com.valmerel.io.simplybt.core.model.tz;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SbtTzConfigInfo
extends AbstractSimplePojo {

    private final String zoneName;
    private final SbtTzSyncMode syncMode;

    public SbtTzConfigInfo(String zoneName,
            SbtTzSyncMode syncMode)
    throws IllegalArgumentException {
        ArgUtils.assertStringNotEmpty(zoneName);
        // This check, unlike SbtTzConfig where the sync mode is optional, makes the mode required
        // here.
        ArgUtils.assertNotNull(syncMode);
        this.zoneName = zoneName;
        this.syncMode = syncMode;
    }

    public SbtTzSyncMode getSyncMode() {
        return syncMode;
    }

    public String getZoneName() {
        return zoneName;
    }

}
