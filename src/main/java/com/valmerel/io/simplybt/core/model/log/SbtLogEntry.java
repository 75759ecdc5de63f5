/*
 * Holds one log record: an event code, a list code, two strings, a battery level and a timestamp.
 * The constructor checks all six values, stores them in final fields and exposes them through
 * plain getters that return the stored references as they are.
 */
package com.valmerel.io.simplybt.core.model.log;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.SbtTimestamp;

public class SbtLogEntry extends AbstractSimplePojo {

    public SbtLogEntry(SbtLogListCode listCode, SbtLogEventCode eventCode, String extraDescription, String userInfo,
                       int battery, SbtTimestamp timestamp) throws IllegalArgumentException {
        // Every check runs before any field is assigned, so a rejected argument throws out of the
        // constructor and no entry is produced.
        ArgUtils.assertNotNull(eventCode);
        ArgUtils.assertNotNull(extraDescription);
        ArgUtils.assertNotNull(userInfo);
        ArgUtils.assertNotNull(listCode);
        // The battery value is checked with ArgUtils.assertUInt8 and, once accepted, is kept in an
        // int field and returned unchanged by getBattery.
        ArgUtils.assertUInt8(battery);
        ArgUtils.assertNotNull(timestamp);

        this.eventCode = eventCode;
        this.extraDescription = extraDescription;
        this.userInfo = userInfo;
        this.listCode = listCode;
        this.battery = battery;
        this.timestamp = timestamp;
    }

    public int getBattery() {
        return battery;
    }

    public SbtLogEventCode getEventCode() {
        return eventCode;
    }

    public String getExtraDescription() {
        return extraDescription;
    }

    public SbtLogListCode getListCode() {
        return listCode;
    }

    public SbtTimestamp getTimestamp() {
        return timestamp;
    }

    public String getUserInfo() {
        return userInfo;
    }

    private final SbtLogEventCode eventCode;
    private final String extraDescription;
    private final SbtLogListCode listCode;
    private final String userInfo;
    private final int battery;
    private final SbtTimestamp timestamp;
}
