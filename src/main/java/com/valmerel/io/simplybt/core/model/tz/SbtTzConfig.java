/*
 * Holds a time zone setup: a required zone name, a UTC offset in minutes, and an optional DST rule
 * and sync mode. Every constructor passes through the four-argument one, where the name and offset
 * are checked, and the fields are final. DEFAULT names Europe/Berlin with a 60-minute offset and a
 * DST offset of 60 minutes. Its start date rule uses month 3, day 31, SUNDAY and LESS_OR_EQUAL at
 * 2:00, and its end date rule uses month 10, day 31, SUNDAY and LESS_OR_EQUAL at 3:00.
 */
package com.valmerel.io.simplybt.core.model.tz;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SbtTzConfig
extends AbstractSimplePojo {

    /**
     * European winter/summer time rules (Germany)
     * 
     */
    public static final SbtTzConfig DEFAULT
            = new SbtTzConfig("Europe/Berlin",
                    /* utcOffsetMinutes */(1 * 60),
                    new SbtTzDstRule.Builder().
                    setDstStartDateRule(
                            new SbtTzDstDateRule.Builder().
                            setWeekday(SbtTzSimpleWeekday.SUNDAY).
                            setRuleOperand(
                                    SbtTzRuleOperand.LESS_OR_EQUAL).
                            setMonth(3).
                            setDay(31).
                            setWallClockHour(2).
                            setWallClockMinutes(0).
                            build()).
                    setDstEndDateRule(
                            new SbtTzDstDateRule.Builder().
                            setWeekday(SbtTzSimpleWeekday.SUNDAY).
                            setRuleOperand(
                                    SbtTzRuleOperand.LESS_OR_EQUAL).
                            setMonth(10).
                            setDay(31).
                            setWallClockHour(3).
                            setWallClockMinutes(0).
                            build()).
                    setDstOffsetMinutes(60).
                    build());

    /**
     * Checked to be non-empty by the four-argument constructor, which every constructor reaches.
     */
    private final String zoneName;
    /**
     * Checked to fit a signed 16-bit value; DEFAULT uses 60.
     */
    private final int utcOffsetMinutes;

    /**
     * Optional
     */
    private final SbtTzDstRule dstRule;

    /**
     * Optional
     */
    private final SbtTzSyncMode syncMode;

    /**
     * Leaves both the DST rule and the sync mode null.
     */
    public SbtTzConfig(String tzName, int utcOffsetMinutes)
    throws IllegalArgumentException {
        this(tzName, utcOffsetMinutes, null);
    }

    /**
     * Leaves the sync mode null.
     */
    public SbtTzConfig(String tzName, int utcOffsetMinutes,
            SbtTzDstRule dstRule)
    throws IllegalArgumentException {
        this(tzName, utcOffsetMinutes, dstRule, null);
    }

    public SbtTzConfig(String zoneName, int utcOffsetMinutes,
            SbtTzDstRule dstRule, SbtTzSyncMode syncMode)
    throws IllegalArgumentException {
        // Both checks run before any field is assigned, so a failed check leaves no partly built
        // object. dstRule and syncMode are not checked and may be null.
        ArgUtils.assertStringNotEmpty(zoneName);
        ArgUtils.assertInt16(utcOffsetMinutes);
        this.zoneName = zoneName;
        this.utcOffsetMinutes = utcOffsetMinutes;
        this.dstRule = dstRule;
        this.syncMode = syncMode;
    }

    /**
     * Returns null when the config was built without a rule, so call hasDstRule first.
     */
    public SbtTzDstRule getDstRule() {
        return dstRule;
    }

    /**
     * Returns null when the config was built without a sync mode, so call hasSyncMode first.
     */
    public SbtTzSyncMode getSyncMode() {
        return syncMode;
    }

    public int getUtcOffsetMinutes() {
        return utcOffsetMinutes;
    }

    public String getZoneName() {
        return zoneName;
    }

    public boolean hasDstRule() {
        return (dstRule != null);
    }

    public boolean hasSyncMode() {
        return (syncMode != null);
    }

}
