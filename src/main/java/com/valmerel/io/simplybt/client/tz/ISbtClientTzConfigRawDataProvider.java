/*
 * Looks up raw time zone config data by zone name and lists the names it can answer for.
 */
package com.valmerel.io.simplybt.client.tz;

import com.valmerel.io.simplybt.core.model.tz.SbtTzConfigRawData;

import java.util.Set;

public interface ISbtClientTzConfigRawDataProvider {
	
	Set<String> getAvailableTzNames();
	
	SbtTzConfigRawData getTzData(String utcTimeZoneId) throws IllegalArgumentException;
	
	boolean hasTzData(String utcTimeZoneId) throws IllegalArgumentException;
}
