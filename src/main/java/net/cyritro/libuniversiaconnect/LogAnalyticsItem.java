/*
 * Immutable record of one analytics event: a date string, an event name and a Bundle of data. The
 * Bundle reference is stored as passed, so later changes to it show through getData.
 */
package net.cyritro.libuniversiaconnect;

import android.os.Bundle;

import java.io.Serializable;

public class LogAnalyticsItem implements Serializable {

    private final String mDate;
    private final String mEvent;
    private final Bundle mData;



    public LogAnalyticsItem(String mDate, String mEvent, Bundle mData) {
        this.mDate = mDate;
        this.mEvent = mEvent;
        this.mData = mData;
    }

    public Bundle getData() {
        return mData;
    }

    public String getDate() {
        return mDate;
    }

    public String getEvent() {
        return mEvent;
    }
}
