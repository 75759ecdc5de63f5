package com.valmerel.droid.argo.sdk.api.model.log;

import java.util.Date;

/**
 * One entry of a lock log: event, list, user and time.
 */
public interface ArgoLogEntry {

    int getBattery();

    int getEventCode();

    String getExtraDescription();

    int getListCode();

    long getTimestamp();

    Date getTimestampAsDate();

    String getUserInfo();

}
