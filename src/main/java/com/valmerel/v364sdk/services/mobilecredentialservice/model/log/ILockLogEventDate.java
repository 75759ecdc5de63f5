package com.valmerel.v364sdk.services.mobilecredentialservice.model.log;

import java.util.Date;

/**
 * Event time of a log record, as a Date or as integer seconds.
 */
public interface ILockLogEventDate {

    /**
     * Gets the event date as a Date
     * @return
     */
    Date getDate();

    /**
     * Gets the event date in seconds
     * @return
     */
    int getDateSeconds();
}
