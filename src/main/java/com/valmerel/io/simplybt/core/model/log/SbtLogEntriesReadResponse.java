/*
 * Carries one batch of log entries with a flag telling whether more remain to be read; the array
 * is cloned on the way in and on each get, while the entries themselves are shared.
 */
package com.valmerel.io.simplybt.core.model.log;

import com.valmerel.iclc.model.core.pojo.AbstractComplexPojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SbtLogEntriesReadResponse extends AbstractComplexPojo {

    public SbtLogEntriesReadResponse(SbtLogEntry[] entries, boolean moreAvailable) throws IllegalArgumentException {
        ArgUtils.assertArrayNotNull(entries);

        this.moreAvailable = moreAvailable;
        this.entries = entries.clone();
    }

    public SbtLogEntry[] getEntries() {
        return entries.clone();
    }

    public int getEntriesCount() {
        // Reads the stored array's length directly, without the copy that getEntries makes.
        return entries.length;
    }

    public boolean isMoreAvailable() {
        return moreAvailable;
    }

    private final SbtLogEntry[] entries;
    private final boolean moreAvailable;
}
