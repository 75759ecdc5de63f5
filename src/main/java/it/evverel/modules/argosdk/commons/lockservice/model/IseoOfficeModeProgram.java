/*
 * Describes one office-mode schedule: two mode flags, a daily time window stored in seconds, a
 * list of weekday numbers and a first-access flag. The minute getters derive their values from the
 * stored seconds. Each per-day getter looks up its number in the weekday list, from 1 for Monday
 * to 7 for Sunday.
 */
package it.evverel.modules.argosdk.commons.lockservice.model;

import java.util.List;

public class IseoOfficeModeProgram {

    private boolean automatic;
    private boolean semiAutomatic;

    /**
     * In seconds
     */
    private int timeIntervalSecondsFrom;

    /**
     * In seconds
     */
    private int timeIntervalSecondsTo;

    /**
     * Weekday numbers 1 to 7, read by the per-day getters, which throw NullPointerException if
     * this list is null. The list object is stored as passed, so later changes to it by the caller
     * show through here.
     */
    private List<Integer> daysOfTheWeek;
    private boolean enableOnFirstAccess;

    public IseoOfficeModeProgram(boolean automatic, boolean semiAutomatic, int timeIntervalSecondsFrom, int timeIntervalSecondsTo, List<Integer> daysOfTheWeek, boolean enableOnFirstAccess) {
        this.automatic = automatic;
        this.semiAutomatic = semiAutomatic;
        this.timeIntervalSecondsFrom = timeIntervalSecondsFrom;
        this.timeIntervalSecondsTo = timeIntervalSecondsTo;
        this.daysOfTheWeek = daysOfTheWeek;
        this.enableOnFirstAccess = enableOnFirstAccess;
    }

    public List<Integer> getDaysOfTheWeek() {
        return daysOfTheWeek;
    }

    /**
     * Integer division truncates: 5430 seconds (1h 30m 30s) gives 90, dropping the 30 leftover
     * seconds.
     */
    public int getTimeIntervalMinutesFrom() {
        return timeIntervalSecondsFrom / 60;
    }

    public int getTimeIntervalMinutesTo() {
        return timeIntervalSecondsTo / 60;
    }

    public int getTimeIntervalSecondsFrom() {
        return timeIntervalSecondsFrom;
    }

    public int getTimeIntervalSecondsTo() {
        return timeIntervalSecondsTo;
    }

    public boolean isAutomatic() {
        return automatic;
    }

    public boolean isEnableOnFirstAccess() {
        return enableOnFirstAccess;
    }

    public boolean isFri() {
        // The literal is boxed to an Integer and matched with equals, so only the value 5 counts
        // as Friday.
        return daysOfTheWeek.contains(5);
    }

    public boolean isMon() {
        return daysOfTheWeek.contains(1);
    }

    public boolean isSat() {
        return daysOfTheWeek.contains(6);
    }

    public boolean isSemiAutomatic() {
        return semiAutomatic;
    }

    public boolean isSun() {
        return daysOfTheWeek.contains(7);
    }

    public boolean isThu() {
        return daysOfTheWeek.contains(4);
    }

    public boolean isTue() {
        return daysOfTheWeek.contains(2);
    }

    public boolean isWed() {
        return daysOfTheWeek.contains(3);
    }

}
