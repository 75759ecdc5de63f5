/*
 * Holds a key's status text and three dates, fixed at construction because there are no setters,
 * and renders them as labelled lines in toString.
 */
package com.valmerel.soap.model;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class KeyExtraInfo {
    private DateFormat dateFormat;
    private String mKeyStatus;
    private Date mValidityStart;
    private Date mValidityEnd;
    private Date mValidationEnd;

    public KeyExtraInfo(String keyStatus, Date validityStart, Date validityEnd, Date validationEnd) {
        // Each instance gets its own formatter with year-month-day and 24-hour time to the second,
        // so 2:05:09 PM prints as 14:05:09 after the date part.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        this.mKeyStatus = keyStatus;
        this.mValidityStart = validityStart;
        this.mValidityEnd = validityEnd;
        this.mValidationEnd = validationEnd;
    }

    public String getKeyStatus() {
        return mKeyStatus;
    }

    public Date getValidationEnd() {
        return mValidationEnd;
    }

    public Date getValidityEnd() {
        return mValidityEnd;
    }

    public Date getValidityStart() {
        return mValidityStart;
    }

    @Override
    public String toString() {
        // Every date goes through dateFormat.format, so all three must be non-null or this throws
        // NullPointerException. The lines are joined with newline characters and the status is
        // printed as is.
        return "KeyStatus: " + mKeyStatus + "\nValidity Start: " + dateFormat.format(mValidityStart) + "\nValidity End: " + dateFormat.format(mValidityEnd) + "\nValidation End: " + dateFormat.format(mValidationEnd);
    }
}
