/*
 * Read-only Argo view over one SimplyBt log entry; each getter reads the wrapped entry on demand
 * and unwraps the code and timestamp objects to their raw values.
 */
package com.valmerel.droid.argo.sdk.internal.model.log.impl;

import com.valmerel.droid.argo.sdk.api.model.log.ArgoLogEntry;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.log.SbtLogEntry;

import java.util.Date;

class SbtArgoLogEntry implements ArgoLogEntry {
	private final SbtLogEntry sbtLogEntry;

	public SbtArgoLogEntry(final SbtLogEntry sbtLogEntry) {
		super();
		ArgUtils.assertNotNull(sbtLogEntry);
		this.sbtLogEntry = sbtLogEntry;
	}

	/**
	 * Equality and hashCode both delegate to the wrapped entry, so two wrappers of equal entries
	 * are equal, and an object that is not an SbtArgoLogEntry is never equal.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o instanceof SbtArgoLogEntry) {
			final SbtArgoLogEntry entry = (SbtArgoLogEntry) o;
			return this.sbtLogEntry.equals(entry.sbtLogEntry);
		} else {
			return false;
		}
	}

	@Override
	public int getBattery() {
		return this.sbtLogEntry.getBattery();
	}

	@Override
	public int getEventCode() {
		return this.sbtLogEntry.getEventCode().getValue();
	}

	@Override
	public String getExtraDescription() {
		return this.sbtLogEntry.getExtraDescription();
	}

	@Override
	public int getListCode() {
		return this.sbtLogEntry.getListCode().getValue();
	}

	@Override
	public long getTimestamp() {
		// Raw timestamp value; getTimestampAsDate converts the same timestamp through its toDate
		// method instead.
		return this.sbtLogEntry.getTimestamp().getValue();
	}

	@Override
	public Date getTimestampAsDate() {
		return this.sbtLogEntry.getTimestamp().toDate();
	}

	@Override
	public String getUserInfo() {
		return this.sbtLogEntry.getUserInfo();
	}

	@Override
	public int hashCode() {
		return this.sbtLogEntry.hashCode();
	}
}
