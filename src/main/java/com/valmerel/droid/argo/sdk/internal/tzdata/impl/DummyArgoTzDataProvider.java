/*
 * IArgoTzDataProvider that holds no time zone data. It lists no IDs and reports no data for any
 * ID. Its lookup first checks that the ID is not empty through ArgUtils, then always returns null.
 */
package com.valmerel.droid.argo.sdk.internal.tzdata.impl;

import com.valmerel.droid.argo.sdk.internal.tzdata.IArgoTzDataProvider;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.tz.SbtTzConfigRawData;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({ "squid:S1602" })
public class DummyArgoTzDataProvider
implements IArgoTzDataProvider {

    @Override
    public List<String> getAvailableTimezoneIDs() {
        // This is the shared immutable empty list, so callers cannot add IDs to it.
        return Collections.<String>emptyList();
    }

    @Override
    public SbtTzConfigRawData getTzConfigRawData(String timezoneID)
        throws IllegalArgumentException {

        ArgUtils.assertStringNotEmpty(timezoneID);

        return null;
    }

    @Override
    public boolean hasTzConfigRawData(String timezoneID)
        throws IllegalArgumentException {

        // Answers false without checking the ID, so even null or empty input gives false rather
        // than an exception.
        return false;
    }
}
