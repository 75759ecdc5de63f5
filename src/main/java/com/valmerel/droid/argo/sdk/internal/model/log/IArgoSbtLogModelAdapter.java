/*
 * Declares the conversion from SimplyBt log entries to Argo log objects, either one entry at a
 * time or as a page that carries its start index and a more-available flag.
 */
package com.valmerel.droid.argo.sdk.internal.model.log;

import com.valmerel.droid.argo.sdk.api.model.log.ArgoLogEntriesBlock;
import com.valmerel.droid.argo.sdk.api.model.log.ArgoLogEntry;
import com.valmerel.io.simplybt.core.model.log.SbtLogEntry;

/**
 * Argo <-> SimplyBt log entry wrapper.
 */
public interface IArgoSbtLogModelAdapter {
	ArgoLogEntriesBlock wrapLogEntriesBlock(final int startIndex, final boolean moreAvailable, final SbtLogEntry[] entries);

	ArgoLogEntry wrapLogEntry(final SbtLogEntry sbtLogEntry);
}
