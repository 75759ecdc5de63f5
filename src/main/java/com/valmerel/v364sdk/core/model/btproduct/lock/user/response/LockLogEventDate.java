package com.valmerel.v364sdk.core.model.btproduct.lock.user.response;

import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.ILockLogEventDate;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Event date
 *
 */
public class LockLogEventDate implements ILockLogEventDate {

    private Date date;
    private int dateSeconds;

    /**
     * constructor
     */
    public LockLogEventDate() {

    }

    /**
     * Reads dateSeconds as seconds since 2000-01-01 00:00:00 UTC. For example, 86400 gives
     * 2000-01-02 00:00:00 UTC, and a negative value gives an earlier date.
     */
    private void updateEventDate(int dateSeconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC" ));
        calendar.set(2000, 0, 1, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.SECOND, dateSeconds);
        this.date = calendar.getTime();
        this.dateSeconds = dateSeconds;
    }

    /**
     * constructor
     * @param date event date
     */
    public LockLogEventDate(Date date) {
        this.updateEventDate(date);
    }

    /**
     * constructor
     * @param dateSeconds number of seconds
     */
    public LockLogEventDate(int dateSeconds) {
        this.updateEventDate(dateSeconds);
    }

    /**
     * This is the inverse of the int version. Milliseconds are dropped from the seconds, so
     * 2000-01-01 00:01:30.500 UTC gives 90, but the stored date keeps its milliseconds.
     */
    private void updateEventDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC" ));
        calendar.set(2000,0,1,0,0,0);
        calendar.set(Calendar.MILLISECOND, 0);
        long today = calendar.getTimeInMillis();
        calendar.setTime(date);
        calendar.set(Calendar.MILLISECOND, 0);
        long currentEntryDate = calendar.getTimeInMillis();

        // The int cast holds offsets of up to about 68 years either side of 2000.
        this.dateSeconds = (int)((currentEntryDate - today)/1000);
        this.date = date;
    }

    /**
     * Event date
     *
     * @return Event date
     */
    @Override
    public Date getDate() {
        return this.date;
    }

    /**
     * Time in seconds
     *
     * @return Time in seconds
     */
    @Override
    public int getDateSeconds() {
        return this.dateSeconds;
    }

    /**
     * Set date
     * @param date Event date
     */
    public void setDate(Date date) {
        this.updateEventDate(date);
    }

    /**
     * Set number of seconds
     * @param dateSeconds number of seconds
     */
    public void setDateSeconds(int dateSeconds) {
        // This updates the seconds and the date together.
        this.updateEventDate(dateSeconds);
    }
}
