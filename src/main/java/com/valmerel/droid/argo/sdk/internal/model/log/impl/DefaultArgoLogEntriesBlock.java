/*
 * Immutable Argo log page that holds the wrapped entries, the index the page starts at and whether
 * more entries follow; the entry count is simply the list size.
 */
package com.valmerel.droid.argo.sdk.internal.model.log.impl;

import com.valmerel.droid.argo.sdk.api.model.log.ArgoLogEntriesBlock;
import com.valmerel.droid.argo.sdk.api.model.log.ArgoLogEntry;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

class DefaultArgoLogEntriesBlock implements ArgoLogEntriesBlock {
	private final boolean moreAvailable;
	private final int startIndex;
	private final List<ArgoLogEntry> entries;

	public DefaultArgoLogEntriesBlock(final int startIndex, final boolean moreAvailable, final ArgoLogEntry[] entries) {
		super();
		ArgUtils.assertNotNull(entries);
		this.moreAvailable = moreAvailable;
		this.startIndex = startIndex;
		// Arrays.asList views the given array without copying it, so the unmodifiable list stops
		// writes through getEntries but still shows later writes to the array passed to the
		// constructor.
		this.entries = Collections.unmodifiableList(Arrays.asList(entries));
	}

	@Override
	public List<ArgoLogEntry> getEntries() {
		return this.entries;
	}

	@Override
	public int getEntriesCount() {
		return this.entries.size();
	}

	@Override
	public int getStartIndex() {
		return this.startIndex;
	}

	@Override
	public boolean isMoreAvailable() {
		return this.moreAvailable;
	}
}
