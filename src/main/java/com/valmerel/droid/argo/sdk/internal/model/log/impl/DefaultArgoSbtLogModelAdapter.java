/*
 * Converts SimplyBt log entries into Argo ones by wrapping each in an SbtArgoLogEntry. A block is
 * built by wrapping every array element in order, and the start index and flag pass through
 * unchanged.
 */
package com.valmerel.droid.argo.sdk.internal.model.log.impl;

import com.valmerel.droid.argo.sdk.api.model.log.ArgoLogEntriesBlock;
import com.valmerel.droid.argo.sdk.api.model.log.ArgoLogEntry;
import com.valmerel.droid.argo.sdk.internal.model.log.IArgoSbtLogModelAdapter;
import com.valmerel.io.simplybt.core.model.log.SbtLogEntry;

/**
 * Default Argo <-> SimplyBt log entry wrapper.
 */
public class DefaultArgoSbtLogModelAdapter implements IArgoSbtLogModelAdapter {
	@Override
	public ArgoLogEntriesBlock wrapLogEntriesBlock(final int startIndex, final boolean moreAvailable, final SbtLogEntry[] entries) {
		// A null array and an empty array both yield an empty block, so the block's list is never
		// null.
		if (entries == null || entries.length == 0) {
			return new DefaultArgoLogEntriesBlock(startIndex, moreAvailable, new ArgoLogEntry[0]);
		}

		final int size = entries.length;
		final ArgoLogEntry[] argoEntries = new ArgoLogEntry[size];
		for (int i = 0; i < size; i++) {
			argoEntries[i] = wrapLogEntry(entries[i]);
		}
		return new DefaultArgoLogEntriesBlock(startIndex, moreAvailable, argoEntries);
	}

	@Override
	public ArgoLogEntry wrapLogEntry(final SbtLogEntry sbtLogEntry) {
		// Null maps to null, so a null array element becomes a null entry in the block.
		if (sbtLogEntry == null) {
			return null;
		}
		return new SbtArgoLogEntry(sbtLogEntry);
	}
}
