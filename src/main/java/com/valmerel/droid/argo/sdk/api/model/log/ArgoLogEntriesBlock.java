package com.valmerel.droid.argo.sdk.api.model.log;

import java.util.List;

/**
 * A block of log entries read from a lock.
 */
public interface ArgoLogEntriesBlock {

    List<ArgoLogEntry> getEntries();

    int getEntriesCount();

    int getStartIndex();

    boolean isMoreAvailable();

}
