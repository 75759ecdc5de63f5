package com.valmerel.droid.argo.sdk.internal.tzdata;

import com.valmerel.io.simplybt.core.model.tz.SbtTzConfigRawData;
import java.util.List;

/**
 * Gives the time zone data written to the locks.
 */
public interface IArgoTzDataProvider {

    List<String> getAvailableTimezoneIDs();

    SbtTzConfigRawData getTzConfigRawData(String timezoneID) throws IllegalArgumentException;

    boolean hasTzConfigRawData(String timezoneID) throws IllegalArgumentException;

}
