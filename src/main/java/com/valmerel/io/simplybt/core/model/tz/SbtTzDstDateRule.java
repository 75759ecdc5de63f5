/*
 * Describes one DST transition date by an operand, a month, a day, a weekday and a wall-clock hour
 * and minute. Instances are created only through Builder. Its setters check each value and write
 * it into a private working instance, and build() copies that working instance into a new object.
 * Built instances expose only getters.
 */
package com.valmerel.io.simplybt.core.model.tz;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SbtTzDstDateRule
extends AbstractSimplePojo {

    /**
     * These values are what build() yields for any field whose setter was never called: the FIXED
     * operand, month, day, hour and minutes 0, and the UNDEFINED weekday.
     */
    private SbtTzRuleOperand ruleOperand = SbtTzRuleOperand.FIXED;
    private int month = 0;
    private int day = 0;
    private SbtTzSimpleWeekday weekday = SbtTzSimpleWeekday.UNDEFINED;
    private int wallClockHour = 0;
    private int wallClockMinutes = 0;

    /**
     * Private, so instances come only from Builder.
     */
    private SbtTzDstDateRule() {
        super();
    }

    /**
     * Copies all six fields. A field added to the class must be added here too, or built rules and
     * Builder(source) copies will lose it.
     */
    private void apply(SbtTzDstDateRule source) {
        month = source.month;
        day = source.day;
        weekday = source.weekday;
        ruleOperand = source.ruleOperand;
        wallClockHour = source.wallClockHour;
        wallClockMinutes = source.wallClockMinutes;
    }

    private static void copyFrom(SbtTzDstDateRule instance,
            SbtTzDstDateRule source) {
        instance.apply(source);
    }

    /**
     * Builder uses these static writers to set fields on its working instance. Each stores its
     * value unchecked, since the checks are done in the Builder setters.
     */
    private static void writeDay(SbtTzDstDateRule instance, int day) {
        instance.day = day;
    }

    private static void writeMonth(SbtTzDstDateRule instance, int month) {
        instance.month = month;
    }

    private static void writeRuleOperand(SbtTzDstDateRule instance,
            SbtTzRuleOperand ruleOperand) {
        instance.ruleOperand = ruleOperand;
    }

    private static void writeWallClockHour(SbtTzDstDateRule instance,
            int wallClockHour) {
        instance.wallClockHour = wallClockHour;
    }

    private static void writeWallClockMinutes(SbtTzDstDateRule instance,
            int wallClockMinutes) {
        instance.wallClockMinutes = wallClockMinutes;
    }

    private static void writeWeekday(SbtTzDstDateRule instance,
            SbtTzSimpleWeekday weekday) {
        instance.weekday = weekday;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public SbtTzRuleOperand getRuleOperand() {
        return ruleOperand;
    }

    public int getWallClockHour() {
        return wallClockHour;
    }

    public int getWallClockMinutes() {
        return wallClockMinutes;
    }

    public SbtTzSimpleWeekday getWeekday() {
        return weekday;
    }

    public static class Builder {

        /**
         * Working instance that the setters mutate; it never leaves the builder.
         */
        private final SbtTzDstDateRule tmp
                = new SbtTzDstDateRule();

        public Builder() {
            super();
        }

        /**
         * Starts from a copy of the source's fields, so changes made through this builder do not
         * touch the source.
         */
        public Builder(SbtTzDstDateRule source)
        throws IllegalArgumentException {
            super();
            ArgUtils.assertNotNull(source);
            SbtTzDstDateRule.copyFrom(tmp, source);
        }

        /**
         * Copies the working instance into a fresh one, so later setter calls on this builder do
         * not change rules already built. One builder can therefore build several rules.
         */
        public SbtTzDstDateRule build() {
            SbtTzDstDateRule instance
                    = new SbtTzDstDateRule();
            SbtTzDstDateRule.copyFrom(instance, tmp);
            return instance;
        }

        public Builder setDay(int day)
        throws IllegalArgumentException {
            // Only the unsigned 8-bit range is checked; calendar limits such as a day of 31 or a
            // month of 12 are not enforced here.
            ArgUtils.assertUInt8(day);
            writeDay(tmp, day);
            return this;
        }

        public Builder setMonth(int month)
        throws IllegalArgumentException {
            ArgUtils.assertUInt8(month);
            writeMonth(tmp, month);
            return this;
        }

        public Builder setRuleOperand(SbtTzRuleOperand ruleOperand)
        throws IllegalArgumentException {
            // Null is rejected, so getRuleOperand never returns null.
            ArgUtils.assertNotNull(ruleOperand);
            writeRuleOperand(tmp, ruleOperand);
            return this;
        }

        public Builder setWallClockHour(int wallClockHour)
        throws IllegalArgumentException {
            ArgUtils.assertUInt8(wallClockHour);
            writeWallClockHour(tmp, wallClockHour);
            return this;
        }

        public Builder setWallClockMinutes(int wallClockMinutes)
        throws IllegalArgumentException {
            ArgUtils.assertUInt8(wallClockMinutes);
            writeWallClockMinutes(tmp, wallClockMinutes);
            return this;
        }

        public Builder setWeekday(SbtTzSimpleWeekday weekday)
        throws IllegalArgumentException {
            // Null is rejected, so getWeekday never returns null; UNDEFINED is the explicit "no
            // weekday" value.
            ArgUtils.assertNotNull(weekday);
            writeWeekday(tmp, weekday);
            return this;
        }

    }

}
