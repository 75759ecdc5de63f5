/*
 * Answers time zone lookups from a map given at construction. The map is held as passed, not
 * copied, so later changes to it show through every method.
 */
package com.valmerel.io.simplybt.client.tz.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.tz.ISbtClientTzConfigRawDataProvider;
import com.valmerel.io.simplybt.core.model.tz.SbtTzConfigRawData;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class DefaultSbtClientTzConfigRawDataProvider implements ISbtClientTzConfigRawDataProvider {
	
	public final Map<String, SbtTzConfigRawData> tzDataMap;
	
	public DefaultSbtClientTzConfigRawDataProvider(final Map<String, SbtTzConfigRawData> map) throws IllegalArgumentException {
		super();
		ArgUtils.assertNotNull(map);
		this.tzDataMap = map;
	}
	
	@Override
	public Set<String> getAvailableTzNames() {
		// Returns a read-only view of the key set, which still tracks changes made to the map
		// itself.
		return Collections.unmodifiableSet(this.tzDataMap.keySet());
	}
	
	@Override
	public SbtTzConfigRawData getTzData(final String timeZoneName) throws IllegalArgumentException {
		ArgUtils.assertStringNotEmpty(timeZoneName);
		// Yields null for a name with no entry; hasTzData tells that case apart from a name mapped
		// to null.
		return this.tzDataMap.get(timeZoneName);
	}
	
	@Override
	public boolean hasTzData(final String timeZoneName) throws IllegalArgumentException {
		ArgUtils.assertStringNotEmpty(timeZoneName);
		return this.tzDataMap.containsKey(timeZoneName);
	}
}
